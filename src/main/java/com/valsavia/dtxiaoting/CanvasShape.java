/*
 * Self-typed ShapeBase subclass exposing a drawShape(Canvas) entry point.
 */
package com.valsavia.dtxiaoting;

import android.graphics.Canvas;

public class CanvasShape extends ShapeBase<CanvasShape> {

    public void drawShape(Canvas canvas) {
        throw null;
    }
}
