// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_MODEM_COMMUNICATION_MODE {
    CHC_MODEM_COMMUNICATION_MODE_GPRS;

    public int swigValue() { return ordinal(); }
}
