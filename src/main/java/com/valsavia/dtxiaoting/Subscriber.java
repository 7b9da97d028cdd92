package com.valsavia.dtxiaoting;

public interface Subscriber<T> {

    void onSubscribe(Releasable disposable);

    void onSuccess(T value);

    void onError(Throwable ex);

    void onComplete();
}
