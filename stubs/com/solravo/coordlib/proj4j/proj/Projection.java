package com.solravo.coordlib.proj4j.proj;

/**
 * Stand-in for the maker's coordinate library (not available): a map projection, handing the work
 * to a proj4j projection.
 */
public class Projection {
    private final org.locationtech.proj4j.proj.Projection projection;

    protected Projection(org.locationtech.proj4j.proj.Projection projection) {
        this.projection = projection;
    }

    public org.locationtech.proj4j.proj.Projection getProj4j() {
        return projection;
    }

    public double getProjectionLongitudeDegrees() {
        return projection.getProjectionLongitudeDegrees();
    }
}
