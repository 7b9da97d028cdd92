// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout): pull to refresh on the support SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.valsavia.dtxiaoting.RefreshLayout;
import com.valsavia.dtxiaoting.RefreshListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private RefreshListener listener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    public void setRefreshHeader(BezierRadarHeader header) {
    }

    @Override
    public void setOnRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    // Shows the spinner and calls the listener, as a pull does.
    @Override
    public void autoRefresh() {
        setRefreshing(true);
        if (listener != null) listener.onRefresh(this);
    }

    // Callers may be on a worker thread: the spinner is stopped on the UI thread.
    @Override
    public void finishRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        });
    }
}
