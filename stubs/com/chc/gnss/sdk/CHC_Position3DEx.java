// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_Position3DEx extends CHC_Struct {
    public CHC_Position3D getBasePosition() { return new CHC_Position3D(); }
}
