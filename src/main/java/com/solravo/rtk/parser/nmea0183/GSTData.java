/*
 * Holds GST error statistics: the RMS value, the error ellipse's semi-axes and orientation, and
 * standard deviations for latitude, longitude and altitude. It also keeps a UTC time, a received
 * flag and a timeout counter. It is a plain store: every setter writes its argument as given, and
 * no value is derived from another.
 */
package com.solravo.rtk.parser.nmea0183;

public class GSTData {
    /**
     * 是否接收到
     */
    private boolean received;
    /**
     * 衡量接收结果的精度，RMS(root mean squared)定位误差均方根
     */
    private double rootMeanSquare;
    /**
     * 沿经纬度方向误差描述的椭圆长半轴
     */
    private double semiMajorStandardDeviation;
    /**
     * 沿经纬度方向误差描述的椭圆短半轴
     */
    private double semiMinorStandardDeviation;
    /**
     * 沿经纬度方向误差描述的椭圆方位角
     */
    private double semiMaijorAzimuth;
    /**
     * 纬度标准差
     */
    private double latitudeStandardDeviation;
    /**
     * 经度标准差
     */
    private double longitudeStandardDeviation;
    /**
     * 海拔标准差
     */
    private double altitudeStandardDeviation;
    /**
     * 超时计数
     */
    private int timeoutCount;
    /**
     * UTC时间，时/分/秒
     */
    private TimeData utcTime = new TimeData();

    /**
     * Only utcTime has an initializer, so a new instance reports false for received, zero for
     * every statistic and zero timeouts.
     */
    public GSTData() {
    }

    public boolean isReceived() {
        return this.received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public TimeData getUtcTime() {
        return this.utcTime;
    }

    public void setUtcTime(TimeData utcTime) {
        // A null time is stored as given, and later getUtcTime calls return it.
        this.utcTime = utcTime;
    }

    public int getTimeoutCount() {
        return this.timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        // The counter is only stored here: nothing in this class increments or resets it, so the
        // caller owns its counting.
        this.timeoutCount = timeoutCount;
    }

    public double getRootMeanSquare() {
        return this.rootMeanSquare;
    }

    public void setRootMeanSquare(double rootMeanSquare) {
        this.rootMeanSquare = rootMeanSquare;
    }

    public double getSemiMajorStandardDeviation() {
        return this.semiMajorStandardDeviation;
    }

    public void setSemiMajorStandardDeviation(double semiMajorStandardDeviation) {
        this.semiMajorStandardDeviation = semiMajorStandardDeviation;
    }

    public double getSemiMinorStandardDeviation() {
        return this.semiMinorStandardDeviation;
    }

    public void setSemiMinorStandardDeviation(double semiMinorStandardDeviation) {
        this.semiMinorStandardDeviation = semiMinorStandardDeviation;
    }

    public double getSemiMaijorAzimuth() {
        return this.semiMaijorAzimuth;
    }

    public void setSemiMaijorAzimuth(double semiMaijorAzimuth) {
        // The azimuth is kept exactly as supplied, without wrapping or unit conversion.
        this.semiMaijorAzimuth = semiMaijorAzimuth;
    }

    public double getLatitudeStandardDeviation() {
        return this.latitudeStandardDeviation;
    }

    public void setLatitudeStandardDeviation(double latitudeStandardDeviation) {
        // The three standard deviations are stored independently of the ellipse values, and
        // nothing checks that they agree.
        this.latitudeStandardDeviation = latitudeStandardDeviation;
    }

    public double getLongitudeStandardDeviation() {
        return this.longitudeStandardDeviation;
    }

    public void setLongitudeStandardDeviation(double longitudeStandardDeviation) {
        this.longitudeStandardDeviation = longitudeStandardDeviation;
    }

    public double getAltitudeStandardDeviation() {
        return this.altitudeStandardDeviation;
    }

    public void setAltitudeStandardDeviation(double altitudeStandardDeviation) {
        this.altitudeStandardDeviation = altitudeStandardDeviation;
    }
}
