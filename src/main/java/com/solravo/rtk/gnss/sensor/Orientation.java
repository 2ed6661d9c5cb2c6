package com.solravo.rtk.gnss.sensor;

/**
 * Orientation sensor states (SENSOR.ORIENTATION.*), kept as text, empty until set.
 */
public class Orientation {
    private String acc=""; // 加速度计
    private String mag=""; // 磁力计

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getMag() {
        return mag;
    }

    public void setMag(String mag) {
        this.mag = mag;
    }
}
