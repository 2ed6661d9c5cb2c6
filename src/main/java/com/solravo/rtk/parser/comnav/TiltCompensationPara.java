/*
 * Holds one set of tilt-compensation values: a validity flag, north, east and height offsets, two
 * compensation heights and four attitude angles. Each value has a plain getter and setter with no
 * conversion or range checks.
 */
package com.solravo.rtk.parser.comnav;

public class TiltCompensationPara {

    /**
     * This flag starts as false while every numeric field already reads 0.0. A reader needs the
     * flag to tell a real zero from a value that was never set.
     */
    private boolean dataValid; // 标记数据是否有效

    private double deltaNorth; // 北偏移量(厘米)
    private double deltaEast; // 东偏移量(厘米)
    private double deltaHeight; // 高程偏移量(厘米)
    /**
     * No unit is noted for td, while md is marked as centimetres. Since the setters store whatever
     * is passed, the caller decides the unit of each value.
     */
    private double td; // TD补偿高度

    /**
     * Angles are stored as given and never normalised, so a value of 370 stays 370 rather than
     * becoming 10.
     */
    private double tiltAngle; // 当前倾角(度)
    private double azimuthAngle; // 当前方位角(度)
    private double pitchAngle; // 俯仰角(度)
    private double rollAngle; // 横滚角(度)
    private double md; // MD补偿高度(厘米)

    public boolean isDataValid() {
        return dataValid;
    }

    public void setDataValid(boolean dataValid) {
        this.dataValid = dataValid;
    }

    public double getDeltaNorth() {
        return deltaNorth;
    }

    public void setDeltaNorth(double deltaNorth) {
        this.deltaNorth = deltaNorth;
    }

    public double getDeltaEast() {
        return deltaEast;
    }

    public void setDeltaEast(double deltaEast) {
        this.deltaEast = deltaEast;
    }

    public double getDeltaHeight() {
        return deltaHeight;
    }

    public void setDeltaHeight(double deltaHeight) {
        this.deltaHeight = deltaHeight;
    }

    public double getTd() {
        return td;
    }

    public void setTd(double td) {
        this.td = td;
    }

    public double getTiltAngle() {
        return tiltAngle;
    }

    public void setTiltAngle(double tiltAngle) {
        this.tiltAngle = tiltAngle;
    }

    public double getAzimuthAngle() {
        return azimuthAngle;
    }

    public void setAzimuthAngle(double azimuthAngle) {
        this.azimuthAngle = azimuthAngle;
    }

    public double getPitchAngle() {
        return pitchAngle;
    }

    public void setPitchAngle(double pitchAngle) {
        this.pitchAngle = pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    public void setRollAngle(double rollAngle) {
        this.rollAngle = rollAngle;
    }

    public double getMd() {
        return md;
    }

    public void setMd(double md) {
        this.md = md;
    }

}
