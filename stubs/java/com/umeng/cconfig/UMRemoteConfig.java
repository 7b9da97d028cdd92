// Stand-in for com.umeng.cconfig.UMRemoteConfig (Umeng online config SDK): logs and fetches nothing.
package com.umeng.cconfig;

import android.util.Log;

public class UMRemoteConfig {

    private static final String TAG = "UMRemoteConfig";
    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        Log.d(TAG, "setConfigSettings autoUpdate=" + settings.autoUpdateModeEnabled);
    }

    public void handlerMessage(int source, String result, String request) {
        Log.d(TAG, "handlerMessage " + source + " " + result);
    }
}
