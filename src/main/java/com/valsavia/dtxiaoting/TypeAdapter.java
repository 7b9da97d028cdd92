package com.valsavia.dtxiaoting;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public abstract class TypeAdapter<T> {

    public abstract void write(JsonWriter2 out, T value) throws IOException;

    public abstract T read(JsonReader in) throws IOException;
}
