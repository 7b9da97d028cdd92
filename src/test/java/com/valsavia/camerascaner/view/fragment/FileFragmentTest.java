package com.valsavia.camerascaner.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.valsavia.camerascaner.view.activity.LocalVideoImgActivity;
import com.valsavia.dtxiaoting.PermissionHelper;
import com.yjwl.ftpds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileFragmentTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;
    private FileFragment fragment;

    private void start() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new FileFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles after the click: ButterKnife ignores clicks until its posted re-enable has run. */
    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsFreeAndTotalSpace() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
        start();
        assertEquals("可用：1.0MB", ((TextView) fragment.getView().findViewById(R.id.oh)).getText().toString());
        assertEquals("总共：4.1MB", fragment.mTvTotal.getText().toString());
        assertEquals(25, fragment.mProgress.getProgress());
    }

    @Test
    public void grantedCategoryOpensItsList() {
        shadowOf(app).grantPermissions(STORAGE);
        start();
        click(R.id.hw);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LocalVideoImgActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(92, intent.getIntExtra(LocalVideoImgActivity.EXTRA_START_TYPE, 0));
        assertEquals("QQ视频", intent.getStringExtra(LocalVideoImgActivity.EXTRA_TITLE));
    }

    @Test
    public void refusalOpensNothingAndIsRemembered() {
        start();
        click(R.id.ib);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
        // the code's refusal path caches "denied for good" (what hasAnyGranted reads)
        assertTrue(PermissionHelper.hasAnyGranted(STORAGE));
    }
}
