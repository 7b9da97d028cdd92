package com.valsavia.camerascaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ui.DoubleAgreementActivity;
import android.app.ui.VersionLimitUI;
import android.app.ui.WebHtmlUI;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.normedex.crash.utils.CrashApp;
import com.normedex.crash.utils.CustomOnCrash;
import com.normedex.crash.utils.DefaultCrashUI;
import com.normedex.sdk.ui.MyTabRun;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.camerascaner.view.activity.MainActivity;
import com.valsavia.camerascaner.view.activity.WelcomeActivity;
import com.valsavia.stub.server.StubServer;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start chain: agreement, permission dialog, main screen, online config and the version-limit gate. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void setUp() {
        StubServer.start();
        handler = Thread.getDefaultUncaughtExceptionHandler();
        Spu.instance = null;
        AdSwitchUtils.instance = null;
        for (AdSwitchUtils.Vs v : AdSwitchUtils.Vs.values()) v.value = null;
    }

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // a fetch still under way would write its config into the next test's app
        Field executor = CrashApp.class.getDeclaredField("EXECUTOR");
        executor.setAccessible(true);
        ThreadPoolExecutor background = (ThreadPoolExecutor) executor.get(null);
        int i = 0;
        do Thread.sleep(100); while (background.getActiveCount() > 0 && ++i < 300);
    }

    @Test
    public void firstRunAgreesThroughPermissionDialogIntoMain() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(DoubleAgreementActivity.class.getName(), request.intent.getComponent().getClassName());

        Activity agreement = Robolectric.buildActivity(DoubleAgreementActivity.class, request.intent).setup().get();
        TextView link = agreement.findViewById(R.id.tv_link);
        ClickableSpan[] docs = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        docs[1].onClick(link);
        assertEquals(WebHtmlUI.class.getName(), shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
        agreement.findViewById(R.id.btn_agree).performClick();
        assertFalse(agreement.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请勾选"));
        agreement.findViewById(R.id.ll_confirm_tip).performClick();
        agreement.findViewById(R.id.btn_agree).performClick();
        assertTrue(agreement.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());

        shadowOf(welcome).receiveResult(request.intent, Activity.RESULT_OK, null);
        AlertDialog permissions = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(permissions.isShowing());
        permissions.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertMainOpened(welcome);
    }

    @Test
    public void refusingTheAgreementLeavesTheApp() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent request = shadowOf(welcome).getNextStartedActivity();
        Activity agreement = Robolectric.buildActivity(DoubleAgreementActivity.class, request).setup().get();
        agreement.findViewById(R.id.btn_exit).performClick();
        assertTrue(agreement.isFinishing());
        shadowOf(welcome).receiveResult(request, shadowOf(agreement).getResultCode(), null);
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void secondStartGoesStraightToMain() {
        Spu.saveString(RuntimeEnvironment.getApplication(), Spu.VSpu.agreement.name(), "suc");
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(shadowOf(welcome).getNextStartedActivityForResult());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertMainOpened(welcome);
    }

    @Test
    public void onlineConfigFromServerReachesSwitches() throws Exception {
        String firm = null;
        for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(StubServer.resource("online_config.json")).getAsJsonArray()) {
            if ("app_firm".equals(e.getAsJsonObject().get("config_key").getAsString())) firm = e.getAsJsonObject().get("config_value").getAsString();
        }
        startAccepted();
        awaitValue(AdSwitchUtils.Vs.app_firm, firm);
    }

    @Test
    public void closingASwitchLeavesTheSwitchWhoseNameItEnds() throws Exception {
        StubServer.route("/mta/online_config", ex -> StubServer.reply(ex, 200,
                "[{\"config_key\":\"V_official\",\"config_value\":\"official@@ecp_close,xsp_close##\"},"
                        + "{\"config_key\":\"app_firm\",\"config_value\":\"firm\"}]"));
        try {
            startAccepted();
            awaitValue(AdSwitchUtils.Vs.app_firm, "firm");
            assertFalse(AdSwitchUtils.Sws.ECp.flag || AdSwitchUtils.Sws.Xsp.flag);
            assertTrue(AdSwitchUtils.Sws.Cp.flag && AdSwitchUtils.Sws.Sp.flag);
        } finally {
            StubServer.registerRoutes();
        }
    }

    @Test
    public void versionLimitFromConfigOpensVersionLimitUI() throws Exception {
        StubServer.route("/mta/online_config", ex -> StubServer.reply(ex, 200,
                "[{\"config_key\":\"version_limit\",\"config_value\":\"2\"}]"));
        try {
            startAccepted();
            awaitValue(AdSwitchUtils.Vs.version_limit, "2");
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the start may have opened main already
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(VersionLimitUI.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(main.isFinishing());
            Activity limit = Robolectric.buildActivity(VersionLimitUI.class).setup().get();
            assertNull(shadowOf(limit).getNextStartedActivity());
            limit.findViewById(R.id.btn_version_limit_close_app).performClick();
            assertTrue(limit.isFinishing());
        } finally {
            StubServer.registerRoutes();
        }
    }

    @Test
    public void crashScreenOffersRestartAndDetails() {
        CustomOnCrash.install(RuntimeEnvironment.getApplication());
        assertEquals(DefaultCrashUI.class, CustomActivityOnCrash.getErrorActivityClass());
        String extra = "cat.ereza.customactivityoncrash.EXTRA_";
        Intent crash = new Intent(RuntimeEnvironment.getApplication(), DefaultCrashUI.class)
                .putExtra(extra + "STACK_TRACE", "java.lang.IllegalStateException: boom")
                .putExtra(extra + "RESTART_ACTIVITY_CLASS", WelcomeActivity.class)
                .putExtra(extra + "SHOW_ERROR_DETAILS", true)
                .putExtra(extra + "IMAGE_DRAWABLE_ID", R.drawable.xmta_nc_oncrash_error_image);
        Activity ui = Robolectric.buildActivity(DefaultCrashUI.class, crash).setup().get();
        assertEquals("重新启动", ((TextView) ui.findViewById(R.id.nc_crash_restart_button)).getText().toString());
        ui.findViewById(R.id.nc_crash_more_info_button).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("boom"));
        assertNull(shadowOf(ui).getNextStartedActivity());
    }

    @Test
    public void eachTabOpensItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        String[] titles = {"首页", "隐私", "加密", "我的"};
        for (int i = titles.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(main.fragments[i].isVisible());
            assertEquals(titles[i], main.getTitle().toString());
        }
    }

    private static void startAccepted() {
        Spu.saveString(RuntimeEnvironment.getApplication(), Spu.VSpu.agreement.name(), "suc");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
    }

    private static void awaitValue(AdSwitchUtils.Vs key, String expected) throws InterruptedException {
        MyTabRun.awaitOnlineConfig();
        for (int i = 0; i < 100 && !expected.equals(key.value); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertEquals(expected, key.value);
    }

    private static void assertMainOpened(Activity welcome) {
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
