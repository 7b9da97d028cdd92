package com.valsavia.dtxiaoting;

public interface JsonSerializer2 {

    boolean supports(Class<?> cls);

    Object serialize(Object obj);
}
