package com.valsavia.camerascaner.receiver;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.valsavia.camerascaner.entity.event.NetworkChangeEvent;
import com.valsavia.dtxiaoting.EventBus;
import com.yjwl.ftpds.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkConnectChangedReceiverTest {

    @Test
    public void wifiChangePostsEventAndPrimesScanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.loopbackWifi(app);
        List<NetworkChangeEvent> events = new ArrayList<>();
        Disposable subscription = EventBus.getInstance().observeType(NetworkChangeEvent.class).subscribe(events::add);
        DatagramSocket nameService = null;
        try {
            nameService = new DatagramSocket(137, InetAddress.getByName("127.0.0.9"));
            nameService.setSoTimeout(3000);
        } catch (SocketException privileged) {
            // port 137 needs root: only the event is checked then
        }
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        subscription.dispose();
        assertEquals(1, events.size());
        assertTrue(events.get(0).isWifiConnected);
        if (nameService != null) {
            DatagramPacket query = new DatagramPacket(new byte[100], 100);
            nameService.receive(query);
            nameService.close();
            assertEquals(50, query.getLength());
        }
    }
}
