package com.valsavia.dtxiaoting;

/**
 * Pull-to-refresh container (implemented by SmartRefreshLayout).
 */
public interface RefreshLayout {
    void setOnRefreshListener(RefreshListener listener);

    void autoRefresh();

    void finishRefresh();
}
