// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_RECEIVER_TYPE {
    CHC_RECEIVER_TYPE_CHC, CHC_RECEIVER_TYPE_SMART_GNSS;

    public int swigValue() { return ordinal(); }
}
