package com.valsavia.dtxiaoting;

/**
 * Builds a TypeAdapter for T from the given provider and type.
 */
public interface ResultTransformer {

  <T> TypeAdapter<T> create(TypeAdapterProvider provider, TypeInfo<T> type);

}
