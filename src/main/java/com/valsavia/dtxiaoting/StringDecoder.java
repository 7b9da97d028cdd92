package com.valsavia.dtxiaoting;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * decode: the product's hidden strings stay hidden, it decodes nothing and returns "".
 * mtaEncode / mtaDecode: reversible Base64 encoding of a stored password.
 */
public class StringDecoder {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String decode(String hidden) {
        return "";
    }

    public static String mtaEncode(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    public static String mtaDecode(String encoded) {
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), UTF8);
        } catch (Exception e) {
            return null;
        }
    }
}
