package com.valsavia.dtxiaoting;

public interface RefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
