/*
 * Subclass of GenericBase that adds no members of its own.
 */
package com.valsavia.dtxiaoting;

public abstract class TypedBase<T> extends GenericBase<T> {
}
