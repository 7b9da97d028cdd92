/*
 * Queue contract that adds requestFusion, which takes an int and returns an int.
 */
package com.valsavia.dtxiaoting;

public interface FusionService<T> extends SimpleQueue<T> {
    /**
     * 请求融合
     */
    int requestFusion(int val);


}
