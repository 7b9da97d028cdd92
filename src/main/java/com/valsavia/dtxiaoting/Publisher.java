package com.valsavia.dtxiaoting;

import org.reactivestreams.Subscriber;

/**
 * A source that {@link Subscriber}s can subscribe to.
 *
 * @param <T> the element that will be emitted by the {@link Publisher}.
 */
public interface Publisher<T> {

    /**
     * Subscribe the given subscriber to this publisher.
     *
     * @param s The subscriber to subscribe
     */
    void subscribe(Subscriber<? super T> s);
}
