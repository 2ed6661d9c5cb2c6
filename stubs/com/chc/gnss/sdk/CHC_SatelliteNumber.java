// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_SatelliteNumber extends CHC_Struct {
    public int getSatNum() { return 0; }
    public int getSatUsedNum() { return 0; }
}
