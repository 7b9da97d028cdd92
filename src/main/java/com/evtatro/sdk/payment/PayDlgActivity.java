package com.evtatro.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.evtatro.sdk.payment.vo.PayDlgVO;

/** A dialog-styled screen with a title, a message and one button; the callback runs on the button. */
public class PayDlgActivity extends AppCompatActivity {
    private static IPayDlgDefCallback sCallback;
    private PayDlgVO vo;

    public static void start(Activity activity, PayDlgVO vo) {
        start(activity, vo, null);
    }

    public static void start(Activity activity, PayDlgVO vo, IPayDlgDefCallback callback) {
        sCallback = callback;
        activity.startActivity(new Intent(activity, PayDlgActivity.class).putExtra("PayDlgVO", vo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xpay_activity_pay_dlg);
        vo = (PayDlgVO) getIntent().getSerializableExtra("PayDlgVO");
        setFinishOnTouchOutside(vo.cancel);
        ((TextView) findViewById(R.id.tvDlgTitle)).setText(vo.title);
        ((TextView) findViewById(R.id.tvDlgMsg)).setText(vo.msg);
        TextView confirm = findViewById(R.id.tvDlgConfirm);
        confirm.setText(vo.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IPayDlgDefCallback callback = sCallback;
                sCallback = null;
                if (callback != null) {
                    callback.sure();
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (vo.cancel) {
            super.onBackPressed();
        }
    }
}
