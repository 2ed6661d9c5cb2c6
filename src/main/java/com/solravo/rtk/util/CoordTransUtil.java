/*
 * Converts between geodetic latitude/longitude/height and plane x/y/height in a given coordinate
 * system by delegating to CoorConverter. Plane-to-geodetic calls take their reference latitude
 * from the shared GnssPosition singleton. Geodetic-to-plane calls read the isUse102X flag from the
 * Gnss network settings, so both singletons must be populated first. The public overloads funnel
 * into two try-wrapped methods, which print any exception and return null instead of throwing. The
 * wgs84 variants pass isCorrect as false and the original variants pass true.
 */
package com.solravo.rtk.util;

import androidx.annotation.Keep;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoorConverter;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

@Keep
public class CoordTransUtil {

    public static Blh xyz2Wgs84Blh(double x, double y, double normalHeight, CoordinateSystem coordinateSystem) {
        return xyz2Wgs84Blh(x, y, normalHeight, coordinateSystem, false);
    }

    public static Blh xyz2Wgs84Blh(double x, double y, double normalHeight, CoordinateSystem coordinateSystem, boolean isCorrect) {
        // The current original position's latitude is read inside the try, so a missing position
        // also ends in a null result.
        try {
            return CoorConverter.xyz2Blh(
                    coordinateSystem,
                    GnssPosition.getInstance().getOriginalBlh().getLatitude(),
                    x,
                    y,
                    normalHeight,
                    isCorrect
            );
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static Blh xyz2Wgs84Blh(Coordinate coordinate, CoordinateSystem coordinateSystem) {
        // The coordinate's z is used as the normal height. A null coordinate throws here, before
        // reaching the try.
        return xyz2Wgs84Blh(coordinate.getX(), coordinate.getY(), coordinate.getZ(), coordinateSystem, false);
    }

    public static Blh xyz2Wgs84Blh(Coordinate coordinate, CoordinateSystem coordinateSystem, boolean isCorrect) {
        return xyz2Wgs84Blh(coordinate.getX(), coordinate.getY(), coordinate.getZ(), coordinateSystem, isCorrect);
    }

    public static Coordinate blh2Xyz(double lat, double lng, double geoHeight, boolean isCorrect, CoordinateSystem coordinateSystem) {
        try {
            return CoorConverter.blh2Xyz(
                    coordinateSystem,
                    lat, lng, geoHeight, isCorrect,
                    Gnss.getInstance().getNetwork().isUse102X()
            );
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static Coordinate wgs84Blh2Xyz(double lat, double lng, double geoHeight, CoordinateSystem coordinateSystem) {
        return blh2Xyz(lat, lng, geoHeight, false, coordinateSystem);
    }

    public static Coordinate originalBlh2Xyz(Blh blh, CoordinateSystem coordinateSystem) {
        return blh2Xyz(blh.getLatitude(), blh.getLongitude(), blh.getAltitude(), true, coordinateSystem);
    }

    public static Blh wgs84Blh2OriginalBlh(double lat, double lng, double geoHeight, CoordinateSystem coordinateSystem) {
        Coordinate coordinateTemp = blh2Xyz(lat, lng, geoHeight, false, coordinateSystem);
        // A failed projection stops here with null. The second conversion below sits outside any
        // try, so its exceptions reach the caller.
        if (coordinateTemp == null) {
            return null;
        }
        // 将其当作经过倾斜改正的进行计算，得到的参考椭球面的经纬度
        return CoorConverter.xyz2Blh(
                coordinateSystem,
                GnssPosition.getInstance().getWgs84Blh().getLatitude(),
                coordinateTemp.getX(), coordinateTemp.getY(), coordinateTemp.getZ(),
                true
        );
    }
}
