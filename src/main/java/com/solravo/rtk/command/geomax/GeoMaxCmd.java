/*
 * Builds ordered configuration command sequences for one receiver protocol. Each setter reads
 * settings from the Gnss singleton, and from GnssPosition for base coordinates. It fills text
 * templates fetched by key from RtkCmd.getCmd using String.format under Locale.US, then wraps each
 * sentence with makeCommand, which adds a '$' prefix when needed and an XOR checksum. Each
 * resulting SendCommand carries its text, an answer head, an interval, a timeout and a label, and
 * is offered to the inherited sendCmdQueue, which is returned for the caller to send in FIFO
 * order. Several overrides only clear the queue or return it unchanged.
 */
package com.solravo.rtk.command.geomax;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import rtk.Rstring;

/**
 * All state lives in the inherited sendCmdQueue. Every method here appends to or clears that one
 * queue and returns it, so successive calls share the same queue object. A caller that passes
 * false as the clear flag gets the new entries appended after whatever is already queued.
 */
public class GeoMaxCmd extends RtkCommand {

    /**
     * Queues a single entry whose text joins, with CRLF, init templates 1 to 6, the GSV and GSA
     * disable pairs, then templates 7 to 12. closeGSV and closeGSA each yield two sentences, so
     * the entry carries sixteen sentences in all, and the last one has no trailing CRLF.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand sendCommandInit = new SendCommand();
        sendCommandInit.strCommand =
                makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_1")) + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_2")) + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_3")) + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_4")) + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_5")) + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_6")) + "\r\n" +
                        closeGSV() + "\r\n" +
                        closeGSA() + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_7")) + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_8")) + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_9")) + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_10")) + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_11")) + "\r\n" +
                        makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_init_12"));
        // This entry alone uses interval 10 and timeOut 30; every other entry queued in this class
        // uses 15 and 15.
        sendCommandInit.strAnswerHead = "$PLEIR,BAT,0,";
        sendCommandInit.interval = 10;
        sendCommandInit.timeOut = 30;
        // The label comes from a string resource through StringUtils, while the other entries use
        // literal labels.
        sendCommandInit.function = StringUtils.getString(Rstring.rtk_init());

        sendCmdQueue.offer(sendCommandInit);

        return sendCmdQueue;
    }

    /**
     * Clears unconditionally and queues nothing, so callers always get an empty queue back.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * The isClearQueue flag is not consulted: the queue is always cleared first. Exactly three
     * entries are then queued in order: link and channel, base coordinates, and elevation cutoff.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        sendCmdQueue.clear();

        SendCommand sendCommandSetBaseChannel = new SendCommand();
        // The second sentence keeps a trailing CRLF so that a link-specific third sentence can be
        // appended directly. For links other than UHF and EXTEND nothing is appended, and the text
        // ends with that CRLF.
        sendCommandSetBaseChannel.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_set_base_1")) + "\r\n" +
                makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_set_base_2")) + "\r\n";

        // linkType starts at 2 and is passed into the base-coordinate sentence further down; only
        // the EXTEND branch changes it, to 1.
        int linkType = 2;

        // The UHF branch appends a sentence formatted from the stored radio channel.
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
            linkType = 2;
            sendCommandSetBaseChannel.strCommand += makeCommand(String.format(Locale.US,
                    RtkCmd.getCmd("rtk_cmd_geomax_set_base_3"),
                    Gnss.getInstance().getRadio().getChannel()));
        } else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.EXTEND) {
            linkType = 1;

            // Baud choices map to indexes 6 through 10 in ascending order, so 38400 gives 8. An
            // unlisted baud falls to default and keeps 6, the same index as 9600.
            int index = 6;

            switch (Gnss.getInstance().getExternal().getBaud()) {
                case EXT_RADIO_BAUD_9600:
                    index = 6;
                    break;
                case EXT_RADIO_BAUD_19200:
                    index = 7;
                    break;
                case EXT_RADIO_BAUD_38400:
                    index = 8;
                    break;
                case EXT_RADIO_BAUD_57600:
                    index = 9;
                    break;
                case EXT_RADIO_BAUD_115200:
                    index = 10;
                    break;
                default:
                    break;
            }

            sendCommandSetBaseChannel.strCommand += makeCommand(String.format(
                    Locale.US,
                    RtkCmd.getCmd("rtk_cmd_geomax_set_base_4"),
                    index));
        }
        // Base-side answer heads end with a comma and no status digit, unlike the rover heads,
        // which end in ",0".
        sendCommandSetBaseChannel.strAnswerHead = "$PLEIR,ACK,CNF,";
        sendCommandSetBaseChannel.interval = 15;
        sendCommandSetBaseChannel.timeOut = 15;
        sendCommandSetBaseChannel.function = "设置基站/频道";
        sendCmdQueue.offer(sendCommandSetBaseChannel);

        SendCommand sendCommandSetBaseCoord = new SendCommand();

        // These defaults match CMR except for end. An unlisted diff type keeps format 9 and params
        // 0 and 0, but uses template base_5 where CMR uses base_6.
        int diff_format = 9;
        int diffParam1 = 0;
        int diffParam2 = 0;
        String end = RtkCmd.getCmd("rtk_cmd_geomax_set_base_5");

        // diffParam1 and diffParam2 are 0/0 for CMR, CMRPLUS and GEOMAX_X, and 6/3, 6/4 and 6/5
        // for RTCM23, RTCM30 and RTCM32. RTCM30 and RTCM32 share format 13 and differ only in
        // diffParam2 and the end template.
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case CMR:
                diff_format = 9;
                diffParam1 = 0;
                diffParam2 = 0;
                end = RtkCmd.getCmd("rtk_cmd_geomax_set_base_6");
                break;
            case CMRPLUS:
                diff_format = 12;
                diffParam1 = 0;
                diffParam2 = 0;
                end = RtkCmd.getCmd("rtk_cmd_geomax_set_base_7");
                break;
            case RTCM23:
                diff_format = 10;
                diffParam1 = 6;
                diffParam2 = 3;
                end = RtkCmd.getCmd("rtk_cmd_geomax_set_base_8");
                break;
            case RTCM30:
                diff_format = 13;
                diffParam1 = 6;
                diffParam2 = 4;
                end = RtkCmd.getCmd("rtk_cmd_geomax_set_base_9");
                break;
            case RTCM32:
                diff_format = 13;
                diffParam1 = 6;
                diffParam2 = 5;
                end = RtkCmd.getCmd("rtk_cmd_geomax_set_base_10");
                break;
            case GEOMAX_X:
                diff_format = 17;
                diffParam1 = 0;
                diffParam2 = 0;
                end = RtkCmd.getCmd("rtk_cmd_geomax_set_base_11");
                break;
            default:
                break;
        }

        double lat = Gnss.getInstance().getGps().getBase().getLat();
        double lon = Gnss.getInstance().getGps().getBase().getLon();
        double alt = Gnss.getInstance().getGps().getBase().getHeight();

        // Each coordinate that is exactly 0 is replaced on its own by the matching live WGS84
        // value from GnssPosition. A stored base with lat 0 and a nonzero lon therefore sends a
        // mix of live and stored values.
        if (lat == 0) {
            lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
        }
        if (lon == 0) {
            lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
        }
        if (alt == 0) {
            alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
        }

        // decimal degrees to ddmm.mmmm
        double lat1 = ((int) lat * 100) + ((lat - (int) lat) * 60);
        // Whole degrees are multiplied by 100 and the fraction is turned into minutes. For
        // example, 113.25 gives 11300 + 15 = 11315.0. The int cast truncates toward zero, so -31.5
        // gives -3100 - 30 = -3130.0, with the sign kept on both parts.
        double lng1 = ((int) lon * 100) + ((lon - (int) lon) * 60);

        // Template base_12 must take its placeholders in this order: link type, diff format, site
        // id, the two diff params, ddmm latitude, ddmm longitude, height, then the end text. The
        // height sent is the stored or live height plus GnssUtil.getBaseL1L2Height().
        sendCommandSetBaseCoord.strCommand =
                makeCommand(String.format(
                        Locale.US,
                        RtkCmd.getCmd("rtk_cmd_geomax_set_base_12"),
                        linkType,
                        diff_format,
                        Gnss.getInstance().getGps().getBase().getSiteId(),
                        diffParam1,
                        diffParam2,
                        lat1,
                        lng1,
                        alt + GnssUtil.getBaseL1L2Height(),
                        end));
        sendCommandSetBaseCoord.strAnswerHead = "$PLEIR,ACK,RTK,";
        sendCommandSetBaseCoord.interval = 15;
        sendCommandSetBaseCoord.timeOut = 15;
        sendCommandSetBaseCoord.function = "设置基站坐标";
        sendCmdQueue.offer(sendCommandSetBaseCoord);

        SendCommand sendCommandSetCutoff = new SendCommand();
        // The cutoff value is passed as the eleMask's getName() string, not as a number.
        sendCommandSetCutoff.strCommand = makeCommand(String.format(
                Locale.US,
                RtkCmd.getCmd("rtk_cmd_geomax_set_base_13"),
                Gnss.getInstance().getGps().getEleMask().getName()));
        sendCommandSetCutoff.strAnswerHead = "$PLEIR,ACK,CUT,";
        sendCommandSetCutoff.interval = 15;
        sendCommandSetCutoff.timeOut = 15;
        sendCommandSetCutoff.function = "设置截止角";
        sendCmdQueue.offer(sendCommandSetCutoff);

        return sendCmdQueue;
    }

    /**
     * Honors isClearQueue, then queues the rover entry followed by link-specific entries: one for
     * PHONE, one for UHF, five for NETWORK and none for any other link. setOption(false) here
     * neither clears nor queues anything.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        setOption(false);

        SendCommand sendCommandSetRover = new SendCommand();
        sendCommandSetRover.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_set_rover_1")) + "\r\n" +
                makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_set_rover_2"));
        // Rover answer heads end in ",0", while the matching base heads in setBase stop after the
        // comma.
        sendCommandSetRover.strAnswerHead = "$PLEIR,ACK,CNF,0";
        sendCommandSetRover.interval = 15;
        sendCommandSetRover.timeOut = 15;
        sendCommandSetRover.function = "设置移动站";
        sendCmdQueue.offer(sendCommandSetRover);

        // Here end is literal text filled into a single placeholder and carries the same pairs
        // setBase passes as two integers. It is "0,0" for CMR, CMRPLUS, GEOMAX_X and unlisted
        // types, and "6,3", "6,4" or "6,5" for the RTCM types.
        int diff_format = 9;
        String end = "0,0";

        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case CMR:
                diff_format = 9;
                end = "0,0";
                break;
            case CMRPLUS:
                diff_format = 12;
                end = "0,0";
                break;
            case RTCM23:
                diff_format = 10;
                end = "6,3";
                break;
            case RTCM30:
                diff_format = 13;
                end = "6,4";
                break;
            case RTCM32:
                diff_format = 13;
                end = "6,5";
                break;
            case GEOMAX_X:
                diff_format = 17;
                end = "0,0";
                break;
            default:
                break;
        }

        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case PHONE:
                // Passing false keeps the rover entry already queued; setDataLinkBluetooth then
                // appends its single entry after it.
                setDataLinkBluetooth(false);
                break;
            case UHF: {
                SendCommand sendCommandSetDataLinkUhf = new SendCommand();
                // One entry holding two sentences joined by CRLF: the channel sentence, then the
                // diff-format sentence using the format and end chosen above.
                sendCommandSetDataLinkUhf.strCommand = makeCommand(String.format(
                        Locale.US,
                        RtkCmd.getCmd("rtk_cmd_geomax_set_rover_3"),
                        Gnss.getInstance().getRadio().getChannel())) + "\r\n" +
                        makeCommand(String.format(
                                Locale.US,
                                RtkCmd.getCmd("rtk_cmd_geomax_set_rover_4"),
                                diff_format,
                                end));
                sendCommandSetDataLinkUhf.strAnswerHead = "$PLEIR,ACK,RTK,0";
                sendCommandSetDataLinkUhf.interval = 15;
                sendCommandSetDataLinkUhf.timeOut = 15;
                sendCommandSetDataLinkUhf.function = "设置电台";
                sendCmdQueue.offer(sendCommandSetDataLinkUhf);
                break;
            }
            case NETWORK: {
                SendCommand sendCommandSetDataLinkNetworkRtk = new SendCommand();
                sendCommandSetDataLinkNetworkRtk.strCommand = makeCommand(String.format(
                        Locale.US,
                        RtkCmd.getCmd("rtk_cmd_geomax_set_rover_5"),
                        diff_format,
                        end));
                sendCommandSetDataLinkNetworkRtk.strAnswerHead = "$PLEIR,ACK,RTK,0";
                sendCommandSetDataLinkNetworkRtk.interval = 15;
                sendCommandSetDataLinkNetworkRtk.timeOut = 15;
                sendCommandSetDataLinkNetworkRtk.function = "设置移动站";
                sendCmdQueue.offer(sendCommandSetDataLinkNetworkRtk);

                SendCommand sendCommandSetDataLinkNetworkApn = new SendCommand();

                String apn = Gnss.getInstance().getNetwork().getApn();
                String user = Gnss.getInstance().getNetwork().getApnUser();
                String password = Gnss.getInstance().getNetwork().getApnPass();

                // Template rover_6 must accept its arguments in the order user, password, apn,
                // which differs from the order the values are read above.
                sendCommandSetDataLinkNetworkApn.strCommand = makeCommand(String.format(
                        Locale.US,
                        RtkCmd.getCmd("rtk_cmd_geomax_set_rover_6"),
                        user,
                        password,
                        apn));
                sendCommandSetDataLinkNetworkApn.strAnswerHead = "$PLEIR,ACK,NET,0";
                sendCommandSetDataLinkNetworkApn.interval = 15;
                sendCommandSetDataLinkNetworkApn.timeOut = 15;
                sendCommandSetDataLinkNetworkApn.function = "设置APN";
                // The APN is appended to the label in square brackets, so an APN of abc yields the
                // label followed by [abc].
                sendCommandSetDataLinkNetworkApn.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getNetwork().getApn());
                sendCmdQueue.offer(sendCommandSetDataLinkNetworkApn);

                // The auto-connect setting is sent as 1 or 0 and is the third argument of rover_7,
                // after address and port.
                int autoConnectNetWork = Gnss.getInstance().getNetwork().isAutoConnect() ? 1 : 0;

                SendCommand sendCommandSetDataLinkNetworkCorsAddr = new SendCommand();
                sendCommandSetDataLinkNetworkCorsAddr.strCommand = makeCommand(String.format(
                        Locale.US,
                        RtkCmd.getCmd("rtk_cmd_geomax_set_rover_7"),
                        Gnss.getInstance().getNetwork().getAddr(),
                        Gnss.getInstance().getNetwork().getPort(),
                        autoConnectNetWork));
                sendCommandSetDataLinkNetworkCorsAddr.strAnswerHead = "$PLEIR,ACK,PRT,0";
                sendCommandSetDataLinkNetworkCorsAddr.interval = 15;
                sendCommandSetDataLinkNetworkCorsAddr.timeOut = 15;
                sendCommandSetDataLinkNetworkCorsAddr.function = "设置Cors地址";
                sendCommandSetDataLinkNetworkCorsAddr.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getNetwork().getAddr());
                sendCmdQueue.offer(sendCommandSetDataLinkNetworkCorsAddr);

                SendCommand sendCommandSetDataLinkNetworkCorsAccount = new SendCommand();
                // Arguments go in the order mount point, mount point password, mount point user,
                // and the template's placeholders must follow that order.
                sendCommandSetDataLinkNetworkCorsAccount.strCommand = makeCommand(String.format(
                        Locale.US,
                        RtkCmd.getCmd("rtk_cmd_geomax_set_rover_8"),
                        Gnss.getInstance().getNetwork().getMountPoint(),
                        Gnss.getInstance().getNetwork().getMountPointUserPass(),
                        Gnss.getInstance().getNetwork().getMountPointUser()));
                sendCommandSetDataLinkNetworkCorsAccount.strAnswerHead = "$PLEIR,ACK,NET,0";
                sendCommandSetDataLinkNetworkCorsAccount.interval = 15;
                sendCommandSetDataLinkNetworkCorsAccount.timeOut = 15;
                sendCommandSetDataLinkNetworkCorsAccount.function = "设置Cors账号";
                sendCommandSetDataLinkNetworkCorsAccount.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getNetwork().getMountPointUser());
                sendCmdQueue.offer(sendCommandSetDataLinkNetworkCorsAccount);

                SendCommand sendCommandSetDataLinkNetworkCorsConnect = new SendCommand();
                // This connect step is queued last, so under FIFO sending it follows the rover,
                // APN, address and account steps.
                sendCommandSetDataLinkNetworkCorsConnect.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_set_rover_9"));
                sendCommandSetDataLinkNetworkCorsConnect.strAnswerHead = "$PLEIR,ACK,CTL,0";
                sendCommandSetDataLinkNetworkCorsConnect.interval = 15;
                sendCommandSetDataLinkNetworkCorsConnect.timeOut = 15;
                sendCommandSetDataLinkNetworkCorsConnect.function = "完成设置";
                sendCmdQueue.offer(sendCommandSetDataLinkNetworkCorsConnect);
                break;
            }
            default:
                break;
        }
        return sendCmdQueue;
    }

    /**
     * Queues nothing. Called with false, it returns the queue unchanged, which is how setRover
     * uses it.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * This setter, like the other data-link setters below except setDataLinkBluetooth, only clears
     * when asked and queues nothing.
     */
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

    /**
     * Queues one entry built from a fixed template with no format arguments. setRover calls it
     * with false for the PHONE link.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand sendCommandSetDataLinkBluetoothNetworkRtk = new SendCommand();
        sendCommandSetDataLinkBluetoothNetworkRtk.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_set_data_link_bluetooth_1"));
        sendCommandSetDataLinkBluetoothNetworkRtk.strAnswerHead = "$PLEIR,ACK,RTK,0";
        sendCommandSetDataLinkBluetoothNetworkRtk.interval = 15;
        sendCommandSetDataLinkBluetoothNetworkRtk.timeOut = 15;
        sendCommandSetDataLinkBluetoothNetworkRtk.function = "设置手薄网络模式";
        sendCmdQueue.offer(sendCommandSetDataLinkBluetoothNetworkRtk);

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
     * The queue is always cleared. The CORS address and port are the ip and port arguments. This
     * method sends the same rover and address commands as setRover's network branch, then
     * replaces the account/connect steps with a mount-point list request.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        sendCmdQueue.clear();

        SendCommand sendCommandSetRover = new SendCommand();
        sendCommandSetRover.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_get_network_mount_point_1")) + "\r\n" +
                makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_get_network_mount_point_2"));
        sendCommandSetRover.strAnswerHead = "$PLEIR,ACK,CNF,0";
        sendCommandSetRover.interval = 15;
        sendCommandSetRover.timeOut = 15;
        sendCommandSetRover.function = "设置移动站";
        sendCmdQueue.offer(sendCommandSetRover);

        SendCommand sendCommandSetDataLinkNetworkRtk = new SendCommand();
        int diff_format = 9;
        String end = "0,0";

        // The same diff-type table appears in setRover, and as integer pairs in setBase. The three
        // copies are independent, so a new diff type has to be added to each of them.
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case CMR:
                diff_format = 9;
                end = "0,0";
                break;
            case CMRPLUS:
                diff_format = 12;
                end = "0,0";
                break;
            case RTCM23:
                diff_format = 10;
                end = "6,3";
                break;
            case RTCM30:
                diff_format = 13;
                end = "6,4";
                break;
            case RTCM32:
                diff_format = 13;
                end = "6,5";
                break;
            case GEOMAX_X:
                diff_format = 17;
                end = "0,0";
                break;
            default:
                break;
        }
        sendCommandSetDataLinkNetworkRtk.strCommand = makeCommand(String.format(
                Locale.US,
                RtkCmd.getCmd("rtk_cmd_geomax_get_network_mount_point_3"),
                diff_format,
                end));
        sendCommandSetDataLinkNetworkRtk.strAnswerHead = "$PLEIR,ACK,RTK,0";
        sendCommandSetDataLinkNetworkRtk.interval = 15;
        sendCommandSetDataLinkNetworkRtk.timeOut = 15;
        sendCommandSetDataLinkNetworkRtk.function = "设置移动站信息";
        sendCmdQueue.offer(sendCommandSetDataLinkNetworkRtk);

        // In this class, setDataLinkNetworkApn(false) neither clears nor queues anything, so no
        // APN entry sits between the RTK and address steps.
        setDataLinkNetworkApn(false);

        int autoConnectNetWork = Gnss.getInstance().getNetwork().isAutoConnect() ? 1 : 0;

        SendCommand sendCommandSetDataLinkNetworkCorsAddr = new SendCommand();
        // Uses the ip and port arguments rather than the stored network address, while the
        // auto-connect flag still comes from the stored settings.
        sendCommandSetDataLinkNetworkCorsAddr.strCommand = makeCommand(
                String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geomax_get_network_mount_point_4"),
                        ip,
                        port, autoConnectNetWork));
        sendCommandSetDataLinkNetworkCorsAddr.strAnswerHead = "$PLEIR,ACK,PRT,0";
        sendCommandSetDataLinkNetworkCorsAddr.interval = 15;
        sendCommandSetDataLinkNetworkCorsAddr.timeOut = 15;
        sendCommandSetDataLinkNetworkCorsAddr.function = "设置Cors地址";
        sendCommandSetDataLinkNetworkCorsAddr.function += String.format(Locale.US, "[%s]", ip);
        sendCmdQueue.offer(sendCommandSetDataLinkNetworkCorsAddr);

        SendCommand sendCommandSetDataLinkNetworkMountPointList = new SendCommand();
        sendCommandSetDataLinkNetworkMountPointList.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_geomax_get_network_mount_point_5"));
        // This answer head has no ACK field and no trailing 0, unlike the heads of the earlier
        // steps.
        sendCommandSetDataLinkNetworkMountPointList.strAnswerHead = "$PLEIR,NET,103,";
        sendCommandSetDataLinkNetworkMountPointList.interval = 15;
        sendCommandSetDataLinkNetworkMountPointList.timeOut = 15;
        sendCommandSetDataLinkNetworkMountPointList.function = "获取接入点（挂载点）列表";
        sendCmdQueue.offer(sendCommandSetDataLinkNetworkMountPointList);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand sendCommandSetDataLinkNetworkRtk = new SendCommand();

        // type is a sum of flags: GLONASS adds 1 and BeiDou adds 16. Both enabled gives 17 and
        // neither gives 0, and the four branches cover every combination.
        int type = 0;

        if (!Gnss.getInstance().getGps().isGlonassEnable() && !Gnss.getInstance().getGps().isBeidouEnable()) {
            type = 0;
        } else if (Gnss.getInstance().getGps().isGlonassEnable() && !Gnss.getInstance().getGps().isBeidouEnable()) {
            type = 1;
        } else if (!Gnss.getInstance().getGps().isGlonassEnable() && Gnss.getInstance().getGps().isBeidouEnable()) {
            type = 16;
        } else if (Gnss.getInstance().getGps().isGlonassEnable() && Gnss.getInstance().getGps().isBeidouEnable()) {
            type = 17;
        }

        sendCommandSetDataLinkNetworkRtk.strCommand = makeCommand(String.format(
                Locale.US,
                RtkCmd.getCmd("rtk_cmd_geomax_set_satellite_system_1"),
                type));
        sendCommandSetDataLinkNetworkRtk.strAnswerHead = "$PLEIR,ACK,CFG,";
        sendCommandSetDataLinkNetworkRtk.interval = 15;
        sendCommandSetDataLinkNetworkRtk.timeOut = 15;
        sendCommandSetDataLinkNetworkRtk.function = "设置卫星系统";
        sendCmdQueue.offer(sendCommandSetDataLinkNetworkRtk);

        return sendCmdQueue;
    }

    /**
     * Ignores regCode and neither clears nor queues, returning the queue as it stands.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        return sendCmdQueue;
    }

    /**
     * Each open and close helper returns two sentences joined by CRLF, one for port 5 and one for
     * port 0. Rate 4 opens and rate 0 closes. There is no trailing CRLF, so callers add their own
     * separator.
     */
    public static String openGGA() {
        return queryCommand("GGA", 5, 4)
                + "\r\n" + queryCommand("GGA", 0, 4);
    }

    public static String closeGGA() {
        return queryCommand("GGA", 5, 0)
                + "\r\n" + queryCommand("GGA", 0, 0);
    }

    public static String openGLL() {
        return queryCommand("GLL", 5, 4)
                + "\r\n" + queryCommand("GLL", 0, 4);
    }

    public static String closeGLL() {
        return queryCommand("GLL", 5, 0)
                + "\r\n" + queryCommand("GLL", 0, 0);
    }

    public static String openGNS() {
        return queryCommand("GNS", 5, 4)
                + "\r\n" + queryCommand("GNS", 0, 4);
    }

    public static String closeGNS() {
        return queryCommand("GNS", 5, 0)
                + "\r\n" + queryCommand("GNS", 0, 0);
    }

    public static String openGSA() {
        return queryCommand("GSA", 5, 4)
                + "\r\n" + queryCommand("GSA", 0, 4);
    }

    public static String closeGSA() {
        return queryCommand("GSA", 5, 0)
                + "\r\n" + queryCommand("GSA", 0, 0);
    }

    public static String openGSV() {
        return queryCommand("GSV", 5, 4)
                + "\r\n" + queryCommand("GSV", 0, 4);
    }

    public static String closeGSV() {
        return queryCommand("GSV", 5, 0)
                + "\r\n" + queryCommand("GSV", 0, 0);
    }

    public static String openRMC() {
        return queryCommand("RMC", 5, 4)
                + "\r\n" + queryCommand("RMC", 0, 4);
    }

    public static String closeRMC() {
        return queryCommand("RMC", 5, 0)
                + "\r\n" + queryCommand("RMC", 0, 0);
    }

    public static String openVTG() {
        return queryCommand("VTG", 5, 4)
                + "\r\n" + queryCommand("VTG", 0, 4);
    }

    public static String closeVTG() {
        return queryCommand("VTG", 5, 0)
                + "\r\n" + queryCommand("VTG", 0, 0);
    }

    public static String openZDA() {
        return queryCommand("ZDA", 5, 4)
                + "\r\n" + queryCommand("ZDA", 0, 4);
    }

    public static String closeZDA() {
        return queryCommand("ZDA", 5, 0)
                + "\r\n" + queryCommand("ZDA", 0, 0);
    }

    /**
     * Appends identifier, port and rate, comma-separated, to template query_command_1. For
     * example, ("GGA", 5, 4) gives the template text followed by GGA,5,4, which makeCommand then
     * checksums.
     */
    public static String queryCommand(String identifier, int port, int outputRate) {
        String command = RtkCmd.getCmd("rtk_cmd_geomax_query_command_1") + identifier + "," + port + "," + outputRate;
        return makeCommand(command);
    }

    /**
     * If the text starts with template make_command_1, a '$' is prepended. The result must then
     * start with make_command_2, or null is returned. Callers in this class concatenate the return
     * value directly without a null check.
     */
    public static String makeCommand(String strCommand) {
        if (strCommand.startsWith(RtkCmd.getCmd("rtk_cmd_geomax_make_command_1"))) {
            strCommand = "$" + strCommand;
        }
        if (!strCommand.startsWith(RtkCmd.getCmd("rtk_cmd_geomax_make_command_2"))) {
            return null;
        }
        // A single trailing '*' is dropped first. Every remaining '*' then becomes '|', so the
        // only '*' in the output is the one that introduces the checksum.
        if (strCommand.endsWith("*")) {
            strCommand = strCommand.substring(0, strCommand.length() - 1);
        }

        strCommand = strCommand.replace('*', '|');
        try {
            // The checksum covers everything after the first character and is written as two
            // uppercase hex digits. For a body of AB, 0x41 ^ 0x42 = 0x03, so *03 is appended. If
            // formatting throws, CRLF is appended instead of a checksum.
            strCommand += String.format(Locale.US, "*%02X", checkSum(strCommand.substring(1)));
        } catch (Exception e) {
            strCommand += "\r\n";
        }

        return strCommand;
    }

    // XOR of all bytes, as used for NMEA-style checksums
    public static int checkSum(String message) {
        // Each byte is masked with 0xFF, so the result stays within 0 to 255. An empty message
        // returns 0. If GBK encoding throws, the exception is swallowed and 0 is returned.
        int sum = 0;
        try {
            byte[] buffer = message.getBytes("GBK");
            for (int i = 0; i < buffer.length; i++) {
                sum = sum ^ (buffer[i] & 0xFF);
            }
        } catch (Exception e) {
            // Ignore
        }

        return sum;
    }
}
