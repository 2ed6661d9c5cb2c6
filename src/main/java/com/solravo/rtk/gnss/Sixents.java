/*
 * Keeps two text values, the supported coordinate systems and the current one, both empty at
 * start. Setting the current value does not check it against the supported value.
 */
package com.solravo.rtk.gnss;

/**
 * 定同迅
 */
public class Sixents {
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
