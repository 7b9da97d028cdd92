/*
 * Single-method factory that builds a PayProcessor from a Context and a LoadingView, both of which
 * must be non-null.
 */
package com.valsavia.dtxiaoting;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * PayProcessor工厂
 */
public interface PayProcessorFactory
{
    @NonNull PayProcessor create(@NonNull Context context, @NonNull LoadingView loadingView);
}
