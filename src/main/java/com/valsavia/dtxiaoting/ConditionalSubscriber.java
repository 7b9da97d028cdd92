/*
 * Flowable subscriber that can also take items through tryOnNext, which returns a boolean.
 */
package com.valsavia.dtxiaoting;

public interface ConditionalSubscriber<T> extends FlowableSubscriber<T> {
    boolean tryOnNext(T t);
}
