package android.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;

public class DoubleAgreementActivity extends AppCompatActivity {

    public TextView linkView;
    public CheckBox confirmCheckBox;
    public TextView confirmTipView;
    public LinearLayout confirmLayout;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DoubleAgreementActivity.class);
        activity.startActivityForResult(intent, 1010);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_agreement);
        hideActionBar();
        linkView = findViewById(R.id.tv_link);
        confirmTipView = findViewById(R.id.tv_confirm_tip);
        confirmCheckBox = findViewById(R.id.cb_confirm_tip);
        confirmLayout = findViewById(R.id.ll_confirm_tip);
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = confirmCheckBox.isChecked();
                confirmCheckBox.setChecked(!isChecked);
            }
        });
        confirmTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = confirmCheckBox.isChecked();
                confirmCheckBox.setChecked(!isChecked);
            }
        });
        String link = getString(R.string.double_agreement_link);
        setAgreementLinks(link, linkView);
    }

    public final void setAgreementLinks(String textStr, TextView linkTv) {
        SpannableStringBuilder style = new SpannableStringBuilder(textStr);
        int start = textStr.indexOf("《");
        int end = textStr.indexOf("》", start) + 1;
        int start2 = textStr.indexOf("《", end);
        int end2 = textStr.indexOf("》", end) + 1;

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                WebHtmlUI.launchAssetDefault(getActivity(), getString(R.string.privacy_policy_title), getString(R.string.xmta_assets_html_file_name_privacy_policy));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                //超链接形式的下划线
                ds.setUnderlineText(true);

            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebHtmlUI.launchAssetDefault(getActivity(), getString(R.string.user_agreement_title), getString(R.string.xmta_assets_html_file_name_user_agreement));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                //超链接形式的下划线
                ds.setUnderlineText(true);

            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkTv.setHighlightColor(Color.TRANSPARENT); // 点击后背景颜色
        linkTv.setText(style);
        linkTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void hideActionBar() {
        try {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickExit(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public void onClickAgree(View view) {
        boolean isCheck = confirmCheckBox.isChecked();
        if (!isCheck) {
            String confirmTip = confirmTipView.getText().toString();
            String tip = String.format("请勾选 %s", confirmTip);
            BaseUtils.showToastWithContext(getActivity(), tip);
            return;
        }
        Spu.saveString(getActivity(), Spu.VSpu.agreement.name(), "suc");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    public Activity getActivity() {
        return this;
    }
}
