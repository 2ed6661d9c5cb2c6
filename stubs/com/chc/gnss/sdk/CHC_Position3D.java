// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_Position3D extends CHC_Struct {
    public double getX() { return 0; }
    public double getY() { return 0; }
    public double getZ() { return 0; }
}
