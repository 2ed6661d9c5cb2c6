package com.solravo.coordlib.util;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;

import org.locationtech.proj4j.geodesic.Geodesic;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's coordinate library (not available): distances and small text helpers.
 */
public final class CoordUtil {

    private static final Pattern DIGITS = Pattern.compile("\\d+");

    private CoordUtil() {
    }

    /**
     * Geodesic distance (m) on WGS84 between two positions in degrees.
     */
    public static double distance84(Blh a, Blh b) {
        return Geodesic.WGS84.Inverse(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude()).s12;
    }

    public static double getDistance3D(Coordinate a, Coordinate b) {
        double dx = a.getX() - b.getX();
        double dy = a.getY() - b.getY();
        double dz = a.getZ() - b.getZ();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * The last run of digits in the text, "" when it has none.
     */
    public static String getLastNumberOfString(String s) {
        String last = "";
        if (s != null) {
            Matcher m = DIGITS.matcher(s);
            while (m.find()) {
                last = m.group();
            }
        }
        return last;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Fixed decimals, '.' as separator, e.g. (463.125, 3) gives "463.125".
     */
    public static String formatDouble2String(double value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    /**
     * Four decimals (0.1 mm for lengths in metres).
     */
    public static String formatDouble2String(double value) {
        return formatDouble2String(value, 4);
    }
}
