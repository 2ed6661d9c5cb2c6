package com.solravo.coordlib.model;

/**
 * Stand-in for the maker's coordinate library (not available): a coordinate with its error in
 * metres (the check points Gnss keeps). Plain bean, serialised by fastjson.
 */
public class CoordinateWithError extends Coordinate {
    private double error;

    public double getError() {
        return error;
    }

    public void setError(double error) {
        this.error = error;
    }
}
