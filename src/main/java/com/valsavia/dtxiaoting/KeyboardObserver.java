package com.valsavia.dtxiaoting;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the height the window loses to it.
 */
public class KeyboardObserver {

    public interface KeyboardListener {
        void onShow(int height);

        void onHide(int height);
    }

    public static void addListener(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = root.getRootView().getHeight() - r.bottom;
                boolean nowShown = height > root.getRootView().getHeight() / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (shown) {
                        listener.onShow(height);
                    } else {
                        listener.onHide(height);
                    }
                }
            }
        });
    }
}
