package com.valsavia.dtxiaoting;

public abstract class ShapeBase<T> {
}
