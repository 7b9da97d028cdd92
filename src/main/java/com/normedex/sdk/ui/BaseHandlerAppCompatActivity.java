/*
 * Gives a BaseAppCompatActivity an ActivitySafeHandler whose state follows this activity's
 * lifecycle. Subclasses post to handler and override processUIMessage to receive the messages.
 */
package com.normedex.sdk.ui;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;

public class BaseHandlerAppCompatActivity extends BaseAppCompatActivity {

    public ActivitySafeHandler handler;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The no-argument Handler constructor binds to the calling thread's Looper, which here is
        // the main thread.
        handler = new ActivitySafeHandler(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears all queued work first, so nothing posted earlier reaches the activity after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        handler.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.stop();
    }

    /**
     * Empty by default, so delivered messages are discarded unless a subclass overrides this.
     */
    public void processUIMessage(final Message msg) {
    }
}
