package com.valsavia.dtxiaoting;

public interface ValueSerializer {

    boolean supports(Class<?> cls);

    Object serialize(Object obj);
}
