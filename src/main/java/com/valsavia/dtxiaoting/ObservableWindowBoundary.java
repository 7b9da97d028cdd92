package com.valsavia.dtxiaoting;

public final class ObservableWindowBoundary {

    public interface WindowBoundaryMainObserver<T, B> {

        void innerNext();

        void innerError(Throwable e);

        void innerComplete();
    }
}
