// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_NMEA_TYPE {
    CHC_NMEA_TYPE_GPGGA, CHC_NMEA_TYPE_GPGSA, CHC_NMEA_TYPE_GPGSV, CHC_NMEA_TYPE_GPGST;

    public int swigValue() { return ordinal(); }
}
