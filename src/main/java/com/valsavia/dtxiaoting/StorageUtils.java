package com.valsavia.dtxiaoting;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

public class StorageUtils {

    /** {available, total} bytes of the external storage. */
    public static long[] getStorageInfo(Context context) {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return new long[]{statFs.getAvailableBytes(), statFs.getTotalBytes()};
    }

    public static String formatSize(long size, float base) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        float value = size;
        int i = 0;
        while (value >= base && i < units.length - 1) {
            value /= base;
            i++;
        }
        return String.format(Locale.getDefault(), "%.1f%s", value, units[i]);
    }
}
