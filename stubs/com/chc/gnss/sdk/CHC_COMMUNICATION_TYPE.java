// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_COMMUNICATION_TYPE {
    CHC_COMMUNICATION_TYPE_INDIRECT;

    public int swigValue() { return ordinal(); }
}
