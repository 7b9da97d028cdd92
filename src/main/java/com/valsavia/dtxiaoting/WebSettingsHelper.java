package com.valsavia.dtxiaoting;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Common settings of the app's web views.
 */
public class WebSettingsHelper {

    public static void apply(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public static void apply(WebView webView) {
        apply(webView.getSettings());
    }

    public static void applySettings(WebSettings settings) {
        apply(settings);
    }
}
