package com.valsavia.dtxiaoting;

import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionUtils {

    public static boolean setOnce(AtomicReference<Subscription> upstream, Subscription next, Class<?> subscriber) {
        return EndConsumerHelper.setOnce(upstream, next, subscriber);
    }
}
