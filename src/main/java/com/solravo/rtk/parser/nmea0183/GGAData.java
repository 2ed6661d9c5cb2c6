/*
 * Holds the fields of a GGA position fix and serialises them back into a "$GPGGA" sentence. A
 * parser or caller fills the time, position, solution code, satellite count, HDOP, geoid
 * undulation and base ID through the setters. toGGA then reads those fields, converts decimal
 * degrees into degrees-and-minutes text, and appends a checksum computed by CheckSumUtil. The time
 * text comes from TimeData.ToString_GPS.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.util.CoordUtil;
import com.solravo.rtk.util.CheckSumUtil;

import java.util.Locale;

public class GGAData {
    /**
     * UTC时间，时/分/秒
     */
    private TimeData utcTime = new TimeData();
    /**
     * 天线所在大地坐标
     */
    private Blh blh;
    /**
     * 纬度标志位  S 、N
     */
    private char flagLatitude = 'N';
    /**
     * 经度标志位  E 、W
     */
    private char flagLongitude = 'E';
    /**
     * 大地起伏
     */
    private double geoidUndulation;
    /**
     * 解状态
     */
    private int stateSolution;
    /**
     * 参与定位的卫星数
     */
    private int satellitesNumber;
    /**
     * 水平精度因子
     */
    private double hdop;
    /**
     * 基站ID
     */
    private String baseID = "";
    /**
     * 差分龄期
     */
    private double age;

    /**
     * 超时计数
     */
    private int timeoutCount;

    /**
     * 是否接收到data
     */
    private boolean isReceived;

    /**
     * The time object comes from its field initializer and the position is created here, so toGGA
     * can run on a fresh instance without a NullPointerException.
     */
    public GGAData() {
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

    public int getStateSolution() {
        return stateSolution;
    }

    public void setStateSolution(int stateSolution) {
        this.stateSolution = stateSolution;
    }

    public int getSatellitesNumber() {
        return satellitesNumber;
    }

    public void setSatellitesNumber(int satellitesNumber) {
        this.satellitesNumber = satellitesNumber;
    }

    public double getHdop() {
        return hdop;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

    public double getGeoidUndulation() {
        return geoidUndulation;
    }

    public void setGeoidUndulation(double geoidUndulation) {
        this.geoidUndulation = geoidUndulation;
    }

    public double getAge() {
        return age;
    }

    public void setAge(double Age) {
        age = Age;
    }

    public String getBaseID() {
        return baseID;
    }

    public void setBaseID(String baseID) {
        this.baseID = baseID;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }


    public String toGGA() {
        StringBuilder builder = new StringBuilder();
        builder.append("$GPGGA,");
        builder.append(utcTime.ToString_GPS() + ",");

        // The absolute value is split into whole degrees and minutes. For example, 31.5 gives 31
        // degrees and 30 minutes, written as "3130.0000000", because %010.7f zero-pads the minutes
        // to 10 characters with 7 decimals.
        double dLatitude = Math.abs(blh.getLatitude());
        int nLatDu = (int) dLatitude;
        double dLatFen = (dLatitude - nLatDu) * 60;
        builder.append(String.format(Locale.US, "%02d", nLatDu) + "" + String.format(Locale.US, "%010.7f", dLatFen) + ",");
        // The hemisphere letter is derived from the sign of the stored latitude, so a latitude of
        // -31.5 is written as "3130.0000000,S,".
        builder.append(blh.getLatitude() < 0 ? "S," : "N,");

        double dLongitude = Math.abs(blh.getLongitude());
        int nLonDu = (int) dLongitude;
        double dLonFen = (dLongitude - nLonDu) * 60;
        // Longitude uses three degree digits. For example, 121.25 becomes "12115.0000000".
        builder.append(String.format(Locale.US, "%03d", nLonDu) + "" + String.format(Locale.US, "%010.7f", dLonFen) + ",");
        builder.append(blh.getLongitude() < 0 ? "W," : "E,");

        builder.append(stateSolution + ",");
        builder.append(String.format(Locale.US, "%02d", satellitesNumber) + ",");
        builder.append(CoordUtil.formatDouble2String(hdop, 1) + ",");

        // The height field is altitude minus geoidUndulation. For example, an altitude of 50.0
        // with an undulation of 10.0 writes 40 in this field, and the undulation follows as its
        // own field.
        builder.append(CoordUtil.formatDouble2String(blh.getAltitude() - geoidUndulation, 4) + ",");
        builder.append("M,");

        builder.append(CoordUtil.formatDouble2String(geoidUndulation, 3) + ",");

        builder.append("M,");
        // This empty field sits between the second unit field and the base ID.
        builder.append(",");
        builder.append(baseID);
        // The checksum is computed over the sentence without its leading '$', and the result of
        // checkSumHex is appended directly after the base ID.
        builder.append(CheckSumUtil.checkSumHex(builder.substring(1)));
        return builder.toString();
    }


}
