/*
 * Builds ordered lists of SendCommand entries for the receiver and returns the inherited
 * sendCmdQueue. Each entry holds command text taken from RtkCmd.getCmd under an "rtk_cmd_share_"
 * key, the reply prefix to wait for, interval and timeout values, and a label from Rstring
 * resolved through StringUtils. Every method works on that same queue. A true isClearQueue empties
 * it first, while false appends, which is how setRover and setDataLink chain other builders into
 * one sequence. Values from Gnss are read when an entry is built, so later setting changes do not
 * reach commands already queued.
 */
package com.solravo.rtk.command.share;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import rtk.Rstring;

public class ShareCmd extends RtkCommand {

    /**
     * Queues four commands in a fixed order: two output-list settings, a serial read, then a
     * battery query. The tilt flag on the Gnss device model is turned off before anything is
     * queued, so it changes even if the queue is never sent.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        //关闭电子仪表水准气泡
        Gnss.getInstance().getDevice().setTiltOpen(false);

        SendCommand cmdDataOutputList = new SendCommand();
        cmdDataOutputList.strCommand = RtkCmd.getCmd("rtk_cmd_share_init_1");
        // The expected reply echoes the command text: for a command "X" the answer head is
        // "@GNSS,X,OK", so the match depends on the exact string getCmd returns.
        cmdDataOutputList.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmdDataOutputList.strCommand);
        cmdDataOutputList.interval = 3;
        cmdDataOutputList.timeOut = 15;
        cmdDataOutputList.function = StringUtils.getString(Rstring.set_data_output_list());
        sendCmdQueue.offer(cmdDataOutputList);

        SendCommand cmdIndService = new SendCommand();
        cmdIndService.strCommand = RtkCmd.getCmd("rtk_cmd_share_init_2");
        cmdIndService.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmdIndService.strCommand);
        cmdIndService.interval = 3;
        cmdIndService.timeOut = 15;
        cmdIndService.function = StringUtils.getString(Rstring.set_data_output_list());
        sendCmdQueue.offer(cmdIndService);

        SendCommand cmdReadSerial = new SendCommand();
        cmdReadSerial.strCommand = RtkCmd.getCmd("rtk_cmd_share_init_3");
        // The serial read waits for a fixed prefix instead of the echoed "@GNSS,...,OK" form used
        // by the other entries.
        cmdReadSerial.strAnswerHead = "GET,DEVICE.INFO.SERIAL";
        cmdReadSerial.interval = 3;
        // Unlike the two settings above, this entry has a 3 rather than 15 timeout and sets both
        // timeOutPass and hideDialog.
        cmdReadSerial.timeOut = 3;
        cmdReadSerial.timeOutPass = true;
        cmdReadSerial.hideDialog = true;
        cmdReadSerial.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(cmdReadSerial);

        SendCommand cmdReadBatt = new SendCommand();
        cmdReadBatt.strCommand = RtkCmd.getCmd("rtk_cmd_share_init_4");
        cmdReadBatt.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmdReadBatt.strCommand);
        // The battery query uses 1 for both interval and timeout, the smallest values in this
        // class, and it also sets timeOutPass.
        cmdReadBatt.interval = 1;
        cmdReadBatt.timeOut = 1;
        cmdReadBatt.timeOutPass = true;
        cmdReadBatt.function = StringUtils.getString(Rstring.query_battery_level());
        sendCmdQueue.offer(cmdReadBatt);

        return sendCmdQueue;
    }

    /**
     * Takes no flag. It always empties the queue and returns it with no commands, so anything
     * pending is dropped.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * Adds no commands. With false it returns the queue exactly as it was.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Builds entries in this order: rover mode, elevation cutoff, then whatever setDataLink(false)
     * appends for the current link, then a system-mode read. The mode read therefore always comes
     * after the link commands.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand cmdSetMobileMode = new SendCommand();
        cmdSetMobileMode.strCommand = RtkCmd.getCmd("rtk_cmd_share_set_rover_1");
        cmdSetMobileMode.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmdSetMobileMode.strCommand);
        cmdSetMobileMode.interval = 3;
        cmdSetMobileMode.timeOut = 15;
        cmdSetMobileMode.function = StringUtils.getString(Rstring.set_mobile_station_mode());
        sendCmdQueue.offer(cmdSetMobileMode);

        SendCommand cmdSetCutAngle = new SendCommand();
        // The key's text is used as a format pattern filled with the elevation mask's name. If the
        // pattern were "SET,%s" and the name "15", the command would be "SET,15" and the answer
        // head "@GNSS,SET,15,OK".
        cmdSetCutAngle.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_share_set_rover_2"), Gnss.getInstance().getGps().getEleMask().getName());
        cmdSetCutAngle.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmdSetCutAngle.strCommand);
        cmdSetCutAngle.interval = 3;
        cmdSetCutAngle.timeOut = 15;
        cmdSetCutAngle.function = StringUtils.getString(Rstring.set_height_cutoff_Angle());
        // Appends the same name in brackets, for example "[15]", so the label shows the value that
        // was sent.
        cmdSetCutAngle.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getEleMask().getName());
        sendCmdQueue.offer(cmdSetCutAngle);

        //设置数据链
        setDataLink(false);

        SendCommand cmdReadSystemMode = new SendCommand();
        cmdReadSystemMode.strCommand = RtkCmd.getCmd("rtk_cmd_share_set_rover_3");
        // Like the serial read, this waits for a fixed reply, "GET,DEVICE.SYS_MODE,OK", rather
        // than an echo of the command.
        cmdReadSystemMode.strAnswerHead = "GET,DEVICE.SYS_MODE,OK";
        cmdReadSystemMode.interval = 3;
        cmdReadSystemMode.timeOut = 15;
        cmdReadSystemMode.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(cmdReadSystemMode);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    /**
     * Chooses a builder from the device's current data link and passes false, so its entries
     * follow anything already queued, such as the rover commands.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Only NETWORK, PHONE and ONE_KEY_FIX lead to builders that add commands here. UHF, PPP,
        // EXTEND_USB and EXTEND_BLUE reach builders that add nothing, and any other value falls to
        // default.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case NETWORK:
                setDataLinkNetwork(false);
                break;
            case UHF:
                setDataLinkUHF(false);
                break;
            case PPP:
                setDataLinkPPP(false);
                break;
            case EXTEND_USB:
            case EXTEND_BLUE:
                setDataLinkExt(false);
                break;
            case PHONE:
            case ONE_KEY_FIX:
                setDataLinkBluetooth(false);
                break;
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

        return sendCmdQueue;
    }

    /**
     * Always queues four commands: switch the link to network, disconnect, set the mode, and the
     * final entry. The CORS settings between them are added only for modes other than CMCC_SDK,
     * QXWZ_SDK and SIXENTS_SDK.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand networkCmd1 = new SendCommand();
        networkCmd1.strCommand = RtkCmd.getCmd("rtk_cmd_share_set_data_link_network_1");
        networkCmd1.strAnswerHead = String.format("@GNSS,%s,OK", networkCmd1.strCommand);
        networkCmd1.interval = 3;
        networkCmd1.timeOut = 15;
        networkCmd1.function = StringUtils.getString(Rstring.set_current_datalink_to())
                + StringUtils.getString(Rstring.host_network_mode());
        sendCmdQueue.offer(networkCmd1);

        // 断开连接
        SendCommand networkCmd2 = new SendCommand();
        networkCmd2.strCommand = RtkCmd.getCmd("rtk_cmd_share_set_data_link_network_2");
        networkCmd2.strAnswerHead = String.format("@GNSS,%s,OK", networkCmd2.strCommand);
        networkCmd2.interval = 3;
        networkCmd2.timeOut = 15;
        networkCmd2.function = StringUtils.getString(Rstring.disconnect_network());
        sendCmdQueue.offer(networkCmd2);

        // 连接模式
        String networkMode = "NTRIP";
        // The mode word is "NTRIP" unless the mode is QXWZ_SDK, which sends "QIANXUN". CMCC_SDK
        // and SIXENTS_SDK therefore send "NTRIP" yet still skip the block below.
        if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.QXWZ_SDK) {
            networkMode = "QIANXUN";
        }
        SendCommand networkCmd3 = new SendCommand();
        networkCmd3.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_share_set_data_link_network_3"), networkMode);
        networkCmd3.strAnswerHead = String.format("@GNSS,%s,OK", networkCmd3.strCommand);
        networkCmd3.interval = 3;
        networkCmd3.timeOut = 15;
        networkCmd3.function = StringUtils.getString(Rstring.set_network_mode());
        networkCmd3.function += String.format("[%s]", networkMode);
        sendCmdQueue.offer(networkCmd3);

        // Reads getMode once per comparison, and each call asks Gnss again for the current network
        // settings.
        if ((Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.CMCC_SDK)
                && (Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.QXWZ_SDK)
                && (Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.SIXENTS_SDK)) {
            // As this class implements it, the APN builder appends nothing, so the address command
            // comes straight after the mode command.
            setDataLinkNetworkApn(false);

            SendCommand networkCmd4 = new SendCommand();
            networkCmd4.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_share_set_data_link_network_4"), Gnss.getInstance().getNetwork().getAddr());
            networkCmd4.strAnswerHead = String.format("@GNSS,%s,OK", networkCmd4.strCommand);
            networkCmd4.interval = 3;
            networkCmd4.timeOut = 15;
            networkCmd4.function = StringUtils.getString(Rstring.set_cors_address());
            networkCmd4.function += String.format("[%s]", Gnss.getInstance().getNetwork().getAddr());
            sendCmdQueue.offer(networkCmd4);

            SendCommand networkCmd5 = new SendCommand();
            // The port is formatted with Locale.US, and the label shows it with %d, so a port of
            // 2101 gives "[2101]".
            networkCmd5.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_share_set_data_link_network_5"), Gnss.getInstance().getNetwork().getPort());
            networkCmd5.strAnswerHead = String.format("@GNSS,%s,OK", networkCmd5.strCommand);
            networkCmd5.interval = 3;
            networkCmd5.timeOut = 15;
            networkCmd5.function = StringUtils.getString(Rstring.set_cors_port());
            networkCmd5.function += String.format(Locale.US, "[%d]", Gnss.getInstance().getNetwork().getPort());
            sendCmdQueue.offer(networkCmd5);

            SendCommand networkCmd6 = new SendCommand();
            networkCmd6.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_share_set_data_link_network_6"), Gnss.getInstance().getNetwork().getMountPoint());
            networkCmd6.strAnswerHead = String.format("@GNSS,%s,OK", networkCmd6.strCommand);
            networkCmd6.interval = 3;
            networkCmd6.timeOut = 15;
            networkCmd6.function = StringUtils.getString(Rstring.set_cors_access_point());
            networkCmd6.function += String.format("[%s]", Gnss.getInstance().getNetwork().getMountPoint());
            sendCmdQueue.offer(networkCmd6);

            SendCommand networkCmd7 = new SendCommand();
            // User and password are joined with "|" into one argument: "u1" and "p1" become
            // "u1|p1" inside a single command. The label built below shows only the user.
            String mountPoint = String.format("%s|%s",
                    Gnss.getInstance().getNetwork().getMountPointUser(),
                    Gnss.getInstance().getNetwork().getMountPointUserPass());
            networkCmd7.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_share_set_data_link_network_7"), mountPoint);
            networkCmd7.strAnswerHead = String.format("@GNSS,%s,OK", networkCmd7.strCommand);
            networkCmd7.interval = 3;
            networkCmd7.timeOut = 15;
            networkCmd7.function = StringUtils.getString(Rstring.set_cors_user_password());
            networkCmd7.function += String.format("[%s]", Gnss.getInstance().getNetwork().getMountPointUser());
            sendCmdQueue.offer(networkCmd7);

            SendCommand networkCmd8 = new SendCommand();
            // Both the command and its label use the name of the upload GGA setting as the value.
            networkCmd8.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_share_set_data_link_network_8"), Gnss.getInstance().getNetwork().getUploadGga().getName());
            networkCmd8.strAnswerHead = String.format("@GNSS,%s,OK", networkCmd8.strCommand);
            networkCmd8.interval = 3;
            networkCmd8.timeOut = 15;
            networkCmd8.function = StringUtils.getString(Rstring.set_upper_gga_interval());
            networkCmd8.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getNetwork().getUploadGga().getName());
            sendCmdQueue.offer(networkCmd8);

            // The auto-connect boolean becomes "YES" or "NO", and that word goes into both the
            // command and its label.
            String autoStr = (Gnss.getInstance().getNetwork().isAutoConnect() ? "YES" : "NO");
            SendCommand networkCmd9 = new SendCommand();
            networkCmd9.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_share_set_data_link_network_9"), autoStr);
            networkCmd9.strAnswerHead = String.format("@GNSS,%s,OK", networkCmd9.strCommand);
            networkCmd9.interval = 3;
            networkCmd9.timeOut = 15;
            networkCmd9.function = StringUtils.getString(Rstring.set_automatic_connection_mode());
            networkCmd9.function += String.format("[%s]", autoStr);
            sendCmdQueue.offer(networkCmd9);
        }

        SendCommand networkCmd10 = new SendCommand();
        networkCmd10.strCommand = RtkCmd.getCmd("rtk_cmd_share_set_data_link_network_10");
        networkCmd10.strAnswerHead = String.format("@GNSS,%s,OK", networkCmd10.strCommand);
        networkCmd10.interval = 3;
        // The closing entry has a 6 timeout instead of 15 and an empty label, unlike every other
        // network entry.
        networkCmd10.timeOut = 6;
        networkCmd10.function = "";
        sendCmdQueue.offer(networkCmd10);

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

    /**
     * Queues three commands in order: link to Bluetooth, then two output-list settings. All three
     * use an interval of 5 rather than the 3 used elsewhere, and the last two share the same
     * output-list label.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand cmdSetDataLinkBlueTooth = new SendCommand();
        cmdSetDataLinkBlueTooth.strCommand = RtkCmd.getCmd("rtk_cmd_share_set_data_link_bluetooth_1");
        cmdSetDataLinkBlueTooth.strAnswerHead = String.format("@GNSS,%s,OK", cmdSetDataLinkBlueTooth.strCommand);
        cmdSetDataLinkBlueTooth.interval = 5;
        cmdSetDataLinkBlueTooth.timeOut = 15;
        cmdSetDataLinkBlueTooth.function = StringUtils.getString(Rstring.set_current_datalink_to())
                + StringUtils.getString(Rstring.bluetooth_mode());
        sendCmdQueue.offer(cmdSetDataLinkBlueTooth);

        SendCommand cmdSetOutBlueTooth = new SendCommand();
        cmdSetOutBlueTooth.strCommand = RtkCmd.getCmd("rtk_cmd_share_set_data_link_bluetooth_2");
        cmdSetOutBlueTooth.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmdSetOutBlueTooth.strCommand);
        cmdSetOutBlueTooth.interval = 5;
        cmdSetOutBlueTooth.timeOut = 15;
        cmdSetOutBlueTooth.function = StringUtils.getString(Rstring.set_data_output_list());
        sendCmdQueue.offer(cmdSetOutBlueTooth);

        SendCommand cmdSetDataOutBlueTooth = new SendCommand();
        cmdSetDataOutBlueTooth.strCommand = RtkCmd.getCmd("rtk_cmd_share_set_data_link_bluetooth_3");
        cmdSetDataOutBlueTooth.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmdSetDataOutBlueTooth.strCommand);
        cmdSetDataOutBlueTooth.interval = 5;
        cmdSetDataOutBlueTooth.timeOut = 15;
        cmdSetDataOutBlueTooth.function = StringUtils.getString(Rstring.set_data_output_list());
        sendCmdQueue.offer(cmdSetDataOutBlueTooth);

        return sendCmdQueue;
    }

    /**
     * Not among the cases in setDataLink's switch. It adds no commands.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    /**
     * Reached from setDataLink for the PPP link, but it adds no commands, so PPP contributes
     * nothing to the rover sequence.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    /**
     * Always empties the queue and returns it without adding commands, whatever ip and port are
     * passed.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * Adds no commands. With false the queue comes back unchanged.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    /**
     * Always empties the queue and returns it without adding commands, whatever regCode is passed.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        sendCmdQueue.clear();
        return sendCmdQueue;
    }
}
