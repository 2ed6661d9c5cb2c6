/*
 * Builds ordered queues of SendCommand objects that configure the receiver, all kept in the
 * sendCmdQueue inherited from RtkCommand. Each method appends one or more commands and returns
 * that same queue. Each command carries its text, looked up by key from RtkCmd and usually framed
 * by makeCommand, plus an expected answer prefix, a retry interval, a timeout and a label. The
 * isClearQueue flag chooses between starting fresh and appending, so setBase, setRover and
 * setDataLink call other methods with false to build one sequence. Settings are read from the Gnss
 * and GnssPosition singletons when the queue is built, not when it is sent.
 */
package com.solravo.rtk.command.icegps;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

public class IceGpsCmd extends RtkCommand {
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        // When false, the four init commands are appended behind whatever is already queued
        // instead of replacing it.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // 停止NMEA输出
        SendCommand com1 = new SendCommand();
        com1.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_ice_gps_init_1"));
        // The expected answer is the whole framed command, checksum included, followed by ",OK";
        // if makeCommand returned "" the expected answer is just ",OK".
        com1.strAnswerHead = com1.strCommand + ",OK";
        com1.interval = 5;
        com1.timeOut = 15;
        com1.function = "停止NMEA输出";
        sendCmdQueue.offer(com1);
        //设置GGA输出
        SendCommand com2 = new SendCommand();
        com2.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_ice_gps_init_2"));
        com2.strAnswerHead = com2.strCommand + ",OK";
        com2.interval = 5;
        com2.timeOut = 15;
        com2.function = "设置GGA输出";
        sendCmdQueue.offer(com2);
        //设置GSA输出
        SendCommand com3 = new SendCommand();
        com3.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_ice_gps_init_3"));
        com3.strAnswerHead = com3.strCommand + ",OK";
        com3.interval = 5;
        com3.timeOut = 15;
        com3.function = "设置GSA输出";
        sendCmdQueue.offer(com3);
        //设置GSV输出
        SendCommand com4 = new SendCommand();
        com4.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_ice_gps_init_4"));
        com4.strAnswerHead = com4.strCommand + ",OK";
        com4.interval = 5;
        com4.timeOut = 15;
        com4.function = "设置GSV输出";
        sendCmdQueue.offer(com4);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {

        // Ignores nothing and adds nothing: any pending commands are dropped and an empty queue is
        // returned.
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        // The queue is cleared whatever isClearQueue says, then setOption(false) puts the
        // correction-format command first, so it is sent before the base start command.
        sendCmdQueue.clear();
        setOption(false);
        SendCommand com = new SendCommand();
        // Only SINGLE uses the stored command with no coordinates; every other position type takes
        // the known-point branch.
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.SINGLE) {
            String str = RtkCmd.getCmd("rtk_cmd_ice_gps_set_base_1");
            com.strCommand = makeCommand(str);
            // Both branches expect this same answer, which IceGpsRTK.processSentence also watches
            // for to switch the work mode to BASE.
            com.strAnswerHead = "$ICEGPS,RTKMODE,BASE";
            com.interval = 3;
            com.timeOut = 15;
            com.function = "设置单点平滑启动基站";
            sendCmdQueue.offer(com);
        } else {
            double lat = Gnss.getInstance().getGps().getBase().getLat();
            double lon = Gnss.getInstance().getGps().getBase().getLon();
            double alt = Gnss.getInstance().getGps().getBase().getHeight();
            // Each coordinate falls back on its own: with a stored lat of 0 and a lon of 120, lat
            // comes from the live WGS84 fix and lon stays 120.
            if (lat == 0) {
                lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
            }
            if (lon == 0) {
                lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
            }
            if (alt == 0) {
                alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
            }
            // Arguments go in the order lon, lat, height, and the height has
            // GnssUtil.getBaseL1L2Height() added to it. Locale.US keeps a dot as the decimal
            // separator whatever the device locale is.
            String str = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_ice_gps_set_base_2"),lon, lat, alt+ GnssUtil.getBaseL1L2Height());
            com.strCommand = makeCommand(str);
            com.strAnswerHead = "$ICEGPS,RTKMODE,BASE";
            com.interval = 3;
            com.timeOut = 15;
            com.function = "设置已知点启动基站";
            sendCmdQueue.offer(com);
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        String str = RtkCmd.getCmd("rtk_cmd_ice_gps_set_rover_1");
        SendCommand com = new SendCommand();
        com.strCommand = makeCommand(str);
        com.interval = 1;
        // No answer prefix is set for this step, so it depends on the one-unit timeout together
        // with timeOutPass.
        com.timeOut = 1;
        com.timeOutPass = true;
        com.function = "设置移动站模式";
        sendCmdQueue.offer(com);
        // The data link commands for the device's current link are appended after the rover mode
        // command, so they are sent in that order.
        setDataLink(false);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        //设置差分类型 0->out RTCM32,1->out  ncr/cmr,2->out  RTCM23,3->out RTCM30 ,4->out RTCA,5->out S-RTK-cmr+
        int diffSendStr = 0;
        // Any diff type not listed keeps 0, the same code as RTCM32; for example, RTCA gives 4.
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case RTCM32:
                diffSendStr = 0;
                break;
            case CMR:
                diffSendStr = 1;
                break;
            case RTCM23:
                diffSendStr = 2;
                break;
            case RTCM30:
                diffSendStr = 3;
                break;
            case RTCA:
                diffSendStr = 4;
                break;
            case S_CMR_X:
                diffSendStr = 5;
                break;
        }
        SendCommand com = new SendCommand();
        String str = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_ice_gps_set_option_1"),diffSendStr);
        com.strCommand = makeCommand(str);
        com.strAnswerHead = "$ICEGPS,RTKFORMAT";
        com.interval = 3;
        com.timeOut = 15;
        com.function = "设置差分类型";
        sendCmdQueue.offer(com);
        return sendCmdQueue;
    }


    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // The sub-methods are called with false, so only this method's own flag decides whether to
        // clear. PHONE and ONE_KEY_FIX both use the Bluetooth commands, and any other link adds
        // nothing.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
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
        }
        return sendCmdQueue;

    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        String str;
        {
            // The UHF sequence is: select the internal radio as the source, then set power and
            // channel, then set the protocol.
            str = RtkCmd.getCmd("rtk_cmd_ice_gps_set_data_link_uhf_1");
            SendCommand com = new SendCommand();
            com.strCommand = makeCommand(str);
            com.strAnswerHead = "$ICEGPS,RTKSOURCE,0";
            com.interval = 3;
            com.timeOut = 15;
            com.function = "设置当前数据链为内置电台";
            sendCmdQueue.offer(com);
        }
        {
            int power = 25;
            // HIGH, MEDIUM and LOW map to 30, 25 and 20. Any other level keeps the default of 25,
            // the same as MEDIUM.
            switch (Gnss.getInstance().getRadio().getPower()) {
                case HIGH:
                    power = 30;
                    break;
                case MEDIUM:
                    power = 25;
                    break;
                case LOW:
                    power = 20;
                    break;
            }
            str = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_ice_gps_set_data_link_uhf_2"),power,Gnss.getInstance().getRadio().getChannel());
            SendCommand com = new SendCommand();
            com.strCommand = makeCommand(str);
            com.strAnswerHead = "$ICEGPS,P900";
            com.interval = 3;
            com.timeOut = 15;
            com.function = "设置内置电台参数";
            sendCmdQueue.offer(com);
        }
        {
            //设置电台连接类型 0：TT450S  1: TT4800  2: TRIMMARK III
            int type = 0;
            // Any protocol mode not listed keeps type 0, the same as TRIMTALK_450S.
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case TRIMTALK_450S:
                    type = 0;
                    break;
                case TRIMTALK_4800:
                    type = 1;
                    break;
                case TRIMMARK_III:
                    type = 2;
                    break;
            }
            str = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_ice_gps_set_data_link_uhf_3"),type);
            SendCommand com = new SendCommand();
            com.strCommand = makeCommand(str);
            // This last UHF step has no answer prefix and, like setRover, relies on a one-unit
            // timeout with timeOutPass.
            com.interval = 1;
            com.timeOut = 1;
            com.timeOutPass = true;
            com.function = "设置电台协议";
            sendCmdQueue.offer(com);
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        {
            String str = RtkCmd.getCmd("rtk_cmd_ice_gps_set_data_link_network_1");
            SendCommand com = new SendCommand();
            com.strCommand = makeCommand(str);
            com.strAnswerHead = "$ICEGPS,RTKSOURCE,4";
            com.interval = 3;
            com.timeOut = 15;
            com.function = "设置当前数据链为主机网络模式";
            sendCmdQueue.offer(com);
        }
        {
            SendCommand com = new SendCommand();
            // The arguments fill the template in this order: user, password, address, port, mount
            // point.
            String str = String.format(Locale.US,RtkCmd.getCmd("rtk_cmd_ice_gps_set_data_link_network_2"), Gnss.getInstance().getNetwork().getMountPointUser(),
                    Gnss.getInstance().getNetwork().getMountPointUserPass(), Gnss.getInstance().getNetwork().getAddr(), Gnss.getInstance().getNetwork().getPort(), Gnss.getInstance().getNetwork().getMountPoint());
            com.strCommand = makeCommand(str);
            com.strAnswerHead = "$ICEGPS,CORS,CONFIG,2,";
            com.interval = 3;
            com.timeOut = 15;
            com.function = "设置CORS端口";
            // The port is appended to the label, so port 2101 gives a label ending in "[2101]"; %d
            // needs getPort to return an integral type.
            com.function += String.format(Locale.US,"[%d]", Gnss.getInstance().getNetwork().getPort());
            sendCmdQueue.offer(com);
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
        {
            SendCommand com1 = new SendCommand();
            // These two commands are used as looked up or formatted and are not passed through
            // makeCommand, so no "$" prefix handling or checksum is added here.
            com1.strCommand = RtkCmd.getCmd("rtk_cmd_ice_gps_set_data_link_ext_1");
            com1.strAnswerHead = "$ICEGPS,RTKSOURCE,1";
            com1.interval = 3;
            com1.timeOut = 15;
            com1.function = "设置当前数据链为外接模式";
            sendCmdQueue.offer(com1);
        }
        {
            SendCommand com1 = new SendCommand();
            com1.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_ice_gps_set_data_link_ext_2"),Gnss.getInstance().getExternal().getBaud().getName());
            com1.strAnswerHead = "$ICEGPS,EXTRADIO";
            com1.interval = 3;
            com1.timeOut = 15;
            com1.function = "设置外接串口波特率";
            sendCmdQueue.offer(com1);
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        {
            //设置当前数据链为蓝牙模式
            SendCommand com = new SendCommand();
            com.strCommand = makeCommand(RtkCmd.getCmd("rtk_cmd_ice_gps_set_data_link_bluetooth_1"));
            com.strAnswerHead = "$ICEGPS,RTKSOURCE,3";
            com.interval = 5;
            com.timeOut = 15;
            com.function = "设置当前数据链为蓝牙模式";
            sendCmdQueue.offer(com);
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {

        // Neither clears nor adds, whatever isClearQueue says, and returns the queue unchanged.
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip,int port) {

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // The mask uses one bit per system: GPS 0x01, GLONASS 0x02, Galileo 0x04, BeiDou 0x08. For
        // example, GPS plus BeiDou gives 0x09. The chain covers all 15 non-empty combinations, so
        // the default of 15 survives only when no system is enabled.
        int system = 15;
        boolean gps, glonass, beidou, galileo;
        gps = Gnss.getInstance().getGps().isGpsEnable();
        glonass = Gnss.getInstance().getGps().isGlonassEnable();
        beidou = Gnss.getInstance().getGps().isBeidouEnable();
        galileo = Gnss.getInstance().getGps().isGalileoEnable();

        if (gps && !glonass && !galileo && !beidou) {//GPS
            system = 0x01;
        } else if (gps == false && glonass == true && galileo == false && beidou == false) {//GLONASS
            system = 0x02;
        } else if (gps == false && glonass == false && galileo == true && beidou == false) {//GALILEO
            system = 0x04;
        } else if (gps == false && glonass == false && galileo == false && beidou == true) {//BEIDOU
            system = 0x08;
        } else if (gps == true && glonass == true && galileo == false && beidou == false) {//GPS+GLONASS
            system = 0x03;
        } else if (gps == true && glonass == false && galileo == true && beidou == false) {//GPS+GALILEO
            system = 0x05;
        } else if (gps == true && glonass == false && galileo == false && beidou == true) {//BEIDOU+GPS
            system = 0x09;
        } else if (gps == false && glonass == true && galileo == true && beidou == false) {//GLONASS+GALILEO
            system = 0x06;
        } else if (gps == false && glonass == true && galileo == false && beidou == true) {//BEIDOU+GLONASS
            system = 0x0A;
        } else if (gps == false && glonass == false && galileo == true && beidou == true) {//BEIDOU+GALILEO
            system = 0x0C;
        } else if (gps == true && glonass == true && galileo == true && beidou == false) {//GPS+GLONASS+GALILEO
            system = 0x07;
        } else if (gps == true && glonass == true && galileo == false && beidou == true) {//BEIDOU+GLONASS+GPS
            system = 0x0B;
        } else if (gps == true && glonass == false && galileo == true && beidou == true) {//BEIDOU+GPS+GALILEO
            system = 0x0D;
        } else if (gps == false && glonass == true && galileo == true && beidou == true) {//BEIDOU+GLONASS+GALILEO
            system = 0x0E;
        } else if (gps == true && glonass == true && galileo == true && beidou == true) {//BEIDOU+GLONASS+GPS+GALILEO
            system = 0x0F;
        }

        // The elevation mask's name fills the first placeholder and the system mask the second.
        String str = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_ice_gps_set_satellite_system_1"), Gnss.getInstance().getGps().getEleMask().getName(), system);
        SendCommand com = new SendCommand();
        com.strCommand = makeCommand(str);
        com.strAnswerHead = "$ICEGPS,GNSS";
        com.interval = 5;
        com.timeOut = 15;
        com.function = "设置可用卫星及截止角";
        sendCmdQueue.offer(com);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {

        return sendCmdQueue;
    }

    // Prefixes "$" when needed, replaces '*' inside the body with '|' and appends an XOR checksum as "*XX"
    public static String makeCommand(String strCmd) {
        // A body starting with the first stored prefix gets "$" put in front. Anything that then
        // lacks the second stored prefix is rejected with "".
        if (strCmd.startsWith(RtkCmd.getCmd("rtk_cmd_ice_gps_make_command_1"))) {
            strCmd = "$" + strCmd;
        }
        if (!strCmd.startsWith(RtkCmd.getCmd("rtk_cmd_ice_gps_make_command_2"))) {
            return "";
        }
        // A single trailing '*' is dropped and any '*' left inside becomes '|', so the only '*' in
        // the result is the one placed before the checksum.
        if (strCmd.endsWith("*")) {
            strCmd = strCmd.substring(0, strCmd.length() - 1);
        }
        strCmd = strCmd.replace('*', '|');
        try {
            // The checksum covers everything after the first character, so the leading "$" is left
            // out. For a body of "$AB", 0x41 ^ 0x42 = 0x03 gives "$AB*03". If formatting fails,
            // the string is returned without a checksum.
            strCmd += String.format(Locale.US, "*%02X", checkSum(strCmd.substring(1)));
        } catch (Exception e) {

        }
        return strCmd;
    }

    public static int checkSum(String str) {
        int sum = 0;
        try {
            // GBK bytes are used, so non-ASCII text such as a Chinese password counts by its GBK
            // encoding. Masking with 0xFF keeps each byte unsigned, so the result stays within
            // 0–255. An empty string gives 0, and an encoding failure returns whatever had been
            // summed so far.
            byte[] data = str.getBytes("GBK");
            for (int i = 0; i < data.length; i++) sum ^= data[i] & 0xFF;
        } catch (Exception e) {

        }
        return sum;
    }

}
