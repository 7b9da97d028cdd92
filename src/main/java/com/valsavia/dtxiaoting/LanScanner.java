package com.valsavia.dtxiaoting;

import android.os.Handler;
import android.os.Looper;

import com.valsavia.camerascaner.device.LanDeviceInfo;
import com.valsavia.camerascaner.device.UDPCommunicate;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Finds the devices in the phone's own Wi-Fi /24 (LanUtils.getLocalIp): a NetBIOS name query
 * (UDP 137), TCP connects to the camera ports and a few common ports, and the ARP table for MACs.
 * Listener calls run on the main thread, and none arrive after stop().
 */
public class LanScanner {

    public interface ScanListener {
        void onScanStart();

        void onProgress(LanDeviceInfo device, float percent);

        void onScanFinished(ArrayList<LanDeviceInfo> devices);
    }

    public static final int[] COMMON_PORTS = {80, 443, 8080};
    public static final int CONNECT_TIMEOUT = 300;
    public static final int THREADS = 32;
    // NetBIOS node status query for the name "*"
    public static final byte[] NBSTAT_QUERY = new byte[50];

    static {
        NBSTAT_QUERY[1] = 1;
        NBSTAT_QUERY[5] = 1;
        NBSTAT_QUERY[12] = 0x20;
        NBSTAT_QUERY[13] = 'C';
        NBSTAT_QUERY[14] = 'K';
        for (int i = 15; i < 45; i++) {
            NBSTAT_QUERY[i] = 'A';
        }
        NBSTAT_QUERY[47] = 0x21;
        NBSTAT_QUERY[49] = 1;
    }

    public static final LanScanner instance = new LanScanner();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile int generation;
    public ExecutorService pool;
    public Thread worker;

    public static LanScanner getInstance() {
        return instance;
    }

    public static class NameQuery extends UDPCommunicate {
        public final String ip;

        public NameQuery(String ip) {
            this.ip = ip;
        }

        @Override
        public int getPort() {
            return 137;
        }

        @Override
        public String getPeerIp() {
            return ip;
        }

        @Override
        public byte[] getSendContent() {
            return NBSTAT_QUERY;
        }
    }

    public void start() {
        sendQueryPacket();
    }

    /** Sends the name query to every host of the /24 without waiting, so the ARP table fills. */
    public void sendQueryPacket() {
        final List<String> hosts = hosts(LanUtils.getLocalIp());
        new Thread() {
            @Override
            public void run() {
                for (String ip : hosts) {
                    NameQuery query = new NameQuery(ip);
                    query.sendData();
                    query.close();
                }
            }
        }.start();
    }

    public void scan(final ScanListener listener) {
        stop();
        final int gen = generation;
        final String localIp = LanUtils.getLocalIp();
        final List<String> hosts = hosts(localIp);
        final ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        this.pool = pool;
        listener.onScanStart();
        worker = new Thread() {
            @Override
            public void run() {
                final ArrayList<LanDeviceInfo> devices = new ArrayList<>();
                if (!localIp.isEmpty()) {
                    devices.add(LanDeviceInfo.getCurLanDeviceInfo(AppContext.get()));
                }
                final AtomicInteger done = new AtomicInteger();
                List<Future<LanDeviceInfo>> results = new ArrayList<>();
                try {
                    for (final String ip : hosts) {
                        results.add(pool.submit(() -> {
                            final LanDeviceInfo device = probe(ip);
                            final float percent = done.incrementAndGet() * 100f / hosts.size();
                            post(gen, () -> listener.onProgress(device, percent));
                            return device;
                        }));
                    }
                    for (Future<LanDeviceInfo> result : results) {
                        LanDeviceInfo device = result.get();
                        if (device != null) {
                            devices.add(device);
                        }
                    }
                } catch (Exception e) {
                    return; // stopped
                }
                pool.shutdown();
                if (!localIp.isEmpty()) {
                    addMacs(devices, localIp.substring(0, localIp.lastIndexOf('.') + 1));
                }
                Collections.sort(devices);
                post(gen, () -> listener.onScanFinished(devices));
            }
        };
        worker.start();
    }

    public void stop() {
        generation++;
        if (pool != null) {
            pool.shutdownNow();
            worker.interrupt();
            pool = null;
        }
    }

    public void post(final int gen, final Runnable call) {
        handler.post(() -> {
            if (gen == generation) {
                call.run();
            }
        });
    }

    /** The other hosts of the /24 that ip belongs to (none without an address). */
    public static List<String> hosts(String ip) {
        List<String> hosts = new ArrayList<>();
        if (!ip.isEmpty()) {
            String prefix = ip.substring(0, ip.lastIndexOf('.') + 1);
            for (int i = 1; i < 255; i++) {
                if (!ip.equals(prefix + i)) {
                    hosts.add(prefix + i);
                }
            }
        }
        return hosts;
    }

    /** A device for ip if it answers the name query or accepts a connection; null otherwise. */
    public static LanDeviceInfo probe(String ip) {
        NameQuery query = new NameQuery(ip);
        query.sendData();
        byte[] reply = query.receiveData();
        query.close();
        boolean camera = false;
        for (int port : LanDeviceInfo.sCameraPorts) {
            camera |= connects(ip, port);
        }
        boolean found = camera || reply != null;
        for (int i = 0; !found && i < COMMON_PORTS.length; i++) {
            found = connects(ip, COMMON_PORTS[i]);
        }
        if (!found) {
            return null;
        }
        // The first name of a node status reply starts at byte 57
        String name = reply != null && reply.length >= 72 && reply[56] > 0
                ? new String(reply, 57, 15, StandardCharsets.US_ASCII).trim() : null;
        return new LanDeviceInfo(LanDeviceInfo.DefDeviceName, name, ip, "", camera);
    }

    public static boolean connects(String ip, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** MACs from the ARP table where readable, for addresses in the /24 with this prefix only. */
    public static void addMacs(List<LanDeviceInfo> devices, String prefix) {
        Map<String, String> macs = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length > 3 && fields[0].startsWith(prefix) && !fields[3].equals("00:00:00:00:00:00")) {
                    macs.put(fields[0], fields[3]);
                }
            }
        } catch (IOException e) {
            return;
        }
        for (LanDeviceInfo device : devices) {
            String mac = macs.remove(device.getDeviceIP());
            if (mac != null) {
                device.setDeviceMAC(mac);
            }
        }
        for (Map.Entry<String, String> entry : macs.entrySet()) {
            devices.add(new LanDeviceInfo(LanDeviceInfo.DefDeviceName, null, entry.getKey(), entry.getValue(), false));
        }
    }
}
