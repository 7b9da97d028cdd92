/*
 * Contract for a footer view driven by a refresh layout. Implementations return a non-null view
 * and spinner style, follow drag progress through onPulling and onReleasing, react to release, to
 * the start of animation and to state changes, and report the end through onFinish.
 */
package com.valsavia.dtxiaoting;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * This lint annotation limits use to the library, its group and subclasses.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
public interface RefreshFooterComponent extends RefreshStateListener {

    @NonNull
    View getView();

    @NonNull
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    void onStartAnimator(@NonNull LoadingView layout, int height, int extendHeight);

    void onReleased(LoadingView layout, int height, int extendHeight);

    void onPulling(float percent, int offset, int height, int extendHeight);

    void onReleasing(float percent, int offset, int extendHeight);

    void onStateChanged(@NonNull RefreshKernel refreshLayout, int oldState, int newState);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax, int extendHeight);

    // Receives whether loading succeeded and returns an int to the layout.
    int onFinish(@NonNull LoadingView layout, boolean success);

}
