package com.valsavia.dtxiaoting;

public abstract class BaseStore<T> {
}
