/*
 * Builds the command queues for the DasMini receiver. Every method returns the same inherited
 * sendCmdQueue, so a call with clear=false keeps whatever earlier calls queued. Only init adds a
 * frame: a system-information request built with DasMiniRTK.getBytes, and only when the current
 * RTK singleton is a DasMiniRTK. setStatic and setBase empty the queue whatever their flag, in
 * line with DasMiniRTK disabling base and static support. The other setters clear only on request,
 * and register and getNetworkMountPoint leave the queue as it is.
 */
package com.solravo.rtk.command.daspatial;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

public class DasMiniCmd
        extends RtkCommand {
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean clear) {
        // When clear is false, previously queued commands stay ahead of the one added below.
        if (clear) {
            sendCmdQueue.clear();
        }
        // The frame uses DasMiniRTK's framing, so it is queued only for that device; any other RTK
        // gets back the queue unchanged.
        if (RTK.getInstance() instanceof DasMiniRTK) {
            SendCommand CmdTem1 = new SendCommand();
            // Command id 0x2 with one data byte gives a 10-byte frame;
            // DasMiniRTK.sendQueryBatteryCmd sends the same frame directly.
            CmdTem1.byteCommand = DasMiniRTK.getBytes((byte) 0x2, new byte[]{
                    0x01});
            // Interval and timeout are kept at 1, with timeOutPass set, on this single queued
            // command.
            CmdTem1.interval = 1;
            CmdTem1.timeOut = 1;
            CmdTem1.timeOutPass = true;
            CmdTem1.function = "获取系统信息";
            sendCmdQueue.offer(CmdTem1);
        }
        return sendCmdQueue;
    }

    /**
     * The clear flag is not taken here, so the queue is always emptied.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean clear) {
        // The flag is ignored and the queue is always emptied, so no base commands can be left in
        // it.
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean clear) {
        if (clear) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String host, int port) {
        return sendCmdQueue;
    }
}
