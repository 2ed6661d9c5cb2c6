/*
 * Holds one dead-reckoning position, velocity and attitude record. It carries the UTC date and
 * time, solution status and position-type codes, the geodetic position and geoid undulation,
 * heading, pitch and roll in degrees, per-axis deviations in metres, and two ages. Like the other
 * records in this package, it is filled field by field through setters and flagged with
 * setReceived.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;

public class DRPVAData {
    /**
     * 是否接收到
     */
    private boolean received;
    /**
     * UTC时间，时/分/秒
     */
    private TimeData utcTime = new TimeData();
    /**
     * UTC日期，年/月/日
     */
    private DateData utcDate = new DateData();
    /**
     * 解状态
     */
    private int solStatus;
    /**
     * 位置类型
     */
    private int posType;
    /**
     * 天线所在大地坐标
     */
    private Blh blh;
    /**
     * 航向角[deg]
     */
    private double heading;
    /**
     * 俯仰角[deg]
     */
    private double pitch;
    /**
     * 侧倾角[deg]
     */
    private double roll;
    /**
     * 大地起伏[m]
     */
    private double geoidUndulation;
    /**
     * 纬度偏差[m]
     */
    private double latDev;
    /**
     * 经度偏差[m]
     */
    private double lonDev;
    /**
     * 海拔偏差[m]
     */
    private double hgtDev;
    /**
     * 差分龄期[s]
     */
    private float drAge;
    /**
     * 卫星解龄期[s]
     */
    private float solAge;

    /**
     * The time and date objects come from field initializers, and only the position is created
     * here, so all three objects are non-null on construction.
     */
    public DRPVAData() {
        blh = new Blh();
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public TimeData getUtcTime() {
        return utcTime;
    }

    public void setUtcTime(TimeData UTCTime) {
        // The setters store the reference given, including null, without copying.
        utcTime = UTCTime;

    }

    public DateData getUtcDate() {
        return utcDate;
    }

    public void setUtcDate(DateData UTCDate) {
        utcDate = UTCDate;
    }

    public int getSolStatus() {
        return solStatus;
    }

    public void setSolStatus(int solStatus) {
        // solStatus is an int code here, whereas BestPosData keeps its solution state as a String,
        // so the two records cannot be compared directly.
        this.solStatus = solStatus;
    }

    public int getPosType() {
        return posType;
    }

    public void setPosType(int nPosType) {
        posType = nPosType;
    }

    public Blh getBlh() {
        return blh;
    }

    public void setBlh(Blh blh) {
        // The stored Blh is shared with the caller, not copied.
        this.blh = blh;
    }

    public double getGeoidUndulation() {
        return geoidUndulation;
    }

    public void setGeoidUndulation(double dUndulation) {
        geoidUndulation = dUndulation;
    }

    public double getLatDev() {
        return latDev;
    }

    public void setLatDev(double dLatDev) {
        latDev = dLatDev;
    }

    public double getLonDev() {
        return lonDev;
    }

    public void setLonDev(double dLonDev) {
        lonDev = dLonDev;
    }

    public double getHgtDev() {
        return hgtDev;
    }

    public void setHgtDev(double dHgtDev) {
        hgtDev = dHgtDev;
    }

    public float getDrAge() {
        return drAge;
    }

    public void setDrAge(float drAge) {
        // Both ages are floats taken as given, and no units are converted.
        this.drAge = drAge;
    }

    public float getSolAge() {
        return solAge;
    }

    public void setSolAge(float solAge) {
        this.solAge = solAge;
    }

    public double getRoll() {
        return roll;
    }

    public void setRoll(double roll) {
        // The attitude angles are kept exactly as supplied. Nothing wraps them into a range such
        // as 0 to 360, so any normalisation is up to the caller.
        this.roll = roll;
    }

    public double getPitch() {
        return pitch;
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
    }

    public double getHeading() {
        return heading;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }
}
