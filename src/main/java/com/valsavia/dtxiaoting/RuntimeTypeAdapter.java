package com.valsavia.dtxiaoting;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Writes a value with the adapter of its runtime class when the declared type is a class or a type
 * variable; reads with the declared adapter.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final TypeAdapterProvider context;
    public final TypeAdapter<T> delegate;
    public final Type type;

    public RuntimeTypeAdapter(TypeAdapterProvider context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter adapter = delegate;
        if (value != null && value.getClass() != type && (type instanceof Class || type instanceof TypeVariable)) {
            adapter = context.getTypeAdapter(TypeInfo.get(value.getClass()));
        }
        adapter.write(out, value);
    }
}
