/*
 * Builds ordered command queues for the receiver. Each public method appends SendCommand entries
 * to the inherited sendCmdQueue and returns that same queue, leaving the sending and the reply
 * matching to the caller. Command text comes from RtkCmd.getCmd keys, often formatted with
 * settings read from the Gnss and GnssPosition singletons at the moment the queue is built, so
 * later setting changes do not alter entries already queued. The composite methods setBase and
 * setRover call setDataLink, setOption and the private getGPXXX with isClearQueue false, so every
 * step lands in one queue in order.
 */
package com.solravo.rtk.command.south;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.R;
import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import rtk.Rstring;

/**
 * All state this class touches is the inherited sendCmdQueue, which is shared across calls. A
 * method called without clearing appends after whatever is already queued.
 */
public class SouthCmd extends RtkCommand {

    public SouthCmd() {

    }

    /**
     * Queues the startup sequence: the version command from setSic20(true) first, then two SET
     * steps and four GET reads, all with timeOutPass set. Without isClearQueue, these seven
     * entries follow anything still in the queue.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        setSic20(true);
        SendCommand CmdTem3 = new SendCommand();
        CmdTem3.strCommand = RtkCmd.getCmd("rtk_cmd_south_init_1");
        // The expected reply is a fixed literal here, unlike the derived '%s,OK' pattern used
        // elsewhere, so changing the init_1 command text means updating this string too.
        CmdTem3.strAnswerHead = "SIC,,SET,GNSS.PSIC.SICDAL,5";
        CmdTem3.interval = 3;
        CmdTem3.timeOut = 6;
        CmdTem3.timeOutPass = true;
        CmdTem3.function = StringUtils.getString(R.string.rtk_init);
        sendCmdQueue.offer(CmdTem3);

        // 关闭倾斜功能
        Gnss.getInstance().getDevice().setTiltOpen(false);

        // Tilt was switched off on the device object just above, at the moment the queue is built,
        // not when these commands are later sent.
        SendCommand CmdTem4 = new SendCommand();
        CmdTem4.strCommand = RtkCmd.getCmd("rtk_cmd_south_init_2");
        CmdTem4.strAnswerHead = "SIC,,SET,GNSS.PSIC.SICTCM,OFF";
        CmdTem4.interval = 1;
        CmdTem4.timeOut = 1;
        CmdTem4.timeOutPass = true;
        CmdTem4.function = StringUtils.getString(R.string.rtk_init);
        sendCmdQueue.offer(CmdTem4);

        SendCommand Cmd1 = new SendCommand();
        Cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_south_init_3");
        Cmd1.strAnswerHead = "SIC,,GET,DEVICE.VOICE_ENABLE";
        Cmd1.interval = 3;
        Cmd1.timeOut = 6;
        Cmd1.timeOutPass = true;
        Cmd1.function = StringUtils.getString(R.string.read_instrument_information);
        sendCmdQueue.offer(Cmd1);

        SendCommand Cmd2 = new SendCommand();
        Cmd2.strCommand = RtkCmd.getCmd("rtk_cmd_south_init_4");
        Cmd2.strAnswerHead = "SIC,,GET,NETWORK.WIFI.CLIENT.WORKPARA";
        Cmd2.interval = 3;
        Cmd2.timeOut = 6;
        Cmd2.timeOutPass = true;
        Cmd2.function = StringUtils.getString(R.string.read_instrument_information);
        sendCmdQueue.offer(Cmd2);

        SendCommand Cmd3 = new SendCommand();
        Cmd3.strCommand = RtkCmd.getCmd("rtk_cmd_south_init_5");
        Cmd3.strAnswerHead = "SIC,,GET,ANTENNA.INFO.HL2";
        Cmd3.interval = 3;
        Cmd3.timeOut = 6;
        Cmd3.timeOutPass = true;
        Cmd3.function = StringUtils.getString(R.string.read_instrument_information);
        sendCmdQueue.offer(Cmd3);

        SendCommand Cmd4 = new SendCommand();
        Cmd4.strCommand = RtkCmd.getCmd("rtk_cmd_south_init_6");
        Cmd4.strAnswerHead = "SIC,,GET,GNSS.SATELLITE.ENABLE.QZSS";
        Cmd4.interval = 3;
        Cmd4.timeOut = 6;
        Cmd4.timeOutPass = true;
        Cmd4.function = StringUtils.getString(R.string.read_instrument_information);
        sendCmdQueue.offer(Cmd4);

        return sendCmdQueue;
    }

    /**
     * Always empties the shared queue and returns it with nothing added, whatever was queued
     * before.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * Clears the queue only when isClearQueue is set. Order: base mode, difference type,
     * position, cut angle with PDOP, data link, start, then a GPXXX read.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // base station mode
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_base_1");
        // The expected reply is the command with its first '#' dropped and ',OK' appended. If the
        // command text has no '#', replaceFirst leaves it unchanged and only ',OK' is added.
        CmdTem1.strAnswerHead = String.format("%s,OK", CmdTem1.strCommand.replaceFirst("#", ""));
        CmdTem1.interval = 3;
        CmdTem1.timeOut = 15;
        CmdTem1.function = StringUtils.getString(R.string.set_base_station_mode);
        sendCmdQueue.offer(CmdTem1);

        // set differential type
        String DifAlgoType = "RTCM32";
        // Starts from RTCM32, so any diff type without a case below is sent as RTCM32. Each listed
        // case maps to the same spelling as its enum constant.
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case RTD:
                DifAlgoType = "RTD";
                break;
            case RTCM23:
                DifAlgoType = "RTCM23";
                break;
            case RTCM30:
                DifAlgoType = "RTCM30";
                break;
            case RTCM32:
                DifAlgoType = "RTCM32";
                break;
            case RTCM33:
                DifAlgoType = "RTCM33";
                break;
            case CMR:
                DifAlgoType = "CMR";
                break;
            case RTCA:
                DifAlgoType = "RTCA";
                break;
            default:
                break;
        }
        SendCommand CmdTem4 = new SendCommand();
        // Two commands are joined with CRLF into one entry, and base_3 is formatted with the
        // constant 1.
        CmdTem4.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_base_2"), DifAlgoType) + "\r\n"
                + String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_base_3"), 1);
        // Only the first line's reply is matched: splitting on CRLF and taking element 0 means the
        // second command's acknowledgement is not checked by this entry.
        CmdTem4.strAnswerHead = String.format("%s,OK", CmdTem4.strCommand.split("\r\n")[0].replaceFirst("#", ""));
        CmdTem4.interval = 3;
        CmdTem4.timeOut = 15;
        CmdTem4.timeOutPass = true;
        CmdTem4.function = StringUtils.getString(R.string.setting_difference_type);
        sendCmdQueue.offer(CmdTem4);

        // coordinate type
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.REPEAT) {
            // REPEAT queues a single base_4 command that carries no coordinates.
            SendCommand CmdTem5 = new SendCommand();
            CmdTem5.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_base_4");
            CmdTem5.strAnswerHead = String.format("%s,OK", CmdTem5.strCommand.replaceFirst("#", ""));
            CmdTem5.interval = 3;
            CmdTem5.timeOut = 15;
            CmdTem5.function = StringUtils.getString(R.string.set_base_parameters);
            sendCmdQueue.offer(CmdTem5);
        } else if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.FIX) {
            // FIX queues base_5 and then a coordinate command built from the stored base position.
            SendCommand CmdTem5 = new SendCommand();
            CmdTem5.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_base_5");
            CmdTem5.strAnswerHead = String.format("%s,OK", CmdTem5.strCommand.replaceFirst("#", ""));
            CmdTem5.interval = 3;
            CmdTem5.timeOut = 15;
            CmdTem5.function = StringUtils.getString(R.string.set_base_parameters);
            sendCmdQueue.offer(CmdTem5);

            double lat = Gnss.getInstance().getGps().getBase().getLat();
            double lon = Gnss.getInstance().getGps().getBase().getLon();
            double alt = Gnss.getInstance().getGps().getBase().getHeight();

            // Each coordinate that is exactly 0 is replaced on its own by the current WGS84 fix. A
            // stored latitude with a zero longitude therefore sends a mix of stored and live
            // values.
            if (lat == 0) {
                lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
            }

            if (lon == 0) {
                lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
            }

            if (alt == 0) {
                alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
            }

            SendCommand CmdTem6 = new SendCommand();
            // The height sent is the altitude plus GnssUtil.getBaseL1L2Height(). For example, a
            // stored height of 0 with a live altitude of 50.0 and an offset of 1.8 gives 51.8.
            // Locale.US keeps the decimal separator a '.' whatever the device locale is.
            CmdTem6.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_base_6"), lat, lon, alt + GnssUtil.getBaseL1L2Height());
            CmdTem6.strAnswerHead = String.format("%s,OK", CmdTem6.strCommand.replaceFirst("#", ""));
            CmdTem6.interval = 5;
            CmdTem6.timeOut = 20;
            CmdTem6.function = StringUtils.getString(R.string.set_base_parameters);
            sendCmdQueue.offer(CmdTem6);
        } else {
            // Any other position type falls through to the single base_7 command, with a longer
            // interval and timeout than the REPEAT branch.
            SendCommand CmdTem5 = new SendCommand();
            CmdTem5.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_base_7");
            CmdTem5.strAnswerHead = String.format("%s,OK", CmdTem5.strCommand.replaceFirst("#", ""));
            CmdTem5.interval = 5;
            CmdTem5.timeOut = 20;
            CmdTem5.function = StringUtils.getString(R.string.set_base_parameters);
            sendCmdQueue.offer(CmdTem5);
        }

        SendCommand CmdTem7 = new SendCommand();
        // The cut angle and the PDOP threshold go into one CRLF-joined entry using the enums'
        // getName values. Only the cut-angle line's reply is matched.
        CmdTem7.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_base_8"), Gnss.getInstance().getGps().getEleMask().getName()) + "\r\n"
                + String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_base_9"), Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
        CmdTem7.strAnswerHead = String.format("%s,OK", CmdTem7.strCommand.split("\r\n")[0].replaceFirst("#", ""));
        CmdTem7.interval = 5;
        CmdTem7.timeOut = 20;
        CmdTem7.function = StringUtils.getString(R.string.set_cut_angle) + "[" + Gnss.getInstance().getGps().getEleMask().getName() + "]";
        sendCmdQueue.offer(CmdTem7);

        // Appends the data-link steps for the current link without clearing and without its own
        // GPXXX read, so they sit between the cut-angle entry and the start command.
        setDataLink(false);

        //start
        SendCommand CmdTem9 = new SendCommand();
        CmdTem9.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_base_10");
        CmdTem9.strAnswerHead = String.format("%s,OK", CmdTem9.strCommand.replaceFirst("#", ""));
        CmdTem9.interval = 5;
        CmdTem9.timeOut = 20;
        CmdTem9.function = StringUtils.getString(R.string.start_base_station);
        sendCmdQueue.offer(CmdTem9);

        // One GPXXX read closes the base sequence.
        getGPXXX();
        return sendCmdQueue;
    }

    /**
     * Queues the rover start command, then the data link steps, then the cut angle and finally the
     * GPXXX read, all appended to the same queue.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_rover_1");
        CmdTem1.strAnswerHead = String.format("%s,OK", CmdTem1.strCommand.replaceFirst("#", ""));
        CmdTem1.interval = 5;
        CmdTem1.timeOut = 20;
        CmdTem1.function = StringUtils.getString(R.string.startup_rover);
        sendCmdQueue.offer(CmdTem1);

        // When the link is NETWORK, the network mode is set to NTRIP on the shared settings object
        // before setDataLink reads it. This is a change to settings, not a queued command.
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.NETWORK) {
            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
        }

        // Both calls pass false, so neither clears the rover command just queued and setDataLink
        // adds no GPXXX read of its own. The read below is the only one.
        setDataLink(false);
        setOption(false);
        getGPXXX();
        return sendCmdQueue;
    }

    /**
     * Queues only the cut-angle command, built from the current elevation mask name. It sets no
     * strAnswerHead, and it uses a one-second interval and timeout with timeOutPass set.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_option_1"), Gnss.getInstance().getGps().getEleMask().getName());
        CmdTem1.timeOutPass = true;
        CmdTem1.interval = 1;
        CmdTem1.timeOut = 1;
        CmdTem1.function = StringUtils.getString(R.string.set_cut_angle) + "[" + Gnss.getInstance().getGps().getEleMask().getName() + "]";
        sendCmdQueue.offer(CmdTem1);
        return sendCmdQueue;
    }

    // 设置数据链
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Dispatches on the device's current data link. NONE is treated like UHF, PHONE and
        // ONE_KEY_FIX both use the Bluetooth command, and DUAL queues the external command before
        // the network steps. Any other value queues nothing. The sub-calls pass false, so any
        // clear happens only once, above.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case NONE:
            case UHF:
                setDataLinkUHF(false);
                break;
            case NETWORK:
                setDataLinkNetwork(false);
                break;
            case EXTEND:
                setDataLinkExt(false);
                break;
            case PHONE:
            case ONE_KEY_FIX:
                setDataLinkBluetooth(false);
                break;
            case DUAL:
                setDataLinkExt(false);
                setDataLinkNetwork(false);
                break;
            default:
                break;
        }
        // The GPXXX read is added only on a standalone call that cleared the queue. setBase and
        // setRover pass false and append their own read at the end, so the read is not duplicated.
        if (isClearQueue) {
            getGPXXX();
        }
        return sendCmdQueue;
    }

    /**
     * Queues four radio steps in order: UHF mode, channel, protocol and power. The first two
     * expect a '%s,OK' reply. The protocol and power steps set no reply head, have timeOutPass set
     * and use a two-second timeout.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        SendCommand CmdTem33 = new SendCommand();
        CmdTem33.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_data_link_uhf_1");
        CmdTem33.strAnswerHead = String.format("%s,OK", CmdTem33.strCommand.replaceFirst("#", ""));
        CmdTem33.interval = 5;
        CmdTem33.timeOut = 20;
        CmdTem33.function = StringUtils.getString(R.string.data_link_uhf);
        sendCmdQueue.offer(CmdTem33);

        SendCommand CmdTem38 = new SendCommand();
        CmdTem38.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_data_link_uhf_2"), Gnss.getInstance().getRadio().getChannel());
        CmdTem38.strAnswerHead = String.format("%s,OK", CmdTem38.strCommand.replaceFirst("#", ""));
        CmdTem38.interval = 5;
        CmdTem38.timeOut = 20;
        CmdTem38.function = StringUtils.getString(R.string.set_channel_number_station);
        // The label gets the channel appended; for example, channel 5 yields the base label
        // followed by '[5]'.
        CmdTem38.function = CmdTem38.function + String.format(Locale.US, "[%d]", Gnss.getInstance().getRadio().getChannel());
        sendCmdQueue.offer(CmdTem38);

        String strValue;
        // Only three protocol modes get their own name. Every other mode, including the default,
        // is sent as SOUTH.
        switch (Gnss.getInstance().getRadio().getProtocolMode()) {
            case TRIMTALK_450S:
                strValue = "TRIMTALK";
                break;
            case HUACE_19200:
                strValue = "HUACE";
                break;
            case SOCALL:
                strValue = "SOCALL";
                break;
            default:
                strValue = "SOUTH";
                break;
        }
        SendCommand CmdTem35 = new SendCommand();
        CmdTem35.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_data_link_uhf_3"), strValue);
        CmdTem35.timeOutPass = true;
        CmdTem35.interval = 2;
        CmdTem35.timeOut = 2;
        CmdTem35.function = StringUtils.getString(R.string.set_up_radio_protocol);
        CmdTem35.function = CmdTem35.function + "<" + strValue + ">";
        sendCmdQueue.offer(CmdTem35);

        // Power starts as HIGH, so an unlisted power value is sent as HIGH. MEDIUM is spelled
        // MIDDLE in the command.
        String powerMode = "HIGH";
        switch (Gnss.getInstance().getRadio().getPower()) {
            case LOW:
                powerMode = "LOW";
                break;
            case MEDIUM:
                powerMode = "MIDDLE";
                break;
            case HIGH:
                powerMode = "HIGH";
                break;
            default:
                break;
        }
        SendCommand CmdTem40 = new SendCommand();
        CmdTem40.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_data_link_uhf_4"), powerMode);
        CmdTem40.timeOutPass = true;
        CmdTem40.interval = 2;
        CmdTem40.timeOut = 2;
        CmdTem40.function = StringUtils.getString(R.string.set_radio_power_mode);
        CmdTem40.function = CmdTem40.function + "[" + powerMode + "]";
        sendCmdQueue.offer(CmdTem40);
        return sendCmdQueue;
    }

    // 设置差分网络
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // The first entry joins network_1 and network_2 with CRLF. Its expected reply is built
        // from network_1 alone by reading the key again, rather than by splitting the joined
        // string.
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_data_link_network_1") + "\r\n" + RtkCmd.getCmd("rtk_cmd_south_set_data_link_network_2");
        CmdTem1.strAnswerHead = String.format("%s,OK", RtkCmd.getCmd("rtk_cmd_south_set_data_link_network_1").replaceFirst("#", ""));
        CmdTem1.interval = 10;
        CmdTem1.timeOut = 30;
        CmdTem1.function = StringUtils.getString(R.string.data_link_network);
        sendCmdQueue.offer(CmdTem1);

        String modelStr;
        String ipStr;
        // NTRIP and default share one branch, so every network mode is configured as NTRIP. The
        // arguments are the stored address, port, mount-point user, password and mount point, in
        // that order.
        switch (Gnss.getInstance().getNetwork().getMode()) {
            case NTRIP:
            default:
                modelStr = "NTRIP";
                ipStr = Gnss.getInstance().getNetwork().getAddr();

                SendCommand CmdTem3 = new SendCommand();
                CmdTem3.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_data_link_network_3"), modelStr, ipStr, Gnss.getInstance().getNetwork().getPort(), Gnss.getInstance().getNetwork().getMountPointUser(), Gnss.getInstance().getNetwork().getMountPointUserPass(), Gnss.getInstance().getNetwork().getMountPoint());
                CmdTem3.strAnswerHead = String.format("%s,OK", CmdTem3.strCommand.replaceFirst("#", ""));
                CmdTem3.interval = 15;
                CmdTem3.timeOut = 60;
                CmdTem3.function = StringUtils.getString(R.string.data_link_network);
                sendCmdQueue.offer(CmdTem3);

                // The last step has the longest wait in this class, an interval of 60 and a
                // timeout of 180, against 15 and 60 for the connection parameters.
                SendCommand CmdTem4 = new SendCommand();
                CmdTem4.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_data_link_network_4");
                CmdTem4.strAnswerHead = String.format("%s,OK", CmdTem4.strCommand.replaceFirst("#", ""));
                CmdTem4.interval = 60;
                CmdTem4.timeOut = 180;
                CmdTem4.function = StringUtils.getString(R.string.data_link_network);
                sendCmdQueue.offer(CmdTem4);
                break;
        }

        return sendCmdQueue;
    }

    // 设置APN
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        // Ignores isClearQueue and never clears, so the APN entry always appends to the current
        // queue. The APN name, user and password go as three CRLF-joined commands, and only the
        // first line's reply is matched.
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_data_link_network_apn_1"), Gnss.getInstance().getNetwork().getApn()) + "\r\n" +
                String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_data_link_network_apn_2"), Gnss.getInstance().getNetwork().getApnUser()) + "\r\n" +
                String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_data_link_network_apn_3"), Gnss.getInstance().getNetwork().getApnPass());
        CmdTem1.strAnswerHead = String.format("%s,OK", CmdTem1.strCommand.split("\r\n")[0].replaceFirst("#", ""));
        CmdTem1.interval = 5;
        CmdTem1.timeOut = 20;
        CmdTem1.function = "APN[" + Gnss.getInstance().getNetwork().getApn() + "]";
        sendCmdQueue.offer(CmdTem1);
        return sendCmdQueue;
    }

    /**
     * Queues the single external-mode command. setDataLink uses it alone for EXTEND and ahead of
     * the network steps for DUAL.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        SendCommand CmdTem62 = new SendCommand();
        CmdTem62.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_data_link_ext_1");
        CmdTem62.strAnswerHead = String.format("%s,OK", CmdTem62.strCommand.replaceFirst("#", ""));
        CmdTem62.interval = 5;
        CmdTem62.timeOut = 20;
        CmdTem62.function = StringUtils.getString(R.string.external_mode);
        sendCmdQueue.offer(CmdTem62);
        return sendCmdQueue;
    }

    /**
     * Queues one command for the PHONE and ONE_KEY_FIX links, labelled as the phone-network data
     * link.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        SendCommand CmdTem62 = new SendCommand();
        CmdTem62.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_data_link_bluetooth_1");
        CmdTem62.strAnswerHead = String.format("%s,OK", CmdTem62.strCommand.replaceFirst("#", ""));
        CmdTem62.interval = 5;
        CmdTem62.timeOut = 20;
        CmdTem62.function = StringUtils.getString(R.string.set_data_link_phone_network);
        sendCmdQueue.offer(CmdTem62);
        return sendCmdQueue;
    }

    // 双数据链
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        // Returns the shared queue untouched and ignores isClearQueue. The DUAL link is handled
        // inside setDataLink instead.
        return sendCmdQueue;
    }

    // PPP
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        // Adds nothing, so the only effect is the optional clear; a call with true leaves an empty
        // queue.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Always clears first. It then queues the same three-step network sequence as
     * setDataLinkNetwork, but with the caller's ip and port in place of the stored address and
     * port, and with shorter timeouts. The stored mount-point user, password and mount point are
     * still used.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        sendCmdQueue.clear();

        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_south_get_network_mount_point_1") + "\r\n" + RtkCmd.getCmd("rtk_cmd_south_get_network_mount_point_2");
        CmdTem1.strAnswerHead = String.format("%s,OK", RtkCmd.getCmd("rtk_cmd_south_get_network_mount_point_1").replaceFirst("#", ""));
        CmdTem1.interval = 5;
        CmdTem1.timeOut = 20;
        CmdTem1.function = StringUtils.getString(R.string.data_link_network);
        sendCmdQueue.offer(CmdTem1);

        String modelStr;
        String ipStr;

        switch (Gnss.getInstance().getNetwork().getMode()) {
            case NTRIP:
            default:
                modelStr = "NTRIP";
                ipStr = ip;

                SendCommand CmdTem3 = new SendCommand();
                CmdTem3.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_get_network_mount_point_3"), modelStr, ipStr, port, Gnss.getInstance().getNetwork().getMountPointUser(), Gnss.getInstance().getNetwork().getMountPointUserPass(), Gnss.getInstance().getNetwork().getMountPoint());
                CmdTem3.strAnswerHead = String.format("%s,OK", CmdTem3.strCommand.replaceFirst("#", ""));
                CmdTem3.interval = 15;
                CmdTem3.timeOut = 45;
                CmdTem3.function = StringUtils.getString(R.string.data_link_network);
                sendCmdQueue.offer(CmdTem3);

                SendCommand CmdTem4 = new SendCommand();
                CmdTem4.strCommand = RtkCmd.getCmd("rtk_cmd_south_get_network_mount_point_4");
                // The final step waits for a reply beginning with ENDSOURCETABLE, the line that
                // closes an NTRIP source table, rather than for an ',OK' echo.
                CmdTem4.strAnswerHead = "ENDSOURCETABLE";
                CmdTem4.interval = 15;
                CmdTem4.timeOut = 45;
                CmdTem4.function = StringUtils.getString(R.string.getting_mount_point);
                sendCmdQueue.offer(CmdTem4);

                break;
        }

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // Each of the six constellation flags becomes ENABLE or DISABLE and fills one command. The
        // six lines are joined with CRLF into one entry, with a trailing CRLF after the last.
        String gpsEnableStr = Gnss.getInstance().getGps().isGpsEnable() ? "ENABLE" : "DISABLE";
        String glonassEnableStr = Gnss.getInstance().getGps().isGlonassEnable() ? "ENABLE" : "DISABLE";
        String beidouEnableStr = Gnss.getInstance().getGps().isBeidouEnable() ? "ENABLE" : "DISABLE";
        String galileoEnableStr = Gnss.getInstance().getGps().isGalileoEnable() ? "ENABLE" : "DISABLE";
        String sbasEnableStr = Gnss.getInstance().getGps().isSbasEnable() ? "ENABLE" : "DISABLE";
        String qzssEnableStr = Gnss.getInstance().getGps().isQzssEnable() ? "ENABLE" : "DISABLE";

        SendCommand CmdTem2 = new SendCommand();
        CmdTem2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_satellite_system_1"), gpsEnableStr) + "\r\n" +
                String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_satellite_system_2"), glonassEnableStr) + "\r\n" +
                String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_satellite_system_3"), beidouEnableStr) + "\r\n" +
                String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_satellite_system_4"), galileoEnableStr) + "\r\n" +
                String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_satellite_system_5"), sbasEnableStr) + "\r\n" +
                String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_south_set_satellite_system_6"), qzssEnableStr) + "\r\n";
        // Element 0 of the split is the GPS line. The acknowledgements for the other five systems
        // are not matched by this entry.
        CmdTem2.strAnswerHead = String.format("%s,OK", CmdTem2.strCommand.split("\r\n")[0].replaceFirst("#", ""));
        CmdTem2.interval = 2;
        CmdTem2.timeOut = 2;
        // The label comes from Rstring.set_satellite_system() rather than from an R.string
        // constant.
        CmdTem2.function = StringUtils.getString(Rstring.set_satellite_system());
        sendCmdQueue.offer(CmdTem2);
        return sendCmdQueue;
    }

    /**
     * Ignores regCode and returns the queue unchanged.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        return sendCmdQueue;
    }

    /**
     * Appends one version command, with is20 choosing between the set_sic20_1 and set_sic20_2
     * keys. This class calls it only from init, with true. It never clears the queue.
     */
    private void setSic20(boolean is20) {
        SendCommand CmdTem1 = new SendCommand();
        if (is20) {
            CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_sic20_1");
            CmdTem1.strAnswerHead = String.format("%s,OK", CmdTem1.strCommand.replaceFirst("#", ""));
        } else {
            CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_south_set_sic20_2");
            CmdTem1.strAnswerHead = String.format("%s,OK", CmdTem1.strCommand.replaceFirst("#", ""));
        }
        CmdTem1.interval = 5;
        CmdTem1.timeOut = 20;
        CmdTem1.function = "Set sic version";
        sendCmdQueue.offer(CmdTem1);
    }

    /**
     * Appends a read whose reply must begin with the literal GPXXX. setBase, setRover and a
     * clearing setDataLink each end with this read.
     */
    private void getGPXXX() {
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_south_get_gpxxx_1");
        CmdTem1.strAnswerHead = "GPXXX";
        CmdTem1.interval = 5;
        CmdTem1.timeOut = 20;
        CmdTem1.function = "read GPXXX";
        sendCmdQueue.offer(CmdTem1);
    }
}
