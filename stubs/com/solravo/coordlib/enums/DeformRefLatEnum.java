package com.solravo.coordlib.enums;

/**
 * Stand-in for the maker's coordinate library (not available): which latitude the ellipsoid
 * deformation is taken at; CURRENT_LAT uses the latitude of the point converted.
 */
public enum DeformRefLatEnum {
    CURRENT_LAT
}
