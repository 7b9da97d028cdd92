package com.normedex.sdk.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ui.FeedbackUI;
import android.app.ui.FeedbackUIV2;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.normedex.sdk.ui.vo.FeedBackBean;
import com.valsavia.stub.server.FeedbackRoutes;
import com.valsavia.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUIV2Test {

    private FeedbackUIV2 ui;

    @Before
    public void open() throws Exception {
        StubServer.start();
        ui = Robolectric.buildActivity(FeedbackUIV2.class).setup().get();
        MyTabRun.until(() -> !ui.adapter.getData().isEmpty());
    }

    private boolean has(String content, String type) {
        for (FeedBackBean b : ui.adapter.getData()) {
            if (content.equals(b.getContent()) && type.equals(b.getType()) && b.getID() > 0) return true;
        }
        return false;
    }

    @Test
    public void sentMessageComesBackFromServer() throws Exception {
        ui.sendButton.performClick();
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());

        ui.contentEdit.setText("扫描不到摄像头");
        ui.sendButton.performClick();
        // no contact yet: it asks for one first, and sends nothing
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        MyTabRun.byType(ask.getWindow().getDecorView(), EditText.class).setText("qq 12345");
        MyTabRun.click(ask, "确认保存");
        ui.sendButton.performClick();
        assertEquals("", ui.contentEdit.getText().toString());

        // the send and the refresh reach the server in either order: refresh until the message is listed
        MyTabRun.until(() -> {
            ui.refreshLayout.autoRefresh();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            return has("扫描不到摄像头", "user");
        });
    }

    @Test
    public void developerReplyShownAndCopied() throws Exception {
        FeedbackRoutes.reply("请打开WiFi后重试");
        ui.refreshLayout.autoRefresh();
        MyTabRun.until(() -> has("请打开WiFi后重试", FeedbackUI.SenderType.developer.name()));

        ui.recyclerView.measure(0, 0);
        ui.recyclerView.layout(0, 0, 1080, 5000);
        MyTabRun.byText(ui.recyclerView, "请打开WiFi后重试").performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MyTabRun.click(dialog, "确定");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("请打开WiFi后重试", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(!dialog.isShowing());
    }

    /** Long-press on a picture in a developer's web reply, then "确定保存". */
    private String saveImage(String url) throws Exception {
        ui.recyclerView.measure(0, 0);
        ui.recyclerView.layout(0, 0, 1080, 5000);
        for (int i = 0; i < ui.recyclerView.getChildCount(); i++) {
            WebView web = ui.recyclerView.getChildAt(i).findViewById(com.android.OpenMtaSDK.R.id.agent_webview);
            if (web.getVisibility() != View.VISIBLE) continue;
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
            shadowOf(web).getOnLongClickListener().onLongClick(web); // the web engine's long press
            MyTabRun.click(ShadowDialog.getLatestDialog(), "确定保存");
            Dialog progress = ShadowDialog.getLatestDialog();
            MyTabRun.until(() -> !progress.isShowing());
            return ShadowToast.getTextOfLatestToast();
        }
        throw new AssertionError("no web reply");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as on a phone
    public void imageFromWebReplySavedToCameraFolder() throws Exception {
        FeedbackRoutes.reply("[web_news]<img src=\"a.png\">");
        ui.refreshLayout.autoRefresh();
        MyTabRun.until(() -> has("[web_news]<img src=\"a.png\">", FeedbackUI.SenderType.developer.name()));
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertEquals("图片保存成功！", saveImage(new File("src/main/res/mipmap-xxhdpi/i.png").toURI().toString()));
        assertEquals(1, camera.list().length);

        // the server sends no picture: nothing to save
        assertEquals("图片保存失败！", saveImage(System.getProperty("xmb.url") + "/feedback/list"));
        // the folder cannot be written
        for (File f : camera.listFiles()) f.delete();
        camera.delete();
        camera.createNewFile();
        assertEquals("图片保存失败！", saveImage(new File("src/main/res/mipmap-xxhdpi/i.png").toURI().toString()));
    }
}
