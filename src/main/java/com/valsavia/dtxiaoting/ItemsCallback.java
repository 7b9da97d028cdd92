package com.valsavia.dtxiaoting;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Both callbacks get a non-null list of strings and a resend flag.
 */
public interface ItemsCallback {

    /**
     * On items changed.
     */
    void onItemsChanged(@NonNull List<String> resultValue, boolean resend);

    /**
     * On items removed.
     */
    void onItemsRemoved(@NonNull List<String> resultValue, boolean resend);
}
