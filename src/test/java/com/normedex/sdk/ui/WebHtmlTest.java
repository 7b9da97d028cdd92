package com.normedex.sdk.ui;

import android.app.Activity;
import android.app.ui.AboutUI;
import android.app.ui.WebHtmlActivity;
import android.app.ui.WebHtmlUI;
import android.view.View;

import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.stub.server.StubServer;
import com.yjwl.ftpds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The documents of the My tab. */
@RunWith(RobolectricTestRunner.class)
public class WebHtmlTest {

    private Activity about() {
        return Robolectric.buildActivity(AboutUI.class).setup().get();
    }

    private static String shown(WebHtmlUI page) {
        return shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void assetDocumentsOpenWithPlaceholdersReplaced() {
        Activity about = about();
        MyTabRun.tap(about, R.id.fh);
        WebHtmlUI privacy = MyTabRun.startNext(WebHtmlUI.class);
        assertEquals("隐私政策", privacy.getTitle().toString());
        assertTrue(shown(privacy).contains("防偷拍检测 隐私政策"));
        assertFalse(shown(privacy).contains("[app_"));

        MyTabRun.tap(about, R.id.f3);
        WebHtmlUI agreement = MyTabRun.startNext(WebHtmlUI.class);
        assertTrue(shown(agreement).contains("防偷拍检测 用户协议"));
        assertTrue(shown(agreement).contains("support@example.com"));
    }

    @Test
    public void remoteListsAndGuideUseConfiguredAddresses() throws Exception {
        String base = "http://127.0.0.1:" + StubServer.start();
        StubServer.route("/doc/users.html", ex -> StubServer.reply(ex, 200, "[app_name] 用户名单"));
        Activity about = about();
        assertEquals(View.GONE, about.findViewById(R.id.f8).getVisibility());

        CacheHelper.saveToAllCaches("AppConfigVO", "{\"user_list_url\":\"" + base + "/doc/users.html\",\"guider_url\":\"" + base + "/guide\"}");
        about = about();
        MyTabRun.tap(about, R.id.fc);
        final WebHtmlActivity users = MyTabRun.startNext(WebHtmlActivity.class);
        MyTabRun.until(() -> shadowOf(users.webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("防偷拍检测 用户名单", shadowOf(users.webView).getLastLoadDataWithBaseURL().data);

        assertEquals(View.VISIBLE, about.findViewById(R.id.f8).getVisibility());
        MyTabRun.tap(about, R.id.f8);
        assertEquals(base + "/guide", shadowOf(MyTabRun.startNext(WebHtmlUI.class).webView).getLastLoadedUrl());
    }

    @Test
    public void remotePageIsReadInTheGivenCharset() throws Exception {
        String base = "http://127.0.0.1:" + StubServer.start();
        final byte[] page = "[app_name] 用户名单".getBytes("GBK");
        StubServer.route("/doc/gbk.html", ex -> {
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        WebHtmlActivity.startWithCharset(about(), true, "用户名单", base + "/doc/gbk.html", "GBK");
        final WebHtmlActivity users = MyTabRun.startNext(WebHtmlActivity.class);
        MyTabRun.until(() -> shadowOf(users.webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("防偷拍检测 用户名单", shadowOf(users.webView).getLastLoadDataWithBaseURL().data);
    }
}
