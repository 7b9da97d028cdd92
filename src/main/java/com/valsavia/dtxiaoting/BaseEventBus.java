package com.valsavia.dtxiaoting;

public abstract class BaseEventBus {
}
