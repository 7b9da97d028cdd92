/*
 * Starts a WeChat app payment. pay sends the order parameters to the server in a signed GET
 * request and decodes the signed reply into prepay data. On the main thread it then builds a
 * PayReq and passes it to the shared WeChat API. Progress and errors are reported as numeric codes
 * through PayBusUtils.post, and Spu.isConfigOn(TAG) switches every log line on or off. The server
 * trade number is stored in WxApiHolder before the request is sent.
 */
package com.valsavia.dtxiaoting;

import android.app.Activity;

import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.talvedex.sdk.pay.WeiXinPrepayBean;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;
import com.evtatro.sdk.payment.utils.PayBusUtils;
import com.evtatro.sdk.payment.utils.Urls;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WeiXinPay
{
    /**
     * Serves both as the log tag and as the Spu config key that switches this class's logging on.
     */
    public static final String TAG = "\u4e5c\u81cd\u76a4\u7760\u9b83";
    
    /**
     * 活动上下文
     */
    public Activity activity;
    
    /**
     * 支付用途
     */
    public String payForWhat;
    
    /**
     * 订单号
     */
    public String orderId;
    
    
    /**
     * @param payForWhat 支付用途
     * @param orderId    订单号
     * @param activity   活动上下文
     * @param callback   回调（未使用）
     */
    public WeiXinPay(String payForWhat, String orderId, Activity activity, PayCallback callback)
    {
        this.activity = activity;
        this.payForWhat = payForWhat;
        this.orderId = orderId;
    }
    
    public void pay(
            String combined_type, String title, String pay_for_what_des,
            String money, String dead_time, String diy1, String user_id,
            String weixin_appid, String weixinpay_sys_key
    )
    {
        BaseUtils.logSuccess(activity, TAG);
        
        // 1.获取服务器生成的订单号
        final String orderUrl = Urls.URL_BUILD_WEIXIN_ORDER + "?data=";
        Map<String, String> params = new HashMap<>();
        params.put("title", title);                      // 添加标题
        params.put("pay_for_what", payForWhat);          // 添加支付用途
        params.put("pay_for_what_des", pay_for_what_des);// 添加简介
        params.put("money", money);                      // 添加金额
        // Appending "" turns a null orderId into the text "null" rather than a null map value.
        params.put("id", orderId + "");                  // 添加订单号
        params.put("pay_count", "1");                    // 默认完成一次支付(1)
        params.put("dead_time", dead_time);              // 支付有限时间
        params.put("combined_id", combined_type);        // -------->>> combined_type
        params.put("diy1", diy1);                        // -------->>> 自定义payload
        params.put("user_id", user_id);                  // -------->>> user_id
        params.put("weixin_appid", weixin_appid);        // -------->>> weixin_appid
        params.put("weixinpay_sys_key", weixinpay_sys_key);
        PayBusUtils.post(2001, "开始生成支付订单...");
        if (Spu.isConfigOn(TAG))
        {
            // 日志中不输出密钥
            Map<String, String> logParams = new HashMap<>(params);
            logParams.remove("weixinpay_sys_key");
            LogUtils.log(TAG, "0.开始生成支付订单-->" + logParams);
        }
        // The request data is the signed encoding of all params, placed after ?data=.
        String url = orderUrl + XMBSign.buildUrlData(params);
        if (Spu.isConfigOn(TAG)) { LogUtils.log(TAG, "1.服务器生成订单:开始请求链接-->" + url); }
        XMBOkHttp.doGet(
                url,
                new Callback()
                {
                    @Override
                    public void onFailure(Call call, IOException ex)
                    {
                        // Runs on OkHttp's callback thread, not the main thread; it reports code
                        // 2044 with the exception text.
                        PayBusUtils.post(2044, ex.toString());
                    }
                    
                    @Override
                    public void onResponse(Call call, Response response) throws IOException
                    {
                        // The reply is verified and decoded before the switch to the main thread;
                        // a null bean and a null result_data both lead to code 1102.
                        ResultBean resultBean = XMBSign.deSignByResult4Obj(response);
                        String resultStr = resultBean == null ? null : resultBean.getResult_data();
                        if (Spu.isConfigOn(TAG)) { LogUtils.log(TAG, "2.0.拿到订单信息-->" + resultStr); }
                        
                        CrashApp.runOnMainThread(
                                new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        if (resultStr == null)
                                        {
                                            PayBusUtils.post(1102, null);
                                            return;
                                        }
                                        else
                                        { PayBusUtils.post(2001, "开始启动微信支付..."); }
                                        // Outcomes in order: 1102 with no data, then 2001 as
                                        // progress, then 1202 with the raw text if the JSON does
                                        // not parse, and otherwise 2002 after sendReq.
                                        WeiXinPrepayBean bean;
                                        try
                                        { bean = JsonUtils.fromJson(resultStr, WeiXinPrepayBean.class); }
                                        catch (Exception ex)
                                        {
                                            if (Spu.isConfigOn(TAG)) { LogUtils.logError(TAG, "2.1.订单信息Json解析出错-->" + resultStr); }
                                            PayBusUtils.post(1202, resultStr);
                                            return;
                                        }
                                        // A null parse result ends the flow here without posting
                                        // any code, although 2001 has already been posted.
                                        if (bean == null)
                                        { return; }
                                        if (Spu.isConfigOn(TAG)) { LogUtils.log(TAG, "2.2.拿到订单信息-->" + bean); }
                                        PayReq req = new PayReq();
                                        req.appId     = bean.getAppid();
                                        req.partnerId = bean.getMch_id();
                                        req.prepayId  = bean.getPrepayid();
                                        // Fixed package value for the WeChat app pay request; the
                                        // other fields are copied straight from the server's
                                        // prepay reply.
                                        req.packageValue = "Sign=WXPay";
                                        req.nonceStr  = bean.getNonceStr();
                                        req.timeStamp = bean.getTimeStamp();
                                        req.sign      = bean.getSign();
                                        WxApiHolder.setTradeNo(bean.getPay_xmb_trade_no());// 设置响应的支付订单号
                                        // The boolean only shows whether the request was handed to
                                        // WeChat; it is logged, and 2002 is posted whatever its
                                        // value.
                                        boolean sendReq = WxApiHolder.getApi().sendReq(req);
                                        if (Spu.isConfigOn(TAG)) { LogUtils.log(TAG, "2.3.开始拉起微信支付-->" + sendReq); }
                                        PayBusUtils.post(2002, null);
                                    }
                                }
                        );
                    }
                }
        );
    }
    
    /**
     * Empty interface; the constructor accepts one, but no member reads it.
     */
    public interface PayCallback
    {
    }
}
