/*
 * Builds the command queue for this receiver type. init turns two fixed int templates into hex
 * text lines and appends them to the inherited sendCmdQueue. Every other method here adds nothing:
 * it clears the queue when asked (setStatic always clears) or returns it as it is. getCmd is the
 * shared encoder: it writes a prefix looked up through RtkCmd, then every element as two hex
 * digits, then two running sums and a newline. The queue belongs to the base class and lasts
 * between calls, so calling init with false appends these two commands behind anything already
 * waiting.
 */
package com.solravo.rtk.command.qxlite;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

public class QxwzLiteCmd extends RtkCommand {

    /**
     * The elevation-mask element is read with Integer.parseInt from the mask's name. A name that
     * is not a plain integer throws NumberFormatException out of init, after the optional clear
     * but before anything is queued.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        //1.设置截止角
        /**
         * B5 62 06 8A 09 00 00 00 00 00 A4 00 11 20 1e
         * 截止角放在最后一位
         */
        int[] cut_angle = {0xB5, 0x62, 0x06, 0x8A, 0x09, 0x00, 0x00, 0x00, 0x00, 0x00, 0xA4, 0x00, 0x11, 0x20,
                Integer.parseInt(Gnss.getInstance().getGps().getEleMask().getName())};

        //2.设置输出频率1s
        /**
         * B5 62 06 8A 0A 00 00 00 00 00 01 00 21 30 00 00 E8 03
         * 频率放在E8 03 低位在前
         */
        int[] output_interval = {0xB5, 0x62, 0x06, 0x8A, 0x0A, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x21, 0x30, 0x00, 0x00};
        // 1000 is split into two bytes, low byte first: 1000 = 0x03E8, so element 14 becomes 0xE8
        // and element 15 becomes 0x03.
        output_interval[14] = 0x00FF & 1000;
        output_interval[15] = 1000 >> 8;
        // Element 7 of both templates changes from 0 to 1 here. These assignments must stay above
        // the getCmd calls, because getCmd encodes the array as it is when called.
        cut_angle[7] = 1;
        output_interval[7] = 1;

        // The commands are offered in a fixed order, elevation mask first, then output interval.
        // Both are encoded with false, so each template's last element is sent exactly as set
        // above.
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = getCmd(cut_angle, false);
        CmdTem1.interval = 1;
        CmdTem1.timeOut = 1;
        CmdTem1.timeOutPass = true;
        CmdTem1.function = "设置截止角";
        sendCmdQueue.offer(CmdTem1);

        SendCommand CmdTem2 = new SendCommand();
        CmdTem2.strCommand = getCmd(output_interval, false);
        CmdTem2.interval = 1;
        CmdTem2.timeOut = 1;
        CmdTem2.timeOutPass = true;
        CmdTem2.function = "设置输出频率为1s";
        sendCmdQueue.offer(CmdTem2);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        // Unlike the other setters, this clears the queue whatever the argument and adds nothing.
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * Clears only when isClearQueue is set; nothing is added.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Neither the address nor the port is used, and the queue is not cleared.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        return sendCmdQueue;
    }

    /**
     * Encodes one int array into one text line; init always passes false for isNeedCheckSum.
     */
    public static String getCmd(int[] cmd_bytes, boolean isNeedCheckSum) {
        if (isNeedCheckSum) {
            cmd_bytes[cmd_bytes.length - 1] = 1;
        }
        StringBuilder cmdStr = new StringBuilder();
        // The prefix text comes from RtkCmd under this key and is written before any encoded
        // element.
        cmdStr.append(RtkCmd.getCmd("rtk_cmd_qxwz_lite_get_cmd_1"));
        int calCulateNumLow = 0;
        int calCulateNumHigh = 0;
        for (int i = 0; i < cmd_bytes.length; i++) {
            // OR-ing with 0xFFFFFF00 sets the upper 24 bits, so toHexString always gives eight
            // digits and substring(6) keeps the last two. For example, 0x8A gives "ffffff8a", then
            // "8a"; 0x06 gives "06" with its leading zero; a value above 255 keeps only its low
            // byte. The digits come out lowercase.
            cmdStr.append(Integer.toHexString(0xFFFFFF00 | (((int) cmd_bytes[i]))).substring(6)); //只保留低8位，输出两位十六进制
            // The first two elements are encoded but left out of both sums. Each later element is
            // added to the low sum, and the new low sum is added to the high sum. For later
            // elements 0x01 and 0x02, low goes 1 then 3 and high goes 1 then 4.
            if (i > 1) {
                calCulateNumLow = calCulateNumLow + cmd_bytes[i];
                calCulateNumHigh = calCulateNumHigh + calCulateNumLow;
            }
        }
        // Only the low byte of each sum is written, low sum first, so totals above 255 wrap. For
        // example, a low sum of 0x1A3 is written as "a3". The newline ends the command line.
        cmdStr.append(Integer.toHexString(0xFFFFFF00 | (((int) calCulateNumLow))).substring(6));
        cmdStr.append(Integer.toHexString(0xFFFFFF00 | (((int) calCulateNumHigh))).substring(6));
        cmdStr.append("\n");
        return cmdStr.toString();
    }
}
