package com.valsavia.dtxiaoting;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideInAnimator implements AnimatorFactory {

    @Override
    public Animator[] createAnimators(final View view) {
        // Starts one measured height below and slides up to 0, so the view must already be
        // measured.
        return new Animator[]
                {ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)};
    }
}
