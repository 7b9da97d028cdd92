package com.valsavia.dtxiaoting;

import android.os.Environment;

import java.io.File;

public final class DcimDirectory {
  @SuppressWarnings("unused")
  private static final char DIR_SEPARATOR = File.separatorChar;

  /**
   * Returns the DCIM directory path, or an empty string when external storage is unavailable.
   */
  public static String getDcimPath() {
    // An empty string, never null, signals that storage is unavailable.
    if(!FileUtils.isExternalStorageAvailable()){
      return "";
    }
    File defaultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    return fileToPath(defaultPath);
  }

  /**
   * A null file yields an empty string.
   */
  public static String fileToPath(File file) {
    if(file == null){
      return "";
    }
    return file.getAbsolutePath();
  }
}
