/*
 * Builds the ordered lists of receiver commands that configure one family of GNSS receivers as a
 * static, base or rover unit, set its elevation mask and data link, or fetch a caster source
 * table. Every method appends SendCommand entries to the inherited sendCmdQueue and returns that
 * same queue, so calls share one queue and later calls extend what earlier ones left. The settings
 * are read from the Gnss singleton when the commands are built, and GnssPosition supplies fallback
 * base coordinates. Composite methods clear the queue once, when their flag asks for it, then call
 * the smaller builders with false so that those only append. For example, setRover queues the
 * data-link commands, then the elevation mask, then the rover-mode command.
 */
package com.solravo.rtk.command.tersus;

import android.util.Base64;

import com.blankj.utilcode.util.StringUtils;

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
 * Each builder fills in the same SendCommand fields: the command text from RtkCmd.getCmd by key,
 * the expected answer head, interval, timeOut, and a localized label in function. Interval is 5
 * throughout, and timeOut is 20 except for the source-table request.
 */
public class TersusCmd extends RtkCommand {

    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {

        // With false, nothing is dropped and the two init commands go after whatever is already
        // queued.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }


        //发送设备信息指令
        SendCommand sendCommand = new SendCommand();
        // The device-info command is queued before the NMEA-off command, so the queue is sent in
        // that order.
        sendCommand.strCommand = RtkCmd.getCmd("rtk_cmd_tersus_init_1");
        sendCommand.strAnswerHead = "devinfo OK";
        sendCommand.interval = 5;
        sendCommand.timeOut = 20;
        // function holds only a display label, resolved from a string resource through
        // StringUtils.getString. It is not part of the command text.
        sendCommand.function = StringUtils.getString(Rstring.get_device_info());
        sendCmdQueue.offer(sendCommand);

        //发送关闭nmea输出指令
        sendCommand = new SendCommand();
        sendCommand.strCommand = RtkCmd.getCmd("rtk_cmd_tersus_init_2");
        sendCommand.strAnswerHead = "nmeaout-off OK";
        sendCommand.interval = 5;
        sendCommand.timeOut = 20;
        sendCommand.function = StringUtils.getString(Rstring.output_initialize());
        sendCmdQueue.offer(sendCommand);

        return sendCmdQueue;
    }

    //静态是不用处理的
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        // This clears the queue unconditionally and adds nothing, so the caller gets an empty
        // queue for static mode.
        sendCmdQueue.clear();

        return sendCmdQueue;
    }

    /**
     * The queue is cleared only when isClearQueue is set. The resulting order is the cutoff angle,
     * then the base data-link command (UHF, network or external only), then one mode-base command.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Passing false makes the elevation-mask command append without emptying the queue.
        // Because of this it lands first, after any clearing done above.
        setOption(false);

        // =====================================电台===========================================
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
            //电台功率
            String strPower = "M";
            // "M" stays the result for any power value that is not LOW, MEDIUM or HIGH.
            switch (Gnss.getInstance().getRadio().getPower()) {
                case LOW: {
                    strPower = "L";
                }
                break;
                case MEDIUM: {
                    strPower = "M";
                }
                break;
                case HIGH: {
                    strPower = "H";
                }
                break;
                default:
                    break;
            }

            //协议和波特率
            String strRadioProtocol;
            int baudrate = 9600;
            // Only TRIMMARK_III selects 19200. Every other case, including default, keeps 9600,
            // and an unknown protocol falls back to TRANSEOT.
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case TRANSEOT: {
                    strRadioProtocol = "TRANSEOT";
                    baudrate = 9600;
                }
                break;

                case TRIMTALK_450S: {
                    strRadioProtocol = "TT450";
                    baudrate = 9600;
                }
                break;

                case SOUTH_19200: {
                    strRadioProtocol = "SOUTH";
                    baudrate = 9600;
                }
                break;
                case SATEL: {
                    strRadioProtocol = "SATEL";
                    baudrate = 9600;
                }
                break;
                case TRIMMARK_III: {
                    strRadioProtocol = "TRIMMK3";
                    baudrate = 19200;
                }
                break;
                default: {
                    strRadioProtocol = "TRANSEOT";
                    baudrate = 9600;
                }
                break;
            }

            SendCommand sendCommand = new SendCommand();
            // The arguments go in the order baudrate, power letter, protocol, channel, frequency.
            // The template behind this key must take its placeholders in that order, or
            // String.format misplaces values or throws.
            sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_base_1"),
                    baudrate,
                    strPower,
                    strRadioProtocol,
                    Gnss.getInstance().getRadio().getChannel(),
                    Gnss.getInstance().getRadio().getFrequency());
            sendCommand.strAnswerHead = "baselink-radio OK";
            sendCommand.interval = 5;
            sendCommand.timeOut = 20;
            sendCommand.function = StringUtils.getString(Rstring.set_base_parameters());
            sendCmdQueue.offer(sendCommand);
        }
        // =====================================网络===========================================
        else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.NETWORK) {
            // A BASE_SN network gets the tersusnet link command. Every other network mode takes
            // the CORS branch.
            if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.BASE_SN) {
                SendCommand sendCommand = new SendCommand();
                sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_base_2"),
                        Gnss.getInstance().getNetwork().getAddr(),
                        Gnss.getInstance().getNetwork().getPort()
                );
                sendCommand.strAnswerHead = "baselink-tersusnet OK";
                sendCommand.interval = 5;
                sendCommand.timeOut = 20;
                sendCommand.function = StringUtils.getString(Rstring.set_data_link_cellular_network_tcs());
                sendCmdQueue.offer(sendCommand);
            } else {
                SendCommand sendCommand = new SendCommand();
                // Only the password is Base64-encoded here, with NO_WRAP so that no line break
                // ends up inside the command. getBytes() uses the platform default charset.
                sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_base_3"),
                        Gnss.getInstance().getNetwork().getAddr(),
                        Gnss.getInstance().getNetwork().getPort(),
                        Gnss.getInstance().getNetwork().getMountPoint(),
                        new String(Base64.encode(Gnss.getInstance().getNetwork().getMountPointUserPass().getBytes(), Base64.NO_WRAP))
                );
                sendCommand.strAnswerHead = "baselink-cors OK";
                sendCommand.interval = 5;
                sendCommand.timeOut = 20;
                sendCommand.function = StringUtils.getString(Rstring.set_data_link_cellular_network_cors());
                sendCmdQueue.offer(sendCommand);
            }
        }
        // =====================================外置模块===========================================
        else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.EXTEND) {
            SendCommand sendCommand = new SendCommand();
            // The external link passes only the baud setting's name. Links other than UHF, NETWORK
            // and EXTEND queue no link command in this method.
            sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_base_4"),
                    Gnss.getInstance().getExternal().getBaud().getName()
            );
            sendCommand.strAnswerHead = "baselink-uart OK";
            sendCommand.interval = 5;
            sendCommand.timeOut = 20;
            sendCommand.function = StringUtils.getString(Rstring.set_base_parameters());
            sendCmdQueue.offer(sendCommand);
        }

        //差分格式
        String strGDiffAge = "RTCM3.2";
        // An unlisted diff type keeps the "RTCM3.2" default.
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case RTCM32: {
                strGDiffAge = "RTCM3.2";
            }
            break;
            case RTCM30: {
                strGDiffAge = "RTCM3.0";
            }
            break;
            case RTCM20: {
                strGDiffAge = "RTCM2.0";
            }
            break;
            case CMR: {
                strGDiffAge = "CMR";
            }
            break;
            case RTD: {
                strGDiffAge = "RTD";
            }
            break;
            default:
                break;
        }

        //数据链路
        String strBaseNetType = "radio";
        // The link name is worked out again from the same settings, so it matches the link command
        // queued above. Any link other than UHF, NETWORK or EXTEND, such as PHONE or DUAL, is
        // reported as "radio".
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case UHF: {
                strBaseNetType = "radio";
            }
            break;
            case NETWORK: {
                if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.BASE_SN) {
                    strBaseNetType = "tersusnet";
                } else {
                    strBaseNetType = "cors";
                }
            }
            break;
            case EXTEND: {
                strBaseNetType = "uart";
            }
            break;
            default:

                break;
        }

        //设置基站模式，需要启动基站模式
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.FIX) {
            double lat = Gnss.getInstance().getGps().getBase().getLat();
            double lon = Gnss.getInstance().getGps().getBase().getLon();
            double alt = Gnss.getInstance().getGps().getBase().getHeight();

            //坐标为0时使用当前位置
            if (lat == 0) {
                lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
            }
            if (lon == 0) {
                lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
            }
            if (alt == 0) {
                alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
            }


            SendCommand sendCommand = new SendCommand();
            // Locale.US keeps '.' as the decimal separator even in locales that format numbers
            // with ','. The height sent is the stored or current altitude plus
            // GnssUtil.getBaseL1L2Height(), so 50.0 with an offset of 1.8 gives 51.8.
            sendCommand.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_tersus_set_base_5"),
                    lat,
                    lon,
                    alt + GnssUtil.getBaseL1L2Height(),
                    strGDiffAge,
                    strBaseNetType
            );
            sendCommand.strAnswerHead = "mode-base OK";
            sendCommand.interval = 5;
            sendCommand.timeOut = 20;
            sendCommand.function = StringUtils.getString(Rstring.startup_type_manual());
            sendCmdQueue.offer(sendCommand);
        }
        //自动设置基站
        else {
            SendCommand sendCommand = new SendCommand();
            // The auto base command carries only the diff format and link name, in that order.
            sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_base_6"),
                    strGDiffAge,
                    strBaseNetType
            );
            sendCommand.strAnswerHead = "mode-base OK";
            sendCommand.interval = 5;
            sendCommand.timeOut = 20;
            sendCommand.function =StringUtils.getString(Rstring.startup_type_auto());
            sendCmdQueue.offer(sendCommand);
        }

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Data-link commands are queued first, then the elevation mask, then mode-rover. Both
        // calls append because they receive false.
        setDataLink(false);
        setOption(false);

        String strBaseNetType = "radio";
        // PHONE and ONE_KEY_FIX use the phone-relay names. EXTEND, DUAL and any other link fall to
        // the "radio" default.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case UHF: {
                strBaseNetType = "radio";
            }
            break;
            case NETWORK: {
                if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.BASE_SN) {
                    strBaseNetType = "tersusnet";
                } else {
                    strBaseNetType = "cors";
                }
            }
            break;
            case PHONE:
            case ONE_KEY_FIX: {
                if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.BASE_SN) {
                    strBaseNetType = "pdatersus";
                } else {
                    strBaseNetType = "pda";
                }
            }
            break;
            default:

                break;
        }

        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_rover_1"),
                strBaseNetType
        );
        sendCommand.strAnswerHead = "mode-rover OK";
        sendCommand.interval = 5;
        sendCommand.timeOut = 20;
        sendCommand.function = StringUtils.getString(Rstring.startup_rover());
        sendCmdQueue.offer(sendCommand);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand sendCommand = new SendCommand();
        // The mask name is used three times: in the command, the expected answer and the label.
        // With a name of "15", the answer head is "ecutoff-15 OK" and the label ends in "[15]".
        sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_option_1"),
                Gnss.getInstance().getGps().getEleMask().getName()
        );
        sendCommand.strAnswerHead = String.format("ecutoff-%s OK", Gnss.getInstance().getGps().getEleMask().getName());
        sendCommand.interval = 5;
        sendCommand.timeOut = 20;
        sendCommand.function = StringUtils.getString(Rstring.set_cut_angle()) + "[" + Gnss.getInstance().getGps().getEleMask().getName() + "]";
        sendCmdQueue.offer(sendCommand);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Each case appends through a builder called with false. EXTEND and any unlisted link add
        // nothing here.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            //电台
            case UHF: {
                setDataLinkUHF(false);
            }
            break;
            //网络
            case NETWORK: {
                setDataLinkNetwork(false);
            }
            break;
            //蓝牙
            case PHONE:
            case ONE_KEY_FIX: {
                setDataLinkBluetooth(false);
            }
            break;
            //双模
            case DUAL: {
                // DUAL queues two commands, the radio link first and then the phone-relay link.
                setDataLinkUHF(false);
                setDataLinkBluetooth(false);
            }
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

        //协议和波特率
        int baudrate = 9600;
        String strRadioProtocol;
        // The mapping matches the one in setBase: only TRIMMARK_III gets 19200 and the default is
        // TRANSEOT. No power letter is used here.
        switch (Gnss.getInstance().getRadio().getProtocolMode()) {
            case TRANSEOT: {
                strRadioProtocol = "TRANSEOT";
                baudrate = 9600;
            }
            break;

            case TRIMTALK_450S: {
                strRadioProtocol = "TT450";
                baudrate = 9600;
            }
            break;

            case SATEL: {
                strRadioProtocol = "SATEL";
                baudrate = 9600;
            }
            break;
            case TRIMMARK_III: {
                strRadioProtocol = "TRIMMK3";
                baudrate = 19200;
            }
            break;
            case SOUTH_19200: {
                strRadioProtocol = "SOUTH";
                baudrate = 9600;
            }
            break;
            default: {
                strRadioProtocol = "TRANSEOT";
                baudrate = 9600;
            }
            break;
        }

        SendCommand sendCommand = new SendCommand();
        // The arguments go in the order baudrate, protocol, channel, frequency, which differs from
        // the base radio template because the power letter is left out.
        sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_data_link_uhf_1"),
                baudrate, strRadioProtocol,
                Gnss.getInstance().getRadio().getChannel(),
                Gnss.getInstance().getRadio().getFrequency());
        sendCommand.strAnswerHead = "roverlink-radio OK";

        sendCommand.interval = 5;
        sendCommand.timeOut = 20;
        sendCommand.function = StringUtils.getString(Rstring.set_data_link_uhf_parameters());

        sendCmdQueue.offer(sendCommand);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        //Tersus账号
        if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.BASE_SN) {
            //格式化String_long的SSNO
            String strBaseId = Gnss.getInstance().getNetwork().getMountPoint();
            // An 11-character id keeps its first three and last five characters. For example,
            // "ABC12345678" becomes "ABC45678". Ids of any other length are sent unchanged.
            if (strBaseId.length() == 11) {
                strBaseId = strBaseId.substring(0, 3) + strBaseId.substring(6, 11);
            }

            SendCommand sendCommand = new SendCommand();
            // The Tersus-account rover link sends the address, the port and the shortened id, with
            // no credentials.
            sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_data_link_network_1"),
                    Gnss.getInstance().getNetwork().getAddr(),
                    Gnss.getInstance().getNetwork().getPort(),
                    strBaseId);
            sendCommand.strAnswerHead = "roverlink-tersusnet OK";

            sendCommand.interval = 5;
            sendCommand.timeOut = 20;
            sendCommand.function = StringUtils.getString(Rstring.set_data_link_cellular_network_tcs());

            sendCmdQueue.offer(sendCommand);
        }
        //Cors账号
        else {
            SendCommand sendCommand = new SendCommand();
            // The CORS rover sends the user in plain text and only the password Base64-encoded.
            sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_data_link_network_2"),
                    Gnss.getInstance().getNetwork().getAddr(),
                    Gnss.getInstance().getNetwork().getPort(),
                    Gnss.getInstance().getNetwork().getMountPoint(),
                    Gnss.getInstance().getNetwork().getMountPointUser(),
                    new String(Base64.encode(Gnss.getInstance().getNetwork().getMountPointUserPass().getBytes(), Base64.NO_WRAP))
            );
            sendCommand.strAnswerHead = "roverlink-cors OK";

            sendCommand.interval = 5;
            sendCommand.timeOut = 20;
            sendCommand.function = StringUtils.getString(Rstring.set_data_link_cellular_network_cors());

            sendCmdQueue.offer(sendCommand);
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        // This returns the queue untouched. The flag is ignored, so nothing is cleared even when
        // it is true.
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        // The queue is only cleared when asked. Nothing is queued for an external link.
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

        //Tersus账号
        if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.BASE_SN) {
            SendCommand sendCommand = new SendCommand();
            // On a BASE_SN account, the phone-relay rover link sends the address, port and mount
            // point unshortened, with no credentials.
            sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_data_link_bluetooth_1"),
                    Gnss.getInstance().getNetwork().getAddr(),
                    Gnss.getInstance().getNetwork().getPort(),
                    Gnss.getInstance().getNetwork().getMountPoint());
            sendCommand.strAnswerHead = "roverlink-pdatersus OK";

            sendCommand.interval = 5;
            sendCommand.timeOut = 20;
            sendCommand.function = StringUtils.getString(Rstring.set_data_link_phone_network());

            sendCmdQueue.offer(sendCommand);
        }
        //Cors账号
        else {
            SendCommand sendCommand = new SendCommand();
            // The argument order matches the CORS network rover command: address, port, mount
            // point, plain user, then the Base64 password.
            sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_set_data_link_bluetooth_2"),
                    Gnss.getInstance().getNetwork().getAddr(),
                    Gnss.getInstance().getNetwork().getPort(),
                    Gnss.getInstance().getNetwork().getMountPoint(),
                    Gnss.getInstance().getNetwork().getMountPointUser(),
                    new String(Base64.encode(Gnss.getInstance().getNetwork().getMountPointUserPass().getBytes(), Base64.NO_WRAP))
            );
            sendCommand.strAnswerHead = "roverlink-pda OK";

            sendCommand.interval = 5;
            sendCommand.timeOut = 20;
            sendCommand.function = StringUtils.getString(Rstring.set_data_link_phone_network());

            sendCmdQueue.offer(sendCommand);
        }

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        // Like the APN builder, this returns the queue without clearing it or adding to it.
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        // Clearing is the only effect. No PPP command is queued.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        // This always clears the queue. The source table is requested after the receiver is put in
        // rover mode, from the ip and port arguments.
        sendCmdQueue.clear();

        //启动移动站
        SendCommand sendCommand = new SendCommand();
        sendCommand.strCommand = RtkCmd.getCmd("rtk_cmd_tersus_get_network_mount_point_1");
        sendCommand.strAnswerHead = "mode-rover OK";
        sendCommand.interval = 5;
        sendCommand.timeOut = 20;
        sendCommand.function = StringUtils.getString(Rstring.startup_rover());
        sendCmdQueue.offer(sendCommand);


        // Unlike the other commands, this credential is Base64 of "user:pass" joined by a colon.
        String strAuth = new String(Base64.encode((Gnss.getInstance().getNetwork().getMountPointUser() + ":" +
                Gnss.getInstance().getNetwork().getMountPointUserPass()).getBytes(), Base64.NO_WRAP));

        //拉取挂载点
        sendCommand = new SendCommand();
        // The address comes from the ip and port arguments, not from the stored network settings.
        // For user "u" and password "p", strAuth is the Base64 of "u:p", which is "dTpw".
        sendCommand.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_tersus_get_network_mount_point_2"),
                ip,
                port,
                strAuth
        );
        // This is the only command here whose answer head ends in a comma instead of "OK", and its
        // timeOut of 30 is longer than the 20 used elsewhere.
        sendCommand.strAnswerHead = "ntripsrctbl,";
        sendCommand.interval = 5;
        sendCommand.timeOut = 30;
        sendCommand.function = StringUtils.getString(Rstring.pull_mount_point()) + "[CORS]";
        sendCmdQueue.offer(sendCommand);

        return sendCmdQueue;
    }


    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        // Clearing is the only effect. No satellite-system command is queued.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        // regCode is not used, and the queue is returned as it is.
        return sendCmdQueue;
    }
}
