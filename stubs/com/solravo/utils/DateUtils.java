package com.solravo.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the maker's date helpers (outside this library); local time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * 23:59:59.999 of the given day (of today when none is given).
     */
    public static Date endOfADay(Date... date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date.length > 0 ? date[0] : new Date());
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    /**
     * The current time for file names, e.g. "2024-03-05_14-07-09".
     */
    public static String toFullWithLine() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
    }

    /**
     * e.g. "2024-03-05 14:07:09".
     */
    public static String toFull(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }
}
