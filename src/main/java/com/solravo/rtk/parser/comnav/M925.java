/*
 * A mutable record of one receiver report. It holds power, data link, differential, work mode and
 * fix bytes, pdop and rms quality figures, a latitude, longitude and height position, and
 * undulation, per-axis covariance and satellite counts. Every field is a primitive with a plain
 * getter and setter, so a new instance reads zero everywhere. A zero therefore cannot be told
 * apart from a field that was never filled in. Nothing in the class checks ranges or keeps the
 * fields consistent with each other.
 */
package com.solravo.rtk.parser.comnav;

public class M925 {
    private byte btteryStatus;              //电池
    private byte freFlag;                   //协方向标志0：CE和CN不显示，CD显示：1：CE和CN显示，CD显示
    private byte dataLinkStatus;            //数据链状态
    private byte diffDataType;              //差分类型
    private byte workmode;                  //工作模式
    private byte fixStatus;                 //定位状态
    /**
     * This is a signed byte that holds -128 to 127. To read it as unsigned, use diffAge & 0xFF;
     * for example, a stored -56 reads as 200.
     */
    private byte diffAge;
    /**
     * pdop and rms are stored exactly as given, with no check on sign or range.
     */
    private double pdop;
    private double rms;
    /**
     * The position fields are doubles, which keep about 15 to 16 significant digits. The
     * undulation and covariance fields below are floats, which keep only about 7.
     */
    private double latitude;                //纬度
    private double longitude;               //经度
    private double height;                  //高度

    private byte gprsStatus;                //GPRS状态0：GPRS断开/未登录1：GPRS已连接
    private float undulation;               //高程异常
    private float covarianceE;              //东向协方向
    private float covarianceN;              //北向协方向
    private float covarianceV;              //高程协方向
    /**
     * Both satellite counts are signed bytes, so a count above 127 reads as negative unless it is
     * masked with & 0xFF.
     */
    private byte solutionSatNumber;         //参与解算卫星数量
    private byte trackedSatNumber;          //可见卫星数量

    public byte getBtteryStatus() {
        return btteryStatus;
    }

    public void setBtteryStatus(byte btteryStatus) {
        this.btteryStatus = btteryStatus;
    }

    /**
     * Per the field comment, freFlag controls whether covarianceE and covarianceN are displayed.
     * This class stores those values either way.
     */
    public byte getFreFlag() {
        return freFlag;
    }

    public void setFreFlag(byte freFlag) {
        this.freFlag = freFlag;
    }

    public byte getDataLinkStatus() {
        return dataLinkStatus;
    }

    public void setDataLinkStatus(byte dataLinkStatus) {
        this.dataLinkStatus = dataLinkStatus;
    }

    public byte getDiffDataType() {
        return diffDataType;
    }

    public void setDiffDataType(byte diffDataType) {
        this.diffDataType = diffDataType;
    }

    public byte getWorkmode() {
        return workmode;
    }

    public void setWorkmode(byte workmode) {
        this.workmode = workmode;
    }

    public byte getGprsStatus() {
        return gprsStatus;
    }

    public void setGprsStatus(byte gprsStatus) {
        this.gprsStatus = gprsStatus;
    }

    public byte getFixStatus() {
        return fixStatus;
    }

    public void setFixStatus(byte fixStatus) {
        this.fixStatus = fixStatus;
    }

    public byte getDiffAge() {
        return diffAge;
    }

    public void setDiffAge(byte diffAge) {
        this.diffAge = diffAge;
    }

    public double getPdop() {
        return pdop;
    }

    public void setPdop(double pdop) {
        this.pdop = pdop;
    }

    public double getRms() {
        return rms;
    }

    public void setRms(double rms) {
        this.rms = rms;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public float getUndulation() {
        return undulation;
    }

    public void setUndulation(float undulation) {
        this.undulation = undulation;
    }

    public float getCovarianceE() {
        return covarianceE;
    }

    public void setCovarianceE(float covarianceE) {
        this.covarianceE = covarianceE;
    }

    public float getCovarianceN() {
        return covarianceN;
    }

    public void setCovarianceN(float covarianceN) {
        this.covarianceN = covarianceN;
    }

    public float getCovarianceV() {
        return covarianceV;
    }

    public void setCovarianceV(float covarianceV) {
        this.covarianceV = covarianceV;
    }

    public byte getSolutionSatNumber() {
        return solutionSatNumber;
    }

    public void setSolutionSatNumber(byte solutionSatNumber) {
        this.solutionSatNumber = solutionSatNumber;
    }

    public byte getTrackedSatNumber() {
        return trackedSatNumber;
    }

    public void setTrackedSatNumber(byte trackedSatNumber) {
        this.trackedSatNumber = trackedSatNumber;
    }

}
