package com.evtatro.sdk.payment;

public interface IPayDlgDefCallback {
    void sure();
}
