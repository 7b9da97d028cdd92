/*
 * Runs the sign-up screen. It checks a phone number, a password typed twice and a ticked agreement
 * box, then sends the package name, phone number and password to PayWebAPI.registerOrBindViP. On
 * result code 200 it saves the user with an encoded password to UserDb and shows a success dialog
 * whose button moves to the login screen. Any other code shows the server's text in a warning
 * dialog, and a network failure shows a toast. The start overloads pass a title and an is_bind_vip
 * flag, which onCreate reads and which picks the button and success texts.
 */
package com.evtatro.sdk.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ui.WebHtmlUI;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.StringDecoder;
import com.valsavia.dtxiaoting.StringHelper;
import com.valsavia.mta.util.ResultBean;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.utils.DataCheckUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.UserVO;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("SetTextI18n")
public class UserRegisterActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = UserRegisterActivity.class.getSimpleName();
    /**
     * Static, so it holds the value read by the most recent onCreate; the response callback reads
     * it to choose the success message.
     */
    private static boolean mIsBindViP = false;
    public ImageView ivUsername;
    public EditText etUsername;
    public RelativeLayout vg1;
    public ImageView ivPsk;
    public EditText etPsk;
    public ImageView ivPsk2;
    public EditText etPsk2;
    public Button btnRegister;
    public TextView btnLogin;
    public View progress;
    public TextView tvRegisterSign;
    public CheckBox cbRegisterSign;
    public LinearLayout llRegisterSign;

    /**
     * Makes the first two 《…》 runs clickable, brackets included. For "A《X》B《Y》", go1=1,
     * back1=3+1=4, go2=5 and back2=7+1=8, giving spans [1,4) and [5,8). The first span opens the
     * privacy policy and the second the user agreement, so the text must name them in that order.
     * A missing 《 gives -1, which setSpan rejects with an exception.
     */
    private void setAgreementLinks(String string, TextView textView) {
        SpannableStringBuilder style = new SpannableStringBuilder(string);
        int go1 = string.indexOf("《");
        int back1 = string.indexOf("》", go1) + 1;
        int go2 = string.indexOf("《", back1);
        int back2 = string.indexOf("》", back1) + 1;

        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans draw as blue underlined text, so they look like links.
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                WebHtmlUI.launchAssetDefault(getActivity(), getString(R.string.privacy_policy_title), getString(R.string.xmta_assets_html_file_name_privacy_policy));
            }
        }, go1, back1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                WebHtmlUI.launchAssetDefault(getActivity(), getString(R.string.user_agreement_title), getString(R.string.xmta_assets_html_file_name_user_agreement));
            }
        }, go2, back2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops a coloured block from showing behind a span while it is
        // tapped.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(style);
        // A ClickableSpan's onClick only fires when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * A null title makes onCreate fall back to the default title, and the bind flag is false.
     */
    public static void start(Activity activity) {
        start(activity, null);
    }

    /**
     * Finishing here drops the sign-up screen from the back stack, so Back from login does not
     * return to it.
     */
    public void onBtnLoginClicked() {
        UserLoginActivity.start(this);
        finish();
    }

    /**
     * The checks run in order: phone, password, matching confirmation, agreement. The first
     * failure marks and focuses that field, or toasts for the agreement, and returns, so only one
     * error shows at a time and no request is sent.
     */
    public void onBtnRegisterClicked() {
        String packageName = AppUtils.getPackageName(this);
        String user_name = etUsername.getText().toString();
        String psk = etPsk.getText().toString();
        String psk2 = etPsk2.getText().toString();
        if (!DataCheckUtils.isValidMobile(user_name)) {
            etUsername.setError(getString(R.string.xuser_error_phone));
            DataCheckUtils.requestFocus(etUsername);
            return;
        }
        if (!DataCheckUtils.isValidPsk(psk)) {
            etPsk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(etPsk);
            return;
        }

        if (!psk2.equals(psk)) {
            etPsk2.setError(getString(R.string.xuser_error_psk2));
            DataCheckUtils.requestFocus(etPsk2);
            return;
        }

        if (!cbRegisterSign.isChecked()) {
            // The toast repeats the whole agreement sentence after the prefix, so the user sees
            // what must be ticked.
            String format = String.format("请勾选 %s", tvRegisterSign.getText().toString());
            BaseUtils.showToastWithContext(getActivity(), format);
            return;
        }

        // The spinner is shown before the request and hidden again in both onResponse and
        // onFailure.
        progress.setVisibility(View.VISIBLE);
        PayWebAPI.registerOrBindViP(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onResponse(final ResultBean obj, Call call, Response response) {
                // UI work is posted with runOnUiThread, so it runs on the main thread whatever
                // thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Debug logging only happens when the Spu config entry keyed by TAG is on.
                        if (Spu.isConfigOn(TAG))
                            LogUtils.logDebug(TAG, "注册：ResultBean=" + String.valueOf(obj) + ",OrderBeanV2=" + OrderBeanV2.getOrderBean());

                        progress.setVisibility(View.INVISIBLE);
                        KeyboardUtils.hideSoftInput(getActivity());
                        // Only result code 200 counts as success; every other code goes to the
                        // warning branch.
                        if (obj.getResult_code() == 200) {
                            // The password is stored encoded by StringDecoder.mtaEncode, not as
                            // typed.
                            UserVO vo = new UserVO(user_name, StringDecoder.mtaEncode(psk));
                            UserDb.save(vo);

                            Activity activity = getActivity();
                            new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_register_suc_title))
                                    .setContentText(activity.getString(mIsBindViP ? R.string.xuser_register_and_bind_success : R.string.xuser_register_success))
                                    .setConfirmText(activity.getString(R.string.xuser_register_suc_okbtn_text))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // The confirm button opens login and finishes this
                                            // activity before the dialog is dismissed.
                                            onBtnLoginClicked();
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            Activity activity = getActivity();
                            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_register_fail))
                                    .setContentText(obj.getResult_data())
                                    .setConfirmText(activity.getString(R.string.xuser_know_btn_text))
                                    .show();
                        }
                    }
                });

            }

            @Override
            public void onFailure(Call call, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure only toasts and hides the spinner; the inputs are kept
                        // for a retry.
                        ToastUtils.showShort(R.string.xuser_connect_fail);
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }, packageName, user_name, psk);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before either button is handled.
        KeyboardUtils.hideSoftInput(v);
        if (v.getId() == R.id.btn_login) {
            onBtnLoginClicked();
        } else if (v.getId() == R.id.btn_register) {
            onBtnRegisterClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_regiester);
        setDisplayHomeAsUpEnabled(true);

        ivUsername = findViewById(R.id.iv_username);
        etUsername = findViewById(R.id.et_username);
        vg1 = findViewById(R.id.vg_1);
        ivPsk = findViewById(R.id.iv_psk);
        // The password fields use tv_ ids in the layout even though they are EditTexts.
        etPsk = findViewById(R.id.tv_psk);
        ivPsk2 = findViewById(R.id.iv_psk2);
        etPsk2 = findViewById(R.id.tv_psk2);
        btnRegister = findViewById(R.id.btn_register);
        btnLogin = findViewById(R.id.btn_login);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is switched back on on
        // the next line.
        btnLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        btnLogin.getPaint().setAntiAlias(true);//抗锯齿
        progress = findViewById(R.id.progress);
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        // A null or empty title extra falls back to the default sign-up title.
        String tt = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(tt)) {
            setTitle(tt);
        } else {
            setTitle(getString(R.string.xuser_register_def_title));
        }

        // This overwrites the static flag for every instance, and the success dialog later reads
        // it.
        mIsBindViP = getIntent().getBooleanExtra("is_bind_vip", false);
        btnRegister.setText(getString(mIsBindViP ? R.string.xuser_register_and_bind_btn_text : R.string.xuser_register_btn_text));
        // In debug builds only, a long press on the register button fills all three fields with
        // decoded values and ticks the agreement box. It returns true, so no normal click follows.
        if(BaseUtils.isDebugMode(this)) {
            btnRegister.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    etUsername.setText(StringDecoder.decode("C1ApTYut8FN0Os9qyDLXe7FR4xtUw%3D%3D"));
                    etPsk.setText(StringDecoder.decode("VD5GDIfYKikEIHdlBDGt30ORmtbbw%3D%3D"));
                    etPsk2.setText(StringDecoder.decode("VD5GDIfYKikEIHdlBDGt30ORmtbbw%3D%3D"));
                    cbRegisterSign.setChecked(true);
                    return true;
                }
            });
        }
        // These are looked up after the long-press listener is set, which works because the
        // listener reads cbRegisterSign only when it runs.
        tvRegisterSign = findViewById(R.id.tv_register_sign);
        cbRegisterSign = findViewById(R.id.cb_register_sign);
        llRegisterSign = findViewById(R.id.ll_register_sign);
        // Tapping the row or its text toggles the checkbox, so the checkbox is not the only touch
        // target.
        llRegisterSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = cbRegisterSign.isChecked();
                cbRegisterSign.setChecked(!check);
            }
        });
        tvRegisterSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = cbRegisterSign.isChecked();
                cbRegisterSign.setChecked(!check);
            }
        });

        // The template gets the privacy title first and the agreement title second, matching the
        // order of the spans in setAgreementLinks.
        setAgreementLinks(getString(R.string.xuser_regiester_sign_tip,
                getString(R.string.privacy_policy_title),
                getString(R.string.user_agreement_title)),
                tvRegisterSign);

    }

    public static void start(Activity activity, String title) {
        start(activity, title, false);
    }

    /**
     * Both extras are read back in onCreate; startIntentSafely does the launch.
     */
    public static void start(Activity activity, String title, boolean isBindViP) {
        Intent intent = new Intent(activity, UserRegisterActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_bind_vip", isBindViP);
        BaseUtils.startIntentSafely(activity, intent);
    }
}
