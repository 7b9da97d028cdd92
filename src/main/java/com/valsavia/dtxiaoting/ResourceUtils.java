package com.valsavia.dtxiaoting;

import android.content.Context;

/**
 * Resource lookups by id and by name ("R.string.key"), null or 0 when absent.
 */
public class ResourceUtils {

    public static String getString(Context context, int resId) {
        try {
            return context.getString(resId);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getResourceString(Context context, int resId) {
        return getString(context, resId);
    }

    /** Id of a resource named like "R.drawable.ic_launcher"; 0 when absent. */
    public static int getResourceId(Context context, String name) {
        if (context == null || name == null) return 0;
        String[] parts = name.split("\\.");
        if (parts.length != 3) return 0;
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return getResourceId(context, name);
    }

    /** Value of a string resource named like "R.string.key"; null when absent. */
    public static Object getResourceValue(Context context, String name) {
        int id = getResourceId(context, name);
        return id > 0 ? getString(context, id) : null;
    }
}
