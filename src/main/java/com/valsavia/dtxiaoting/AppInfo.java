package com.valsavia.dtxiaoting;

/** The app's id, version and build date, for CacheHelper.buildDeviceInfo. */
public class AppInfo {

    public static String getAppId() {
        return AppContextHolder.getContext().getPackageName();
    }

    public static String getVersion() {
        return AppUtils.getVersionName(AppContextHolder.getContext());
    }

    public static String getBuildDate() {
        return AppUtils.getReleaseDate(AppContextHolder.getContext());
    }
}
