package com.valsavia.dtxiaoting;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Base of the animated drawables: draw() applies the offsets, rotation and scale that the
 * animator sets, then onDraw, which draws drawContent.
 */
public abstract class BaseDrawable extends Drawable implements Animatable, Drawable.Callback {
    public int alpha = 255;
    public int delay;
    public float rotation, scale = 1, offsetX, offsetY;
    public ValueAnimator animator;

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    public int getAlphaValue() {
        return getAlpha();
    }

    public void setAlphaValue(int alpha) {
        setAlpha(alpha);
    }

    public int getBaseColor() {
        return 0;
    }

    public void setBaseColor(int color) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.RGBA_8888;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    // Offsets are shares of the parent's bounds (of its own when it has no parent drawable).
    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        setBounds(left, top, right, bottom);
    }

    public Rect clipSquare(Rect rect) {
        int r = Math.min(rect.width(), rect.height()) / 2;
        return new Rect(rect.centerX() - r, rect.centerY() - r, rect.centerX() + r, rect.centerY() + r);
    }

    public Rect inset(Rect rect) {
        return clipSquare(rect);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Rect area = getCallback() instanceof Drawable ? ((Drawable) getCallback()).getBounds() : b;
        int count = canvas.save();
        canvas.translate(offsetX * area.width(), offsetY * area.height());
        canvas.rotate(rotation, b.centerX(), b.centerY());
        canvas.scale(scale, scale, b.centerX(), b.centerY());
        onDraw(canvas);
        canvas.restoreToCount(count);
    }

    public void onDraw(Canvas canvas) {
        drawContent(canvas);
    }

    public void drawContent(Canvas canvas) {
    }

    public ValueAnimator getAnimator() {
        return createAnimator();
    }

    public ValueAnimator createAnimator() {
        return null;
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = getAnimator();
        }
        if (animator != null && !animator.isStarted()) {
            animator.setStartDelay(delay);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
