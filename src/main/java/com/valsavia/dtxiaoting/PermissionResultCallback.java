package com.valsavia.dtxiaoting;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * The result of a permission request: the granted and the denied permissions.
 */
public interface PermissionResultCallback {

    /**
     * The granted permissions; allGranted is true when none was denied.
     */
    void onGranted(@NonNull List<String> granted, boolean allGranted);

    /**
     * The denied permissions; neverAskAgain is true when one may not be asked for again.
     */
    void onDenied(@NonNull List<String> denied, boolean neverAskAgain);
}
