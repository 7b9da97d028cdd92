package com.valsavia.dtxiaoting;

import android.content.Context;

public class VersionUtils {

    /** The app's target API level. */
    public static int getApiLevel(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
