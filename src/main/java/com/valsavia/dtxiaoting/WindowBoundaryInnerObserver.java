/*
 * Forwards signals from the boundary source to the window-boundary main observer and lets only the
 * first terminal event through. Once done is set, further items are dropped, and a late error goes
 * to ErrorReporter instead of the main observer.
 */
package com.valsavia.dtxiaoting;

public final class WindowBoundaryInnerObserver<T, B> extends DisposableInnerObserver<B> {
    public final ObservableWindowBoundary.WindowBoundaryMainObserver<T, B> mainObserver;
    public boolean done;

    public WindowBoundaryInnerObserver(ObservableWindowBoundary.WindowBoundaryMainObserver<T, B> mainObserver) {
        this.mainObserver = mainObserver;
    }

    @Override
    public void onNext(B t) {
        if (done) {
            return;
        }
        mainObserver.innerNext();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            ErrorReporter.report(t);
            return;
        }
        done = true;
        mainObserver.innerError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        mainObserver.innerComplete();
    }
}
