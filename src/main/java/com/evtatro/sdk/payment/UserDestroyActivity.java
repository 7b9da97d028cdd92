package com.evtatro.sdk.payment;

import android.app.Activity;
import android.app.ui.WebHtmlUI;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.evtatro.sdk.payment.db.UserDb;
import com.evtatro.sdk.payment.db.UserLoginDb;
import com.evtatro.sdk.payment.utils.DataCheckUtils;
import com.evtatro.sdk.payment.utils.PayUtils;
import com.evtatro.sdk.payment.web.PayWebAPI;
import com.evtatro.sdk.payment.web.PayWebApiCallback;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.valsavia.dtxiaoting.StringHelper;
import com.valsavia.mta.util.ResultBean;

import okhttp3.Call;
import okhttp3.Response;

/** Closes the signed-in account on the server (password checked), then signs out. */
public class UserDestroyActivity extends BaseAppCompatActivity implements View.OnClickListener {
    public EditText etPsk;
    public CheckBox cbDestroySign;
    public View progress;

    public static void start(Activity activity) {
        start(activity, null);
    }

    public static void start(Activity activity, String title) {
        Intent intent = new Intent(activity, UserDestroyActivity.class);
        intent.putExtra("title", title);
        BaseUtils.startIntentSafely(activity, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xuser_activity_destroy);
        setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        setTitle(StringHelper.isNotEmpty(title) ? title : getString(R.string.xuser_destroy_def_title));
        etPsk = findViewById(R.id.et_psk);
        cbDestroySign = findViewById(R.id.cb_destroy_sign);
        progress = findViewById(R.id.progress);
        ((TextView) findViewById(R.id.tv_user_name)).setText(UserLoginDb.getUserName(""));
        findViewById(R.id.tv_destroy_sign).setOnClickListener(this);
        findViewById(R.id.btn_destroy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_destroy_sign) {
            WebHtmlUI.launchAssetDefault(getActivity(), getString(R.string.xuser_destroy_agreement_title),
                    getString(R.string.xmta_assets_html_file_name_user_destroy_agreement));
        } else if (!UserLoginDb.isLogin()) {
            PayUtils.popLoginTip(getActivity());
        } else if (!DataCheckUtils.isValidPsk(etPsk.getText().toString())) {
            etPsk.setError(getString(R.string.xuser_error_psk));
            DataCheckUtils.requestFocus(etPsk);
        } else if (!cbDestroySign.isChecked()) {
            BaseUtils.showToastWithContext(getActivity(), getString(R.string.xuser_destroy_sign_tip));
        } else {
            progress.setVisibility(View.VISIBLE);
            PayWebAPI.userDestroy(new PayWebApiCallback<ResultBean>() {
                @Override
                public void onFailure(Call call, Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.setVisibility(View.INVISIBLE);
                            ToastUtils.showShort(R.string.xuser_connect_fail);
                        }
                    });
                }

                @Override
                public void onResponse(final ResultBean obj, Call call, Response response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress.setVisibility(View.INVISIBLE);
                            if (obj.getResult_code() == 200) {
                                UserDb.delete();
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(getString(R.string.xuser_destroy_def_title))
                                        .setContentText(getString(R.string.xuser_destroy_success))
                                        .setConfirmText(getString(R.string.xuser_ok_btn_text))
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                dialog.dismiss();
                                                UserLoginActivity.logoutToLauncherUI(getActivity());
                                            }
                                        })
                                        .show();
                            } else {
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText(getString(R.string.xuser_destroy_fail))
                                        .setContentText(obj.getResult_data())
                                        .setConfirmText(getString(R.string.xuser_know_btn_text))
                                        .show();
                            }
                        }
                    });
                }
            }, UserLoginDb.getUserID(), etPsk.getText().toString());
        }
    }
}
