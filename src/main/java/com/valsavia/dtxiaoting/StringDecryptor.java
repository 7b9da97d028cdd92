/*
 * Forwards each input string to StringDecoder.decode and returns the result unchanged.
 */
package com.valsavia.dtxiaoting;

public class StringDecryptor {
    public String decrypt(String input) {
        return StringDecoder.decode(input);
    }
}
