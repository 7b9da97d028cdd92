package com.valsavia.dtxiaoting;

import android.content.Context;

public interface OaidSupplier {

    String getOaid(Context context);
}
