package com.valsavia.dtxiaoting;

import com.google.gson.Gson;

public class JsonParser {

    /** A JSON string parsed by Gson, an instance of the class as it is, anything else null. */
    public static <T> T fromJson(Object json, Class<T> cls) {
        if (cls.isInstance(json)) {
            return cls.cast(json);
        }
        try {
            return json instanceof String ? new Gson().fromJson((String) json, cls) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
