/*
 * FragmentActivity counterpart of BaseActivity, making the same BaseUtils calls for boot, back,
 * pause, resume and every setContentView overload. It has no context field and no getActivity
 * helper.
 */
package com.normedex.sdk.ui;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragmentActivity extends FragmentActivity {
    @Override
    public void onBackPressed() {
        BaseUtils.handleBack(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity and its fragment state are set up first.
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
        // Called after super, so the layout is in place when showHfAd runs.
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
