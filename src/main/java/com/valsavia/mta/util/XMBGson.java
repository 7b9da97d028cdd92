package com.valsavia.mta.util;

import com.google.gson.Gson;

/** The app's shared Gson. */
public class XMBGson {
    private static final XMBGson INSTANCE = new XMBGson();
    private final Gson gson = new Gson();

    public static XMBGson getGson() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
