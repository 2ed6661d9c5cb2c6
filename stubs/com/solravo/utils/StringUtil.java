package com.solravo.utils;

/**
 * Stand-in for the maker's string helpers (outside this library).
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * The number in the text, 0 when it is null or no number.
     */
    public static double parse2Double(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
