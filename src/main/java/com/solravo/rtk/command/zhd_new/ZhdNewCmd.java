/*
 * Builds queues of device commands for one receiver command set. Each public method fills the
 * inherited sendCmdQueue with SendCommand entries. An entry's text comes from an RtkCmd.getCmd
 * key, sometimes formatted with settings from the Gnss and GnssPosition singletons, and it carries
 * an expected reply prefix, an interval, a timeout and a label. Every method returns the same
 * queue object, so calls made with isClearQueue false keep adding behind whatever is already
 * queued. setBase and setRover end by calling setOption(false) and then readWorkMode, so a mode
 * change is followed by the elevation-mask command and two read-back queries. Several data-link
 * and satellite-system methods only optionally clear the queue and add nothing.
 */
package com.solravo.rtk.command.zhd_new;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ZhdNewCmd extends RtkCommand {
    /**
     * Queues a single device-info query whose reply must start with "OK". With isClearQueue false
     * it lands behind any entries already pending.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_new_init_1");
        CmdTem1.strAnswerHead = "OK";
        CmdTem1.interval = 3;
        CmdTem1.timeOut = 15;
        CmdTem1.function = "读取设备信息";
        sendCmdQueue.offer(CmdTem1);
        return sendCmdQueue;
    }

    /**
     * 读取工作模式和数据链
     */
    private void readWorkMode() {
        // Appends without clearing, so the caller decides what comes before these reads. Both
        // replies are matched on "LOG OK", the prefix queries use here, while set commands expect
        // "SET OK".
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_new_read_work_mode_1");
        CmdTem1.strAnswerHead = "LOG OK";
        CmdTem1.interval = 3;
        CmdTem1.timeOut = 15;
        CmdTem1.function = "读取工作模式";
        sendCmdQueue.offer(CmdTem1);

        SendCommand CmdTem2 = new SendCommand();
        CmdTem2.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_new_read_work_mode_2");
        CmdTem2.strAnswerHead = "LOG OK";
        CmdTem2.interval = 1;
        CmdTem2.timeOut = 1;
        // This is the only entry in the class that sets timeOutPass, and the only one using
        // interval 1 and timeOut 1 instead of 3 and 15.
        CmdTem2.timeOutPass = true;
        CmdTem2.function = "读取数据链";
        sendCmdQueue.offer(CmdTem2);
    }


    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        // Unlike the methods taking isClearQueue, this one always starts from an empty queue, so
        // anything still pending is dropped.
        sendCmdQueue.clear();
        // Defaults to "Slant". An antenna measure mode other than the three cases below leaves it
        // unchanged.
        String measureMode = "Slant";
        switch (Gnss.getInstance().getDevice().getRecord().getAntMeasureMode()) {
            case POLE:
                measureMode = "Pole";
                break;
            case UPRIGHT_TO_ANTENNA_CENTER:
                measureMode = "Vertical";
                break;
            case SLANTING_TO_EDGE:
                measureMode = "Slant";
                break;
        }
        SendCommand CmdTem1 = new SendCommand();
        // Locale.US keeps the decimal separator as '.' whatever the device locale. The template is
        // filled in order with the record interval value, the file interval, the antenna height
        // and the measure-mode word.
        CmdTem1.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_new_set_static_1"), Gnss.getInstance().getDevice().getRecord().getInterval().getValue(), Gnss.getInstance().getDevice().getRecord().getFileInterval(), Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight(), measureMode);
        CmdTem1.strAnswerHead = "SET OK";
        CmdTem1.interval = 3;
        CmdTem1.timeOut = 15;
        CmdTem1.function = "设置静态";
        sendCmdQueue.offer(CmdTem1);
        // The two read-back queries are queued after the static setting, giving three entries in
        // total.
        readWorkMode();
        return sendCmdQueue;
    }

    /**
     * Clears the queue first when isClearQueue is set.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // Maps the diff type to its format word. Any type other than the four checked keeps the
        // RTCM3.2 default, the same word RTCM32 gives.
        String strTem = "RTCM3.2";
        if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.CMR) {
            strTem = "CMR";
        } else if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.RTCM23) {
            strTem = "RTCM2.X";
        } else if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.RTCM30) {
            strTem = "RTCM3.0";
        } else if (Gnss.getInstance().getGps().getBase().getDiffType() == DiffModeEnum.RTCM32) {
            strTem = "RTCM3.2";
        }
        double lat = Gnss.getInstance().getGps().getBase().getLat();
        double lon = Gnss.getInstance().getGps().getBase().getLon();
        double alt = Gnss.getInstance().getGps().getBase().getHeight();
        // Each coordinate that is exactly 0 is replaced on its own by the current WGS84 fix. For
        // example, base lat 0, lon 114.2, height 0 takes latitude and altitude from the fix but
        // keeps lon 114.2. A genuine coordinate of exactly 0 is replaced too.
        if (lat == 0) {
            lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
        }
        if (lon == 0) {
            lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
        }
        if (alt == 0) {
            alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
        }
        SendCommand CmdTem1 = new SendCommand();
        // Latitude and longitude are sent in radians, so 30 degrees becomes about 0.5235987756.
        // The height sent is the base height plus GnssUtil.getBaseL1L2Height().
        CmdTem1.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_new_set_base_1"), Math.toRadians(lat), Math.toRadians(lon), alt + GnssUtil.getBaseL1L2Height(), strTem);
        CmdTem1.strAnswerHead = "SET OK";
        CmdTem1.interval = 3;
        CmdTem1.timeOut = 15;
        CmdTem1.function = "设置基站位置";
        sendCmdQueue.offer(CmdTem1);
        // Picks one link command: network, external, or the internal radio for every other data
        // link.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case NETWORK: {
                // BASE_SN formats the mount point into the template twice and sends no user or
                // password. Any other network mode passes the mount point, user and password.
                if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.BASE_SN) {
                    SendCommand CmdTem2 = new SendCommand();
                    CmdTem2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_new_set_base_2"), Gnss.getInstance().getNetwork().getAddr(), Gnss.getInstance().getNetwork().getPort(), Gnss.getInstance().getNetwork().getMountPoint(), Gnss.getInstance().getNetwork().getMountPoint());
                    CmdTem2.strAnswerHead = "SET OK";
                    CmdTem2.interval = 3;
                    CmdTem2.timeOut = 15;
                    CmdTem2.function = "设置主机网络基站号";
                    sendCmdQueue.offer(CmdTem2);
                } else {
                    SendCommand CmdTem2 = new SendCommand();
                    CmdTem2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_new_set_base_3"), Gnss.getInstance().getNetwork().getAddr(), Gnss.getInstance().getNetwork().getPort(), Gnss.getInstance().getNetwork().getMountPoint(), Gnss.getInstance().getNetwork().getMountPointUser(), Gnss.getInstance().getNetwork().getMountPointUserPass());
                    CmdTem2.strAnswerHead = "SET OK";
                    CmdTem2.interval = 3;
                    CmdTem2.timeOut = 15;
                    CmdTem2.function = "设置主机网络CORS账号";
                    sendCmdQueue.offer(CmdTem2);
                }
                break;
            }
            // The external link uses a fixed command with no parameters.
            case EXTEND: {
                SendCommand CmdTem3 = new SendCommand();
                CmdTem3.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_new_set_base_4");
                CmdTem3.strAnswerHead = "SET OK";
                CmdTem3.interval = 3;
                CmdTem3.timeOut = 15;
                CmdTem3.function = "设置外挂电台模式";
                sendCmdQueue.offer(CmdTem3);
                break;
            }
            default: {
                // protocol stays 1 and fec stays "OFF" when the protocol mode matches none of the
                // cases below.
                int protocol = 1;
                String fec = "OFF";
                // Writes the fallback back into the shared radio state, so the change outlasts
                // this call. An empty available list forces TRIMTALK_450S, and a current mode
                // missing from a non-empty list is replaced by the list's first entry.
                if (Gnss.getInstance().getRadio().getAvailableProtocolMode().isEmpty()) {
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                } else {
                    if (!Gnss.getInstance().getRadio().getAvailableProtocolMode().contains(Gnss.getInstance().getRadio().getProtocolMode())) {
                        Gnss.getInstance().getRadio().setProtocolMode(Gnss.getInstance().getRadio().getAvailableProtocolMode().get(0));
                    }
                }
                // Maps the protocol mode to its numeric code, 1 to 21. Only the five SATEL_* modes
                // (codes 17 to 21) read the FEC flag. For example, SATEL_16FSK_25 with FEC on
                // gives 19 and "ON", while SATELLINE_3AS gives 9 and "OFF".
                switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                    case HI_TARGET_19200:
                        protocol = 1;
                        break;
                    case HI_TARGET_9600:
                        protocol = 2;
                        break;
                    case TRIMTALK_450S:
                        protocol = 3;
                        break;
                    case TRIMMARK_III:
                        protocol = 4;
                        break;
                    case TRANSEOT:
                        protocol = 5;
                        break;
                    case PCC_FST:
                        protocol = 6;
                        break;
                    case PCC_GMSK:
                        protocol = 7;
                        break;
                    case PCC_4FSK:
                        protocol = 8;
                        break;
                    case SATELLINE_3AS:
                        protocol = 9;
                        break;
                    case SOUTH_19200:
                        protocol = 10;
                        break;
                    case SOUTH_9600:
                        protocol = 11;
                        break;
                    case HUACE_19200:
                        protocol = 12;
                        break;
                    case HUACE_9600:
                        protocol = 13;
                        break;
                    case HI_TARGET:
                        protocol = 14;
                        break;
                    case GEOTALK:
                        protocol = 15;
                        break;
                    case GEOMARK:
                        protocol = 16;
                        break;
                    case SATEL_3AS_25:
                        protocol = 17;
                        fec = Gnss.getInstance().getRadio().isFec() ? "ON" : "OFF";
                        break;
                    case SATEL_3AS_12_5:
                        protocol = 18;
                        fec = Gnss.getInstance().getRadio().isFec() ? "ON" : "OFF";
                        break;
                    case SATEL_16FSK_25:
                        protocol = 19;
                        fec = Gnss.getInstance().getRadio().isFec() ? "ON" : "OFF";
                        break;
                    case SATEL_16FSK_12_5:
                        protocol = 20;
                        fec = Gnss.getInstance().getRadio().isFec() ? "ON" : "OFF";
                        break;
                    case SATEL_16FSK:
                        protocol = 21;
                        fec = Gnss.getInstance().getRadio().isFec() ? "ON" : "OFF";
                        break;
                }
                // Power HIGH, MEDIUM and LOW map to HIGH, MID and LOW. An unmatched value keeps
                // HIGH.
                String powerMode = "HIGH";
                switch (Gnss.getInstance().getRadio().getPower()) {
                    case HIGH:
                        powerMode = "HIGH";
                        break;
                    case MEDIUM:
                        powerMode = "MID";
                        break;
                    case LOW:
                        powerMode = "LOW";
                        break;
                }
                SendCommand CmdTem4 = new SendCommand();

                // Template arguments, in order: channel, protocol code, power word, FEC word.
                CmdTem4.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_zhd_new_set_base_5"), Gnss.getInstance().getRadio().getChannel(), protocol, powerMode, fec);
                CmdTem4.strAnswerHead = "SET OK";
                CmdTem4.interval = 3;
                CmdTem4.timeOut = 15;
                CmdTem4.function = "设置内置电台模式";
                sendCmdQueue.offer(CmdTem4);
                break;
            }
        }
        // Called after the link command, so the queue ends with the elevation mask and then the
        // two reads. For example, a base on a network CORS account with a cleared queue yields
        // five entries: set_base_1, set_base_3, set_option_1 and both work-mode reads.
        setOption(false);
        readWorkMode();
        return sendCmdQueue;
    }

    /**
     * Queues the rover command, then at most one link-specific command, then setOption and the
     * read-backs. With isClearQueue false, pending entries stay ahead of them.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_new_set_rover_1");
        CmdTem1.strAnswerHead = "SET OK";
        CmdTem1.interval = 3;
        CmdTem1.timeOut = 15;
        CmdTem1.function = "设置移动站";
        sendCmdQueue.offer(CmdTem1);
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case NETWORK: {
                // In rover mode the BASE_SN branch also sends user and password, unlike the
                // BASE_SN branch in setBase.
                if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.BASE_SN) {
                    SendCommand CmdTem2 = new SendCommand();
                    CmdTem2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_new_set_rover_2"), Gnss.getInstance().getNetwork().getAddr(), Gnss.getInstance().getNetwork().getPort(), Gnss.getInstance().getNetwork().getMountPoint(), Gnss.getInstance().getNetwork().getMountPointUser(), Gnss.getInstance().getNetwork().getMountPointUserPass());
                    CmdTem2.strAnswerHead = "SET OK";
                    CmdTem2.interval = 3;
                    CmdTem2.timeOut = 15;
                    CmdTem2.function = "设置主机网络基站号";
                    sendCmdQueue.offer(CmdTem2);
                } else {
                    // CMCC_SDK uses a fixed command with no parameters. Every other non-BASE_SN
                    // network mode sends address, port, mount point, user and password.
                    if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.CMCC_SDK) {
                        SendCommand CmdTem2 = new SendCommand();
                        CmdTem2.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_new_set_rover_3");
                        CmdTem2.strAnswerHead = "SET OK";
                        CmdTem2.interval = 3;
                        CmdTem2.timeOut = 15;
                        CmdTem2.function = "设置主机网络-移动SDK";
                        sendCmdQueue.offer(CmdTem2);
                    } else {
                        SendCommand CmdTem2 = new SendCommand();
                        CmdTem2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_new_set_rover_4"), Gnss.getInstance().getNetwork().getAddr(), Gnss.getInstance().getNetwork().getPort(), Gnss.getInstance().getNetwork().getMountPoint(), Gnss.getInstance().getNetwork().getMountPointUser(), Gnss.getInstance().getNetwork().getMountPointUserPass());
                        CmdTem2.strAnswerHead = "SET OK";
                        CmdTem2.interval = 3;
                        CmdTem2.timeOut = 15;
                        CmdTem2.function = "设置主机网络CORS账号";
                        sendCmdQueue.offer(CmdTem2);
                    }
                }
                break;
            }
            // PHONE and ONE_KEY_FIX share one fixed command.
            case PHONE:
            case ONE_KEY_FIX: {
                SendCommand CmdTem3 = new SendCommand();
                CmdTem3.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_new_set_rover_5");
                CmdTem3.strAnswerHead = "SET OK";
                CmdTem3.interval = 3;
                CmdTem3.timeOut = 15;
                CmdTem3.function = "设置手薄差分模式";
                sendCmdQueue.offer(CmdTem3);
                break;
            }
            // Only UHF reaches the radio branch here. A data link not named in this switch adds no
            // link command, so the rover command is followed directly by the elevation mask.
            case UHF: {
                int protocol = 1;
                String fec = "OFF";
                // Applies the same protocol-mode fallback, written back to shared radio state, as
                // setBase.
                if (Gnss.getInstance().getRadio().getAvailableProtocolMode().isEmpty()) {
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                } else {
                    if (!Gnss.getInstance().getRadio().getAvailableProtocolMode().contains(Gnss.getInstance().getRadio().getProtocolMode())) {
                        Gnss.getInstance().getRadio().setProtocolMode(Gnss.getInstance().getRadio().getAvailableProtocolMode().get(0));
                    }
                }
                // Uses the same mode-to-code table as setBase, including FEC only for the SATEL_*
                // modes.
                switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                    case HI_TARGET_19200:
                        protocol = 1;
                        break;
                    case HI_TARGET_9600:
                        protocol = 2;
                        break;
                    case TRIMTALK_450S:
                        protocol = 3;
                        break;
                    case TRIMMARK_III:
                        protocol = 4;
                        break;
                    case TRANSEOT:
                        protocol = 5;
                        break;
                    case PCC_FST:
                        protocol = 6;
                        break;
                    case PCC_GMSK:
                        protocol = 7;
                        break;
                    case PCC_4FSK:
                        protocol = 8;
                        break;
                    case SATELLINE_3AS:
                        protocol = 9;
                        break;
                    case SOUTH_19200:
                        protocol = 10;
                        break;
                    case SOUTH_9600:
                        protocol = 11;
                        break;
                    case HUACE_19200:
                        protocol = 12;
                        break;
                    case HUACE_9600:
                        protocol = 13;
                        break;
                    case HI_TARGET:
                        protocol = 14;
                        break;
                    case GEOTALK:
                        protocol = 15;
                        break;
                    case GEOMARK:
                        protocol = 16;
                        break;
                    case SATEL_3AS_25:
                        protocol = 17;
                        fec = Gnss.getInstance().getRadio().isFec() ? "ON" : "OFF";
                        break;
                    case SATEL_3AS_12_5:
                        protocol = 18;
                        fec = Gnss.getInstance().getRadio().isFec() ? "ON" : "OFF";
                        break;
                    case SATEL_16FSK_25:
                        protocol = 19;
                        fec = Gnss.getInstance().getRadio().isFec() ? "ON" : "OFF";
                        break;
                    case SATEL_16FSK_12_5:
                        protocol = 20;
                        fec = Gnss.getInstance().getRadio().isFec() ? "ON" : "OFF";
                        break;
                    case SATEL_16FSK:
                        protocol = 21;
                        fec = Gnss.getInstance().getRadio().isFec() ? "ON" : "OFF";
                        break;
                }
                SendCommand CmdTem4 = new SendCommand();

                // Unlike the base radio command, no power word is sent. The arguments are channel,
                // protocol code and FEC word.
                CmdTem4.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_zhd_new_set_rover_6"), Gnss.getInstance().getRadio().getChannel(), protocol, fec);
                CmdTem4.strAnswerHead = "SET OK";
                CmdTem4.interval = 3;
                CmdTem4.timeOut = 15;
                CmdTem4.function = "设置内置电台模式";
                sendCmdQueue.offer(CmdTem4);
                break;
            }
        }
        setOption(false);
        readWorkMode();
        return sendCmdQueue;
    }

    /**
     * Queues the elevation-mask command. The mask's name fills both the template and the bracketed
     * label, so the label shows the value being set.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // setBase and setRover call this with false, so this entry is appended after their link
        // command rather than replacing it.
        SendCommand CmdTem30 = new SendCommand();
        CmdTem30.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_new_set_option_1"), Gnss.getInstance().getGps().getEleMask().getName());
        CmdTem30.strAnswerHead = "SET OK";
        CmdTem30.interval = 3;
        CmdTem30.timeOut = 15;
        CmdTem30.function = "设置截止角[" + Gnss.getInstance().getGps().getEleMask().getName() + "]";
        sendCmdQueue.offer(CmdTem30);
        return sendCmdQueue;
    }

    /**
     * Adds nothing. With isClearQueue false the queue is returned as is; with true it is returned
     * empty.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Like setDataLink, this only performs the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Like setDataLink, this only performs the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Like setDataLink, this only performs the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Like setDataLink, this only performs the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Like setDataLink, this only performs the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Like setDataLink, this only performs the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Like setDataLink, this only performs the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Never clears, so the query joins whatever is pending.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        SendCommand cmd = new SendCommand();
        // This code adds no separator before ip; any needed separator must come from the looked-up
        // text. The port follows after one space, so port 2101 ends the command with " 2101".
        cmd.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_new_get_network_mount_point_1") + ip + " " + port;
        cmd.strAnswerHead = "LOG OK";
        cmd.interval = 3;
        cmd.timeOut = 15;
        cmd.function = "获取源节点";
        sendCmdQueue.offer(cmd);
        return sendCmdQueue;
    }

    /**
     * Adds nothing beyond the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        // Always clears first, so the queue holds exactly two entries.
        sendCmdQueue.clear();

        SendCommand cmd1 = new SendCommand();
        // The registration code is appended directly after the looked-up text, with no separator
        // added here.
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_new_register_1") + regCode;
        cmd1.strAnswerHead = "SET OK";
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = "仪器注册";
        sendCmdQueue.offer(cmd1);

        // The status query follows the registration command and expects "LOG OK", the query
        // prefix, instead of "SET OK".
        SendCommand cmd2 = new SendCommand();
        cmd2.strCommand = RtkCmd.getCmd("rtk_cmd_zhd_new_register_2");
        cmd2.strAnswerHead = "LOG OK";
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        cmd2.function = "获取注册状态";
        sendCmdQueue.offer(cmd2);
        return sendCmdQueue;
    }
}
