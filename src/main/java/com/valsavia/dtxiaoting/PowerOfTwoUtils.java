package com.valsavia.dtxiaoting;

public final class PowerOfTwoUtils {

  public static int nextPowerOfTwo(int value) {
    // Rounds up: 5 gives 8, 8 stays 8, and 0 or 1 give 1. Values above 2^30 overflow.
    return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
  }
}
