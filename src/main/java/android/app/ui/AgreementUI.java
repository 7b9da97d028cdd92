package android.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.valsavia.dtxiaoting.WebSettingsHelper;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.StringHelper;

import java.io.InputStream;

/**
 * 展示隐私政策和用户协议，可继承
 */

@Deprecated
public class AgreementUI extends BaseAppCompatActivity {
    public WebView wv;
    public String pageUrl = "privacy_policy.html";
    public String encoding = "UTF-8";

    public void next() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        BaseUtils.onExit(AgreementUI.this);
    }

    public void onClickAgree(View view) {
        Spu.saveString(getActivity(), Spu.VSpu.agreement.name(), "suc");
        next();
    }

    public void onClickExit(View view) {
        setResult(Activity.RESULT_CANCELED);
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_agreement_ui);
        hideActionBar();

        if (AppUtils.isAgreementAccepted()) {
            setFullScreen();
            next();
            return;
        }

        String url = getIntent().getStringExtra("url");
        if (!StringHelper.isEmpty(url)) {
            pageUrl = url;
        }
        wv = findViewById(R.id.wv);
        wv.getSettings().setDefaultTextEncodingName(encoding);
        WebSettingsHelper.applySettings(wv.getSettings());
        wv.loadDataWithBaseURL(null, readAssetHtml(pageUrl), "text/html", encoding, null);
    }

    public String readAssetHtml(String html) {
        try {
            String[] els = getResources().getStringArray(R.array.agreement_el_key);
            String[] labels = getResources().getStringArray(R.array.agreement_el_value);
            InputStream in = getAssets().open(html);
            // 转载到string对象中
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();
            String repStr = new String(buffer, "utf-8");
            for (int i = 0; i < els.length; i++) {
                String item = els[i];
                String label = labels[i];
                repStr = repStr.replace(item, label);
            }
            return repStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "error:10086";
    }

}
