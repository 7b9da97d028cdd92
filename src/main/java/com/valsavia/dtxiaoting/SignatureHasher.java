package com.valsavia.dtxiaoting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 of a string or bytes, as lowercase hex. */
public class SignatureHasher {

    public static String hash(String text) {
        return hash(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String hash(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
