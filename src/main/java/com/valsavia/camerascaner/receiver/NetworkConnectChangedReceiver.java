/*
 * For every broadcast it receives, samples network state into a NetworkChangeEvent and posts it to
 * EventBus. It also asks LanScanner to send a query packet, but only when Wi-Fi is enabled and the
 * broadcast reports a Wi-Fi state change.
 */
package com.valsavia.camerascaner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;
import com.valsavia.camerascaner.entity.event.NetworkChangeEvent;
import com.valsavia.camerascaner.view.activity.DeviceScanActivity;
import com.valsavia.dtxiaoting.LanScanner;
import com.valsavia.dtxiaoting.EventBus;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.NetworkHelper;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    /**
     * The tag uses DeviceScanActivity's simple name, so this receiver's logs appear under that
     * activity's tag.
     */
    public static final String TAG = DeviceScanActivity.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkChangeEvent changeEvent = new NetworkChangeEvent();
        changeEvent.isNetWorkAvailable = NetworkHelper.isNetworkAvailable(context);
        changeEvent.isWifiConnected = NetworkHelper.isWifiConnected(context);
        changeEvent.isMobileNetConnected = NetworkHelper.isMobileConnected(context);
        EventBus.getInstance().post(changeEvent);
        boolean state = NetworkUtils.getWifiEnabled();
        // Both conditions are needed; other actions still post the event above but do not trigger
        // a LAN query.
        if (state && "android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
            LanScanner.getInstance().sendQueryPacket();
            LogUtils.log(TAG,"WiFi BroadcastReceiver-->sendQueryPacketThread");
        }
        LogUtils.log(TAG,"WiFi BroadcastReceiver-->state="+state+","+intent.getAction());
    }
}
