package com.solravo.coordlib.model;

/**
 * Stand-in for the maker's coordinate library (not available): a geodetic position, latitude and
 * longitude in degrees, altitude in metres. Plain bean, serialised by fastjson.
 */
public class Blh {
    private double latitude;
    private double longitude;
    private double altitude;

    public Blh() {
    }

    public Blh(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }
}
