// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_NoneMagneticStatus extends CHC_Struct {
    public int getControlStatus() { return 0; }
    public int getTiltMeasureStatus() { return 0; }
}
