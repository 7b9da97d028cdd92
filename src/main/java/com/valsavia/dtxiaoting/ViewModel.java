package com.valsavia.dtxiaoting;

public abstract class ViewModel {

    /**
     * Called when the store drops this model.
     */
    protected void onCleared() {
    }
}
