package com.valsavia.camerascaner.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valsavia.dtxiaoting.QqFileScanner;
import com.yjwl.ftpds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoImgActivityTest {
    private final File root = Environment.getExternalStorageDirectory();
    private LocalVideoImgActivity activity;

    private File put(String path, long modified) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), path.getBytes());
        file.setLastModified(modified);
        return file;
    }

    private void open(int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalVideoImgActivity.class)
                .putExtra(LocalVideoImgActivity.EXTRA_START_TYPE, type);
        activity = Robolectric.buildActivity(LocalVideoImgActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && activity.loadView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.loadView.getVisibility());
        activity.rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        activity.rv.layout(0, 0, 720, 1280);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.rv.getChildCount(); i++) {
            TextView name = activity.rv.getChildAt(i).findViewById(R.id.n5);
            names.add(name == null ? null : name.getText().toString());
        }
        return names;
    }

    private void tap(int row, int id) {
        activity.rv.getChildAt(row).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clearAll() {
        activity.btn_delete_all.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the button with this text in the latest dialog. */
    private static boolean press(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void confirm(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(press(dialog.getWindow().getDecorView(), text));
    }

    @Test
    public void weChatImagesListsOnlyItsFilesNewestFirst() throws Exception {
        put("Pictures/WeiXin/mmexport1.jpg", 1000000L);
        put("Pictures/WeiXin/mmexport3.PNG", 3000000L);
        put("Pictures/WeiXin/mmexport2.mp4", 2000000L);
        put("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/q.jpg", 4000000L);
        open(31);
        assertEquals(Arrays.asList("mmexport3.PNG", "mmexport1.jpg"), names());
    }

    @Test
    public void emptyCategoryShowsEmptyView() throws Exception {
        put("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/q.jpg", 4000000L);
        open(94);
        assertEquals(1, activity.rv.getChildCount());
        assertEquals("暂无文件", ((TextView) activity.rv.getChildAt(0)).getText().toString());
    }

    @Test
    public void qqChatRecordsListChatrawOnce() throws Exception {
        put("Android/data/com.tencent.mobileqq/Tencent/MobileQQ/chatpic/chatraw/r.jpg", 1000000L);
        assertEquals(1, QqFileScanner.getInstance().getFilesByType("聊天记录").size());
    }

    @Test
    public void openExportAndDeleteAFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = put("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/report.pdf", 1000000L);
        open(94);

        tap(0, R.id.gc);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("application/pdf", view.getType());

        tap(0, R.id.g1);
        File[] exported = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, exported.length);
        assertTrue(exported[0].getName().startsWith("导出_") && exported[0].getName().endsWith(".pdf"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(exported[0].toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(exported[0].getAbsolutePath()));

        tap(0, R.id.g0);
        confirm("删除");
        assertFalse(file.exists());
        assertEquals(0, activity.adapter.getData().size());
    }

    @Test
    public void clearAllDeletesEveryListedFile() throws Exception {
        File a = put("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/a.zip", 1000000L);
        File b = put("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/b.bin", 2000000L);
        File doc = put("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/c.doc", 3000000L);
        open(95);
        clearAll();
        confirm("清除");
        assertFalse(a.exists() || b.exists());
        assertTrue(doc.exists());
        clearAll();
        assertEquals("已经清空", ShadowToast.getTextOfLatestToast());
    }
}
