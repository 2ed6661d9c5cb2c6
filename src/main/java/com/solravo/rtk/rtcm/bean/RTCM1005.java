/*
 * Holds one base station position twice: as integer ECEF coordinates in 0.1 mm units and as
 * separate double fields in metres. The two sets are independent, and no setter derives one from
 * the other. A caller that sets ECEF_X must set X as well; for example, ECEF_X 12345678
 * corresponds to X 1234.5678 m.
 */
package com.solravo.rtk.rtcm.bean;

/**
 * Base station of one RTCM 1005 message: the raw ECEF integers (0.1 mm) and the same position
 * in metres.
 */
public class RTCM1005 {
    //基站ID
    private int baseId;
    //地心坐标系x(0.1mm)
    private long ECEF_X;
    //地心坐标系y(0.1mm)
    private long ECEF_Y;
    //地心坐标系z(0.1mm)
    private long ECEF_Z;
    //地心坐标系x(米)
    private double X;
    //地心坐标系y(米)
    private double Y;
    //地心坐标系z(米)
    private double Z;

    public int getBaseId() {
        return baseId;
    }

    public void setBaseId(int baseId) {
        this.baseId = baseId;
    }

    public long getECEF_X() {
        return ECEF_X;
    }

    public void setECEF_X(long ECEF_X) {
        this.ECEF_X = ECEF_X;
    }

    public long getECEF_Y() {
        return ECEF_Y;
    }

    public void setECEF_Y(long ECEF_Y) {
        this.ECEF_Y = ECEF_Y;
    }

    public long getECEF_Z() {
        return ECEF_Z;
    }

    public void setECEF_Z(long ECEF_Z) {
        this.ECEF_Z = ECEF_Z;
    }

    public double getX() {
        return X;
    }

    /**
     * Stores the metre value as given; it is not checked against ECEF_X.
     */
    public void setX(double X) {
        this.X = X;
    }

    public double getY() {
        return Y;
    }

    public void setY(double Y) {
        this.Y = Y;
    }

    public double getZ() {
        return Z;
    }

    public void setZ(double Z) {
        this.Z = Z;
    }
}
