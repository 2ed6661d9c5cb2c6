// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a parameter struct.
// Its setters record the values set, and a command built from it spells them out.
package com.chc.gnss.sdk;

public class CHC_RoverParams extends CHC_Struct {
    public void setElevMask(long v) { put("elevMask", v); }
    public void setPdopMask(long v) { put("pdopMask", v); }
}
