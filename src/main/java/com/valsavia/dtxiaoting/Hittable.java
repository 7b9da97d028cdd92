package com.valsavia.dtxiaoting;

public interface Hittable {
    boolean contains(float x, float y);
}
