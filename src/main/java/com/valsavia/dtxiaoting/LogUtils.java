package com.valsavia.dtxiaoting;

import android.util.Log;

/**
 * Logcat helpers; called as (tag, msg) or with the message alone.
 */
public class LogUtils {

    public static void d(Object... args) { print(Log.DEBUG, args); }

    public static void debug(Object... args) { print(Log.DEBUG, args); }

    public static void logDebug(Object... args) { print(Log.DEBUG, args); }

    public static void log(Object... args) { print(Log.DEBUG, args); }

    public static void i(Object... args) { print(Log.INFO, args); }

    public static void logInfo(Object... args) { print(Log.INFO, args); }

    public static void w(Object... args) { print(Log.WARN, args); }

    public static void logWarn(Object... args) { print(Log.WARN, args); }

    public static void e(Object... args) { print(Log.ERROR, args); }

    public static void error(Object... args) { print(Log.ERROR, args); }

    public static void logError(Object... args) { print(Log.ERROR, args); }

    private static void print(int level, Object[] args) {
        if (args == null || args.length == 0) return;
        String tag = args.length > 1 ? String.valueOf(args[0]) : "LogUtils";
        StringBuilder sb = new StringBuilder();
        for (int i = args.length > 1 ? 1 : 0; i < args.length; i++) sb.append(args[i]);
        Log.println(level, tag, sb.toString());
    }
}
