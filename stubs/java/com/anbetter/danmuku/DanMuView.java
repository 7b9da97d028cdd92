// Stand-in for com.anbetter.danmuku.DanMuView (DanmukuLight): scrolls DanmuItems right to left in lanes; a tap on one calls its callback.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.valsavia.dtxiaoting.DanmuItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DanMuView extends View {

    private final List<DanmuItem> pending = new ArrayList<>();
    private final List<DanmuItem> shown = new ArrayList<>();
    private final AtomicBoolean scheduled = new AtomicBoolean();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gap;
    private boolean prepared;
    private int nextLane;
    private DanmuItem touched;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            scheduled.set(false);
            step();
        }
    };

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    // Starts showing the items added so far and from now on.
    public void prepare() {
        prepared = true;
        schedule(0);
    }

    // May be called from any thread.
    public void add(DanmuItem item) {
        synchronized (pending) {
            pending.add(item);
        }
        schedule(0);
    }

    private void schedule(long delay) {
        if (scheduled.compareAndSet(false, true)) {
            postDelayed(frame, delay);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        schedule(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        scheduled.set(false);
        super.onDetachedFromWindow();
    }

    // Runs on the UI thread: places new items at the right edge, one lane after another, and moves all left.
    private void step() {
        if (!prepared || getWidth() == 0) {
            return;
        }
        int lineHeight = (int) (paint.getTextSize() * 1.25f) + gap;
        int lanes = Math.max(1, getHeight() / lineHeight);
        synchronized (pending) {
            for (DanmuItem item : pending) {
                int avatarWidth = item.avatar != null ? lineHeight : 0;
                item.setHeight(lineHeight - gap);
                item.setWidth(avatarWidth + (int) paint.measureText(String.valueOf(item.text)));
                item.setX(getWidth());
                item.setY(nextLane * lineHeight);
                nextLane = (nextLane + 1) % lanes;
                shown.add(item);
            }
            pending.clear();
        }
        for (Iterator<DanmuItem> it = shown.iterator(); it.hasNext(); ) {
            DanmuItem item = it.next();
            item.setX(item.getX() - Math.max(1, item.speed));
            if (item.getX() + item.getWidth() < 0) {
                it.remove();
            }
        }
        invalidate();
        if (!shown.isEmpty()) {
            schedule(16);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DanmuItem item : shown) {
            int left = (int) item.getX();
            int top = (int) item.getY();
            int size = item.getHeight();
            if (item.avatar != null) {
                item.avatar.setBounds(left, top, left + size, top + size);
                item.avatar.draw(canvas);
                left += size + gap;
            }
            paint.setColor(item.color);
            canvas.drawText(String.valueOf(item.text), left, top + size - paint.descent(), paint);
        }
    }

    // A press on an item is taken and its callback runs on release; other touches pass to the views below.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touched = null;
            for (DanmuItem item : shown) {
                if (item.contains(event.getX(), event.getY())) {
                    touched = item;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && touched != null && touched.getAnimation() != null) {
            touched.getAnimation().onResult(touched);
        }
        return touched != null;
    }
}
