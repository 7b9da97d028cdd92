/*
 * Builds analytics messages from device info and sends them, under the event type's name, to two
 * reporting channels, with optional local logging. recordEventDetail puts a per-type label in
 * front of the device info. For payments it also adds the install date and the days since install,
 * and it appends any extra object before calling reportEvent. recordInstallDate stores today's
 * date under the key that getInstallDate later reads, then reports it.
 */
package com.normedex.sdk.utils;

import android.annotation.SuppressLint;

import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.DateUtils;
import com.valsavia.dtxiaoting.AppContextHolder;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.CacheHelper;

@SuppressLint("DefaultLocale")
public class XMBEventUtils {
    public static final String TAG = XMBEventUtils.class.getSimpleName();

    public static void recordEvent(EventType type) {
        recordEventDetail(type, null);
    }

    public static void recordInstallDate() {
        String install_date = DateUtils.today();
        CacheHelper.putStringToAll("install_date_key", install_date);
        recordEventDetail(EventType.install_date, install_date);
    }

    public static void reportEvent(String event, String msg) {
        try {
            AdSwitchUtils.logToMtas(AppContextHolder.getContext(), event, msg);
            BaseUtils.reportBigDataSimple(event, msg);
            // Local logging is on only while the config value stored under this class's simple
            // name reads 1 or suc. Any exception from the channels is printed and dropped.
            if (Spu.isConfigOn(TAG)) {
                LogUtils.log(TAG, event + "-->" + msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void recordEventDetail(EventType type, Object obj) {
        String toDay = DateUtils.today();
        String install_date = getInstallDate();
        String deviceInfo = CacheHelper.buildDeviceInfo();
        if (type == EventType.install_date) {
            deviceInfo = String.format("首次安装::%s", deviceInfo);
        } else if (type == EventType.pay_success) {
            // Days is DateUtils.daysBetween of today and the stored install date, reported next to
            // the install date itself.
            deviceInfo = String.format("支付成功::%s;AZ:%s;Days:%d", deviceInfo, install_date, DateUtils.daysBetween(toDay, install_date));
        } else if (type == EventType.update_apk) {
            deviceInfo = String.format("APP更新::%s", deviceInfo);
        } else if (type == EventType.share_apk) {
            deviceInfo = String.format("APP分享::%s", deviceInfo);
        } else if (type == EventType.user_destroy_success) {
            deviceInfo = String.format("销户成功::%s", deviceInfo);
        } else if (type == EventType.user_destroy_fail) {
            deviceInfo = String.format("销户失败::%s", deviceInfo);
        }
        if (obj != null) {
            // For example, share_apk with object x gives the share label, then the device info,
            // then ;o:x; at the end.
            deviceInfo = String.format("%s;o:%s;", deviceInfo, obj);
        }
        reportEvent(type.name(), deviceInfo);
    }

    public static String getInstallDate() {
        return CacheHelper.readString("install_date_key");
    }

    public enum EventType {
        install_date,
        pay_success,
        update_apk,
        share_apk,
        user_destroy_success,
        user_destroy_fail
    }
}
