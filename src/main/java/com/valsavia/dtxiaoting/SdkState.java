package com.valsavia.dtxiaoting;

public final class SdkState {
    public static boolean initialized;
    public static boolean supported;
}
