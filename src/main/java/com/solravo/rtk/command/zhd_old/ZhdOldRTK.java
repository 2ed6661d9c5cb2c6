/*
 * Adapts a family of older receivers to the shared RTK interface: the constructor publishes the
 * radio, data-link, network, CORS, base and differential options the app may offer, and the
 * command methods send fixed byte frames to the device. Outgoing correction data is cut into
 * chunks and wrapped in framed packets with a length field, an XOR checksum and a CR LF ending.
 * Incoming data is routed by sentence type: text sentences go to the NMEA parser, two binary
 * message ids go to the binary parser, and device status packets update work mode, data link,
 * receiver board and power level on the shared Gnss singleton. Status fields kept across packets
 * let a later status packet be read using values from an earlier one.
 */
package com.solravo.rtk.command.zhd_old;

import android.util.Log;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.parser.NovatelBinaryParser;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.ZhdHuaceMessage;
import com.solravo.rtk.sentence.novatel.NovatelBinaryMessage;
import com.solravo.rtk.sentence.novatel.NovatelSentence;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RTKConstant;
import com.solravo.rtk.util.RtkUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class ZhdOldRTK extends RTK {

    /**
     * Bytes 7 and 6 of the most recent status packet carrying the first marker, masked to 0–255;
     * both are reset to -1 when that packet has 8 bytes or fewer, and -1 also means none has
     * arrived yet.
     */
    private int SV_data7 = -1;
    private int SV_data6 = -1;
    /**
     * Byte 6 of the latest packet with the second marker: -1 when unknown, short or in an
     * unhandled mode, forced to 0 in utility or update modes, else the raw byte. A value of 0 lets
     * the third packet type decide the work mode.
     */
    private int SI_data6 = -1;
    /**
     * Makes the first packet with the third marker send CMD_ZHD_SEND_SECOND to the UI exactly once
     * for each instance.
     */
    private boolean hasInit = false;

    /**
     * Everything here writes to the shared Gnss singleton, so building an instance changes what
     * the rest of the app offers. Static settings and tilt are turned off to match the empty
     * static and tilt command methods below.
     */
    public ZhdOldRTK() {
        isSupportStaticSetting = false;
        List<ProtocolModeEnum> list = Arrays.asList(
                ProtocolModeEnum.HI_TARGET_19200,
                ProtocolModeEnum.HI_TARGET_9600,
                ProtocolModeEnum.TRIMTALK_450S,
                ProtocolModeEnum.TRIMMARK_III,
                ProtocolModeEnum.TRANSEOT,
                ProtocolModeEnum.PCC_FST,
                ProtocolModeEnum.PCC_GMSK,
                ProtocolModeEnum.PCC_4FSK,
                ProtocolModeEnum.SATELLINE_3AS,
                ProtocolModeEnum.SOUTH_19200,
                ProtocolModeEnum.SOUTH_9600,
                ProtocolModeEnum.HUACE_19200,
                ProtocolModeEnum.HUACE_9600
        );
        Gnss.getInstance().getRadio().setAvailableProtocolMode(list);

        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH,PowerModeEnum.MEDIUM,PowerModeEnum.LOW));

        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(
                DataLinkModeEnum.PHONE,DataLinkModeEnum.UHF,DataLinkModeEnum.NETWORK
        ));

        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(
                DataLinkModeEnum.NETWORK,DataLinkModeEnum.UHF,DataLinkModeEnum.EXTEND
        ));

        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(
                NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK
        ));

        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(Arrays.asList(
                NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP
        ));

        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        // The base-station CORS provider list depends on the RTK type last stored in the
        // singleton, so that value must be set before this constructor runs.
        if(GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_SURVEY_SPACE){
            Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(
                    BaseSnCorsProviderEnum.SURVEY_SPACE1,
                    BaseSnCorsProviderEnum.SURVEY_SPACE2,
                    BaseSnCorsProviderEnum.SURVEY_SPACE3
            ));
        }else{
            Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(
                    BaseSnCorsProviderEnum.ZHD,
                    BaseSnCorsProviderEnum.ZHD_GZ1,
                    BaseSnCorsProviderEnum.ZHD_GZ2,
                    BaseSnCorsProviderEnum.ZHD_CD,
                    BaseSnCorsProviderEnum.ZHD_HK
            ));
        }

        Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.HiTarget_460.getFreqList());
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(
                DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.RTCM23, DiffModeEnum.CMR
        ));

        Gnss.getInstance().getDevice().setSupportTilt(false);

        // Inherited pacing value used by the base class when sending to the device; its units are
        // defined there.
        send2DevicePeriod = 50;
    }

    @Override
    public void sendQueryBatteryCmd() {
        byte[] cmd = RtkUtil.hexStringToBytes("24 24 53 49 00 00 1a 0d 0a");
        sendBytes2Rtk(cmd);
    }

    /**
     * 关机
     */
    @Override
    public void sendPowerOffCmd() {
        byte[] cmd = RtkUtil.hexStringToBytes("24 24 53 47 00 00 14 0D 0A");
        sendBytes2Rtk(cmd);
    }

    /**
     * The tilt, pole height, frequency list, reset, IMU calibration and static-stop requests do
     * nothing for this receiver, so those calls send no bytes.
     */
    @Override
    public void sendOpenTiltCmd() {
    }

    @Override
    public void sendCloseTiltCmd() {
    }

    @Override
    public void sendSetPoleHeightCmd() {
    }

    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {
    }

    @Override
    public void sendResetCmd() {
    }

    @Override
    public void sendOpenImuCalibrateCmd() {
    }

    @Override
    public void sendCloseImuCalibrateCmd() {
    }

    @Override
    public void sendStopStaticCmd() {

    }

    /**
     * 处理数据差分数据包
     */
    @Override
    public void addSendDiffBytes(byte[] bytes) {
        // Each chunk carries at most 255 source bytes after a leading 0x02, so the payload is at
        // most 256 bytes. Example: 600 input bytes give chunks of 255, 255 and 90, which become
        // payloads of 256, 256 and 91 and frames of 265, 265 and 100 bytes. Empty input sends
        // nothing.
        int offset = 0;
        int length = bytes.length;
        int packageLength;
        while (offset < length) {
            packageLength = Math.min(255, length - offset);
            byte[] diffCmd = new byte[packageLength + 1];
            diffCmd[0] = 0x02;
            System.arraycopy(bytes, offset, diffCmd, 1, packageLength);
            diffCmd = getZhdDiffBytes(RtkCmd.getCmd("rtk_cmd_zhd_old_add_send_bytes_1"), diffCmd);
            offset += packageLength;
            super.addSendDiffBytes(diffCmd);
        }
    }

    /**
     * 处理回调信息
     */
    @Override
    public void processSentence(Sentence sentence) {
        // Text sentences of both kinds take the same NMEA parser path, using their original
        // string.
        if (sentence instanceof NmeaSentence || sentence instanceof NovatelSentence) {
            Log.d("nmea", sentence.getOriginalString());
            NmeaParser.getInstance().process(sentence.getOriginalString());
        } else if (sentence instanceof NovatelBinaryMessage) {
            Log.d("novatel_binary", "message id:" + ((NovatelBinaryMessage) sentence).getHeader().getMessageId());
            switch (((NovatelBinaryMessage) sentence).getHeader().getMessageId()) {
                // Only ids 42 and 175 are parsed; other binary ids are logged and dropped. The
                // flag is set before parseBestPosB runs, so it stays set even if parsing fails.
                case 42:
                    positionHasNovatelBinary = true;
                    NovatelBinaryParser.getInstance().parseBestPosB((NovatelBinaryMessage) sentence);
                    break;
                case 175:
                    NovatelBinaryParser.getInstance().parseRefStation((NovatelBinaryMessage) sentence);
                    break;
            }
        } else if (sentence instanceof ZhdHuaceMessage) {
            Log.d("zhd_binary", RtkUtil.bytesToHexString(((ZhdHuaceMessage) sentence).getData()));
            rtkCmdAnswer(sentence);
            //24 24 53 56	SV	2	菜单:Work Mode	系统配置信息
            int indexSv = RtkUtil.getByteIndexOf(((ZhdHuaceMessage) sentence).getData(), RtkUtil.hexStringToBytes("24 24 53 56"), 0);
            if (indexSv != -1) {
                byte[] data = ((ZhdHuaceMessage) sentence).getData();
                if (data.length > 7) {
                    SV_data6 = data[6] & 0x00ff;
                    SV_data7 = data[7] & 0x00ff;
                } else {
                    SV_data6 = -1;
                    SV_data7 = -1;
                }
            }

            //24 24 53 49	SI	2	菜单:System Set	系统信息封包
            int index = RtkUtil.getByteIndexOf(((ZhdHuaceMessage) sentence).getData(), RtkUtil.hexStringToBytes("24 24 53 49"), 0);
            if (index != -1) {
                byte[] data = ((ZhdHuaceMessage) sentence).getData();
                if (data.length > 6) {
                    SI_data6 = data[6] & 0x00ff;
                    if (SV_data7 == 50) {
                        //基站模式:0x32
                        switch (SV_data6) {
                            case 0:
                                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                                break;
                            case 7:
                                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                                break;
                            case 1:
                                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                                break;
                            case 2:
                                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                                break;
                            case 3:
                                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                                break;
                            case 5:
                                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                                break;
                            case 4:
                                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                                break;
                        }
                    } else if (SV_data7 == 0x33 || SV_data7 == 0x3C || SV_data7 >= 0x50) {
                        //Rover模式:0x33,静态:0x50
                        if (SI_data6 != 0 && data.length > 16) {
                            if(data[15] == 4){
                                //TRIMBLE 接口
                                Gnss.getInstance().getDevice().getInfo().setGpsBoard("TRIMBLE");
                            }
                            // Bytes are signed, but only codes 0–3 are matched; other values leave
                            // the work mode as it was.
                            switch (data[16]) {
                                case 1:
                                    //移动站
                                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                                    break;
                                case 0:
                                case 2:
                                    //静态
                                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                                    break;
                                case 3:
                                    //基站模式
                                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                                    break;
                            }
                        }
                    } else if (SV_data7 == 0x34 || SV_data7 == 0x35 || SV_data7 == 0x36 || SV_data7 == 0x38) {
                        //Utility模式:0x34 Update模式:0x35
                        SI_data6 = 0;
                    } else {
                        SI_data6 = -1;
                    }
                } else {
                    SI_data6 = -1;
                }

                // The battery level is read whenever the packet is long enough, even when the mode
                // branches above set SI_data6 to -1.
                if (data.length > 21) {
                    //电量
                    Gnss.getInstance().getDevice().setPowerLevel(data[21]);
                }
            }

            //24 24 56 43  14	菜单:GPS Setup	GPS接收机信息
            int indexVc = RtkUtil.getByteIndexOf(((ZhdHuaceMessage) sentence).getData(), RtkUtil.hexStringToBytes("24 24 56 43"), 0);
            if (indexVc != -1) {
                byte[] data = ((ZhdHuaceMessage) sentence).getData();
                // This packet sets the mode only while SI_data6 is exactly 0. That happens after a
                // second-marker packet with a zero byte 6 in the rover or static range, or in the
                // utility and update range. Its fields sit further along than in the second-marker
                // packet: board at 23, mode at 29, battery at 34.
                if (SI_data6 == 0 && data.length > 29) {
                    if(data[23] == 4){
                        //TRIMBLE 接口
                        Gnss.getInstance().getDevice().getInfo().setGpsBoard("TRIMBLE");
                    }
                    switch (data[29]) {
                        case 1:
                            //移动站
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                            break;
                        case 0:
                        case 2:
                            //静态
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                            break;
                        case 3:
                            //基站模式
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                            break;
                    }
                }

                if (data.length > 34) {
                    //电量
                    Gnss.getInstance().getDevice().setPowerLevel(data[34]);
                }

                if (!hasInit) {
                    rtkCmdUiUpdate(RTKConstant.CMD_ZHD_SEND_SECOND, null);
                    hasInit = true;
                }
            }
        }
    }

    /**
     * Exposes the saved SI_data6 with the meanings listed on the field: -1, 0 or a raw 1–255
     * value.
     */
    public int getSI_data6() {
        return SI_data6;
    }

    /**
     * 获取增强数据
     */
    private byte[] getZhdDiffBytes(String header, byte[] rtkSourceData) {
        // Builds header, two length bytes, payload, one checksum byte, then CR and LF, giving 9
        // plus the payload length bytes in total. The fixed length slots at 4–5, the payload start
        // at header length plus 2 and the checksum position at len + 6 line up only when the
        // header encodes to 4 ASCII bytes.
        int len = rtkSourceData.length;

        byte[] txbuff = new byte[9 + len];
        //帧头
        byte[] frameBytes;
        try {
            frameBytes = header.getBytes(StandardCharsets.US_ASCII);
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
        System.arraycopy(frameBytes, 0, txbuff, 0, frameBytes.length);

        //数据长度
        if (rtkSourceData.length > 0) {
            // Subtracting 256 does not change the low eight bits, so this stores len modulo 256,
            // and the next line stores the high byte. Example: 256 gives 0 and 1; 91 gives 91 and
            // 0.
            txbuff[4] = (byte) (rtkSourceData.length - 256);
            txbuff[5] = (byte) (rtkSourceData.length / 256);

            System.arraycopy(rtkSourceData, 0, txbuff, frameBytes.length + 2, rtkSourceData.length);
        } else {
            txbuff[4] = 0;
            txbuff[5] = 0;
        }
        // The checksum covers the header, the length bytes and the payload. It is placed before
        // the CR LF, so the ending is not part of it.
        txbuff[len + 6] = checkSum(txbuff, len + 6);
        txbuff[len + 7] = 13;
        txbuff[len + 8] = 10;
        return txbuff;
    }

    /**
     * XORs the first len bytes into one byte; for len 0 it returns 0. Example: 0x02 ^ 0x05 = 0x07.
     */
    private byte checkSum(byte[] buff, int len) {
        byte sum = 0;
        for (int i = 0; i < len; i++) {
            sum ^= buff[i];

        }
        return sum;
    }
}
