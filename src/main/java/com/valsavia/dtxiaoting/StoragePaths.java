package com.valsavia.dtxiaoting;

import android.os.Environment;

public class StoragePaths {

    public static String getRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
