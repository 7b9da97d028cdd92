package com.valsavia.dtxiaoting;

public class StringDecryptor {
    public String decrypt(String input) {
        return EncryptedStrings.decrypt(input);
    }
}
