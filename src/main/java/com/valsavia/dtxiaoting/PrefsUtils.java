package com.valsavia.dtxiaoting;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsUtils {

    /**
     * Put all the key values in map
     *
     * @param context     the application context
     * @param prefsName   the preferences file
     * @param keyValueMap key values
     */
    public static void putAll(Context context, String prefsName, Map<String, String> keyValueMap) {
        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            for (String key : keyValueMap.keySet()) {
                editor.putString(key, keyValueMap.get(key));
            }
            // commit writes synchronously, so the values are on disk when this returns. All keys
            // are applied together in one edit.
            editor.commit();
        }


    }

    public static String getString(Context context, String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
