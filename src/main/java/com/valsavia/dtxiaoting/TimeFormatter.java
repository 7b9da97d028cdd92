package com.valsavia.dtxiaoting;

import java.util.Date;

public class TimeFormatter {

    public static String format(Date date) {
        return DateUtils.format(date, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(long time) {
        return DateUtils.format(new Date(time), "yyyy/MM/dd HH:mm");
    }
}
