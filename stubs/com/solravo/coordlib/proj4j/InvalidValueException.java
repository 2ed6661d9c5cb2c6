package com.solravo.coordlib.proj4j;

/**
 * Stand-in for the maker's coordinate library (not available): proj4j's invalid-value exception.
 */
public class InvalidValueException extends org.locationtech.proj4j.InvalidValueException {

    public InvalidValueException(String message) {
        super(message);
    }
}
