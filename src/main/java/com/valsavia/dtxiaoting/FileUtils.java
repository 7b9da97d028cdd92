package com.valsavia.dtxiaoting;

import android.os.Environment;

import com.valsavia.camerascaner.entity.FileEntity;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileUtils {

    public interface OnReplaceListener {
        boolean onReplace(File srcFile, File destFile);
    }

    /** Regular files under dir accepted by filter; never null. */
    public static List<File> listFiles(String dirPath, FileFilter filter, boolean recursive) {
        List<File> list = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (file.isFile() && filter.accept(file)) {
                list.add(file);
            } else if (recursive && file.isDirectory()) {
                list.addAll(listFiles(file.getPath(), filter, true));
            }
        }
        return list;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /** Lower-case extension without the dot, "" when there is none. */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static String getFileType(File file) {
        return getFileExtension(file);
    }

    public static boolean delete(File file) {
        return file.delete();
    }

    public static String getFileSize(File file) {
        return FileEntity.getFileSizeStr(file.length());
    }

    public static String getFileInfo(String path) {
        return getFileSize(new File(path));
    }

    public static boolean copy(String srcPath, String destPath, OnReplaceListener listener) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (dest.exists() && listener != null && !listener.onReplace(src, dest)) {
            return true;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            dest.delete();
            return false;
        }
    }
}
