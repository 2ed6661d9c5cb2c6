/*
 * Position record that a caller fills field by field and can turn into an NMEA GGA sentence
 * through toGGA. Besides time, position and solution type, it keeps latency, HDOP, VDOP, TDOP, the
 * tracked and used satellite counts and per-axis standard deviations. Unlike PSTData it stores no
 * geoid separation or station ID, so toGGA writes fixed values in those places. The rest of the
 * sentence is built the same way.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.util.CoordUtil;
import com.solravo.rtk.util.CheckSumUtil;

import java.util.Locale;

//  TPV position data, can be output as GGA
public class TPVData {
    /**
     * utcTime is created at its declaration and blh in the constructor. toGGA dereferences both,
     * so the setters must not leave them null before it runs.
     */
    private TimeData utcTime = new TimeData();
    private int latency;
    private int solutionType;
    private Blh blh;
    private double hdop;
    private double vdop;
    private double tdop;
    private int satellitesTrackedNumber;
    private int satellitesSolutionNumber;
    private double latitudeStandardDeviation;//纬度误差标准差(RMS)
    private double longitudeStandardDeviation;//经度误差标准差(RMS)
    private double altitudeStandardDeviation;//垂直维度误差标准差

    private boolean isReceived;

    public TPVData() {

        blh = new Blh();
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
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

    public double getAltitudeStandardDeviation() {
        return altitudeStandardDeviation;
    }

    public void setAltitudeStandardDeviation(double altitudeStandardDeviation) {
        this.altitudeStandardDeviation = altitudeStandardDeviation;
    }

    public Blh getBlh() {
        return blh;
    }

    public void setBlh(Blh blh) {
        this.blh = blh;
    }

    public double getHdop() {
        return hdop;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

    public double getVdop() {
        return vdop;
    }

    public void setVdop(double vdop) {
        this.vdop = vdop;
    }

    public double getTdop() {
        return tdop;
    }

    public void setTdop(double tdop) {
        this.tdop = tdop;
    }

    public int getSatellitesTrackedNumber() {
        return satellitesTrackedNumber;
    }

    public void setSatellitesTrackedNumber(int satellitesTrackedNumber) {
        this.satellitesTrackedNumber = satellitesTrackedNumber;
    }

    public int getSatellitesSolutionNumber() {
        return satellitesSolutionNumber;
    }

    public void setSatellitesSolutionNumber(int satellitesSolutionNumber) {
        this.satellitesSolutionNumber = satellitesSolutionNumber;
    }

    public TimeData getUtcTime() {
        return utcTime;
    }

    public void setUtcTime(TimeData utcTime) {
        this.utcTime = utcTime;
    }

    public int getSolutionType() {
        return solutionType;
    }

    public void setSolutionType(int solutionType) {
        this.solutionType = solutionType;
    }

    public int getLatency() {
        return latency;
    }

    public void setLatency(int latency) {
        this.latency = latency;
    }


    public String toGGA() {
        StringBuilder sb = new StringBuilder();
        String t = "$GPGGA,";
        sb.append(t);
        sb.append(utcTime.ToString_GPS() + ",");
        // Degrees and minutes are written as ddmm.mmmmmmm: 31.5 gives 3130.0000000, and the sign
        // becomes the N/S letter on the next line.
        double d1 = Math.abs(this.blh.getLatitude());
        sb.append(String.format(Locale.US, "%02d", (int) d1) + "" + String.format(Locale.US, "%010.7f", (d1 - (int) d1) * 60) + ",");
        sb.append(((this.blh.getLatitude()) < 0 ? "S," : "N,"));
        double d2 = Math.abs(this.blh.getLongitude());
        // Longitude uses three degree digits, so -121.25 gives 12115.0000000 followed by W.
        sb.append(String.format(Locale.US, "%03d", (int) d2) + "" + String.format(Locale.US, "%010.7f", (d2 - (int) d2) * 60) + ",");
        sb.append(((this.blh.getLongitude()) < 0 ? "W," : "E,"));
        // solutionType fills the GGA quality field. The used count, not the tracked count, fills
        // the satellites field, padded so that 8 becomes 08.
        sb.append(solutionType + ",");
        sb.append(String.format(Locale.US, "%02d", (this.satellitesSolutionNumber)) + ",");
        sb.append(CoordUtil.formatDouble2String(this.hdop, 1) + ",");
        // Height is written as the Blh height with nothing subtracted, with four decimals, and the
        // geoid separation field gets 0.0 with three decimals.
        sb.append(CoordUtil.formatDouble2String(this.blh.getAltitude() - 0.0, 4) + ",");
        sb.append("M,");
        sb.append(CoordUtil.formatDouble2String(0.0, 3) + ",");
        sb.append("M,");
        // The extra comma leaves the age field empty, and the empty append leaves the station
        // field empty.
        sb.append(",");
        sb.append("");
        // Everything after the leading $ goes to the checksum helper, and its result closes the
        // sentence.
        sb.append(CheckSumUtil.checkSumHex(sb.substring(1)));
        return sb.toString();
    }
}
