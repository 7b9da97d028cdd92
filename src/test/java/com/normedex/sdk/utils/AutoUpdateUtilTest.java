package com.normedex.sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ui.AboutUI;
import android.content.Intent;
import android.os.Environment;

import com.normedex.sdk.ui.MyTabRun;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.util.XMBApi;
import com.valsavia.mta.util.XmbOnlineConfigAgent;
import com.valsavia.stub.server.FeedbackRoutes;
import com.valsavia.stub.server.StubServer;
import com.yjwl.ftpds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoUpdateUtilTest {

    private AlertDialog clickUpdateRow() {
        Activity about = Robolectric.buildActivity(AboutUI.class).setup().get();
        MyTabRun.tap(about, R.id.ff);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        StubServer.start();
        XMBApi.updateOnlineConfig(null, XmbOnlineConfigAgent.getAppKey());
        AdSwitchUtils.Vs.configValue();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        AlertDialog dialog = clickUpdateRow();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        final Intent[] install = new Intent[1];
        MyTabRun.until(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        assertEquals(Environment.getExternalStorageDirectory(), apk.getParentFile());
        assertArrayEquals(FeedbackRoutes.APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void errorStatusFailsTheDownloadWithoutInstalling() throws Exception {
        String base = "http://127.0.0.1:" + StubServer.start();
        StubServer.route("/gone.apk", ex -> StubServer.reply(ex, 404, "not found"));
        AdSwitchUtils.Vs.update_config.value = "{\"versionCode\":2,\"apkUrl\":\"" + base + "/gone.apk\"}";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        clickUpdateRow().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MyTabRun.until(() -> "下载失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sameVersionSaysLatest() {
        AdSwitchUtils.Vs.update_config.value = "{\"versionCode\":1,\"apkUrl\":\"http://127.0.0.1/a.apk\"}";
        assertEquals("当前已经是最新版本", shadowOf(clickUpdateRow()).getMessage().toString());
    }
}
