/*
 * Carries the decoded fields of one RTCM 1023 message: the indicators, day number, grid origin,
 * extension sizes and mean offsets as ints, and a residual grid of 16 rows by 3 columns. Each
 * setter stores its argument as given, with no range check, scaling or unit conversion, so the
 * getter returns exactly the integer that was set. The class keeps no link between fields, so a
 * caller must fill every field it later reads, and unset fields read as 0.
 */
package com.solravo.rtk.rtcm.bean;

/**
 * messageNumber is an ordinary field and is not tied to Constants.RTCM_1023, so a caller may store
 * any value in it.
 */
public class RTCM1023 {
    //消息类型号
    private int messageNumber;
    //系统识别号(基准站ID)
    private int systemIdentificationNumber;
    //水平平滑区间指示器
    private int horizontalShiftIndicator;
    //垂直平滑区间指示器
    private int verticalShiftIndicator;
    //水平插值方法指示器
    private int horizontalInterpolationMethodIndicator;
    //垂直插值方法指示器
    private int verticalInterpolationMethodIndicator;
    //水平网格质量指示器
    private int horizontalGridQualityIndicator;
    //垂直网格质量指示器
    private int verticalGridQualityIndicator;
    //修正儒略日数
    private int modifiedJulianDayNumber;
    //网格原点纬度
    private int latitudeOfOriginOfGrids;
    //网格原点经度
    private int longitudeOfOriginOfGrids;
    //网格区域南北方向扩充尺寸
    private int NSGridAreaExtension;
    //网格区域东西方向扩充尺寸
    private int EWGridAreaExtension;
    //网格区域平均纬度偏移
    private int meanLatitudeOffset;
    //网格区域平均经度偏移
    private int meanLongitudeOffset;
    //网格区域平均高度偏差
    private int meanHeightOffset;
    //网格区域残差值阵列
    private int[][] residualArray = new int[16][3];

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
     * Indicators accept any int, negative ones included; for example,
     * setHorizontalShiftIndicator(-1) followed by the getter yields -1.
     */
    public int getHorizontalShiftIndicator() {
        return horizontalShiftIndicator;
    }

    public void setHorizontalShiftIndicator(int horizontalShiftIndicator) {
        this.horizontalShiftIndicator = horizontalShiftIndicator;
    }

    public int getVerticalShiftIndicator() {
        return verticalShiftIndicator;
    }

    public void setVerticalShiftIndicator(int verticalShiftIndicator) {
        this.verticalShiftIndicator = verticalShiftIndicator;
    }

    public int getHorizontalInterpolationMethodIndicator() {
        return horizontalInterpolationMethodIndicator;
    }

    public void setHorizontalInterpolationMethodIndicator(int horizontalInterpolationMethodIndicator) {
        this.horizontalInterpolationMethodIndicator = horizontalInterpolationMethodIndicator;
    }

    public int getVerticalInterpolationMethodIndicator() {
        return verticalInterpolationMethodIndicator;
    }

    public void setVerticalInterpolationMethodIndicator(int verticalInterpolationMethodIndicator) {
        this.verticalInterpolationMethodIndicator = verticalInterpolationMethodIndicator;
    }

    public int getHorizontalGridQualityIndicator() {
        return horizontalGridQualityIndicator;
    }

    public void setHorizontalGridQualityIndicator(int horizontalGridQualityIndicator) {
        this.horizontalGridQualityIndicator = horizontalGridQualityIndicator;
    }

    public int getVerticalGridQualityIndicator() {
        return verticalGridQualityIndicator;
    }

    public void setVerticalGridQualityIndicator(int verticalGridQualityIndicator) {
        this.verticalGridQualityIndicator = verticalGridQualityIndicator;
    }

    /**
     * The day number is held as a plain int count and is not turned into a calendar date here.
     */
    public int getModifiedJulianDayNumber() {
        return modifiedJulianDayNumber;
    }

    public void setModifiedJulianDayNumber(int modifiedJulianDayNumber) {
        this.modifiedJulianDayNumber = modifiedJulianDayNumber;
    }

    /**
     * Origin and mean offsets are signed ints read back unchanged, so any conversion to degrees or
     * metres is outside this class.
     */
    public int getLatitudeOfOriginOfGrids() {
        return latitudeOfOriginOfGrids;
    }

    public void setLatitudeOfOriginOfGrids(int latitudeOfOriginOfGrids) {
        this.latitudeOfOriginOfGrids = latitudeOfOriginOfGrids;
    }

    public int getLongitudeOfOriginOfGrids() {
        return longitudeOfOriginOfGrids;
    }

    public void setLongitudeOfOriginOfGrids(int longitudeOfOriginOfGrids) {
        this.longitudeOfOriginOfGrids = longitudeOfOriginOfGrids;
    }

    public int getNSGridAreaExtension() {
        return NSGridAreaExtension;
    }

    public void setNSGridAreaExtension(int NSGridAreaExtension) {
        this.NSGridAreaExtension = NSGridAreaExtension;
    }

    public int getEWGridAreaExtension() {
        return EWGridAreaExtension;
    }

    public void setEWGridAreaExtension(int EWGridAreaExtension) {
        this.EWGridAreaExtension = EWGridAreaExtension;
    }

    public int getMeanLatitudeOffset() {
        return meanLatitudeOffset;
    }

    public void setMeanLatitudeOffset(int meanLatitudeOffset) {
        this.meanLatitudeOffset = meanLatitudeOffset;
    }

    public int getMeanLongitudeOffset() {
        return meanLongitudeOffset;
    }

    public void setMeanLongitudeOffset(int meanLongitudeOffset) {
        this.meanLongitudeOffset = meanLongitudeOffset;
    }

    public int getMeanHeightOffset() {
        return meanHeightOffset;
    }

    public void setMeanHeightOffset(int meanHeightOffset) {
        this.meanHeightOffset = meanHeightOffset;
    }

    /**
     * Returns the internal array itself, not a copy, so getResidualArray()[0][2] = 9 changes what
     * every later call sees. By default all 48 entries are 0, and row index 16 or column index 3
     * throws ArrayIndexOutOfBoundsException.
     */
    public int[][] getResidualArray() {
        return residualArray;
    }

    /**
     * Keeps the given reference without copying or checking its shape. After passing a 4 by 3
     * array, index 15 throws, and after passing null the getter returns null.
     */
    public void setResidualArray(int[][] residualArray) {
        this.residualArray = residualArray;
    }
}
