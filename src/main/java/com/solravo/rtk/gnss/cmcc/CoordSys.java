/*
 * Holds the supported and current coordinate-system strings, each starting empty. The two are
 * stored independently, so nothing keeps the current value within the supported one.
 */
package com.solravo.rtk.gnss.cmcc;

/**
 * 中国移动坐标系
 */
public class CoordSys{
    /**
     * 支持的坐标系
     */
    private String suppCoordSys = "";

    /**
     * 当前坐标系
     */
    private String curCoordSys = "";

    public String getSuppCoordSys() {
        return suppCoordSys;
    }

    public void setSuppCoordSys(String suppCoordSys) {
        this.suppCoordSys = suppCoordSys;
    }

    public String getCurCoordSys() {
        return curCoordSys;
    }

    public void setCurCoordSys(String curCoordSys) {
        this.curCoordSys = curCoordSys;
    }
}
