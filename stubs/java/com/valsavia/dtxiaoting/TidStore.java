// Stand-in for the Alipay SDK's tid storage: keeps the values in this app's shared preferences.
package com.valsavia.dtxiaoting;

import android.content.Context;
import android.content.SharedPreferences;

public final class TidStore {
    public final SharedPreferences prefs;

    public TidStore(Context context) {
        prefs = context.getSharedPreferences("tid", Context.MODE_PRIVATE);
    }

    public static TidStore getInstance(Context context) {
        return new TidStore(context);
    }

    public void save(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
