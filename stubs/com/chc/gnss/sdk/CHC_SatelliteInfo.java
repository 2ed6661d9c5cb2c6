// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_SatelliteInfo extends CHC_Struct {
    public int getPrn() { return 0; }
    public int getAzimuth() { return 0; }
    public int getElevation() { return 0; }
    public int getLocked() { return 0; }
    public double getL1() { return 0; }
    public double getL2() { return 0; }
    public double getL5() { return 0; }
}
