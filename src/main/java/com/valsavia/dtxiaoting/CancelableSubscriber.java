/*
 * Subscriber base that keeps its upstream subscription in an atomic reference, so code outside the
 * stream can cancel it through dispose or cancel. onSubscribe stores the subscription through
 * SubscriptionUtils.setOnce and requests unbounded data only when that store succeeds. isDisposed
 * checks for the CANCELLED marker that SubscriptionHelper.cancel leaves in the reference.
 */
package com.valsavia.dtxiaoting;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 可以被随时取消的Subscription(SubscriptionRef)，该对象实现了Releasable接口，可被直接释放
 */
public abstract class CancelableSubscriber<T> implements FlowableSubscriber<T>, Releasable
{
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();
    
    @Override
    public final void dispose()
    {
        SubscriptionHelper.cancel(subscription);
    }
    
    @Override
    public final boolean isDisposed()
    {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }
    
    @Override
    public final void onSubscribe(SubscriptionRef s)
    {
        if (SubscriptionUtils.setOnce(this.subscription, s, getClass()))
            requestUnbounded();
    }
    
    /**
     * 订阅后，请求订阅源发送最大数量数据，默认取最大值
     */
    public void requestUnbounded()
    {
        // Long.MAX_VALUE asks the source to send without a backpressure limit; this needs
        // onSubscribe to have stored a subscription first.
        this.subscription.get().request(Long.MAX_VALUE);
    }
    
    /**
     * 放弃当前的订阅
     */
    public final void cancel()
    {
        dispose();
    }
}
