// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_MessageInfo extends CHC_Struct {
    public long getUlmsg() { return 0; }
    public Type getMsgType() { return Type.CHC_MESSAGE_TYPE_GNSS; }

    public enum Type {
        CHC_MESSAGE_TYPE_GNSS, CHC_MESSAGE_TYPE_SYSTEM, CHC_MESSAGE_TYPE_PDA, CHC_MESSAGE_TYPE_DATALINK,
        CHC_MESSAGE_TYPE_GNSS_NEW, CHC_MESSAGE_TYPE_SYSTEM_NEW;

        public int swigValue() { return ordinal(); }
    }
}
