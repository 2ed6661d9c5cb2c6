// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_ReceiverInfo extends CHC_Struct {
    public CHC_ExpireDate getExpireDate() { return new CHC_ExpireDate(); }
    public String getRegCode() { return ""; }
    public String getFirmwareVersion() { return ""; }
    public String getPn() { return ""; }
    public String getSn() { return ""; }
}
