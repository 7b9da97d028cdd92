package android.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.normedex.sdk.ui.BaseUtils;
import com.valsavia.dtxiaoting.WebSettingsHelper;
import com.valsavia.dtxiaoting.StringUtils2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 显示网页的组件
 *
 */
public class WebHtmlActivity extends BaseAppCompatActivity {

    public String assetsFileName = "privacy_policy.html";
    public String url;
    public String title;
    public WebView webView;
    public String charsetName ="UTF-8";


    public static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[9999];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        inputStream.close();
        return bout.toByteArray();
    }
    
    public static String fetchText(String path, String charsetName) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(path);

            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(8 * 1000);
            connection.setRequestMethod("GET");

            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                byte[] bytes = readStream(inputStream);
                String temp = new String(bytes, charsetName);
                return temp;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return "error:网络错误，请重试！";
    }

    /**
     * 针对不同的App进行协议的动态转换
     */
    public final String replaceAgreementKeys(String ret) {
        try {
            String[] els = getResources().getStringArray(R.array.agreement_el_key);
            String[] vals = getResources().getStringArray(R.array.agreement_el_value);
            for (int i = 0; i < els.length; i++) {
                ret = ret.replace(els[i], vals[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = "error:显示失败，请重试！";
        }
        return ret;
    }

    public static void startWithCharset(Context context, boolean haveELKeys, String mTitle, String url, String charset_name) {
        Intent intent = new Intent(context, WebHtmlActivity.class);
        intent.putExtra("mTitle", mTitle);
        intent.putExtra("mUrl", url);
        intent.putExtra("mCharsetName", charset_name);
        intent.putExtra("haveELKeys", haveELKeys);
        BaseUtils.startIntentSafely(context, intent);
    }

    public static void start2(Context context, boolean haveELKeys, String mTitle, String url) {
        startWithCharset(context, haveELKeys, mTitle, url, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xmta_web_html_ui);
        try {
            setDisplayHomeAsUpEnabled(true);
            String temp = getIntent().getStringExtra("mTitle");
            if (StringUtils2.isNotEmpty(temp)) {
                title = temp;
                this.setTitle(temp);
            }
            String temp2 = getIntent().getStringExtra("mUrl");
            if (StringUtils2.isNotEmpty(temp2)) {
                url = temp2;
            }
            String temp3 = getIntent().getStringExtra("mAssetsFileName");
            if (StringUtils2.isNotEmpty(temp3)) {
                assetsFileName = temp3;
            }
            String charset_name = getIntent().getStringExtra("mCharsetName");
            if (StringUtils2.isNotEmpty(charset_name)) {
                charsetName = charset_name;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        boolean temp4 = getIntent().getBooleanExtra("haveELKeys", false);

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setDefaultTextEncodingName(charsetName);
        WebSettingsHelper.apply(webView.getSettings());
        if (StringUtils2.isNotEmpty(url)) {
            if (temp4) {
                new Thread() {
                    @Override
                    public void run() {
                        String temp = fetchText(url, charsetName);
                        final String ret = WebHtmlActivity.this.replaceAgreementKeys(temp);
                        WebHtmlActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadDataWithBaseURL(null, ret, "text/html", charsetName, null);
                            }
                        });
                    }
                }.start();
            }
            else {
                webView.loadUrl(url);
            }
        } else if (StringUtils2.isNotEmpty(assetsFileName)) {
            String temp = loadAssetHtml(assetsFileName);
            webView.loadDataWithBaseURL(null, temp, "text/html", charsetName, null);
        }
    }
    
    public String loadAssetHtml(String filename) {
        try {
            InputStream inputStream = getAssets().open(filename);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String temp1 = new String(buffer, "utf-8");

            final String ret ;
            ret = this.replaceAgreementKeys(temp1);

            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return "error:10086";
        }
    }
}
