package com.valsavia.dtxiaoting;

/**
 * Whether a class is present in the app.
 */
public class ClassUtils {

    public static boolean exists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isExist(String className) {
        return exists(className);
    }
}
