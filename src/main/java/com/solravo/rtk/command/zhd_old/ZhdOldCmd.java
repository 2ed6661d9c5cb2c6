/*
 * Builds ordered queues of SendCommand objects that configure a receiver: startup queries, data
 * output, base and rover modes, and a Bluetooth data link. Every builder works on the inherited
 * sendCmdQueue, clearing it first only where a flag or the method itself says so, and returns that
 * same queue for the caller to send. zhdLog, setBase and setRover branch on whether the device's
 * GPS board name contains TRIMBLE. On that path setBase and setRover send only binary frames.
 * Other boards get a VC frame and, for a network link, a GC frame, followed by text commands from
 * RtkCmd templates. The helper frames come from getVCCmd, getGCCmd, getIBCmd and getVrCmd. These
 * read settings from the Gnss singleton and wrap hex payloads through getCmd with an XOR checksum.
 */
package com.solravo.rtk.command.zhd_old;

import android.util.Base64;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RtkUtil;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Pattern;

/**
 * Each public builder returns the same shared queue object. Calls made without clearing therefore
 * accumulate their commands in call order.
 */
public class ZhdOldCmd extends RtkCommand {

    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        // When the flag is false, the three queries are appended after whatever is already queued.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Each query sets its own byteAnswerHead for the reply it expects. Their interval 3 and
        // timeOut 12 are longer than the 1 and 1 used by the configuration steps elsewhere in the
        // class.
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.byteCommand = RtkUtil.hexStringToBytes(RtkCmd.getCmd("rtk_cmd_zhd_old_init_1"));
        CmdTem1.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 53 56"); // $$SV
        CmdTem1.interval = 3;
        CmdTem1.timeOut = 12;
        CmdTem1.function = "获取设备信息";
        sendCmdQueue.offer(CmdTem1);

        SendCommand CmdTem2 = new SendCommand();
        CmdTem2.byteCommand = RtkUtil.hexStringToBytes(RtkCmd.getCmd("rtk_cmd_zhd_old_init_2"));
        CmdTem2.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 53 49"); // $$SI
        CmdTem2.interval = 3;
        CmdTem2.timeOut = 12;
        CmdTem2.function = "获取设备信息";
        sendCmdQueue.offer(CmdTem2);

        SendCommand CmdTem4 = new SendCommand();
        CmdTem4.byteCommand = RtkUtil.hexStringToBytes(RtkCmd.getCmd("rtk_cmd_zhd_old_init_3"));
        CmdTem4.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 56 43"); // $$VC
        CmdTem4.interval = 3;
        CmdTem4.timeOut = 12;
        CmdTem4.function = "获取设备信息";
        sendCmdQueue.offer(CmdTem4);

        return sendCmdQueue;
    }

    /**
     * Queues a single output-setup command. It is a hand-built binary frame for boards whose name
     * contains TRIMBLE in any case, and a text template for all other boards.
     */
    public ConcurrentLinkedQueue<SendCommand> zhdLog(boolean is_clear) {
        if (is_clear) {
            sendCmdQueue.clear();
        }

        // The board name is upper-cased before the contains test, so any capitalisation of Trimble
        // takes this branch. A null board string throws a NullPointerException here.
        if (Gnss.getInstance().getDevice().getInfo().getGpsBoard().toUpperCase().contains("TRIMBLE")) {
            SendCommand CmdTem2 = new SendCommand();
            //初始化
            byte[] header = RtkUtil.hexStringToBytes(RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_1"));
            String msg1 = RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_2");
            String msg2 = RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_3");
            String msg3 = RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_4");
            String msg4 = RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_5");
            String msg5 = RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_6");
            String msg6 = RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_7");
            String msg7 = RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_8");
            String msg8 = RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_9");
            String msg9 = RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_10");
            // The nine templates are concatenated into one hex string and converted once into the
            // content bytes.
            String contentStr = msg1 + msg2 + msg3 + msg4 + msg5 + msg6 + msg7 + msg8 + msg9;
            byte[] content = RtkUtil.hexStringToBytes(contentStr);
            // The length field is a single byte, so the cast below keeps only the low 8 bits. A
            // 300-byte content would be written as 44.
            int lenContentByte = content.length;

            // Frame layout is header, one length byte, content, one checksum byte, then the end
            // byte 3. For a 4-byte header and 10-byte content the array is 4 + 1 + 10 + 2 = 17
            // bytes.
            byte[] toBeReported = new byte[header.length + 1 + content.length + 2];
            // 填充消息头部分
            System.arraycopy(header, 0, toBeReported, 0, header.length);
            // 填充长度字段（1 字节）
            System.arraycopy(new byte[]{(byte) lenContentByte}, 0, toBeReported, header.length, 1);
            // 填充 Content 字段（N 字节）
            System.arraycopy(content, 0, toBeReported, header.length + 1, content.length);
            // 计算校验和并填充校验和字段（1 字节）和结束字段（1 字节）
            int cks = checkSum(RtkUtil.subBytes(toBeReported, 1, header.length + content.length));
            // checkSum has already reduced the sum modulo 256. Its byte and the closing 3 fill the
            // last two slots of the frame.
            System.arraycopy(new byte[]{(byte) cks, 3}, 0, toBeReported, header.length + 1 + content.length, 2);

            // The finished frame is sent three times back to back, followed by CR LF, so senData
            // is 3 × frame length + 2 bytes. A 17-byte frame gives 53 bytes.
            byte[] senData = new byte[toBeReported.length * 3 + 2];
            System.arraycopy(toBeReported, 0, senData, 0, toBeReported.length);
            System.arraycopy(toBeReported, 0, senData, toBeReported.length, toBeReported.length);
            System.arraycopy(toBeReported, 0, senData, (toBeReported.length * 2), toBeReported.length);
            System.arraycopy(new byte[]{0x0D, 0x0A}, 0, senData, toBeReported.length * 3, 2);


            CmdTem2.byteCommand = senData;
            CmdTem2.timeOutPass = true;
            CmdTem2.function = "初始化";
            CmdTem2.interval = 1;
            CmdTem2.timeOut = 1;
            sendCmdQueue.offer(CmdTem2);
        } else {
            SendCommand CmdTem1 = new SendCommand();
            // Non-Trimble boards receive one text command and no answer head is set for it.
            CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_zhd_log_11");
            CmdTem1.function = "设置数据输出";
            CmdTem1.timeOutPass = true;
            CmdTem1.interval = 1;
            CmdTem1.timeOut = 1;

            sendCmdQueue.offer(CmdTem1);
        }

        return sendCmdQueue;
    }

    /**
     * Clears the queue unconditionally and adds nothing, so callers always receive an empty queue.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        sendCmdQueue.clear();

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Both branches start with the channel-0 VC (or SI) frame built from the current data
        // link, radio channel and power. The Trimble branch then sends only binary frames, while
        // the other branch continues with text commands.
        if (Gnss.getInstance().getDevice().getInfo().getGpsBoard().toUpperCase().contains("TRIMBLE")) {
            SendCommand CmdTem1 = new SendCommand();
            CmdTem1.byteCommand = getVCCmd(0);
            CmdTem1.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 56 43"); // $$VC
            CmdTem1.interval = 1;
            CmdTem1.timeOut = 1;
            CmdTem1.function = "设置数据链";
            CmdTem1.timeOutPass = true;
            sendCmdQueue.offer(CmdTem1);

            //设置内置电台
            if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
                // The radio frame is added only when the current data link is UHF. Any other link
                // goes straight on to the IB frame.
                SendCommand CmdTem2 = new SendCommand();
                CmdTem2.byteCommand = getVrCmd();
                CmdTem2.timeOutPass = true;
                CmdTem2.interval = 1;
                CmdTem2.timeOut = 1;
                CmdTem2.function = "设置内置电台";
                sendCmdQueue.offer(CmdTem2);
            }

            SendCommand CmdTem3 = new SendCommand();
            // getIBCmd(0) packs the differential code, radio channel and base coordinates into one
            // binary frame. The other branch sends these settings as several separate text
            // commands.
            CmdTem3.byteCommand = getIBCmd(0);
            CmdTem3.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 49 42"); // $$IB
            CmdTem3.interval = 1;
            CmdTem3.timeOut = 1;
            CmdTem3.function = "设置基站";
            CmdTem3.timeOutPass = true;
            sendCmdQueue.offer(CmdTem3);
        } else {
            SendCommand CmdTem1 = new SendCommand();
            CmdTem1.byteCommand = getVCCmd(0);
            CmdTem1.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 56 43"); // $$VC
            CmdTem1.interval = 1;
            CmdTem1.timeOut = 1;
            CmdTem1.function = "设置数据链";
            CmdTem1.timeOutPass = true;
            sendCmdQueue.offer(CmdTem1);


            SendCommand CmdTem2 = new SendCommand();
            // The text commands come from RtkCmd templates and are queued in a fixed order. Most
            // expect a reply starting with OK.
            CmdTem2.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_1");
            CmdTem2.strAnswerHead = "OK";
            CmdTem2.interval = 1;
            CmdTem2.timeOut = 1;
            CmdTem2.function = "设置基站";
            CmdTem2.timeOutPass = true;
            sendCmdQueue.offer(CmdTem2);

            SendCommand CmdTem3 = new SendCommand();
            CmdTem3.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_2");
            CmdTem3.strAnswerHead = "OK";
            CmdTem3.interval = 1;
            CmdTem3.timeOut = 1;
            CmdTem3.function = "关闭log";
            CmdTem3.timeOutPass = true;
            sendCmdQueue.offer(CmdTem3);

            SendCommand CmdTem4 = new SendCommand();
            CmdTem4.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_3");
            CmdTem4.strAnswerHead = "OK";
            CmdTem4.interval = 1;
            CmdTem4.timeOut = 1;
            CmdTem4.function = "设置椭球";
            CmdTem4.timeOutPass = true;
            sendCmdQueue.offer(CmdTem4);

            SendCommand CmdTem5 = new SendCommand();
            CmdTem5.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_4");
            CmdTem5.strAnswerHead = "OK";
            CmdTem5.interval = 1;
            CmdTem5.timeOut = 1;
            CmdTem5.function = "设置table";
            CmdTem5.timeOutPass = true;
            sendCmdQueue.offer(CmdTem5);

            // 设置高度截止角
            SendCommand CmdTem6 = new SendCommand();
            // The elevation mask's getName() string is inserted into the template unchanged.
            // Unlike the commands around it, this one sets no answer head.
            CmdTem6.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_5"), Gnss.getInstance().getGps().getEleMask().getName());
            CmdTem6.interval = 1;
            CmdTem6.timeOut = 1;
            CmdTem6.function = "设置cut";
            CmdTem6.timeOutPass = true;
            sendCmdQueue.offer(CmdTem6);

            // 设置波特率
            int protocol;
            // Only HI_TARGET_9600 selects 9600. HI_TARGET_19200 and every other protocol mode give
            // 19200.
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case HI_TARGET_9600:
                    protocol = 9600;
                    break;
                case HI_TARGET_19200:
                    protocol = 19200;
                    break;
                default:
                    protocol = 19200; // 默认值
                    break;
            }

            SendCommand CmdTem7 = new SendCommand();
            // Locale.US keeps the formatted baud rate in ASCII digits whatever the device locale
            // is.
            CmdTem7.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_6"), protocol);
            CmdTem7.strAnswerHead = "OK";
            CmdTem7.interval = 1;
            CmdTem7.timeOut = 1;
            CmdTem7.function = "设置波特率";
            CmdTem7.timeOutPass = true;
            sendCmdQueue.offer(CmdTem7);

            //单点定位类型的基站坐标
            if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.SINGLE) {
                // A SINGLE position type sends a fixed template that carries no coordinates.
                SendCommand CmdTem = new SendCommand();
                CmdTem.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_7");
                CmdTem.strAnswerHead = "OK";
                CmdTem.interval = 1;
                CmdTem.timeOut = 1;
                CmdTem.function = "设置基站坐标";
                CmdTem.timeOutPass = true;
                sendCmdQueue.offer(CmdTem);
            } else {
                //更新基站
                double lat = Gnss.getInstance().getGps().getBase().getLat();
                double lon = Gnss.getInstance().getGps().getBase().getLon();
                double alt = Gnss.getInstance().getGps().getBase().getHeight();
                // Each coordinate that equals exactly 0 is replaced on its own by the current
                // WGS84 fix. A stored latitude of 0 with a nonzero longitude therefore combines
                // the live latitude with the stored longitude.
                if (lat == 0) {
                    lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
                }
                if (lon == 0) {
                    lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
                }
                if (alt == 0) {
                    alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
                }

                SendCommand CmdTem = new SendCommand();
                // The offset from GnssUtil.getBaseL1L2Height() is added to the height before
                // formatting. Locale.US forces '.' as the decimal separator, so 1.5 is never
                // written as 1,5.
                CmdTem.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_8"),
                        lat, lon, alt + GnssUtil.getBaseL1L2Height());
                CmdTem.strAnswerHead = "OK";
                CmdTem.interval = 1;
                CmdTem.timeOut = 1;
                CmdTem.function = "设置基站坐标";
                CmdTem.timeOutPass = true;
                sendCmdQueue.offer(CmdTem);
            }

            //设置差分数据
            if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.CMR) {
                // The differential type picks the command set. CMR queues four commands, RTCM23
                // two, RTCM30 four and any other type five, all expecting OK.
                SendCommand CmdTem9 = new SendCommand();
                CmdTem9.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_9");
                CmdTem9.strAnswerHead = "OK";
                CmdTem9.interval = 1;
                CmdTem9.timeOut = 1;
                CmdTem9.function = "设置差分数据";
                CmdTem9.timeOutPass = true;
                sendCmdQueue.offer(CmdTem9);

                SendCommand CmdTem10 = new SendCommand();
                CmdTem10.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_10");
                CmdTem10.strAnswerHead = "OK";
                CmdTem10.interval = 1;
                CmdTem10.timeOut = 1;
                CmdTem10.function = "设置差分数据";
                CmdTem10.timeOutPass = true;
                sendCmdQueue.offer(CmdTem10);

                SendCommand CmdTem11 = new SendCommand();
                CmdTem11.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_11");
                CmdTem11.strAnswerHead = "OK";
                CmdTem11.interval = 1;
                CmdTem11.timeOut = 1;
                CmdTem11.function = "设置差分数据";
                CmdTem11.timeOutPass = true;
                sendCmdQueue.offer(CmdTem11);

                SendCommand CmdTem12 = new SendCommand();
                CmdTem12.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_12");
                CmdTem12.strAnswerHead = "OK";
                CmdTem12.interval = 1;
                CmdTem12.timeOut = 1;
                CmdTem12.function = "设置差分数据";
                CmdTem12.timeOutPass = true;
                sendCmdQueue.offer(CmdTem12);
            } else if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.RTCM23) {
                SendCommand CmdTem13 = new SendCommand();
                CmdTem13.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_13");
                CmdTem13.strAnswerHead = "OK";
                CmdTem13.interval = 1;
                CmdTem13.timeOut = 1;
                CmdTem13.function = "设置差分数据";
                CmdTem13.timeOutPass = true;
                sendCmdQueue.offer(CmdTem13);

                SendCommand CmdTem14 = new SendCommand();
                CmdTem14.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_14");
                CmdTem14.strAnswerHead = "OK";
                CmdTem14.interval = 1;
                CmdTem14.timeOut = 1;
                CmdTem14.function = "设置差分数据";
                CmdTem14.timeOutPass = true;
                sendCmdQueue.offer(CmdTem14);
            } else if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.RTCM30) {
                SendCommand CmdTem15 = new SendCommand();
                CmdTem15.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_15");
                CmdTem15.strAnswerHead = "OK";
                CmdTem15.interval = 1;
                CmdTem15.timeOut = 1;
                CmdTem15.function = "设置差分数据";
                CmdTem15.timeOutPass = true;
                sendCmdQueue.offer(CmdTem15);

                SendCommand CmdTem16 = new SendCommand();
                CmdTem16.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_16");
                CmdTem16.strAnswerHead = "OK";
                CmdTem16.interval = 1;
                CmdTem16.timeOut = 1;
                CmdTem16.function = "设置差分数据";
                CmdTem16.timeOutPass = true;
                sendCmdQueue.offer(CmdTem16);

                SendCommand CmdTem17 = new SendCommand();
                CmdTem17.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_17");
                CmdTem17.strAnswerHead = "OK";
                CmdTem17.interval = 1;
                CmdTem17.timeOut = 1;
                CmdTem17.function = "设置差分数据";
                CmdTem17.timeOutPass = true;
                sendCmdQueue.offer(CmdTem17);

                SendCommand CmdTem18 = new SendCommand();
                CmdTem18.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_18");
                CmdTem18.strAnswerHead = "OK";
                CmdTem18.interval = 1;
                CmdTem18.timeOut = 1;
                CmdTem18.function = "设置差分数据";
                CmdTem18.timeOutPass = true;
                sendCmdQueue.offer(CmdTem18);
            } else {
                // This fallback covers every DiffModeEnum value other than CMR, RTCM23 and RTCM30.
                SendCommand CmdTem19 = new SendCommand();
                CmdTem19.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_19");
                CmdTem19.strAnswerHead = "OK";
                CmdTem19.interval = 1;
                CmdTem19.timeOut = 1;
                CmdTem19.function = "设置差分数据";
                CmdTem19.timeOutPass = true;
                sendCmdQueue.offer(CmdTem19);

                SendCommand CmdTem20 = new SendCommand();
                CmdTem20.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_20");
                CmdTem20.strAnswerHead = "OK";
                CmdTem20.interval = 1;
                CmdTem20.timeOut = 1;
                CmdTem20.function = "设置差分数据";
                CmdTem20.timeOutPass = true;
                sendCmdQueue.offer(CmdTem20);

                SendCommand CmdTem21 = new SendCommand();
                CmdTem21.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_21");
                CmdTem21.strAnswerHead = "OK";
                CmdTem21.interval = 1;
                CmdTem21.timeOut = 1;
                CmdTem21.function = "设置差分数据";
                CmdTem21.timeOutPass = true;
                sendCmdQueue.offer(CmdTem21);

                SendCommand CmdTem22 = new SendCommand();
                CmdTem22.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_22");
                CmdTem22.strAnswerHead = "OK";
                CmdTem22.interval = 1;
                CmdTem22.timeOut = 1;
                CmdTem22.function = "设置差分数据";
                CmdTem22.timeOutPass = true;
                sendCmdQueue.offer(CmdTem22);

                SendCommand CmdTem23 = new SendCommand();
                CmdTem23.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_base_23");
                CmdTem23.strAnswerHead = "OK";
                CmdTem23.interval = 1;
                CmdTem23.timeOut = 1;
                CmdTem23.function = "设置差分数据";
                CmdTem23.timeOutPass = true;
                sendCmdQueue.offer(CmdTem23);
            }
        }

        return sendCmdQueue;
    }

    /**
     * Queues the rover setup. For either board type it starts with the channel-1 VC frame, and for
     * a PHONE or ONE_KEY_FIX link it ends with a command expecting SET OK.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // On the Trimble branch the VC frame comes first. A UHF link then adds a radio frame and a
        // NETWORK link adds a GC frame, and the IB frame with type 1 comes last.
        if (Gnss.getInstance().getDevice().getInfo().getGpsBoard().toUpperCase().contains("TRIMBLE")) {
            SendCommand CmdTem1 = new SendCommand();
            CmdTem1.byteCommand = getVCCmd(1);
            CmdTem1.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 56 43"); // $$VC
            CmdTem1.interval = 1;
            CmdTem1.timeOut = 1;
            CmdTem1.function = "设置数据链";
            CmdTem1.timeOutPass = true;
            sendCmdQueue.offer(CmdTem1);

            // 设置内置电台
            if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
                SendCommand CmdTem2 = new SendCommand();
                CmdTem2.byteCommand = getVrCmd();
                CmdTem2.timeOutPass = true;
                CmdTem2.interval = 1;
                CmdTem2.timeOut = 1;
                CmdTem2.function = "设置内置电台";
                sendCmdQueue.offer(CmdTem2);
            } else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.NETWORK) {
                SendCommand CmdTem2 = new SendCommand();
                // getGCCmd packs the address, port, credentials and mount point from the network
                // settings into a single GC frame.
                CmdTem2.byteCommand = getGCCmd();
                CmdTem2.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 47 43"); // $$GC
                CmdTem2.interval = 1;
                CmdTem2.timeOut = 1;
                CmdTem2.function = "设置网络";
                CmdTem2.timeOutPass = true;
                sendCmdQueue.offer(CmdTem2);
            }

            SendCommand CmdTem3 = new SendCommand();
            CmdTem3.byteCommand = getIBCmd(1);
            CmdTem3.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 49 42"); // $$IB
            CmdTem3.interval = 1;
            CmdTem3.timeOut = 1;
            CmdTem3.function = "设置数据链";
            CmdTem3.timeOutPass = true;
            sendCmdQueue.offer(CmdTem3);
        } else {
            // Non-Trimble boards get the same VC frame and a GC frame only for NETWORK, with no
            // radio frame for UHF. Four fixed text commands expecting OK follow.
            SendCommand CmdTem0 = new SendCommand();
            CmdTem0.byteCommand = getVCCmd(1);
            CmdTem0.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 56 43"); // $$VC
            CmdTem0.interval = 1;
            CmdTem0.timeOut = 1;
            CmdTem0.function = "设置数据链";
            CmdTem0.timeOutPass = true;
            sendCmdQueue.offer(CmdTem0);

            // 设置网络差分
            if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.NETWORK) {
                SendCommand CmdTem1 = new SendCommand();
                CmdTem1.byteCommand = getGCCmd();
                CmdTem1.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 47 43"); // $$GC
                CmdTem1.interval = 1;
                CmdTem1.timeOut = 1;
                CmdTem1.function = "设置网络";
                CmdTem1.timeOutPass = true;
                sendCmdQueue.offer(CmdTem1);
            }

            SendCommand CmdTem6 = new SendCommand();
            CmdTem6.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_rover_1");
            CmdTem6.timeOutPass = true;
            CmdTem6.strAnswerHead = "OK";
            CmdTem6.interval = 1;
            CmdTem6.timeOut = 1;
            CmdTem6.function = "设置fix";
            sendCmdQueue.offer(CmdTem6);

            SendCommand CmdTem7 = new SendCommand();
            CmdTem7.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_rover_2");
            CmdTem7.timeOutPass = true;
            CmdTem7.strAnswerHead = "OK";
            CmdTem7.interval = 1;
            CmdTem7.timeOut = 1;
            CmdTem7.function = "设置端口";
            sendCmdQueue.offer(CmdTem7);

            SendCommand CmdTem8 = new SendCommand();
            CmdTem8.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_rover_3");
            CmdTem8.timeOutPass = true;
            CmdTem8.strAnswerHead = "OK";
            CmdTem8.interval = 1;
            CmdTem8.timeOut = 1;
            CmdTem8.function = "设置talker";
            sendCmdQueue.offer(CmdTem8);

            SendCommand CmdTem9 = new SendCommand();
            CmdTem9.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_rover_4");
            CmdTem9.timeOutPass = true;
            CmdTem9.strAnswerHead = "OK";
            CmdTem9.interval = 1;
            CmdTem9.timeOut = 1;
            CmdTem9.function = "设置数据输出";
            sendCmdQueue.offer(CmdTem9);
        }

        //设置手薄差分模式
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.PHONE ||
                Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
            // This step sits outside the board check, so for PHONE or ONE_KEY_FIX it is appended
            // last on both board types. Its reply must start with SET OK rather than OK.
            SendCommand CmdTem10 = new SendCommand();
            CmdTem10.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_rover_5");
            CmdTem10.strAnswerHead = "SET OK";
            CmdTem10.interval = 1;
            CmdTem10.timeOut = 1;
            CmdTem10.timeOutPass = true;
            CmdTem10.function = "设置手薄差分模式";

            sendCmdQueue.offer(CmdTem10);
        }

        return sendCmdQueue;
    }

    /**
     * Ignores the flag and returns the queue unchanged. The other empty overrides below behave the
     * same way.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        return sendCmdQueue;
    }

    /**
     * Queues the channel-1 VC frame, whose data-link code follows the current link through
     * getVCCmd. A text command expecting SET OK comes after it.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.byteCommand = getVCCmd(1);
        CmdTem1.byteAnswerHead = RtkUtil.hexStringToBytes("24 24 56 43"); // $$VC
        CmdTem1.interval = 3;
        // This VC step allows interval 3 and timeOut 120, far more than the 1 and 1 used for the
        // same frame in setRover.
        CmdTem1.timeOut = 120;
        CmdTem1.function = "设置数据链";
        CmdTem1.timeOutPass = true;
        sendCmdQueue.offer(CmdTem1);

        SendCommand CmdTem2 = new SendCommand();
        CmdTem2.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_old_set_data_link_bluetooth_1");
        CmdTem2.strAnswerHead = "SET OK";
        CmdTem2.interval = 1;
        CmdTem2.timeOut = 1;
        CmdTem2.timeOutPass = true;
        CmdTem2.function = "设置手薄差分模式";

        sendCmdQueue.offer(CmdTem2);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        return sendCmdQueue;
    }

    /**
     * Only clears the queue when asked and adds no commands. setSatelliteSystem below does the
     * same.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    /**
     * The ip and port arguments are not read; the queue is returned unchanged, as in register.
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
     * Adds every byte as an unsigned value through & 0xff and returns the total modulo 256. Bytes
     * 0x10, 0xF0 and 0x05 sum to 0x105 and give 0x05.
     */
    private static int checkSum(final byte[] bytes) {
        int cks = 0;
        try {
            for (int i = 0; i < bytes.length; i++) {
                cks += bytes[i] & 0xff;
            }
        } catch (final Exception e) {
        }

        return cks % 0x100;
    }

    /**
     * Builds a binary frame in this order: '$$', the two bytes of type, the payload length as
     * 16-bit little-endian, the payload parsed from hex, an XOR checksum, then CR LF. It returns
     * an empty array when type does not encode to exactly two bytes.
     */
    private byte[] getCmd(String type, String content) {
        // Spaces are stripped, so templates may be written as spaced hex pairs.
        content = content.replace(" ", "");
        byte[] header = type.getBytes();
        if (header == null || header.length != 2) {
            return new byte[]{};
        }
        // The length counts whole hex pairs, and an odd trailing digit is dropped because the loop
        // needs two characters. For content 0A0B0C, content_len is 3 and the frame is 3 + 9 = 12
        // bytes.
        int content_len = content.length() / 2;
        byte[] cmd = new byte[content_len + 9];

        int index = 0;
        cmd[index++] = 0x24;
        cmd[index++] = 0x24;
        cmd[index++] = header[0];
        cmd[index++] = header[1];

        // A 300-byte payload gives the length bytes 0x2C then 0x01.
        cmd[index++] = (byte) (content_len & 0xFF);    //低位在前
        cmd[index++] = (byte) ((content_len >> 8) & 0xFF);  //高位在后
        int i = 0;
        String hex = "";
        // Each pass consumes two hex digits and stores their value from offset 6 onward. A pair
        // that is not valid hex makes Integer.valueOf throw NumberFormatException.
        while (content.length() >= 2) {
            hex = content.substring(0, 2);
            content = content.substring(2);
            cmd[i + 6] = Integer.valueOf(hex, 16).byteValue();
            i++;
        }

        // The XOR covers every byte before the checksum slot, including both '$' bytes, the type
        // bytes and the length bytes.
        cmd[6 + content_len] = checkSum2(cmd, 6 + content_len);//异或校验

        cmd[7 + content_len] = 13;
        cmd[8 + content_len] = 10;

        // The frame is rendered as spaced hex text and parsed back through
        // RtkUtil.hexStringToBytes to produce the returned array.
        String buff = "";
        for (int j = 0; j < cmd.length; j++) {
            String tmp = String.format("%02X ", cmd[j]);
            buff += tmp;
        }
        return RtkUtil.hexStringToBytes(buff);
    }

    /**
     * XORs buffer[0] through buffer[len - 1]. Bytes 0x24, 0x24 and 0x01 give 0x01, because the two
     * equal bytes cancel.
     */
    private byte checkSum2(byte[] buffer, int len) {
        byte check = (byte) 0;
        for (int i = 0; i < len; ++i) {
            check = (byte) (check ^ buffer[i]);
        }
        return check;
    }

    /**
     * 获取VC指令
     *
     * @param channel 0：基站，1：移动站
     * @return VC指令字节数组
     */
    private byte[] getVCCmd(int channel) {

        // The data-link code is 0 for UHF, 1 for NETWORK, 2 for EXTEND and 4 for PHONE or
        // ONE_KEY_FIX. Any other link also gives 0, the same as UHF.
        int dataLink;
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case UHF:
                dataLink = 0;
                break;
            case NETWORK:
                dataLink = 1;
                break;
            case EXTEND:
                dataLink = 2;
                break;
            case PHONE:
            case ONE_KEY_FIX:
                dataLink = 4;
                break;
            default:
                dataLink = 0;
                break;
        }

        // The radio power code is 0x80 for LOW and 0x81 for MEDIUM. Any other power setting gives
        // 0x82.
        int power;
        if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.LOW) {
            power = 0x80;
        } else if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.MEDIUM) {
            power = 0x81;
        } else {
            power = 0x82;
        }
        // When the active RTK object is a ZhdOldRTK whose getSI_data6() is nonzero, the same
        // payload is framed with type SI. In every other case, including an RTK object of another
        // class, it is framed with type VC.
        if (RTK.getInstance() instanceof ZhdOldRTK && ((ZhdOldRTK) RTK.getInstance()).getSI_data6() != 0) {
            return getCmd("SI", String.format(RtkCmd.getCmd("rtk_cmd_zhd_old_get_vc_cmd_1"), channel, dataLink,
                    Gnss.getInstance().getRadio().getChannel(), power));
        }
        return getCmd("VC", String.format(RtkCmd.getCmd("rtk_cmd_zhd_old_get_vc_cmd_1"), channel, dataLink,
                Gnss.getInstance().getRadio().getChannel(), power));
    }

    /**
     * 获取GC指令
     *
     * @return GC指令字节数组
     */
    private byte[] getGCCmd() {

        // The body is a fixed 190 bytes. Untouched bytes stay 0, which also pads each text field
        // after its content.
        byte[] body = new byte[190];

        body[0] = 0;
        body[1] = 2;
        boolean isIpAsDomainName = Pattern.compile(".*[a-zA-Z]+.*").matcher(Gnss.getInstance().getNetwork().getAddr()).matches();
        if (isIpAsDomainName) {
            // 域名
            System.arraycopy(Gnss.getInstance().getNetwork().getAddr().getBytes(), 0, body, 120,
                    Gnss.getInstance().getNetwork().getAddr().length());
        } else {
            // IP
            byte[] ipAsByteArray = Gnss.getInstance().getNetwork().getAddr().getBytes();
            int[] ipIntArray = new int[]{0, 0, 0, 0};
            for (int i = 0, j = 0; i < ipAsByteArray.length && j < ipIntArray.length; i++) {
                if (ipAsByteArray[i] >= '0' && ipAsByteArray[i] <= '9') {
                    ipIntArray[j] = ipIntArray[j] * 10 + ipAsByteArray[i] - 48;
                } else if (ipAsByteArray[i] == '.') {
                    j++;
                }
            }
            body[6] = (byte) ipIntArray[0];
            body[7] = (byte) ipIntArray[1];
            body[8] = (byte) ipIntArray[2];
            body[9] = (byte) ipIntArray[3];
        }

        // The port is stored big-endian in bytes 10 and 11. Port 2101 gives 8 and 53, since 8 ×
        // 256 + 53 = 2101.
        body[10] = (byte) (Gnss.getInstance().getNetwork().getPort() / 256);
        body[11] = (byte) (Gnss.getInstance().getNetwork().getPort() % 256);
        body[12] = 0;
        // The credential is user:password, Base64-encoded with NO_WRAP so it has no line breaks.
        // It is copied from offset 59, ahead of the mount point at offset 89.
        String base64Str = Base64.encodeToString(String.format("%s:%s"
                , Gnss.getInstance().getNetwork().getMountPointUser(),
                Gnss.getInstance().getNetwork().getMountPointUserPass()).getBytes(), Base64.NO_WRAP);
        System.arraycopy(base64Str.getBytes(), 0, body, 59, base64Str.getBytes().length);
        System.arraycopy(Gnss.getInstance().getNetwork().getMountPoint().getBytes(), 0, body, 89,
                Gnss.getInstance().getNetwork().getMountPoint().length());
        // Byte 119 records which address form is in use. It is 1 for a domain, whose text starts
        // at 120, and 0 for an IP, whose octets sit in bytes 6 to 9.
        if (isIpAsDomainName) {
            // 域名
            body[119] = 1;
        } else {
            body[119] = 0;
        }

        // The body is turned into hex text and handed to getCmd. getCmd parses it back into the
        // payload of a GC frame of 190 + 9 = 199 bytes.
        return getCmd("GC", RtkUtil.bytesToHexString(body));
    }

    /**
     * 该函数用于生成基准站配置命令的数据。
     *
     * @param type 数据类型(0-基站，1-移动站)
     * @return 返回基准站配置命令的byte数组。
     */
    private byte[] getIBCmd(int type) {
        // The differential code is 1 for RTCM23, 2 for RTCM30 and 3 for CMR. Any other type gives
        // 7.
        int diff;
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case RTCM30:
                diff = 2;
                break;
            case CMR:
                diff = 3;
                break;
            case RTCM23:
                diff = 1;
                break;
            default:
                diff = 7;
                break;
        }

        double lat = Gnss.getInstance().getGps().getBase().getLat();
        double lon = Gnss.getInstance().getGps().getBase().getLon();
        double alt = Gnss.getInstance().getGps().getBase().getHeight();

        // Zero-valued coordinates fall back to the live WGS84 fix one axis at a time, exactly as
        // in setBase.
        if (lat == 0) {
            lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
        }

        if (lon == 0) {
            lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
        }

        if (alt == 0) {
            alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
        }

        // The payload starts with the template filled with type, diff code and radio channel. Next
        // come latitude and longitude in radians, then the height plus the L1/L2 offset, then two
        // 0.0 values. Each of these is rendered as hex via RtkUtil.getBytes, and a fixed template
        // tail closes the payload.
        String content = String.format(RtkCmd.getCmd("rtk_cmd_zhd_old_get_ibc_cmd_1"), type, diff,
                Gnss.getInstance().getRadio().getChannel()) +
                RtkUtil.bytesToHexString(RtkUtil.getBytes(Math.toRadians(lat))) +
                RtkUtil.bytesToHexString(RtkUtil.getBytes(Math.toRadians(lon))) +
                RtkUtil.bytesToHexString(RtkUtil.getBytes(alt + GnssUtil.getBaseL1L2Height())) +
                RtkUtil.bytesToHexString(RtkUtil.getBytes(0.0)) +
                RtkUtil.bytesToHexString(RtkUtil.getBytes(0.0)) +
                RtkCmd.getCmd("rtk_cmd_zhd_old_get_ibc_cmd_2");

        return getCmd("IB", content);

    }

    /**
     * Uses the same power codes as getVCCmd. The template is filled with eight values in this
     * order: 2, channel, 2, power, 2, channel, 7, power.
     */
    private byte[] getVrCmd() {
        int power;
        if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.LOW) {
            power = 0x80;
        } else if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.MEDIUM) {
            power = 0x81;
        } else {
            power = 0x82;
        }
        return getCmd("Vr", String.format(RtkCmd.getCmd("rtk_cmd_zhd_old_get_vr_cmd_1"), 2, Gnss.getInstance().getRadio().getChannel(),2,power,2,Gnss.getInstance().getRadio().getChannel(),7,power));
    }

}
