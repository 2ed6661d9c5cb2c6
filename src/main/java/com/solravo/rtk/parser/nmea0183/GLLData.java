/*
 * Holds the fields of a GLL position report: UTC time, the geodetic position, the hemisphere
 * letters and a validity flag, along with a received marker. It is a plain holder filled and read
 * through setters and getters, with no parsing or formatting of its own.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;

public class GLLData {
    /**
     * UTC时间，时/分/秒
     */
    private TimeData utcTime = new TimeData();
    /**
     * 状态 数据有效证标志位 A-有效，V-无效
     */
    private char stateFlag;
    /**
     * 天线所在大地坐标
     */
    private Blh blh;
    /**
     * 纬度标志位  S 、N
     */
    private char flagLatitude;
    /**
     * 经度标志位  E 、W
     */
    private char flagLongitude;
    /**
     * 是否接收到
     */
    private boolean isReceived;

    public GLLData() {
        blh = new Blh();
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

    public char getStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(char StateFlag) {
        // The flag is stored without checking that it is 'A' or 'V'.
        stateFlag = StateFlag;
    }
}
