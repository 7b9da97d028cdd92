package com.valsavia.dtxiaoting;

public interface Loader<T> {
}
