package com.solravo.coordlib.proj4j.proj;

import com.solravo.coordlib.proj4j.datum.Ellipsoid;

/**
 * Stand-in for the maker's coordinate library (not available): transverse Mercator, by proj4j.
 */
public class TransverseMercatorProjection extends Projection {

    private TransverseMercatorProjection(org.locationtech.proj4j.proj.Projection projection) {
        super(projection);
    }

    /**
     * Central meridian and origin latitude in radians, false easting/northing in metres.
     */
    public static TransverseMercatorProjection newInstance(Ellipsoid ellipsoid, double lon0, double lat0,
                                                           double k0, double falseEasting, double falseNorthing) {
        return new TransverseMercatorProjection(new org.locationtech.proj4j.proj.TransverseMercatorProjection(
                ellipsoid.getProj4j(), lon0, lat0, k0, falseEasting, falseNorthing));
    }
}
