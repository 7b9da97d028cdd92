package com.valsavia.dtxiaoting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The launcher screen and the app's open activities (read from the ActivityThread, as blankj's ActivityUtils does). */
public class LauncherConfig {
    private static boolean sRestart;

    public static void setRestartFlag(Context context, boolean restart) {
        sRestart = restart;
    }

    public static String getLauncherName() {
        return getLauncherActivity();
    }

    public static String getLauncherActivity() {
        Context context = AppContext.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent.getComponent().getClassName();
    }

    public static List<Activity> getActivityList() {
        List<Activity> list = new ArrayList<>();
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            for (Object record : ((Map<?, ?>) f.get(thread)).values()) {
                Field af = record.getClass().getDeclaredField("activity");
                af.setAccessible(true);
                Activity a = (Activity) af.get(record);
                if (a != null && !a.isFinishing()) {
                    list.add(a);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void finishAllActivities() {
        for (Activity a : getActivityList()) {
            a.finish();
        }
    }

    public static void finishActivity(Class<? extends Activity> cls, boolean isLoadAnim) {
        for (Activity a : getActivityList()) {
            if (a.getClass() == cls) {
                a.finish();
                if (!isLoadAnim) {
                    a.overridePendingTransition(0, 0);
                }
            }
        }
    }
}
