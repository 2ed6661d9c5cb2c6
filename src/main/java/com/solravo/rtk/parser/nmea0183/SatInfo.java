/*
 * Per-satellite record: PRN, azimuth, elevation, signal-to-noise values for four frequency bands,
 * a locked flag and the constellation the satellite belongs to. Fields are public and are also
 * wrapped by getters and setters. No range check is made against the limits named in the class
 * comment.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.rtk.enums.SateSystemEnum;

//Information about each satellite:
//PRN number for GPS, Beidou,
//Azimuth Offset: 0-360
//Elevation 0-90(degrees)
//Signal-to-noise ratio in L1B1, L2B2, L5B3, B2AE5A frequency bands
public class SatInfo {
    public int prn;
    public int azimuth;
    public int elevation;
    /**
     * An SNR field starts at 0.0 and stays there if its band is never filled, so 0 cannot be told
     * from an unset band here.
     */
    public double snrL1B1;
    public double snrL2B2;
    public double snrL5B3;
    public double snrB2AE5A;
    public boolean locked;
    /**
     * Defaults to GPS, so a record whose system is never set reads as a GPS satellite.
     */
    public SateSystemEnum sateSystem = SateSystemEnum.GPS;

    public void setSateSystem(SateSystemEnum sateSystem) {
        this.sateSystem = sateSystem;
    }

    public SateSystemEnum getSateSystem() {
        return sateSystem;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getElevation() {
        return elevation;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public int getPrn() {
        return prn;
    }

    public void setPrn(int prn) {
        this.prn = prn;
    }

    public int getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(int azimuth) {
        this.azimuth = azimuth;
    }

    public double getSnrL1B1() {
        return snrL1B1;
    }

    public void setSnrL1B1(double snrL1B1) {
        this.snrL1B1 = snrL1B1;
    }

    public double getSnrL2B2() {
        return snrL2B2;
    }

    public void setSnrL2B2(double snrL2B2) {
        this.snrL2B2 = snrL2B2;
    }

    public double getSnrL5B3() {
        return snrL5B3;
    }

    public void setSnrL5B3(double snrL5B3) {
        this.snrL5B3 = snrL5B3;
    }

    public double getSnrB2AE5A() {
        return snrB2AE5A;
    }

    public void setSnrB2AE5A(double snrB2AE5A) {
        this.snrB2AE5A = snrB2AE5A;
    }
}
