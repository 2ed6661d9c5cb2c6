/*
 * Carries the decoded fields of one RTCM 1024 message in the same layout as RTCM1023, except that
 * the grid origin and mean offsets are local northing and easting values instead of latitude and
 * longitude. Every value is an int kept exactly as passed in, with no validation or scaling, and
 * fields never set read as 0. The residual grid is preallocated as 16 rows of 3 ints, all 0.
 */
package com.solravo.rtk.rtcm.bean;

/**
 * Nothing checks that messageNumber equals Constants.RTCM_1024, and the two are set and read
 * independently.
 */
public class RTCM1024 {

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
    //网格原点北向坐标
    private int northingOfOrigin;
    //网格原点东向坐标
    private int eastingOfOrigin;
    //网格区域南北方向扩充尺寸
    private int NSGridAreaExtension;
    //网格区域东西方向扩充尺寸
    private int EWGridAreaExtension;
    //网格区域局部北向平均偏移
    private int meanLocalNorthingOffset;
    //网格区域局部东向平均偏移
    private int meanLocalEastingOffset;
    //网格区域局部平均高度偏移
    private int meanLocalHeightOffset;
    //网格区域残差值阵列
    private int[][] residualArray=new int[16][3];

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
     * Shift, interpolation and quality indicators take any int. setVerticalGridQualityIndicator(3)
     * makes the getter return 3, and a value like 99 is kept just the same.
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

    public int getModifiedJulianDayNumber() {
        return modifiedJulianDayNumber;
    }

    public void setModifiedJulianDayNumber(int modifiedJulianDayNumber) {
        this.modifiedJulianDayNumber = modifiedJulianDayNumber;
    }

    /**
     * Northing and easting of the origin are plain ints, so a negative value passes through
     * unchanged, and no conversion to metres happens here.
     */
    public int getNorthingOfOrigin() {
        return northingOfOrigin;
    }

    public void setNorthingOfOrigin(int northingOfOrigin) {
        this.northingOfOrigin = northingOfOrigin;
    }

    public int getEastingOfOrigin() {
        return eastingOfOrigin;
    }

    public void setEastingOfOrigin(int eastingOfOrigin) {
        this.eastingOfOrigin = eastingOfOrigin;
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

    /**
     * The mean local offsets are independent of the origin fields, and setting one never updates
     * another, so a caller changing the origin must set the offsets itself.
     */
    public int getMeanLocalNorthingOffset() {
        return meanLocalNorthingOffset;
    }

    public void setMeanLocalNorthingOffset(int meanLocalNorthingOffset) {
        this.meanLocalNorthingOffset = meanLocalNorthingOffset;
    }

    public int getMeanLocalEastingOffset() {
        return meanLocalEastingOffset;
    }

    public void setMeanLocalEastingOffset(int meanLocalEastingOffset) {
        this.meanLocalEastingOffset = meanLocalEastingOffset;
    }

    public int getMeanLocalHeightOffset() {
        return meanLocalHeightOffset;
    }

    public void setMeanLocalHeightOffset(int meanLocalHeightOffset) {
        this.meanLocalHeightOffset = meanLocalHeightOffset;
    }

    /**
     * Gives out the same array this object holds, so writing getResidualArray()[15][0] = 4 is
     * visible through every later getter call. The default has 48 zero entries.
     */
    public int[][] getResidualArray() {
        return residualArray;
    }

    /**
     * Stores the reference as given, without copying, so later edits the caller makes to that
     * array show up here. A null or differently sized array replaces the 16 by 3 default.
     */
    public void setResidualArray(int[][] residualArray) {
        this.residualArray = residualArray;
    }
}
