package com.valsavia.camerascaner.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.SignatureHasher;
import com.yjwl.ftpds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EncryptFragmentTest {
    private final File root = Environment.getExternalStorageDirectory();
    private final File vault = new File(root, ".vault");
    private EncryptFragment encrypt;

    @Before
    public void files() throws Exception {
        new File(root, "docs").mkdirs();
        new File(root, "other").mkdirs();
        Files.write(new File(root, "docs/a.txt").toPath(), "first".getBytes());
        Files.write(new File(root, "other/a.txt").toPath(), "second".getBytes());
    }

    private void start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        encrypt = new EncryptFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, encrypt).commitNow();
        idle();
    }

    private FileEncryptFragment page(int i) {
        return (FileEncryptFragment) encrypt.fragments.get(i);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a page that shows this name, laid out as on screen. */
    private View row(int page, String name) {
        RecyclerView list = page(page).mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.nl)).getText().toString())) return row;
        }
        return null;
    }

    private void tap(int page, String name) {
        row(page, name).performClick();
        idle();
    }

    private void lock(int page, String name) {
        row(page, name).findViewById(R.id.g_).performClick();
        idle();
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog dialog(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(byText(d.getWindow().getDecorView(), message));
        return d;
    }

    @Test
    public void encryptMovesIntoVaultAndDecryptBringsItBack() throws Exception {
        start(true);
        tap(0, "docs");
        tap(0, "a.txt");
        byText(dialog("确定要加密该文件?").getWindow().getDecorView(), "加密").performClick();
        idle();
        assertEquals("加密成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(root, "docs/a.txt").exists());
        assertNull(row(0, "a.txt"));
        assertNotNull(CacheHelper.getExternalCache().getAsObject(SignatureHasher.hash("a.txt")));

        byText(encrypt.mTabLayout, "已加密").performClick();
        assertEquals(1, encrypt.mViewPager.getCurrentItem());
        assertNotNull(row(1, "a.txt"));

        lock(1, "a.txt");
        assertEquals("解密成功", ShadowToast.getTextOfLatestToast());
        assertEquals("first", new String(Files.readAllBytes(new File(root, "docs/a.txt").toPath())));
        assertEquals("暂无已加密文件", page(1).mEmptyView.getText().toString());
        assertEquals(0, vault.list().length);
    }

    @Test
    public void sameNameInVaultIsRefused() throws Exception {
        start(true);
        tap(0, "docs");
        lock(0, "a.txt");
        page(0).getView().findViewById(R.id.n8).performClick();
        idle();
        tap(0, "other");
        lock(0, "a.txt");
        assertEquals("加密失败", ShadowToast.getTextOfLatestToast());
        assertEquals("second", new String(Files.readAllBytes(new File(root, "other/a.txt").toPath())));
        assertEquals("first", new String(Files.readAllBytes(new File(vault, "a.txt").toPath())));
        assertNotNull(row(0, "a.txt"));
    }

    @Test
    public void browseIntoFolderAndBack() {
        start(true);
        assertNull(row(0, ".vault"));
        tap(0, "docs");
        assertEquals("手机内存/docs", page(0).mTvPath.getText().toString());
        tap(0, "a.txt");
        dialog("确定要加密该文件?").dismiss();
        page(0).getView().findViewById(R.id.n8).performClick();
        idle();
        assertNotNull(row(0, "other"));
        assertEquals(View.GONE, page(0).mLlTop.getVisibility());
    }

    @Test
    public void aviShowsTheVideoIcon() throws Exception {
        Files.write(new File(root, "docs/v.avi").toPath(), "avi".getBytes());
        Files.write(new File(root, "docs/w.mp4").toPath(), "mp4".getBytes());
        start(true);
        tap(0, "docs");
        ImageView avi = row(0, "v.avi").findViewById(R.id.g6);
        ImageView mp4 = row(0, "w.mp4").findViewById(R.id.g6);
        assertSame(mp4.getDrawable(), avi.getDrawable());
    }

    @Test
    public void withoutPermissionShowsGrantButton() {
        start(false);
        assertEquals(View.VISIBLE, page(0).mrlFailView.getVisibility());
        assertEquals(View.GONE, page(0).mllSucView.getVisibility());
        assertNotNull(page(1).getView().findViewById(R.id.bk));
    }
}
