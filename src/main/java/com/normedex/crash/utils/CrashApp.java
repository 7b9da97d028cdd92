package com.normedex.crash.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.valsavia.dtxiaoting.AppContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base Application: sets the application-context holder and runs work off or on the main thread.
 */
public class CrashApp extends Application {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.set(this);
    }

    public static void execute(Runnable r) {
        EXECUTOR.execute(guard(r));
    }

    public static void runInBackground(Runnable r) {
        execute(r);
    }

    public static void runOnMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Runs on the main thread; an exception is printed, not thrown. */
    public static void runSafely(Runnable r) {
        runOnMainThread(guard(r));
    }

    private static Runnable guard(final Runnable r) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
