/*
 * Holds a UTC date and time plus a received flag and a timeout counter. The public fields and the
 * getters and setters read and write the same state.
 */
package com.solravo.rtk.parser.nmea0183;

public class ZDAData {
    public DateData utcDate;

    public TimeData utcTime = new TimeData();
    // 接收到标识，true=接收到 false=未接收到
    public boolean isReceived;
    // 超时计数
    public int timeoutCount;

    /**
     * The date holder is built here and the time holder at its field, so both are non-null until a
     * setter passes null.
     */
    public ZDAData() {
        utcDate = new DateData();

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

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }
}
