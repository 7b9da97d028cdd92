package com.valsavia.dtxiaoting;

/** What PayProcessorFactory makes; no payment runs through it. */
public interface PayProcessor {
}
