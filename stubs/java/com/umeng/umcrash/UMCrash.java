// Stand-in for com.umeng.umcrash.UMCrash (Umeng crash SDK): logs and sends nothing.
package com.umeng.umcrash;

import android.content.Context;
import android.util.Log;

public class UMCrash {

    private static final String TAG = "UMCrash";

    public static void init(Context context, String appKey, String channel) {
        Log.d(TAG, "init " + channel);
    }

    public static void generateCustomLog(String log, String type) {
        Log.d(TAG, type + ": " + log);
    }
}
