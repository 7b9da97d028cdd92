/*
 * Callback that receives one DanmuItem through onResult.
 */
package com.valsavia.dtxiaoting;

public interface DanmuCallback {
    void onResult(DanmuItem danmuItem);
}
