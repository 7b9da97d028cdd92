/*
 * Shows a blocking screen whose buttons let the user check for an update, copy a contact number,
 * view and copy a device code, or exit. start replaces the calling activity with this one.
 * onCreate binds every button to the shared onClick dispatcher. The back key and the close button
 * both leave through BaseUtils.onExit, and a long press on the info text opens the about view.
 */
package android.app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.AutoUpdateUtil;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.ClipboardHelper;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.StringHelper;

public class VersionLimitUI extends BaseAppCompatActivity implements View.OnClickListener {

    public Button checkUpdateButton;
    public Button closeAppButton;
    public Button appCodeButton;
    public TextView appInfoText;
    public Button contactUsButton;

    /**
     * Starts this screen and then finishes the caller so it leaves the back stack; if starting
     * throws, finish is skipped and the exception is only printed.
     */
    public static void start(Activity activity) {
        try {
            Intent intent = new Intent(activity, VersionLimitUI.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseUtils.startIntentSafely(activity, intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, which would only finish this screen, with the
        // shared exit routine; the close button reaches it too.
        BaseUtils.onExit(this);
    }

    @Override
    public void onClick(View view) {
        // The four buttons share this listener, so the branch is chosen by comparing the clicked
        // view's id against each button id in turn.
        if (view.getId() == R.id.btn_version_limit_check_update) {
            AutoUpdateUtil.checkUpdate(getActivity(), false);
        }
        else if (view.getId() == R.id.btn_version_limit_contact_us) {
            // Falls back to the fixed string when the configured value is empty, so something is
            // still copied if the setting was never filled.
            ClipboardHelper.copyText(StringHelper.defaultIfEmpty(AdSwitchUtils.Vs.kf_qq.value, "100000000"));
            ToastUtils.showLong("QQ号已经复制成功，请到手机QQ添加好友咨询");
        }
        else if (view.getId() == R.id.btn_version_limit_app_code) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("机器码")
                    .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + CacheHelper.buildDeviceInfo())
                    .setConfirmText("复制机器码")
                    .setConfirmClickListener(
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // 复制机器码
                                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // The device info is built again here rather than taken from
                                    // the dialog text, so the copied string is what
                                    // buildDeviceInfo returns at tap time.
                                    ClipData clip = ClipData.newPlainText("text", CacheHelper.buildDeviceInfo());
                                    clipboard.setPrimaryClip(clip);
                                    ToastUtils.showLong("机器码已经复制");
                                    sDialog.dismiss();
                                }
                            })
                    .setCancelText("取消")
                    .show();
        }
        else if (view.getId() == R.id.btn_version_limit_close_app) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_version_limit);
        hideActionBar();
        checkUpdateButton = findViewById(R.id.btn_version_limit_check_update);
        contactUsButton = findViewById(R.id.btn_version_limit_contact_us);
        appCodeButton = findViewById(R.id.btn_version_limit_app_code);
        closeAppButton = findViewById(R.id.btn_version_limit_close_app);
        // Listeners are attached only after setContentView and findViewById, since the buttons do
        // not exist until the layout is inflated.
        checkUpdateButton.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);
        appCodeButton.setOnClickListener(this);
        closeAppButton.setOnClickListener(this);
        ///////////////////// 长按可以显示关于页面 ///////////////////////////////////////////////////
        appInfoText = findViewById(R.id.tv_appInfo);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        appInfoText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                BaseUtils.showAboutInfo(getActivity());
                return true;
            }
        });
        // Joins app name and version name, e.g. name "Demo" and version "1.2" give "Demo | Version
        // 1.2".
        appInfoText.setText(String.format("%s | Version %s", AppUtils.getAppName(getActivity()), AppUtils.getVersionName(getActivity())));
    }
}
