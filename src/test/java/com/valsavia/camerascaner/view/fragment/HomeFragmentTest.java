package com.valsavia.camerascaner.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.squareup.picasso.PicassoProvider;
import com.valsavia.camerascaner.device.LanDeviceInfo;
import com.valsavia.camerascaner.view.activity.CameraActivity;
import com.valsavia.camerascaner.view.activity.DeviceScanActivity;
import com.valsavia.camerascaner.view.activity.ImageListActivity;
import com.valsavia.camerascaner.view.activity.ImageViewerActivity;
import com.valsavia.camerascaner.view.activity.ScanManualActivity;
import com.valsavia.camerascaner.view.activity.TextListActivity;
import com.valsavia.camerascaner.widget.cameraview.FocusCirceView;
import com.valsavia.mta.util.Urls;
import com.valsavia.stub.server.StubServer;
import com.yjwl.ftpds.R;
import com.yjwl.ftpds.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each Home-tab job, started from HomeFragment as the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        }
    }

    private Application app;

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    private HomeFragment home() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        return (HomeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Test code only: the user holds a paid VIP order. */
    private static void paid() {
        OrderBeanV2.saveOrderBeans("[{\"id\":\"1\",\"title\":\"VIP\",\"dead_time\":\"2099-01-01 00:00:00\"}]");
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The first TextView with this text, or the first EditText when text is null. */
    private static View byText(View v, String text) {
        if (v instanceof TextView && (text == null ? v instanceof EditText : text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void clickInDialog(Dialog dialog, String text) {
        byText(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    @Test
    public void scanFindsCameraOnLoopbackBehindVipGate() throws Exception {
        StartApp.loopbackWifi(app);
        paid();
        InetAddress address = InetAddress.getByName("127.0.0.5");
        int port = LanDeviceInfo.sCameraPorts[0];
        ServerSocket camera;
        try {
            camera = new ServerSocket(port, 5, address);
        } catch (BindException privileged) {
            camera = new ServerSocket(0, 5, address);
            LanDeviceInfo.sCameraPorts[0] = camera.getLocalPort();
        }
        try {
            HomeFragment home = home();
            home.mBtnStart.performClick();
            assertEquals(app.getString(R.string.cw), home.mBtnStart.getText().toString());
            long end = System.currentTimeMillis() + 30000;
            while (!(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                idle();
            }
            Dialog risk = ShadowDialog.getLatestDialog();
            assertTrue("scan ended by itself", risk instanceof SweetAlertDialog);
            assertEquals(app.getString(R.string.cu), home.mBtnStart.getText().toString());
            clickInDialog(risk, "分析排查");
            Intent intent = nextStarted();
            assertEquals(DeviceScanActivity.class.getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            ArrayList<LanDeviceInfo> devices = (ArrayList<LanDeviceInfo>) intent.getSerializableExtra("devices");
            LanDeviceInfo found = null;
            for (LanDeviceInfo d : devices) {
                assertTrue(d.getDeviceIP().startsWith("127.0.0."));
                if (d.getDeviceIP().equals("127.0.0.5")) found = d;
            }
            assertNotNull(found);
            assertTrue(found.isHasCameraPort());

            DeviceScanActivity list = Robolectric.buildActivity(DeviceScanActivity.class, intent).setup().get();
            RecyclerView rv = list.findViewById(R.id.d1);
            assertEquals(devices.size(), rv.getAdapter().getItemCount());
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 2000);
            View row = rv.getChildAt(devices.indexOf(found));
            assertEquals("可疑设备", ((TextView) row.findViewById(R.id.n2)).getText().toString());
            row.performClick();
            idle();
            assertTrue(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).contains("127.0.0.5"));
        } finally {
            camera.close();
            LanDeviceInfo.sCameraPorts[0] = port;
        }
    }

    @Test
    public void scanWithoutWifiOffersWifiSettings() {
        HomeFragment home = home();
        home.mBtnStart.performClick();
        idle();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());
        assertEquals(app.getString(R.string.cu), home.mBtnStart.getText().toString());
    }

    @Test
    public void danmuTapRefusesEmptyTextAndSendsText() throws Exception {
        HomeFragment home = home();
        Thread.sleep(300);
        idle();
        View danmu = home.danmuView;
        assertTrue(danmu.getWidth() > 0);
        float x = danmu.getWidth() - 2, y = 5;
        long t = SystemClock.uptimeMillis();
        danmu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        danmu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("请输入弹幕内容!", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        ((EditText) byText(input.getWindow().getDecorView(), null)).setText("有摄像头");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(input.isShowing());
        String kept = "";
        for (int i = 0; i < 50 && !kept.contains("【弹幕-审核中】有摄像头"); i++) {
            Thread.sleep(100);
            try (InputStream in = new URL(Urls.URL_TEST + "/feedback/list?type=danmu").openStream()) {
                kept = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        }
        assertTrue(kept, kept.contains("【弹幕-审核中】有摄像头"));
    }

    @Test
    public void danmuStopsWhenHomeIsDestroyed() throws Exception {
        HomeFragment home = home();
        home.getFragmentManager().beginTransaction().remove(home).commitNow();
        home.danmuThread.join(3000);
        assertFalse(home.danmuThread.isAlive());
    }

    @Test
    public void cameraCheckIsBehindVipGateThenTipThenPhoto() throws Exception {
        HomeFragment home = home();
        home.mBtnDepthStart.performClick();
        idle();
        assertNull("unpaid user is not let in", nextStarted());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);

        paid();
        home.mBtnDepthStart.performClick();
        idle();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(byText(tip.getWindow().getDecorView(), app.getString(R.string.cs)));
        tip.dismiss();

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        home.mBtnDepthStart.performClick();
        idle();
        Intent intent = nextStarted();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        for (SurfaceHolder.Callback cb : shadowOf(activity.cameraView).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(activity.cameraView.getHolder());
        }
        assertTrue(shadowOf(activity.cameraView.camera).isPreviewing());

        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        assertTrue(shadowOf(activity.cameraView.camera).hasRequestedAutoFocus());
        assertTrue(activity.mContainer.getChildAt(0) instanceof FocusCirceView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("focus ring goes after its animation", -1, activity.mContainer.indexOfChild(activity.focusView));

        activity.findViewById(R.id.bz).performClick();
        File[] photos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().endsWith(".jpg"));
        idle();
        activity.findViewById(R.id.bl).performClick();
        idle(); // ButterKnife's debounce re-enables clicks on the next main-loop turn
        assertTrue(activity.isFinishing());
    }

    @Test
    public void magneticCheckShowsStrengthAndHelp() {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        assertEquals(View.GONE, home().mBtnStartMid.getVisibility());
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sm).addSensor(magnetometer);
        paid();
        HomeFragment home = home();
        assertEquals(View.VISIBLE, home.mBtnStartMid.getVisibility());
        home.mBtnStartMid.performClick();
        idle();
        Intent intent = nextStarted();
        assertEquals(ScanManualActivity.class.getName(), intent.getComponent().getClassName());
        ScanManualActivity scan = Robolectric.buildActivity(ScanManualActivity.class, intent).setup().get();
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{60, 80, 0}).build());
        assertEquals("检测到较强信号,请留意周围可疑物件！", scan.mTvState.getText().toString());
        assertTrue(scan.mSignalStrength.getText().toString().endsWith("μT"));
        assertTrue(shadowOf((android.os.Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        scan.findViewById(R.id.n9).performClick();
        idle();
        intent = nextStarted();
        assertEquals(TextListActivity.class.getName(), intent.getComponent().getClassName());
        TextListActivity faq = Robolectric.buildActivity(TextListActivity.class, intent).setup().get();
        faq.rv.measure(0, 0);
        faq.rv.layout(0, 0, 480, 2000);
        assertEquals(4, faq.rv.getAdapter().getItemCount());
        View first = faq.rv.getChildAt(0);
        first.findViewById(R.id.fv).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.n0).getVisibility());
    }

    @Test
    public void exampleGalleryOpensAPhoto() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class); // a device creates it from the manifest
        home().getView().findViewById(R.id.n_).performClick();
        idle();
        Intent intent = nextStarted();
        assertEquals(ImageListActivity.class.getName(), intent.getComponent().getClassName());
        ImageListActivity list = Robolectric.buildActivity(ImageListActivity.class, intent).setup().get();
        assertEquals(34, list.rv.getAdapter().getItemCount());
        app.getAssets().open("img_show/img_show_34.jpg").close();
        list.rv.measure(0, 0);
        list.rv.layout(0, 0, 480, 2000);
        list.rv.getChildAt(0).performClick();
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("file:///android_asset/img_show/img_show_1.jpg", viewer.getStringExtra("path"));
        Activity photo = Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get();
        ((ViewGroup) photo.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(photo.isFinishing());
    }
}
