package com.evtatro.sdk.payment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.valsavia.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drives the account screens; the server stand-in answers on its own threads. */
final class PayTests {

    static void startServer() {
        StubServer.start();
    }

    /**
     * The user's first order in the order store of the server stand-in that answered: the one StubServerListener
     * starts outside Robolectric's sandbox or one started inside it. Changes to it must hold the returned lock.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> order(String userId, Object[] lock) throws Exception {
        for (ClassLoader cl : new ClassLoader[]{PayTests.class.getClassLoader(), ClassLoader.getSystemClassLoader()}) {
            Class<?> routes = Class.forName("com.valsavia.stub.server.PayRoutes", true, cl);
            synchronized (routes) {
                for (Map<String, Object> o : (List<Map<String, Object>>) routes.getField("ORDERS").get(null)) {
                    if (o.get("user_id").equals(userId)) {
                        lock[0] = routes;
                        return o;
                    }
                }
            }
        }
        return null;
    }

    /** Runs the main looper until cond holds. */
    static void await(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; dialog: " + dialogText());
            Thread.sleep(20);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder();
        if (d != null && d.isShowing()) texts(d.getWindow().getDecorView(), sb, null);
        return sb.toString();
    }

    /** Clicks the button of the latest dialog that reads label. */
    static void clickDialog(String label) {
        StringBuilder sb = new StringBuilder();
        View[] hit = new View[1];
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb, new Object[]{label, hit});
        hit[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void texts(View v, StringBuilder sb, Object[] find) {
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText());
            sb.append(t).append('|');
            if (find != null && t.equals(find[0])) ((View[]) find[1])[0] = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb, find);
        }
    }

    static void register(String name, String psk) throws Exception {
        UserRegisterActivity a = Robolectric.setupActivity(UserRegisterActivity.class);
        type(a, R.id.et_username, name);
        type(a, R.id.tv_psk, psk);
        type(a, R.id.tv_psk2, psk);
        click(a, R.id.ll_register_sign);
        click(a, R.id.btn_register);
        await(() -> dialogText().contains("注册成功"));
    }

    /** Fills and sends the sign-in form; the answer is awaited by the caller. */
    static UserLoginActivity signIn(String name, String psk) {
        UserLoginActivity a = Robolectric.setupActivity(UserLoginActivity.class);
        type(a, R.id.et_username, name);
        type(a, R.id.et_psk, psk);
        click(a, R.id.ll_login_sign);
        click(a, R.id.btn_login);
        return a;
    }

    static void registerAndSignIn(String name, String psk) throws Exception {
        register(name, psk);
        signIn(name, psk);
        await(UserLoginDb::isLogin);
        assertTrue(UserLoginDb.isLoginSuccess());
    }
}
