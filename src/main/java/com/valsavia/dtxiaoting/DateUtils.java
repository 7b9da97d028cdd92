package com.valsavia.dtxiaoting;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and arithmetic on the date strings the app stores ("yyyy/MM/dd", with or without time).
 */
public class DateUtils {

    private static final String[] PATTERNS = {"yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy-MM-dd", "yyyyMMdd"};
    private static final long DAY = 24L * 3600 * 1000;

    public static String format(String pattern) {
        return format(new Date(), pattern);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Re-formats a date string; null when it is not a date. */
    public static String format(String date, String pattern) {
        Date d = toDate(date);
        return d == null ? null : format(d, pattern);
    }

    public static String formatDate(String date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String getNowString(String pattern) {
        return format(pattern);
    }

    public static String getTimeString() {
        return format(PATTERNS[0]);
    }

    public static String today() {
        return format("yyyy/MM/dd");
    }

    public static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /** Compares two date strings; throws when either is not a date. */
    public static int compare(String a, String b) throws ParseException {
        Date da = toDate(a), db = toDate(b);
        if (da == null || db == null) throw new ParseException(a + "/" + b, 0);
        return da.compareTo(db);
    }

    /** Whole days from start to end; 0 when either is not a date. */
    public static int daysBetween(String end, String start) {
        return (int) getDaysBetween(end, start);
    }

    public static long getDaysBetween(String end, String start) {
        Date e = toDate(end), s = toDate(start);
        return e == null || s == null ? 0 : (e.getTime() - s.getTime()) / DAY;
    }

    public static long getDaysBetween(Date end, Date start) {
        return (end.getTime() - start.getTime()) / DAY;
    }

    public static long diffSeconds(Date a, Date b) {
        return (a.getTime() - b.getTime()) / 1000;
    }

    /** True once at least the given number of days have passed since the date. */
    public static boolean hasDaysPassed(Date date, int days) {
        return date != null && System.currentTimeMillis() - date.getTime() >= days * DAY;
    }

    private static Date toDate(String s) {
        if (s == null) return null;
        for (String p : PATTERNS) {
            Date d = parse(s.trim(), p);
            if (d != null) return d;
        }
        return null;
    }
}
