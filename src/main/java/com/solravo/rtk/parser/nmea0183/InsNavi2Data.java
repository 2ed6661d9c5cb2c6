/*
 * Record for one inertial navigation solution: UTC time, latitude/longitude/height, solution
 * status and differential age, roll/pitch/yaw attitude, horizontal and vertical standard
 * deviations, satellites used, IMU status and a received flag. It only stores values and, unlike
 * several records in this package, has no timeout counter field.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;

//惯导 INSNAVI2
public class InsNavi2Data {
    private TimeData utcTime;//utc
    private Blh blh;//纬经高
    private int solutionStatus;//定位状态
    private int diffAge;//差分龄期
    /**
     * The attitude angles are stored as given, with no range check or unit conversion.
     */
    private double roll;//侧滚角
    private double pitch;//俯仰角
    private double yaw;//航向角
    private double hrms;//水平定位标准偏差
    private double vrms;//垂直定位标准偏差
    private int solutionSatNum;//解算卫星数
    private int imuStatus;//惯导状态
    private boolean isReceived;//是否收到数据

    /**
     * Creates the time and position objects up front, so getUtcTime and getBlh return non-null
     * objects until a caller passes null to a setter, and parsers can fill their fields in place.
     */
    public InsNavi2Data() {
        blh = new Blh();
        utcTime = new TimeData();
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

    public double getRoll() {
        return roll;
    }

    public int getDiffAge() {
        return diffAge;
    }

    public void setDiffAge(int diffAge) {
        this.diffAge = diffAge;
    }

    public int getSolutionStatus() {
        return solutionStatus;
    }

    public void setSolutionStatus(int solutionStatus) {
        this.solutionStatus = solutionStatus;
    }

    public void setRoll(double roll) {
        this.roll = roll;
    }

    public double getPitch() {
        return pitch;
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
    }

    public double getYaw() {
        return yaw;
    }

    public void setYaw(double yaw) {
        this.yaw = yaw;
    }

    public double getHrms() {
        return hrms;
    }

    public void setHrms(double hrms) {
        this.hrms = hrms;
    }

    public double getVrms() {
        return vrms;
    }

    public void setVrms(double vrms) {
        this.vrms = vrms;
    }

    public int getSolutionSatNum() {
        return solutionSatNum;
    }

    public void setSolutionSatNum(int solutionSatNum) {
        this.solutionSatNum = solutionSatNum;
    }

    public int getImuStatus() {
        return imuStatus;
    }

    public void setImuStatus(int imuStatus) {
        this.imuStatus = imuStatus;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }
}
