package com.normedex.crash.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.OpenMtaSDK.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/**
 * The app's entry to CustomActivityOnCrash: an uncaught exception opens DefaultCrashUI.
 */
public class CustomOnCrash {

    public interface EventListener extends CustomActivityOnCrash.EventListener {
    }

    public static void install(Context context) {
        CustomActivityOnCrash.setErrorActivityClass(DefaultCrashUI.class);
        CustomActivityOnCrash.setDefaultErrorActivityDrawable(R.drawable.xmta_nc_oncrash_error_image);
        CustomActivityOnCrash.install(context);
    }

    public static Class<? extends Activity> getRestartActivityClassFromIntent(Intent intent) {
        return CustomActivityOnCrash.getRestartActivityClassFromIntent(intent);
    }

    public static EventListener getEventListenerFromIntent(Intent intent) {
        CustomActivityOnCrash.EventListener listener = CustomActivityOnCrash.getEventListenerFromIntent(intent);
        return listener instanceof EventListener ? (EventListener) listener : null;
    }

    public static void restartApplicationWithIntent(Activity activity, Intent intent, EventListener listener) {
        CustomActivityOnCrash.restartApplicationWithIntent(activity, intent, listener);
    }

    public static void closeApplication(Activity activity, EventListener listener) {
        CustomActivityOnCrash.closeApplication(activity, listener);
    }

    public static boolean isShowErrorDetailsFromIntent(Intent intent) {
        return CustomActivityOnCrash.isShowErrorDetailsFromIntent(intent);
    }

    public static String getAllErrorDetailsFromIntent(Context context, Intent intent) {
        return CustomActivityOnCrash.getAllErrorDetailsFromIntent(context, intent);
    }

    public static int getErrorDrawableIdFromIntent(Intent intent) {
        return CustomActivityOnCrash.getDefaultErrorActivityDrawableIdFromIntent(intent);
    }
}
