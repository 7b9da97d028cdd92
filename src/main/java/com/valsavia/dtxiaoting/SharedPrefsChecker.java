/*
 * Reports whether a shared_prefs directory exists in the parent of the app's getFilesDir()
 * directory.
 */
package com.valsavia.dtxiaoting;

import android.content.Context;

import java.io.File;

public final class SharedPrefsChecker {

    public static boolean hasSharedPrefs() {
        Context app = AppContext.get();
        String path = app.getFilesDir().getParent();
        File file = new File(path, "shared_prefs");
        return FileUtils.exists(file);
    }
}
