/*
 * Carries three network flags from NetworkConnectChangedReceiver to EventBus subscribers; the
 * fields are public and set directly, and toString prints all three.
 */
package com.valsavia.camerascaner.entity.event;

public class NetworkChangeEvent {
    public boolean isNetWorkAvailable;
    public boolean isWifiConnected;
    public boolean isMobileNetConnected;

    @Override
    public String toString() {
        return "NetworkChangeEvent{" +
                "isNetWorkAvailable=" + isNetWorkAvailable +
                ", isWifiConnected=" + isWifiConnected +
                ", isMobileNetConnected=" + isMobileNetConnected +
                '}';
    }
}
