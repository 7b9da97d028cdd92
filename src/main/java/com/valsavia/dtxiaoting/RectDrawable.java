package com.valsavia.dtxiaoting;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RectDrawable extends AlphaColorDrawable {

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        canvas.drawRect(getBounds(), paint);
    }
}
