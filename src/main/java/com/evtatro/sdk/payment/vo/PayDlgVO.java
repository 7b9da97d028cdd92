package com.evtatro.sdk.payment.vo;

import java.io.Serializable;

public class PayDlgVO implements Serializable {
    public String title;
    public String msg;
    public String confirm;
    public boolean cancel = true;

    public PayDlgVO(String title, String msg, String confirm) {
        this.title = title;
        this.msg = msg;
        this.confirm = confirm;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
