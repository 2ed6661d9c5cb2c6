/*
 * Turns the app's current GNSS settings, read through the Gnss and GnssPosition singletons, into
 * ordered lists of SendCommand entries for the receiver. Each entry carries command text or bytes,
 * an answer head, an interval, a timeout and a label from Rstring. Every builder works on the
 * inherited sendCmdQueue field and returns that same object rather than a copy. Some builders
 * always clear the queue first; others clear it only when isClearQueue is true and otherwise
 * append behind what is already there. Command text is built from RtkCmd.getCmd fragments joined
 * with settings values and CRLF separators, and the radio lines gain an XOR checksum from
 * checkSum(String). The firmware path instead splits a file into 100 KiB binary frames using
 * subBytes, getBytes and checkSum(byte[]).
 */
package com.solravo.rtk.command.comnav;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.coordlib.util.CoordUtil;
import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RtkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import rtk.Rstring;

/**
 * @Description comnav仪器指令
 */
public class ComNavCmd extends RtkCommand {
    /**
     * 初始化接收机
     *
     * @param isClearQueue 是否清除指令队列，若为初始化第一条指令时，设为是，单条指令时设为否
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        // Clearing is optional so a caller can queue this init command behind commands it has
        // already queued; with false, the earlier entries stay ahead of it.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // 关闭倾斜补偿
        Gnss.getInstance().getDevice().setTiltOpen(false);
        // 发送指令
        SendCommand CmdTem1 = new SendCommand();
        // All twelve init fragments are joined into one command, so the queue holds a single entry
        // for the whole init with one shared timing of interval 10 and timeout 60.
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_init_1") + RtkCmd.getCmd("rtk_cmd_comnav_init_2")
                + RtkCmd.getCmd("rtk_cmd_comnav_init_3") + RtkCmd.getCmd("rtk_cmd_comnav_init_4") + RtkCmd.getCmd("rtk_cmd_comnav_init_5")
                + RtkCmd.getCmd("rtk_cmd_comnav_init_6") + RtkCmd.getCmd("rtk_cmd_comnav_init_7") + RtkCmd.getCmd("rtk_cmd_comnav_init_8")
                + RtkCmd.getCmd("rtk_cmd_comnav_init_9") + RtkCmd.getCmd("rtk_cmd_comnav_init_10") + RtkCmd.getCmd("rtk_cmd_comnav_init_11")
                + RtkCmd.getCmd("rtk_cmd_comnav_init_12");
        CmdTem1.strAnswerHead = "";
        CmdTem1.interval = 10;
        CmdTem1.timeOut = 60;
        CmdTem1.timeOutPass = true;
        CmdTem1.function = StringUtils.getString(Rstring.rtk_init());
        sendCmdQueue.offer(CmdTem1);

        return sendCmdQueue;
    }

    /**
     * 设置静态
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        // setStatic always clears, so it can't be appended behind other queued commands.
        sendCmdQueue.clear();

        SendCommand CmdTem;
        int measType;
        // The measurement type is 1 for the antenna-center and pole modes and 0 for every other
        // mode; this number goes straight into the antenna command format.
        switch (Gnss.getInstance().getDevice().getRecord().getAntMeasureMode()) {
            case UPRIGHT_TO_ANTENNA_CENTER:
            case POLE: {
                measType = 1;
            }
            break;
            default: {
                measType = 0;
            }
            break;
        }

        CmdTem = new SendCommand();
        // The format receives, in order: the static L1/L2 height passed through
        // CoordUtil.formatDouble2String with 3 digits, the measurement type, the antenna type and
        // the elevation mask name. Locale.US keeps any numeric placeholders in the template
        // independent of the device language.
        CmdTem.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_comnav_set_static_1"), CoordUtil.formatDouble2String(GnssUtil.getStaticL1L2Height(), 3), measType, Gnss.getInstance().getAntenna().getType(), Gnss.getInstance().getGps().getEleMask().getName());
        CmdTem.strAnswerHead = "command antenna ok";
        CmdTem.timeOutPass = true;
        CmdTem.interval = 3;
        CmdTem.timeOut = 6;
        CmdTem.function = StringUtils.getString(Rstring.configuration_receiver_antenna());
        sendCmdQueue.offer(CmdTem);

        // The file name is built once and shared by the datarecord and start commands, so both
        // name the same file; the middle part comes from RtkUtil.toFullWithoutSpace().
        String fileName = Gnss.getInstance().getDevice().getRecord().getPointName() + "_" + RtkUtil.toFullWithoutSpace() + ".rinex";

        SendCommand CmdTem2 = new SendCommand();
        // The format arguments are the point name, the file name, the record interval value, a
        // fixed 0, and "1" or "0" from the auto-record flag.
        CmdTem2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_comnav_set_static_2"), Gnss.getInstance().getDevice().getRecord().getPointName(), fileName, Gnss.getInstance().getDevice().getRecord().getInterval().getValue(), 0, Gnss.getInstance().getDevice().getRecord().isAutoRec() ? "1" : "0");
        // This is the only command in setStatic that leaves timeOutPass unset, so it keeps the
        // SendCommand default instead of the true given to the antenna and start steps.
        CmdTem2.strAnswerHead = "command datarecord";
        CmdTem2.interval = 3;
        CmdTem2.timeOut = 6;
        CmdTem2.function = StringUtils.getString(Rstring.configuring_static_parameters());
        sendCmdQueue.offer(CmdTem2);

        SendCommand CmdTem3 = new SendCommand();
        // The start command takes only the file name and uses the short 1/1 timing.
        CmdTem3.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_comnav_set_static_3"), fileName);
        CmdTem3.timeOutPass = true;
        CmdTem3.interval = 1;
        CmdTem3.timeOut = 1;
        CmdTem3.function = StringUtils.getString(Rstring.start_collecting());
        sendCmdQueue.offer(CmdTem3);
        return sendCmdQueue;
    }

    /**
     * 设置基站
     *
     * @param isClearQueue 未使用，始终清除指令队列
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        sendCmdQueue.clear();

        // 初始化
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_base_1");
        CmdTem1.timeOutPass = true;
        CmdTem1.interval = 1;
        CmdTem1.timeOut = 1;
        CmdTem1.function = StringUtils.getString(Rstring.rtk_init());
        sendCmdQueue.offer(CmdTem1);

        SendCommand CmdTem18;
        SendCommand CmdTem19;
        SendCommand CmdTem20;
        SendCommand CmdTem21;
        SendCommand CmdTem22;
        // logPort starts as "radio" and only the NETWORK and EXTEND branches blank it. Any other
        // data link, including one with no branch below, keeps "radio" in every log line and gets
        // no link command queued.
        String logPort = "radio";
        // UHF
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
            logPort = "radio";
            // 频率
            double frequency = Gnss.getInstance().getRadio().getFrequency();
            // The frequency is scaled by 10000 and formatted with 0 decimals, so 463.125 gives
            // 4631250.
            String freStr = CoordUtil.formatDouble2String(frequency * 10000, 0);
            // 协议
            String protocol = "1";
            // The four named protocol cases map to "1" through "4" in switch order, with the first
            // two cases sharing "1"; any other mode keeps the starting "1".
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case MAC:
                case ALPHA: {
                    protocol = "1";
                }
                break;
                case TRIMTALK_450S: {
                    protocol = "2";
                }
                break;
                case TRANSPARENT: {
                    protocol = "3";
                }
                break;
                case SOUTH_9600: {
                    protocol = "4";
                }
                break;
                default:
                    break;
            }
            // 信号发射功率
            String powerMode = "2";
            // LOW, MEDIUM and HIGH map to "0", "1" and "2"; an unmatched power keeps the starting
            // "2".
            switch (Gnss.getInstance().getRadio().getPower()) {
                case LOW: {
                    powerMode = "0";
                }
                break;
                case MEDIUM: {
                    powerMode = "1";
                }
                break;
                case HIGH: {
                    powerMode = "2";
                }
                break;
                default:
                    break;
            }
            // 内置电台频率设置指令
            String power = RtkCmd.getCmd("rtk_cmd_comnav_set_base_2") + freStr + "0" + protocol + powerMode;
            // The checksum is the XOR of the line's bytes, printed as "*" plus two upper-case hex
            // digits; the "*" itself is not part of the XOR. A line whose bytes XOR to 0x3A gets
            // the suffix "*3A".
            String checkSum = String.format(Locale.US, "*%02X", checkSum(power));

            CmdTem18 = new SendCommand();
            // The UHF branch queues five steps in this order: mode switch, a second mode command
            // with a 5/5 wait, the frequency line, another 5/5 mode command, then the same
            // frequency line again.
            CmdTem18.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_base_3") + RtkCmd.getCmd("rtk_cmd_comnav_set_base_4") + RtkCmd.getCmd("rtk_cmd_comnav_set_base_5");
            CmdTem18.timeOutPass = true;
            CmdTem18.interval = 1;
            CmdTem18.timeOut = 1;
            CmdTem18.function = StringUtils.getString(Rstring.toggles_built_in_radio_mode());
            sendCmdQueue.offer(CmdTem18);

            CmdTem19 = new SendCommand();
            CmdTem19.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_base_6");
            CmdTem19.timeOutPass = true;
            CmdTem19.interval = 5;
            CmdTem19.timeOut = 5;
            CmdTem19.function = StringUtils.getString(Rstring.toggles_built_in_radio_mode());
            sendCmdQueue.offer(CmdTem19);

            CmdTem20 = new SendCommand();
            // The full line, with checksum and CRLF, is built once and reused by the repeat entry
            // below, so both frequency sends are identical.
            String cmd = power + checkSum + "\r\n";
            CmdTem20.strCommand = cmd;
            CmdTem20.timeOutPass = true;
            CmdTem20.interval = 1;
            CmdTem20.timeOut = 1;
            CmdTem20.function = StringUtils.getString(Rstring.set_built_in_radio_channel_frequency());
            sendCmdQueue.offer(CmdTem20);

            // 再次设置电台频率
            CmdTem21 = new SendCommand();
            CmdTem21.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_base_7");
            CmdTem21.timeOutPass = true;
            CmdTem21.interval = 5;
            CmdTem21.timeOut = 5;
            CmdTem21.function = StringUtils.getString(Rstring.toggles_built_in_radio_mode());
            sendCmdQueue.offer(CmdTem21);

            CmdTem22 = new SendCommand();
            CmdTem22.strCommand = cmd;
            CmdTem22.timeOutPass = true;
            CmdTem22.interval = 1;
            CmdTem22.timeOut = 1;
            CmdTem22.function = StringUtils.getString(Rstring.set_built_in_radio_channel_frequency());
            sendCmdQueue.offer(CmdTem22);
        }
        // 网络
        else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.NETWORK) {
            // An empty logPort makes each log line "log " followed directly by the diff fragment.
            logPort = "";
            CmdTem19 = new SendCommand();
            CmdTem19.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_base_8") + RtkCmd.getCmd("rtk_cmd_comnav_set_base_9")
                    + RtkCmd.getCmd("rtk_cmd_comnav_set_base_10") + RtkCmd.getCmd("rtk_cmd_comnav_set_base_11") + RtkCmd.getCmd("rtk_cmd_comnav_set_base_12");
            CmdTem19.timeOutPass = true;
            CmdTem19.interval = 1;
            CmdTem19.timeOut = 1;
            CmdTem19.function = StringUtils.getString(Rstring.enable_gprs_network());
            sendCmdQueue.offer(CmdTem19);

            Gnss.getInstance().getNetwork().getMode();
            CmdTem20 = new SendCommand();
            String ip = Gnss.getInstance().getNetwork().getAddr();
            int port = Gnss.getInstance().getNetwork().getPort();
            String ntrip = Gnss.getInstance().getNetwork().getMountPoint();
            // The base is set up as "TCP Server" on the configured address and port, and the mount
            // point name is written three times on the second line.
            CmdTem20.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_base_13") + " " + ip + " " + port + " TCP Server\r\n"
                    + RtkCmd.getCmd("rtk_cmd_comnav_set_base_14") + ntrip + " " + ntrip + " " + ntrip + "\r\n"
                    + RtkCmd.getCmd("rtk_cmd_comnav_set_base_15");
            {
                CmdTem20.timeOutPass = true;
                CmdTem20.interval = 1;
                CmdTem20.timeOut = 1;
                CmdTem20.function = StringUtils.getString(Rstring.set_base_station_network_service());
                sendCmdQueue.offer(CmdTem20);
            }
        }
        // 电台转发
        else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.EXTEND) {
            // Only the external baud name is variable here; it follows the five fixed fragments
            // and is closed with CRLF.
            logPort = "";
            CmdTem18 = new SendCommand();
            CmdTem18.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_base_16") + RtkCmd.getCmd("rtk_cmd_comnav_set_base_17")
                    + RtkCmd.getCmd("rtk_cmd_comnav_set_base_18") + RtkCmd.getCmd("rtk_cmd_comnav_set_base_19") + RtkCmd.getCmd("rtk_cmd_comnav_set_base_20")
                    + Gnss.getInstance().getExternal().getBaud().getName() + "\r\n";
            CmdTem18.timeOutPass = true;
            CmdTem18.interval = 1;
            CmdTem18.timeOut = 1;
            CmdTem18.function = StringUtils.getString(Rstring.set_base_station_channel());
            sendCmdQueue.offer(CmdTem18);
        }

        String logInfo;
        // CMR builds three log lines, RTCM30 builds five, and every other diff type falls to the
        // default list of ten. Each line starts with "log " plus logPort.
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case CMR:
                logInfo = "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_21")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_22")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_23");
                break;
            case RTCM30:
                logInfo = "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_24")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_25")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_26")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_27")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_28");
                break;
            default:
                logInfo = "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_29")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_30")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_31")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_32")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_33")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_34")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_35")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_36")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_37")
                        + "log " + logPort + RtkCmd.getCmd("rtk_cmd_comnav_set_base_38");
                break;
        }

        // Unless the position type is FIX, the base uses this fixed fragment as its position line,
        // and no coordinates are sent.
        String position = RtkCmd.getCmd("rtk_cmd_comnav_set_base_39");
        // 固定基站
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.FIX) {
            double lat = Gnss.getInstance().getGps().getBase().getLat();
            double lon = Gnss.getInstance().getGps().getBase().getLon();
            double alt = Gnss.getInstance().getGps().getBase().getHeight();
            // Latitude, longitude and height are checked separately: an exact 0 is replaced by the
            // matching value of the current WGS84 position. A stored 0 latitude with a stored
            // nonzero longitude therefore mixes both sources.
            if (lat == 0) {
                lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
            }
            if (lon == 0) {
                lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
            }
            if (alt == 0) {
                alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
            }
            // Coordinates are appended using Java's default double-to-string conversion. The
            // height sent is alt minus the undulation plus the base L1/L2 antenna height, so alt
            // 50.0, undulation 10.0 and antenna height 1.8 send about 41.8.
            position = RtkCmd.getCmd("rtk_cmd_comnav_set_base_40") + lat + " " + lon + " "
                    + (alt - GnssPosition.getInstance().getUndulation() + GnssUtil.getBaseL1L2Height());
        }

        CmdTem20 = new SendCommand();
        // The position line, the log lines, the GPS and GLONASS cutoff lines (both from the same
        // elevation mask name) and saveconfig all travel in one entry, with saveconfig last.
        CmdTem20.strCommand = position + "\r\n"
                + logInfo + "ecutoff " + Gnss.getInstance().getGps().getEleMask().getName() + "\r\n"
                + "gloecutoff " + Gnss.getInstance().getGps().getEleMask().getName() + "\r\n"
                + "saveconfig" + "\r\n";
        CmdTem20.timeOutPass = true;
        CmdTem20.interval = 1;
        CmdTem20.timeOut = 1;
        CmdTem20.function = StringUtils.getString(Rstring.set_up_base_station_transmitting_data());
        sendCmdQueue.offer(CmdTem20);

        // 是否记录原始数据
        if (Gnss.getInstance().getDevice().getRtk().isRecordRaw()) {
            SendCommand CmdTem = new SendCommand();
            int measType;
            double antHeight;

            // Unlike setStatic, the height comes from the record's measured height, and POLE adds
            // the antenna's H on top. For example, 1.800 measured on a pole with H 0.100 gives
            // 1.900; the other modes use the measured height alone.
            switch (Gnss.getInstance().getDevice().getRecord().getAntMeasureMode()) {
                case UPRIGHT_TO_ANTENNA_CENTER: {
                    measType = 1;
                    antHeight = Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight();
                }
                break;
                case POLE: {
                    measType = 1;
                    antHeight = Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight() + Gnss.getInstance().getAntenna().getH();
                }
                break;
                default: {
                    measType = 0;
                    antHeight = Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight();
                }
                break;
            }

            CmdTem.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_comnav_set_base_41"), CoordUtil.formatDouble2String(antHeight, 3), measType, Gnss.getInstance().getAntenna().getType(), Gnss.getInstance().getGps().getEleMask().getName());
            CmdTem.strAnswerHead = "command antenna ok";
            CmdTem.timeOutPass = true;
            CmdTem.interval = 3;
            CmdTem.timeOut = 6;
            CmdTem.function = StringUtils.getString(Rstring.configuration_receiver_antenna());
            sendCmdQueue.offer(CmdTem);

            String fileName = Gnss.getInstance().getDevice().getRecord().getPointName() + "_" + RtkUtil.toFullWithoutSpace() + ".rinex";

            SendCommand CmdTem2 = new SendCommand();
            CmdTem2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_comnav_set_base_42"), Gnss.getInstance().getDevice().getRecord().getPointName(), fileName, Gnss.getInstance().getDevice().getRecord().getInterval().getValue(), 0, Gnss.getInstance().getDevice().getRecord().isAutoRec() ? "1" : "0");
            // The datarecord answer head is taken from a fragment here, instead of the literal
            // text used in setStatic.
            CmdTem2.strAnswerHead = RtkCmd.getCmd("rtk_cmd_comnav_set_base_43");
            CmdTem2.interval = 3;
            CmdTem2.timeOut = 6;
            CmdTem2.function = StringUtils.getString(Rstring.configuring_static_parameters());
            sendCmdQueue.offer(CmdTem2);

            SendCommand CmdTem3 = new SendCommand();
            CmdTem3.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_comnav_set_base_44"), fileName);
            CmdTem3.timeOutPass = true;
            CmdTem3.interval = 1;
            CmdTem3.timeOut = 1;
            CmdTem3.function = StringUtils.getString(Rstring.start_collecting());
            sendCmdQueue.offer(CmdTem3);
        }

        return sendCmdQueue;
    }

    /**
     * 设置移动站
     *
     * @param isClearQueue 是否清除指令队列，若是某个指令，需要设为否
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        // With false, the rover commands land behind anything already queued.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // 初始化
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_rover_1");
        CmdTem1.timeOutPass = true;
        CmdTem1.interval = 1;
        CmdTem1.timeOut = 1;
        CmdTem1.function = StringUtils.getString(Rstring.rtk_init());
        sendCmdQueue.offer(CmdTem1);

        // UHF
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
            // 频率
            double frequency = Gnss.getInstance().getRadio().getFrequency();
            // This uses the same 10000 scaling as the base path, and the protocol and power
            // mappings below also match the base.
            String freStr = CoordUtil.formatDouble2String(frequency * 10000, 0);
            // 协议
            String protocol = "1";
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case MAC:
                case ALPHA:
                    protocol = "1";
                    break;
                case TRIMTALK_450S:
                    protocol = "2";
                    break;
                case TRANSPARENT:
                    protocol = "3";
                    break;
                case SOUTH_9600:
                    protocol = "4";
                    break;
                default:
                    break;
            }
            // 信号发射功率
            String powerMode = "2";
            switch (Gnss.getInstance().getRadio().getPower()) {
                case LOW: {
                    powerMode = "0";
                }
                break;
                case MEDIUM: {
                    powerMode = "1";
                }
                break;
                case HIGH: {
                    powerMode = "2";
                }
                break;
                default:
                    break;
            }
            // 内置电台频率设置指令
            String power = RtkCmd.getCmd("rtk_cmd_comnav_set_rover_2") + freStr + "1" + protocol + powerMode;
            String checkSum = String.format(Locale.US, "*%02X", checkSum(power));

            SendCommand CmdTem22 = new SendCommand();
            // The rover's UHF mode command joins five fragments and waits 10/10, longer than the
            // base's 1/1 mode switch.
            CmdTem22.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_rover_3") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_4") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_5")
                    + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_6") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_7");
            CmdTem22.timeOutPass = true;
            CmdTem22.interval = 10;
            CmdTem22.timeOut = 10;
            CmdTem22.function = StringUtils.getString(Rstring.built_in_radio_receives_data());
            sendCmdQueue.offer(CmdTem22);

            SendCommand CmdTem19 = new SendCommand();
            // The frequency line and a trailing fragment share one entry here, whereas the base
            // sends the frequency line as its own entry, twice.
            CmdTem19.strCommand = power + checkSum + "\r\n" + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_8");
            CmdTem19.timeOutPass = true;
            CmdTem19.interval = 1;
            CmdTem19.timeOut = 1;
            CmdTem19.function = StringUtils.getString(Rstring.set_built_in_radio_channel_frequency());
            sendCmdQueue.offer(CmdTem19);
        }
        // 网络
        else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.NETWORK) {
            SendCommand CmdTem19 = new SendCommand();
            CmdTem19.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_rover_9") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_10") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_11") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_12")
                    + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_13") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_14");
            CmdTem19.timeOutPass = true;
            CmdTem19.interval = 1;
            CmdTem19.timeOut = 1;
            // This entry's function label is empty, unlike the other rover steps, which take an
            // Rstring label.
            CmdTem19.function = "";
            sendCmdQueue.offer(CmdTem19);

            SendCommand CmdTem20 = new SendCommand();
            String ip = Gnss.getInstance().getNetwork().getAddr();
            int port = Gnss.getInstance().getNetwork().getPort();
            String ntrip = Gnss.getInstance().getNetwork().getMountPoint();
            String user = Gnss.getInstance().getNetwork().getMountPointUser();
            String pass = Gnss.getInstance().getNetwork().getMountPointUserPass();
            // The rover is set up as "TCP Client" and sends mount point, user and password on the
            // second line, separated by single spaces; an empty user or password leaves adjacent
            // spaces.
            CmdTem20.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_rover_15") + " " + ip + " " + port + " TCP Client\r\n"
                    + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_16") + ntrip + " " + user + " " + pass + "\r\n"
                    + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_17");
            CmdTem20.timeOutPass = true;
            CmdTem20.interval = 1;
            CmdTem20.timeOut = 1;
            CmdTem20.function = StringUtils.getString(Rstring.set_mobile_station_cors_account());
            sendCmdQueue.offer(CmdTem20);
        }
        // 手机网络
        else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.PHONE
                || Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
            SendCommand CmdTem22 = new SendCommand();
            CmdTem22.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_rover_18") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_19") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_20")
                    + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_21") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_22");
            CmdTem22.timeOutPass = true;
            CmdTem22.interval = 1;
            CmdTem22.timeOut = 1;
            CmdTem22.function = StringUtils.getString(Rstring.set_notebook_network_mode());
            sendCmdQueue.offer(CmdTem22);
        }
        // This output step is queued for every data link, so each rover queue ends with the cutoff
        // lines and saveconfig.
        SendCommand CmdTem22 = new SendCommand();
        CmdTem22.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_set_rover_23") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_24") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_25")
                + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_26") + RtkCmd.getCmd("rtk_cmd_comnav_set_rover_27") + "ecutoff " + Gnss.getInstance().getGps().getEleMask().getName() + "\r\n"
                + "gloecutoff " + Gnss.getInstance().getGps().getEleMask().getName() + "\r\n"
                + "saveconfig\r\n";
        CmdTem22.timeOutPass = true;
        CmdTem22.interval = 1;
        CmdTem22.timeOut = 1;
        CmdTem22.function = StringUtils.getString(Rstring.location_data_output());
        sendCmdQueue.offer(CmdTem22);

        return sendCmdQueue;
    }

    /**
     * 设置
     *
     * @param isClearQueue 未使用
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        // This adds nothing and does not clear, so the returned queue holds whatever earlier
        // builders left in it.
        return sendCmdQueue;
    }

    /**
     * 设置数据链
     *
     * @param isClearQueue 是否清除指令队列，若是某个指令，需要设为否
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        // This data link builder and the ones below it only clear the queue on request, then
        // return it without adding any command for this receiver.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    /**
     * 设置UHF
     *
     * @param isClearQueue 是否清除指令队列，若是某个指令，需要设为否
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    /**
     * 设置网络
     *
     * @param isClearQueue 是否清除指令队列，若是某个指令，需要设为否
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    /**
     * 设置网络APN
     *
     * @param isClearQueue 是否清除指令队列，若是某个指令，需要设为否
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    /**
     * 设置电台转发
     *
     * @param isClearQueue 是否清除指令队列，若是某个指令，需要设为否
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    /**
     * 设置蓝牙
     *
     * @param isClearQueue 是否清除指令队列，若是某个指令，需要设为否
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Unlike the neighbouring data link builders, this one never clears, even when isClearQueue is
     * true.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        return sendCmdQueue;
    }

    /**
     * 设置PPP
     *
     * @param isClearQueue 是否清除指令队列，若是某个指令，需要设为否
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * 获取网络服务源列表
     *
     * @param ip   ip地址
     * @param port 端口号
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        // The shared queue is always cleared first, whatever earlier builders queued.
        sendCmdQueue.clear();

        String apn = Gnss.getInstance().getNetwork().getApn();
        String apnUser = Gnss.getInstance().getNetwork().getApnUser();
        String apnPass = Gnss.getInstance().getNetwork().getApnPass();

        String setApn = "";
        // 设置APN
        if (!"".equals(Gnss.getInstance().getNetwork().getApn()) || !"".equals(Gnss.getInstance().getNetwork().getApnUser())) {
            // 设置apn账号密码
            setApn = RtkCmd.getCmd("rtk_cmd_comnav_get_network_mount_point_1") + apn + " " + apnUser + " " + apnPass + "\r\n";
        }

        SendCommand CmdTem18 = new SendCommand();
        // The first entry combines four fragments and uses interval and timeout 2.
        CmdTem18.strCommand = RtkCmd.getCmd("rtk_cmd_comnav_get_network_mount_point_2") + RtkCmd.getCmd("rtk_cmd_comnav_get_network_mount_point_3")
                + RtkCmd.getCmd("rtk_cmd_comnav_get_network_mount_point_4") + RtkCmd.getCmd("rtk_cmd_comnav_get_network_mount_point_5");
        CmdTem18.timeOutPass = true;
        CmdTem18.interval = 2;
        CmdTem18.timeOut = 2;
        CmdTem18.function = StringUtils.getString(Rstring.getting_mount_point());
        sendCmdQueue.offer(CmdTem18);

        SendCommand CmdTem19 = new SendCommand();
        // The optional APN line goes first, then the APN name line, then a TCP Client line
        // carrying apn, ip and port. Its 10/10 timing is the longest in this method.
        CmdTem19.strCommand = setApn + RtkCmd.getCmd("rtk_cmd_comnav_get_network_mount_point_6") + apn + "\r\n" + RtkCmd.getCmd("rtk_cmd_comnav_get_network_mount_point_7") +
                apn + " " + ip + " " + port + " TCP Client\r\n";
        CmdTem19.timeOutPass = true;
        CmdTem19.interval = 10;
        CmdTem19.timeOut = 10;
        CmdTem19.function = StringUtils.getString(Rstring.getting_mount_point());
        sendCmdQueue.offer(CmdTem19);

        return sendCmdQueue;
    }

    /**
     * 设置卫星系统
     *
     * @param isClearQueue 是否清除指令队列，若是某个指令，需要设为否
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Each system maps to an unlockout line when enabled and a lockoutsystem line when
        // disabled. BeiDou expands to both bd2 and bd3, and SBAS adds a set signal line, so the
        // command always holds eight system lines followed by saveconfig.
        String gps = Gnss.getInstance().getGps().isGpsEnable() ? "unlockout gps" : "lockoutsystem gps";
        String glo = Gnss.getInstance().getGps().isGlonassEnable() ? "unlockout glonass" : "lockoutsystem glonass";
        String bds = Gnss.getInstance().getGps().isBeidouEnable() ? "unlockout bd2" + "\r\n" + "unlockout bd3" : "lockoutsystem bd2" + "\r\n" + "lockoutsystem bd3";
        String gal = Gnss.getInstance().getGps().isGalileoEnable() ? "unlockout galileo" : "lockoutsystem galileo";
        String qzss = Gnss.getInstance().getGps().isQzssEnable() ? "unlockout QZSS" : "lockoutsystem QZSS";
        String sbas = Gnss.getInstance().getGps().isSbasEnable() ? "unlockout sbas" + "\r\n" + "set signal sbas on" : "lockoutsystem sbas" + "\r\n" + "set signal sbas off";

        SendCommand CmdTem = new SendCommand();
        CmdTem.strCommand = gps + "\r\n" + glo + "\r\n" + bds + "\r\n" + gal + "\r\n" + qzss + "\r\n" + sbas + "\r\n" + "saveconfig" + "\r\n";
        CmdTem.timeOutPass = true;
        CmdTem.interval = 2;
        CmdTem.timeOut = 2;
        CmdTem.function = StringUtils.getString(Rstring.set_satellite_system());
        sendCmdQueue.offer(CmdTem);

        return sendCmdQueue;
    }

    /**
     * 注册仪器
     *
     * @param regCode 注册码
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        sendCmdQueue.clear();

        SendCommand cmd1 = new SendCommand();
        // The regex removes every "FUNCTIONREG", ASCII colon, full-width colon and space anywhere
        // in the code before one prefix is added back. So "FUNCTIONREG： AB12 CD" and "AB12CD" both
        // become "FUNCTIONREG:AB12CD". A null regCode throws here.
        cmd1.strCommand = "FUNCTIONREG:" + regCode.replaceAll("FUNCTIONREG|:|：| ", "");
        cmd1.strAnswerHead = "";
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.timeOutPass = true;
        cmd1.function = "";
        sendCmdQueue.offer(cmd1);

        SendCommand cmd2 = new SendCommand();
        // A second entry requests the registration list right after the code; both entries use
        // interval 3, timeout 15 and timeOutPass true.
        cmd2.strCommand = "log funcreglistb";
        cmd2.strAnswerHead = "";
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        cmd2.timeOutPass = true;
        cmd2.function = "";
        sendCmdQueue.offer(cmd2);

        return sendCmdQueue;
    }

    /**
     * 升级固件
     */
    public ConcurrentLinkedQueue<SendCommand> updateHardware(String filePath, String crc32HexStr) {
        sendCmdQueue.clear();

        // The two leading entries carry no command text; the first expects the answer head "SS"
        // and the second none.
        SendCommand CmdTem = new SendCommand();
        CmdTem.strCommand = "";
        CmdTem.strAnswerHead = "SS";
        CmdTem.interval = 1;
        CmdTem.timeOut = 5;
        CmdTem.timeOutPass = true;
        CmdTem.function = StringUtils.getString(Rstring.request_update());
        sendCmdQueue.offer(CmdTem);

        SendCommand CmdTem2 = new SendCommand();
        CmdTem2.strCommand = "";
        CmdTem2.strAnswerHead = "";
        CmdTem2.interval = 1;
        CmdTem2.timeOut = 5;
        CmdTem2.timeOutPass = true;
        CmdTem2.function = StringUtils.getString(Rstring.update_ready());
        sendCmdQueue.offer(CmdTem2);


        File file = new File(filePath);
        // If the file is missing, the method returns null, but the two leading entries stay in the
        // shared queue.
        if (!file.exists()) return null;

        try {
            FileInputStream fis = new FileInputStream(file);
            // The file is read into one buffer sized by available() with a single read call, and
            // the stream is closed before framing starts.
            byte[] reads = new byte[fis.available()];
            fis.read(reads);
            fis.close();

            // Data frames are numbered from 1, and currentReadIndex counts the bytes already taken
            // by earlier frames.
            int currentCmdIndex = 1;
            int currentReadIndex = 0;

            do {
                // 1.subArray
                int len = 100 * 1024;
                // Each frame carries at most 100 * 1024 = 102400 bytes. A 250000-byte file gives
                // payloads of 102400, 102400 and 45200 in frames 1 to 3, and the CRC frame becomes
                // number 4.
                if (reads.length - currentReadIndex < len) {
                    len = reads.length - currentReadIndex;
                }
                byte[] currentReadValue = subBytes(reads, currentReadIndex, len);

                // 2.frame
                byte[] frame = new byte[]{};
                // 3.requestLen
                byte[] requestLen = getBytes(5 + currentReadValue.length);
                // 4.frameNumber
                byte[] frameNumber = getBytes(currentCmdIndex);
                // 5.flage
                byte[] flage = new byte[]{0};
                // 6.data
                byte[] data = currentReadValue;
                // The buffer is laid out as a 4-byte length, one flag byte of 0, a 4-byte frame
                // number, the payload, one checksum byte and two trailing bytes, so it is 12 bytes
                // longer than the payload; the empty frame array adds nothing. The length value is
                // 5 plus the payload, so 102400 gives 102405, stored by getBytes as 05 90 01 00.
                byte[] result = new byte[frame.length + requestLen.length + 1 + frameNumber.length + data.length + 1 + 2];

                // frame
                System.arraycopy(frame, 0, result, 0, frame.length);
                // 7.requestLen
                System.arraycopy(requestLen, 0, result, frame.length, requestLen.length);
                // 9.frameNumber
                System.arraycopy(frameNumber, 0, result, frame.length + requestLen.length + 1, frameNumber.length);
                // 8.end0
                System.arraycopy(flage, 0, result, frame.length + requestLen.length, 1);
                // 10.data
                System.arraycopy(data, 0, result, frame.length + requestLen.length + frameNumber.length + 1, data.length);
                // 11.frame & requestLen & end0 & frameNumber & data
                byte[] sign = subBytes(result, 2, frame.length - 2 + requestLen.length + 1 + frameNumber.length + data.length);
                // 12.sign
                byte[] signs = new byte[]{checkSum(sign)};
                // The checksum byte sits right after the payload. It is the XOR of the bytes
                // subBytes takes from index 2 onward: the upper two length bytes, the flag, the
                // frame number and the payload, but not the lowest two length bytes.
                System.arraycopy(signs, 0, result, frame.length + requestLen.length + 1 + frameNumber.length + data.length, 1);
                // 13.end2
                byte[] end2 = new byte[]{};
                System.arraycopy(end2, 0, result, frame.length + requestLen.length + 1 + frameNumber.length + data.length + 1, 2);


                SendCommand CmdTem3 = new SendCommand();
                CmdTem3.byteCommand = result;
                CmdTem3.byteAnswerHead = new byte[]{};
                // Data frames get interval 20 and timeout 40 and leave timeOutPass unset, while
                // the CRC frame below sets it to true with 5/5 timing.
                CmdTem3.interval = 20;
                CmdTem3.timeOut = 40;
                CmdTem3.function = StringUtils.getString(Rstring.update_firmware());
                sendCmdQueue.offer(CmdTem3);


                // Advancing by len and then testing against reads.length ends the loop after the
                // frame whose payload reaches the end of the buffer.
                currentReadIndex = currentReadIndex + len;
                currentCmdIndex++;

                // The final frame carries the bytes of crc32HexStr decoded by
                // RtkUtil.hexStringToBytes. It is numbered one past the last data frame and uses
                // the same layout and checksum range as the data frames.
                if (!(currentReadIndex < reads.length)) {
                    // 4.dataCRC
                    byte[] dataCRC = RtkUtil.hexStringToBytes(crc32HexStr);
                    // 5.frame
                    byte[] frame2 = new byte[]{};
                    // 6.requestLen
                    byte[] requestLen2 = getBytes(5 + dataCRC.length);
                    // 7.frameNumber
                    byte[] frameNumber2 = getBytes(currentCmdIndex);
                    // 8.flage2
                    byte[] flage2 = new byte[]{0};
                    // 9.data
                    byte[] data2 = dataCRC;
                    // For an 8-digit hex string (4 CRC bytes), the length field is 9 and the
                    // buffer is 16 bytes.
                    byte[] result2 = new byte[frame2.length + requestLen2.length + 1 + frameNumber2.length + data2.length + 1 + 2];

                    // 1.frame
                    System.arraycopy(frame2, 0, result2, 0, frame2.length);
                    // 2.requestLen
                    System.arraycopy(requestLen2, 0, result2, frame2.length, requestLen2.length);
                    // 3.end0
                    System.arraycopy(flage2, 0, result2, frame2.length + requestLen2.length, 1);
                    // 4.frameNumber
                    System.arraycopy(frameNumber2, 0, result2, frame2.length + requestLen2.length + 1, frameNumber2.length);
                    // 5.data
                    System.arraycopy(data2, 0, result2, frame2.length + requestLen2.length + 1 + frameNumber2.length, data2.length);
                    // 6.frame & requestLen & end0 & frameNumber & data
                    byte[] sign2 = subBytes(result2, 2, frame2.length - 2 + requestLen2.length + 1 + frameNumber2.length + data2.length);
                    // 7.sign
                    byte[] signs2 = new byte[]{checkSum(sign2)};
                    System.arraycopy(signs2, 0, result2, frame2.length + requestLen2.length + 1 + frameNumber2.length + data2.length, 1);
                    // 8.end2
                    byte[] end22 = new byte[]{};
                    System.arraycopy(end22, 0, result2, frame2.length + requestLen2.length + 1 + frameNumber2.length + data2.length + 1, 2);

                    SendCommand CmdTem4 = new SendCommand();
                    CmdTem4.byteCommand = result2;
                    CmdTem4.byteAnswerHead = new byte[]{};
                    CmdTem4.interval = 5;
                    CmdTem4.timeOut = 5;
                    CmdTem4.timeOutPass = true;
                    CmdTem4.function = StringUtils.getString(Rstring.please_wait_for_restart_and_update());
                    sendCmdQueue.offer(CmdTem4);

                    // This break is the only way out of the do-while(true) loop apart from an
                    // exception.
                    break;
                }
            } while (true);

        } catch (Exception e) {
            // Any exception while reading or framing clears the shared queue, dropping the two
            // leading entries too, and the method then returns that empty queue rather than null.
            e.printStackTrace();
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }


    /**
     * Check Sum
     *
     * @param str inStringMessage
     */
    public static int checkSum(String str) {
        // The result is the XOR of the string's UTF-8 bytes, each sign-extended to int, so
        // all-ASCII text stays within 0–127. For example, "AB" gives 0x41 ^ 0x42 = 0x03, which the
        // radio code prints as "*03". A null str throws inside the try, is caught, and returns 0.
        int outXOR = 0;
        try {
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            for (byte bt : bytes) {
                outXOR ^= bt;
            }
        } catch (Exception ignored) {
            return outXOR;
        }
        return outXOR;
    }

    /**
     * 校验码效验
     *
     * @return 校验码
     */
    public static byte checkSum(byte[] b) {
        // Starting from the first byte and XORing the rest equals XORing every byte into 0; an
        // empty array returns 0. For example, {0x05, 0x90, 0x01} gives 0x94.
        byte sum = 0;
        for (int i = 0; i < b.length; i++) {
            if (i == 0) {
                sum = b[i];
            } else {
                sum ^= b[i];
            }
        }
        return sum;
    }

    /**
     * 截取字节数组
     *
     * @param src   要截取的字节数组
     * @param begin 起始
     * @param count 截取长度
     * @return byte[]
     */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        // This copies count bytes starting at begin. A negative count fails at the allocation, and
        // a range past the end of src fails in System.arraycopy; both throw runtime exceptions.
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    /**
     * The value is split into four bytes, least significant first, so 102405 (0x00019005) becomes
     * {0x05, 0x90, 0x01, 0x00}. Each mask and byte cast keeps one 8-bit slice, so negative values
     * come out as their two's-complement bytes.
     */
    public static byte[] getBytes(int data) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (data & 0xff);
        bytes[1] = (byte) ((data & 0xff00) >> 8);
        bytes[2] = (byte) ((data & 0xff0000) >> 16);
        bytes[3] = (byte) ((data & 0xff000000) >> 24);
        return bytes;
    }
}
