package com.valsavia.dtxiaoting;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

public interface ScheduleTracker extends DisposableContainer {

    default boolean tryStart(Disposable d) {
        return add(d);
    }
}
