/*
 * Wraps permission requests around a PermissionUtils builder and a file cache that holds one
 * stored state per permission name. showRationaleDialog is the entry point. If any cached state is
 * true, it shows a fixed dialog whose confirm button calls requestPermissionsInternal with
 * openSettings set. Otherwise it shows a customizable rationale dialog whose confirm button makes
 * a plain request. On denial, setPermissionState writes the current states to the cache, and
 * hasAnyGranted reads them back, so each denial decides which dialog appears next time.
 */
package com.valsavia.dtxiaoting;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.PermissionUtils.FullCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;

import java.util.List;

/**
 * 权限获取帮助类
 */
@SuppressLint({"WrongConstant"})
public class PermissionHelper {

    // Static and shared by all calls; assigned only in showRationaleDialog, which also dismisses
    // and clears it.
    public static SweetAlertDialog currentDialog;

    public static void requestPermissions(Activity activity, final String[] permissions, final PermissionListener listener) {
        requestPermissionsInternal(activity, permissions, listener, false);
    }

    // With openSettings true, a denial while any cached state is true opens the settings screen
    // instead of calling listener.onDenied.
    public static void requestPermissionsInternal(final Activity activity, final String[] permissions, final PermissionListener listener, final boolean openSettings) {
        PermissionUtils permissionUtils = PermissionUtils.with(activity);
        permissionUtils.permissions(permissions);
        permissionUtils.callback(new PermissionResultCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                // A partial grant does not reach the listener at all; the user only sees a toast.
                if (allGranted) {
                    if (listener != null) {
                        listener.onGranted(granted);
                    }
                } else {
                    ToastUtils.showShort(R.string.ask_permission_part_lack_tip);
                }
            }

            @Override
            public void onDenied(List<String> changed, boolean neverAskAgain) {
                // States are saved before hasAnyGranted runs, so the check below reads the states
                // recorded at this denial.
                setPermissionState(activity, permissions);

                if (openSettings && hasAnyGranted(permissions)) {
                    ToastUtils.showShort(R.string.ask_permission_permanent_denied_tip);
                    PermissionUtils.openSettings(activity, permissions);
                } else {

                    if (listener != null) {
                        listener.onDenied(changed, changed);
                    }
                }
            }
        });

    }

    public static void showRationaleDialog(final Activity activity, String title, String msg, String okBtnText, String cancelBtnText, final String[] permissions, final PermissionListener listener) {
        // Only the rationale dialog is kept in currentDialog. Dismissing it first keeps two of them
        // from being stacked.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            currentDialog = null;
        }

        // This branch ignores the title and button arguments, uses fixed resource strings, and is
        // not stored in currentDialog.
        if (hasAnyGranted(permissions)) {
            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(AppContext.get().getString(R.string.ask_permission_permanent_denied_title))
                    .setContentText(AppContext.get().getString(R.string.ask_permission_permanent_denied_tip))
                    .setCancelText(AppContext.get().getString(R.string.ask_permission_permanent_denied_cancel_btn_text))
                    .setConfirmText(AppContext.get().getString(R.string.ask_permission_permanent_denied_ok_btn_text))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            requestPermissionsInternal(activity, permissions, listener, true);
                        }
                    })
                    .show();
            return;
        }

        // Each text left empty falls back to its own string resource.
        if (!StringHelper.isNotEmpty(title)) {
            title = AppContext.get().getString(R.string.ask_permission_title_text);
        }
        if (!StringHelper.isNotEmpty(msg)) {
            msg = AppContext.get().getString(R.string.ask_permission_msg_text);
        }
        if (!StringHelper.isNotEmpty(cancelBtnText)) {
            cancelBtnText = AppContext.get().getString(R.string.ask_permission_cancel_btn_text);
        }
        if (!StringHelper.isNotEmpty(okBtnText)) {
            okBtnText = AppContext.get().getString(R.string.ask_permission_ok_btn_text);
        }

        currentDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(msg)
                .setCancelText(cancelBtnText)
                .setConfirmText(okBtnText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        requestPermissions(activity, permissions, listener);
                    }
                });
        currentDialog.show();
    }

    public static void setPermissionState(Activity activity, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                // Stored under the permission string itself as the cache key, which is the same
                // key hasAnyGranted reads.
                CacheHelper.saveToFileCache(permission, PermissionUtils.getPermissionState(activity, permission));
            }
        }
    }

    public static boolean hasAnyGranted(String... permissions) {
        if (permissions != null && permissions.length > 0) {
            for (String permission : permissions) {
                Object state = CacheHelper.readObjectFromFile(permission);
                // The cast unboxes the cached object, so a cached value that is not a Boolean
                // would throw ClassCastException here.
                if (state != null && (boolean) state) {
                    return true;
                }
            }
        }
        return false;
    }

    // Only onGranted must be implemented; onDenied does nothing by default.
    public static abstract class PermissionListener implements FullCallback {

        @Override
        public abstract void onGranted(List<String> permissionsGranted);

        @Override
        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

        }
    }

}
