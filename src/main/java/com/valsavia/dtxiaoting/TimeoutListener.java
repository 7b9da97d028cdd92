package com.valsavia.dtxiaoting;

/**
 * [超时]监听
 */
public interface TimeoutListener {
    /**
     * 超时回调
     *
     * @param triggerTime 触发时间
     */
    void onTimeout(long triggerTime);
}
