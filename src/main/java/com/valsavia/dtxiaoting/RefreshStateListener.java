package com.valsavia.dtxiaoting;

public interface RefreshStateListener {
}
