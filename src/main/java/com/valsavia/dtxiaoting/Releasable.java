package com.valsavia.dtxiaoting;

import io.reactivex.disposables.Disposable;

public interface Releasable extends Disposable {
}
