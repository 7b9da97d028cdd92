/*
 * Argument checks: null rejection via Objects.requireNonNull, and an IllegalArgumentException
 * without message when a condition is false.
 */
package com.valsavia.dtxiaoting;

import java.util.Objects;

public final class ObjectHelper {
    public static <T> T requireNonNull(T d) {
        return Objects.requireNonNull(d);
    }

    public static void checkArgument(boolean result) {
        if (!result) {
            throw new IllegalArgumentException();
        }
    }
}
