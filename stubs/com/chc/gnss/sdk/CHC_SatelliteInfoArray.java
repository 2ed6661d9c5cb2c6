// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_SatelliteInfoArray extends CHC_Struct {
    public CHC_SatelliteInfo[] getItems() { return new CHC_SatelliteInfo[0]; }
}
