/*
 * Runs the change-password screen. It checks the old password, the new password and its
 * confirmation, then sends the user ID from UserLoginDb with the old and new passwords to
 * PayWebAPI.userUpdatePsk. On result code 200 it updates the stored user's encoded password, if
 * one is saved, and shows a success dialog whose button logs out to the login screen. Any other
 * code shows the server's text in a warning dialog, and a network failure shows a toast. The start
 * overloads pass an optional title, which onCreate uses in place of the default.
 */
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.StringDecoder;
import com.valsavia.dtxiaoting.StringHelper;
import com.valsavia.mta.util.ResultBean;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.DataCheckUtils;
import com.evtatro.sdk.payment.vo.OrderBeanV2;
import com.evtatro.sdk.payment.vo.UserVO;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;

import okhttp3.Call;
import okhttp3.Response;

public class UserUpdatePskActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String TAG = UserUpdatePskActivity.class.getSimpleName();
    public ImageView ivOldPsk;
    public EditText etOldPsk;
    public RelativeLayout vg1;
    public ImageView ivPsk;
    public EditText etPsk;
    public ImageView ivPsk2;
    public EditText etPsk2;
    public Button btnUpdatePsk;
    public SpinKitView skv;
    public RelativeLayout progress;

    /**
     * A null title makes onCreate use the default title.
     */
    public static void start(Activity activity) {
        start(activity, null);
    }

    /**
     * The checks run in order: old password, new password, matching confirmation. The first
     * failure marks and focuses that field and returns before any request is made.
     */
    public void onBtnUpdatePskClicked() {
        String oldPsk = etOldPsk.getText().toString();
        String psk = etPsk.getText().toString();
        String psk2 = etPsk2.getText().toString();
        // The old password must pass the same isValidPsk rule as the new one, so input that could
        // never have been a valid password is refused before reaching the server.
        if (!DataCheckUtils.isValidPsk(oldPsk)) {
            etOldPsk.setError(getString(R.string.xuser_error_old_psk));
            DataCheckUtils.requestFocus(etOldPsk);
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
        // The spinner is hidden again in both onResponse and onFailure.
        progress.setVisibility(View.VISIBLE);
        // The user ID is read when the button is clicked, so it belongs to whoever is logged in at
        // that moment.
        String userID = UserLoginDb.getUserID();
        PayWebAPI.userUpdatePsk(new PayWebApiCallback<ResultBean>() {
            @Override
            public void onResponse(final ResultBean obj, Call call, Response response) {
                // UI changes are posted with runOnUiThread, so they run on the main thread
                // whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Spu.isConfigOn(TAG))
                            LogUtils.logDebug(TAG, "改密：ResultBean=" + String.valueOf(obj) + ",OrderBeanV2=" + OrderBeanV2.getOrderBean());
                        progress.setVisibility(View.INVISIBLE);
                        KeyboardUtils.hideSoftInput(getActivity());
                        // Only result code 200 counts as success; every other code shows the
                        // server's result_data as a warning.
                        if (obj.getResult_code() == 200) {
                            UserVO vo = UserDb.get();
                            // If no user is saved in UserDb, the server-side change still succeeds
                            // and nothing is updated locally.
                            if (vo != null) {
                                // The new password is stored encoded with mtaEncode, the same way
                                // registration stores it.
                                vo.setUser_psk(StringDecoder.mtaEncode(psk));
                                UserDb.save(vo);
                            }
                            Activity activity = getActivity();
                            new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_update_psk_suc_title))
                                    .setContentText(activity.getString(R.string.xuser_update_psk_success))
                                    .setConfirmText(activity.getString(R.string.xuser_update_psk_suc_okbtn_text))
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // After the change the user is logged out and sent to
                                            // the login screen to sign in with the new password.
                                            UserLoginActivity.logoutToLoginUI();
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            Activity activity = getActivity();
                            new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText(activity.getString(R.string.xuser_update_psk_fail))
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
                        // A network failure only toasts and hides the spinner, and the typed
                        // passwords are kept for a retry.
                        ToastUtils.showShort(R.string.xuser_connect_fail);
                        progress.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }, userID, oldPsk, psk);
    }

    @Override
    public void onClick(View v) {
        // Only the update button is wired to this listener, so other ids are ignored.
        if (v.getId() == R.id.btnUpdatePsk) {
            onBtnUpdatePskClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_update_psk);
        setDisplayHomeAsUpEnabled(true);
        ivOldPsk = findViewById(R.id.ivOldPsk);
        etOldPsk = findViewById(R.id.etOldPsk);
        vg1 = findViewById(R.id.vg_1);
        ivPsk = findViewById(R.id.iv_psk);
        etPsk = findViewById(R.id.tv_psk);
        ivPsk2 = findViewById(R.id.iv_psk2);
        etPsk2 = findViewById(R.id.tv_psk2);
        btnUpdatePsk = findViewById(R.id.btnUpdatePsk);
        skv = findViewById(R.id.skv);
        progress = findViewById(R.id.progress);

        btnUpdatePsk.setOnClickListener(this);


        String tt = getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the default change-password title.
        if (StringHelper.isNotEmpty(tt)) {
            setTitle(tt);
        } else {
            setTitle(getString(R.string.xuser_update_psk_def_title));
        }
    }

    /**
     * The title extra is read back in onCreate; startIntentSafely does the launch.
     */
    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, UserUpdatePskActivity.class);
        intent.putExtra("title", title);
        BaseUtils.startIntentSafely(activity, intent);
    }
}
