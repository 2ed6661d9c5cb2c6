// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_NONE_MAGNETIC_SUPPORT_TYPE {
    CHC_NONE_MAGNETIC_SUPPORT_NOT_SUPPORT, CHC_NONE_MAGNETIC_SUPPORT_WALK;

    public int swigValue() { return ordinal(); }
}
