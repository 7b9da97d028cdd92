package com.valsavia.mta.util;

import com.google.gson.Gson;

/** The app's Gson, called under the name the code uses for fromJson. */
public class XMBGson {
    private static final XMBGson INSTANCE = new XMBGson();
    private final Gson gson = new Gson();

    public static XMBGson getGson() {
        return INSTANCE;
    }

    public <T> T 彑犈薰矮踷噒慂饦谿孏嚭殟没冣蔷(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
