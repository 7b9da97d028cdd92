package com.evtatro.sdk.payment.utils;

import com.blankj.utilcode.util.BusUtils;

/** Sends a pay result code to the purchase screen's receivePayMsg through the bus; callable from any thread. */
public class PayBusUtils {

    public static void post(int what, Object obj) {
        BusUtils.post("receivePayMsg", new Msg(what, obj));
    }

    public static class Msg {
        public int what;
        public int arg1;
        public int arg2;
        public Object obj;

        public Msg(int what, Object obj) {
            this.what = what;
            this.obj = obj;
        }
    }
}
