// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_MODEM_BAND_MODE {
    CHC_MODEM_BAND_MODE_2G_3G_4G_AUTO;

    public int swigValue() { return ordinal(); }
}
