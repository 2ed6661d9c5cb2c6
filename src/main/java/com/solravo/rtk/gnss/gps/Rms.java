/*
 * Keeps the horizontal and vertical RMS error values as strings that start as "", with no numeric
 * conversion.
 */
package com.solravo.rtk.gnss.gps;

public class Rms {
    private String hrms=""; // 水平均方根误差
    private String vrms=""; // 垂直均方根误差

    public String getHrms() {
        return hrms;
    }

    public void setHrms(String hrms) {
        this.hrms = hrms;
    }

    public String getVrms() {
        return vrms;
    }

    public void setVrms(String vrms) {
        this.vrms = vrms;
    }
}
