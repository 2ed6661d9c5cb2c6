// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_NONE_MAGNETIC_MEASURE_TYPE {
    CHC_NONE_MAGNETIC_MEASURE_WALK, CHC_NONE_MAGNETIC_MEASURE_SHAKE;

    public int swigValue() { return ordinal(); }
}
