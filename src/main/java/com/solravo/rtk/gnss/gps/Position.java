package com.solravo.rtk.gnss.gps;

/**
 * The receiver's own position report (GPS.POSITION.*) as text, empty until set. Not the live
 * numeric position, which is model.GnssPosition.
 */
public class Position {
    private String lat=""; // 纬度
    private String lon=""; // 经度
    private String height=""; // 高程
    private String undulation=""; // 高程异常
    private String type=""; // 解类型

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getUndulation() {
        return undulation;
    }

    public void setUndulation(String undulation) {
        this.undulation = undulation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
