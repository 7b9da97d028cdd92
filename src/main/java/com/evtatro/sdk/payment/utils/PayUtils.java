/*
 * Static helpers that gate VIP and account features behind the stored login state, and show
 * SweetAlertDialog prompts that send the user to login, registration, the VIP purchase screen or
 * an app exit. Most entry points read UserLoginDb: with no login they call popLoginTip, with a
 * login that is not marked successful they pass the stored state to checkLoginState, and only a
 * successful login reaches the caller's ConfirmCallback. Each kind of dialog lives in its own
 * static field, and a new one dismisses the previous one first, so only one of each kind is
 * tracked at a time. isTamperDate and getCurNetDate compare the device clock with a network time
 * cached on disk.
 */
package com.evtatro.sdk.payment.utils;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.android.OpenMtaSDK.R;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.crash.utils.CrashApp;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.DateUtils;
import com.valsavia.dtxiaoting.LauncherConfig;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.DialogUtils;
import com.valsavia.dtxiaoting.StringDecoder;
import com.valsavia.dtxiaoting.StringHelper;
import com.evtatro.sdk.payment.PayVipActivity;
import com.evtatro.sdk.payment.UserLoginActivity;
import com.evtatro.sdk.payment.UserPersonalDataActivity;
import com.evtatro.sdk.payment.UserRegisterActivity;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.util.Date;

/**
 * 支付工具类
 */
@SuppressLint("StaticFieldLeak")
public class PayUtils {

    /**
     * TAG is also the Spu config key that turns on the debug log in isTamperDate.
     */
    private static final String TAG = PayUtils.class.getSimpleName();

    /**
     * Shared by both popDialog overloads; like the other dialog fields it keeps the last dialog
     * shown so the next call can dismiss it before replacing it.
     */
    private static SweetAlertDialog sLoginStateDlg;
    private static SweetAlertDialog sBindViPDlg;
    private static SweetAlertDialog sLoginDlg;
    private static SweetAlertDialog sBuyViPTipDlg;

    /**
     * CacheHelper file key for the cached network Date that isTamperDate and getCurNetDate read.
     */
    public static final String XPAY_NET_TIME_KEY = "xpay_net_time";

    /**
     * 绑定 vip提示框
     */
    public static void checkIsBindViP(final Activity act) {
        CrashApp.runSafely(new Runnable() {
            @Override
            public void run() {
                // The bind prompt is built only when OrderBeanV2 reports a VIP held without a
                // login; otherwise the method shows nothing.
                if (OrderBeanV2.hasViPNoLogin()) {
                    if (sBindViPDlg != null) {
                        sBindViPDlg.dismiss();
                    }
                    sBindViPDlg = new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(act.getString(R.string.xuser_bind_tip_title))
                            .setContentText(act.getString(R.string.xuser_bind_tip_msg))
                            .setCancelText(act.getString(R.string.xuser_bind_tip_cannel))
                            .setConfirmText(act.getString(R.string.xuser_bind_tip_ok))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Confirm opens registration with the bind title and a true
                                    // flag, then dismisses; no cancel listener is set on this
                                    // dialog.
                                    UserRegisterActivity.start(act,
                                            act.getString(R.string.xuser_bind_tip_def_title),true);
                                    sweetAlertDialog.dismiss();
                                }
                            });
                    sBindViPDlg.show();
                }
            }
        });
    }

    /**
     * Reads the stored login state and hands it to the two-argument checkLoginState.
     */
    public static void checkLoginState(final Activity activity) {
        String loginState = UserLoginDb.getLoginState();
        checkLoginState(activity, loginState);
    }

    /**
     * Device time is the default; when isTamperDate sees a gap over 5 seconds the cached network
     * Date is returned instead, e.g. a device clock at 10:00:00 with a cache of 10:00:07 returns
     * 10:00:07.
     */
    public static Date getCurNetDate() {
        Date net = new Date();
        if (isTamperDate()) {
            // The cache is read again here, separately from the read inside isTamperDate, and the
            // stored object is cast to Date.
            net = (Date) CacheHelper.readObjectFromFile(XPAY_NET_TIME_KEY);
        }
        return net;
    }


    /**
     * 点击去购买vip按钮后
     */
    public static void gotoBuyViPUI(final Activity act) {
        // The callback runs only after the login checks in the two-argument gotoBuyViPUI pass; it
        // then shows the VIP tip, whose confirm opens PayVipActivity.
        gotoBuyViPUI(act, new DialogUtils.ConfirmCallback() {
            @Override
            public void sure() {
                if (sBuyViPTipDlg != null) {
                    sBuyViPTipDlg.dismiss();
                }
                sBuyViPTipDlg = new SweetAlertDialog(act, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        .setTitleText(act.getString(R.string.xuser_buy_vip_tip_title))
                        .setCustomImage(R.drawable.xpay_pay_icon_vip)
                        .setContentText(act.getString(R.string.xuser_buy_vip_tip_msg))
                        .setCancelText(act.getString(R.string.xuser_buy_vip_tip_cannel))
                        .setConfirmText(act.getString(R.string.xuser_buy_vip_tip_ok))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                PayVipActivity.start(act);
                                sweetAlertDialog.dismiss();
                            }
                        });
                sBuyViPTipDlg.show();
            }
        });
    }


    /**
     * No login checks here: a VIP holder gets the VIP info dialog, anyone else goes straight to
     * the purchase screen with the default title.
     */
    public static void gotoBuyViPUIV1(final Activity activity) {
        if (OrderBeanV2.hasViP()) {
            PayVipActivity.popViPInfoDlg(activity);
        } else {
            PayVipActivity.start(activity,
                    activity.getString(R.string.xpay_buy_vip_def_title));
        }
    }


    public static void gotoPersonalDataUI(final Activity activity) {
        if (UserLoginDb.isLogin()) {
            // The personal data screen opens on a successful login, or when the stored user name
            // equals the value decoded from the fixed string; any other logged-in state is routed
            // through checkLoginState.
            if (UserLoginDb.isLoginSuccess() ||
                    StringDecoder.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D")
                            .equals(UserLoginDb.getUserName())) {
                UserPersonalDataActivity.start(activity);
            } else {
                checkLoginState(activity);
            }
        } else {
            popLoginTip(activity);
        }
    }


    /**
     * 是否为老app
     */
    public static boolean isOldApp() {
        // The id is whatever StringHelper.join builds from the two switch values; the result is
        // true only when it matches one of the eight names below, ignoring case.
        String app_id =
                StringHelper.join(
                        AdSwitchUtils.Vs.xmb_app_id.value,
                        AdSwitchUtils.Vs.app_id.value
                );
        return
                StringHelper.isEqualIgnoreCase("BSQ", app_id) ||
                        StringHelper.isEqualIgnoreCase("VEdit", app_id) ||
                        StringHelper.isEqualIgnoreCase("LOVE", app_id) ||
                        StringHelper.isEqualIgnoreCase("ScreenShot", app_id) ||
                        StringHelper.isEqualIgnoreCase("Ring", app_id) ||
                        StringHelper.isEqualIgnoreCase("MtaDemo", app_id) ||
                        StringHelper.isEqualIgnoreCase("PayDemo", app_id) ||
                        StringHelper.isEqualIgnoreCase("DEBUG", app_id);
    }

    /**
     * Tampering means a cached network time exists and differs from the device time by more than 5
     * seconds in either direction: a 6-second gap gives true, exactly 5 gives false, and no cached
     * time gives false.
     */
    public static boolean isTamperDate() {
        Date curDate = new Date();
        boolean isTamper = false;
        try {
            Date netDate = (Date) CacheHelper.readObjectFromFile(PayUtils.XPAY_NET_TIME_KEY);
            if (Spu.isConfigOn(TAG)) {
                LogUtils.debug(TAG, String.format("netDate=%s,curDate=%s", netDate, curDate));
            }
            // Math.abs makes a device clock that runs ahead or behind count the same.
            if (netDate != null && Math.abs(DateUtils.diffSeconds(curDate, netDate)) > 5) {
                isTamper = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTamper;
    }


    /**
     * 功能模块onresume 监听器
     */
    public static void onResume(Activity activity) {
        // Prompts only when the login is not marked successful; an empty stored state makes
        // checkLoginState return without a dialog.
        if (!UserLoginDb.isLoginSuccess()) {
            String loginState = UserLoginDb.getLoginState();
            checkLoginState(activity, loginState);
        }
    }

    /**
     * Warning-type shortcut for the full popDialog below.
     */
    private static void popDialog(Activity activity,
                                  String title, String msg, String okBtnText, String notOkBtnText,
                                  final DialogUtils.DialogClickCallback callback) {
        popDialog(SweetAlertDialog.WARNING_TYPE,
                activity, title, msg, okBtnText, notOkBtnText, callback);
    }

    public static void popLoginTip(final Activity act) {
        popLoginTip(act, new DialogUtils.ConfirmCallback() {
            @Override
            public void sure() {
                // With no stored user info but an existing payment, confirm opens registration; in
                // every other case it opens login.
                if (!UserDb.hasUserInfo() && OrderBeanV2.hasPay()) {
                    UserRegisterActivity.start(act);
                } else {
                    UserLoginActivity.start(act);
                }
            }
        });
    }

    /**
     * Sets the restart flag on the activity before starting the launcher activity named by
     * LauncherConfig.
     */
    public static void reStartLauncherUI(Activity activity) {
        LauncherConfig.setRestartFlag(activity, true);
        BaseUtils.startActivity(activity, LauncherConfig.getLauncherName());
    }


    public static void removeViPConfigVOCache() {
        PayVipActivity.removeViPConfigVOCache();
    }

    /**
     * 根据登录状态弹出提示
     */
    public static void checkLoginState(final Activity act, String loginState) {
        // No dialog for a null activity, an empty state, or the user name decoded from the fixed
        // string; states other than -1, -504, -500 and -300 also fall through and show nothing.
        if (act == null || StringHelper.isEmpty(loginState) ||
                StringDecoder.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D")
                        .equals(UserLoginDb.getUserName())) {
            return;
        }
        if (StringHelper.isEqualIgnoreCase("-1", loginState)) {
            popDialog(
                    act,
                    act.getString(R.string.xuser_mine_login_fail_title),
                    act.getString(R.string.xuser_mine_login_fail_msg),
                    act.getString(R.string.xuser_ok_btn_text),
                    act.getString(R.string.xuser_cancel_btn_text),
                    new DialogUtils.ConfirmCallback() {
                        @Override
                        public void sure() {
                            // For state -1, confirm calls initSdk before exiting the app.
                            BaseUtils.initSdk();
                            BaseUtils.exitApp(act, true);
                        }
                    }
            );
        } else if (StringHelper.isEqualIgnoreCase("-504", loginState)) {
            // States -504 and -300 differ only in their texts; both log out to the login screen on
            // confirm.
            popDialog(
                    act,
                    act.getString(R.string.xuser_mine_login_fail_ttl_timeout_title),
                    act.getString(R.string.xuser_mine_login_fail_ttl_timeout_msg),
                    act.getString(R.string.xuser_ok_btn_text),
                    act.getString(R.string.xuser_cancel_btn_text),
                    new DialogUtils.ConfirmCallback() {
                        @Override
                        public void sure() {
                            UserLoginActivity.logoutToLoginUI();
                        }
                    }
            );
        } else if (StringHelper.isEqualIgnoreCase("-500", loginState)) {
            // -500 is the only state shown as ERROR_TYPE, and its confirm exits the app without
            // calling initSdk.
            popDialog(
                    SweetAlertDialog.ERROR_TYPE,
                    act,
                    act.getString(R.string.xuser_mine_login_fail_vindicate_title),
                    act.getString(R.string.xuser_mine_login_fail_vindicate_msg),
                    act.getString(R.string.xuser_ok_btn_text),
                    act.getString(R.string.xuser_cancel_btn_text),
                    new DialogUtils.ConfirmCallback() {
                        @Override
                        public void sure() {
                            BaseUtils.exitApp(act, true);
                        }
                    }
            );
        } else if (StringHelper.isEqualIgnoreCase("-300", loginState)) {
            popDialog(
                    act,
                    act.getString(R.string.xuser_mine_login_fail_crowded_offline_title),
                    act.getString(R.string.xuser_mine_login_fail_crowded_offline_msg),
                    act.getString(R.string.xuser_ok_btn_text),
                    act.getString(R.string.xuser_cancel_btn_text),
                    new DialogUtils.ConfirmCallback() {
                        @Override
                        public void sure() {
                            UserLoginActivity.logoutToLoginUI();
                        }
                    }
            );
        }
    }

    /**
     * 点击某个功能 里面 去购买VIP 按钮后果
     */
    public static void gotoBuyViPUI(final Activity activity,
                                    DialogUtils.ConfirmCallback confirmCallback) {
        // Three outcomes: no login shows the login tip, a login not marked successful shows the
        // state dialog, and a successful login runs the callback if it is non-null.
        if (UserLoginDb.isLogin()) {
            // 登陆成功
            if (UserLoginDb.isLoginSuccess()) {
                if (confirmCallback != null) {
                    confirmCallback.sure();
                }
            } else {
                checkLoginState(activity);
            }
        } else {
            popLoginTip(activity);
        }
    }

    private static void popDialog(int type,
                                  Activity activity,
                                  String title, String msg, String okBtnText, String notOkBtnText,
                                  final DialogUtils.DialogClickCallback callback) {
        // The old dialog is dismissed before its reference is replaced, so it is not left on
        // screen with nothing pointing at it.
        if (sLoginStateDlg != null) {
            sLoginStateDlg.dismiss();
        }
        sLoginStateDlg = new SweetAlertDialog(activity, type)
                .setTitleText(title)
                .setContentText(msg)
                .setCancelText(notOkBtnText)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Both buttons accept a null callback, forward to cancel or sure, and then
                        // dismiss the dialog.
                        if (callback != null) {
                            callback.cancel();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmText(okBtnText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (callback != null) {
                            callback.sure();
                        }
                        sDialog.dismiss();
                    }
                });
        sLoginStateDlg.show();
    }

    public static void popLoginTip(final Activity act,
                                   final DialogUtils.ConfirmCallback callback) {
        // The not-logged-in prompt is built inside CrashApp.runSafely; its buttons forward to the
        // callback's cancel or sure and then dismiss.
        CrashApp.runSafely(new Runnable() {
            @Override
            public void run() {
                if (sLoginDlg != null) {
                    sLoginDlg.dismiss();
                }
                sLoginDlg = new SweetAlertDialog(act, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(act.getString(R.string.xuser_mine_no_login_tip_title))
                        .setContentText(act.getString(R.string.xuser_mine_no_login_tip_msg))
                        .setCancelText(act.getString(R.string.xuser_mine_no_login_tip_cannel))
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                if (callback != null) {
                                    callback.cancel();
                                }
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setConfirmText(act.getString(R.string.xuser_mine_no_login_tip_ok))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                if (callback != null) {
                                    callback.sure();
                                }
                                sweetAlertDialog.dismiss();
                            }
                        });
                sLoginDlg.show();
            }
        });

    }


}
