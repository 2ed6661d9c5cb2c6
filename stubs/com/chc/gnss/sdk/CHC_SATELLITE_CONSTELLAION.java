// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_SATELLITE_CONSTELLAION {
    CHC_SATELLITE_CONSTELLAION_GPS, CHC_SATELLITE_CONSTELLAION_CAMPASE, CHC_SATELLITE_CONSTELLAION_GALILEO,
    CHC_SATELLITE_CONSTELLAION_GLONASS, CHC_SATELLITE_CONSTELLAION_SBAS;

    public int swigValue() { return ordinal(); }
}
