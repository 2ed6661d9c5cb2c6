/*
 * Runs a background thread that drains a FIFO queue of CHC_CMD objects, writing each one's bytes
 * to the receiver through RTK.getInstance().sendBytes2Rtk and pausing between writes. Other
 * threads enqueue with addCmds, which wakes the loop; stopRun ends the loop once the current pass
 * finishes.
 */
package com.solravo.rtk.command.huace;

import com.solravo.rtk.command.RTK;
import com.chc.gnss.sdk.CHC_CMD;

import java.util.Vector;

public class ThreadSendMsgToRcver extends Thread {

    final Vector<CHC_CMD> cmds = new Vector<CHC_CMD>();

    private volatile boolean bAllowRun = true;

    public ThreadSendMsgToRcver(String name) {
        super(name);
    }

    /**
     * Appends at the tail, so commands go out in the order they were added; notify wakes run if it
     * is waiting on the empty queue.
     */
    public void addCmds(CHC_CMD cmd) {
        synchronized (cmds) {
            cmds.add(cmds.size(), cmd);
            cmds.notify();
        }

    }


    @Override
    public void run() {
        try {

            super.run();
            while (bAllowRun && !this.interrupted()) {
                synchronized (cmds) {

                    if (cmds.size() > 0) {
                        CHC_CMD cmd = cmds.remove(0);
                        if (cmd != null) {
                            RTK.getInstance().sendBytes2Rtk(cmd.getCmd());

                            // A positive getSleep value sets the pause after this command;
                            // otherwise a fixed 25 ms gap is used.
                            if (cmd.getSleep() > 0) {
                                try {
                                    Thread.sleep(cmd.getSleep());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Thread.sleep(25);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        try {
                            // The wait is timed, so a cleared bAllowRun is noticed within about 50
                            // ms even if no command arrives.
                            cmds.wait(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopRun() {
        bAllowRun = false;
    }
}
