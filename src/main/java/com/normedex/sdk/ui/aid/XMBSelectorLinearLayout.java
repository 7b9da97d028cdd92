/*
 * LinearLayout that shows a tinted copy of its background while pressed and logs each touch event
 * it receives.
 */
package com.normedex.sdk.ui.aid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.DrawableTinter;

public class XMBSelectorLinearLayout extends LinearLayout {
    public XMBSelectorLinearLayout(Context context) {
        super(context);
    }

    public Drawable oriBackUp;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtils.log(event.toString());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The original background is saved on down and put back on up or cancel. Restoring
                // it depends on this view still receiving those later events of the gesture.
                oriBackUp = getBackground();
                setBackground(DrawableTinter.applyShadowTint(oriBackUp));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackground(oriBackUp);
                break;
        }
        return super.onTouchEvent(event);
    }

    public XMBSelectorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XMBSelectorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
