/*
 * Builds setup commands for a receiver driven through the CHC SDK. The working setters first check
 * that RTK.getInstance() is a HuaceRTK with a receiver reference. They then have CHC_Receiver
 * encode each command into a CHC_CMDRef, pass it to HuaceRTK.addCmds and free the native wrapper
 * with delete(). The inherited sendCmdQueue only gets a zero-byte placeholder SendCommand from
 * setBase and setRover; the real receiver commands go through addCmds. setBase and setRover choose
 * ports and protocols from the current data link in Gnss, and call setDataLinkUHF or
 * setDataLinkNetwork with false so their own placeholder stays queued.
 */
package com.solravo.rtk.command.huace;

import com.solravo.coordlib.util.CoordUtil;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.utils.StringUtil;
import com.chc.gnss.sdk.CHC_AddressPort;
import com.chc.gnss.sdk.CHC_BaseParams;
import com.chc.gnss.sdk.CHC_CMDRef;
import com.chc.gnss.sdk.CHC_CORSInfo;
import com.chc.gnss.sdk.CHC_DATA_FREQUENCY;
import com.chc.gnss.sdk.CHC_GNSS_DIFF_TYPE;
import com.chc.gnss.sdk.CHC_GNSS_IO_ID;
import com.chc.gnss.sdk.CHC_GPRSInfo;
import com.chc.gnss.sdk.CHC_MODEM_BAND_MODE;
import com.chc.gnss.sdk.CHC_MODEM_COMMUNICATION_MODE;
import com.chc.gnss.sdk.CHC_NETWORK_PROTOCOL;
import com.chc.gnss.sdk.CHC_RADIO_PROTOCOL;
import com.chc.gnss.sdk.CHC_Receiver;
import com.chc.gnss.sdk.CHC_ReceiverRef;
import com.chc.gnss.sdk.CHC_RoverParams;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Pattern;

/**
 * Subclass of RtkCommand in which only setBase, setRover, setDataLinkUHF and setDataLinkNetwork
 * produce CHC commands; init only triggers HuaceRTK.initialize().
 */
public class HuaceCmd extends RtkCommand {

    /**
     * Empties the queue only when asked, then runs HuaceRTK.initialize() if the active RTK is a
     * HuaceRTK; no SendCommand is added, and the same queue object is returned.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        if (RTK.getInstance() instanceof HuaceRTK)
            ((HuaceRTK) RTK.getInstance()).initialize();
        return sendCmdQueue;
    }

    /**
     * Empties the queue and adds nothing, so a caller that drains the result sends no command for
     * static mode.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * Configures base mode. isClearQueue is not consulted: the queue is emptied first. With a
     * receiver reference, one placeholder is queued and addCmds then receives, in order, the
     * disable-other-ports command, the data-link setup, start-base and a base-parameter query.
     * Without one, the empty queue is returned.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        sendCmdQueue.clear();
        if (RTK.getInstance() instanceof HuaceRTK && ((HuaceRTK) RTK.getInstance()).getChcReceiverRef() != null) {
            CHC_ReceiverRef receiver = ((HuaceRTK) RTK.getInstance()).getChcReceiverRef();
            // A zero-length SendCommand with timeOutPass set and a timeout and interval of 1,
            // labelled as the base-station step; it is the only entry this method puts in
            // sendCmdQueue.
            SendCommand CmdTem = new SendCommand();
            CmdTem.byteCommand = new byte[0];
            CmdTem.timeOutPass = true;
            CmdTem.interval = 1;
            CmdTem.timeOut = 1;
            CmdTem.function = "设置基站";
            sendCmdQueue.offer(CmdTem);
            //禁用其他端口
            CHC_GNSS_IO_ID ioID = CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_RADIO;
            switch (Gnss.getInstance().getDevice().getCurDataLink()) {
                case UHF:
                    ioID = CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_RADIO;
                    break;
                case NETWORK:
                    ioID = CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_NETLINK_ROVER;
                    break;
                case EXTEND:
                    ioID = CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_COM_1;
                    break;
            }
            CHC_CMDRef cmd = new CHC_CMDRef();
            // Encodes a command that disables every IO except ioID, passed as the SWIG integer
            // value of the enum; delete() then frees the native CHC_CMDRef after addCmds has been
            // called with it.
            CHC_Receiver.CHCGetCmdDisableOtherIOs(receiver, ioID.swigValue(), cmd);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd);
            cmd.delete();
            //开始基站
            CHC_BaseParams baseParams = new CHC_BaseParams();
            CHC_GNSS_DIFF_TYPE diff_type;
            // Maps the app's differential format one to one onto the SDK enum; a value with no
            // case falls back to CHC_GNSS_DIFF_TYPE_AUTO, which also keeps diff_type definitely
            // assigned.
            switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
                case CMR:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_CMR;
                    break;
                case CMRPLUS:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_CMR_PLUS;
                    break;
                case S_CMR_X:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_SCMR;
                    break;
                case RTCM:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_RTCM;
                    break;
                case RTCM30:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_RTCMV3;
                    break;
                case RTCM32:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_RTCMV32;
                    break;
                case RTCM33:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_RTCMV33;
                    break;
                case RTCA:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_RTCA;
                    break;
                case RTCM20:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_RTCMV2;
                    break;
                case RTD:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_RTD;
                    break;
                case NOVATELX:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_NOVATELX;
                    break;
                case RTCM21:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_RTCM21;
                    break;
                default:
                    diff_type = CHC_GNSS_DIFF_TYPE.CHC_GNSS_DIFF_TYPE_AUTO;
                    break;
            }
            baseParams.setDiffType(diff_type); //基站的差分类型
            // The mask name is parsed as a double and cast to long, which truncates toward zero,
            // so a parsed 12.8 becomes 12.
            baseParams.setElevMask((long) StringUtil.parse2Double(Gnss.getInstance().getGps().getEleMask().getName())); //仰角截至角
            //如果是固定星点， 带到基站
            if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.FIX) {
                // Only the FIX position type sends coordinates; for other types lat, lon and
                // height stay unset in baseParams, which leaves the receiver to handle them.
                double lat = Gnss.getInstance().getGps().getBase().getLat();
                double lon = Gnss.getInstance().getGps().getBase().getLon();
                double alt = Gnss.getInstance().getGps().getBase().getHeight();
                // 在0时，取当前位置
                if (lat == 0)
                    lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
                // Each coordinate is replaced separately when it is exactly 0. A stored latitude
                // of 0 with a stored longitude of 120.5 therefore takes the current WGS84 latitude
                // but keeps 120.5.
                if (lon == 0)
                    lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
                if (alt == 0)
                    alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
                baseParams.setLat(lat);
                baseParams.setLon(lon);
                // The height sent is the chosen altitude plus GnssUtil.getBaseL1L2Height(); an
                // altitude of 50.0 with an offset of 1.8 gives 51.8.
                baseParams.setHeight(alt + GnssUtil.getBaseL1L2Height());
            }
            //启动基站的PDOP质量门限。
            baseParams.setPdopMask((long) StringUtil.parse2Double(Gnss.getInstance().getGps().getBase().getPdopThreshold().getName()));
            //是否上电自启动基站
            baseParams.setAutoStart((short) 1);
            //设置基站端口来源
            switch (Gnss.getInstance().getDevice().getCurDataLink()) {
                // The base output port follows the data link. Only EXTEND also sets a baud rate,
                // read with Long.parseLong from the external baud name, so a non-integer name
                // throws NumberFormatException; other links leave the port unset. The PDOP mask
                // above is truncated to long in the same way as the elevation mask, and auto-start
                // is set to 1.
                case UHF:
                    baseParams.setPort(CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_RADIO.swigValue());
                    break;
                case NETWORK:
                    baseParams.setPort(CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_NETLINK_ROVER.swigValue());
                    break;
                case EXTEND:
                    baseParams.setBaudRate(Long.parseLong(Gnss.getInstance().getExternal().getBaud().getName()));
                    baseParams.setPort(CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_COM_1.swigValue());
                    break;
            }
            //设置端口
            switch (Gnss.getInstance().getDevice().getCurDataLink()) {
                // The UHF base reuses setDataLinkUHF with false so the placeholder already queued
                // is not cleared; its radio commands reach addCmds before start-base.
                case UHF:
                    //设置电台
                    setDataLinkUHF(false);
                    break;
                case NETWORK:
                    //网络
                    CHC_GPRSInfo gprsInfo = new CHC_GPRSInfo();
                    switch (Gnss.getInstance().getNetwork().getMode()) {
                        // BASE_SN selects the APIS base protocol; every other network mode uses
                        // the NTRIP base protocol.
                        case BASE_SN:
                            gprsInfo.setProtocol(CHC_NETWORK_PROTOCOL.CHC_NETWORK_PROTOCOL_APIS_BASE);
                            break;
                        default:
                            gprsInfo.setProtocol(CHC_NETWORK_PROTOCOL.CHC_NETWORK_PROTOCOL_NTRIP_BASE);
                            break;
                    }
                    // As a base, the base ID is derived from the device serial through
                    // CoordUtil.getLastNumberOfString; the rover path sends the mount point in
                    // this same field.
                    gprsInfo.setBaseId(CoordUtil.getLastNumberOfString(Gnss.getInstance().getDevice().getInfo().getSerial())); //作为参考站使用
                    CHC_AddressPort addressPort = new CHC_AddressPort();
                    addressPort.setPort(Gnss.getInstance().getNetwork().getPort());
                    addressPort.setAddress(Gnss.getInstance().getNetwork().getAddr());
                    // useDoMain is 1 when the address fails checkIP, so a host name is flagged as
                    // a domain, while a dotted four-octet IPv4 string gets 0.
                    addressPort.setUseDoMain((short) (!checkIP(Gnss.getInstance().getNetwork().getAddr()) ? 1 : 0));
                    gprsInfo.setAddressPort(addressPort);
                    CHC_CMDRef cmd2 = new CHC_CMDRef();
                    CHC_Receiver.CHCGetCmdUpdateGPRSInfo(receiver, gprsInfo, cmd2);
                    ((HuaceRTK) RTK.getInstance()).addCmds(cmd2);
                    // Each native wrapper made for this step is freed once the GPRS command has
                    // been handed to addCmds.
                    cmd2.delete();
                    gprsInfo.delete();
                    addressPort.delete();
                    //设置网络
                    setDataLinkNetwork(false);
                    break;
            }
            // Start-base is encoded after the port and link commands, so of the base commands only
            // the parameter query follows it. Its return value is not checked, unlike the query
            // below.
            CHC_CMDRef cmd3 = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdStartBase(receiver, baseParams, cmd3);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd3);
            cmd3.delete();
            //查询基站参数
            CHC_CMDRef cmdParam = new CHC_CMDRef();
            // The query is added only when the SDK returns a non-negative status; a negative
            // result skips it, but cmdParam is still freed.
            if (CHC_Receiver.CHCGetCmdQueryBaseParams(receiver, cmdParam) >= 0) {
                ((HuaceRTK) RTK.getInstance()).addCmds(cmdParam);
            }
            cmdParam.delete();
        }
        return sendCmdQueue;
    }

    /**
     * Configures rover mode and clears the queue only when asked. With a receiver reference, a
     * placeholder is queued and addCmds gets, in order: a dial with 0 (network only),
     * disable-other-IOs, the link setup, start-rover, a base-parameter query, 1 Hz position
     * output, 5 s satellite and base-position output, and then HuaceRTK.startOutputGSV().
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        if (RTK.getInstance() instanceof HuaceRTK && ((HuaceRTK) RTK.getInstance()).getChcReceiverRef() != null) {
            CHC_ReceiverRef receiver = ((HuaceRTK) RTK.getInstance()).getChcReceiverRef();
            SendCommand CmdTem = new SendCommand();
            CmdTem.byteCommand = new byte[0];
            CmdTem.timeOutPass = true;
            CmdTem.interval = 1;
            CmdTem.timeOut = 1;
            CmdTem.function = "设置移动站";
            sendCmdQueue.offer(CmdTem);
            //网络模式下先发送拨号指令（参数为0）
            if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.NETWORK) {
                CHC_CMDRef cmdDial = new CHC_CMDRef();
                CHC_Receiver.CHCGetCmdDialModem(receiver, (short) 0, cmdDial);
                ((HuaceRTK) RTK.getInstance()).addCmds(cmdDial);
                cmdDial.delete();
            }
            //禁用其他端口
            CHC_GNSS_IO_ID ioID = CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_RADIO;
            // PHONE and ONE_KEY_FIX keep the CURRENT IO. EXTEND has no case here, so it keeps the
            // RADIO default, whereas setBase maps it to COM_1.
            switch (Gnss.getInstance().getDevice().getCurDataLink()) {
                case UHF:
                    ioID = CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_RADIO;
                    break;
                case NETWORK:
                    ioID = CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_NETLINK_ROVER;
                    break;
                case PHONE:
                case ONE_KEY_FIX:
                    ioID = CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_CURRENT;
                    break;
            }
            CHC_CMDRef cmd = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdDisableOtherIOs(receiver, ioID.swigValue(), cmd);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd);
            cmd.delete();
            //设置端口
            switch (Gnss.getInstance().getDevice().getCurDataLink()) {
                case UHF:
                    //设置电台
                    setDataLinkUHF(false);
                    break;
                case NETWORK:
                    //网络
                    CHC_GPRSInfo gprsInfo = new CHC_GPRSInfo();
                    switch (Gnss.getInstance().getNetwork().getMode()) {
                        case BASE_SN:
                            // BASE_SN selects the APIS rover protocol; any other mode uses NTRIP
                            // rover.
                            gprsInfo.setProtocol(CHC_NETWORK_PROTOCOL.CHC_NETWORK_PROTOCOL_APIS_ROVER);
                            break;
                        default:
                            gprsInfo.setProtocol(CHC_NETWORK_PROTOCOL.CHC_NETWORK_PROTOCOL_NTRIP_ROVER);
                            break;
                    }
                    // For the rover, the base ID field carries the configured mount point rather
                    // than a value taken from the serial.
                    gprsInfo.setBaseId(Gnss.getInstance().getNetwork().getMountPoint());
                    CHC_AddressPort addressPort = new CHC_AddressPort();
                    addressPort.setPort(Gnss.getInstance().getNetwork().getPort());
                    addressPort.setAddress(Gnss.getInstance().getNetwork().getAddr());
                    addressPort.setUseDoMain((short) (!checkIP(Gnss.getInstance().getNetwork().getAddr()) ? 1 : 0));
                    gprsInfo.setAddressPort(addressPort);
                    CHC_CMDRef cmd2 = new CHC_CMDRef();
                    CHC_Receiver.CHCGetCmdUpdateGPRSInfo(receiver, gprsInfo, cmd2);
                    ((HuaceRTK) RTK.getInstance()).addCmds(cmd2);
                    cmd2.delete();
                    gprsInfo.delete();
                    addressPort.delete();
                    //设置网络
                    setDataLinkNetwork(false);
                    break;
                // PHONE and ONE_KEY_FIX call setDataLinkBluetooth, which in this class returns the
                // queue without adding any command.
                case PHONE:
                case ONE_KEY_FIX:
                    //蓝牙
                    setDataLinkBluetooth(false);
                    break;
            }
            //开启移动站
            CHC_RoverParams roverParams = new CHC_RoverParams();
            //最小截至角。
            roverParams.setElevMask(Long.parseLong(Gnss.getInstance().getGps().getEleMask().getName()));
            // The rover mask above is read with Long.parseLong, so the name must be a whole
            // number: 15 works, while 15.5 throws NumberFormatException, unlike the base path,
            // which parses a double and truncates.
            CHC_CMDRef cmd3 = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdStartRover(receiver, roverParams, cmd3);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd3);
            cmd3.delete();
            //查询基站参数
            CHC_CMDRef cmdParam = new CHC_CMDRef();
            // Each of this query and the three output requests below reaches addCmds only when its
            // encode call returns a non-negative value.
            if (CHC_Receiver.CHCGetCmdQueryBaseParams(receiver, cmdParam) >= 0) {
                ((HuaceRTK) RTK.getInstance()).addCmds(cmdParam);
            }
            cmdParam.delete();
            //输出POS
            CHC_CMDRef cmdPOS = new CHC_CMDRef();
            // Positions are requested at 1 Hz, while satellite and base-position data use the 5 s
            // rate, so position output comes five times as often.
            if (CHC_Receiver.CHCGetCmdOutputPosData(receiver, CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_1HZ, cmdPOS) >= 0) {
                ((HuaceRTK) RTK.getInstance()).addCmds(cmdPOS);
            }
            cmdPOS.delete();
            //输出卫星数据
            CHC_CMDRef cmdSatellite = new CHC_CMDRef();
            if (CHC_Receiver.CHCGetCmdOutputSatelliteData(receiver, CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_5S, cmdSatellite) >= 0) {
                ((HuaceRTK) RTK.getInstance()).addCmds(cmdSatellite);
            }
            cmdSatellite.delete();
            //输出基站坐标
            CHC_CMDRef cmdBaseData = new CHC_CMDRef();
            if (CHC_Receiver.CHCGetCmdOutputBasePositionData(receiver, CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_5S, cmdBaseData) >= 0) {
                ((HuaceRTK) RTK.getInstance()).addCmds(cmdBaseData);
            }
            cmdBaseData.delete();
            //开启GSV
            ((HuaceRTK) RTK.getInstance()).startOutputGSV();
        }
        return sendCmdQueue;
    }

    /**
     * setOption, setDataLink, setDataLinkPPP and setSatelliteSystem only honour isClearQueue and
     * add no command.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * Sends five radio commands through addCmds, in order: power on, protocol, frequency, air baud
     * rate and power level. Protocol and baud both come from getProtocolMode, so the 9600 and
     * 19200 variants of one family share a protocol and differ only in air baud.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        if (RTK.getInstance() instanceof HuaceRTK && ((HuaceRTK) RTK.getInstance()).getChcReceiverRef() != null) {
            CHC_ReceiverRef receiver = ((HuaceRTK) RTK.getInstance()).getChcReceiverRef();
            //电台上电
            CHC_CMDRef cmd0 = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdUpdateRadioPowerOn(receiver, (short) 0x01, cmd0);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd0);
            cmd0.delete();
            //设置电台协议
            CHC_RADIO_PROTOCOL chcRadioProtocol = CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_CHC;
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case HUACE_9600:
                case HUACE_19200:
                    chcRadioProtocol = CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_CHC;
                    break;
                case TRANSPARENT:
                    chcRadioProtocol = CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_TRANSPARENT;
                    break;
                case TRIMTALK_450S:
                    chcRadioProtocol = CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_TT450;
                    break;
                case SATELLINE_3AS:
                    chcRadioProtocol = CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_SATEL_3AS;
                    break;
                case PCC_4FSK:
                    chcRadioProtocol = CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_PCC_4FSK;
                    break;
                case PCC_GMSK:
                    chcRadioProtocol = CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_PCC_GMSK;
                    break;
                case TRIMMARK_III:
                    chcRadioProtocol = CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_TRIMMARK3;
                    break;
                case SOUTH_9600:
                case SOUTH_19200:
                    chcRadioProtocol = CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_SOUTH;
                    break;
                case HI_TARGET_9600:
                case HI_TARGET_19200:
                    chcRadioProtocol = CHC_RADIO_PROTOCOL.CHC_RADIO_PROTOCOL_ZHD;
                    break;
            }
            CHC_CMDRef cmd = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdUpdateRadioProtocol(receiver, chcRadioProtocol, cmd);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd);
            cmd.delete();
            //跳频频率
            CHC_CMDRef cmd2 = new CHC_CMDRef();
            // The double frequency is narrowed to float, so digits beyond float precision are
            // rounded away.
            CHC_Receiver.CHCGetCmdUpdateRadioFrequency(receiver, (float) Gnss.getInstance().getRadio().getFrequency(), cmd2); //410.0MHz -> 410.0
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd2);
            cmd2.delete();
            //设置空中波特率
            long airBaud = 19200;
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case HUACE_9600:
                case SOUTH_9600:
                case HI_TARGET_9600:
                    airBaud = 9600;
                    break;
                case TRIMTALK_4800:
                    airBaud = 4800;
                    break;
            }
            CHC_CMDRef cmd3 = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdUpdateRadioAirBaudrate(receiver, airBaud, cmd3);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd3);
            cmd3.delete();
            //设置功率
            long powerW = 10;
            switch (Gnss.getInstance().getRadio().getPower()) {
                case HIGH:
                    powerW = 20;
                    break;
                case MEDIUM:
                    powerW = 10;
                    break;
                case LOW:
                    powerW = 5;
                    break;
            }
            CHC_CMDRef cmd4 = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdUpdateRadioPower(receiver, powerW, cmd4);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd4);
            cmd4.delete();
        }
        return sendCmdQueue;
    }

    /**
     * Configures the modem link. All commands go to addCmds and none to sendCmdQueue, in this
     * order: CORS credentials, GPRS communication mode, auto power-on, auto dial, automatic band,
     * a dial with 1 and GPRS login. setBase and setRover send the GPRS address command before
     * calling this.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        if (RTK.getInstance() instanceof HuaceRTK && ((HuaceRTK) RTK.getInstance()).getChcReceiverRef() != null) {
            CHC_ReceiverRef receiver = ((HuaceRTK) RTK.getInstance()).getChcReceiverRef();
            //设置mount point和帐号密码
            CHC_CORSInfo corsInfo = new CHC_CORSInfo();
            corsInfo.setUserName(Gnss.getInstance().getNetwork().getMountPointUser());
            corsInfo.setPassword(Gnss.getInstance().getNetwork().getMountPointUserPass());
            corsInfo.setSource(Gnss.getInstance().getNetwork().getMountPoint());
            //更新CORS登录信息
            CHC_CMDRef cmd2 = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdUpdateCORSInfo(receiver, corsInfo, cmd2);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd2);
            cmd2.delete();
            //通信模式，use_inner : CHC_MODEM_COMMUNICATION_MODE_GPRS
            CHC_CMDRef cmd3 = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdUpdateModemCommunicationMode(receiver, CHC_MODEM_COMMUNICATION_MODE.CHC_MODEM_COMMUNICATION_MODE_GPRS, cmd3);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd3);
            cmd3.delete();
            //通信模块上电
            CHC_CMDRef cmd4 = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdUpdateModemAutoPowerOn(receiver, (short) 0x01, cmd4); //开机状态。 0x00 (关机) 0x01 (开机)
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd4);
            cmd4.delete();
            //通信模块自动拨号
            CHC_CMDRef cmd5 = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdUpdateModemAutoDial(receiver, (short) 0x01, cmd5);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd5);
            cmd5.delete();
            //更新网络频段
            CHC_CMDRef cmd6 = new CHC_CMDRef();
            // The band mode is fixed to automatic 2G/3G/4G selection instead of being read from
            // settings.
            CHC_Receiver.CHCGetCmdUpdateModemBandMode(receiver, CHC_MODEM_BAND_MODE.CHC_MODEM_BAND_MODE_2G_3G_4G_AUTO, cmd6);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd6);
            cmd6.delete();
            //拨号
            CHC_CMDRef cmdDial = new CHC_CMDRef();
            // Dial with 1 after power-on and auto-dial are set; in rover setup this follows the
            // earlier dial with 0.
            CHC_Receiver.CHCGetCmdDialModem(receiver, (short) 1, cmdDial);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmdDial);
            cmdDial.delete();
            //登录GPRS
            CHC_CMDRef cmd7 = new CHC_CMDRef();
            // Login is encoded last, after the credentials, the dial and the address that the
            // caller sent with CHCGetCmdUpdateGPRSInfo.
            CHC_Receiver.CHCGetCmdLoginGPRS(receiver, cmd7);
            ((HuaceRTK) RTK.getInstance()).addCmds(cmd7);
            cmd7.delete();
        }
        return sendCmdQueue;
    }

    /**
     * Returns the queue as it is and ignores isClearQueue; setDataLinkExt, setDataLinkBluetooth
     * and setDataLinkDual below behave the same.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        return sendCmdQueue;
    }

    /**
     * Although setRover calls this for PHONE and ONE_KEY_FIX, it adds nothing, so those links only
     * get the CURRENT-IO disable step before start-rover.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * ip and port are not used; the current queue comes back unchanged.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * regCode is not used; the current queue comes back unchanged.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        return sendCmdQueue;
    }

    /**
     * 检查IP地址是否合法
     */
    public static boolean checkIP(String ipString) {
        // Each octet alternative accepts 100-199, 200-249, 250-255, 10-99 or a single digit, with
        // no leading zeros, and the first octet also excludes a lone 0. So octets of 0, 256 or 01
        // in first place fail, while 255 anywhere passes.
        String regex = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\."
                + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
                + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\."
                + "(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
        // matches() requires the whole string to fit the pattern, so surrounding spaces or a port
        // suffix give false, and the callers then flag that address as a domain.
        return Pattern.compile(regex).matcher(ipString).matches();
    }
}
