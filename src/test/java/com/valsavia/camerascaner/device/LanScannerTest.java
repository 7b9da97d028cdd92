package com.valsavia.camerascaner.device;

import android.os.Looper;

import com.valsavia.dtxiaoting.LanScanner;
import com.yjwl.ftpds.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanScannerTest {

    private final List<String> calls = new ArrayList<>();

    private final LanScanner.ScanListener listener = new LanScanner.ScanListener() {
        @Override
        public void onScanStart() {
            calls.add("start");
        }

        @Override
        public void onProgress(LanDeviceInfo device, float percent) {
            calls.add("progress");
        }

        @Override
        public void onScanFinished(ArrayList<LanDeviceInfo> devices) {
            calls.add("finished " + devices.size());
        }
    };

    @Test
    public void noCallbackArrivesAfterStop() throws Exception {
        StartApp.loopbackWifi(RuntimeEnvironment.getApplication());
        LanScanner.getInstance().scan(listener);
        LanScanner.getInstance().stop();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("start"), calls);
    }

    @Test
    public void withoutWifiAddressNothingIsProbed() throws Exception {
        LanScanner.getInstance().scan(listener);
        for (int i = 0; i < 40 && calls.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("start", "finished 0"), calls);
    }
}
