package com.valsavia.dtxiaoting;

/**
 * Builds a TypeAdapter for T from the given provider and type.
 */
public interface TypeAdapterFactory {

  <T> TypeAdapter<T> create(TypeAdapterProvider provider, TypeInfo<T> type);

}
