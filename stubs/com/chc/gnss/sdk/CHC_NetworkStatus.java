// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_NetworkStatus extends CHC_Struct {
    public Status getStatus() { return Status.CHC_NETWORK_STATUS_CONNECTING; }

    public enum Status {
        CHC_NETWORK_STATUS_CONNECTING, CHC_NETWORK_STATUS_LOG_ON, CHC_NETWORK_STATUS_LOGGING,
        CHC_NETWORK_STATUS_UNCONNECTED;

        public int swigValue() { return ordinal(); }
    }
}
