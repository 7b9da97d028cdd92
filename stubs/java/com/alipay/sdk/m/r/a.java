// Stand-in for com.alipay.sdk.m.r.a (the Alipay SDK's action type of a rule name): no action is known here.
package com.alipay.sdk.m.r;

public enum a {
    None;

    public static a a(String name) {
        return None;
    }
}
