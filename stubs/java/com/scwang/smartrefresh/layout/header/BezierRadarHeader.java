// Stand-in for com.scwang.smartrefresh.layout.header.BezierRadarHeader (SmartRefreshLayout): the stand-in layout shows its own spinner instead.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class BezierRadarHeader {

    public BezierRadarHeader(Context context) {
    }
}
