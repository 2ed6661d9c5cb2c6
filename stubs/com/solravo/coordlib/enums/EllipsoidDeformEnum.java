package com.solravo.coordlib.enums;

/**
 * Stand-in for the maker's coordinate library (not available): how the ellipsoid is deformed to a
 * projection surface; EXPAND grows it by the surface height.
 */
public enum EllipsoidDeformEnum {
    EXPAND
}
