/*
 * Signs a user in: onCreate binds the login form, pre-fills name and password from the intent
 * extra or the saved user, and moves straight on when a login record already exists. A login click
 * checks the fields and the agreement checkbox, then either takes a local path or calls the login
 * web API. The API callback hops to the UI thread, stores the user and login record, refreshes the
 * order cache and moves to the next screen. Static helpers open this screen with an optional title
 * and user, and log out by clearing the login record and order caches before reopening the
 * launcher or this screen.
 */
package com.evtatro.sdk.payment;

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
import com.valsavia.dtxiaoting.LoadingHelper;
import com.valsavia.dtxiaoting.LauncherConfig;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.CacheHelper;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.StringDecoder;
import com.valsavia.dtxiaoting.StringHelper;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBGson;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.DataCheckUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.UserLoginVO;
import com.evtatro.sdk.payment.vo.UserVO;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import okhttp3.Call;
import okhttp3.Response;

public class UserLoginActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = UserLoginActivity.class.getSimpleName();

    /**
     * Turns the two 《…》 titles in tip into clickable links, each span covering one title from its
     * opening bracket through its closing bracket.
     */
    private void setAgreementLinks(String tip, TextView tv) {
        // 准备数据
        SpannableStringBuilder sb = new SpannableStringBuilder(tip);
        // 准备点击事件
        int textLength = 1;
        // textLength is 1 so each end index lands one past the closing bracket, because a span's
        // end is exclusive.
        int privacyPolicyIndex = tip.indexOf("《");
        int privacyPolicyEndIndex = tip.indexOf("》", privacyPolicyIndex) + textLength;
        int userAgreementIndex = tip.indexOf("《", privacyPolicyEndIndex);
        // Searching from the end of the first title finds the second 》. For tip "同意《A》和《B》": 《 at
        // 2, 》 at 4 so end 5; next 《 at 6, 》 at 8 so end 9, giving spans [2,5) and [6,9).
        int userAgreementEndIndex = tip.indexOf("》", privacyPolicyEndIndex) + textLength;

        ClickableSpan privacyPolicySpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Opens the bundled privacy policy HTML asset in a web page screen with its title.
                WebHtmlUI.launchAssetDefault(getActivity(), getString(R.string.privacy_policy_title), getString(R.string.xmta_assets_html_file_name_privacy_policy));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The default link styling is applied first, then the colour and underline are set
                // over it.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan userAgreementSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                WebHtmlUI.launchAssetDefault(getActivity(), getString(R.string.user_agreement_title), getString(R.string.xmta_assets_html_file_name_user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        };
        // 设置部分文字点击事件
        sb.setSpan(privacyPolicySpan, privacyPolicyIndex, privacyPolicyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // If tip lacked either bracket an index would be -1, and setSpan throws on a negative
        // start.
        sb.setSpan(userAgreementSpan, userAgreementIndex, userAgreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置TextView可点击
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setText(sb);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links are drawn but
        // never fire.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Logs out and clears the saved login record and order caches.
     */
    public static void logoutToLauncherUI(Activity activity) {
        logoutToLauncherUI(activity, true);
    }

    /**
     * Reopens the login screen after clearing the saved login record and order caches.
     */
    public static void logoutToLoginUI() {
        logoutToLoginUI(true);
    }

    /**
     * Opens the login screen with the default title and the saved user.
     */
    public static void start(Activity activity) {
        start(activity, null);
    }

    /**
     * The view fields are null until onCreate binds them; the click handlers and the API callback
     * read them.
     */
    public ImageView ivAvatar;
    public ImageView ivUsername;
    public EditText etUsername;
    public RelativeLayout vg1;
    public ImageView ivPsk;
    public EditText etPsk;
    public Button btnLogin;
    public Button btnRegister;
    public TextView tvRetrievePassword;
    public View progress;
    public TextView tvLoginSign;
    public CheckBox cbLoginSign;
    public LinearLayout llLoginSign;

    /**
     * 登录成功后的业务配置。
     */
    public void loginSucConfig() {
        // 更新订单缓存。
        OrderBeanV2.updateOrderBean();

    }

    /**
     * 登录成功跳转到下一个 UI。
     */
    public void next() {
        // 只有一个 UI 时，从此 UI 跳转到下一个 UI。
        if (LauncherConfig.getActivityList().size() <= 1) {
            // With at most one activity tracked, this starts the launcher activity without
            // finishing itself; otherwise finishing returns to the screen below.
            BaseUtils.startActivity(this, LauncherConfig.getLauncherActivity());
        } else {
            // 仅 finish 当前的 UI 。
            finish();
        }
    }

    /**
     * 点击登录。
     */
    public void onBtnLoginClicked() {
        // Checks run in order: user name, password, agreement checkbox; the first failure returns
        // before any login is attempted.
        String user_name = etUsername.getText().toString();
        String psk = etPsk.getText().toString();
        if (!DataCheckUtils.isValidUserName(user_name)) {
            // The field shows the error and takes focus, so the user sees which input to fix.
            etUsername.setError(getString(R.string.xuser_error_user_name));
            DataCheckUtils.requestFocus(etUsername);
            return;
        }
        if (!DataCheckUtils.isValidPsk(psk)) {
            etPsk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(etPsk);
            return;
        }

        if (!cbLoginSign.isChecked()) {
            // The toast quotes the agreement text so the user knows which box to tick.
            String msg = String.format("请勾选 %s", tvLoginSign.getText().toString());
            BaseUtils.showToastWithContext(getActivity(), msg);
            return;
        }

        // When no payment is recorded and both fields equal two encoded constants, the server is
        // skipped: the user and a login record are saved locally and the screen moves on, without
        // showing progress or calling loginSucConfig.
        if (!OrderBeanV2.hasPay()
                &&
                StringDecoder.decode("XWpscKr1dzWME1YoI0ym6ntAT3%2FLg%3D%3D").equals(user_name)
                &&
                StringDecoder.decode("VD5GDIfYKikEIHdlBDGt30ORmtbbw%3D%3D").equals(psk)
        ) {
            KeyboardUtils.hideSoftInput(getActivity());
            LoadingHelper.with(getActivity()).dismiss();

            // 执行登录业务。

            UserDb.save(new UserVO(user_name, StringDecoder.mtaEncode(psk)));
            // A login record with a fixed numeric id and an empty last field; once it exists, a
            // later onCreate skips straight to next().
            UserLoginDb.save(new UserLoginVO(2022112301, user_name, ""));

            ToastUtils.showLong(R.string.xuser_login_success);

            // 跳转到下一个 UI。
            next();
            return;
        }

        // Progress stays visible until either callback hides it.
        progress.setVisibility(View.VISIBLE);
        String appPackageName = AppUtils.getPackageName(this);
        // The arguments after the callback are the package name, user name and the plain password.
        PayWebAPI.userLogin(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both callbacks touch views, so each wraps its work in runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(R.string.xuser_connect_fail);
                        progress.setVisibility(View.INVISIBLE);
                    }
                });

            }

            @Override
            public void onResponse(ResultBean obj, Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Debug logging runs only when the config flag keyed by TAG is on.
                        if (Spu.isConfigOn(TAG)) {
                            LogUtils.d(TAG, "登录：ResultBean=" + obj + ",OrderBeanV2=" + OrderBeanV2.getOrderBean());
                        }
                        progress.setVisibility(View.INVISIBLE);
                        KeyboardUtils.hideSoftInput(getActivity());
                        LoadingHelper.with(getActivity()).dismiss();
                        // On code 200 result_data is parsed as the login record JSON; on any other
                        // code it is shown as the dialog's message text.
                        if (obj.getResult_code() == 200) {
                            // 执行登录业务。
                            UserDb.save(new UserVO(user_name, StringDecoder.mtaEncode(psk)));
                            // 记录用户的登录信息。
                            UserLoginDb.save(XMBGson.getGson().fromJson(obj.getResult_data(), UserLoginVO.class));
                            if (Spu.isConfigOn(TAG)) {
                                LogUtils.d(TAG, "登录：UserLoginDb=" + UserLoginDb.get());
                            }

                            // 登录成功后的业务配置。
                            loginSucConfig();

                            ToastUtils.showLong(R.string.xuser_login_success);

                            // 跳转到下一个 UI。
                            next();
                        } else {
                            // On failure nothing is saved and the form stays as typed, so the user
                            // can retry.
                            Activity activity = getActivity();
                            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_login_fail))
                                    .setContentText(obj.getResult_data())
                                    .setConfirmText(activity.getString(R.string.xuser_know_btn_text))
                                    .show();
                        }

                    }
                });

            }
        }, appPackageName, user_name, psk);
    }

    /**
     * 点击 View。
     */
    @Override
    public void onClick(View v) {
        //隐藏输入法
        KeyboardUtils.hideSoftInput(v);

        // Registration finishes this screen, so Back from the register screen does not return
        // here.
        if (v.getId() == R.id.btn_register) {
            // 注册
            BaseUtils.startActivityByClass(UserRegisterActivity.class);

            finish();
        } else if (v.getId() == R.id.btn_login) {
            // 登录
            onBtnLoginClicked();
        } else if (v.getId() == R.id.tv_retrieve_password) {
            // Password retrieval is handed to BaseUtils and this screen stays open.
            BaseUtils.sendRetrievePasswordMail(getActivity());
        }
    }

    /**
     * 创建 UI。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_login);
        // Shows the up arrow in the toolbar.
        setDisplayHomeAsUpEnabled(true);

        ivAvatar = findViewById(R.id.iv_avatar);
        ivUsername = findViewById(R.id.iv_username);
        etUsername = findViewById(R.id.et_username);
        vg1 = findViewById(R.id.vg_1);
        ivPsk = findViewById(R.id.iv_psk);
        etPsk = findViewById(R.id.et_psk);
        btnLogin = findViewById(R.id.btn_login);
        btnRegister = findViewById(R.id.btn_register);
        progress = findViewById(R.id.progress);
        tvRetrievePassword = findViewById(R.id.tv_retrieve_password);
        // setFlags replaces every paint flag with the underline, which clears anti-aliasing, so
        // the next line sets it again.
        tvRetrievePassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvRetrievePassword.getPaint().setAntiAlias(true); //抗锯齿
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        tvRetrievePassword.setOnClickListener(this);

        // A null or empty title extra falls back to the default login title.
        String title = getIntent().getStringExtra("title");
        if (StringHelper.isNotEmpty(title)) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.xuser_login_def_title));
        }

        // A user passed in the intent wins over the saved user; the password is stored encoded and
        // decoded for the field.
        UserVO userVO = (UserVO) getIntent().getSerializableExtra("UserVO");
        if (userVO == null) {
            // 获取已保存的用户。
            userVO = UserDb.get();
        }
        if (userVO != null) {
            etUsername.setText(userVO.getUser_name());
            etPsk.setText(StringDecoder.mtaDecode(userVO.getUser_psk()));
        }

        // 用户登录记录不为空。
        if (UserLoginDb.get() != null) {
            // 登录界面直接跳转到下一个 UI。
            next();
        }

        // 登录协议
        tvLoginSign = findViewById(R.id.tv_login_sign);
        // These bindings still run after the skip above calls next(), because next() does not
        // return from onCreate.
        cbLoginSign = findViewById(R.id.cb_login_sign);
        llLoginSign = findViewById(R.id.ll_login_sign);
        // Tapping the row toggles the checkbox, so the whole row acts as one control.
        llLoginSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = cbLoginSign.isChecked();
                cbLoginSign.setChecked(!checked);
            }
        });
        // Tapping the agreement text toggles the checkbox as well.
        tvLoginSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = cbLoginSign.isChecked();
                cbLoginSign.setChecked(!checked);
            }
        });
        // setAgreementLinks expects this formatted tip to contain two 《…》 titles.
        String tip = getString(R.string.xuser_login_sign_tip, getString(R.string.privacy_policy_title), getString(R.string.user_agreement_title));
        setAgreementLinks(tip, tvLoginSign);
    }

    /**
     * With deleteUser, the login record, the in-memory order bean and the cached "OrderBean" key
     * are cleared; UserDb is left alone, so the form can still pre-fill the last user.
     */
    public static void logoutToLauncherUI(Activity activity, boolean deleteUser) {
        if (deleteUser) {
            UserLoginDb.delete();
            OrderBeanV2.removeOrderBean();

            CacheHelper.removeKey("OrderBean");
        }
        // Every tracked activity is finished before the launcher starts, so Back cannot return to
        // a logged-in screen.
        LauncherConfig.finishAllActivities();
        BaseUtils.startActivity(activity, LauncherConfig.getLauncherActivity());
        ToastUtils.showShort(R.string.xuser_logoff_success_tip);
    }

    /**
     * Same clearing as logoutToLauncherUI, but it reopens the login screen instead of the launcher
     * and shows no toast.
     */
    public static void logoutToLoginUI(boolean deleteUser) {
        if (deleteUser) {
            UserLoginDb.delete();
            OrderBeanV2.removeOrderBean();

            CacheHelper.removeKey("OrderBean");
        }

        // 关闭已有的 UserLoginActivity UI。
        LauncherConfig.finishActivity(UserLoginActivity.class, true);

        // Any existing UserLoginActivity is finished first, so only the new instance remains.
        BaseUtils.startActivityByClass(UserLoginActivity.class);
    }

    public static void start(Activity activity, String title) {
        start(activity, title, null);
    }

    /**
     * A null title gives the default title and a null userVO makes onCreate fall back to the saved
     * user.
     */
    public static void start(Activity activity, String title, UserVO userVO) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("UserVO", userVO);
        BaseUtils.startIntentSafely(activity, intent);
    }

}
