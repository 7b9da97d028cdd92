package com.valsavia.dtxiaoting;

/**
 * Second name of StringUtils2's exception text.
 */
public class StackTraceUtils extends StringUtils2 {
}
