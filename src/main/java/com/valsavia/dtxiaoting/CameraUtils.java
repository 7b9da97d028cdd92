package com.valsavia.dtxiaoting;

import android.content.Context;
import android.hardware.Camera;
import android.view.WindowManager;

public class CameraUtils {

    /** Degrees to turn the back camera's preview so it stands upright on the current display. */
    public static int getRotation() {
        WindowManager wm = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
        int degrees = 90 * wm.getDefaultDisplay().getRotation();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        if (Camera.getNumberOfCameras() > 0) {
            Camera.getCameraInfo(0, info);
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
