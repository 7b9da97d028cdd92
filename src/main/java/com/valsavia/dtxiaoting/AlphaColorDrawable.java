/*
 * Combines a base ARGB color and the drawable's alpha into one paint color, alphaColor, which is
 * recomputed whenever either changes; subclasses just draw a shape with the paint they are handed.
 */
package com.valsavia.dtxiaoting;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

/**
 * 这是自定义Drawable，它支持透明度。
 */

public abstract class AlphaColorDrawable extends BaseDrawable {
    public int baseColor, alphaColor;
    public Paint paint;

    public AlphaColorDrawable() {
        // Runs before paint exists, which works because setBaseColor only sets the two color
        // fields.
        setBaseColor(0xffffffff);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(alphaColor);
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        updateAlphaColor();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // Set again on every draw, since alpha changes only update alphaColor.
        paint.setColor(alphaColor);
        drawShape(canvas, paint);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    @Override
    public int getBaseColor() {
        return this.baseColor;
    }

    public final void updateAlphaColor() {
        int alpha = getAlpha();
        //根据透明度计算alphaColor
        int unsignedAlpha = (alpha + (alpha >> 7));
        int baseAlpha = (baseColor >>> 24);
        alpha = (baseAlpha * unsignedAlpha >> 8);
        //第一步：使baseColor不包含透明度,即如果是十六进制颜色值，就是 #00ffffff
        //第二步：把透明度附加到上一步生成的颜色上面.
        alphaColor = ((baseColor << 8) >>> 8) | (alpha << 24);
    }

    @Override
    public void setBaseColor(int basePaintColor) {
        this.baseColor = basePaintColor;
        updateAlphaColor();
    }
}
