/*
 * Draws a fixed array of child drawables after the base drawing and passes bounds, alpha, and
 * animation start and stop down to them. The constructor builds the children through
 * createDrawables, makes this drawable their callback, then hands them to setDrawables, so the
 * array exists before any other method runs. The composite has no animator of its own and counts
 * as running while any child or the base is animating.
 */
package com.valsavia.dtxiaoting;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 组合Drawable,把绘制、边界、动画和数值分发给子Drawable
 */
public abstract class CompositeDrawable extends BaseDrawable {
    public BaseDrawable[] drawables;
    public int alpha;

    /**
     * 构造方法
     */
    public CompositeDrawable() {
        // Runs before a subclass's field initializers and constructor body, so an override must
        // not depend on the subclass's own instance fields.
        drawables = createDrawables();
        bindChildren();
        setDrawables(drawables);
    }

    /**
     * 绘制操作
     *
     * @param canvas 画布
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawChildren(canvas);
    }

    /**
     * 创建初始化Drawable数组
     *
     * @return Drawable数组
     */
    public abstract BaseDrawable[] createDrawables();

    /**
     * 子Drawable创建完成后回调,默认空实现
     *
     * @param drawables Drawable数组
     */
    public void setDrawables(BaseDrawable... drawables) {
    }


    @Override
    public boolean isRunning() {
        return DrawableAnimator.isAnimating(drawables) || super.isRunning();
    }


    /**
     * 绘制自身内容,组合Drawable不绘制
     *
     * @param canvas 画布
     */
    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public ValueAnimator getAnimator() {
        return null;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        for (BaseDrawable d : drawables) {
            d.setBounds(bounds);
        }
    }


    @Override
    public void start() {
        super.start();
        DrawableAnimator.start(drawables);
    }


    @Override
    public void stop() {
        super.stop();
        DrawableAnimator.stop(drawables);
    }

    @Override
    public int getAlphaValue() {
        return alpha;
    }

    /**
     * 获取子项个数
     *
     * @return 子项个数
     */
    public int getChildCount() {
        return drawables == null ? 0 : drawables.length;
    }

    /**
     * 绑定子项回调
     */
    public final void bindChildren() {
        if (drawables != null) {
            for (BaseDrawable b : drawables) {
                // Child invalidations reach this drawable through the standard Drawable callback.
                b.setCallback(this);
            }
        }
    }

    /**
     * 获取子项drawable
     *
     * @param index index
     * @return 子项drawable
     */
    public BaseDrawable getChild(int index) {
        return drawables == null ? null : drawables[index];
    }

    /**
     * 绘制子项图片
     *
     * @param canvas 画布
     */
    public void drawChildren(Canvas canvas) {
        if (drawables != null) {
            for (BaseDrawable b : drawables) {
                // Saving and restoring around each child keeps one child's canvas transforms and
                // clips from affecting the next.
                int checkpoint = canvas.save();
                b.draw(canvas);
                canvas.restoreToCount(checkpoint);
            }
        }
    }

    @Override
    public void setAlphaValue(int alpha) {
        this.alpha = alpha;
        // getChildCount is 0 when the array is null, so the loop then never calls getChild.
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).setAlphaValue(alpha);
        }
    }


}
