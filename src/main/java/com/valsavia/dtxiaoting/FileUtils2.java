package com.valsavia.dtxiaoting;

import android.os.Environment;

import java.io.File;

public class FileUtils2 {

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }
}
