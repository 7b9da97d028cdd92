/*
 * Wraps one SharedPreferences file, named core_etc for the shared instance, adding optional string
 * encryption and helpers for flag-style values. The static helpers go through getInstance, which
 * builds the instance on its first call and reuses it afterwards. They then call putString or
 * readString. When the stored encrypt_type is 1, both methods encrypt or decrypt with CryptoUtils
 * under the name spu. Flags are stored as suc and read as on for 1 or suc. Daily marks add today's
 * date to the key, so they match only on the day they were written.
 */
package com.normedex.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valsavia.dtxiaoting.CryptoUtils;
import com.valsavia.dtxiaoting.DateUtils;
import com.valsavia.dtxiaoting.AppContextHolder;
import com.valsavia.dtxiaoting.SignatureHasher;
import com.valsavia.dtxiaoting.StringHelper;

import java.util.Map;

public class Spu {
    public static Spu instance = null;
    public SharedPreferences preferences = null;
    public int encryptType = 0;

    public Spu(Context context, String name) {
        if (context == null || StringHelper.isEmpty(name)) {
            return;
        }
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        encryptType = this.preferences.getInt("encrypt_type", 0);
        // Writing the value back stores encrypt_type even when it was missing, so later reads see
        // the same mode. A new file gets 0, which means plain text.
        this.putInt("encrypt_type", encryptType);
    }

    public static boolean isDisabledValue(String data) {
        return StringHelper.isEqualIgnoreCase(data, "-1") || StringHelper.isEqualIgnoreCase(data, "no");
    }

    public static boolean isEnabledValue(String data) {
        return StringHelper.isEqualIgnoreCase(data, "1") || StringHelper.isEqualIgnoreCase(data, "suc");
    }

    /**
     * Hashes the key with SignatureHasher first, so it reads values written through
     * markEncryptedSuccess, not values written under the plain key.
     */
    public static String getSpuString(Context context, String key) {
        key = SignatureHasher.hash(key);
        return Spu.getString(context, key);
    }

    public static boolean isConfigOn(String key) {
        return isEnabledValue(getString(AppContextHolder.getContext(), key));
    }

    public static void markSuccess(Context context, String key) {
        try {
            Spu.getInstance(context).putString(key, "suc");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 值为“1”或“suc”时返回true
     */
    public static boolean checkEnabled(Context context, String key) {
        String data = getString(context, key);
        return isEnabledValue(data);
    }

    /**
     * 记录“yyyy/MM/dd”当日日期
     */
    public static void recordDate(Context context, String key) {
        markDaily(context, key, "yyyy/MM/dd");
    }

    /**
     * 读取“yyyy/MM/dd”格式当日的标记
     */
    public static String getDate(Context context, String key) {
        return getDailyMark(context, key, "yyyy/MM/dd");
    }

    public static void markEncryptedSuccess(Context context, String key) {
        key = SignatureHasher.hash(key);
        Spu.markSuccess(context, key);
    }

    public static void markDaily(Context context, String key, String dateFormat) {
        try {
            String today = DateUtils.format(dateFormat);
            // The stored key is the given key, an underscore and today's date in dateFormat. For
            // example, key rate becomes rate_ followed by the formatted date, so getDailyMark with
            // the same format finds it only on that day.
            Spu.getInstance(context).putString(key + "_" + today, "suc");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDailyMark(Context context, String key, String dateFormat) {
        try {
            if (context == null || StringHelper.isEmpty(key)) {
                return "";
            }
            String today = DateUtils.format(dateFormat);
            return Spu.getInstance(context).readString(key + "_" + today);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void saveString(Context context, String key, String data) {
        try {
            Spu.getInstance(context).putString(key, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getString(Context context, String key) {
        // Returns an empty string for bad arguments, but readString returns null for a missing
        // key, so callers can get either one.
        if (context == null || StringHelper.isEmpty(key)) {
            return "";
        }
        return Spu.getInstance(context).readString(key);
    }

    public static Spu getInstance(Context context) {
        if (instance == null) {
            // The first call fixes the context and file name; contexts passed on later calls are
            // ignored.
            instance = new Spu(context, "core_etc");
        }
        return instance;
    }

    public boolean putInt(String key, int value) {
        SharedPreferences.Editor sharedata = this.preferences.edit();
        sharedata.putInt(key, value);
        return sharedata.commit();
    }

    public String readString(String key) {
        String str = null;
        try {
            str = this.preferences.getString(key, null);
            // Empty strings are returned as stored, without decrypting. If decryption throws, the
            // stored text itself is returned.
            if (str != null && !"".equals(str)) {
                if (this.encryptType == 1) {
                    str = CryptoUtils.decrypt("spu", str);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public Map<String, ?> getAll() {
        return this.preferences.getAll();
    }

    public boolean putString(String key, String value) {
        SharedPreferences.Editor sharedata = this.preferences.edit();
        try {
            if (this.encryptType == 1) {
                String str = CryptoUtils.encrypt("spu", value);
                sharedata.putString(key, str);
            } else {
                sharedata.putString(key, value);
            }
        } catch (Exception e) {
            // If encryption throws, the plain value is stored instead, so the write still happens.
            sharedata.putString(key, value);
            e.printStackTrace();
        }
        return sharedata.commit();
    }

    public enum VSpu {
        private_xy,
        auto_update,
        good_rate,
        debug,
        ads,
        iscj,
        preload,
        ad_pre,
        agreement,
        open_url,
        download_url,
        zfb_url,
        close_push_ad
    }
}
