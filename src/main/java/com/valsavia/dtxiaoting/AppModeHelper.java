/*
 * Stores the app mode as a string in a file through CacheHelper and reads it back as an int, so
 * the choice between release and development outlasts restarts.
 */
package com.valsavia.dtxiaoting;

public class AppModeHelper {
    public static final int APP_MODE_RELEASE = 0;
    public static final int APP_MODE_DEV     = 1;
    private static final String APP_MODE_TAG = "APPMode";

    public static boolean isDevMode() {
        return getAppMode() == APP_MODE_DEV;
    }

    public static void setAppMode(int mode) {
        CacheHelper.putStringToFile(APP_MODE_TAG, mode + "");
    }

    /**
     * Any stored value that Integer.parseInt rejects, including null, falls back to release mode.
     */
    public static int getAppMode() {
        String mode = CacheHelper.readStringFromFile(APP_MODE_TAG);
        int modeInt;
        try {
            modeInt = Integer.parseInt(mode);
        }catch (Exception e){
            modeInt = APP_MODE_RELEASE;
        }
        return modeInt;
    }
}
