/*
 * Time of day stored as hour, minute and fractional second, with three text forms:
 * colon-separated, compact hhmmss.ss for NMEA sentences, and an hour-shifted form for local time
 * zones. Values are stored without range checks.
 */
package com.solravo.rtk.parser.nmea0183;

import java.util.Calendar;
import java.util.Locale;

public class TimeData {
    private int Hour;
    private int Minute;
    private double Second;

    public TimeData() {

    }

    public TimeData(int Hour, int Minute, double Second) {
        this.Hour = Hour;
        this.Minute = Minute;
        this.Second = Second;
    }

    public int getHour() {
        return Hour;
    }

    public void setHour(int Hour) {
        this.Hour = Hour;
    }

    public int getMinute() {
        return Minute;
    }

    public void setMinute(int Minute) {
        this.Minute = Minute;
    }

    public double getSecond() {
        return Second;
    }

    public void setSecond(double Second) {
        this.Second = Second;
    }


    /**
     * Produces hh:mm:ss.ss, and %05.2f pads the seconds so 7.5 becomes 07.50.
     */
    public String ToString() {
        return String.format(Locale.US, "%1$02d", this.Hour) + String.format(Locale.US, ":%1$02d", this.Minute) + String.format(Locale.US, ":%1$05.2f", this.Second);
    }

    /***
     * Formats the time as hhmmss.ss
     */
    public String ToString_GPS() {
        return String.format(Locale.US, "%1$02d", this.Hour) + String.format(Locale.US, "%1$02d", this.Minute) + String.format(Locale.US, "%1$05.2f", this.Second);
    }

    /**
     * Sets the time on a calendar for the current date, drops the fractional second, adds N hours
     * and prints hh:mm:ss. The calendar rolls over midnight, so 23:30:05 with N = 8 gives
     * 07:30:05, and the change of date is discarded.
     */
    public String ToTimeZoneString(int N) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, this.Hour);
        c.set(Calendar.MINUTE, this.Minute);
        c.set(Calendar.SECOND, (int) this.Second);

        c.add(Calendar.HOUR_OF_DAY, N);
        return String.format(Locale.US, "%1$02d", c.get(Calendar.HOUR_OF_DAY)) + String.format(Locale.US, ":%1$02d", c.get(Calendar.MINUTE)) + String.format(Locale.US, ":%1$02d", c.get(Calendar.SECOND));
    }
}
