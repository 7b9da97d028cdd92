package com.talvedex.sdk.pay;

/** The server's WeChat prepay order (JSON of build_weixin_order). */
public class WeiXinPrepayBean {
    private String appid;
    private String mch_id;
    private String prepayid;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private String pay_xmb_trade_no;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPay_xmb_trade_no() {
        return pay_xmb_trade_no;
    }

    @Override
    public String toString() {
        return "WeiXinPrepayBean{appid=" + appid + ", prepayid=" + prepayid + ", pay_xmb_trade_no=" + pay_xmb_trade_no + "}";
    }
}
