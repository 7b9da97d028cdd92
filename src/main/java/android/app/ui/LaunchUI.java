package android.app.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.DialogUtils;

/**
 * 启动界面，可继承，显示版本号与版权信息
 */

public class LaunchUI extends BaseAppCompatActivity {
    /**
     * 继承后，请实现跳转逻辑
     */
    public void next() {
        boolean agreementAccepted = AppUtils.isAgreementAccepted();
        if (agreementAccepted) {
            BaseUtils.startSplashWithoutForce(this);
        } else {
            long delay = 500L;
            if (AdSwitchUtils.Sws.Launch.flag) {
                delay = 0L;
            }
            BaseUtils.startActivityDelayed(this, AgreementUI.class.getName(), delay);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.launch_ui);
        hideActionBar();


        try {
            String vcode = "V" + AppUtils.getVersionName(this);
            TextView vview = findViewById(R.id.tvVersionInfo);
            vview.setText(vcode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            TextView rightInfo = findViewById(R.id.tvRightInfo);
            String cp = BaseUtils.getCopyright(getActivity());
            if (cp != null && !"".equals(cp.trim())) {
                rightInfo.setText(cp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final boolean prompted = BaseUtils.checkPrivacyOrGoogle(this, new DialogUtils.ConfirmCallback() {
            @Override
            public void sure() {
                next();
            }
        });
        if (!prompted) {
            next();
        }
    }
}
