package com.valsavia.dtxiaoting;

public interface Cancellable<T> {

    void onSubscribe(SubscriptionRef s);
}
