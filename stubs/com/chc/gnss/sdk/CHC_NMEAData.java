// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a parameter struct.
// Its setters record the values set, and a command built from it spells them out.
package com.chc.gnss.sdk;

public class CHC_NMEAData extends CHC_Struct {
    public void setData(CHC_NMEA_TYPE v) { put("data", v); }
    public void setFreq(CHC_DATA_FREQUENCY v) { put("freq", v); }
}
