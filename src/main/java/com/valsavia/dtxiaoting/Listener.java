/*
 * Callback handed a Releasable through onEvent.
 */
package com.valsavia.dtxiaoting;

public interface Listener {
    void onEvent(Releasable disposable);
}
