package com.solravo.rtk.gnss.gps;

/**
 * Dilution-of-precision values as the receiver reports them (GPS.DOP.*); text, empty until set.
 */
public class Dop {
    private String pdop=""; // 位置精度因子
    private String hdop=""; // 水平精度因子
    private String vdop=""; // 垂直精度因子
    private String tdop=""; // 时间精度因子

    public String getPdop() {
        return pdop;
    }

    public void setPdop(String pdop) {
        this.pdop = pdop;
    }

    public String getHdop() {
        return hdop;
    }

    public void setHdop(String hdop) {
        this.hdop = hdop;
    }

    public String getVdop() {
        return vdop;
    }

    public void setVdop(String vdop) {
        this.vdop = vdop;
    }

    public String getTdop() {
        return tdop;
    }

    public void setTdop(String tdop) {
        this.tdop = tdop;
    }
}
