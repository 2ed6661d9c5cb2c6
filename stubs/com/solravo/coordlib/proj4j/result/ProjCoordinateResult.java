package com.solravo.coordlib.proj4j.result;

import com.solravo.coordlib.proj4j.ProjCoordinate;

/**
 * Stand-in for the maker's coordinate library (not available): a conversion result that may have
 * failed.
 */
public class ProjCoordinateResult {
    private final boolean valid;
    private final ProjCoordinate projCoordinate;

    public ProjCoordinateResult(boolean valid, ProjCoordinate projCoordinate) {
        this.valid = valid;
        this.projCoordinate = projCoordinate;
    }

    public boolean isValid() {
        return valid;
    }

    public ProjCoordinate getProjCoordinate() {
        return projCoordinate;
    }
}
