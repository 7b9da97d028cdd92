/*
 * Shows the crash screen that CustomOnCrash starts, reading all its settings from the launching
 * Intent in onCreate: the restart activity, the event listener, whether to show details, and the
 * error image. The restart button either relaunches the configured activity or closes the app. The
 * close button and the Back key both end in BaseUtils.onExit. When details are enabled, the crash
 * log is reported to several sinks on each onCreate and offered in a dialog for copying or
 * sharing.
 */
package com.normedex.crash.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.umeng.umcrash.UMCrash;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.DialogUtils;

/**
 * 自定义crash界面
 */
public final class DefaultCrashUI extends BaseActivity {

    public static final String TAG = DefaultCrashUI.class.getSimpleName();

    /**
     * All three getters return the same field, which BaseActivity.onCreate fills, so each returns
     * null if called before onCreate has run.
     */
    public static Context getContext(DefaultCrashUI ui) {
        return ui.context;
    }

    public static Context getShareContext(DefaultCrashUI ui) {
        return ui.context;
    }

    public static Context getCrashContext(DefaultCrashUI ui) {
        return ui.context;
    }

    /**
     * Replaces the BaseActivity behaviour (BaseUtils.handleBack), so Back on the crash screen goes
     * through BaseUtils.onExit.
     */
    @Override
    public void onBackPressed() {
        BaseUtils.onExit(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity's override also calls BaseUtils.showHfAd here, and the layout must be set
        // before any findViewById below.
        setContentView(R.layout.xmta_nc_oncrash_ui);

        final Button restartButton = findViewById(R.id.nc_crash_restart_button);

        // Both values come from extras on the Intent and are passed on unchanged to the restart or
        // close call.
        final Class<?> restartClass = CustomOnCrash.getRestartActivityClassFromIntent(getIntent());
        final CustomOnCrash.EventListener eventListener = CustomOnCrash.getEventListenerFromIntent(getIntent());

        // Without a restart activity the button closes the app instead.
        if (restartClass != null) {
            // Only the restart case changes the label; otherwise the button keeps the text given
            // in the layout.
            restartButton.setText(R.string.nc_crash_restart_app);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh Intent for the configured class; CustomOnCrash performs the relaunch
                    // and receives the listener.
                    final Intent intent = new Intent(DefaultCrashUI.this, restartClass);
                    CustomOnCrash.restartApplicationWithIntent(DefaultCrashUI.this, intent, eventListener);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomOnCrash.closeApplication(DefaultCrashUI.this, eventListener);
                }
            });
        }

        final View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, so the close button and the Back key
                // behave identically.
                onBackPressed();
            }
        };


        findViewById(R.id.nc_crash_close_button).setOnClickListener(closeListener);

        final Button moreInfoButton = findViewById(R.id.nc_crash_more_info_button);

        if (CustomOnCrash.isShowErrorDetailsFromIntent(getIntent())) {
            // Reporting runs when the screen is created, not on click, so it happens again each
            // time the activity is recreated.
            final String crashLog = CustomOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
            AdSwitchUtils.reportEvent(this, "NiN异常日志：" + crashLog);
            BaseUtils.reportBigDataSimple("Crash异常日志", crashLog);
            LogUtils.i(TAG, crashLog);
            UMCrash.generateCustomLog(crashLog, "Crash异常日志");
            moreInfoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The neutral() callback copies the log with a toast and sure() shares it as
                    // plain text.
                    DialogUtils.showDialogWithButtons(DefaultCrashUI.getContext(DefaultCrashUI.this), "异常日志详情：",
                            crashLog, "分享", "复制", "关闭", new DialogUtils.ConfirmCallback() {
                                @Override
                                public void neutral() {
                                    BaseUtils.copyTextWithToast(DefaultCrashUI.getShareContext(DefaultCrashUI.this), crashLog);
                                }

                                @Override
                                public void sure() {
                                    BaseUtils.shareTextPlain(DefaultCrashUI.getCrashContext(DefaultCrashUI.this), crashLog);
                                }
                            }, 12f);
                }
            });
            moreInfoButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Outside debug mode this returns false, leaving the long press unconsumed.
                    if (BaseUtils.isDebugMode(DefaultCrashUI.this)) {
                        BaseUtils.showDeviceInfo(DefaultCrashUI.this);
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // GONE also removes the button's space from the layout.
            moreInfoButton.setVisibility(View.GONE);
        }

        final int drawableResId = CustomOnCrash.getErrorDrawableIdFromIntent(getIntent());

        final ImageView imageView = findViewById(R.id.nc_crash_image);
        // getDrawable throws Resources.NotFoundException if the id read from the Intent is not a
        // valid drawable resource.
        imageView.setImageDrawable(getResources().getDrawable(drawableResId));

        TextView tv_appInfo = findViewById(R.id.tv_appInfo);
        tv_appInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BaseUtils.showAboutInfo(getActivity());
                return true;
            }
        });
        // For an app named Notes at version 2.1 this shows "Notes | Version 2.1".
        tv_appInfo.setText(String.format("%s | Version %s",
                AppUtils.getAppName(this), AppUtils.getVersionName(this)));
    }
}
