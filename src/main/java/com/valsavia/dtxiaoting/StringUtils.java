package com.valsavia.dtxiaoting;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import java.util.IllegalFormatException;

public final class StringUtils {

    /**
     * 获取格式化的占位符
     *
     * @param src  必要参数,源字符串
     * @param args 可选参数,占位符内容
     * @return String
     */
    public static String format(@Nullable String src, Object... args) {
        // A null source, null args or no args returns src unformatted, so literal % characters
        // survive.
        if (src == null || args == null || args.length <= 0) {
            return src;
        }
        try {
            return String.format(src, args);
        } catch (IllegalFormatException e) {
            e.printStackTrace();
        }
        return src;
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String getString(@StringRes int resId, Object... args){
        try {
            String text = AppContext.getContext().getString(resId);
            return format(text,args);
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // When the resource id is missing, the id itself comes back as a decimal string.
        return String.valueOf(resId);
    }



    public static String getString(@StringRes int resId){
        // Passing null as the varargs array makes args null, so format returns the resource text
        // unchanged.
        return getString(resId,null);
    }
    /**
     * Returns true if a string is null, empty or composed only of whitespace.
     */
    public static boolean isTrimmedEmpty(String string) {
        // trim() strips only chars up to U+0020, while isBlank uses Character.isWhitespace. For
        // example, an em space (U+2003) is blank but not trimmed-empty.
        return string == null || string.trim().length() == 0;
    }

    /**
     * 判断给定字符串是否空白串<br>
     * 空白串是指由空格、制表符、回车符、换行符组成的字符串<br>
     * 若输入字符串为null或空字符串，返回true
     */
    public static boolean isBlank( String input ){
        if (input == null) {
            return true;
        }
        int length = input.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Helper that handles null Strings for String.equalsIgnoreCase.
     *
     * @param str1 string 1 to compare
     * @param str2 string 2 to compare
     * @return true if str1.equalsIgnoreCase(str2) or both are null
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }
}
