package com.valsavia.dtxiaoting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

/**
 * Clips a view's drawing to a rounded rectangle of its size; draw() saves the canvas, the view
 * restores it.
 */
public class DrawHelper {
    public final Path path = new Path();
    public final float radius;

    public DrawHelper(View view, Context context, float cornerRadiusDp) {
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp, context.getResources().getDisplayMetrics());
    }

    public void setSize(int width, int height) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, width, height), radius, radius, Path.Direction.CW);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(path);
    }
}
