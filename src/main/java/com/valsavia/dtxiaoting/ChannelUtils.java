package com.valsavia.dtxiaoting;

import com.tencent.mm.opensdk.constants.Build;

public class ChannelUtils {

    public static boolean isWxInstalled() {
        return WxApiHolder.getApi().isWXAppInstalled();
    }

    public static boolean isWxSupported() {
        return WxApiHolder.getApi().getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }
}
