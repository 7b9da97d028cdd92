/*
 * Emits a single stored value to its subscriber on the first positive request, then completes.
 */
package com.valsavia.dtxiaoting;

import org.reactivestreams.Subscriber;

public final class ScalarSubscription<T> implements Producer {
    public final T value;
    public final Subscriber<? super T> subscriber;
    public boolean requested;

    public ScalarSubscription(T value, Subscriber<? super T> subscriber) {
        this.value = value;
        this.subscriber = subscriber;
    }

    @Override
    public void request(long n) {
        if (n > 0 && !requested) {
            // Set before emitting so a request made from inside onNext does not deliver the value
            // twice.
            requested = true;
            Subscriber<? super T> s = subscriber;
            s.onNext(value);
            s.onComplete();
        }
    }

    @Override
    public void cancel() {
    }
}
