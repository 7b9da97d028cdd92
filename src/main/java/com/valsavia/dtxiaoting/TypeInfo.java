package com.valsavia.dtxiaoting;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * A Java type and its raw class, read through Gson's TypeToken.
 */
public final class TypeInfo<T> {
    public final TypeToken<T> token;

    public TypeInfo(TypeToken<T> token) {
        this.token = token;
    }

    public Type getType() {
        return token.getType();
    }

    public Class<? super T> getRawType() {
        return token.getRawType();
    }

    public static TypeInfo<?> get(Type type) {
        return new TypeInfo<>(TypeToken.get(type));
    }
}
