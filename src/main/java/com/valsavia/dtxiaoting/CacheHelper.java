/*
 * Persists strings and Serializable objects in three ACache stores and derives device identifiers
 * on top of them. The three stores are a default instance, an "AppFileACache" folder in the app's
 * internal files dir, and a hidden per-package folder on shared storage. Identifier reads go
 * through readString, which prefers the external copy and refills it from the internal one.
 * Identifier writes go through putStringToAll, which writes both, so a value survives the loss of
 * either store. getImei, getSignedId and buildSignature cache their results under fixed keys, so
 * the first value computed is reused by later calls.
 */
package com.valsavia.dtxiaoting;

import android.annotation.SuppressLint;
import android.content.Context;

import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.mta.util.XMBSign;
import com.evtatro.sdk.payment.vo.OrderBeanV2;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class CacheHelper {
    /**
     * Log tag passed with every error this class logs.
     */
    public static final String tag = "\u7719\u6b8d\u632f\u816c\u6c2b\u78f8\u8a24\u4ef6\u55ae\u85fb\u8261\u6fb6";

    //文件缓存
    public static ACache getCache() {
        // Default store, used by the single-store helpers; readString and readObjectWithFallback
        // do not consult it.
        return ACache.getInstance(AppContextHolder.getContext());
    }

    //配置文件
    public static ACache getFileCache() {
        // Internal store in a fixed subfolder of getFilesDir; getExternalCache also returns it
        // whenever the external store cannot be used.
        return ACache.get(new File(AppContextHolder.getContext().getFilesDir(), "AppFileACache"));
    }

    /**
     * Writes the internal store first and then the external one, so a failure on the external
     * write leaves the internal copy in place. Null values are dropped without logging.
     */
    public static void saveToAllCaches(String key, Serializable value) {
        if (value != null) {
            try {
                getFileCache().put(key, value);
                getExternalCache().put(key, value);
            } catch (Exception e) {
                LogUtils.error(tag, StringHelper.exceptionToString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * 缓存对象
     */
    public static void saveToCache(String key, Serializable value) {
        if (value != null) {
            try {
                getCache().put(key, value);
            } catch (Exception e) {
                LogUtils.error(tag, StringHelper.exceptionToString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads both stores on each call. Example: external empty and internal "abc" means "abc" is
     * copied into the external store and returned. External "x" and internal "abc" means "x" is
     * returned and the internal copy is left as it was. Any exception yields null.
     */
    public static String readString(String key) {
        String str = null;
        try {
            str = getExternalCache().getAsString(key);
            String objFile = getFileCache().getAsString(key);
            if (StringHelper.isEmpty(str) && StringHelper.isNotEmpty(objFile)) {
                getExternalCache().put(key, objFile);
            }
            str = StringHelper.defaultIfEmpty(str, objFile);
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    public static void putStringToCache(String key, String value) {
        try {
            // Empty values are not stored, so an earlier value under the same key is kept rather
            // than cleared.
            if (StringHelper.isNotEmpty(value)) {
                getCache().put(key, value);
            }
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }
    }

    public static void saveToFileCache(String key, Serializable value) {
        if (value != null) {
            try {
                getFileCache().put(key, value);
            } catch (Exception e) {
                LogUtils.error(tag, StringHelper.exceptionToString(e));
                e.printStackTrace();
            }
        }
    }

    /**
     * 从缓存读取字符串
     */
    public static String readFromCache(String key) {
        String value = null;
        try {
            // Only the default store is read here; readString is the two-store lookup.
            value = getCache().getAsString(key);
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 被签名的字符串
     */
    public static String buildSignature(String flag) {
        // An already cached CombinedID is returned unchanged whatever the flag, so the flag only
        // shapes the first ID computed; getSignedId reads and writes the same key.
        String signature = getCombinedId();
        try {
            if (StringHelper.isEmpty(signature)) {
                String source = getImei() + DeviceInfo.getSdkVersion() + DeviceInfo.getModel();
                // The flag match ignores case. "bsq" builds the widest source (IMEI, MAC, SDK
                // version, model, serial), "vedit" leaves out the MAC, and any other flag keeps
                // the IMEI + SDK + model default.
                if (StringHelper.isEqualIgnoreCase(flag, "BSQ")) {
                    source = getImei() + getMacAddress() + DeviceInfo.getSdkVersion() + DeviceInfo.getModel() + DeviceInfo.getSerial();
                } else if (StringHelper.isEqualIgnoreCase(flag, "VEdit")) {
                    source = getImei() + DeviceInfo.getSdkVersion() + DeviceInfo.getModel() + DeviceInfo.getSerial();
                }
                signature = SignatureHasher.hash(source);
                // The raw source plus a millisecond timestamp is kept under CombinedID_Series,
                // alongside the hash that is stored under CombinedID.
                saveCombinedIdSeries("xcode" + source + "xbz" + System.currentTimeMillis());
                saveCombinedId(signature);
            }
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }
        return signature;
    }

    public static String buildDeviceInfo() {
        String signature = null;
        // 产品ID
        try {
            // Builds a semicolon-separated record of key:value fields. Each step reassigns the
            // string, so an exception part-way returns the fields appended so far; null comes back
            // only if this first line fails. Calling it may also create and persist the IMEI and
            // CombinedID through getImei and getSignedId.
            signature = AppInfo.getAppId() + "_" + AppInfo.getVersion() + ";" + AppInfo.getBuildDate() + ";";
            signature += "V:" + (OrderBeanV2.hasViP() ? "1" : "0") + ";";
            signature += "IMEI:" + getImei() + ";";   // 获取设备imei
            signature += "MAC:" + getMacAddress() + ";";
            // 唯一ID
            signature += "CID:" + getSignedId() + ";";
            // 用户ID
            signature += "UID:" + readStringFromFile(XMBSign.Cjs.user_id.name()) + ";";
            // 渠道号
            signature += "QD:" + AppUtils.getMetaData(AppContextHolder.getContext(), "UMENG_CHANNEL") + ";";
            signature += "K:2303181;";
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }
        return signature;
    }

    public static String getInfo() {
        return buildDeviceInfo();
    }

    public static void saveCombinedId(String id) {
        // Writes to both the internal and external stores, so readString can recover the ID if one
        // of them is wiped.
        putStringToAll("CombinedID", id);
    }

    public static Object readObject(String key) {
        Object objCache = null;
        try {
            // Unlike most readers here, failures are only logged and no stack trace is printed.
            objCache = getCache().getAsObject(key);
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
        }
        return objCache;
    }

    public static String readStringFromFile(String key) {
        String objFile = null;
        try {
            objFile = getFileCache().getAsString(key);
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }

        return objFile;
    }

    public static Object readObjectFromFile(String key) {
        Object objFile = null;
        try {
            objFile = getFileCache().getAsObject(key);
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
        }

        return objFile;
    }

    /**
     * 移除key的数据
     */
    public static void removeKey(String key) {
        try {
            // Empty keys are ignored. Otherwise the key is removed from all three stores, so
            // neither readString nor readObjectWithFallback can restore it from a surviving copy.
            if (StringHelper.isNotEmpty(key)) {
                getCache().remove(key);
                getExternalCache().remove(key);
                getFileCache().remove(key);
            }
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }
    }

    public static String getSignedId() {
        // Uses the same derivation as buildSignature's default branch; whichever of the two runs
        // first fixes the CombinedID that both return afterwards.
        String id = getCombinedId();
        try {
            if (StringHelper.isEmpty(id)) {
                String source = getImei() + DeviceInfo.getSdkVersion() + DeviceInfo.getModel();
                id = SignatureHasher.hash(source);
                saveCombinedIdSeries("xcode" + source + "xbz" + System.currentTimeMillis());
                saveCombinedId(id);
            }
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }
        return id;
    }

    public static void saveCombinedIdSeries(String id) {
        putStringToAll("CombinedID_Series", id);
    }

    public static String getDeviceUuid() {
        // Starts from a random UUID and replaces it with UuidUtils.getUuid only when three
        // conditions hold: the cj_imei switch is on, phone permission is granted and the agreement
        // is accepted. Any failure on that path gives a fresh random UUID.
        String uuid = UUID.randomUUID().toString();
        try {
            if (AdSwitchUtils.Sws.cj_imei.flag && AppUtils.hasPhonePermission(AppContextHolder.getContext()) && AppUtils.isAgreementAccepted()) {
                uuid = UuidUtils.getUuid();
            }
        } catch (Exception e) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    public static void putStringToFile(String key, String value) {
        try {
            if (StringHelper.isNotEmpty(value)) {
                getFileCache().put(key, value);
            }
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }
    }

    /**
     * 外部缓存路径，每个应用使用不同的缓存目录（由包名生成）
     *
     * @return 保存路径
     */
    public static String getCachePath() {
        String path = null;
        try {
            // Returns null when the root dir is empty. Otherwise it appends a dot-prefixed hash of
            // the package name, using a fixed name when there is no context, so each app gets its
            // own hidden folder. The mkdirs result is not checked.
            path = StoragePaths.getRootDir();
            if (StringHelper.isNotEmpty(path)) {
                Context context = AppContextHolder.getContext();
                String packageName = context != null ? context.getPackageName() : "cache_path_xvx";
                path += File.separator + "." + SignatureHasher.hash(packageName);
                new File(path).mkdirs();
            }
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }
        return path;
    }

    public static ACache getExternalCache() {
        try {
            // A null path from getCachePath makes new File throw NullPointerException, which is
            // caught below. In that case, when caching is not allowed, or on any Error, the
            // internal store is returned instead. Because of this fallback, writes meant for both
            // stores can land twice in the same one.
            if (AppUtils.canUseCache(AppContextHolder.getContext())) {
                return ACache.get(new File(getCachePath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error(tag, StringHelper.exceptionToString(e));
        } catch (Error e) {
            e.printStackTrace();
            LogUtils.error(tag, e.toString());
        }
        return getFileCache();
    }

    public static String getMacAddress() {
        String mac = "";
        try {
            // 开关打开、有权限且用户协议已同意
            if (AdSwitchUtils.Sws.cj_mac.flag && AppUtils.hasMacPermission(AppContextHolder.getContext()) && AppUtils.isAgreementAccepted()) {
                mac = DeviceInfo.getMac();
            }
        } catch (Exception e) {
        }

        return mac;
    }

    public static void saveWithExpiry(String key, Serializable value, int saveTime) {
        if (value != null) {
            try {
                // saveTime is passed unchanged to ACache's three-argument put.
                getCache().put(key, value, saveTime);
            } catch (Exception e) {
                LogUtils.error(tag, StringHelper.exceptionToString(e));
                e.printStackTrace();
            }
        }
    }

    public static Object readObjectWithFallback(String key) {
        Object objCache = null;
        try {
            // Object counterpart of readString: the external copy wins and a missing one is
            // refilled from the internal copy. A stored object that fails the Serializable cast
            // throws, is caught and makes the method return null.
            objCache = getExternalCache().getAsObject(key);
            Object objFile = getFileCache().getAsObject(key);
            if (objCache == null && objFile != null) {
                getExternalCache().put(key, (Serializable) objFile);
            }
            objCache = objCache != null ? objCache : objFile;
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
            objCache = null;
        }
        return objCache;
    }

    public static void putStringToAll(String key, String value) {
        try {
            if (StringHelper.isNotEmpty(value)) {
                getFileCache().put(key, value);
                getExternalCache().put(key, value);
            }
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }
    }

    public static String getImei() {
        // Lookup order is the stored xmb_imei, then getDeviceUuid, then a random UUID that is also
        // stored under xmb_uuid. The result is written back under xmb_imei on every call, so later
        // calls return the same value instead of a new UUID.
        String strimei = readString(XMBSign.Cjs.xmb_imei.name());

        try {
            if (StringHelper.isEmpty(strimei)) {
                strimei = getDeviceUuid();
                if (StringHelper.isEmpty(strimei)) {
                    strimei = UUID.randomUUID().toString();
                    putStringToAll(XMBSign.Cjs.xmb_uuid.name(), strimei);
                }
            }
        } catch (Exception e) {
            strimei = UUID.randomUUID().toString();
        }
        putStringToAll(XMBSign.Cjs.xmb_imei.name(), strimei);
        return strimei;
    }

    public static void saveToFileWithExpiry(String key, Serializable value, int saveTime) {
        if (value != null) {
            try {
                getFileCache().put(key, value, saveTime);
            } catch (Exception e) {
                LogUtils.error(tag, StringHelper.exceptionToString(e));
                e.printStackTrace();
            }
        }
    }

    public static String getCombinedId() {
        // Key shared by getSignedId and buildSignature; an empty result means no ID has been
        // derived yet.
        return readString("CombinedID");
    }

    public static void clearAll() {
        try {
            // Clears each store in turn, and an exception in one clear skips the ones after it. If
            // getExternalCache fell back, the internal store is cleared twice.
            getCache().clear();
            getExternalCache().clear();
            getFileCache().clear();
        } catch (Exception e) {
            LogUtils.error(tag, StringHelper.exceptionToString(e));
            e.printStackTrace();
        }
    }
}
