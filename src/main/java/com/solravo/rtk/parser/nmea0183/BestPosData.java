/*
 * Holds one best-position record as plain state. It carries the UTC date and time, the antenna's
 * geodetic position and geoid undulation, per-axis deviations in metres, solution and
 * position-type codes, satellite counts, differential and solution ages, base ID, datum ID and an
 * extended status code. There is no parsing or formatting logic here: a parser fills it through
 * the setters and marks it received, and readers use the getters.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;

public class BestPosData {
    /**
     * 是否接收到
     */
    private boolean received;
    /**
     * UTC时间，时/分/秒
     */
    private TimeData utcTime;
    /**
     * UTC日期，年/月/日
     */
    private DateData utcDate;
    /**
     * 天线所在大地坐标
     */
    private Blh blh;
    /**
     * 大地起伏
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
     * 卫星解状态
     */
    private String solutionState;
    /**
     * 位置类型
     */
    private int posType;
    /**
     * 正在跟踪的卫星数
     */
    private int satTrackedNum;
    /**
     * 在位置中使用的卫星数
     */
    private int satSolutionNum;
    /**
     * 差分龄期[s]
     */
    private float difAge;
    /**
     * 卫星解龄期[s]
     */
    private float solAge;
    /**
     * 基站ID
     */
    private String baseID = "";
    /**
     * Datum ID
     */
    private int datumID;
    /**
     * 扩展的解状态
     */
    private int extendedSolutionStatus;

    /**
     * The date, time and position objects are created up front, so a freshly built record can be
     * read without null checks. Only passing null to a setter can undo that.
     */
    public BestPosData() {
        utcDate = new DateData();
        utcTime = new TimeData();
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
        // Unlike BaseData, the setters here do not guard against null, so a null argument is
        // stored as is and later getters return null.
        utcTime = UTCTime;

    }

    public DateData getUtcDate() {
        return utcDate;
    }

    public void setUtcDate(DateData UTCDate) {
        utcDate = UTCDate;
    }

    public String getSolutionState() {
        return solutionState;
    }

    public void setSolutionState(String nSolutionStatus) {
        // The solution state is a String and has no initializer, so it reads null until this
        // setter runs. posType, by contrast, is an int code that starts at 0.
        solutionState = nSolutionStatus;
    }

    public int getPosType() {
        return posType;
    }

    public void setPosType(int nPosType) {
        posType = nPosType;
    }

    public int getSatTrackedNum() {
        return satTrackedNum;
    }

    public void setSatTrackedNum(int nSatTrackedNum) {
        // Two counts are kept separately: satellites tracked and satellites actually used in the
        // solution. The second is normally the smaller, but nothing here enforces that.
        satTrackedNum = nSatTrackedNum;
    }

    public int getSatSolutionNum() {
        return satSolutionNum;
    }

    public void setSatSolutionNum(int nSatSolutionNum) {
        satSolutionNum = nSatSolutionNum;
    }

    public Blh getBlh() {
        return blh;
    }

    public void setBlh(Blh blh) {
        // The reference passed in is kept, not copied, so later changes the caller makes to that
        // Blh show up in this record.
        this.blh = blh;
    }

    public double getGeoidUndulation() {
        return geoidUndulation;
    }

    public void setGeoidUndulation(double dUndulation) {
        geoidUndulation = dUndulation;
    }

    public int getDatumID() {
        return datumID;
    }

    public void setDatumID(int nDatumID) {
        datumID = nDatumID;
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

    public String getBaseID() {
        return baseID;
    }

    public void setBaseID(String baseID) {
        // baseID starts as "", but this setter stores null unchanged.
        this.baseID = baseID;
    }

    public float getDifAge() {
        return difAge;
    }

    public void setDifAge(float dDifAge) {
        // Both ages are float, unlike the double deviations, and are stored without range checks.
        difAge = dDifAge;
    }

    public float getSolAge() {
        return solAge;
    }

    public void setSolAge(float dSolnAge) {
        solAge = dSolnAge;
    }

    public int getExtendedSolutionStatus() {
        return extendedSolutionStatus;
    }

    public void setExtendedSolutionStatus(int nExtendedSolutionStatus) {
        extendedSolutionStatus = nExtendedSolutionStatus;
    }
}
