/*
 * Carries the fields of one RTCM 1025 message: the IDs, projection type and scale factor as ints,
 * and the natural-origin latitude and longitude and false easting and northing as longs. Setters
 * store values as given with no checks or scaling, and unset fields read as 0.
 */
package com.solravo.rtk.rtcm.bean;

public class RTCM1025 {
    //消息类型号
    private int messageNumber;
    //基准站ID
    private int systemIdentificationNumber;
    //投影类型
    private int projectionType;
    //在自然原点的比例因子
    private int scaleFactorAtNaturalOrigin;
    //自然原点纬度
    private long latitudeOfNaturalOrigin;
    //自然原点经度
    private long longitudeOfNaturalOrigin;
    //以米为单位的自然原点的东偏移。
    private long falseEasting;
    //以米为单位的自然原点的北偏移。
    private long falseNorthing;

    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public int getSystemIdentificationNumber() {
        return systemIdentificationNumber;
    }

    public void setSystemIdentificationNumber(int systemIdentificationNumber) {
        this.systemIdentificationNumber = systemIdentificationNumber;
    }

    public int getProjectionType() {
        return projectionType;
    }

    public void setProjectionType(int projectionType) {
        this.projectionType = projectionType;
    }

    /**
     * The scale factor is an int here while the origin values are longs, so assigning a long to it
     * needs an explicit cast that drops the high bits.
     */
    public int getScaleFactorAtNaturalOrigin() {
        return scaleFactorAtNaturalOrigin;
    }

    public void setScaleFactorAtNaturalOrigin(int scaleFactorAtNaturalOrigin) {
        this.scaleFactorAtNaturalOrigin = scaleFactorAtNaturalOrigin;
    }

    /**
     * Origin coordinates use long, so values beyond the int range, such as 3000000000, are stored
     * without overflow.
     */
    public long getLatitudeOfNaturalOrigin() {
        return latitudeOfNaturalOrigin;
    }

    public void setLatitudeOfNaturalOrigin(long latitudeOfNaturalOrigin) {
        this.latitudeOfNaturalOrigin = latitudeOfNaturalOrigin;
    }

    public long getLongitudeOfNaturalOrigin() {
        return longitudeOfNaturalOrigin;
    }

    public void setLongitudeOfNaturalOrigin(long longitudeOfNaturalOrigin) {
        this.longitudeOfNaturalOrigin = longitudeOfNaturalOrigin;
    }

    public long getFalseEasting() {
        return falseEasting;
    }

    public void setFalseEasting(long falseEasting) {
        this.falseEasting = falseEasting;
    }

    /**
     * False easting and northing are longs kept unchanged, negative values included.
     */
    public long getFalseNorthing() {
        return falseNorthing;
    }

    public void setFalseNorthing(long falseNorthing) {
        this.falseNorthing = falseNorthing;
    }
}
