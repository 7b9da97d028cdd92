package com.valsavia.dtxiaoting;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class AdGate {

    /** Opens the system Wi-Fi settings. */
    public static void openWifiSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkHelper.isNetworkAvailable(context);
    }

    // Ads are always off
    public static boolean isEnabled(Context context) {
        return false;
    }
}
