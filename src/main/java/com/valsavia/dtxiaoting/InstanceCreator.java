package com.valsavia.dtxiaoting;

/**
 * Hands out the TypeAdapter for a type; create skips the given factory.
 */
public interface InstanceCreator {

    <T> TypeAdapter<T> create(ResultTransformer skipPast, Function<T> type);

    <T> TypeAdapter<T> getTypeAdapter(Function<T> type);
}
