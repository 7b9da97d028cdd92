package com.valsavia.dtxiaoting;

public interface FlowableSubscriber<T> {

    void onSubscribe(SubscriptionRef s);
}
