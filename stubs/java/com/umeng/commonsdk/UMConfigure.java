// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng analytics SDK): logs and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    private static final String TAG = "UMConfigure";

    public static void preInit(Context context, String appKey, String channel) {
        Log.d(TAG, "preInit " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d(TAG, "init " + channel);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        Log.d(TAG, "submitPolicyGrantResult " + granted);
    }
}
