// Stand-in for the Alipay SDK's global context: the app's context holder.
package com.valsavia.dtxiaoting;

import android.content.Context;

public final class SdkContext {
    public static final SdkContext instance = new SdkContext();

    public static SdkContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return AppContext.get();
    }
}
