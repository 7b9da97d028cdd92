package com.valsavia.dtxiaoting;

import android.content.Context;

/**
 * Generic interface for a key value store
 */
public interface KeyValueStore {
    String getValue(String key, String def);

    void putValue(String key, String value);

    /**
     * The factory interface to create stores
     */
    interface Factory {
        KeyValueStore create(Context context);


    }
}
