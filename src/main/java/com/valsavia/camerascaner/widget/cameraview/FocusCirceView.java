package com.valsavia.camerascaner.widget.cameraview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.valsavia.dtxiaoting.AnimationEndListener;

/** The focus ring drawn where the preview was touched. */
public class FocusCirceView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;
    public float centerX;
    public float centerY;

    public FocusCirceView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 36 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    public void setPosition(float x, float y) {
        centerX = x;
        centerY = y;
        setPivotX(x);
        setPivotY(y);
        invalidate();
    }

    /** Shrinks the view to its size, then tells the listener. */
    public void animate(View view, final AnimationEndListener listener) {
        view.setScaleX(1.5f);
        view.setScaleY(1.5f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(300)
                .withEndAction(() -> listener.onAnimationEnd((String) view.getTag()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
