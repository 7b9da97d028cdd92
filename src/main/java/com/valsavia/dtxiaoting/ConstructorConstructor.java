package com.valsavia.dtxiaoting;

import com.google.gson.internal.ObjectConstructor;

import java.util.Collections;

public final class ConstructorConstructor {
    public final com.google.gson.internal.ConstructorConstructor constructors =
            new com.google.gson.internal.ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList());

    public <T> ObjectConstructor<T> getObjectConstructor(TypeInfo<T> type) {
        return constructors.get(type.token);
    }
}
