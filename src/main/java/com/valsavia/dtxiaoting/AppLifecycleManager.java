/*
 * Tracks whether the app is in the foreground by counting activities between onActivityStarted and
 * onActivityStopped, and forwards every activity callback to one LifecycleListener. getInstance
 * must run first with a non-null Application, because setListener and registerCallbacks return
 * silently without it. setListener then stores the listener and registers the framework callbacks.
 * When the count drops to zero the stop time is recorded. When the count rises back to one, the
 * elapsed seconds are compared with intervalSeconds, which each resume refreshes from the ad
 * switch value, so the listener hears onBackground, onForeground and, after a long enough absence
 * with splash enabled, onReturnTimeout.
 */
package com.valsavia.dtxiaoting;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.normedex.sdk.ui.BaseUtils;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;

/**
 * App生命周期管理
 */

public class AppLifecycleManager {

    /**
     * Created lazily by getInstance; the Application passed on that first call is the one kept,
     * and arguments of later calls are not stored.
     */
    public static AppLifecycleManager instance;
    public static Application application;
    public static final String TAG = "\u715b\u7e33\u7723\u50ff\u939d\u50dd\u96b5\u71cc\u9368\u89da\u6b0e\u971d";

    /**
     * 获取单例,首次创建时保存传入的 {@link Application}.
     *
     * @return {@link AppLifecycleManager}的单例
     */
    public static AppLifecycleManager getInstance(Application application) {
        if (instance == null) {
            instance = new AppLifecycleManager();
            AppLifecycleManager.application = application;
        }
        return instance;
    }

    /**
     * May be null; every forwarding call below is skipped while it is.
     */
    public LifecycleListener listener;

    public void setListener(LifecycleListener listener) {
        if (application == null) {
            return;
        }
        this.listener = listener;
        registerCallbacks();
    }

    /**
     * Number of activities currently between start and stop: 0 means the app is in the background,
     * and the step from 0 to 1 means it came to the foreground.
     */
    public int startedCount = 0;

    public interface LifecycleListener {
        void onActivityCreated(Activity activity, Bundle savedInstanceState);

        void onActivityStarted(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityStopped(Activity activity);

        void onActivitySaveInstanceState(Activity activity, Bundle outState);

        void onActivityDestroyed(Activity activity);

        /**
         * 程序在后台滞留超过间隔后返回前台.
         *
         * @param application 程序实例
         * @param activity    正在启动的界面
         */
        void onReturnTimeout(Application application, Activity activity);

        /**
         * 程序返回前台.
         *
         * @param application 程序实例
         * @param activity    正在启动的界面
         */
        void onForeground(Application application, Activity activity);

        /**
         * 程序退到后台.
         *
         * @param application 程序实例
         * @param activity    最后退出的界面
         */
        void onBackground(Application application, Activity activity);
    }

    /**
     * Wall-clock milliseconds when the count last reached zero; -1 means there is no recorded
     * background stay, so the next start measures nothing. It is cleared after a delivered timeout
     * and when the main activity is destroyed.
     */
    public long stopTime = -1;
    public long intervalSeconds = 120;//回到前台时触发超时的间隔,秒

    /**
     * 注册Activity生命周期回调,统计前后台切换
     */
    public void registerCallbacks() {
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Copies the field into a local so the null check and the call use the same
                // reference.
                LifecycleListener l = listener;
                if (l != null) l.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LifecycleListener l = listener;
                if (l != null) l.onActivityStarted(activity);
                if (Spu.isConfigOn(TAG)) LogUtils.log(TAG, startedCount + "-->" + activity.getClass().getName());
                // Only the step from 0 to 1 counts as a return to the foreground; starting a
                // second activity while one is already started skips the branch below.
                startedCount++;
                if (startedCount == 1) {
                    if (stopTime != -1) {
                        // Integer division truncates to whole seconds: returning 120999 ms after
                        // leaving gives 120, which is not greater than the default 120, so no
                        // timeout fires; 121000 ms gives 121 and fires it.
                        long backgroundTime = (System.currentTimeMillis() - stopTime) / 1000;
                        // 开屏开关开启时才检测后台时长
                        if (AppUtils.isSplashEnabled(application)) {
                            if (backgroundTime > intervalSeconds) {
                                l = listener;
                                if (l != null) {
                                    l.onReturnTimeout(application, activity);
                                    stopTime = -1;
                                }
                            }
                        }
                        // The toast and log run on every return that has a recorded stop time,
                        // whether or not the timeout fired.
                        String name = activity.getClass().getSimpleName();
                        BaseUtils.showToast(name + "回到App-->" + backgroundTime + "/" + intervalSeconds);
                        if (Spu.isConfigOn(TAG)) {
                            LogUtils.log(TAG, name + "回到App-->" + backgroundTime + "/" + intervalSeconds);
                        }
                    }
                    // Fires on each 0-to-1 step, including the first launch, when stopTime is
                    // still -1.
                    l = listener;
                    if (l != null) l.onForeground(application, activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LifecycleListener l = listener;
                if (l != null) l.onActivityResumed(activity);
                try {
                    // Refreshed on every resume so the next background check uses the current
                    // kp_gap_second value; if it is not a number, the previous interval is kept.
                    intervalSeconds = Integer.parseInt(AdSwitchUtils.Vs.kp_gap_second.value);
                } catch (NumberFormatException e) {
                    if (Spu.isConfigOn(TAG)) LogUtils.log(TAG, StringHelper.exceptionToString(e));
                }
                // Intervals under 30 seconds survive only in debug mode: a configured 10 stays 10
                // there but becomes 120 otherwise.
                if (intervalSeconds < 30 && !BaseUtils.isDebugMode(application)) {
                    intervalSeconds = 120;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LifecycleListener l = listener;
                if (l != null) l.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LifecycleListener l = listener;
                if (l != null) l.onActivityStopped(activity);
                startedCount--;
                if (Spu.isConfigOn(TAG)) LogUtils.log(TAG, startedCount + "-->" + activity.getClass().getName());
                // Zero means no activity of the app is started any more, so this activity is the
                // last one leaving.
                if (startedCount == 0) {
                    String name = activity.getClass().getSimpleName();
                    BaseUtils.showToast(name + "离开App-->" + "/间隔：" + intervalSeconds + "秒");
                    if (Spu.isConfigOn(TAG)) LogUtils.log(TAG, name + "离开APP-->" + "/间隔：" + intervalSeconds + "秒");
                    // Set before the listener is notified; the next 0-to-1 start compares the
                    // current time against it.
                    stopTime = System.currentTimeMillis();
                    l = listener;
                    if (l != null) l.onBackground(application, activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                LifecycleListener l = listener;
                if (l != null) l.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LifecycleListener l = listener;
                if (l != null) l.onActivityDestroyed(activity);
                // Destroying the main activity drops any recorded stop time, so a later start is
                // not measured as a return from the background.
                if (BaseUtils.isMainActivity(activity)) {
                    stopTime = -1;
                }
            }
        });
    }

    /**
     * Gives empty bodies for all ten listener methods, so a subclass overrides only the ones it
     * needs.
     */
    public static abstract class LifecycleAdapter implements LifecycleListener {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }


        @Override
        public void onForeground(Application application, Activity activity) {

        }

        @Override
        public void onBackground(Application application, Activity activity) {

        }

        @Override
        public void onReturnTimeout(Application application, Activity activity) {

        }

    }
}
