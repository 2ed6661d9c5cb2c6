// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_DeviceInfo extends CHC_Struct {
    public CHC_ModemDialParams getDialInfo() { return new CHC_ModemDialParams(); }
    public CHC_CORSInfo getCorsInfo() { return new CHC_CORSInfo(); }
    public CHC_GNSS_DIFF_TYPE getUHF() { return CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_AUTO; }
    public CHC_RadioInfo getRadioInfo() { return new CHC_RadioInfo(); }
    public CHC_WorkModeParams getWorkMode() { return new CHC_WorkModeParams(); }
}
