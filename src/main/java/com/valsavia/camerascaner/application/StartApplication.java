/*
 * Application start-up built on CrashApp. onCreate registers a receiver for Wi-Fi and connectivity
 * broadcasts and installs MultiDex. It also shows the splash screen whenever the app returns to
 * the foreground, and pre-initialises GDT ads only once the user has accepted the agreement.
 */
package com.valsavia.camerascaner.application;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.support.multidex.MultiDex;

import com.android.vy.SplashUI;
import com.normedex.crash.utils.CrashApp;
import com.valsavia.camerascaner.receiver.NetworkConnectChangedReceiver;
import com.valsavia.dtxiaoting.AppLifecycleManager;
import com.valsavia.dtxiaoting.AppUtils;

public class StartApplication extends CrashApp {

    @Override
    public void onCreate() {
        super.onCreate();
        //注册网络变化的广播
        registerNetworkReceiver();
        MultiDex.install(this);
        //应用回到前台时显示开屏页
        AppLifecycleManager.getInstance(this).setListener(new AppLifecycleManager.LifecycleAdapter() {
            @Override
            public void onForeground(Application application, Activity activity) {
                // The true flag is passed on every return to the foreground, not only on the first
                // launch.
                SplashUI.start(activity, true);
            }
        });
        //同意用户勾选政策协议才预加载广点通广告
        if (AppUtils.isAgreementAccepted()) {
            SplashUI.preInitGdt(this);
        }
    }

    /**
     * 网络广播
     */
    public final void registerNetworkReceiver() {
        //监听wifi状态及网络连接变化
        IntentFilter intentFilter = new IntentFilter();
        // The receiver gets Wi-Fi enable or disable changes, Wi-Fi network state changes and
        // general connectivity changes.
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        //创建广播接收器
        NetworkConnectChangedReceiver networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        //注册广播接收器
        getApplicationContext().registerReceiver(networkConnectChangedReceiver, intentFilter);
    }
}
