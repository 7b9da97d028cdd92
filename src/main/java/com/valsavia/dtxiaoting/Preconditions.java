/*
 * Static argument checks that return their input, so a check can wrap an expression inside an
 * assignment or call.
 */
package com.valsavia.dtxiaoting;

import java.util.Objects;

public final class Preconditions {

    public static <T> T checkNotNull(T reference, String clue) {
        return Objects.requireNonNull(reference, clue);
    }


    /**
     * Zero and negatives both fail; checkPositive(0L, "timeout") throws with the message "timeout
     * > 0 required but it was 0".
     */
    public static long checkPositive(long value, String clue) {
        if (value <= 0) {
            throw new IllegalArgumentException(clue + " > 0 required but it was " + value);
        }
        return value;
    }

    public static int checkPositive(int value, String clue) {
        if (value <= 0) {
            throw new IllegalArgumentException(clue + " > 0 required but it was " + value);
        }
        return value;
    }

    /**
     * jdk7的{@link Objects#equals(Object, Object)} 方法
     *
     * @param a 对象a
     * @param b 对象b
     * @return 相等返回true, 否则false
     */
    public static boolean equal(Object a, Object b) {
        // Only a's equals is consulted, so equal(a, b) and equal(b, a) can differ when the two
        // equals methods disagree.
        return a == b || (a != null && a.equals(b));
    }
}
