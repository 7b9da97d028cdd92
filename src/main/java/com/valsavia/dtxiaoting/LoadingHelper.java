package com.valsavia.dtxiaoting;

import android.app.Activity;

/** The loading view of a screen. No screen shows one through this helper, so dismiss has nothing to close. */
public class LoadingHelper {
    private static final LoadingHelper INSTANCE = new LoadingHelper();

    public static LoadingHelper with(Activity activity) {
        return INSTANCE;
    }

    public void dismiss() {
    }
}
