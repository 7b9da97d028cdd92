package com.valsavia.dtxiaoting;

import android.content.Context;

import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.valsavia.camerascaner.utils.AppConfigVO;

/** isVip() answers "does the pay wall apply": true for every user without a paid VIP order. */
public class VipUtils {
    private static boolean sWallOn;

    public static boolean isVip() {
        return sWallOn || !OrderBeanV2.hasViP();
    }

    /** TRUE turns the pay wall on even for a paid user; nothing here lets anyone past it. */
    public static void setVip(Context context, Boolean wallOn) {
        sWallOn = Boolean.TRUE.equals(wallOn);
    }

    public static AppConfigVO getVipConfig(Context context) {
        AppConfigVO vo = AppConfigVO.getAppConfigByVIP();
        return vo != null ? vo : new AppConfigVO();
    }
}
