/*
 * String helpers that treat null and whitespace-only text as empty. Many of them split on "##" or
 * "$" and return a fixed fallback when the input is empty.
 */
package com.valsavia.dtxiaoting;

import java.util.Arrays;
import java.util.Random;

/**
 * String helpers for config values and messages. Unlike StringUtils, a blank string counts as
 * empty here, and the comparisons ignore case.
 */
public class StringHelper {

    /**
     * 将多个字符串拼接,换行例如。<br>
     * joinLines("a", "b")
     * <br>结果为:<br>
     * a<br>
     * b
     * @param objs 可变参数
     */
    public static String joinLines(Object... objs) {
        return join("\n", objs);
    }

    public static boolean isEqualIgnoreCase(String s, String s1) {
        // Both strings must be non-empty, so two blank strings compare as unequal.
        return !isEmpty(s) && !isEmpty(s1) ? (s.equalsIgnoreCase(s1)) : false;
    }

    public static String getSimpleClassName(Object obj) {
        return obj != null ? obj.getClass().getSimpleName() : "null";
    }

    public static boolean startsWithIgnoreCase(String s, String s1) {
        if (!isEmpty(s) && !isEmpty(s1) && s.length() >= s1.length()) {
            // The prefix has the same length as s1, so containment here amounts to a
            // case-insensitive match of the prefix.
            return s.substring(0, s1.length()).toLowerCase().contains(s1.toLowerCase());
        }
        return false;
    }

    public static String replaceText(String s, String s1, String s2) {
        // Replaces every s2 in s with s1, so the replacement comes before the target in the
        // arguments.
        return !isEmpty(s) ? s.replace(s2, s1) : null;
    }

    public static String defaultIfEmpty(String s, String s1) {
        return isEmpty(s) ? s1 : s;
    }

    public static boolean containsIgnoreCase(String s, String s1) {
        return !isEmpty(s) && !isEmpty(s1) ? s.toLowerCase().contains(s1.toLowerCase()) : false;
    }

    public static String randomSplitPart(String s, String s1) {
        String s2 = "id";
        if (!isEmpty(s) && !isEmpty(s1)) {
            // s1 is a regular expression, so callers escape special characters, as
            // randomDollarSplitPart does with "\\$".
            String[] split = s.split(s1);
            s2 = split[new Random().nextInt(split.length)];
        }
        return s2;
    }

    public static String randomDollarSplitPart(String s) {
        return randomSplitPart(s, "\\$");
    }

    public static String replaceHashWith(String s, String s1) {
        return replaceText(s, s1, "##");
    }

    public static boolean isEmptyOrBlank(String s, boolean flag) {
        // With flag set, "  " trims to "" and counts as empty.
        return s == null || "".equals(flag ? s.trim() : s);
    }

    public static String splitPartAt(String s, String s1, int i) {
        String s2 = "key";
        if (!isEmpty(s) && !isEmpty(s1)) {
            String[] strings = s.split(s1);
            // The index wraps. Splitting "a##b##c" on "##" with i = 4 takes 4 % 3 = 1 and gives
            // "b".
            s2 = strings[i % strings.length];
        }
        return s2;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isEmpty(String s) {
        return isEmptyOrBlank(s, true);
    }

    public static String firstHashPart(String s) {
        return splitPartAt(s, "##", 0);
    }

    public static String[] splitHashOrFallback(String s, String str, int i) {
        if (!isEmpty(s) && i > 0) {
            final String[] strings = s.split("##");
            int len = strings.length;
            // Input that splits into fewer than i parts, or a non-positive i, makes the method
            // fall back to splitting str.
            if (len >= i) {
                return strings;
            }
        }
        return str.split("##");
    }

    public static String exceptionToString(Exception e) {
        return e != null ? e.toString() + "\n" + Arrays.toString(e.getStackTrace()) : "e is null";
    }

    /**
     * 将多个字符串用分隔符拼接，例如：<br>
     * join("=", "a", "b")<br>
     * 结果为:<br>
     * a=b
     * @param delimiter 分隔字符串
     * @param objs 可变参数
     */
    public static String join(String delimiter, Object... objs) {
        if (objs != null && objs.length > 0) {
            if (delimiter == null) {
                delimiter = "";
            }
            StringBuilder sb = new StringBuilder();
            for (Object obj : objs) {
                // join("=", "a", "b") builds "a=b=" and then drops the final "=".
                sb.append(obj).append(delimiter);
            }
            // Only the trailing delimiter is removed. Null elements print as "null". Passing no
            // elements returns null.
            return sb.substring(0, sb.length() - delimiter.length());
        }
        return null;
    }
}
