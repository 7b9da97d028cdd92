/*
 * Radar-style view that draws a centered background, a sweep image and a centered start button
 * from three drawable resources. While searching is true, each onDraw turns the sweep another 3
 * degrees about the center and invalidates itself, giving a continuous spin. setSearching switches
 * modes and restarts the angle at 0.
 */
package com.normedex.sdk.ui.aid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.OpenMtaSDK.R;

public class SearchDevicesView extends BaseView {
    public Bitmap searchBg;
    public Bitmap sweepBitmap;
    public Bitmap beginButton;

    /**
     * In degrees. It grows by 3 each frame while searching and is reset only by setSearching.
     */
    public float rotationAngle = 0.0f;
    public boolean searching = false;

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景图片
        canvas.drawBitmap(searchBg, getWidth() / 2 - searchBg.getWidth() / 2, getHeight() / 2 - searchBg.getHeight() / 2, null);

        if (searching) {
            //绘制扫描线
            Rect fullBounds = new Rect(getWidth() / 2 - sweepBitmap.getWidth(), getHeight() / 2, getWidth() / 2, getHeight() / 2 + sweepBitmap.getHeight());
            canvas.rotate(rotationAngle, getWidth() / 2, getHeight() / 2);
            canvas.drawBitmap(sweepBitmap, null, fullBounds, null);
            rotationAngle += 3;
        } else {
            canvas.drawBitmap(sweepBitmap, getWidth() / 2 - sweepBitmap.getWidth(), getHeight() / 2, null);
        }

        //绘制开始按钮
        canvas.drawBitmap(beginButton, getWidth() / 2 - beginButton.getWidth() / 2, getHeight() / 2 - beginButton.getHeight() / 2, null);

        // Requesting another frame from inside onDraw keeps the spin going for as long as
        // searching stays true.
        if (searching)
            invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down, move and up are consumed, so the gesture stays with this view; other actions fall
        // back to the default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setSearching(boolean val) {
        searching = val;
        rotationAngle = 0.0f;
        invalidate();
    }

    /**
     * Decodes each bitmap only if it is missing, using the context field inherited from BaseView.
     * Every constructor calls it, so onDraw always has bitmaps to draw.
     */
    public final void loadBitmaps() {
        if (searchBg == null)
            searchBg = Bitmap.createBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.xmta_gplus_search_bg));
        if (beginButton == null)
            beginButton = Bitmap.createBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.xmta_bg_radar_begin_clicked));
        if (sweepBitmap == null)
            sweepBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.xmta_gplus_search_args));
    }

    public SearchDevicesView(Context context) {
        super(context);
        loadBitmaps();
    }

    public SearchDevicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBitmaps();
    }

    public SearchDevicesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadBitmaps();
    }

}
