package com.evtatro.sdk.payment.utils;

import android.widget.EditText;

/** The checks of the account forms. */
public class DataCheckUtils {

    public static boolean isValidUserName(String name) {
        return name != null && name.matches("[A-Za-z0-9_@.]{3,32}");
    }

    public static boolean isValidPsk(String psk) {
        return psk != null && psk.matches("\\S{6,20}");
    }

    /** A mainland mobile number: 1 and ten digits. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    public static void requestFocus(EditText et) {
        et.requestFocus();
        et.setSelection(et.getText().length());
    }
}
