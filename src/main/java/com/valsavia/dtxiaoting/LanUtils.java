package com.valsavia.dtxiaoting;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.Locale;

/**
 * The LAN as this phone sees it: its own Wi-Fi addresses, read from WifiManager only, and
 * the vendor keyword tests that sort the devices found.
 */
public class LanUtils {

    public static final String[] MOBILE_VENDORS = {"apple", "iphone", "huawei", "honor", "xiaomi", "redmi", "oppo",
            "vivo", "oneplus", "samsung", "meizu", "realme", "android"};
    public static final String[] CAMERA_VENDORS = {"hikvision", "dahua", "ezviz", "uniview", "xiongmai", "imou",
            "tiandy", "foscam", "camera", "ipc"};
    public static final String[] ROUTER_VENDORS = {"tp-link", "tplink", "mercury", "tenda", "netgear", "d-link",
            "asus", "zte", "h3c", "ruijie", "linksys", "router"};
    public static final String[] IOT_VENDORS = {"espressif", "tuya", "broadlink", "lumi", "realtek", "amlogic",
            "sonos", "roku"};

    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The Wi-Fi address of this phone, "" when it has none. */
    public static String getLocalIp() {
        WifiManager wifi = getWifiManager(AppContext.get());
        int ip = wifi.getConnectionInfo() == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        if (ip == 0 && wifi.getDhcpInfo() != null) {
            ip = wifi.getDhcpInfo().ipAddress;
        }
        return intToIp(ip);
    }

    public static String getGatewayIp(Context context) {
        WifiManager wifi = getWifiManager(context);
        return wifi.getDhcpInfo() == null ? "" : intToIp(wifi.getDhcpInfo().gateway);
    }

    /** This phone's Wi-Fi MAC ("" when unknown). */
    public static String getMacAddress(Context context) {
        WifiManager wifi = getWifiManager(context);
        String mac = wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }

    // WifiManager keeps IPv4 addresses as little-endian ints
    public static String intToIp(int ip) {
        if (ip == 0) {
            return "";
        }
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
    }

    public static boolean isMobileVendor(String vendor) {
        return matches(vendor, MOBILE_VENDORS);
    }

    public static boolean isCameraVendor(String vendor) {
        return matches(vendor, CAMERA_VENDORS);
    }

    public static boolean isRouterVendor(String vendor) {
        return matches(vendor, ROUTER_VENDORS);
    }

    public static boolean isIotVendor(String vendor) {
        return matches(vendor, IOT_VENDORS);
    }

    public static boolean matches(String vendor, String[] keywords) {
        if (vendor == null) {
            return false;
        }
        String v = vendor.toLowerCase(Locale.US);
        for (String keyword : keywords) {
            if (v.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
