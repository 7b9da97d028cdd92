package com.valsavia.dtxiaoting;

import io.reactivex.internal.observers.InnerQueuedObserver;

/**
 * Interface to support calling drain() on queue elements by inner queues.
 * @param <T> the element type
 */
public interface QueueDrainer<T> {
    /**
     * Each callback names the inner observer it came from.
     */
    void innerNext(InnerQueuedObserver<T> inner, T value);

    void innerError(InnerQueuedObserver<T> inner, Throwable error);

    void innerComplete(InnerQueuedObserver<T> inner);

    void drain();
}
