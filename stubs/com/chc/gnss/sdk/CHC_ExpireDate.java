// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_ExpireDate extends CHC_Struct {
    public int getYear() { return 0; }
    public int getMonth() { return 0; }
    public int getDay() { return 0; }
    public int getExpire() { return 0; }
}
