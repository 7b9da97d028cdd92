/*
 * Declares an empty class with no fields or methods.
 */
package com.valsavia.dtxiaoting;

public class EmptyPayInfo
{}
