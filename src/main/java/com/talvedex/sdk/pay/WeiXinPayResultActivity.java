/*
 * Receives WeChat SDK callbacks and turns payment results into pay-bus events. onCreate and
 * onNewIntent hand the current intent to the shared WxApiHolder, which calls back onReq or onResp
 * on this activity. A pay response with errCode 0 starts an asynchronous signed server query whose
 * answer becomes event 1401 or 1402. errCode -1 becomes 1402 and any other code becomes 1403. The
 * activity finishes at the end of every onResp, before the server query can answer, so results
 * reach listeners only through the bus.
 */
package com.talvedex.sdk.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.WxApiHolder;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBOkHttp;
import com.valsavia.mta.util.XMBSign;
import com.evtatro.sdk.payment.utils.PayBusUtils;
import com.evtatro.sdk.payment.utils.Urls;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 微信支付结果回调页面
 */
@SuppressLint("DefaultLocale")
public class WeiXinPayResultActivity extends BaseAppCompatActivity implements IWXAPIEventHandler {
    public static final String TAG = WeiXinPayResultActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHolder.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Store the new intent so later getIntent() calls see it, because a reused activity gets
        // each result here rather than in onCreate.
        setIntent(intent);
        WxApiHolder.getInstance().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Logging in this class only happens when the config flag keyed by TAG is on.
        if (Spu.isConfigOn(TAG)) {
            LogUtils.logInfo(TAG, String.format("微信APP支付onReq请求：transaction=%s,openId=%s", req.transaction, req.openId));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (Spu.isConfigOn(TAG)) {
            LogUtils.logInfo(TAG, String.format("微信APP支付onResp返回：errCode=%d,errStr=%s,transaction=%s,openId=%s"
                    , resp.errCode, resp.errStr, resp.transaction, resp.openId));
        }
        // Only pay responses are acted on; any other type falls through straight to finish().
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0代表成功，就回调校验
            if (resp.errCode == 0) {
                // Posted before the query starts so listeners can show that verification is in
                // progress.
                PayBusUtils.post(2001, "开始同步验签...");
                String queryUrl = Urls.URL_QUERY_WEIXIN_ORDER + "?data=";
                Map map = new HashMap<>();
                map.put("pay_xmb_trade_no", WxApiHolder.getTradeNo());
                map.put("weixin_appid", AdSwitchUtils.Vs.weixin_appid.value);
                map.put("weixinpay_sys_key", AdSwitchUtils.Vs.weixinpay_sys_key.value);
                // The final URL is the query endpoint, then "?data=", then XMBSign's encoding of
                // the trade number, app id and system key.
                String requestUrl = queryUrl + XMBSign.buildUrlData(map);
                if (Spu.isConfigOn(TAG)) {
                    LogUtils.logDebug(TAG, "3.0.微信同步验签:开始请求链接-->" + requestUrl);
                }
                // The callback runs after onResp has returned and the activity has finished, so it
                // reports only through toasts and the bus.
                XMBOkHttp.doGet(requestUrl, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (Spu.isConfigOn(TAG)) {
                            LogUtils.logInfo(TAG, "3.1.微信同步验签:手机支付成功-网页请求失败-->" + e.toString());
                        }
                        BaseUtils.showToast("微信同步验签，请求异常");
                        PayBusUtils.post(1402, e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The parsed result may be null, and the check below treats null the same
                        // as a non-200 code.
                        ResultBean resultBean = XMBSign.deSignByResult4Obj(response);
                        if (Spu.isConfigOn(TAG)) {
                            LogUtils.logInfo(TAG, "3.1.微信同步验签:手机支付成功-网页请求成功-->" + resultBean);
                        }
                        // Only result_code 200 counts as success; for example, 500 or a null
                        // result posts 1402 with the result data, or with null.
                        if (resultBean != null && resultBean.getResult_code() == 200) {
                            // Orders are recorded before 1401 is posted, so listeners that react
                            // to the event can already see them.
                            OrderBeanV2.addOrderBeans(resultBean.getResult_data());
                            BaseUtils.showToast("微信同步验签成功");
                            PayBusUtils.post(1401, resultBean.getResult_data());
                        } else {
                            BaseUtils.showToast("微信同步验签失败");
                            PayBusUtils.post(1402
                                    , resultBean == null ? null : resultBean.getResult_data());
                        }
                    }
                });
            } else if (resp.errCode == -1) {
                // 支付失败，发出广播;
                BaseUtils.showToast("支付失败，请联系客服！失败原因：" + resp.errStr);
                // errCode -1 is reported as failure with the SDK's error text.
                PayBusUtils.post(1402, resp.errStr);
            } else {
                // 用户取消放弃支付，发出广播;
                if (Spu.isConfigOn(TAG)) {
                    LogUtils.logWarn(TAG, "3.1.支付取消-->" + resp.errStr);
                }
                // Every code other than 0 and -1 is reported as 1403.
                PayBusUtils.post(1403, resp.errStr);
            }
        }
        // Runs for every response type and result, so this screen never stays open after a
        // callback.
        finish();
    }
}
