/*
 * Builds a spinner from two small rectangles that loop around the corners of the bounds every 1.8
 * s, turning and shrinking as they move. Both children are drawn in the top-left quarter of the
 * inset bounds and are moved by offset keyframes. On API 24 and later the second child starts at
 * keyframe 3. On older releases it gets a -900 ms delay instead, which is half the cycle.
 */
package com.valsavia.dtxiaoting;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

public class SpinnerDrawable extends CompositeDrawable{
    @Override
    public BaseDrawable[] createDrawables() {
        return new BaseDrawable[]{
                new SpinnerAnimator(0),
                new SpinnerAnimator(3)
        };
    }

    @Override
    public void setDrawables(BaseDrawable... drawables) {
        super.setDrawables(drawables);
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.N){
           drawables[1].setDelay(-900);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        bounds = inset(bounds);
        super.onBoundsChange(bounds);
        for (int i=0;i<getChildCount();i++){
            BaseDrawable drawable = getChild(i);

            drawable.setDrawBounds(bounds.left,
                    bounds.top,
                    bounds.left+bounds.width()/4,
                    bounds.top+bounds.height()/4);
        }
    }

    public class SpinnerAnimator extends RectDrawable{

        public int index;

        public SpinnerAnimator(int index){
            this.index = index;
        }



        @Override
        public ValueAnimator createAnimator() {
            float[] fractions = {0,0.25f,0.5f,0.51f,0.75f,1};
            KeyframeAnimator animator = new KeyframeAnimator(this);
            // Keyframes sit at fractions 0, 0.25, 0.5, 0.51, 0.75 and 1. The offsets trace (0,0),
            // (0.75,0), (0.75,0.75), (0,0.75) and back to (0,0). Rotation drops about 90 degrees
            // per quarter, and scale dips to 0.5 midway along each edge.
            animator.setRotationValues(fractions,0,-90,-179,-180,-270,-360);
            animator.setOffsetXValues(fractions,0f,0.75f,0.75f,0.75f,0f,0f);
            animator.setOffsetYValues(fractions,0f,0f,0.75f,0.75f,0.75f,0f);
            animator.setScales(fractions,1f,0.5f,1f,1f,0.5f,1f);
            animator.setDuration(1800);
            animator.setFractions(fractions);
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                animator.setStartIndex(index);
            }
            return animator.build();
        }
    }
}
