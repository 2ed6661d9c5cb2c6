// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_STATION_MODE {
    CHC_STATION_MODE_ROVER, CHC_STATION_MODE_AUTO_BASE, CHC_STATION_MODE_MANUAL_BASE;

    public int swigValue() { return ordinal(); }
}
