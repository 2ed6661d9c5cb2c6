// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_NETWORK_PROTOCOL {
    CHC_NETWORK_PROTOCOL_APIS_BASE, CHC_NETWORK_PROTOCOL_APIS_ROVER, CHC_NETWORK_PROTOCOL_NTRIP_BASE,
    CHC_NETWORK_PROTOCOL_NTRIP_ROVER;

    public int swigValue() { return ordinal(); }
}
