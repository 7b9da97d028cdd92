package com.valsavia.mta.util;

import okhttp3.Callback;
import okhttp3.Request;

public class XMBOkHttp {

    /** An asynchronous GET on XMBApi's client. */
    public static void doGet(String url, Callback callback) {
        XMBApi.client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
