/*
 * Boolean supplier whose getAsBoolean may throw any checked exception.
 */
package com.valsavia.dtxiaoting;

public interface ThrowingBooleanSupplier {
  boolean getAsBoolean() throws Exception;
}
