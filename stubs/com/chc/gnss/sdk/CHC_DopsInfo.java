// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_DopsInfo extends CHC_Struct {
    public double getHDop() { return 0; }
    public double getPDop() { return 0; }
    public double getVDop() { return 0; }
}
