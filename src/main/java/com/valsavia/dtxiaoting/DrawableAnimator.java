package com.valsavia.dtxiaoting;

public final class DrawableAnimator {

    public static boolean isAnimating(BaseDrawable... drawables) {
        for (BaseDrawable d : drawables) {
            if (d.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public static void start(BaseDrawable... drawables) {
        for (BaseDrawable d : drawables) {
            d.start();
        }
    }

    public static void stop(BaseDrawable... drawables) {
        for (BaseDrawable d : drawables) {
            d.stop();
        }
    }
}
