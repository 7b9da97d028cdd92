/*
 * Abstract subscriber base that adds nothing to BaseStore beyond its type parameter.
 */
package com.valsavia.dtxiaoting;

public abstract class AbstractSubscriber<T> extends BaseStore<T> {
}
