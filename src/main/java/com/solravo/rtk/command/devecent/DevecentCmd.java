/*
 * Builds queues of text commands for one GNSS receiver family. Each queued SendCommand holds the
 * command text looked up through RtkCmd, usually the reply prefix expected back, interval and
 * timeout settings, and a label. Every method fills and returns the single inherited sendCmdQueue,
 * so calls made with isClearQueue false append to whatever is already queued, and the caller gets
 * one ordered sequence. setBase and setRover chain into setDataLink, which picks one data-link
 * builder from the device's current link, and then append a final status read. Base coordinates,
 * elevation mask, radio channel and network settings are read from the Gnss and GnssPosition
 * singletons when the queue is built, not when it is sent.
 */
package com.solravo.rtk.command.devecent;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DevecentCmd extends RtkCommand {

    /**
     * Queues three start-up commands, each with interval and timeout of 3; the third expects the
     * same GET,SERIAL, reply prefix as the status read that Cmd_Get_All appends.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_devecent_init_1");
        CmdTem1.strAnswerHead = "ET,HEART,OK";
        CmdTem1.interval = 3;
        CmdTem1.timeOut = 3;
        CmdTem1.timeOutPass = true;
        CmdTem1.function = "初始化1";
        sendCmdQueue.offer(CmdTem1);

        SendCommand CmdTem2 = new SendCommand();
        CmdTem2.strCommand = RtkCmd.getCmd("rtk_cmd_devecent_init_2");
        CmdTem2.strAnswerHead = "LOG,BESTPOS,ONTIME";
        CmdTem2.interval = 3;
        CmdTem2.timeOut = 3;
        CmdTem2.timeOutPass = true;
        CmdTem2.function = "输出位置信息";
        sendCmdQueue.offer(CmdTem2);

        SendCommand CmdTem3 = new SendCommand();
        CmdTem3.strCommand = RtkCmd.getCmd("rtk_cmd_devecent_init_3");
        CmdTem3.strAnswerHead = "GET,SERIAL,";
        CmdTem3.interval = 3;
        CmdTem3.timeOut = 3;
        CmdTem3.timeOutPass = true;
        CmdTem3.function = "读取当前状态";
        sendCmdQueue.offer(CmdTem3);

        return sendCmdQueue;
    }

    /**
     * Empties the queue and adds nothing, so the caller always receives an empty queue from this
     * call.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * Builds the full base-station sequence in this order: base mode, base setup, the commands for
     * the current data link, then a status read.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        // Clearing happens whatever isClearQueue says, so anything queued before setBase is
        // dropped.
        sendCmdQueue.clear();

        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_devecent_set_base_1");
        CmdTem1.strAnswerHead = "SET,MODE,BASE,OK";
        CmdTem1.interval = 10;
        CmdTem1.timeOut = 20;
        CmdTem1.timeOutPass = true;
        CmdTem1.function = "设置为基准站模式";
        sendCmdQueue.offer(CmdTem1);

        String start_mode;
        // A SINGLE position type selects AUTO; every other type, including a null one, selects
        // REPEAT.
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.SINGLE) {
            start_mode = "AUTO";
        } else {
            start_mode = "REPEAT";
        }

        double lat = Gnss.getInstance().getGps().getBase().getLat();
        double lon = Gnss.getInstance().getGps().getBase().getLon();
        double alt = Gnss.getInstance().getGps().getBase().getHeight();

        // Fall back to the current position for any unset base coordinate
        if (lat == 0) {
            // Each axis is checked on its own: with a stored base lat of 0 and lon of 113.25, only
            // lat comes from the current WGS84 position and lon stays 113.25.
            lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
        }
        if (lon == 0) {
            lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
        }
        if (alt == 0) {
            alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
        }

        SendCommand CmdTem2 = new SendCommand();
        // The template gets ",RTCM32,%s" appended, and arguments bind by position, so start_mode
        // fills that last %s only if the template itself consumes exactly five placeholders.
        // Locale.US keeps a period as the decimal separator on any device locale.
        CmdTem2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_devecent_set_base_2") + ",RTCM32,%s", Gnss.getInstance().getGps().getBase().getSiteId(), Gnss.getInstance().getGps().getEleMask().getName(), lon, lat, alt + GnssUtil.getBaseL1L2Height(), start_mode);
        // The expected reply echoes the same values with longitude before latitude. For example,
        // lon 113.25, lat 22.5, height 20.0 and an antenna offset of 1.8 give
        // 113.2500000000|22.5000000000|21.8000.
        CmdTem2.strAnswerHead = String.format(Locale.US, "SET,BASE,%s,%s,0.0,%.10f|%.10f|%.4f,RTCM32,%s,OK", Gnss.getInstance().getGps().getBase().getSiteId(), Gnss.getInstance().getGps().getEleMask().getName(), lon, lat, alt + GnssUtil.getBaseL1L2Height(), start_mode);
        CmdTem2.interval = 5;
        CmdTem2.timeOut = 20;
        CmdTem2.timeOutPass = true;
        CmdTem2.function = "设置为基站模式";
        sendCmdQueue.offer(CmdTem2);

        // Passing false makes the data-link commands append after the base setup instead of
        // replacing it.
        setDataLink(false);
        // The status read goes last so it runs after every configuration command above it.
        Cmd_Get_All();

        return sendCmdQueue;
    }

    /**
     * Unlike setBase, this keeps earlier queued commands when isClearQueue is false.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_devecent_set_rover_1");
        CmdTem1.strAnswerHead = "SET,MODE,ROVER,OK";
        CmdTem1.interval = 10;
        CmdTem1.timeOut = 20;
        CmdTem1.timeOutPass = true;
        CmdTem1.function = "设置为移动站模式";
        sendCmdQueue.offer(CmdTem1);

        SendCommand CmdTem2 = new SendCommand();
        // No Locale is given here; only the elevation mask name, a string, is formatted into both
        // the command and the expected reply.
        CmdTem2.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_devecent_set_rover_2"), Gnss.getInstance().getGps().getEleMask().getName());
        CmdTem2.strAnswerHead = String.format("SET,ROVER,%s,OK", Gnss.getInstance().getGps().getEleMask().getName());
        CmdTem2.interval = 5;
        CmdTem2.timeOut = 20;
        CmdTem2.timeOutPass = true;
        CmdTem2.function = "设置截止角";
        sendCmdQueue.offer(CmdTem2);

        setDataLink(false);

        Cmd_Get_All();

        return sendCmdQueue;
    }

    /**
     * Returns the queue unchanged.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Chooses one data-link builder from the device's current link, always passing false so
        // its commands append to the queue.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case UHF:
                setDataLinkUHF(false);
                break;
            case NETWORK:
                setDataLinkNetwork(false);
                break;
            // PHONE and ONE_KEY_FIX both fall through to the Bluetooth commands.
            case PHONE:
            case ONE_KEY_FIX:
                setDataLinkBluetooth(false);
                break;
            case EXTEND:
                setDataLinkExt(false);
                break;
            // Any other link value adds no command.
            default:
                break;
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand CmdTem33 = new SendCommand();
        CmdTem33.strCommand = RtkCmd.getCmd("rtk_cmd_devecent_set_data_link_uhf_1");
        CmdTem33.strAnswerHead = "SET,DATALINK,RADIO,OK";
        CmdTem33.interval = 5;
        CmdTem33.timeOut = 20;
        CmdTem33.timeOutPass = true;
        CmdTem33.function = "设置当前数据链为UHF";
        sendCmdQueue.offer(CmdTem33);

        SendCommand CmdTem38 = new SendCommand();
        // The channel is formatted with %d, so getChannel must return an integral value or
        // String.format throws IllegalFormatConversionException.
        CmdTem38.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_devecent_set_data_link_uhf_2"), Gnss.getInstance().getRadio().getChannel());
        // The reply must echo the same channel followed by the fixed fields 3 and HIGH.
        CmdTem38.strAnswerHead = String.format(Locale.US, "SET,RADIO,%d,3,HIGH,OK", Gnss.getInstance().getRadio().getChannel());
        CmdTem38.interval = 5;
        CmdTem38.timeOut = 20;
        CmdTem38.timeOutPass = true;
        CmdTem38.function = "设置电台";
        // The channel is appended to the label, so channel 5 yields a label ending in [5].
        CmdTem38.function += String.format(Locale.US, "[%d]", Gnss.getInstance().getRadio().getChannel());
        sendCmdQueue.offer(CmdTem38);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand CmdTem33 = new SendCommand();
        CmdTem33.strCommand = RtkCmd.getCmd("rtk_cmd_devecent_set_data_link_network_1");
        CmdTem33.strAnswerHead = "SET,DATALINK,NETWORK,OK";
        CmdTem33.interval = 5;
        CmdTem33.timeOut = 20;
        CmdTem33.timeOutPass = true;
        CmdTem33.function = "设置当前数据链为主机网络";
        sendCmdQueue.offer(CmdTem33);

        String modelStr;
        String ipStr;
        // TCP mode sends TCPCLIENT with the local IP; every other mode sends NTRIP with the
        // configured address.
        switch (Gnss.getInstance().getNetwork().getMode()) {
            case TCP:
                modelStr = "TCPCLIENT";
                ipStr = Gnss.getInstance().getNetwork().getLocalIp();
                break;
            default:
                modelStr = "NTRIP";
                ipStr = Gnss.getInstance().getNetwork().getAddr();
                break;
        }

        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_devecent_set_data_link_network_2"), modelStr, ipStr, Gnss.getInstance().getNetwork().getPort(), Gnss.getInstance().getNetwork().getMountPoint(), Gnss.getInstance().getNetwork().getMountPointUser(), Gnss.getInstance().getNetwork().getMountPointUserPass());
        // The reply must echo all six values in order, for example
        // SET,NETWORK,NTRIP,<address>,2101,<mount>,<user>,<password>,OK for port 2101. A change to
        // any setting between building and receiving the reply does not affect the expected text.
        CmdTem1.strAnswerHead = String.format(Locale.US, "SET,NETWORK,%s,%s,%d,%s,%s,%s,OK", modelStr, ipStr, Gnss.getInstance().getNetwork().getPort(), Gnss.getInstance().getNetwork().getMountPoint(), Gnss.getInstance().getNetwork().getMountPointUser(), Gnss.getInstance().getNetwork().getMountPointUserPass());
        // Interval 20 and timeout 40 are larger than the 5 and 20 used by the link-type command
        // above.
        CmdTem1.interval = 20;
        CmdTem1.timeOut = 40;
        CmdTem1.timeOutPass = true;
        CmdTem1.function = "设置当前数据链为主机网络模式";
        sendCmdQueue.offer(CmdTem1);

        return sendCmdQueue;
    }

    /**
     * Returns the queue unchanged after the optional clear.
     */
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

        SendCommand CmdTem62 = new SendCommand();
        CmdTem62.strCommand = RtkCmd.getCmd("rtk_cmd_devecent_set_data_link_ext_1");
        CmdTem62.strAnswerHead = "SET,DATALINK,EXTEND,OK";
        CmdTem62.interval = 20;
        CmdTem62.timeOut = 40;
        CmdTem62.timeOutPass = true;
        CmdTem62.function = "设置数据链为外接";
        sendCmdQueue.offer(CmdTem62);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand CmdTem62 = new SendCommand();
        CmdTem62.strCommand = RtkCmd.getCmd("rtk_cmd_devecent_set_data_link_bluetooth_1");
        CmdTem62.strAnswerHead = "SET,DATALINK,BLUETOOTH,OK";
        CmdTem62.interval = 20;
        CmdTem62.timeOut = 40;
        CmdTem62.timeOutPass = true;
        CmdTem62.function = "设置数据链为蓝牙";
        sendCmdQueue.offer(CmdTem62);
        return sendCmdQueue;
    }

    /**
     * Returns the queue unchanged after the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Returns the queue unchanged after the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        sendCmdQueue.clear();

        // No strAnswerHead is assigned, so this command keeps whatever SendCommand holds by
        // default.
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_devecent_get_network_mount_point_1"), ip, port, Gnss.getInstance().getNetwork().getMountPointUser(), Gnss.getInstance().getNetwork().getMountPointUserPass());
        CmdTem1.interval = 20;
        CmdTem1.timeOut = 40;
        CmdTem1.timeOutPass = true;
        CmdTem1.function = "获取接入点";
        sendCmdQueue.offer(CmdTem1);

        return sendCmdQueue;
    }

    /**
     * Returns the queue unchanged after the optional clear.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Returns the queue unchanged; regCode is not used.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        return sendCmdQueue;
    }

    /**
     * Appends a status read without clearing. setBase and setRover call it last.
     */
    private void Cmd_Get_All() {
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_devecent_get_all_1");
        CmdTem1.strAnswerHead = "GET,SERIAL,";
        CmdTem1.interval = 10;
        CmdTem1.timeOut = 20;
        CmdTem1.timeOutPass = true;
        CmdTem1.function = "读取当前状态";
        sendCmdQueue.offer(CmdTem1);
    }
}
