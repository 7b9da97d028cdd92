package com.valsavia.dtxiaoting;

public interface JsonSerializationContext {
}
