package com.valsavia.dtxiaoting;

import android.content.Context;

/**
 * The application context, set once by CrashApp; AppContextHolder is the same holder.
 */
public class AppContext {

    private static Context context;

    public static void set(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }
}
