package com.normedex.vvv.utils;

import android.content.Context;

import com.valsavia.dtxiaoting.UmengAnalytics;
import com.valsavia.mta.util.XmbOnlineConfigAgent;

/**
 * Statistics and online-config facade: events go to UmengAnalytics, values come from the online config.
 */
public class Mtas {

    /** Statistics back ends; flag is true once one is initialised. */
    public enum IIB {
        Um;

        public boolean flag = false;
    }

    public static boolean adsOpened = false;

    public static void init(Context context) {
        UmengAnalytics.init(context);
    }

    public static void refresh(Context context) {
        XmbOnlineConfigAgent.updateOnlineConfig();
    }

    public static void onEvent(Context context, String code) {
        UmengAnalytics.onEvent(context, code, code);
    }

    public static void onEventValue(Context context, String code, String value) {
        UmengAnalytics.onEvent(context, code, value);
    }

    public static String getOnlineValue(Context context, String key) {
        return XmbOnlineConfigAgent.getConfigParams(key);
    }

    /** No other source of values: the current one stands. */
    public static String getFallbackValue(String key, String current) {
        return current;
    }
}
