package com.valsavia.dtxiaoting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
public class PermissionHelper33 extends BasePermissionHelper {


    @Override
    public boolean checkPermission(@NonNull Context context,
                                   @NonNull String permission) {

        // BODY_SENSORS_BACKGROUND counts as granted only when BODY_SENSORS is granted too.
        if (PermissionChecker.isSamePermission(permission, Manifest.permission.BODY_SENSORS_BACKGROUND))
            return PermissionChecker.checkGranted(context, Manifest.permission.BODY_SENSORS) &&
                    PermissionChecker.checkGranted(context, Manifest.permission.BODY_SENSORS_BACKGROUND);
        else if (PermissionChecker.isSamePermission(permission, Manifest.permission.POST_NOTIFICATIONS) ||
                PermissionChecker.isSamePermission(permission, Manifest.permission.NEARBY_WIFI_DEVICES) ||
                PermissionChecker.isSamePermission(permission, Manifest.permission.READ_MEDIA_IMAGES) ||
                PermissionChecker.isSamePermission(permission, Manifest.permission.READ_MEDIA_VIDEO) ||
                PermissionChecker.isSamePermission(permission, Manifest.permission.READ_MEDIA_AUDIO))
            return PermissionChecker.checkGranted(context, permission);
        else if (VersionUtils.getApiLevel(context) >= Build.VERSION_CODES.TIRAMISU && PermissionChecker.isSamePermission(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return true;
        else
            return super.checkPermission(context, permission);
    }

    @Override
    public boolean shouldShowRationale(@NonNull Activity activity,
                                       @NonNull String permission) {

        if (PermissionChecker.isSamePermission(permission, Manifest.permission.BODY_SENSORS_BACKGROUND)) {

            // While BODY_SENSORS is not granted, the answer is decided by BODY_SENSORS.
            if (!PermissionChecker.checkGranted(activity, Manifest.permission.BODY_SENSORS)) {
                return !PermissionChecker.isRationaleShown(activity, Manifest.permission.BODY_SENSORS);
            } else {
                // A rationale is shown only while the permission is neither granted nor already
                // marked as shown.
                return !PermissionChecker.checkGranted(activity, permission) && !PermissionChecker.isRationaleShown(activity, permission);
            }

        } else if (PermissionChecker.isSamePermission(permission, Manifest.permission.POST_NOTIFICATIONS) ||
                PermissionChecker.isSamePermission(permission, Manifest.permission.NEARBY_WIFI_DEVICES) ||
                PermissionChecker.isSamePermission(permission, Manifest.permission.READ_MEDIA_IMAGES) ||
                PermissionChecker.isSamePermission(permission, Manifest.permission.READ_MEDIA_VIDEO) ||
                PermissionChecker.isSamePermission(permission, Manifest.permission.READ_MEDIA_AUDIO))

            return !PermissionChecker.checkGranted(activity, permission) && !PermissionChecker.isRationaleShown(activity, permission);
        else if (VersionUtils.getApiLevel(activity) >= Build.VERSION_CODES.TIRAMISU && PermissionChecker.isSamePermission(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return false;
        else
            return super.shouldShowRationale(activity, permission);
    }

}
