package com.valsavia.dtxiaoting;

import org.reactivestreams.Subscription;

public interface Producer extends Subscription {
}
