package com.valsavia.dtxiaoting;

public interface AnimationEndListener {
    void onAnimationEnd(String tag);
}
