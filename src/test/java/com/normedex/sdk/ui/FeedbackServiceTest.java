package com.normedex.sdk.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ui.FeedbackService;
import android.app.ui.FeedbackUIV2;
import android.content.Context;
import android.content.Intent;

import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.camerascaner.view.activity.WelcomeActivity;
import com.valsavia.stub.server.FeedbackRoutes;
import com.valsavia.stub.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackServiceTest {

    @After
    public void stop() {
        FeedbackService.cleanNotification();
        AdSwitchUtils.Sws.Fb_Period.flag = false;
    }

    @Test
    public void startsOnlyWhenSwitchedOn() {
        FeedbackService.addNotification();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void developerReplyRaisesNotificationThatOpensFeedback() throws Exception {
        StubServer.start();
        FeedbackRoutes.reply("新版本已修复该问题");
        Spu.saveString(RuntimeEnvironment.getApplication(), Spu.VSpu.agreement.name(), "suc");
        Robolectric.buildActivity(WelcomeActivity.class).setup(); // the online config turns fb_period_open on
        MyTabRun.awaitOnlineConfig();
        MyTabRun.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // lets the start's delayed steps run
            return AdSwitchUtils.Sws.Fb_Period.flag;
        });
        FeedbackService.addNotification();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(FeedbackService.class, started).create().startCommand(0, 1);

        final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MyTabRun.until(() -> shadowOf(nm).size() > 0);
        Notification n = shadowOf(nm).getNotification(2001);
        assertEquals("新版本已修复该问题", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(FeedbackUIV2.class.getName(), tap.getComponent().getClassName());
    }
}
