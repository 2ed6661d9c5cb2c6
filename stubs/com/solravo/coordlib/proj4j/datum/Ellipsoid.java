package com.solravo.coordlib.proj4j.datum;

/**
 * Stand-in for the maker's coordinate library (not available): an ellipsoid, holding proj4j's.
 */
public class Ellipsoid {
    private final org.locationtech.proj4j.datum.Ellipsoid ellipsoid;

    private Ellipsoid(org.locationtech.proj4j.datum.Ellipsoid ellipsoid) {
        this.ellipsoid = ellipsoid;
    }

    public static Ellipsoid WGS84() {
        return new Ellipsoid(org.locationtech.proj4j.datum.Ellipsoid.WGS84);
    }

    public org.locationtech.proj4j.datum.Ellipsoid getProj4j() {
        return ellipsoid;
    }
}
