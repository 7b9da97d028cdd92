// Stand-in for com.anbetter.danmuku.DanMuParentView (DanmukuLight): the layout holding the danmu view; touches not on a danmu go to the views below.
package com.anbetter.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DanMuParentView extends RelativeLayout {

    public DanMuParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
