package com.valsavia.dtxiaoting;

public abstract class GenericBase<T> {
}
