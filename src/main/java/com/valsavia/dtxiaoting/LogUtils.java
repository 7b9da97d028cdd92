package com.valsavia.dtxiaoting;

import android.util.Log;

/**
 * Logcat helpers; called as (tag, msg) or with the message alone.
 */
public class LogUtils {

    public static void d(Object... m) { print(Log.DEBUG, m); }

    public static void debug(Object... m) { print(Log.DEBUG, m); }

    public static void logDebug(Object... m) { print(Log.DEBUG, m); }

    public static void log(Object... m) { print(Log.DEBUG, m); }

    public static void i(Object... m) { print(Log.INFO, m); }

    public static void logInfo(Object... m) { print(Log.INFO, m); }

    public static void w(Object... m) { print(Log.WARN, m); }

    public static void logWarn(Object... m) { print(Log.WARN, m); }

    public static void e(Object... m) { print(Log.ERROR, m); }

    public static void error(Object... m) { print(Log.ERROR, m); }

    public static void logError(Object... m) { print(Log.ERROR, m); }

    private static void print(int level, Object[] m) {
        if (m == null || m.length == 0) return;
        String tag = m.length > 1 ? String.valueOf(m[0]) : "LogUtils";
        StringBuilder sb = new StringBuilder();
        for (int i = m.length > 1 ? 1 : 0; i < m.length; i++) sb.append(m[i]);
        Log.println(level, tag, sb.toString());
    }
}
