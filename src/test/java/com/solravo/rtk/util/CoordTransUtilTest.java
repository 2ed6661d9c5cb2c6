/*
 * Checks converting a GGA fix to plane coordinates with the host's coordinate system, and back to
 * WGS84. The first test sets antenna parts and a pole, so the plane height is the ellipsoidal
 * height minus the antenna height, then converts the point back. The second sets north, east and
 * height shifts on the coordinate system and checks that they are added to each fix and removed on
 * the way back. The third covers an off-grid point and a missing coordinate system.
 */
package com.solravo.rtk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.rtk.Host;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import org.junit.Test;

/** The host's coordinate system, plane coordinates of a fix and back to WGS84. */
public class CoordTransUtilTest extends Host {

    private static final String GGA = "$GNGGA,023634.00,3110.4693000,N,12123.2621000,E,4,28,0.6,12.345,M,9.876,M,1.0,0000*5A\r\n";
    /**
     * The GGA fields are degrees and minutes: 31.1744883 and 121.3877017 degrees.
     */
    private static final double LAT = 31 + 10.4693 / 60, LON = 121 + 23.2621 / 60;
    /** 1 mm in degrees of latitude. */
    private static final double MM = 1e-8;

    @Test
    public void fixGoesToPlaneXyhAndBack() {
        CoordinateSystem cs = coordinateSystem();
        use(RtkEnum.RTK_COMMON);
        // antenna height taken off the fix: pole 1.8 + H 0.1 + (L1 0.06 + L2 0.08) / 2 = 1.97
        Gnss.getInstance().getDevice().setPoleHeight(1.8);
        Gnss.getInstance().getAntenna().setH(0.1);
        Gnss.getInstance().getAntenna().setHL1(0.06);
        Gnss.getInstance().getAntenna().setHL2(0.08);
        feed(GGA);

        Coordinate xyz = GnssPosition.getInstance().getXyz();
        // 22.221 − 1.97 = 20.251 m.
        assertEquals(22.221 - 1.97, xyz.getZ(), 1e-9);
        // 0.3877 deg east of the meridian at 31.17 N is about 36.9 km; north about 3450 km
        assertEquals(36_900, xyz.getY() - CoordinateSystem.FALSE_EASTING, 100);
        // The northing is checked only to within 5 km.
        assertEquals(3_450_000, xyz.getX(), 5_000);
        Blh back = CoordTransUtil.xyz2Wgs84Blh(xyz, cs);
        assertEquals(LAT, back.getLatitude(), MM);
        assertEquals(LON, back.getLongitude(), MM);
        // The altitude round-trips to within 1 mm.
        assertEquals(xyz.getZ(), back.getAltitude(), 1e-3);
    }

    @Test
    public void correctionShiftMovesThePlanePointAndIsTakenOffAgain() {
        CoordinateSystem cs = coordinateSystem();
        use(RtkEnum.RTK_COMMON);
        feed(GGA);
        // The reference point, taken before any shift is set.
        Coordinate plain = GnssPosition.getInstance().getXyz();

        // The shifts are set on the CoordinateSystem object returned above, and the next fix is
        // expected to carry them.
        cs.correctN = 10;
        cs.correctE = -5;
        cs.correctH = 2;
        feed(GGA);
        GnssPosition position = GnssPosition.getInstance();
        Coordinate shifted = position.getXyz();
        // X is north and Y is east here: correctN adds to X and correctE to Y.
        assertEquals(plain.getX() + 10, shifted.getX(), 1e-3);
        assertEquals(plain.getY() - 5, shifted.getY(), 1e-3);
        assertEquals(plain.getZ() + 2, shifted.getZ(), 1e-3);
        // the corrected WGS84 point lies about 10 m north of the receiver's own fix
        assertEquals(10 / 110_850.0, position.getWgs84Blh().getLatitude() - LAT, 2e-6);

        Blh original = CoordTransUtil.wgs84Blh2OriginalBlh(position.getWgs84Blh().getLatitude(),
                position.getWgs84Blh().getLongitude(), position.getWgs84Blh().getAltitude(), cs);
        assertEquals(LAT, original.getLatitude(), MM);
        assertEquals(LON, original.getLongitude(), MM);
        // The shifted WGS84 point maps back to the receiver's own fix, whose height is 12.345 +
        // 9.876.
        assertEquals(22.221, original.getAltitude(), 1e-3);
        // The true argument removes the correction shifts before converting.
        Blh unshifted = CoordTransUtil.xyz2Wgs84Blh(shifted, cs, true);
        assertEquals(LAT, unshifted.getLatitude(), MM);
        assertEquals(LON, unshifted.getLongitude(), MM);
    }

    @Test
    public void pointsOffTheGridGiveNull() {
        CoordinateSystem cs = coordinateSystem();
        // An easting of 5e7 m lies far outside the projection, so no WGS84 point comes back.
        assertNull(CoordTransUtil.xyz2Wgs84Blh(3_450_000, 5e7, 0, cs));
        // without a coordinate system a fix gets no plane coordinates
        GnssPosition.getInstance().setCoordinateSystem(null);
        use(RtkEnum.RTK_COMMON);
        feed(GGA);
        assertEquals(LAT, GnssPosition.getInstance().getOriginalBlh().getLatitude(), MM);
        // The geographic fix is still kept; only the plane coordinates are missing.
        assertNull(GnssPosition.getInstance().getXyz());
    }
}
