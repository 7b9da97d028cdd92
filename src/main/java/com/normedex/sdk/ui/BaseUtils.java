package com.normedex.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ui.AboutUI;
import android.app.ui.FeedbackUIV2;
import android.app.ui.VersionLimitUI;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

import com.android.OpenMtaSDK.R;
import com.normedex.crash.utils.DefaultCrashUI;
import com.normedex.sdk.utils.AutoUpdateUtil;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.AppContext;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.DeviceInfoHelper;
import com.valsavia.dtxiaoting.DialogUtils;
import com.valsavia.dtxiaoting.LogUtils;

import java.util.Arrays;

/**
 * Helpers every screen calls: starting screens, toasts, copy and share, input dialogs, exit, the
 * version-limit gate. Ad and promotion hooks (showHfAd, copyZfbKey) do nothing.
 */
public class BaseUtils {

    public static final String TAG = "BaseUtils";

    // ---- screen hooks

    public static void onBootActivity(Activity activity) {
        LogUtils.d(TAG, "boot " + activity.getClass().getName());
    }

    public static void handleBack(Activity activity) {
        activity.finish();
    }

    public static void showHfAd(Activity activity) {
    }

    public static void copyZfbKey(Activity activity) {
    }

    /**
     * Version-limit gate: opens VersionLimitUI (which finishes the screen) when the online config sets
     * version_limit above this version, or switches Offline on and lists this version in "offline"
     * ("##"-separated). Never on VersionLimitUI or the crash screen themselves.
     */
    public static void checkVersionAndLaunch(Activity activity) {
        if (activity instanceof VersionLimitUI || activity instanceof DefaultCrashUI) {
            return;
        }
        int code = AppUtils.getVersionCode(activity);
        String offline = AdSwitchUtils.Vs.offline.value;
        boolean off = AdSwitchUtils.Sws.Offline.flag && offline != null
                && Arrays.asList(offline.split("##")).contains(String.valueOf(code));
        int limit = 0;
        try {
            limit = Integer.parseInt(AdSwitchUtils.Vs.version_limit.value.trim());
        } catch (Exception e) {
            // no limit configured
        }
        if (off || code < limit) {
            VersionLimitUI.start(activity);
        }
    }

    public static boolean isMainActivity(Activity activity) {
        return activity.getClass().getName().equals(activity.getString(R.string.main_activity));
    }

    public static boolean isDebugMode(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLargeFont(Context context) {
        return context.getResources().getConfiguration().fontScale > 1f;
    }

    // ---- start and online config

    /** Refreshes the switches and values from the online config. */
    public static void initAdInfo(Activity activity) {
        AdSwitchUtils.getInstance(activity).runDeferred();
    }

    public static void initSdk() {
        AdSwitchUtils.getInstance(AppContext.get()).runDeferred();
    }

    /** The ad splash shows nothing: opens the main screen and closes the calling one. */
    public static void startSplashWithoutForce(Activity activity) {
        startActivity(activity, activity.getString(R.string.main_activity));
        activity.finish();
    }

    public static boolean shouldShowRate(Activity activity) {
        return false;
    }

    public static String getCopyright(Activity activity) {
        return AdSwitchUtils.Vs.app_firm.value;
    }

    /** No extra privacy prompt: the agreement screen asks for consent, so the callback is not kept. */
    public static boolean checkPrivacyOrGoogle(Activity activity, DialogUtils.ConfirmCallback callback) {
        return false;
    }

    // ---- starting screens

    public static void startIntentSafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startIntentGlobal(Intent intent) {
        startIntentSafely(AppContext.get(), intent);
    }

    public static void startActivityByClass(Class<?> cls) {
        startIntentGlobal(new Intent(AppContext.get(), cls));
    }

    public static void startActivity(Activity activity, String className) {
        startIntentSafely(activity, new Intent().setClassName(activity, className));
    }

    public static void startActivityDelayed(final Activity activity, final String className, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(activity, className);
                activity.finish();
            }
        }, delay);
    }

    public static void showAboutInfo(Activity activity) {
        startIntentSafely(activity, new Intent(activity, AboutUI.class));
    }

    public static void openFeedback(Activity activity) {
        FeedbackUIV2.start(activity);
    }

    /** 版本更新: checks for an update, telling the result when asked by hand. */
    public static void checkUpdate(Activity activity, boolean manual) {
        AutoUpdateUtil.checkUpdate(activity, !manual);
    }

    // ---- exit

    public static void onExit(Activity activity) {
        activity.finishAffinity();
    }

    public static void forceExit(Activity activity) {
        onExit(activity);
    }

    public static void exitApp(Activity activity, boolean all) {
        onExit(activity);
    }

    // ---- messages

    public static void showToastWithContext(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Diagnostic toast, shown only in debug builds. */
    public static void showToast(String text) {
        if (isDebugMode(AppContext.get())) {
            showToastWithContext(AppContext.get(), text);
        }
    }

    public static void showMessage(Context context, String text) {
        DialogUtils.showMessage(context, text);
    }

    public static void showDeviceInfo(Activity activity) {
        DialogUtils.showDebugInfo(activity, DeviceInfoHelper.getInstance(activity).getAppInfo());
    }

    public static String getDebugInfo(Context context) {
        return AdSwitchUtils.getInstance(context).getDebugInfo();
    }

    public static void reportBigDataSimple(String event, String msg) {
        LogUtils.d(TAG, event + "-->" + msg);
    }

    public static void logSuccess(Context context, String tag) {
        LogUtils.d(tag, "success");
    }

    /** Text input; OK hands the text to callback.sure(Object). */
    public static void showInputDialog(Activity activity, String title, String text, String hint, String ok, String cancel,
                                       int maxLength, final DialogUtils.ConfirmCallback callback) {
        final EditText input = new EditText(activity);
        input.setText(text);
        input.setHint(hint);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        new AlertDialog.Builder(activity).setTitle(title).setView(input)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.sure(input.getText().toString());
                        callback.sure();
                    }
                })
                .setNegativeButton(cancel, null).show();
    }

    // ---- copy, share, mail

    public static void copyText(Context context, String text, boolean toast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        if (toast) {
            showToastWithContext(context, "复制成功");
        }
    }

    public static void copyTextWithToast(Context context, String text) {
        copyText(context, text, true);
    }

    public static void copyAndNotify(Activity activity, String text, String message) {
        copyText(activity, text, false);
        showToastWithContext(activity, message);
    }

    public static void shareText(Context context, String text, boolean chooser) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startIntentSafely(context, chooser ? Intent.createChooser(intent, "分享") : intent);
    }

    public static void shareTextPlain(Context context, String text) {
        shareText(context, text, true);
    }

    public static void sendSupportMail(Activity activity) {
        sendMail(activity, "意见反馈");
    }

    public static void sendRetrievePasswordMail(Activity activity) {
        sendMail(activity, "找回密码");
    }

    private static void sendMail(Activity activity, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AdSwitchUtils.Vs.app_email.value))
                .putExtra(Intent.EXTRA_SUBJECT, subject + " - " + AppUtils.getAppName(activity));
        startIntentSafely(activity, intent);
    }
}
