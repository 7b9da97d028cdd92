package com.valsavia.camerascaner.widget.cameraview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.valsavia.dtxiaoting.CameraUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/** The back camera's preview (android.hardware.Camera), open while the view is attached. */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;

    public CameraView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(CameraUtils.getRotation());
        } catch (RuntimeException e) {
            camera = null;
            Toast.makeText(getContext(), "相机打开失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** Takes a picture and saves it as a JPEG in DCIM/Camera. */
    public void takePhoto(final Activity activity) {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
                Toast.makeText(activity, "照片已保存：" + file.getPath(), Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Toast.makeText(activity, "照片保存失败", Toast.LENGTH_SHORT).show();
            }
            cam.startPreview();
        });
    }

    /** Focuses on the touched point; rotation is the preview's display rotation in degrees. */
    public void focusOnTouch(int rotation, MotionEvent event) {
        if (camera == null || event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        // View coordinates to the sensor's -1000..1000 space, turned back by the display rotation
        float x = event.getX() * 2000 / Math.max(1, getWidth()) - 1000;
        float y = event.getY() * 2000 / Math.max(1, getHeight()) - 1000;
        for (int r = 0; r < rotation; r += 90) {
            float t = x;
            x = y;
            y = -t;
        }
        int left = (int) Math.max(-1000, Math.min(800, x - 100));
        int top = (int) Math.max(-1000, Math.min(800, y - 100));
        try {
            Camera.Parameters params = camera.getParameters();
            if (params.getMaxNumFocusAreas() > 0) {
                params.setFocusAreas(Collections.singletonList(new Camera.Area(new Rect(left, top, left + 200, top + 200), 1000)));
                camera.setParameters(params);
            }
            camera.cancelAutoFocus();
            camera.autoFocus((success, cam) -> { });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
