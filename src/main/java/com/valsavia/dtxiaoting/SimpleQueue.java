/*
 * Minimal queue contract where offer reports acceptance and poll may throw, plus isEmpty and
 * clear.
 */
package com.valsavia.dtxiaoting;

public interface SimpleQueue<T> {
    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
