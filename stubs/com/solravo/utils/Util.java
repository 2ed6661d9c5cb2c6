package com.solravo.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Stand-in for the maker's number helpers (outside this library).
 */
public final class Util {

    private Util() {
    }

    /**
     * Fixed decimals, '.' as separator.
     */
    public static String formatDouble2String(double value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    /**
     * Rounded half up to the given decimals.
     */
    public static double formatDouble2Double(double value, int decimals) {
        if (!Double.isFinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
