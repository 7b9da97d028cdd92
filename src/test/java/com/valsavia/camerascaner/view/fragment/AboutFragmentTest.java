package com.valsavia.camerascaner.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ui.AboutUI;
import android.app.ui.FeedbackUIV2;
import android.app.ui.WebHtmlActivity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.ui.MyTabRun;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.patch.oldmanmodel.OldManModeActivity;
import com.valsavia.camerascaner.view.activity.WelcomeActivity;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.VipUtils;
import com.yjwl.ftpds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rows of the My tab, in the about page that hosts it. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private Activity about;

    @Before
    public void open() {
        AdSwitchUtils.Vs.configValue();
        about = Robolectric.buildActivity(AboutUI.class).setup().get();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void versionAndDeviceInfo() {
        TextView version = about.findViewById(R.id.ol);
        assertEquals("1.0", version.getText().toString());
        version.performLongClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void copiesContactsAndMachineCode() {
        MyTabRun.tap(about, R.id.f_);
        assertEquals("123456789", clip());
        assertEquals("客服QQ号复制成功，请前往QQ加好友咨询", ShadowToast.getTextOfLatestToast());
        MyTabRun.tap(about, R.id.fa);
        assertEquals("examplewx000", clip());

        MyTabRun.tap(about, R.id.f5);
        Dialog code = ShadowDialog.getLatestDialog();
        MyTabRun.click(code, "复制");
        assertEquals(CacheHelper.buildDeviceInfo(), clip());
        assertEquals("机器码已经复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenTheirScreens() {
        MyTabRun.tap(about, R.id.f9);
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());

        MyTabRun.tap(about, R.id.f4);
        assertEquals(OldManModeActivity.class.getName(), next().getComponent().getClassName());
        MyTabRun.tap(about, R.id.f7);
        Intent feedback = next();
        assertEquals(FeedbackUIV2.class.getName(), feedback.getComponent().getClassName());
        assertEquals("意见反馈", feedback.getStringExtra("title"));

        BaseUtils.showAboutInfo(about);
        assertEquals(AboutUI.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void listRowsOpenTheServersPagesBeforeAnyVipVisit() throws Exception {
        Spu.saveString(RuntimeEnvironment.getApplication(), Spu.VSpu.agreement.name(), "suc");
        Robolectric.buildActivity(WelcomeActivity.class).setup(); // a first start fetches the online config
        MyTabRun.until(() -> AdSwitchUtils.getInstance(about).getConfig("vip_config") != null);
        String base = System.getProperty("xmb.url");
        MyTabRun.tap(about, R.id.fc);
        Intent users = next();
        assertEquals(WebHtmlActivity.class.getName(), users.getComponent().getClassName());
        assertEquals(base + "/doc/user_list.html", users.getStringExtra("mUrl"));
        MyTabRun.tap(about, R.id.fd);
        assertEquals(base + "/doc/third_list.html", next().getStringExtra("mUrl"));
    }

    @Test
    public void vipLongPressOnlyTurnsPayWallOn() {
        for (int i = 0; i < 3; i++) {
            about.findViewById(R.id.fg).performLongClick();
        }
        assertEquals("VIP~", ShadowToast.getTextOfLatestToast());
        assertTrue(VipUtils.isVip());
        VipUtils.setVip(about, Boolean.FALSE); // the switch is static: leave it as found
    }
}
