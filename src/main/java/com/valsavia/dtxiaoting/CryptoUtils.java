package com.valsavia.dtxiaoting;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Reversible encryption of stored preference values (XOR with the key, Base64).
 */
public class CryptoUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String key, String text) {
        return Base64.encodeToString(xor(key, text.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String text) {
        return new String(xor(key, Base64.decode(text, Base64.NO_WRAP)), UTF8);
    }

    private static byte[] xor(String key, byte[] data) {
        byte[] k = key.getBytes(UTF8);
        for (int i = 0; i < data.length; i++) data[i] ^= k[i % k.length];
        return data;
    }
}
