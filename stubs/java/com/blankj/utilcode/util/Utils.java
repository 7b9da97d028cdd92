// Stand-in for blankj utilcode (com.blankj.utilcode.util): the application context for the other stand-ins.
package com.blankj.utilcode.util;

import android.app.Application;

final class Utils {

    static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
