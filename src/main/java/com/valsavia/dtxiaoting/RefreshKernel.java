package com.valsavia.dtxiaoting;

public interface RefreshKernel {
}
