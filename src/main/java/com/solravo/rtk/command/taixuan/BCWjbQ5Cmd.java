/*
 * Builds the startup command queue for one receiver model of this family, replacing TaiXuanCmd's
 * init outright rather than calling super, so every entry the parent sends is restated here. Each
 * SendCommand pairs the line to send with the reply prefix that counts as its answer, a resend
 * interval of 3 and a timeout of 15. Each entry is offered to the inherited sendCmdQueue, which is
 * then returned.
 */
package com.solravo.rtk.command.taixuan;

import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Init variant for this model: it requests INS.NAVI2, unlogs INS.NAVI, and unlogs GSA and GSV
 * where TaiXuanCmd logs them every 5. It also marks tilt open.
 */
public class BCWjbQ5Cmd extends TaiXuanCmd {
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        // When isClearQueue is false, these entries are appended behind anything already queued,
        // so older pending commands come out first in the queue's FIFO order.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // The tilt flag is set on the shared device right away, before any command below has been
        // sent or answered.
        Gnss.getInstance().getDevice().setTiltOpen(true);

        SendCommand cmdTem1 = new SendCommand();
        cmdTem1.strCommand = "GET,ALL";//自定义发送指令
        // The expected answer differs from the command text: GET,ALL counts as answered by a line
        // beginning GET,DISKINFO.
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
        cmdTem3.function = "设置输出信息";
        sendCmdQueue.offer(cmdTem3);

        SendCommand cmdTem4 = new SendCommand();
        cmdTem4.strCommand = "LOG,INS.NAVI2,ONTIME,0.2";
        cmdTem4.strAnswerHead = "LOG,INS.NAVI2,ONTIME,0.2,OK";
        cmdTem4.interval = 3;
        cmdTem4.timeOut = 15;
        // hideDialog is set only on this entry in the queue.
        cmdTem4.hideDialog = true;
        cmdTem4.function = "设置输出信息";
        sendCmdQueue.offer(cmdTem4);

        SendCommand cmdTem5 = new SendCommand();
        cmdTem5.strCommand = "UNLOG,INS.NAVI";
        cmdTem5.strAnswerHead = "UNLOG,INS.NAVI,OK";
        cmdTem5.interval = 3;
        cmdTem5.timeOut = 15;
        cmdTem5.function = "设置输出信息";
        sendCmdQueue.offer(cmdTem5);

        SendCommand cmdTem6 = new SendCommand();
        cmdTem6.strCommand = "LOG,GST,ONTIME,1";
        cmdTem6.strAnswerHead = "LOG,GST,ONTIME,1,OK";
        cmdTem6.interval = 3;
        cmdTem6.timeOut = 15;
        cmdTem6.function = "GST output";
        sendCmdQueue.offer(cmdTem6);

        SendCommand cmdTem7 = new SendCommand();
        cmdTem7.strCommand = "UNLOG,GSA";
        cmdTem7.strAnswerHead = "UNLOG,GSA,OK";
        cmdTem7.interval = 3;
        cmdTem7.timeOut = 15;
        cmdTem7.function = "GSA output";
        sendCmdQueue.offer(cmdTem7);

        SendCommand cmdTem8 = new SendCommand();
        cmdTem8.strCommand = "UNLOG,GSV";
        cmdTem8.strAnswerHead = "UNLOG,GSV,OK";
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
        // RMC is switched off with the #CAR,,SET syntax instead of UNLOG, and its answer is
        // expected to start with @CAR rather than repeating the command.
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


}
