/*
 * Callback with a no-argument success signal and an error signal carrying the exception.
 */
package com.valsavia.dtxiaoting;

public interface ResultCallback {

    void onSuccess();

    void onError(Exception e);
}
