/*
 * Holds a single BaseEventBus reference, which each setListener call replaces and which is null
 * until set.
 */
package com.valsavia.dtxiaoting;

public class ListenerHolder {
    public BaseEventBus proxyListener;

    public void setListener(BaseEventBus proxyListener) {
        this.proxyListener = proxyListener;
    }

    public BaseEventBus getListener() {
        return proxyListener;
    }
}
