// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_GNSS_IO_ID {
    CHC_GNSS_IO_ID_RADIO, CHC_GNSS_IO_ID_NETLINK_ROVER, CHC_GNSS_IO_ID_COM_1, CHC_GNSS_IO_ID_CURRENT;

    public int swigValue() { return ordinal(); }
}
