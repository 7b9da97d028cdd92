package com.evtatro.sdk.payment;

import android.os.Bundle;

import com.normedex.sdk.ui.ActivitySafeHandler;
import com.normedex.sdk.ui.BaseHandlerAppCompatActivity;

/** BaseHandlerAppCompatActivity with the message forms the purchase screen posts; uiHandler is its handler. */
public class BaseHandlerACActivity extends BaseHandlerAppCompatActivity {
    public ActivitySafeHandler uiHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = handler;
    }

    public void postUIMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void postUIMessage(int what, int arg1, int arg2, Object obj) {
        handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
    }
}
