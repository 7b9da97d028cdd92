/*
 * Base for plain activities that runs shared BaseUtils hooks at fixed lifecycle points:
 * onBootActivity in onCreate, copyZfbKey in onPause, checkVersionAndLaunch in onResume, and
 * showHfAd after every setContentView overload.
 */
package com.normedex.sdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("Registered")
public class BaseActivity extends Activity {
    /**
     * Set in onCreate, so it is null before then.
     */
    public Context context;

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Subclasses such as DefaultCrashUI override this to bypass handleBack.
        BaseUtils.handleBack(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        BaseUtils.onBootActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseUtils.copyZfbKey(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseUtils.checkVersionAndLaunch(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // super runs first, so showHfAd is called with the content view already installed.
        super.setContentView(layoutResID);
        BaseUtils.showHfAd(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        BaseUtils.showHfAd(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        BaseUtils.showHfAd(this);
    }
}
