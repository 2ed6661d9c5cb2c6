package com.solravo.coordlib.proj4j;

/**
 * Stand-in for the maker's coordinate library (not available): proj4j's coordinate with accessors.
 * Geographic values hold x = longitude, y = latitude (radians), z = height.
 */
public class ProjCoordinate extends org.locationtech.proj4j.ProjCoordinate {

    public ProjCoordinate(double x, double y, double z) {
        super(x, y, z);
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }
}
