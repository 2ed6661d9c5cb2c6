// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_GroundCompensateInfo extends CHC_Struct {
    public CHC_Position3D getGroundCompensate() { return new CHC_Position3D(); }
}
