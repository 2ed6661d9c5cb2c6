package com.solravo.coordlib.model;

import com.solravo.coordlib.proj4j.datum.Ellipsoid;
import com.solravo.coordlib.proj4j.proj.Projection;
import com.solravo.coordlib.proj4j.proj.TransverseMercatorProjection;

/**
 * Stand-in for the maker's coordinate library (not available): the app's coordinate system, here a
 * WGS84 transverse-Mercator grid (scale 1, false easting 500000 m) on a settable central meridian,
 * plus the north/east/height shift that CoorConverter applies when asked to correct.
 */
public class CoordinateSystem {
    public static final double FALSE_EASTING = 500000;

    public double correctN;
    public double correctE;
    public double correctH;

    /**
     * Degrees east.
     */
    private double centralMeridian;

    private Projection projection;

    public double getCentralMeridian() {
        return centralMeridian;
    }

    public void setCentralMeridian(double centralMeridian) {
        this.centralMeridian = centralMeridian;
    }

    /**
     * Rebuilds the projection from the current parameters.
     */
    public void regen() {
        projection = TransverseMercatorProjection.newInstance(Ellipsoid.WGS84(),
                Math.toRadians(centralMeridian), 0.0, 1, FALSE_EASTING, 0.0);
    }

    /**
     * The projection of the last regen(); built on first use if regen() was never called.
     */
    public Projection getProjection() {
        if (projection == null) {
            regen();
        }
        return projection;
    }
}
