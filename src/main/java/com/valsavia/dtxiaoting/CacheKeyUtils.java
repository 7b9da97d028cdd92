package com.valsavia.dtxiaoting;

/**
 * Cache keys: the MD5 of the readable key.
 */
public class CacheKeyUtils {

    public static String buildKey(String key) {
        return SignatureHasher.hash(key);
    }
}
