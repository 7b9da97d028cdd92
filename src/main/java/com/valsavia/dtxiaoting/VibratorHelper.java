/*
 * Vibrates the device through a Vibrator fetched lazily from the application context and cached in
 * a static field.
 */
package com.valsavia.dtxiaoting;

import android.Manifest;
import android.content.Context;
import android.os.Vibrator;
import android.support.annotation.RequiresPermission;

public final class VibratorHelper {

    public static Vibrator vibrator;

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrate(long milliseconds) {
        final Vibrator vibrator = getVibrator();
        // getSystemService can return null, and in that case the call simply does nothing.
        if (vibrator == null) {
            return;
        }

        vibrator.vibrate(milliseconds);
    }

    public static Vibrator getVibrator() {
        // The lookup runs only while the cache is empty, so later calls reuse the first service
        // found.
        if (vibrator == null) {
            vibrator = (Vibrator) AppContext.get().getSystemService(Context.VIBRATOR_SERVICE);
        }

        return vibrator;
    }


}
