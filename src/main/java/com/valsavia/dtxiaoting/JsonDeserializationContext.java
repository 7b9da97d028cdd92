package com.valsavia.dtxiaoting;

public interface JsonDeserializationContext {
}
