package com.valsavia.dtxiaoting;

/**
 * Builds a TypeAdapter for T from the given creator and function.
 */
public interface ResultTransformer {

  <T> TypeAdapter<T> create(InstanceCreator instanceCreator, Function<T> function);

}
