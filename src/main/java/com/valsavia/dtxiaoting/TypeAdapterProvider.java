package com.valsavia.dtxiaoting;

/**
 * Hands out the TypeAdapter for a type; create skips the given factory.
 */
public interface TypeAdapterProvider {

    <T> TypeAdapter<T> create(TypeAdapterFactory skipPast, TypeInfo<T> type);

    <T> TypeAdapter<T> getTypeAdapter(TypeInfo<T> type);
}
