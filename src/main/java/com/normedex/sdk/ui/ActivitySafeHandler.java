/*
 * Delivers Handler messages to an activity's processUIMessage without keeping the activity alive.
 * It holds only a weak reference and drops a message once the activity is collected or destroy()
 * has marked it destroyed. The three BaseHandler activities create it in onCreate and forward
 * pause, resume, stop and destroy to it.
 */
package com.normedex.sdk.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.normedex.sdk.utils.Spu;
import com.valsavia.dtxiaoting.LogUtils;

import java.lang.ref.WeakReference;

public class ActivitySafeHandler extends Handler {
    public enum ActivityState {CREATED, RESUMED, PAUSED, STOPED, DESTORYED;}

    public static final String TAG = ActivitySafeHandler.class.getSimpleName();
    /**
     * Weak, so queued messages do not keep a finished activity from being garbage collected.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Only DESTORYED changes dispatch; messages still reach the activity while PAUSED or STOPED.
     */
    public ActivityState state = ActivityState.CREATED;

    public ActivitySafeHandler(@NonNull final Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull final Message msg) {
        try {
            final Activity activity = activityRef.get();
            // An activity of any type other than the three below is silently skipped.
            if (activity != null && state != ActivityState.DESTORYED) {
                if (activity instanceof BaseHandlerActivity) {
                    final BaseHandlerActivity baseHandlerActivity = (BaseHandlerActivity) activity;
                    baseHandlerActivity.processUIMessage(msg);
                } else if (activity instanceof BaseHandlerAppCompatActivity) {
                    final BaseHandlerAppCompatActivity baseHandlerAppCompatActivity = (BaseHandlerAppCompatActivity) activity;
                    baseHandlerAppCompatActivity.processUIMessage(msg);
                } else if (activity instanceof BaseHandlerFragmentActivity) {
                    final BaseHandlerFragmentActivity baseHandlerFragmentActivity = (BaseHandlerFragmentActivity) activity;
                    baseHandlerFragmentActivity.processUIMessage(msg);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by processUIMessage stop here instead of propagating into the
            // Looper and crashing the thread.
            e.printStackTrace();
        }
    }

    public void pause() {
        // Logging happens only when Spu.isConfigOn(TAG) returns true; the state change is
        // unconditional.
        if (Spu.isConfigOn(TAG)) LogUtils.d(TAG, "onPause...");
        state = ActivityState.PAUSED;
    }

    public void stop() {
        if (Spu.isConfigOn(TAG)) LogUtils.d(TAG, "onStop...");
        state = ActivityState.STOPED;
    }

    public void resume() {
        if (Spu.isConfigOn(TAG)) LogUtils.d(TAG, "onResume...");
        state = ActivityState.RESUMED;
    }

    public void destroy() {
        if (Spu.isConfigOn(TAG)) LogUtils.d(TAG, "onDestory...");
        state = ActivityState.DESTORYED;
    }
}
