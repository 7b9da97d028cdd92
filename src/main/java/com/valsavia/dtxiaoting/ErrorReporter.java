package com.valsavia.dtxiaoting;

import io.reactivex.plugins.RxJavaPlugins;

public final class ErrorReporter {

    public static Runnable wrap(Runnable run) {
        return RxJavaPlugins.onSchedule(run);
    }

    public static void report(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void reportError(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
