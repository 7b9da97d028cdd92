/*
 * Abstract base activity whose subclasses pass a layout id, and optionally whether to show the
 * action bar, through the constructor. onCreate applies the theme, sets the layout, hides the
 * action bar unless requested, binds ButterKnife views, then calls initView and initData in that
 * order. getResources enlarges fonts in dev mode, and onDestroy dismisses any loading dialog.
 */
package com.valsavia.camerascaner.base;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.normedex.sdk.ui.BaseAppCompatActivity;
import com.valsavia.dtxiaoting.AppModeHelper;
import com.valsavia.dtxiaoting.LoadingDialog;
import com.yjwl.ftpds.R;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends BaseAppCompatActivity {
    public boolean showActionBar;
    public int layoutId;
    public LoadingDialog loadingDialog;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // 开启时放大字体
        if (AppModeHelper.isDevMode()) {
            Configuration config = resources.getConfiguration();
            // Changes the shared configuration on every call in dev mode; for example, 14sp text
            // is drawn like 21sp.
            config.fontScale = 1.5f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * With this constructor showActionBar stays false, so the action bar is hidden.
     */
    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    public BaseActivity(int layoutId, boolean showActionBar) {
        this.layoutId = layoutId;
        this.showActionBar = showActionBar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is inflated with it.
        setTheme(R.style.i);
        setContentView(layoutId);
        if (!showActionBar) {
            hideActionBar();
        }
        // Binding must follow setContentView so the views exist, and must precede initView so
        // subclasses see the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public abstract void initView();

    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the field cleared so the dialog is not left showing after
        // the activity is destroyed.
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            loadingDialog = null;
        }
    }
}
