package com.valsavia.dtxiaoting;

import android.support.v4.app.Fragment;

public abstract class BaseFragment2 extends Fragment {
}
