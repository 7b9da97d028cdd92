package com.valsavia.dtxiaoting;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.evtatro.sdk.payment.utils.PayBusUtils;
import com.evtatro.sdk.payment.utils.Urls;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Alipay payment: the server builds the order, Alipay's PayTask pays it; results go out as PayBusUtils codes. */
public class AliPayHelper {
    public Activity activity;
    public String payForWhat;
    public String orderId;

    public AliPayHelper(String payForWhat, String orderId, Activity activity, Object callback) {
        this.activity = activity;
        this.payForWhat = payForWhat;
        this.orderId = orderId;
    }

    public void pay(String combined_id, String title, String pay_for_what_des, String money,
                    String dead_time, String diy1, String user_id) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("pay_for_what", payForWhat);
        params.put("pay_for_what_des", pay_for_what_des);
        params.put("money", money);
        params.put("id", orderId);
        params.put("dead_time", dead_time);
        params.put("combined_id", combined_id);
        params.put("diy1", diy1);
        params.put("user_id", user_id);
        PayBusUtils.post(2001, "开始生成支付订单...");
        XMBOkHttp.doGet(Urls.URL_BUILD_ALIAY_ORDER + "?data=" + XMBSign.buildUrlData(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PayBusUtils.post(2044, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResultBean bean = XMBSign.deSignByResult4Obj(response);
                if (bean == null || bean.getResult_code() != 200) {
                    PayBusUtils.post(1102, null);
                    return;
                }
                new PayTask(activity).payV2(bean.getResult_data(), true);
                // No answer is taken as paid here: a paid order reaches the app only through the server's order query.
                PayBusUtils.post(1403, null);
            }
        });
    }
}
