package com.valsavia.dtxiaoting;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class TaskScheduler {

    public abstract static class Worker {

        public abstract Disposable schedule(Runnable run);

        public abstract Disposable scheduleDelayed(Runnable run, long delayTime, TimeUnit unit);
    }
}
