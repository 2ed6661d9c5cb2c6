package com.solravo.coordlib.util;

import com.solravo.coordlib.enums.DeformRefLatEnum;
import com.solravo.coordlib.enums.EllipsoidDeformEnum;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.proj4j.InvalidValueException;
import com.solravo.coordlib.proj4j.ProjCoordinate;
import com.solravo.coordlib.proj4j.datum.Ellipsoid;
import com.solravo.coordlib.proj4j.proj.Projection;
import com.solravo.coordlib.proj4j.result.ProjCoordinateResult;

import org.locationtech.proj4j.Proj4jException;
import org.locationtech.proj4j.datum.GeocentricConverter;

/**
 * Stand-in for the maker's coordinate library (not available): coordinate conversions, handed on
 * to proj4j (geocentric conversion, transverse Mercator). Geographic ProjCoordinates hold
 * x = longitude, y = latitude in radians and z = height; projected ones x = easting, y = northing.
 * Grid Coordinates of a CoordinateSystem hold x = north, y = east, z = height.
 */
public final class CoorConverter {

    private CoorConverter() {
    }

    /**
     * ECEF XYZ (m) to geodetic longitude/latitude (rad) and ellipsoidal height on the ellipsoid.
     */
    public static ProjCoordinate XYZ_BLH(Ellipsoid ellipsoid, ProjCoordinate xyz) {
        ProjCoordinate p = new ProjCoordinate(xyz.getX(), xyz.getY(), xyz.getZ());
        new GeocentricConverter(ellipsoid.getProj4j()).convertGeocentricToGeodetic(p);
        return p;
    }

    /**
     * WGS84 ECEF XYZ (m) to a WGS84 Blh in degrees.
     */
    public static Blh W84XYZ_W84BLH(ProjCoordinate xyz) {
        ProjCoordinate p = XYZ_BLH(Ellipsoid.WGS84(), xyz);
        return new Blh(Math.toDegrees(p.getY()), Math.toDegrees(p.getX()), p.getZ());
    }

    /**
     * Projects longitude/latitude (rad) to easting/northing. The grid offsets from the false origin
     * are multiplied by scale and, for EXPAND, by (1 + surfaceHeight / R): the ellipsoid grown to a
     * projection surface surfaceHeight above it, R the Gaussian mean radius at the reference
     * latitude (the point's own for CURRENT_LAT, else refLatDegrees). Height is passed through.
     */
    public static ProjCoordinate BLH_xyh(Projection projection, double scale, double surfaceHeight, double refLatDegrees,
                                         EllipsoidDeformEnum deform, DeformRefLatEnum refLatType, ProjCoordinate lonLatH) {
        org.locationtech.proj4j.proj.Projection p = projection.getProj4j();
        org.locationtech.proj4j.ProjCoordinate en = p.projectRadians(lonLatH, new org.locationtech.proj4j.ProjCoordinate());
        double k = scale;
        if (deform == EllipsoidDeformEnum.EXPAND) {
            double refLat = refLatType == DeformRefLatEnum.CURRENT_LAT ? lonLatH.getY() : Math.toRadians(refLatDegrees);
            k *= 1 + surfaceHeight / meanRadius(p.getEllipsoid(), refLat);
        }
        return new ProjCoordinate(p.getFalseEasting() + (en.x - p.getFalseEasting()) * k,
                p.getFalseNorthing() + (en.y - p.getFalseNorthing()) * k, lonLatH.getZ());
    }

    /**
     * Easting/northing back to longitude/latitude (rad); valid when the result is finite and
     * projects back onto the input within 1 cm (proj4j clamps points off its range instead of
     * failing). Height is passed through.
     */
    public static ProjCoordinateResult xyh_BLHEx(Projection projection, ProjCoordinate enh) {
        try {
            org.locationtech.proj4j.proj.Projection p = projection.getProj4j();
            org.locationtech.proj4j.ProjCoordinate ll = p.inverseProjectRadians(enh, new org.locationtech.proj4j.ProjCoordinate());
            org.locationtech.proj4j.ProjCoordinate en = p.projectRadians(ll, new org.locationtech.proj4j.ProjCoordinate());
            boolean valid = Double.isFinite(ll.x) && Double.isFinite(ll.y)
                    && Math.hypot(en.x - enh.getX(), en.y - enh.getY()) < 0.01;
            return new ProjCoordinateResult(valid, new ProjCoordinate(ll.x, ll.y, enh.getZ()));
        } catch (Proj4jException e) {
            return new ProjCoordinateResult(false, null);
        }
    }

    /**
     * Grid x (north), y (east), height of the coordinate system to WGS84 Blh (degrees). With
     * isCorrect the correctN/E/H shift is taken off first (the inverse of blh2Xyz with isCorrect).
     * refLat serves the maker's height-surface scaling, which this grid has not.
     */
    public static Blh xyz2Blh(CoordinateSystem coordinateSystem, double refLat, double x, double y,
                              double normalHeight, boolean isCorrect) {
        if (isCorrect) {
            x -= coordinateSystem.correctN;
            y -= coordinateSystem.correctE;
            normalHeight -= coordinateSystem.correctH;
        }
        ProjCoordinateResult result = xyh_BLHEx(coordinateSystem.getProjection(), new ProjCoordinate(y, x, normalHeight));
        if (!result.isValid()) {
            throw new InvalidValueException("Grid point outside the projection");
        }
        ProjCoordinate ll = result.getProjCoordinate();
        return new Blh(Math.toDegrees(ll.getY()), Math.toDegrees(ll.getX()), normalHeight);
    }

    /**
     * WGS84 latitude/longitude (degrees) and height to grid x (north), y (east), height; with
     * isCorrect the correctN/E/H shift is added. use102X asks for the RTCM 1021-1027 parameters,
     * which this grid has not.
     */
    public static Coordinate blh2Xyz(CoordinateSystem coordinateSystem, double lat, double lon, double h,
                                     boolean isCorrect, boolean use102X) {
        org.locationtech.proj4j.ProjCoordinate en = coordinateSystem.getProjection().getProj4j().projectRadians(
                new org.locationtech.proj4j.ProjCoordinate(Math.toRadians(lon), Math.toRadians(lat)),
                new org.locationtech.proj4j.ProjCoordinate());
        if (!Double.isFinite(en.x) || !Double.isFinite(en.y)) {
            throw new InvalidValueException("Position outside the projection");
        }
        Coordinate c = new Coordinate(en.y, en.x, h);
        if (isCorrect) {
            c.setX(c.getX() + coordinateSystem.correctN);
            c.setY(c.getY() + coordinateSystem.correctE);
            c.setZ(c.getZ() + coordinateSystem.correctH);
        }
        return c;
    }

    private static double meanRadius(org.locationtech.proj4j.datum.Ellipsoid e, double lat) {
        double s = Math.sin(lat);
        return e.getA() * Math.sqrt(1 - e.getEccentricitySquared()) / (1 - e.getEccentricitySquared() * s * s);
    }
}
