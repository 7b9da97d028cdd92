// Stand-in for com.android.vy.SplashUI (GDT ad splash): shows no ad and loads nothing.
package com.android.vy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class SplashUI {

    private static final String TAG = "SplashUI";

    public static void start(Activity activity, boolean fromBackground) {
        Log.d(TAG, "no ad splash");
    }

    public static void preInitGdt(Context context) {
        Log.d(TAG, "no ad preload");
    }
}
