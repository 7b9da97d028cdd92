/*
 * Displays HTML in a WebView, taken either from a URL or from an asset file, with optional key
 * substitution from two string-array resources. The start helpers pack title, URL, charset and the
 * haveELKeys flag into intent extras, and onCreate reads them over the field defaults. With
 * haveELKeys, the URL is fetched on a background thread by fetchText, substituted by
 * replaceAgreementKeys and posted back to the UI thread. Without it, the WebView loads the URL
 * itself. Asset text is substituted on every successful read.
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 显示网页的组件
 *
 */
public class WebHtmlActivity extends BaseAppCompatActivity {

    /**
     * Used when no non-empty URL arrives and no asset-name extra overrides it; the start helpers
     * here never set that extra.
     */
    public String assetsFileName = "privacy_policy.html";
    public String url;
    public String title;
    public WebView webView;
    public String charsetName ="UTF-8";


    /**
     * Copies the stream into memory in chunks of up to 9999 bytes until read returns -1, then
     * closes it, so callers must not reuse the stream.
     */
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
    
    /**
     * Returns the body decoded with the given charset only on HTTP 200. A non-200 status or any
     * exception, such as an unknown charset name or a connect timeout after 8 seconds, yields the
     * fixed error string, so the result is never null.
     */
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
                return new String(bytes, charsetName);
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
            // Each key is replaced by the value at the same index, in array order, so an earlier
            // replacement can produce text a later key matches: keys [A, B] with values [B, C]
            // turn "A" into "C". A value array shorter than the key array throws an index
            // exception, which is caught and replaces the whole text with the error string.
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

    public static void start(Context context, boolean haveELKeys, String mTitle, String url) {
        // Passes null for the charset; onCreate keeps the UTF-8 default unless
        // StringHelper.isNotEmpty accepts the extra.
        startWithCharset(context, haveELKeys, mTitle, url, null);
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
                charsetName = extraCharsetName;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        boolean haveELKeys = getIntent().getBooleanExtra("haveELKeys", false);

        webView = findViewById(R.id.webView);
        webView.getSettings().setDefaultTextEncodingName(charsetName);
        WebSettingsHelper.apply(webView.getSettings());
        // A non-empty URL takes precedence; the asset branch is reached only when the URL extra
        // was missing or empty.
        if (StringHelper.isNotEmpty(url)) {
            if (haveELKeys) {
                // The fetch runs off the main thread because Android forbids network access on it.
                // The result goes back through runOnUiThread because WebView calls must run on the
                // UI thread.
                new Thread() {
                    @Override
                    public void run() {
                        String html = fetchText(url, charsetName);
                        final String ret = WebHtmlActivity.this.replaceAgreementKeys(html);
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
                // The WebView fetches the page itself here, so no key substitution takes place.
                webView.loadUrl(url);
            }
        } else if (StringHelper.isNotEmpty(assetsFileName)) {
            String html = loadAssetHtml(assetsFileName);
            webView.loadDataWithBaseURL(null, html, "text/html", charsetName, null);
        }
    }
    
    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8 whatever
     * charsetName is, then substitutes keys. Any failure returns a fixed error string that skips
     * substitution.
     */
    public String loadAssetHtml(String filename) {
        try {
            InputStream inputStream = getAssets().open(filename);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String html = new String(buffer, "utf-8");

            return this.replaceAgreementKeys(html);
        } catch (Exception e) {
            e.printStackTrace();
            return "error:10086";
        }
    }
}
