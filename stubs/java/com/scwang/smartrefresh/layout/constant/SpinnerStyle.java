// Stand-in for com.scwang.smartrefresh.layout.constant.SpinnerStyle (SmartRefreshLayout): how a header/footer moves.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
