// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_OEM_TYPE {
    CHC_OEM_TYPE_AUTO;

    public int swigValue() { return ordinal(); }
}
