package com.solravo.coordlib.model;

/**
 * Stand-in for the maker's coordinate library (not available): a Cartesian triple, used both for
 * ECEF XYZ and for grid coordinates (x north, y east, z height). Plain bean, serialised by fastjson.
 */
public class Coordinate {
    private double x;
    private double y;
    private double z;

    public Coordinate() {
    }

    public Coordinate(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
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

    public void setZ(double z) {
        this.z = z;
    }
}
