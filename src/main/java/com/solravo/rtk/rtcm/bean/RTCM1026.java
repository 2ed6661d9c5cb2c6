/*
 * Carries the fields of one RTCM 1026 message: the IDs and projection type as ints, and six longs
 * for the false-origin latitude and longitude, the two standard parallels and the easting and
 * northing at the false origin. Each setter keeps its argument as given, with no validation or
 * scaling, and fields never set read as 0.
 */
package com.solravo.rtk.rtcm.bean;

public class RTCM1026 {

    //消息类型号
    private int messageNumber;
    //系统识别号(基准站ID)
    private int systemIdentificationNumber;
    //投影类型
    private int projectionType;
    //假原点纬度
    private long latitudeOfFalseOrigin;
    //假原点经度
    private long longitudeOfFalseOrigin;
    //第一标准纬度
    private long latitudeOfStandardParallelNo1;
    //第二标准纬度
    private long latitudeOfStandardParallelNo2;
    //假原点处的东偏移
    private long eastingOfFalseOrigin;
    //假原点处的北偏移
    private long northingOfFalseOrigin;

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

    /**
     * The projection type is an int accepted without any check against a list of allowed values.
     */
    public int getProjectionType() {
        return projectionType;
    }

    public void setProjectionType(int projectionType) {
        this.projectionType = projectionType;
    }

    public long getLatitudeOfFalseOrigin() {
        return latitudeOfFalseOrigin;
    }

    public void setLatitudeOfFalseOrigin(long latitudeOfFalseOrigin) {
        this.latitudeOfFalseOrigin = latitudeOfFalseOrigin;
    }

    public long getLongitudeOfFalseOrigin() {
        return longitudeOfFalseOrigin;
    }

    public void setLongitudeOfFalseOrigin(long longitudeOfFalseOrigin) {
        this.longitudeOfFalseOrigin = longitudeOfFalseOrigin;
    }

    /**
     * The two standard parallels are separate fields that nothing orders or compares, so parallel
     * 1 may be set greater than, equal to or less than parallel 2.
     */
    public long getLatitudeOfStandardParallelNo1() {
        return latitudeOfStandardParallelNo1;
    }

    public void setLatitudeOfStandardParallelNo1(long latitudeOfStandardParallelNo1) {
        this.latitudeOfStandardParallelNo1 = latitudeOfStandardParallelNo1;
    }

    public long getLatitudeOfStandardParallelNo2() {
        return latitudeOfStandardParallelNo2;
    }

    public void setLatitudeOfStandardParallelNo2(long latitudeOfStandardParallelNo2) {
        this.latitudeOfStandardParallelNo2 = latitudeOfStandardParallelNo2;
    }

    /**
     * Easting and northing of the false origin are longs, so values above 2147483647 are kept
     * without wrapping.
     */
    public long getEastingOfFalseOrigin() {
        return eastingOfFalseOrigin;
    }

    public void setEastingOfFalseOrigin(long eastingOfFalseOrigin) {
        this.eastingOfFalseOrigin = eastingOfFalseOrigin;
    }

    public long getNorthingOfFalseOrigin() {
        return northingOfFalseOrigin;
    }

    public void setNorthingOfFalseOrigin(long northingOfFalseOrigin) {
        this.northingOfFalseOrigin = northingOfFalseOrigin;
    }

}
