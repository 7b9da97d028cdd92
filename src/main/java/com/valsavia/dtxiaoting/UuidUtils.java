package com.valsavia.dtxiaoting;

import android.annotation.SuppressLint;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A stable id of this device, made from ANDROID_ID. */
public class UuidUtils {

    @SuppressLint("HardwareIds")
    public static String getUuid() {
        String androidId = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
