package com.evtatro.sdk.payment;

import com.evtatro.sdk.payment.vo.UserLoginVO;
import com.evtatro.sdk.payment.vo.ViPConfigVO;

public interface IPayCallback {
    void onPay(String desc, String price, String deadTime, ViPConfigVO.ViPItem item, UserLoginVO user, Object param);
}
