// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a parameter struct.
// Its setters record the values set, and a command built from it spells them out.
package com.chc.gnss.sdk;

public class CHC_GPRSInfo extends CHC_Struct {
    public void setProtocol(CHC_NETWORK_PROTOCOL v) { put("protocol", v); }
    public void setBaseId(String v) { put("baseId", v); }
    public void setAddressPort(CHC_AddressPort v) { put("addressPort", v); }
}
