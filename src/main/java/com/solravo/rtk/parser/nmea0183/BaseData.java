/*
 * Holds what is known about the differential base station: its name, its position as geodetic
 * (Blh) and Cartesian (Coordinate) coordinates, the distance to it, and the differential format,
 * which defaults to RTCM32. The setters for the name and both coordinate objects replace null with
 * an empty value, so those getters never return null.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.rtk.enums.DiffModeEnum;

public class BaseData {
    private boolean receivedBase;
    /**
     * 基站名称
     */
    private String baseID = "";
    /**
     * 基站坐标(经纬度)
     */
    private Blh blh = new Blh();
    /**
     * 基站坐标(大地坐标系)
     */
    private Coordinate XYZ = new Coordinate();
    /**
     * 基站距离
     */
    private double distanceToBase;
    /**
     * 差分格式
     */
    private DiffModeEnum eDifferentialType = DiffModeEnum.RTCM32;

    public boolean isReceivedBase() {
        return receivedBase;
    }

    public void setReceivedBase(boolean receivedBase) {
        this.receivedBase = receivedBase;
    }

    public String getBaseID() {
        return baseID;
    }

    public void setBaseID(String baseID) {
        // A null name is stored as "", so callers can compare or append the ID without a null
        // check.
        this.baseID = baseID == null ? "" : baseID;
    }

    public DiffModeEnum getEDifferentialType() {
        return eDifferentialType;
    }

    public void setEDifferentialType(DiffModeEnum eDifferentialType) {
        this.eDifferentialType = eDifferentialType;
    }

    public Coordinate getXYZ() {
        return XYZ;
    }

    public void setXYZ(Coordinate XYZ) {
        // A null argument is replaced by a fresh Coordinate, so getXYZ always returns an object.
        this.XYZ = XYZ == null ? new Coordinate() : XYZ;
    }

    public double getDistanceToBase() {
        return distanceToBase;
    }

    public void setDistanceToBase(double distanceToBase) {
        this.distanceToBase = distanceToBase;
    }

    public Blh getBlh() {
        return blh;
    }

    public void setBlh(Blh blh) {
        // As with setXYZ, null becomes a new Blh and the field is never left null.
        this.blh = blh == null ? new Blh() : blh;
    }

}
