/*
 * Record for a recommended-minimum (RMC-style) fix: UTC time and date, a status character,
 * position with hemisphere flags, course, speed, magnetic declination with its direction flag, a
 * mode character and the timeout/received bookkeeping. It has no behaviour of its own; parsers set
 * the fields and consumers read them.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;

public class RMCData {

    /**
     * utcTime is created at its declaration and utcDate and blh in the constructor, so all three
     * are non-null on a new object.
     */
    private TimeData utcTime = new TimeData();
    private DateData utcDate;
    /**
     * Character fields hold the null character and numeric fields hold 0 until set, so this class
     * alone cannot tell a zero course or speed from one that was never parsed.
     */
    private char sate;
    private Blh blh;
    private char flagLatitude;//Latitude flag
    private char flagLongitude;//Longitude flag
    /**
     * Course, speed and declination are stored in whatever units the caller parsed, with no
     * conversion here.
     */
    private double course;//course
    private double speed;//speed
    private double declination;//magnetic declination
    private char flagDeclination;//Magnetic flag
    private char mode;//Positioning mode
    private int timeoutCount;
    private boolean isReceived;

    public RMCData() {
        utcDate = new DateData();
        blh = new Blh();
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public TimeData getUtcTime() {
        return utcTime;
    }

    public void setUtcTime(TimeData utcTime) {
        this.utcTime = utcTime;
    }

    public DateData getUtcDate() {
        return utcDate;
    }

    public void setUtcDate(DateData utcDate) {
        this.utcDate = utcDate;
    }

    public char getSate() {
        return sate;
    }

    public void setSate(char Sate) {
        sate = Sate;
    }

    public char getFlagLatitude() {
        return flagLatitude;
    }

    public void setFlagLatitude(char flagLatitude) {
        this.flagLatitude = flagLatitude;
    }

    public char getFlagLongitude() {
        return flagLongitude;
    }

    public void setFlagLongitude(char flagLongitude) {
        this.flagLongitude = flagLongitude;
    }

    public Blh getBlh() {
        return blh;
    }

    public void setBlh(Blh blh) {
        this.blh = blh;
    }

    public double getCourse() {
        return course;
    }

    public void setCourse(double Course) {
        course = Course;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double Speed) {
        speed = Speed;
    }

    public double getDeclination() {
        return declination;
    }

    public void setDeclination(double declination) {
        this.declination = declination;
    }

    public char getFlagDeclination() {
        return flagDeclination;
    }

    public void setFlagDeclination(char flagDeclination) {
        this.flagDeclination = flagDeclination;
    }

    public char getMode() {
        return mode;
    }

    public void setMode(char mode) {
        this.mode = mode;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

}
