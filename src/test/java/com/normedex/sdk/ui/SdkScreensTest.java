package com.normedex.sdk.ui;

import android.app.Activity;
import android.app.ui.AgreementUI;
import android.app.ui.LaunchUI;
import android.widget.TextView;

import com.valsavia.dtxiaoting.AppUtils;
import com.yjwl.ftpds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK's own launch and agreement screens, which this app does not start. */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {

    @Test
    public void launchScreenShowsVersion() {
        LaunchUI launch = Robolectric.buildActivity(LaunchUI.class).setup().get();
        assertEquals("V1.0", ((TextView) launch.findViewById(R.id.tvVersionInfo)).getText().toString());
    }

    @Test
    public void agreementScreenShowsPolicyAndAgrees() {
        AgreementUI ui = Robolectric.buildActivity(AgreementUI.class).setup().get();
        assertTrue(shadowOf(ui.wv).getLastLoadDataWithBaseURL().data.contains("防偷拍检测 隐私政策"));
        MyTabRun.byText(ui.getWindow().getDecorView(), "同意").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
        assertTrue(ui.isFinishing());
        assertTrue(AppUtils.isAgreementAccepted());
    }
}
