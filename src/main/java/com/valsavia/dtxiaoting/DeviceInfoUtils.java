package com.valsavia.dtxiaoting;

import android.content.Context;

public class DeviceInfoUtils {
    private static final DeviceInfoUtils INSTANCE = new DeviceInfoUtils();

    public static DeviceInfoUtils getInstance(Context context) {
        return INSTANCE;
    }

    /** The id this app gave the device (CacheHelper's imei key). */
    public String getDeviceId() {
        return CacheHelper.getImei();
    }
}
