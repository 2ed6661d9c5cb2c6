// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_DATA_FREQUENCY {
    CHC_DATA_FREQUENCY_1HZ, CHC_DATA_FREQUENCY_5HZ, CHC_DATA_FREQUENCY_5S;

    public int swigValue() { return ordinal(); }
}
