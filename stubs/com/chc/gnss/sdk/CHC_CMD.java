// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: one command
// built by CHC_Receiver, holding its bytes; no pause of its own is asked for after sending it.
package com.chc.gnss.sdk;

public class CHC_CMD {
    private final byte[] cmd;

    CHC_CMD(byte[] cmd) {
        this.cmd = cmd;
    }

    public byte[] getCmd() {
        return cmd;
    }

    public int getSleep() {
        return 0;
    }
}
