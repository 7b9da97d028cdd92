package com.valsavia.dtxiaoting;

import android.app.Activity;

import java.util.List;

/**
 * Asks for runtime permissions (through PermissionUtils2) and calls back once all are granted.
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermission(final PermissionCallback callback, Activity activity, String... permissions) {
        PermissionUtils2.with(activity).permissions(permissions).callback(new ItemsCallback() {
            @Override
            public void onItemsChanged(List<String> resultValue, boolean resend) {
                if (resend) {
                    callback.onGranted();
                }
            }

            @Override
            public void onItemsRemoved(List<String> resultValue, boolean resend) {
            }
        });
    }
}
