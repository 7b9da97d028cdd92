package com.valsavia.dtxiaoting;

import android.os.Environment;

import java.io.File;

/**
 * The vault: a hidden folder on the storage root. A file is "encrypted" by moving it in (its original
 * path is recorded by the caller) and "decrypted" by moving it back.
 */
public class FileHelper {

    public static String getRootPath() {
        File root = new File(Environment.getExternalStorageDirectory(), ".vault");
        root.mkdirs();
        return root.getAbsolutePath();
    }

    /** Moves the file into the vault; false if it is no file or its name is already in the vault. */
    public static boolean moveToVault(File file) {
        File target = new File(getRootPath(), file.getName());
        return file.isFile() && !target.exists() && file.renameTo(target);
    }

    /** Deletes the file at an absolute path (a bare name, as encryptFile passes, is left alone). */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isAbsolute() && file.isFile() && file.delete();
    }

    /** Moves a vault file back to its original path, never over an existing file. */
    public static boolean restoreFile(File file, String path) {
        File target = new File(path);
        if (target.exists()) return false;
        target.getParentFile().mkdirs();
        return file.renameTo(target);
    }
}
