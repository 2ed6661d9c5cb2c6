/*
 * Holds a combined position record. It carries the UTC date and time, the antenna position and
 * hemisphere letters, geoid undulation, per-axis deviations, solution state and satellite counts,
 * PDOP, HDOP and VDOP, differential age, and base position, name and ID. It also keeps a separate
 * tilt-corrected position with a flag saying whether the current data came from tilt correction.
 * Every object field has an initializer, so an instance starts with no null references, and it
 * stays plain state filled through setters.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;

public class GNPOSData {
    /**
     * UTC日期，年/月/日
     */
    private DateData utcDate = new DateData();
    /**
     * UTC时间，时/分/秒
     */
    private TimeData utcTime = new TimeData();
    /**
     * 天线所在大地坐标
     */
    private Blh blh = new Blh();
    /**
     * 纬度标志位  S 、N
     */
    private char flagLatitude = 'N';
    /**
     * 经度标志位  E 、W
     */
    private char flagLongitude = 'E';
    /**
     * 大地起伏，单位为米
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
     * 解状态
     */
    private int stateSolution;
    /**
     * 正在跟踪的卫星数
     */
    private int satTrackNumber;
    /**
     * 在位置中使用的卫星数
     */
    private int satSolutionNumber;
    /**
     * 位置精度因子
     */
    private double pdop;
    /**
     * 水平精度因子
     */
    private double hdop;
    /**
     * 垂直精度因子
     */
    private double vdop;
    /**
     * 差分龄期
     */
    private double age;
    /**
     * 基准Blh
     */
    private Blh baseBlh = new Blh();
    /**
     * 基站名称
     */
    private String baseName = "";
    /**
     * 基站ID
     */
    private String baseID = "";
    /**
     * 当前数据是否是倾斜校正计算出的数据
     */
    private boolean isTiltEnable;
    /**
     * 倾斜校正坐标
     */
    private Blh tiltBlh = new Blh();
    /**
     * 是否接收到
     */
    private boolean isReceived;

    /**
     * The constructor has no work to do, because the date, time, all three Blh fields and both
     * strings are initialised inline. Primitive fields start at zero, and the flags start at
     * false.
     */
    public GNPOSData() {
    }

    public DateData getUtcDate() {
        return utcDate;
    }

    public void setUtcDate(DateData utcDate) {
        this.utcDate = utcDate;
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
        // The given Blh is kept by reference, so a caller that reuses one Blh object for several
        // records will see them change together.
        this.blh = blh;
    }

    public char getFlagLatitude() {
        return flagLatitude;
    }

    public void setFlagLatitude(char flagLatitude) {
        // The hemisphere letters default to 'N' and 'E' and are stored independently of the sign
        // of the latitude and longitude held in blh. Nothing keeps the two in agreement.
        this.flagLatitude = flagLatitude;
    }

    public char getFlagLongitude() {
        return flagLongitude;
    }

    public void setFlagLongitude(char flagLongitude) {
        this.flagLongitude = flagLongitude;
    }

    public double getGeoidUndulation() {
        return geoidUndulation;
    }

    public void setGeoidUndulation(double geoidUndulation) {
        this.geoidUndulation = geoidUndulation;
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

    public double getHgtDev() {
        return hgtDev;
    }

    public void setHgtDev(double hgtDev) {
        this.hgtDev = hgtDev;
    }

    public int getStateSolution() {
        return stateSolution;
    }

    public void setStateSolution(int stateSolution) {
        // The solution state is an int code, and no range check is applied.
        this.stateSolution = stateSolution;
    }

    public int getSatTrackNumber() {
        return satTrackNumber;
    }

    public void setSatTrackNumber(int satTrackNumber) {
        // The tracked count and the used count are separate fields, and nothing relates them.
        this.satTrackNumber = satTrackNumber;
    }

    public int getSatSolutionNumber() {
        return satSolutionNumber;
    }

    public void setSatSolutionNumber(int satSolutionNumber) {
        this.satSolutionNumber = satSolutionNumber;
    }

    public double getPdop() {
        return pdop;
    }

    public void setPdop(double pdop) {
        // The three dilution values are independent inputs. Nothing here derives one from the
        // others.
        this.pdop = pdop;
    }

    public double getHdop() {
        return hdop;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

    public double getVdop() {
        return vdop;
    }

    public void setVdop(double vdop) {
        this.vdop = vdop;
    }

    public double getAge() {
        return age;
    }

    public void setAge(double age) {
        this.age = age;
    }

    public Blh getBaseBlh() {
        return baseBlh;
    }

    public void setBaseBlh(Blh baseBlh) {
        // The base position is stored by reference, and null is accepted.
        this.baseBlh = baseBlh;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        // baseName and baseID both start as "", but these setters store null unchanged, unlike
        // BaseData.setBaseID.
        this.baseName = baseName;
    }

    public String getBaseID() {
        return baseID;
    }

    public void setBaseID(String baseID) {
        this.baseID = baseID;
    }

    public Blh getTiltBlh() {
        return tiltBlh;
    }

    public void setTiltBlh(Blh tiltBlh) {
        // tiltBlh sits beside blh rather than replacing it. getBlh keeps returning the uncorrected
        // position whatever isTiltEnable says, so a reader must check the flag and pick tiltBlh
        // itself.
        this.tiltBlh = tiltBlh;
    }

    public boolean isTiltEnable() {
        return isTiltEnable;
    }

    public void setTiltEnable(boolean tiltEnable) {
        // The flag only records where the data came from and does not change any other field.
        isTiltEnable = tiltEnable;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }
}
