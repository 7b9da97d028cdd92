// Stand-in for blankj utilcode's PermissionUtils: checks and requests runtime permissions, under the names the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {

    private static PermissionUtils sPending;

    private final String[] mPermissions;
    private FullCallback mCallback;

    private PermissionUtils(String[] permissions) {
        mPermissions = permissions;
    }

    /** Whether every given permission is granted. */
    public static boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Starts a request for the given permissions. */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(FullCallback callback) {
        mCallback = callback;
        return this;
    }

    /** Asks the user through a transparent activity unless everything is granted already; the callback gets the outcome. */
    public void request() {
        if (isGranted(mPermissions)) {
            if (mCallback != null) {
                mCallback.onGranted(new ArrayList<>(Arrays.asList(mPermissions)));
            }
            return;
        }
        sPending = this;
        Utils.getApp().startActivity(new Intent(Utils.getApp(), PermissionActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /** Transparent activity that shows the system permission prompt and reports to the pending request. */
    public static class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (sPending == null) {
                finish();
                return;
            }
            ActivityCompat.requestPermissions(this, sPending.mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PermissionUtils pending = sPending;
            sPending = null;
            finish();
            if (pending == null || pending.mCallback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> deniedForever = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        deniedForever.add(permissions[i]);
                    }
                }
            }
            if (denied.isEmpty()) {
                pending.mCallback.onGranted(granted);
            } else {
                pending.mCallback.onDenied(deniedForever, denied);
            }
        }
    }
}
