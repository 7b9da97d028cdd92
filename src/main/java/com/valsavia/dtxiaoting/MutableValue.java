/*
 * Makes LiveData's protected setValue and postValue public so outside code can push values. Both
 * calls go straight to the superclass.
 */
package com.valsavia.dtxiaoting;

import android.arch.lifecycle.LiveData;

public class MutableValue<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
