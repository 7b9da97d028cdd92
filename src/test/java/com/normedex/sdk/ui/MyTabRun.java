package com.normedex.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsavia.mta.util.XmbOnlineConfigAgent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test helper of the My-tab tests: runs the main looper until async work is done, finds views by text. */
public class MyTabRun {

    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Waits, the main looper left alone, until the start's fetch of the online config is stored: the start reads
     * the config 1 s (looper time) after asking for it, so a slow fetch must land first.
     */
    public static void awaitOnlineConfig() throws InterruptedException {
        String appKey = XmbOnlineConfigAgent.getAppKey();
        for (int i = 0; i < 300 && XmbOnlineConfigAgent.getLastUpdateTime(appKey, XmbOnlineConfigAgent.LAST_UPDATE_KEY) == 0; i++) {
            Thread.sleep(100);
        }
    }

    /** The activity the app started last, created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started: " + next);
        }
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Clicks a view of the activity (ButterKnife's click guard is reset by the looper). */
    public static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static <T extends View> T byType(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = byType(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(Dialog dialog, String text) {
        byText(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
