package com.valsavia.dtxiaoting;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** The tab listener of SegmentTabLayout under the project's name. */
public interface TabSelectListener extends OnTabSelectListener {
}
