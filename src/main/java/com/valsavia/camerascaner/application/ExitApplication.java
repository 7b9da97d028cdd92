/*
 * Holds one lazily created instance that keeps a list of activities added through addActivity. The
 * instance is made with the private constructor inside getInstance.
 */
package com.valsavia.camerascaner.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 退出应用程序
 */
@SuppressLint("Registered")
public class ExitApplication extends Application {

    public List<Activity> activities = new LinkedList<Activity>();
    public static ExitApplication instance;

    private ExitApplication() {
    }

    // 单例模式中获取唯一的ExitApplication实例
    public static ExitApplication getInstance() {
        // The first call creates the instance and every later call returns that same object.
        if (instance == null) {
            instance = new ExitApplication();
        }
        return instance;
    }

    // 添加Activity到容器中
    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
