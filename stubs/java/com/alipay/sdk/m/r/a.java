// Stand-in for com.alipay.sdk.m.r.a (an Alipay SDK type CallSpec looks up by name): every name maps to None.
package com.alipay.sdk.m.r;

public enum a {
    None;

    public static a a(String name) {
        return None;
    }
}
