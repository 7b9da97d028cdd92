/*
 * A one-argument function whose apply may throw any checked Exception.
 */
package com.valsavia.dtxiaoting;

public interface ThrowingFunction<T, R> {
    R apply(T input) throws Exception;
}
