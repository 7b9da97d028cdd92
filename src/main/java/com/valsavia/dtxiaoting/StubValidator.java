/*
 * Generic SubscriptionRef implementation that adds an isSupported check taking a version number.
 */
package com.valsavia.dtxiaoting;

public final class StubValidator<T> implements SubscriptionRef {

    public boolean isSupported(int version) {
        throw null;
    }
}
