package com.valsavia.dtxiaoting;

public interface ConditionalSubscriber<T> extends Cancellable<T> {
    boolean tryOnNext(T t);
}
