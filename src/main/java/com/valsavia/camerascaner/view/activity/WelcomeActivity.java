/*
 * Splash screen whose loadData starts the LanScanner singleton and pre-initialises SplashUI with
 * this activity.
 */
package com.valsavia.camerascaner.view.activity;

import com.android.vy.SplashUI;
import com.valsavia.dtxiaoting.LanScanner;

public class WelcomeActivity extends android.app.ui.WelcomeActivity {
    @Override
    public void loadData() {
        LanScanner.getInstance().start();
        SplashUI.preInitGdt(this);
    }
}
