package com.valsavia.dtxiaoting;

import android.view.View;

/** A dialog button's click. */
public interface DialogClickListener {
    void onClick(View view);
}
