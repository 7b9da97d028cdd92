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
            Field activitiesField = at.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !activity.isFinishing()) {
                    list.add(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void finishAllActivities() {
        for (Activity activity : getActivityList()) {
            activity.finish();
        }
    }

    public static void finishActivity(Class<? extends Activity> cls, boolean isLoadAnim) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass() == cls) {
                activity.finish();
                if (!isLoadAnim) {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }
}
