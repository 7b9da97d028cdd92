package com.valsavia.dtxiaoting;

/** A running LAN scan; cancel() ends it. */
public class ScanTask {

    public void cancel() {
        LanScanner.getInstance().stop();
    }
}
