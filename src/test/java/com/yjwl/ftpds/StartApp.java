package com.yjwl.ftpds;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test: runs the app in Robolectric from its launcher, as a phone runs it.
 * mvn -q test -Dtest=StartApp -Dsteps='tap:同意;wait:1000'
 * Steps (separated by ';'): tap:ID-or-text, type:ID-text-or-hint=text, button:text (a dialog's), touch:ID@X,Y (press and
 * release at that pixel of the view), back, wait:MS, restart, grant or deny (answers the last permission request).
 * After each step it prints the top activity, any dialog, the visible texts, input fields' errors, and the toasts and
 * notifications that the app raised, and writes target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Notification> notified = new ArrayList<>();
    private int toasts;
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private Application app;
    private Intent permissionRequest;
    private int permissionCode;
    private Activity permissionAsker;
    private int shot;

    @Test
    public void run() throws Exception {
        try {
            Class.forName("com.valsavia.stub.server.StubServer").getMethod("start").invoke(null);
            System.out.println("server stand-in: " + System.getProperty("xmb.url"));
        } catch (ClassNotFoundException ignored) {
        }
        app = RuntimeEnvironment.getApplication();
        loopbackWifi(app);
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            try {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
            } catch (SecurityException e) {
                System.out.println("(provider " + p.name + " not set up: " + e.getMessage() + ")");
            }
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's storage, with DCIM etc. in it
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        System.out.println("phone storage: " + Environment.getExternalStorageDirectory());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16_000_000, 5_000_000, 5_000_000);
        launch();
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("\n>>> " + step);
            try {
                step(step);
            } catch (RuntimeException e) {
                System.out.println("step failed: " + e);
            }
            report();
        }
    }

    /** The phone's Wi-Fi is on and connected, with an address on this machine (127.0.0.2, gateway 127.0.0.1). */
    public static void loopbackWifi(Context context) throws Exception {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf(info).setMacAddress("02:00:00:00:00:02");
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 127 | (2 << 24);
        dhcp.gateway = 127 | (1 << 24);
        dhcp.netmask = 0x00ffffff;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent, -1);
        report();
    }

    private void start(Intent intent, int requestCode) throws Exception {
        ComponentName cn = intent.getComponent();
        Class<?> cls = cn == null ? null : Class.forName(cn.getClassName());
        if (PERMISSIONS.equals(intent.getAction())) {
            permissionRequest = intent;
            permissionCode = requestCode;
            permissionAsker = top().get();
            System.out.println("(asks for permissions: use the step grant or deny)");
            return;
        }
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            System.out.println("(opens outside the app: " + intent + ")");
            return;
        }
        if (!stack.isEmpty()) top().pause().stop();
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls, intent);
        stack.add(c);
        requestCodes.add(requestCode);
        c.setup();
    }

    /** Creates a started service once and hands it each start, as a phone does. */
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> c = services.get(name);
        if (c == null) {
            c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            services.put(name, c);
        }
        c.withIntent(intent).startCommand(0, 1);
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Lets the app run: the main looper, started activities, finished ones and their results. */
    private void pump(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = true;
            while (changed) {
                changed = false;
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    int code = -1;
                    for (ActivityController<? extends Activity> c : stack) {
                        ShadowActivity.IntentForResult r = shadowOf(c.get()).getNextStartedActivityForResult();
                        if (r != null) code = r.requestCode;
                    }
                    start(next, code);
                    changed = true;
                }
                Intent service = shadowOf(app).getNextStartedService();
                if (service != null) {
                    startService(service);
                    changed = true;
                }
                for (int i = stack.size() - 1; i >= 0; i--) {
                    Activity a = stack.get(i).get();
                    if (a.isFinishing() || a.isDestroyed()) {
                        ActivityController<? extends Activity> c = stack.remove(i);
                        int code = requestCodes.remove(i);
                        ShadowActivity sa = shadowOf(a);
                        if (!a.isDestroyed()) c.pause().stop().destroy();
                        if (i > 0 && i == stack.size()) {
                            Activity below = stack.get(i - 1).get();
                            if (code >= 0) shadowOf(below).receiveResult(
                                    new Intent(app, a.getClass()), sa.getResultCode(), sa.getResultIntent());
                            stack.get(i - 1).restart().resume();
                        }
                        changed = true;
                        break;
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (stack.isEmpty()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private void step(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:") || step.startsWith("button:")) {
            View v = find(arg);
            if (v == null) throw new IllegalStateException("no view " + arg);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (step.startsWith("type:")) {
            View v = find(arg.substring(0, arg.indexOf('=')));
            Editable typed = ((EditText) v).getText();
            typed.replace(0, typed.length(), arg.substring(arg.indexOf('=') + 1)); // as a keyboard edits it
        } else if (step.startsWith("touch:")) {
            View v = find(arg.substring(0, arg.indexOf('@')));
            String[] xy = arg.substring(arg.indexOf('@') + 1).split(",");
            long now = SystemClock.uptimeMillis();
            v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
            v.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
        } else if (step.equals("grant") || step.equals("deny")) {
            String[] names = permissionRequest.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[names.length];
            if (step.equals("grant")) shadowOf(app).grantPermissions(names);
            else java.util.Arrays.fill(results, -1);
            permissionRequest = null;
            permissionAsker.onRequestPermissionsResult(permissionCode, names, results);
        } else if (step.equals("back")) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) d.onBackPressed();
            else top().get().onBackPressed();
        } else if (step.startsWith("wait:")) {
            pump(Long.parseLong(arg));
            return;
        } else if (step.equals("restart")) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
            requestCodes.clear();
            launch();
            return;
        } else {
            throw new IllegalArgumentException("unknown step");
        }
        pump(300);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        if (!stack.isEmpty()) roots.add(top().get().getWindow().getDecorView());
        return roots;
    }

    private View find(String key) {
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (View root : roots()) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) v = byText(root, key);
            if (v != null) return v;
        }
        return null;
    }

    private static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && (text.equals(String.valueOf(((TextView) v).getText()).trim())
                || text.equals(String.valueOf(((TextView) v).getHint()).trim()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void texts(View v, Set<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText()).trim();
            if (!t.isEmpty()) out.add(t.replace('\n', ' '));
            if (((TextView) v).getError() != null) {
                System.out.println("== field error: " + ((TextView) v).getHint() + ": " + ((TextView) v).getError());
            }
        }
        if (v instanceof WebView) {
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
            out.add("web: " + (page != null ? page.data.replaceAll("<!--.*?-->|<[^>]*>", " ").replaceAll("\\s+", " ").trim()
                    : ((WebView) v).getUrl()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void report() throws Exception {
        pump(200);
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("== toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (notified.contains(n)) continue;
            notified.add(n);
            System.out.println("== notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (stack.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        Activity a = top().get();
        System.out.println("== activity: " + a.getClass().getName() + "  title: " + a.getTitle());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            Set<String> dt = new LinkedHashSet<>();
            texts(d.getWindow().getDecorView(), dt);
            System.out.println("== dialog: " + dt);
        }
        Set<String> t = new LinkedHashSet<>();
        texts(a.getWindow().getDecorView(), t);
        System.out.println("== texts: " + t);
        View root = a.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            try {
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                File png = new File(System.getProperty("build.dir", "target"), "screen-" + (shot++) + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("== screen: " + png);
            } catch (Throwable e) {
                System.out.println("(no screen image: " + e + ")");
            }
        }
    }
}
