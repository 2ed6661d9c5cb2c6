/*
 * Position fix record that a caller fills field by field and can turn into an NMEA GGA sentence
 * through toGGA. Besides the fields GGA needs (time, position, status, satellite count, HDOP,
 * geoid separation, station ID), it keeps PDOP, VDOP, per-axis standard deviations, an RMS value,
 * differential age and the timeout/received bookkeeping. toGGA reads the live time, position and
 * number fields at the moment it is called, so it should run after they are set. The stored
 * hemisphere flags are not used, because the letters come from the coordinate signs.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.util.CoordUtil;
import com.solravo.rtk.util.CheckSumUtil;

import java.util.Locale;

//  定位数据，可输出GGA
public class PSTData {
    private TimeData utcTime;
    private Blh blh;
    private char flagLatitude;//Latitude flag
    private char flagLongitude;//Longitude flag
    private int stateSloution;//status
    private int satellitesNumber;//Number of satellites
    private double hdop;//Horizontal dilution of precision
    private double geoidalUndulation;//Geoidal undulation
    private double age;//Differential age
    private double pdop;//位置精度因子
    private double vdop;//垂直定位精度
    private double altitudeStandardDeviation;//垂直维度误差标准差
    private double latitudeStandardDeviation;//纬度误差标准差(RMS)
    private double longitudeStandardDeviation;//经度误差标准差(RMS)
    private String baseID;
    private double rms;
    private int timeoutCount;
    private boolean isReceived;

    /**
     * toGGA needs utcTime and blh to be non-null. baseID starts as an empty string because
     * appending a null reference would write the text null into the sentence.
     */
    public PSTData() {
        utcTime = new TimeData();
        blh = new Blh();
        baseID = "";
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

    public Blh getBlh() {
        return blh;
    }

    public void setBlh(Blh blh) {
        this.blh = blh;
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

    public int getStateSloution() {
        return stateSloution;
    }

    public void setStateSloution(int stateSloution) {
        this.stateSloution = stateSloution;
    }

    public int getSatellitesNumber() {
        return satellitesNumber;
    }

    public void setSatellitesNumber(int satellitesNumber) {
        this.satellitesNumber = satellitesNumber;
    }

    public double getHdop() {
        return hdop;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

    public double getGeoidalUndulation() {
        return geoidalUndulation;
    }

    public void setGeoidalUndulation(double geoidalUndulation) {
        this.geoidalUndulation = geoidalUndulation;
    }

    public double getAge() {
        return age;
    }

    public void setAge(double Age) {
        age = Age;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    public double getPdop() {
        return pdop;
    }

    public void setPdop(double pdop) {
        this.pdop = pdop;
    }

    public double getVdop() {
        return vdop;
    }

    public void setVdop(double vdop) {
        this.vdop = vdop;
    }

    public double getAltitudeStandardDeviation() {
        return altitudeStandardDeviation;
    }

    public void setAltitudeStandardDeviation(double altitudeStandardDeviation) {
        this.altitudeStandardDeviation = altitudeStandardDeviation;
    }

    public double getLatitudeStandardDeviation() {
        return latitudeStandardDeviation;
    }

    public void setLatitudeStandardDeviation(double latitudeStandardDeviation) {
        this.latitudeStandardDeviation = latitudeStandardDeviation;
    }

    public double getLongitudeStandardDeviation() {
        return longitudeStandardDeviation;
    }

    public void setLongitudeStandardDeviation(double longitudeStandardDeviation) {
        this.longitudeStandardDeviation = longitudeStandardDeviation;
    }

    public String getBaseID() {
        return baseID;
    }

    public void setBaseID(String baseID) {
        this.baseID = baseID;
    }

    public double getRms() {
        return rms;
    }

    public void setRms(double rms) {
        this.rms = rms;
    }

    public String toGGA() {
        StringBuilder sb = new StringBuilder();
        String t = "$GPGGA,";
        sb.append(t);
        sb.append(this.utcTime.ToString_GPS() + ",");
        // Latitude goes out as ddmm.mmmmmmm: whole degrees in two digits, then the fraction times
        // 60 as minutes, zero-padded to 10 characters with 7 decimals. Example: 31.5 gives 31 and
        // 0.5*60 = 30, written 3130.0000000. The absolute value is used because the sign becomes
        // the N/S letter.
        double d1 = Math.abs(this.blh.getLatitude());
        sb.append(String.format(Locale.US, "%02d", (int) d1) + "" + String.format(Locale.US, "%010.7f", (d1 - (int) d1) * 60) + ",");
        sb.append(((this.blh.getLatitude()) < 0 ? "S," : "N,"));
        double d2 = Math.abs(this.blh.getLongitude());
        // Longitude uses three degree digits, so 121.25 gives 121 and 15 minutes, written
        // 12115.0000000.
        sb.append(String.format(Locale.US, "%03d", (int) d2) + "" + String.format(Locale.US, "%010.7f", (d2 - (int) d2) * 60) + ",");
        sb.append(((this.blh.getLongitude()) < 0 ? "W," : "E,"));
        // The status and the satellite count are written as stored, and the count is padded to two
        // digits, so 8 becomes 08.
        sb.append(this.stateSloution + ",");
        sb.append(String.format(Locale.US, "%02d", (this.satellitesNumber)) + ",");
        sb.append(CoordUtil.formatDouble2String(this.hdop, 1) + ",");
        // The altitude field is the Blh height minus the stored geoid separation, with four
        // decimals; a height of 50.0 with a separation of 10.0 gives 40.0.
        sb.append(CoordUtil.formatDouble2String(this.blh.getAltitude() - this.geoidalUndulation, 4) + ",");
        sb.append("M,");
        sb.append(CoordUtil.formatDouble2String(this.geoidalUndulation, 3) + ",");
        sb.append("M,");
        // This extra comma leaves the differential-age field empty, and baseID fills the station
        // field after it.
        sb.append(",");
        sb.append(this.baseID);
        // The checksum helper gets everything after the leading $, matching the NMEA rule that the
        // checksum skips that character, and its result is appended as the end of the sentence.
        sb.append(CheckSumUtil.checkSumHex(sb.substring(1)));
        return sb.toString();
    }
}
