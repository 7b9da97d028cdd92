package com.valsavia.dtxiaoting;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

public class ServiceUtils {

    public static boolean isServiceRunning(Class<?> cls) {
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean stopService(Class<?> cls) {
        Context context = AppContextHolder.getContext();
        return context.stopService(new Intent(context, cls));
    }
}
