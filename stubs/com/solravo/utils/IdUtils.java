package com.solravo.utils;

import java.util.UUID;

/**
 * Stand-in for the maker's id helper (outside this library).
 */
public final class IdUtils {

    private IdUtils() {
    }

    /**
     * A random UUID, 32 hex digits without dashes.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
