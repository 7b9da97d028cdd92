package com.valsavia.dtxiaoting;

/**
 * 结果提供者
 */
public abstract class ResultProvider extends BaseEventBus
{
    /**
     * 发布一个结果
     * @param bean 数据结果
     */
    public abstract <T> void publish(T bean);
    
    /**
     * 获取结果
     */
    public abstract <T> T fetch();
}
