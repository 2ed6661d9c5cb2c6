/*
 * Turns each receiver action into SendCommand entries on the inherited sendCmdQueue, which every
 * method returns. Most methods clear the queue when isClearQueue is true and then append, while
 * setStatic and setBase clear it unconditionally and several methods append nothing. setRover
 * chains into setDataLink, which reads the current data link from the Gnss singleton and may chain
 * on into setDataLinkBluetooth, so one call can queue two commands in order.
 */
package com.solravo.rtk.command.taixuan;

import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

public class TaiXuanCmd extends RtkCommand {
    /**
     * Offered in this order: the GET,ALL info query, then LOG commands for GGA and INS.NAVI at
     * period 0.2, GST at 1, and GSA and GSV at 5, then ZDA, RMC and VTG switched off.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        // With isClearQueue false, the startup entries are appended after whatever is still
        // pending.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        //查询设备信息
        SendCommand cmdTem1 = new SendCommand();
        cmdTem1.strCommand = "GET,ALL";//自定义发送指令
        // The answer is matched on GET,DISKINFO, not on an echo of GET,ALL.
        cmdTem1.strAnswerHead = "GET,DISKINFO";//应答指令
        cmdTem1.interval = 3;//每隔3秒发送一次
        cmdTem1.timeOut = 15;
        cmdTem1.function = "获取设备信息";
        sendCmdQueue.offer(cmdTem1);


        SendCommand cmdTem3 = new SendCommand();
        cmdTem3.strCommand = "LOG,GGA,ONTIME,0.2";
        cmdTem3.strAnswerHead = "LOG,GGA,ONTIME,0.2,OK";
        cmdTem3.interval = 3;
        cmdTem3.timeOut = 15;
        cmdTem3.function = "GGA output";
        sendCmdQueue.offer(cmdTem3);

        SendCommand cmdTem4 = new SendCommand();
        cmdTem4.strCommand = "LOG,INS.NAVI,ONTIME,0.2";
        cmdTem4.strAnswerHead = "LOG,INS.NAVI,ONTIME,0.2,OK";
        cmdTem4.interval = 3;
        cmdTem4.timeOut = 15;
        cmdTem4.function = "设置输出信息";
        sendCmdQueue.offer(cmdTem4);

        SendCommand cmdTem6 = new SendCommand();
        cmdTem6.strCommand = "LOG,GST,ONTIME,1";
        cmdTem6.strAnswerHead = "LOG,GST,ONTIME,1,OK";
        cmdTem6.interval = 3;
        cmdTem6.timeOut = 15;
        cmdTem6.function = "GST output";
        sendCmdQueue.offer(cmdTem6);

        SendCommand cmdTem7 = new SendCommand();
        cmdTem7.strCommand = "LOG,GSA,ONTIME,5";
        cmdTem7.strAnswerHead = "LOG,GSA,ONTIME,5,OK";
        cmdTem7.interval = 3;
        cmdTem7.timeOut = 15;
        cmdTem7.function = "GSA output";
        sendCmdQueue.offer(cmdTem7);

        SendCommand cmdTem8 = new SendCommand();
        cmdTem8.strCommand = "LOG,GSV,ONTIME,5";
        cmdTem8.strAnswerHead = "LOG,GSV,ONTIME,5,OK";
        cmdTem8.interval = 3;
        cmdTem8.timeOut = 15;
        cmdTem8.function = "GSV output";
        sendCmdQueue.offer(cmdTem8);

        SendCommand cmdTem9 = new SendCommand();
        cmdTem9.strCommand = "UNLOG,ZDA";
        cmdTem9.strAnswerHead = "UNLOG,ZDA,OK";
        cmdTem9.interval = 3;
        cmdTem9.timeOut = 15;
        cmdTem9.function = "ZDA output";
        sendCmdQueue.offer(cmdTem9);

        SendCommand cmdTem10 = new SendCommand();
        // Unlike the UNLOG lines, RMC uses the #CAR,,SET form and expects its answer to begin with
        // @CAR.
        cmdTem10.strCommand = "#CAR,,SET,GNSS.NMEA.RMC,OFF";
        cmdTem10.strAnswerHead = "@CAR,,SET,GNSS.NMEA.RMC,OFF,OK";
        cmdTem10.interval = 3;
        cmdTem10.timeOut = 15;
        cmdTem10.function = "RMC output";
        sendCmdQueue.offer(cmdTem10);

        SendCommand cmdTem11 = new SendCommand();
        cmdTem11.strCommand = "UNLOG,VTG";
        cmdTem11.strAnswerHead = "UNLOG,VTG,OK";
        cmdTem11.interval = 3;
        cmdTem11.timeOut = 15;
        cmdTem11.function = "VTG output";
        sendCmdQueue.offer(cmdTem11);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        // Clears the queue and adds nothing, so a call returns an empty queue and drops anything
        // pending.
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        // isClearQueue has no effect here: the queue is always cleared and returned empty.
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // The mode command is offered first, and setDataLink(false) below then appends without
        // clearing; for example, with the current link PHONE the queue ends with SET,MODE,ROVER
        // followed by SET,DATALINK,BLUETOOTH.
        SendCommand CmdTem18 = new SendCommand();
        CmdTem18.strCommand = "SET,MODE,ROVER";//自定义发送指令
        CmdTem18.strAnswerHead = "SET,MODE,ROVER,OK";//应答指令
        CmdTem18.interval = 3;//每隔3秒发送一次
        CmdTem18.timeOut = 15;
        CmdTem18.function = "设置移动站模式";
        sendCmdQueue.offer(CmdTem18);
        setDataLink(false);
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
        // Only PHONE and ONE_KEY_FIX lead to a command, and both select the Bluetooth data link;
        // any other link value leaves the queue as it was, apart from the optional clear.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case PHONE://蓝牙
            case ONE_KEY_FIX://一键固定
                setDataLinkBluetooth(false);
                break;
            default:
                break;
        }
        return sendCmdQueue;
    }

    /**
     * Clears on request but appends nothing, as do setDataLinkNetwork, setDataLinkExt,
     * setDataLinkDual, setDataLinkPPP, setOption and setSatelliteSystem.
     */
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
        // Returns the queue as it stands, with no clear whatever isClearQueue is and nothing
        // appended.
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
        SendCommand CmdTem1 = new SendCommand();
        // Because this is queued after only an optional clear, a call through setDataLink(false)
        // puts it behind whatever its caller queued first.
        CmdTem1.strCommand = "SET,DATALINK,BLUETOOTH";//自定义发送指令
        CmdTem1.strAnswerHead = "SET,DATALINK,BLUETOOTH,OK";//应答指令
        CmdTem1.interval = 3;//每隔3秒发送一次
        CmdTem1.timeOut = 15;
        CmdTem1.function = "设置数据链[蓝牙]";//命令说明
        sendCmdQueue.offer(CmdTem1);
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

    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        // Returns the shared queue unchanged; no mount-point query is queued for the given ip and
        // port.
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * 注册
     *
     * @param regCode 注册码
     * @return 设置结果
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        // Returns the shared queue unchanged, with no command added for regCode.
        return sendCmdQueue;
    }
}
