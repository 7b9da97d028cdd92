package com.valsavia.mta.util;

/** The server's answer: a code (200 = done) and its data, a JSON text or a message. */
public class ResultBean {
    private int result_code;
    private String result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_data() {
        return result_data;
    }

    @Override
    public String toString() {
        return "ResultBean{result_code=" + result_code + ", result_data=" + result_data + "}";
    }
}
