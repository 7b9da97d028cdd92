package com.valsavia.dtxiaoting;

import io.reactivex.observers.DisposableObserver;

public abstract class DisposableInnerObserver<T> extends DisposableObserver<T> {
}
