package com.solravo.rtk.gnss;

/**
 * Antenna geometry. The field comments give lengths in millimetres, and any height or radius never
 * set stays 0.
 */
public class Antenna {
    /**
     * Starts as an empty string, never null, so it can be compared without a null check.
     */
    private String type = "";       // LAND
    private double h;               // mm. Vertical height from antenna phase center to Antenna Reference Point (ARP)
    private double hL1;             // mm. Horizontal slant measured height L1
    private double hL2;             // mm. Horizontal slant measured height L2
    private double r;               // mm. antenna radius

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getH() {
        return h;
    }

    public void setH(double h) {
        this.h = h;
    }

    public double getHL1() {
        return hL1;
    }

    public void setHL1(double hL1) {
        this.hL1 = hL1;
    }

    public double getHL2() {
        return hL2;
    }

    public void setHL2(double hL2) {
        this.hL2 = hL2;
    }

    public double getR() {
        return r;
    }

    public void setR(double r) {
        this.r = r;
    }
}
