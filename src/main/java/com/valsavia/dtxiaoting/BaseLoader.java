/*
 * Abstract base that joins BaseStore storage with the Loader contract.
 */
package com.valsavia.dtxiaoting;

public abstract class BaseLoader<T> extends BaseStore<T> implements Loader<T> {
}
