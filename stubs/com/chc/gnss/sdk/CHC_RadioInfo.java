// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_RadioInfo extends CHC_Struct {
    public long getBaudrate() { return 0; }
    public double getFrequency() { return 0; }
    public double getMaxFreq() { return 0; }
    public double getMinFreq() { return 0; }
    public CHC_RADIO_PROTOCOL getProtocol() { return CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_CHC; }
}
