package com.valsavia.dtxiaoting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.util.XMBSign;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * Lint warnings for missing permissions and hardware identifiers are silenced for the whole class,
 * so every reader below checks permissions at runtime itself.
 */
@SuppressLint("MissingPermission,HardwareIds")
public class DeviceInfoHelper {

    public static final String TAG = "\u9042\u54ea\u8d6d\u8907\u5be6\u8406\u55db";
    public static DeviceInfoHelper instance;
    public static Context appContext;

    /**
     * Not synchronized. Every call replaces appContext, so the context passed by the most recent
     * caller is the one all methods use.
     */
    public static DeviceInfoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoHelper();
        }

        appContext = context;

        return instance;
    }

    /*基本信息*/
    public String getVersionName() {
        return AppUtils.getVersionName(appContext);
    }

    public String getAppInfo() {
        // Both this early return and an exception before the first append give "空消息头". A later
        // failure returns the lines appended so far.
        if (appContext == null) return "空消息头";

        String devInfo = "空消息头";
        try {

            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss", Locale.CHINA);
            String apkBuildDate = AppUtils.getReleaseDate(appContext);

            devInfo = "应用名称: " + AppUtils.getAppName(appContext) + " \n";
            devInfo += "应用版本: " + AppUtils.getVersionName(appContext) + "_" + AppUtils.getVersionCode(appContext) + " \n";
            devInfo += "应用包名: " + appContext.getPackageName() + " \n";
            devInfo += "编译日期: " + apkBuildDate + " \n";
            devInfo += "当前日期: " + formatter.format(new Date()) + " \n";
            devInfo += "系统版本: Android " + android.os.Build.VERSION.RELEASE + " \n";

            String userId = CacheHelper.readString(XMBSign.Cjs.user_id.name());
            // The leading space separates the user id from CPU_ABI. When the id is empty, nothing
            // is added after the ABI.
            if (StringHelper.isNotEmpty(userId)) userId = " " + userId;

            devInfo += "手机版本: " + getRomVersion() + "|" + Build.HARDWARE + " "
                    + Build.CPU_ABI + userId + " \n";
            devInfo += "手机型号: " + getPhoneModel() + " \n";

            devInfo += " \n";
        } catch (Exception e) {
            e.printStackTrace();
        }

        return devInfo;
    }


    @SuppressLint("WifiManagerPotentialLeak")
    public String getWifiInfo() {
        if (appContext == null) return "";
        if (!AdSwitchUtils.Sws.cj_mac.flag) return "";
        if (!AppUtils.hasMacPermission(AppContext.getContext())) return "";
        if (!AppUtils.isAgreementAccepted()) return "";

        StringBuilder macAdd = new StringBuilder();
        try {
            WifiManager wifi = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi.getConnectionInfo();

            // The result looks like "mac/SSID_BSSID". If an exception happens partway, whatever
            // was appended before it is returned.
            macAdd.append(getDeviceMacAddress())
                    .append("/")
                    .append(wifiInfo.getSSID()).append("_").append(wifiInfo.getBSSID());
            // Logging happens only when the config flag keyed by TAG is on.
            if (Spu.isConfigOn(TAG))
                LogUtils.log(TAG, "macAdd:" + macAdd);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return macAdd.toString();
    }


    /**
     * 获取已安装应用(非系统应用与系统应用)及数量统计
     */
    public String getInstalledApps() {
        if (appContext == null) return "";
        if (!AdSwitchUtils.Sws.cj_apps.flag) return "";
        if (!AppUtils.isAgreementAccepted()) return "";

        String appInfo = "";
        String sysInfo = "";

        String appNums = "";
        try {
            List<PackageInfo> apps = appContext.getPackageManager().getInstalledPackages(0);

            int appCount = 0, sysCount = 0;
            for (PackageInfo app : apps) {
                // A failure on one package is swallowed so the rest are still listed. That package
                // may already have been counted without being listed.
                try {
                    if ((app.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        appCount++;
                        appInfo += app.applicationInfo.packageName + "_V" + app.versionName + "#" + app.versionCode + "$" + app.applicationInfo.loadLabel(appContext.getPackageManager()).toString() + ",";
                    }

                    // FLAG_SYSTEM is bit 0, so this test is the exact complement of the one above.
                    // User plus system counts therefore equal the total unless an entry failed.
                    if ((app.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                        sysCount++;
                        sysInfo += app.applicationInfo.packageName + "_" + app.applicationInfo.loadLabel(appContext.getPackageManager()).toString() + ",";
                    }

                } catch (Exception e) {
                }
            }

            // For example, "appNums=3--40/43" means 3 user apps, 40 system apps and 43 in total.
            appNums = apps == null ? "app is null" : ("appNums=" + appCount + "--" + sysCount + "/" + apps.size());
        } catch (Exception e) {
        }

        // Only the user-app list has its trailing comma removed. The system list keeps its comma.
        return (appInfo.isEmpty() ? appInfo : appInfo.substring(0, appInfo.length() - 1)) + "\n" +
                "\n" + sysInfo +
                "\n" + appNums;
    }

    /**
     * 获取手机型号
     *
     * @return 手机型号
     */
    public String getPhoneModel() {
        String manufacturer = "未知型号";
        try {
            manufacturer = android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;

            // The match is case-sensitive. With manufacturer "acme", model "acme X1" gives "Acme
            // X1" and model "X1" gives "Acme X1".
            if (model != null && model.startsWith(manufacturer))
                return capitalize(model);
            else
                return capitalize(manufacturer) + " " + model;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return manufacturer;
    }


    /**
     * 通过 WifiManager 获取 mac 地址
     */
    public final String getWifiMacAddress() {
        // Returns "" without a context or without ACCESS_WIFI_STATE. Any Throwable also leaves "".
        if (appContext == null) return "";

        String mac = "";
        try {
            Context context = appContext;

            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE))
                mac = wifiManager.getConnectionInfo().getMacAddress();
        } catch (Throwable ignored) {
        }

        return mac;
    }


    public static boolean hasPermission(Context context, String permission) {
        if (context == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Context.checkSelfPermission is called reflectively. A result of 0 means granted,
                // and any reflection failure counts as not granted.
                Class<?> contextClass = Class.forName("android.content.Context");
                Method checkSelfPermissionMethod = contextClass.getMethod("checkSelfPermission", String.class);
                return (Integer) checkSelfPermissionMethod.invoke(context, permission) == PackageManager.PERMISSION_GRANTED;
            } catch (Throwable ignored) {
            }
        } else {
            return context.getPackageManager().checkPermission(permission, context.getPackageName())
                    == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * 获取手机SIM卡号码 - 需要权限: {@code android.permission.READ_PHONE_STATE}
     */
    @SuppressLint("HardwareIds")
    public String getPhoneNumber() {
        // Returns "" when a gate is off, but null when there is no TelephonyManager, the
        // permission is missing or no number is available. Callers must handle both.
        if (appContext == null) return "";
        if (!AdSwitchUtils.Sws.cj_tel.flag) return "";
        if (!AppUtils.hasPhonePermission(AppContext.getContext())) return "";
        if (!AppUtils.isAgreementAccepted()) return "";

        String phone = null;

        try {
            Context context = appContext;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) return null;

            if (hasPermission(context, Manifest.permission.READ_PHONE_STATE))
                phone = tm.getLine1Number();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return phone;
    }


    /**
     * 从 wlan0 / eth0 网卡读取硬件 mac 地址
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public final String getHardwareMacAddress() {
        String mac = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface ni = interfaces.nextElement();
                // Only the first interface named wlan0 or eth0 is used. The loop stops there even
                // if it has no address, so the other name is never tried.
                if ("wlan0".equals(ni.getName()) || "eth0".equals(ni.getName())) {
                    byte[] macBytes = ni.getHardwareAddress();
                    if (macBytes != null && macBytes.length != 0) {
                        StringBuilder sb = new StringBuilder();
                        // Each byte becomes two hex digits, negatives included, so {0x0A, (byte)
                        // 0xFF} gives "0a:ff" once the trailing colon is dropped and the text
                        // lowercased.
                        for (byte b : macBytes) sb.append(String.format("%02X:", b));
                        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                        mac = sb.toString().toLowerCase(Locale.getDefault());
                    }
                    break;
                }
            }
        } catch (Throwable ignored) {
        }
        return mac;
    }

    /**
     * 获取设备 mac 地址
     * 需要权限:{@code android.permission.ACCESS_WIFI_STATE}
     */
    public String getDeviceMacAddress() {
        String mac = null;

        if (appContext != null) {
            // From API 23 the network interface is read first, and WifiManager is used only when
            // that yields nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mac = getWifiMacAddress();
            } else {
                mac = getHardwareMacAddress();
                if (TextUtils.isEmpty(mac)) mac = getWifiMacAddress();
            }
        }

        // A fixed value is substituted, so this method never returns null or empty.
        if (StringHelper.isEmpty(mac)) mac = "06:05:04:03:02:01";

        return mac;
    }

    /**
     * 获取已安装的非系统应用列表
     */
    public String getAppList() {
        if (appContext == null) return "";
        if (!AdSwitchUtils.Sws.cj_apps.flag) return "";
        if (!AppUtils.isAgreementAccepted()) return "";

        String appInfo = "";

        try {
            List<PackageInfo> apps = appContext.getPackageManager().getInstalledPackages(0);
            int appCount = 0;
            for (PackageInfo app : apps) {
                if ((app.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    String appName = app.applicationInfo.loadLabel(appContext.getPackageManager()).toString();
                    String packageName = app.applicationInfo.packageName;
                    String info = "V" + app.versionName + "_" + app.versionCode;

                    // Each entry looks like "1##label##pkg##V1.0_10". Numbering counts only
                    // non-system apps. An exception keeps the entries built so far.
                    info = StringHelper.join("##", new Object[]{++appCount, appName, packageName, info});
                    appInfo += info + ",";
                }
            }
        } catch (Exception e) {
        }

        return appInfo.isEmpty() ? appInfo : appInfo.substring(0, appInfo.length() - 1);
    }

    /**
     * 获取ROM 版本
     */
    public String getRomVersion() {
        String releaseVersion = "未知版本";
        try {
            releaseVersion = android.os.Build.DISPLAY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return releaseVersion;
    }

    public String capitalize(String s) {
        // Null or empty input gives "". Only the first character can change.
        if (s == null || s.length() == 0) return "";

        char first = s.charAt(0);
        if (Character.isUpperCase(first)) return s;
        return Character.toUpperCase(first) + s.substring(1);
    }

    public String getBriefInfoName() {
        return "getBriefInfo";
    }

    public String getAllInfoName() {
        return "getAllInfo";
    }

}
