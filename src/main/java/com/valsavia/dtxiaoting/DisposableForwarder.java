/*
 * Relays success, error and completion unchanged to a downstream subscriber, while storing the
 * upstream handle it receives in a shared AtomicReference so whoever holds that reference can
 * dispose it.
 */
package com.valsavia.dtxiaoting;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableForwarder<R> implements Subscriber<R> {

    public final AtomicReference<Disposable> reference;

    public final Subscriber<? super R> downstream;

    public DisposableForwarder(AtomicReference<Disposable> actual, Subscriber<? super R> observer) {
        this.reference = actual;
        this.downstream = observer;
    }

    @Override
    public void onSubscribe(Releasable disposable) {
        // replace swaps in the new handle atomically and does not dispose the one it displaces.
        DisposableHelper.replace(reference, disposable);
    }

    @Override
    public void onSuccess(R value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable ex) {
        downstream.onError(ex);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
