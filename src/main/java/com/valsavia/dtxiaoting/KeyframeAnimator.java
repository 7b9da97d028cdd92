package com.valsavia.dtxiaoting;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a repeating keyframe animator of a BaseDrawable's rotation, scale and x/y offsets.
 */
public class KeyframeAnimator {
    public final BaseDrawable drawable;
    public final List<PropertyValuesHolder> holders = new ArrayList<>();
    public long duration;
    public float[] fractions;
    public int startIndex = -1;

    public KeyframeAnimator(BaseDrawable drawable) {
        this.drawable = drawable;
    }

    public void setRotationValues(float[] fractions, int... degrees) {
        float[] values = new float[degrees.length];
        for (int i = 0; i < degrees.length; i++) {
            values[i] = degrees[i];
        }
        add("rotation", fractions, values);
    }

    public void setOffsetXValues(float[] fractions, float... values) {
        add("offsetX", fractions, values);
    }

    public void setOffsetYValues(float[] fractions, float... values) {
        add("offsetY", fractions, values);
    }

    public void setScales(float[] fractions, float... values) {
        add("scale", fractions, values);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFractions(float[] fractions) {
        this.fractions = fractions;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void add(String property, float[] fractions, float[] values) {
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            frames[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        holders.add(PropertyValuesHolder.ofKeyframe(property, frames));
    }

    public ValueAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(drawable,
                holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> drawable.invalidateSelf());
        if (startIndex >= 0 && fractions != null) {
            animator.setCurrentPlayTime((long) (duration * fractions[startIndex]));
        }
        return animator;
    }
}
