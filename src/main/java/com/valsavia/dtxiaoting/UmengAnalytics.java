/*
 * Wraps Umeng analytics and crash reporting behind one shared switch, Mtas.IIB.Um.flag. init turns
 * the switch on only once its permission and agreement checks pass and every SDK setup call
 * succeeds. The event, page and lifecycle methods forward to MobclickAgent only while the switch
 * is on, so calls made earlier are dropped. preInit configures the SDK without any of those
 * checks.
 */
package com.valsavia.dtxiaoting;

import android.content.Context;

import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.Mtas;
import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

public class UmengAnalytics {

    /**
     * Used both as the log tag and as the key passed to Spu.isConfigOn, which decides whether the
     * success message is logged.
     */
    public static final String logTag = "\u7687\u97d2\u611f\u9126\u789f\u8c3d\u6014\u5a8c\u86cc\u788b\u9967\u6160\u6b43\u7677";

    public static void onEvent(Context cxt, String title, String eventId) {
        if (cxt != null && Mtas.IIB.Um.flag) {
            MobclickAgent.onEvent(cxt, title, eventId);
        }
    }

    public static void onPageStart(String pageName) {
        if (Mtas.IIB.Um.flag) {
            MobclickAgent.onPageStart(pageName);
        }
    }

    public static void onPageEnd(String pageName) {
        if (Mtas.IIB.Um.flag) {
            MobclickAgent.onPageEnd(pageName);
        }
    }

    public static void onKillProcess(Context cxt) {
        if (cxt != null && Mtas.IIB.Um.flag) {
            MobclickAgent.onKillProcess(cxt);
        }
    }

    public static void onResume(Context cxt) {
        if (cxt != null && Mtas.IIB.Um.flag) {
            MobclickAgent.onResume(cxt);
        }
    }

    public static void onPause(Context cxt) {
        if (cxt != null && Mtas.IIB.Um.flag) {
            MobclickAgent.onPause(cxt);
        }
    }

    public static void reportError(Context cxt, String msg) {
        if (cxt != null && Mtas.IIB.Um.flag) {
            MobclickAgent.reportError(cxt, msg);
        }
    }

    public static void preInit(Context cxt) {
        // split("##")[0] keeps the text before the first "##", and a value with no "##" is passed
        // whole; init applies the same rule to its key.
        String appKey = StringHelper.defaultIfEmpty(AppUtils.getMetaData(cxt, "UMENG_APPKEY"), "UMENG_APPKEY_PLACEHOLDER##ID@@Um$Yj$OpenMtaSDK");
        String channel = StringHelper.defaultIfEmpty(AppUtils.getMetaData(cxt, "UMENG_CHANNEL"), "channel_mix");
        UMConfigure.preInit(cxt, appKey.split("##")[0], channel);
    }

    public static void init(Context cxt) {
        if (cxt == null) {
            // A null argument falls back to AppContextHolder.get(), and init gives up silently if
            // both are null.
            cxt = AppContextHolder.get();
        }
        if (cxt == null) {
            return;
        }
        // A true flag skips setup, so a second init after a success does nothing; failing the
        // permission or agreement check also returns without touching the flag.
        if (!Mtas.IIB.Um.flag && AppUtils.hasUmPermission(cxt) && Spu.checkEnabled(cxt, Spu.VSpu.agreement.name())) {
            try {
                UMRemoteConfig.getInstance().setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(true).build());
                String appKey = StringHelper.defaultIfEmpty(AppUtils.getMetaData(cxt, "UMENG_APPKEY"), "UMENG_APPKEY_PLACEHOLDER##ID@@Um$Yj$OpenMtaSDK");
                String channel = StringHelper.defaultIfEmpty(AppUtils.getMetaData(cxt, "UMENG_CHANNEL"), "channel_mix");
                UMConfigure.init(cxt, appKey.split("##")[0], channel, 1, "");
                MobclickAgent.setScenarioType(cxt, MobclickAgent.EScenarioType.E_UM_NORMAL);
                MobclickAgent.setCatchUncaughtExceptions(true);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                UMCrash.init(cxt, appKey.split("##")[0], channel);
                // Set only after every setup call above returns, so an exception at any step
                // leaves forwarding off.
                Mtas.IIB.Um.flag = true;
                if (Spu.isConfigOn(logTag)) {
                    LogUtils.i(logTag, "init is success....");
                }
            } catch (Exception e) {
                // Resetting to false keeps the wrappers silent and lets a later init try again.
                Mtas.IIB.Um.flag = false;
                LogUtils.e(logTag, StringHelper.exceptionToString(e));
                e.printStackTrace();
            }
        }
    }
}
