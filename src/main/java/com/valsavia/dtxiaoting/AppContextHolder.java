package com.valsavia.dtxiaoting;

import android.content.Context;

/**
 * Second name of AppContext, under which part of the code reads the application context.
 */
public class AppContextHolder extends AppContext {

    public static Context getAppContext() {
        return get();
    }
}
