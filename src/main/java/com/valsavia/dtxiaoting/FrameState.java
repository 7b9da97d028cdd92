package com.valsavia.dtxiaoting;

public class FrameState {
}
