/*
 * Opens the store listing for the running app's own package, falling back to a toast.
 */
package com.valsavia.dtxiaoting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.normedex.sdk.ui.BaseUtils;

public class MarketUtils {
    public static void openMarket(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            BaseUtils.startIntentSafely(context, new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ignored) {
            ToastUtils.showShort("无法加载应用市场");
        }
    }
}
