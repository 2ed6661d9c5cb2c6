// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: the holder
// that CHC_Receiver's builders add their commands to, in the order built.
package com.chc.gnss.sdk;

import java.util.ArrayList;
import java.util.List;

public class CHC_CMDRef extends CHC_Struct {
    private final List<CHC_CMD> cmds = new ArrayList<>();

    void add(CHC_CMD cmd) {
        cmds.add(cmd);
    }

    public int getLength() {
        return cmds.size();
    }

    public CHC_CMD[] getCmds() {
        return cmds.toArray(new CHC_CMD[0]);
    }
}
