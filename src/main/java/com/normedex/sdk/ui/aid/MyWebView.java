/*
 * WebView whose every constructor passes the new instance to WebSettingsHelper.apply right after
 * the platform setup, so those settings are in place whichever path creates the view.
 */
package com.normedex.sdk.ui.aid;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.valsavia.dtxiaoting.WebSettingsHelper;

public class MyWebView extends WebView {
    public MyWebView(@NonNull Context context) {
        super(context);
        WebSettingsHelper.apply(this);
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        WebSettingsHelper.apply(this);
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettingsHelper.apply(this);
    }
}
