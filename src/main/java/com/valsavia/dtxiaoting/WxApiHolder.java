package com.valsavia.dtxiaoting;

import com.normedex.vvv.utils.AdSwitchUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The one WeChat API of the app, registered with the online config's weixin_appid, and the trade number being paid. */
public class WxApiHolder {
    private static IWXAPI sApi;
    private static String sTradeNo;

    public static IWXAPI getInstance() {
        return getApi();
    }

    public static synchronized IWXAPI getApi() {
        if (sApi == null) {
            sApi = WXAPIFactory.createWXAPI(AppContext.getContext(), AdSwitchUtils.Vs.weixin_appid.value, true);
            sApi.registerApp(AdSwitchUtils.Vs.weixin_appid.value);
        }
        return sApi;
    }

    public static String getTradeNo() {
        return sTradeNo;
    }

    public static void setTradeNo(String tradeNo) {
        sTradeNo = tradeNo;
    }
}
