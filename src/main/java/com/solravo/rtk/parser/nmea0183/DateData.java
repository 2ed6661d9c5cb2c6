/*
 * Holds a calendar date as three plain ints and renders it in three text layouts: slash-separated,
 * a compact six-digit form used when building sentences, and an eight-character form. The fields
 * are not validated, so out-of-range values are simply printed.
 */
package com.solravo.rtk.parser.nmea0183;

import java.util.Locale;

public class DateData {

    /**
     * 年
     */
    private int year;
    /**
     * 月
     */
    private int month;
    /**
     * 日
     */
    private int day;

    /**
     * A date built this way is 0, 0, 0, which ToString renders as "0000/00/00".
     */
    public DateData() {
    }

    public DateData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int Year) {
        year = Year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int Month) {
        month = Month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int Day) {
        day = Day;
    }

    /**
     *  通用方法 yyyy/MM/dd
     */
    public String ToString() {
        // Each part is zero-padded on its own. For example, 2024, 3, 5 gives "2024/03/05", and 7,
        // 12, 1 gives "0007/12/01".
        return String.format(Locale.US, "%1$04d", year) + "/" +
                String.format(Locale.US, "%1$02d", month) + "/" +
                String.format(Locale.US, "%1$02d", day);
    }

    /**
     * GPS方法 yyMMdd
     */
    public String ToString_GPS() {
        // Pads the year to four digits and drops the first two characters, so 2024, 3, 5 gives
        // "240305" and a year of 0 gives "00".
        return String.format(Locale.US, "%1$04d", year).substring(2) +
                String.format(Locale.US, "%1$02d", month) +
                String.format(Locale.US, "%1$02d", day);
    }


    /**
     * yyyyMMdd
     */
    public String ToString1() {
        // The year is padded only to two digits, so 2024, 3, 5 gives "20240305", while a year of
        // 24 gives "240305".
        return String.format(Locale.US, "%1$02d", year) +
                String.format(Locale.US, "%1$02d", month) +
                String.format(Locale.US, "%1$02d", day);
    }
}
