package com.valsavia.dtxiaoting;

import com.google.gson.stream.JsonWriter;

import java.io.Writer;

public class JsonWriter2 extends JsonWriter {

    public JsonWriter2(Writer out) {
        super(out);
    }
}
