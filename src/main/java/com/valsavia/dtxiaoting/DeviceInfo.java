package com.valsavia.dtxiaoting;

import android.annotation.SuppressLint;
import android.os.Build;

/** The device facts that go into CacheHelper's device id. */
public class DeviceInfo {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    @SuppressLint("HardwareIds")
    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String getMac() {
        return DeviceInfoHelper.getInstance(AppContextHolder.getContext()).getDeviceMacAddress();
    }
}
