// Stand-in for com.umeng.cconfig.c.a (Umeng online config SDK's HTTP poster): sends nothing, answers null.
package com.umeng.cconfig.c;

import android.util.Log;

public final class a {

    public static String a(String url, String body) {
        Log.d("UMRemoteConfig", "not sent: " + url);
        return null;
    }
}
