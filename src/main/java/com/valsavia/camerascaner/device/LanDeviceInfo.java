package com.valsavia.camerascaner.device;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;

import com.valsavia.dtxiaoting.LanUtils;
import com.valsavia.dtxiaoting.StringHelper;

import java.io.Serializable;
import java.util.Objects;

@Keep
//局域网设备
public class LanDeviceInfo implements Serializable, Comparable<LanDeviceInfo> {
    private static final long serialVersionUID = 1213656835884408330L;

    //摄像头端口
    public static final int[] sCameraPorts = {554};
    public static final String SuspiciousDevice = "可疑设备";
    public static final String DefDeviceName = "可疑设备";
    /**
     * getPrintInfo shows this in place of a manufacture that StringHelper.isEmpty reports as
     * empty.
     */
    public static final String DefManufacture = "UNKNOWN";

    private String deviceName;          //设备名称(类型)
    private String manufacture;         //厂商名称
    private String deviceIP;            //网络地址
    private String deviceMAC;           //MAC地址
    /**
     * Not part of equals or hashCode, so two entries that differ only in this flag count as the
     * same device.
     */
    private boolean hasCameraPort;      //是否有摄像头端口

    public LanDeviceInfo() {
    }

    /**
     * Name and manufacture stay null and hasCameraPort stays false until the setters fill them.
     */
    public LanDeviceInfo(String deviceIP, String deviceMAC) {
        this.deviceIP = deviceIP;
        this.deviceMAC = deviceMAC;
    }

    public LanDeviceInfo(String deviceName, String manufacture, String deviceIP, String deviceMAC, boolean hasCameraPort) {
        this.deviceName = deviceName;
        this.manufacture = manufacture;
        this.deviceIP = deviceIP;
        this.deviceMAC = deviceMAC;
        this.hasCameraPort = hasCameraPort;
    }

    /**
     * Copies all five fields of the given entry.
     */
    public LanDeviceInfo(LanDeviceInfo deviceInfo) {
        this(deviceInfo.deviceName,
                deviceInfo.manufacture,
                deviceInfo.deviceIP,
                deviceInfo.deviceMAC,
                deviceInfo.hasCameraPort);
    }

    public static LanDeviceInfo getCurLanDeviceInfo(Context context) {
        String deviceIP = LanUtils.getLocalIp();
        String deviceMac = LanUtils.getMacAddress(context);
        LanDeviceInfo mobileDevice = new LanDeviceInfo(deviceIP, deviceMac);
        // The phone's label joins maker and model with a space.
        mobileDevice.setManufacture(Build.MANUFACTURER + " " + Build.MODEL);
        mobileDevice.setDeviceName("【我的手机】");
        // A placeholder MAC is put in when none could be read, so this entry still has a MAC for
        // equals, hashCode and display.
        if (StringHelper.isEmpty(deviceMac)) {
            mobileDevice.setDeviceMAC("MY MOBILE PHONE");
        }
        return mobileDevice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LanDeviceInfo that = (LanDeviceInfo) o;
        return deviceIP.equals(that.deviceIP) && deviceMAC.equals(that.deviceMAC);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceIP, deviceMAC);
    }

    public String getBriefInfo() {
        // The trailing newline lets several brief lines be appended one after another.
        return deviceIP + "-" + deviceMAC + "\n";
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public String getDeviceMAC() {
        return deviceMAC;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getPrintInfo() {
        return new StringBuffer().append("设备类型").append("：").append(deviceName).append("\n")
                .append("厂商名称").append("：").append(StringHelper.isEmpty(manufacture) ? DefManufacture : manufacture).append("\n")
                .append("网络地址").append("：").append(deviceIP).append("\n")
                .append("MAC地址").append("：").append(deviceMAC).append("\n").toString();
    }

    /**
     * ip和long互转函数
     */
    public String ipConvert(String str) {
        if (str.contains(".")) {
            String[] ips = str.split("\\.");
            long teg = 0;
            for (int i = 0; i < 4; i++) {
                // Each pass shifts the earlier octets up by one byte before adding the next octet.
                teg *= 256;
                teg += Integer.parseInt(ips[i]);
            }
            return teg + "";
        } else {
            long l = Long.parseLong(str);
            String ip = "";
            for (int i = 0; i < 4; i++) {
                // Takes the lowest octet first and prepends it: 3232235786 gives "10.", then
                // "1.10.", and so on up to "192.168.1.10.".
                ip = (l % 256) + "." + ip;
                l /= 256;
            }
            // Strips the dot left at the end by the last prepend.
            return ip.substring(0, ip.length() - 1);
        }
    }

    public boolean isHasCameraPort() {
        return hasCameraPort;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public void setDeviceMAC(String deviceMAC) {
        this.deviceMAC = deviceMAC;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setHasCameraPort(boolean hasCameraPort) {
        this.hasCameraPort = hasCameraPort;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    @Override
    public String toString() {
        return "LanDeviceInfo{" +
                "deviceName='" + deviceName + '\'' +
                ", manufacture='" + manufacture + '\'' +
                ", deviceIP='" + deviceIP + '\'' +
                ", deviceMAC='" + deviceMAC + '\'' +
                ", hasCameraPort=" + hasCameraPort +
                '}';
    }

    //比较接口：按IP地址由小到大排序
    @Override
    public int compareTo(LanDeviceInfo another) {
        int ret = 0;
        try {
            // Both addresses are compared as numbers, not as strings. The one given as the
            // argument is converted first.
            long iip = Long.parseLong(ipConvert(another.getDeviceIP()));
            long thisIP = Long.parseLong(ipConvert(getDeviceIP()));
            // Both values lie in 0..2^32-1, so this long subtraction cannot overflow. Only its
            // sign sets ret.
            long compare = thisIP - iip;
            if (compare > 0) {
                ret = 1;
            } else if (compare < 0) {
                ret = -1;
            }
            System.out.println(String.format("IP2-IP1：%s-%s=(%d-%d)，sort=%d", another.getDeviceIP(), getDeviceIP(), iip, thisIP, iip - thisIP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
