package com.evtatro.sdk.payment;

import com.android.OpenMtaSDK.R;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.talvedex.sdk.pay.WeiXinPayResultActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valsavia.dtxiaoting.VipUtils;
import com.valsavia.dtxiaoting.WxApiHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.evtatro.sdk.payment.PayTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private ActivityController<PayVipActivity> controller;
    private PayVipActivity buy;

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    /** Ends the purchase screen, which takes it off the pay bus. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void openOffers(String user) throws Exception {
        registerAndSignIn(user, "secret1");
        controller = Robolectric.buildActivity(PayVipActivity.class).setup();
        buy = controller.get();
        await(() -> buy.mAdapter.getData().size() == 3);
        assertEquals("年度会员", buy.mCurViPItem.getName());
    }

    private final Object[] lock = new Object[1];

    private Map<String, Object> order() throws Exception {
        return PayTests.order(UserLoginDb.getUserID(), lock);
    }

    /** WeChat's answer to the app: paid on the phone (errCode 0), which the server must confirm. */
    private void weChatAnswers() {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WeiXinPayResultActivity.class).create().get().onResp(resp);
    }

    @Test
    public void alipayPurchaseEndsUnpaid() throws Exception {
        openOffers("13800000011");
        type(buy, R.id.etContactPhone, "");
        click(buy, R.id.tvbtnPay);
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        type(buy, R.id.etContactPhone, "13800000011");
        click(buy, R.id.tvbtnPay);
        await(() -> "支付取消！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse((Boolean) order().get("paid"));
        assertFalse(OrderBeanV2.hasViP());
        assertTrue(VipUtils.isVip());
    }

    @Test
    public void weChatPurchaseEndsUnpaid() throws Exception {
        openOffers("13800000012");
        click(buy, R.id.ll_wx_pay);
        click(buy, R.id.tvbtnPay);
        await(() -> order() != null && order().get("id").equals(WxApiHolder.getTradeNo()));
        weChatAnswers();
        await(() -> dialogText().contains("检查订单异常"));
        assertTrue(VipUtils.isVip());
    }

    @Test
    public void paidOrderLiftsTheWallAndShowsTheEndDate() throws Exception {
        openOffers("13800000013");
        click(buy, R.id.ll_wx_pay);
        click(buy, R.id.tvbtnPay);
        await(() -> order() != null && order().get("id").equals(WxApiHolder.getTradeNo()));
        Map<String, Object> order = order();
        synchronized (lock[0]) {
            order.put("paid", true);
        }
        weChatAnswers();
        await(() -> buy.isFinishing());
        assertFalse(VipUtils.isVip());
        VipUtils.setVip(buy, Boolean.TRUE);
        assertTrue(VipUtils.isVip());
        VipUtils.setVip(buy, Boolean.FALSE);
        UserPersonalDataActivity data = Robolectric.setupActivity(UserPersonalDataActivity.class);
        String end = String.valueOf(order().get("dead_time")).substring(0, 10);
        assertTrue(data.tvUserTip.getText().toString(), data.tvUserTip.getText().toString().contains("有效期至" + end));
    }
}
