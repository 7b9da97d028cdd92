package com.valsavia.camerascaner.widget.radarview;

import android.content.Context;
import android.util.AttributeSet;

import com.normedex.sdk.ui.aid.SearchDevicesView;

/** The Home tab's radar: the SDK's SearchDevicesView sweep. */
public class RadarView extends SearchDevicesView {

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        setSearching(true);
    }

    public void stop() {
        setSearching(false);
    }
}
