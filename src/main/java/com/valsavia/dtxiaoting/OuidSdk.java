/*
 * Wraps a shared helper behind static calls: init caches whether the device is supported, after
 * which isSupported and getOuid may be called.
 */
package com.valsavia.dtxiaoting;

import android.content.Context;

public class OuidSdk {

    public static boolean isSupported() {
        // Before init runs, each query throws rather than returning a default value.
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkState.supported;
    }

    public static String getOuid(Context context) {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return OuidLibrary.impl.helper.get(context.getApplicationContext(), "OUID");
    }

    public static void init(Context context) {
        SdkState.supported = OuidLibrary.impl.helper.isSupported(context.getApplicationContext());
        SdkState.initialized = true;
    }
}
