/*
 * Returns the identifier from OuidSdk.getOuid for a context, or null when the context is null or
 * OuidSdk.isSupported is false; the support result is logged on every non-null call.
 */
package com.valsavia.dtxiaoting;

import android.content.Context;

public class OaidProvider implements OaidSupplier {
    //常规方法，传入anroid.content.Context上下文，返回了OAID的值。
    @Override
    public String getOaid(Context context) {
        // 1. Context 为 null 直接返回
        if (context == null) {
            return null;
        }
        // 2. 判断SDK是否支持
        boolean supported = OuidSdk.isSupported();
        LogUtils.log("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        //3. 返回OAID
        return OuidSdk.getOuid(context);
    }
}
