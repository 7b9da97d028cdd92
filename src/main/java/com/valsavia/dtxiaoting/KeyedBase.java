/*
 * Adds a fixed key, set once by the constructor, to BaseStore.
 */
package com.valsavia.dtxiaoting;

public abstract class KeyedBase<K, T> extends BaseStore<T> {
    public final K key;

    public KeyedBase(K key) {
        this.key = key;
    }
}
