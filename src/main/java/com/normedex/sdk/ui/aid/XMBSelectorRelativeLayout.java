/*
 * A RelativeLayout that draws through a DrawHelper and darkens its background while pressed. The
 * helper is built from the view, its context and cornerRadius. It is created by whichever runs
 * first, draw or onLayout. onLayout passes it the current width and height, and draw hands it the
 * canvas before the normal drawing. On touch down the current background is kept and replaced with
 * a shadow-tinted version, and up or cancel puts the kept one back.
 */
package com.normedex.sdk.ui.aid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.valsavia.dtxiaoting.DrawHelper;
import com.valsavia.dtxiaoting.DrawableTinter;

public class XMBSelectorRelativeLayout extends RelativeLayout {
    /**
     * The value is passed to the helper only when the helper is created, so changing it after the
     * first layout or draw does not reach the helper.
     */
    public float cornerRadius = 8;
    public Drawable originalBackground;
    public DrawHelper drawHelper;

    public XMBSelectorRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawHelper == null) {
            drawHelper = new DrawHelper(this, getContext(), cornerRadius);
        }
        // The helper draws first, so whatever it sets on the canvas stays in force while the
        // background and children draw. The restore call then undoes the most recent saved canvas
        // state.
        drawHelper.draw(canvas);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int widthSize = getWidth();
        int heightSize = getHeight();
        if (drawHelper == null) {
            drawHelper = new DrawHelper(this, getContext(), cornerRadius);
        }
        drawHelper.setSize(widthSize, heightSize);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The background is kept so that up or cancel can restore the untinted one.
                // super.onTouchEvent still runs for every action, so normal click handling goes on
                // as before.
                originalBackground = getBackground();
                setBackground(DrawableTinter.applyShadowTint(originalBackground));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackground(originalBackground);
                break;
            default:
        }
        return super.onTouchEvent(event);
    }

    public XMBSelectorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XMBSelectorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
