// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one of its enums;
// swigValue() is the ordinal.
package com.chc.gnss.sdk;

public enum CHC_RADIO_PROTOCOL {
    CHC_RADIO_PROTOCOL_CHC, CHC_RADIO_PROTOCOL_TRANSPARENT, CHC_RADIO_PROTOCOL_TT450,
    CHC_RADIO_PROTOCOL_SATEL_3AS, CHC_RADIO_PROTOCOL_PCC_4FSK, CHC_RADIO_PROTOCOL_PCC_GMSK,
    CHC_RADIO_PROTOCOL_TRIMMARK3, CHC_RADIO_PROTOCOL_SOUTH, CHC_RADIO_PROTOCOL_ZHD;

    public int swigValue() { return ordinal(); }
}
