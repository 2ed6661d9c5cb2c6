/*
 * Plain holder for dilution-of-precision values (position, horizontal, vertical, time) and a
 * satellite count, with two bookkeeping fields that callers set and read: a timeout counter and a
 * received flag. Nothing here computes or checks the values, and each setter stores its argument
 * as given.
 */
package com.solravo.rtk.parser.nmea0183;

//DOP values
public class GeoDopData {
    private int numberofSatellite;
    private double PDOP;
    private double HDOP;
    private double VDOP;
    private double TDOP;

    /**
     * The counter and the flag are only stored here, and every field starts at 0 or false until a
     * caller sets it.
     */
    private int timeoutCount;
    private boolean isReceived;

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    public double getPDOP() {
        return PDOP;
    }

    public void setPDOP(double PDOP) {
        this.PDOP = PDOP;
    }

    public double getHDOP() {
        return HDOP;
    }

    public void setHDOP(double HDOP) {
        this.HDOP = HDOP;
    }

    public double getVDOP() {
        return VDOP;
    }

    public void setVDOP(double VDOP) {
        this.VDOP = VDOP;
    }

    public double getTDOP() {
        return TDOP;
    }

    public void setTDOP(double TDOP) {
        this.TDOP = TDOP;
    }

    public int getNumberofSatellite() {
        return numberofSatellite;
    }

    public void setNumberofSatellite(int nNumberofSatellite) {
        numberofSatellite = nNumberofSatellite;
    }

}
