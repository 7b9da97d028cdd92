/*
 * Shows an HTML page in a WebView, taken from a URL or from an asset file. The launch helpers pack
 * the title, the source and an optional charset into intent extras. onCreate reads them over the
 * field defaults and loads a non-empty URL directly. Otherwise it reads the asset through
 * loadAgreementAsset, which substitutes keys from two string-array resources before display.
 */
package android.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.valsavia.dtxiaoting.WebSettingsHelper;
import com.valsavia.dtxiaoting.StringHelper;

import java.io.InputStream;

/**
 * 显示网页的组件
 *
 */
public class WebHtmlUI extends BaseAppCompatActivity {

    /**
     * Fallback asset when neither a non-empty URL nor an asset-name extra is supplied, e.g. a
     * launchUrl call with an empty URL.
     */
    public String assetsFileName = "privacy_policy.html";
    public String url;
    public String title;
    public WebView webView;
    public String charsetName ="UTF-8";

    public static void launchAsset(Context context, String title, String assetsFileName, String charsetName) {
        Intent intent = new Intent(context, WebHtmlUI.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mAssetsFileName", assetsFileName);
        intent.putExtra("mCharsetName", charsetName);
        BaseUtils.startIntentSafely(context, intent);
    }

    /**
     * Passes null as the charset so onCreate keeps the UTF-8 field default, provided
     * StringHelper.isNotEmpty rejects null; launchUrlDefault does the same.
     */
    public static void launchAssetDefault(Context context, String title, String assetsFileName) {
        launchAsset(context, title, assetsFileName, null);
    }

    /**
     * No key substitution happens on this path: the WebView loads the URL as given.
     */
    public static void launchUrl(Context context, String title, String url, String charsetName) {
        Intent intent = new Intent(context, WebHtmlUI.class);
        intent.putExtra("mTitle", title);
        intent.putExtra("mUrl", url);
        intent.putExtra("mCharsetName", charsetName);
        BaseUtils.startIntentSafely(context, intent);
    }

    public static void launchUrlDefault(Context context, String title, String url) {
        launchUrl(context, title, url, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_web_html_ui);
        try {
            setDisplayHomeAsUpEnabled(true);
            String extraTitle = getIntent().getStringExtra("mTitle");
            if (StringHelper.isNotEmpty(extraTitle)) {
                title = extraTitle;
                this.setTitle(extraTitle);
            }
            String extraUrl = getIntent().getStringExtra("mUrl");
            if (StringHelper.isNotEmpty(extraUrl)) {
                url = extraUrl;
            }
            String extraAssetsFileName = getIntent().getStringExtra("mAssetsFileName");
            if (StringHelper.isNotEmpty(extraAssetsFileName)) {
                assetsFileName = extraAssetsFileName;
            }
            String extraCharsetName = getIntent().getStringExtra("mCharsetName");
            if (StringHelper.isNotEmpty(extraCharsetName)) {
                this.charsetName = extraCharsetName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView = findViewById(R.id.webView);
        webView.getSettings().setDefaultTextEncodingName(charsetName);
        WebSettingsHelper.apply(webView.getSettings());
        // A non-empty URL wins; the asset is used only when the URL extra is missing or empty.
        if (StringHelper.isNotEmpty(url)) {
            webView.loadUrl(url);
        } else if (StringHelper.isNotEmpty(assetsFileName)) {
            String html = loadAgreementAsset(assetsFileName);
            webView.loadDataWithBaseURL(null, html, "text/html", charsetName, null);
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available(), decodes it as UTF-8, then replaces
     * each key with the value at the same index, in order: keys [A, B] and values [B, C] turn "A"
     * into "C". Any failure returns a fixed error string, including a value array shorter than the
     * key array.
     */
    public String loadAgreementAsset(String fileName) {
        try {
            // 针对不同的App进行协议的动态转换
            String[] els = getResources().getStringArray(R.array.agreement_el_key);
            String[] vals = getResources().getStringArray(R.array.agreement_el_value);

            InputStream inputStream = getAssets().open(fileName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String ret = new String(buffer, "utf-8");
            for (int i = 0; i < els.length; i++) {
                ret = ret.replace(els[i], vals[i]);
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return "error:10086";
        }
    }
}
