// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a parameter struct.
// Its setters record the values set, and a command built from it spells them out.
package com.chc.gnss.sdk;

public class CHC_AddressPort extends CHC_Struct {
    public void setPort(long v) { put("port", v); }
    public void setAddress(String v) { put("address", v); }
    public void setUseDoMain(short v) { put("useDoMain", v); }
}
