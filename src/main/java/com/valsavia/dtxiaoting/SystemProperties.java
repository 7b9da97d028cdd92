/*
 * Removes a named system property, swallows any error such as a null key or a denied permission,
 * and returns an empty string.
 */
package com.valsavia.dtxiaoting;

public final class SystemProperties
{
    /**
     * 清除指定的系统属性，忽略所有异常，始终返回空字符串
     */
    public static String clearProperty(String key)
    {
        try {
            System.clearProperty(key);
        } catch (Throwable th) { /* ignore */ }
        return "";
    }
}
