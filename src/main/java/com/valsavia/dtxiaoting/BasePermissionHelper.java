package com.valsavia.dtxiaoting;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

public class BasePermissionHelper {

    public boolean checkPermission(@NonNull Context context, @NonNull String permission) {
        return PermissionChecker.checkGranted(context, permission);
    }

    /** True when the permission is refused and the system will not ask again. */
    public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        return !PermissionChecker.checkGranted(activity, permission) && !PermissionChecker.isRationaleShown(activity, permission);
    }
}
