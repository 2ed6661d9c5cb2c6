/*
 * Carries the fields of one RTCM 1027 message. The IDs, projection type, rectification flag,
 * skew-grid angle difference and initial-line scale factor are ints. The projection-center
 * latitude and longitude, initial-line azimuth and center easting and northing are longs. Setters
 * store arguments unchanged, with no range check or scaling, and any field left unset reads as 0.
 */
package com.solravo.rtk.rtcm.bean;

public class RTCM1027 {
    //消息类型号
    private int messageNumber;
    //基准站ID
    private int systemIdentificationNumber;
    //投影类型
    private int projectionType;
    //矫正标志
    private int rectificationFlag;
    //矫正栅格与斜栅格之间的角度差
    private int differenceAngleFromRectifiedToSkewGrid;
    //初始线上的比例因子
    private int scaleFactorOnInitialLine;
    //投影中心纬度
    private long latitudeOfProjectionCenter;
    //投影中心经度
    private long longitudeOfProjectionCenter;
    //初始线的方位角
    private long azimuthOfInitialLine;
    //投影中心处的东偏移，以米为单位
    private long eastingAtProjectionCenter;
    //投影中心处的北偏移，以米为单位
    private long northingAtProjectionCenter;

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
     * The rectification flag is an int rather than a boolean, so values other than 0 and 1 are
     * stored as given.
     */
    public int getRectificationFlag() {
        return rectificationFlag;
    }

    public void setRectificationFlag(int rectificationFlag) {
        this.rectificationFlag = rectificationFlag;
    }

    /**
     * The angle difference is an int while the azimuth is a long, and nothing here relates or
     * converts them.
     */
    public int getDifferenceAngleFromRectifiedToSkewGrid() {
        return differenceAngleFromRectifiedToSkewGrid;
    }

    public void setDifferenceAngleFromRectifiedToSkewGrid(int differenceAngleFromRectifiedToSkewGrid) {
        this.differenceAngleFromRectifiedToSkewGrid = differenceAngleFromRectifiedToSkewGrid;
    }

    /**
     * The initial-line scale factor is kept as an int with no conversion to a fractional scale.
     */
    public int getScaleFactorOnInitialLine() {
        return scaleFactorOnInitialLine;
    }

    public void setScaleFactorOnInitialLine(int scaleFactorOnInitialLine) {
        this.scaleFactorOnInitialLine = scaleFactorOnInitialLine;
    }

    public long getLatitudeOfProjectionCenter() {
        return latitudeOfProjectionCenter;
    }

    public void setLatitudeOfProjectionCenter(long latitudeOfProjectionCenter) {
        this.latitudeOfProjectionCenter = latitudeOfProjectionCenter;
    }

    public long getLongitudeOfProjectionCenter() {
        return longitudeOfProjectionCenter;
    }

    public void setLongitudeOfProjectionCenter(long longitudeOfProjectionCenter) {
        this.longitudeOfProjectionCenter = longitudeOfProjectionCenter;
    }

    /**
     * No normalising into a fixed angle range is done, so the azimuth reads back exactly as it was
     * set.
     */
    public long getAzimuthOfInitialLine() {
        return azimuthOfInitialLine;
    }

    public void setAzimuthOfInitialLine(long azimuthOfInitialLine) {
        this.azimuthOfInitialLine = azimuthOfInitialLine;
    }

    public long getEastingAtProjectionCenter() {
        return eastingAtProjectionCenter;
    }

    public void setEastingAtProjectionCenter(long eastingAtProjectionCenter) {
        this.eastingAtProjectionCenter = eastingAtProjectionCenter;
    }

    /**
     * Easting and northing at the projection center are longs read back unchanged, so negative
     * values and values past the int range are both kept.
     */
    public long getNorthingAtProjectionCenter() {
        return northingAtProjectionCenter;
    }

    public void setNorthingAtProjectionCenter(long northingAtProjectionCenter) {
        this.northingAtProjectionCenter = northingAtProjectionCenter;
    }
}
