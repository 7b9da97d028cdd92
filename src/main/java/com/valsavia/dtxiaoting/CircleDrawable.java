/*
 * Draws a circle with the given paint, centred in the drawable's bounds.
 */
package com.valsavia.dtxiaoting;

import android.graphics.Canvas;
import android.graphics.Paint;

public class CircleDrawable extends AlphaColorDrawable {

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (getBounds() == null) return;
        // Half the shorter side keeps the circle inside the bounds: 100x60 gives radius 30.
        int radius = Math.min(getBounds().width(), getBounds().height()) / 2;
        canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), radius, paint);
    }
}
