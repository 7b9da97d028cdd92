package com.valsavia.dtxiaoting;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures T of an anonymous subclass: new GenericType<List<X>>() {}.getType(). */
public abstract class GenericType<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
