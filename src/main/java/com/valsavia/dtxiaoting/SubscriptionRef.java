package com.valsavia.dtxiaoting;

import org.reactivestreams.Subscription;

/**
 * A Subscription whose request and cancel do nothing unless overridden.
 */
public interface SubscriptionRef extends Subscription {

    @Override
    default void request(long n) {
    }

    @Override
    default void cancel() {
    }
}
