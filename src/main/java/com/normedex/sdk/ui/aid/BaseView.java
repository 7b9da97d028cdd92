package com.normedex.sdk.ui.aid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The SDK views' base: a View that keeps its context. */
public class BaseView extends View {
    public Context context;

    public BaseView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }
}
