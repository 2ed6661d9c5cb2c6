/*
 * Holds satellite counts as ints that start at 0: one total and one count per constellation. The
 * total is a separate field that nothing here computes from the per-system counts, so a caller
 * that sets those counts must also set the total.
 */
package com.solravo.rtk.gnss.gps;

public class Satellites {
    private int all; // 卫星总数
    private int gps; // GPS卫星数
    private int beidou; // 北斗卫星数
    private int glonass; // GLONASS卫星数
    private int galileo; // 伽利略卫星数
    private int sbas; // SBAS卫星数
    private int qzss; // QZSS卫星数
    private int navic; // NavIC卫星数

    public int getAll() {
        return all;
    }

    /**
     * Stores the given value without comparing it to the per-system counts; negative values are
     * not rejected.
     */
    public void setAll(int all) {
        this.all = all;
    }

    public int getGps() {
        return gps;
    }

    public void setGps(int gps) {
        this.gps = gps;
    }

    public int getBeidou() {
        return beidou;
    }

    public void setBeidou(int beidou) {
        this.beidou = beidou;
    }

    public int getGlonass() {
        return glonass;
    }

    public void setGlonass(int glonass) {
        this.glonass = glonass;
    }

    public int getGalileo() {
        return galileo;
    }

    public void setGalileo(int galileo) {
        this.galileo = galileo;
    }

    public int getSbas() {
        return sbas;
    }

    public void setSbas(int sbas) {
        this.sbas = sbas;
    }

    public int getQzss() {
        return qzss;
    }

    public void setQzss(int qzss) {
        this.qzss = qzss;
    }

    public int getNavic() {
        return navic;
    }

    public void setNavic(int navic) {
        this.navic = navic;
    }
}
