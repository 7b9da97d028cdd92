package com.valsavia.dtxiaoting;

import java.lang.reflect.Type;

public interface ValueDeserializer {

    boolean supports(Class<?> cls);

    Object deserialize(Object val, Type type);
}
