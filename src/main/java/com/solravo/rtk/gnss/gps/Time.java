/*
 * Keeps GPS time, GPS date and UTC date as text that starts as "", with no parsing, time-zone
 * handling or cross-checks between the fields.
 */
package com.solravo.rtk.gnss.gps;

public class Time {
    private String gpsTime=""; // GPS时间
    private String gpsDate=""; // GPS日期
    private String utcDate=""; // UTC日期

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public String getGpsDate() {
        return gpsDate;
    }

    public void setGpsDate(String gpsDate) {
        this.gpsDate = gpsDate;
    }

    public String getUtcDate() {
        return utcDate;
    }

    public void setUtcDate(String utcDate) {
        this.utcDate = utcDate;
    }

}
