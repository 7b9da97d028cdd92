package com.valsavia.dtxiaoting;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Renderer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int direction;
    public boolean animating;

    public Renderer(int direction) {
        this.direction = direction;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * Draws the item's text in its lane and, while animating, moves it by its speed; an item that
     * has left the lane is disabled.
     */
    public void render(Canvas canvas, DanmuItem item, Page page) {
        if (animating) {
            item.setX(item.getX() + direction * Math.max(1, item.speed));
        }
        if (item.getX() < -item.getWidth() || item.getX() > page.width) {
            item.setEnabled(false);
            return;
        }
        paint.setColor(item.color);
        paint.setTextSize(page.size / 2f);
        canvas.drawText(String.valueOf(item.text), item.getX(), item.getY() + page.size * 3 / 4f, paint);
    }
}
