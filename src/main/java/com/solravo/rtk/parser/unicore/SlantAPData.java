/*
 * Holds a position as a Blh, five double values and a received flag, and each private field is
 * reached only through its own getter and setter.
 */
package com.solravo.rtk.parser.unicore;

import com.solravo.coordlib.model.Blh;

public class SlantAPData {
    private boolean received;
    // 天线相位中心的经纬度和大地高
    private Blh blh = new Blh();

    /**
     * These five doubles start at 0.0 and keep that value until their setters run.
     */
    private double hgtDev;
    private double latDev;
    private double lonDev;

    private double slantAngle;

    private double slantAzimuth;

    public Blh getBlh() {
        return blh;
    }

    /**
     * Swaps in the caller's Blh object itself, and passing null makes getBlh return null.
     */
    public void setBlh(Blh blh) {
        this.blh = blh;
    }

    public double getHgtDev() {
        return hgtDev;
    }

    public void setHgtDev(double hgtDev) {
        this.hgtDev = hgtDev;
    }

    public double getLatDev() {
        return latDev;
    }

    public void setLatDev(double latDev) {
        this.latDev = latDev;
    }

    public double getLonDev() {
        return lonDev;
    }

    public void setLonDev(double lonDev) {
        this.lonDev = lonDev;
    }

    public double getSlantAngle() {
        return slantAngle;
    }

    public void setSlantAngle(double slantAngle) {
        this.slantAngle = slantAngle;
    }

    public double getSlantAzimuth() {
        return slantAzimuth;
    }

    public void setSlantAzimuth(double slantAzimuth) {
        this.slantAzimuth = slantAzimuth;
    }

    /**
     * Starts false, and only setReceived changes it.
     */
    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }
}
