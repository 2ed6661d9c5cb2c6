/*
 * Holds a reference station's settings as plain mutable state: site ID, position mode, coordinates
 * in two forms, antenna setup, correction output format, quality thresholds and startup options.
 * Every field starts with a default, so a new instance is already filled in. Each getter and
 * setter reads or replaces one field with no check or conversion. Setters do not relate fields to
 * one another, so a caller that changes one value, such as the selected correction format, must
 * keep the related fields consistent itself.
 */
package com.solravo.rtk.gnss.gps;

import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.CoordinateTypeEnum;
import com.solravo.rtk.enums.DelayStartupEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 定位基站状态-基准站实体类
 */
public class Base {
    /**
     * Defaults to "01"; the setter accepts any string, including null or empty.
     */
    private String siteId="01"; // 基准站ID
    private BasePositionTypeEnum positionType= BasePositionTypeEnum.SINGLE;
    private CoordinateTypeEnum coordinateType=CoordinateTypeEnum.GEODETIC;
    /**
     * Geodetic lon, lat and height are stored beside the x, y, z fields below, and all six start
     * at 0. Nothing here converts between the two sets or clears one when the other changes.
     */
    private double lon=0; // 经度
    private double lat=0; // 纬度
    private double height=0; // 高程
    private double x=0; // X坐标
    private double y=0; // Y坐标
    private double z=0; // Z坐标
    /**
     * The measure mode is stored apart from antennaHeight; nothing here applies it to that height.
     */
    private AntMeasureModeEnum measureMode=AntMeasureModeEnum.SLANTING_TO_EDGE;
    private double antennaHeight=0; // 天线高
    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on this default list
     * throws UnsupportedOperationException. To change its length, pass a new list to the setter.
     */
    private java.util.List<DiffModeEnum> availableDiffType= Arrays.asList(DiffModeEnum.RTCM32);
    /**
     * Starts as RTCM32, the only entry in the default available list. The setter does not check
     * that a new value appears in that list.
     */
    private DiffModeEnum diffType =DiffModeEnum.RTCM32;
    private String sampleTime=""; // 采样时间
    private PdopThresholdEnum pdopThreshold=PdopThresholdEnum.PDOP_THRESHOLD_35;
    /**
     * A plain double with no range check, starting at 1.0.
     */
    private double hrmsThreshold =1.0; // 水平精度限差
    private DelayStartupEnum delayStart=DelayStartupEnum.DELAY_STARTUP_60;
    private boolean autoBase =false;
    private String repeat=""; // 重复
    private String offset=""; // 偏移量
    /**
     * Starts as an empty, growable list, unlike availableDiffType.
     */
    private java.util.List<BasePositionTypeEnum> availablePosition=new ArrayList<>();

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public BasePositionTypeEnum getPositionType() {
        return positionType;
    }

    public void setPositionType(BasePositionTypeEnum positionType) {
        this.positionType = positionType;
    }

    public CoordinateTypeEnum getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(CoordinateTypeEnum coordinateType) {
        this.coordinateType = coordinateType;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public AntMeasureModeEnum getMeasureMode() {
        return measureMode;
    }

    public void setMeasureMode(AntMeasureModeEnum measureMode) {
        this.measureMode = measureMode;
    }

    public double getAntennaHeight() {
        return antennaHeight;
    }

    public void setAntennaHeight(double antennaHeight) {
        this.antennaHeight = antennaHeight;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<DiffModeEnum> getAvailableDiffType() {
        return availableDiffType;
    }

    public void setAvailableDiffType(List<DiffModeEnum> availableDiffType) {
        this.availableDiffType = availableDiffType;
    }

    public DiffModeEnum getDiffType() {
        return diffType;
    }

    public void setDiffType(DiffModeEnum diffType) {
        this.diffType = diffType;
    }

    public String getSampleTime() {
        return sampleTime;
    }

    public void setSampleTime(String sampleTime) {
        this.sampleTime = sampleTime;
    }

    public PdopThresholdEnum getPdopThreshold() {
        return pdopThreshold;
    }

    public void setPdopThreshold(PdopThresholdEnum pdopThreshold) {
        this.pdopThreshold = pdopThreshold;
    }

    public double getHrmsThreshold() {
        return hrmsThreshold;
    }

    public void setHrmsThreshold(double hrmsThreshold) {
        this.hrmsThreshold = hrmsThreshold;
    }

    public DelayStartupEnum getDelayStart() {
        return delayStart;
    }

    public void setDelayStart(DelayStartupEnum delayStart) {
        this.delayStart = delayStart;
    }

    public boolean isAutoBase() {
        return autoBase;
    }

    public void setAutoBase(boolean autoBase) {
        this.autoBase = autoBase;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public List<BasePositionTypeEnum> getAvailablePosition() {
        return availablePosition;
    }

    /**
     * Keeps the given reference as it is, so later changes the caller makes to that list show up
     * here.
     */
    public void setAvailablePosition(List<BasePositionTypeEnum> availablePosition) {
        this.availablePosition = availablePosition;
    }
}
