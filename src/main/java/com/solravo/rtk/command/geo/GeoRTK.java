package com.solravo.rtk.command.geo;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.util.CoordUtil;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DelayStartupEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.GsmBandEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.event.RtkStopNtripSDKEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.parser.nmea0183.CRC32Util;
import com.solravo.rtk.sentence.GeoSentence;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.novatel.NovatelSentence;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RTKConstant;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.ThreadPoolUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rtk.Rstring;

/**
 * Receiver driver that speaks '@'-prefixed text commands. The constructor installs default
 * capability lists in the shared Gnss state, and later device replies parsed in process() can
 * replace them. Outgoing differential data is framed in addSendDiffBytes.
 */
public class GeoRTK extends RTK {

    public GeoRTK() {
        // These lists are defaults only. The device's RADIO.AVAILABLE_MODE,
        // DEVICE.AVAILABLE_DATALINK, GPS.BASE.AVAILABLE_DIFF_TYPE and GPS.BASE.AVAILABLE_POSITION
        // replies overwrite them when they arrive.
        List<ProtocolModeEnum> protocolModes = Arrays.asList(
                ProtocolModeEnum.SATEL,
                ProtocolModeEnum.PCC_4FSK,
                ProtocolModeEnum.PCC_GMSK,
                ProtocolModeEnum.TRIMTALK_450S,
                ProtocolModeEnum.SOUTH_9600,
                ProtocolModeEnum.HI_TARGET_9600,
                ProtocolModeEnum.HI_TARGET_19200,
                ProtocolModeEnum.TRIMMARK_III,
                ProtocolModeEnum.SOUTH_19200,
                ProtocolModeEnum.TRIMTALK_4800,
                ProtocolModeEnum.GEOTALK,
                ProtocolModeEnum.GEOMARK,
                ProtocolModeEnum.HZSZ,
                ProtocolModeEnum.SATEL_ADL,
                ProtocolModeEnum.PCC_FST,
                ProtocolModeEnum.PCC_FST_ADL
        );
        Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModes);

        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(
                PowerModeEnum.HIGH,
                PowerModeEnum.LOW
        ));

        // The rover defaults include PHONE but not EXTEND, and the base defaults include EXTEND
        // but not PHONE. The reply mapping for DEVICE.AVAILABLE_DATALINK keeps the same split.
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(
                DataLinkModeEnum.NONE,
                DataLinkModeEnum.PHONE,
                DataLinkModeEnum.UHF,
                DataLinkModeEnum.NETWORK,
                DataLinkModeEnum.DUAL
        ));

        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(
                DataLinkModeEnum.NONE,
                DataLinkModeEnum.UHF,
                DataLinkModeEnum.EXTEND,
                DataLinkModeEnum.NETWORK,
                DataLinkModeEnum.DUAL
        ));

        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(
                NetworkModeEnum.TCP,
                NetworkModeEnum.NTRIP,
                NetworkModeEnum.BASE_SN,
                NetworkModeEnum.QXWZ_SDK,
                NetworkModeEnum.SIXENTS_SDK,
                NetworkModeEnum.CMCC_SDK
        ));

        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(Arrays.asList(
                NetworkModeEnum.NTRIP,
                NetworkModeEnum.BASE_SN
        ));

        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(
                NtripCorsProviderEnum.values()
        ));

        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(
                BaseSnCorsProviderEnum.values()
        ));

        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(
                BasePositionTypeEnum.SINGLE,
                BasePositionTypeEnum.FIX
        ));

        // The default includes MSM5 and RTD, which the reply mapping below never produces. Once
        // the device reports its own non-empty list, these two disappear.
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(
                DiffModeEnum.RTCM32,
                DiffModeEnum.CMR,
                DiffModeEnum.RTCM30,
                DiffModeEnum.MSM5,
                DiffModeEnum.RTD
        ));

        // The frequency list is chosen from the resolved RTK type, not from lastRtkType directly.
        // For the types excluded here, the existing list is left as it was. A later
        // RADIO.FREQUENCY reply with at least one entry replaces whatever was set here.
        if (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) != RtkEnum.RTK_ALPHA6 &&
                GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) != RtkEnum.RTK_ALPHA5 &&
                GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) != RtkEnum.RTK_ZHUOLIN_P100 &&
                GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) != RtkEnum.RTK_ALPHA3_BLE &&
                GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) != RtkEnum.RTK_ALPHA3_SPP &&
                GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) != RtkEnum.RTK_DAYOU3_BLE &&
                GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) != RtkEnum.RTK_ALPHA5W) {
            if (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_STONEX) {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.Stonex.getFreqList());//斯通
            } else if (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_UNISTRONG) {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.UniStrong.getFreqList());
            } else if (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_PENTAX) {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.PENTAX.getFreqList());//宾得
            } else if (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_FOIF) {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.FOIF.getFreqList());
            } else if (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_UFO) {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.UFO.getFreqList());
            } else {
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.GEO.getFreqList());//geo
            }
        }

        // 默认都支持测斜
        Gnss.getInstance().getDevice().setSupportTilt(true);

        send2DevicePeriod = 200;
    }

    @Override
    public void addSendDiffBytes(byte[] diffBytes) {
        // Each differential block goes out wrapped in a frame: a fixed 6-byte header, a 2-byte
        // length, the payload, a 4-byte checksum, then CR LF. The frame is always 14 bytes longer
        // than the payload. For example, a 100-byte payload gives a 114-byte frame, with the
        // checksum at offsets 108 to 111 and CR LF at 112 and 113.
        byte[] data = new byte[8 + diffBytes.length + 4 + 2];
        System.arraycopy(RtkUtil.hexStringToBytes("CC3300000100"), 0, data, 0, 6);
        // The length is narrowed to a short, so only the low 16 bits of the payload length reach
        // the frame. The byte order is whatever RtkUtil.getBytes produces.
        System.arraycopy(RtkUtil.getBytes((short) diffBytes.length), 0, data, 6, 2);
        System.arraycopy(diffBytes, 0, data, 8, diffBytes.length);
        // The checksum covers the payload bytes only, not the header or the length field. The
        // receiving side has to compute it over the same span.
        System.arraycopy(CRC32Util.checksum(diffBytes), 0, data, 8 + diffBytes.length, 4);
        System.arraycopy(new byte[]{0x0D, 0x0A}, 0, data, 8 + diffBytes.length + 4, 2);
        // Only the finished frame is handed to the base class. Callers pass the raw differential
        // bytes and must not wrap them themselves.
        super.addSendDiffBytes(data);
    }

    @Override
    public void processSentence(Sentence sentence) {
        // Routing order matters. A line starting with "@GEINS" goes to the NMEA parser even when
        // it arrived as a GeoSentence, so that test has to stay ahead of the GeoSentence branch.
        // The tilt echoes below start with "@GNSS", not "@GEINS", so they still reach the
        // GeoSentence branch.
        if (sentence instanceof NmeaSentence || sentence instanceof NovatelSentence ||
                sentence.getOriginalString().startsWith("@GEINS")) { // "@GEINS" 传给nmea解释
            Log.d("Sentence", sentence.getOriginalString());
            NmeaParser.getInstance().process(sentence.getOriginalString());
        } else if (sentence instanceof GeoSentence) {
            Log.d("GeoSentence", sentence.getOriginalString());
            // Every GeoSentence is offered to rtkCmdAnswer first, including tilt echoes and
            // "@GEREF" lines. The branches below only add handling on top of it.
            rtkCmdAnswer(sentence);

            // 斜置相关特殊处理
            if ("@GNSS,UNLOG,GEINS,OK*C8".equals(sentence.getOriginalString())) {
                rtkTiltSwitched(false);
                ToastUtils.showShort(Rstring.tilt_survey_off());
            } else if ("@GNSS,LOG,GEINS,ONTIME,5Hz,OK*E7".equals(sentence.getOriginalString())) {
                rtkTiltSwitched(true);
                ToastUtils.showShort(Rstring.tilt_survey_on());
            } else if (sentence.getOriginalString().startsWith("@GEREF")) {
                // "@GEREF" fields are split on both ',' and '*', so the last field stops at the
                // checksum star. Field 1 is latitude, 2 is longitude, 3 is altitude and 4 is the
                // base ID. A missing or unparsable coordinate becomes 0, and a missing ID field
                // gives null.
                double latitude = getDouble(extractSubString(sentence.getOriginalString(), 1, "[,*]"));
                double longitude = getDouble(extractSubString(sentence.getOriginalString(), 2, "[,*]"));
                double altitude = getDouble(extractSubString(sentence.getOriginalString(), 3, "[,*]"));
                GnssPosition.getInstance().getBaseInfo().setBlh(new Blh(latitude ,longitude, altitude));
                GnssPosition.getInstance().getBaseInfo().setBaseID(extractSubString(sentence.getOriginalString(), 4, "[,*]"));
                // The received flag is set only after position and ID are stored, so anything that
                // checks the flag also finds both values filled in.
                GnssPosition.getInstance().getBaseInfo().setReceivedBase(true);// 接收到基站位置

                // Each listener is queued separately on the main thread, so this method returns
                // before any of them runs. They read the shared base info when they run, so a
                // later "@GEREF" handled in between would already have replaced the values. The
                // argument passed is always false on this path.
                for (RtkListener.IRtkBaseInfoReceivedListener listener : RtkListener.getInstance().rtkBaseInfoReceivedListeners) {
                    ThreadPoolUtil.executeInMain(() -> listener.onRtkBaseInfoReceived(false));
                }
                Log.d("parseRefStation", GnssPosition.getInstance().getBaseInfo().getBaseID() + "," +
                        GnssPosition.getInstance().getBaseInfo().getBlh().getLatitude() + "," +
                        GnssPosition.getInstance().getBaseInfo().getBlh().getLongitude() + "," +
                        GnssPosition.getInstance().getBaseInfo().getBlh().getAltitude());
            } else {
                process(sentence.getOriginalString());
            }
        }
    }

    @Override
    public void sendQueryBatteryCmd() {
        // The answer arrives as a DEVICE.POWER_LEVEL reply and is handled in process().
        sendString2Rtk("GET,DEVICE.POWER_LEVEL\r\n");
    }

    @Override
    public void sendPowerOffCmd() {
        sendString2Rtk("SET,DEVICE.POWEROFF\r\n");
    }

    @Override
    public void sendOpenTiltCmd() {
        // The flag is stored before rtkTiltSwitched runs, so anything that reads getTiltOpen
        // during that call already sees the new state.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        rtkTiltSwitched(true);
    }

    @Override
    public void sendCloseTiltCmd() {
        // Same order as opening: the flag is cleared first, then rtkTiltSwitched is called.
        Gnss.getInstance().getDevice().setTiltOpen(false);
        rtkTiltSwitched(false);
    }

    @Override
    public void sendSetPoleHeightCmd() {
        // Both settings go in one write, with the measure mode first and then the height. The
        // height is sent at 1000 times the stored pole height with no decimals, so 1.8 goes out as
        // "1800". The DEVICE.ANT_HEIGHT reply divides by 1000 again.
        sendString2Rtk(String.format("SET,DEVICE.ANT_MEASURE,%s\r\nSET,DEVICE.ANT_HEIGHT,%s\r\n",
                AntMeasureModeEnum.POLE.getIntValue(),
                CoordUtil.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight() * 1000, 0)));
    }

    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {
        // Frequencies are joined with '|' and written with three decimals each. For example,
        // 463.125 and 464.125 give "463.125|464.125". An empty list sends the command with an
        // empty value.
        StringBuilder freStr = new StringBuilder();
        for (int i = 0; i < frequency.size(); i++) {
            freStr.append(CoordUtil.formatDouble2String(frequency.get(i), 3));
            if (i != frequency.size() - 1) {
                freStr.append("|");
            }
        }
        sendString2Rtk(String.format("SET,RADIO.FREQUENCY,%s\r\n", freStr));
    }

    @Override
    public void sendResetCmd() {
        sendString2Rtk("SET,GPS.RTKRESET\r\n");
    }

    @Override
    public void sendOpenImuCalibrateCmd() {

    }

    @Override
    public void sendCloseImuCalibrateCmd() {

    }

    @Override
    public void sendStopStaticCmd() {
        sendString2Rtk("SET,DEVICE.RECORD.STOPRECORD\r\n");
    }

    /**
     * Splits on a regular expression, so "[,*]" cuts at either a comma or a star. The negative
     * limit keeps trailing empty fields, so field positions stay fixed even when the last fields
     * are blank. For example, "a,b,," splits into four fields, and index 3 returns "". The input
     * is trimmed first. A null input or an index past the last field returns null.
     */
    public String extractSubString(String srcStr, int subIndex, String delimit) {
        if (srcStr == null) {
            return null;
        }

        String tempString = srcStr.trim();
        String[] strArray = tempString.split(delimit, -2);

        if (strArray.length > subIndex) {

            return strArray[subIndex];
        }
        return null;
    }

    /**
     * Returns 0 for null, empty or unparsable text, so a result of 0 cannot be told apart from a
     * missing value. The callers that must keep an old setting on a blank reply check isEmpty
     * before calling this.
     */
    private int getInt(String strData) {
        int data = 0;

        if (strData == null)
            return data;
        if ("".equals(strData))
            return data;
        try {
            data = Integer.parseInt(strData);

        } catch (Exception except) {
            data = 0;
        }
        return data;
    }

    /**
     * Same contract as getInt: null, empty or unparsable text all give 0.0.
     */
    private double getDouble(String strData) {
        double data = 0;

        if (strData == null)
            return data;
        if ("".equals(strData))
            return data;
        try {
            data = Double.parseDouble(strData);

        } catch (Exception except) {
            data = 0;
        }
        return data;
    }

    /**
     * Whitespace-only text counts as empty here. getInt and getDouble only treat the exact empty
     * string as missing and would try to parse "  ".
     */
    private boolean isEmpty(String strData) {
        if (strData == null)
            return true;
        if ("".equals(strData.trim()))
            return true;
        return false;
    }

    /**
     * Compares with an absolute tolerance of 0.000001. The threshold and spacing replies below are
     * matched through this instead of ==, so a parsed "2.50" still equals 2.5.
     */
    private boolean isEqual(double valueFst, double valueSec) {
        if (Math.abs(valueFst - valueSec) < 0.000001) {
            return true;
        } else {
            return false;
        }
    }

    private String extractInfo(String strLine) {
        String strInfo = "";
        String strTem = "";

        int starFindIndex = strLine.indexOf("*");
        if (starFindIndex == -1)
            return strInfo;

        strTem = strLine.substring(0, starFindIndex);
        strTem = extractSubString(strTem, 4, ",");
        if (strTem == null)
            return strInfo;
        strInfo = strTem;
        return strInfo;
    }

    private void process(String strLine) {
        int functionStartIndex = 2;
        String strFunction = "";

        int answerStatusStartIndex = 3;
        String answerStatus = "";

        String value = "";

        int atFindIndex = strLine.indexOf('@');
        if (atFindIndex == -1)
            return;

        // Anything before the first '@' is dropped, so a reply with leading noise still parses
        // from the right field positions. A line with no '@' at all is ignored.
        strLine = strLine.substring(atFindIndex);
        strFunction = extractSubString(strLine, functionStartIndex, ",");
        // A line too short to have a function field, or with an empty one, is dropped before any
        // status or value is read.
        if (strFunction == null || strFunction.isEmpty())
            return;

        answerStatus = extractSubString(strLine, answerStatusStartIndex, "[,*]");

        // The value is never null here; extractInfo returns "" when there is no star or no field
        // 4. That is why the cases below can call value.equals, value.split and value.isEmpty
        // without a null check.
        value = extractInfo(strLine);
        // "OK".equals also tolerates a null status, which happens when the line has fewer than
        // four fields.
        if ("OK".equals(answerStatus)) {
            switch (strFunction) {
                case "DEVICE.INFO.SERIAL":
                    // The change callback runs before the new serial is stored, so code inside it
                    // still reads the previous serial from the device info. rtkGetSerialNumber
                    // runs on every serial reply, whether or not the value changed.
                    if (!value.equals(Gnss.getInstance().getDevice().getInfo().getSerial())) {
                        rtkSerialNumberChanged(value);
                    }
                    Gnss.getInstance().getDevice().getInfo().setSerial(value);
                    rtkGetSerialNumber();
                    break;
                case "DEVICE.INFO.MODEL":
                    Gnss.getInstance().getDevice().getInfo().setModel(value);
                    break;
                case "DEVICE.INFO.HARDWARE_VER":
                    Gnss.getInstance().getDevice().getInfo().setHardwareVer(value);
                    break;
                case "DEVICE.INFO.BIOS_VER":
                    Gnss.getInstance().getDevice().getInfo().setBiosVer(value);
                    break;
                case "DEVICE.INFO.OS_VER":
                    Gnss.getInstance().getDevice().getInfo().setOsVer(value);
                    break;
                case "DEVICE.INFO.MCU_VER":
                    Gnss.getInstance().getDevice().getInfo().setMcuVer(value);
                    break;
                case "DEVICE.INFO.FIRMWARE_VER":
                    Gnss.getInstance().getDevice().getInfo().setFirmwareVer(value);
                    break;
                case "DEVICE.INFO.MANUFACTURE_DATE":
                    Gnss.getInstance().getDevice().getInfo().setManufactureDate(value);
                    break;
                case "DEVICE.INFO.GPSBOARD":
                    Gnss.getInstance().getDevice().getInfo().setGpsBoard(value);
                    break;
                case "DEVICE.INFO.CPLD_VER":
                    Gnss.getInstance().getDevice().getInfo().setCpldVer(value);
                    break;
                case "DEVICE.INFO.FOREIGN":
                    Gnss.getInstance().getDevice().getInfo().setForeign(value);
                    break;
                case "DEVICE.INFO.PN":
                    Gnss.getInstance().getDevice().getInfo().setPn(value);
                    break;
                case "DEVICE.INFO.BATTERY_TYPE":
                    Gnss.getInstance().getDevice().getInfo().setBatteryType(value);
                    break;
                case "DEVICE.INFO.DIRLINK_TYPE":
                    Gnss.getInstance().getDevice().getInfo().setSuppDirLinkType(value);
                    break;
                case "DEVICE.INFO.SUPP_DIRNMEA_OUT":
                    Gnss.getInstance().getDevice().getInfo().setSuppDirNmeaOut(value);
                    break;
                case "DEVICE.INFO.SUPP_BASE_ALERT":
                    Gnss.getInstance().getDevice().getInfo().setSuppBaseAlert(value);
                    break;
                case "DEVICE.INFO.SUPP_SDCARD":
                    Gnss.getInstance().getDevice().getInfo().setSuppSdcard(value);
                    break;
                case "DEVICE.INFO.SUPP_REMOTE_DEBUG":
                    Gnss.getInstance().getDevice().getInfo().setSuppRemoteDebug(value);
                    break;
                case "DEVICE.INFO.SUPP_POWER_SAVE":
                    Gnss.getInstance().getDevice().getInfo().setSuppPowerSave(value);
                    break;
                case "DEVICE.INFO.SUPP_7PIN":
                    Gnss.getInstance().getDevice().getInfo().setSupp7Pin(value);
                    break;
                case "DEVICE.INFO.SUPP_QIANXUN":
                    Gnss.getInstance().getDevice().getInfo().setSuppQianXun(value);
                    break;
                case "DEVICE.INFO.SUPP_CMCC":
                    Gnss.getInstance().getDevice().getInfo().setSuppCmcc(value);
                    break;
                case "DEVICE.INFO.SUPP_SIXENTS":
                    Gnss.getInstance().getDevice().getInfo().setSuppSixents(value);
                    break;
                case "DEVICE.INFO.SUPP_RAW_POSTBACK":
                    Gnss.getInstance().getDevice().getInfo().setSuppRawPostBack(value);
                    break;
                case "DEVICE.INFO.SUPP_EXT_ANT":
                    Gnss.getInstance().getDevice().getInfo().setSuppExtAnt(value);
                    break;
                case "DEVICE.INFO.SUPP_EXY_AUTO_POWERONOFF":
                    Gnss.getInstance().getDevice().getInfo().setSuppExyAutoPowerOnOff(value);
                    break;
                case "DEVICE.INFO.SUPP_REC_NMEA":
                    Gnss.getInstance().getDevice().getInfo().setSuppRecNmea(value);
                    break;
                case "DEVICE.INFO.SUPP_FUNC":
                    Gnss.getInstance().getDevice().getInfo().setSuppFunc(value);
                    break;
                case "DEVICE.INFO.CHECK_CHINA_ONLY":
                    Gnss.getInstance().getDevice().getInfo().setCheckChinaOnly(value);
                    break;
                case "DEVICE.INFO.DEVICEVER":
                    Gnss.getInstance().getDevice().getInfo().setDeviceVer(value);
                    break;
                case "DEVICE.AVAILABLE_MODEL":
                    Gnss.getInstance().getDevice().setAvailableModel(value);
                    break;
                case "DEVICE.EXPIRE_DATE":
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    try {
                        // Dashes are removed before parsing, so both "yyyy-MM-dd" and "yyyyMMdd"
                        // replies parse with the same pattern. On a ParseException the previous
                        // expiry date stays and the error is only printed.
                        Gnss.getInstance().getDevice().getExpireDate().setDate(simpleDateFormat.parse(value.replaceAll("-", "")));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case "DEVICE.REG_OPTION":
                    Gnss.getInstance().getDevice().setRegOption(value);
                    break;
                case "DEVICE.POWER_LEVEL":
                    // A "|" means two levels: the first field goes to powerLevel and the second to
                    // powerLevel2, and any further fields are ignored. For example, "80|65" sets
                    // 80 and 65. Blank or unparsable parts become 0. This is the reply to
                    // sendQueryBatteryCmd.
                    if(value.contains("|")) {
                        String[] arr = value.split("\\|", -2);
                        Gnss.getInstance().getDevice().setPowerLevel(getInt(arr[0]));
                        Gnss.getInstance().getDevice().setPowerLevel2(getInt(arr[1]));
                    } else {
                        Gnss.getInstance().getDevice().setPowerLevel(getInt(value));
                    }
                    break;
                case "DEVICE.POWER_VOLTAGE":
                    Gnss.getInstance().getDevice().setPowerVoltage(value);
                    break;
                case "DEVICE.POWER_SOURCE":
                    Gnss.getInstance().getDevice().setPowerSource(value);
                    break;
                case "DEVICE.BATTERY_ID":
                    Gnss.getInstance().getDevice().setBatteryID(value);
                    break;
                case "DEVICE.BATTERY_CHARGING":
                    Gnss.getInstance().getDevice().setBatteryCharging(value);
                    break;
                case "DEVICE.STATUS":
                    Gnss.getInstance().getDevice().setStatus(value);
                    break;
                case "DEVICE.AVAILABLE_DATALINK":
                    // Device names map onto different rover and base lists. "DUAL" and "EXT" are
                    // added to the base list only, "BLUE" becomes PHONE for the rover only, and
                    // NO_DATALINK, NETWORK and UHF go into both. Unknown names are skipped.
                    List<DataLinkModeEnum> roverDataLinkModes = new ArrayList<>();
                    List<DataLinkModeEnum> baseDataLinkModes = new ArrayList<>();
                    String[] dataLinkAvailableModeArray = value.split("\\|", -2);
                    for (int i = 0; i < dataLinkAvailableModeArray.length; i++) {
                        if (!isEmpty(dataLinkAvailableModeArray[i])) {
                            switch (dataLinkAvailableModeArray[i]) {
                                case "DUAL":
                                    baseDataLinkModes.add(DataLinkModeEnum.DUAL);
                                    break;
                                case "NO_DATALINK":
                                    roverDataLinkModes.add(DataLinkModeEnum.NONE);
                                    baseDataLinkModes.add(DataLinkModeEnum.NONE);
                                    break;
                                case "NETWORK":
                                    roverDataLinkModes.add(DataLinkModeEnum.NETWORK);
                                    baseDataLinkModes.add(DataLinkModeEnum.NETWORK);
                                    break;
                                case "UHF":
                                    roverDataLinkModes.add(DataLinkModeEnum.UHF);
                                    baseDataLinkModes.add(DataLinkModeEnum.UHF);
                                    break;
                                case "EXT":
                                    baseDataLinkModes.add(DataLinkModeEnum.EXTEND);
                                    break;
                                case "BLUE":
                                    roverDataLinkModes.add(DataLinkModeEnum.PHONE);
                                    break;
                                default:
                                    // nothing
                            }
                        }
                    }

                    // Both lists are replaced even when they came out empty, which drops the
                    // defaults set in the constructor. The available diff types, positions and
                    // frequencies below are replaced only when non-empty.
                    Gnss.getInstance().getDevice().setRoverAvailableDataLink(roverDataLinkModes);
                    Gnss.getInstance().getDevice().setBaseAvailableDataLink(baseDataLinkModes);
                    break;
                case "DEVICE.SYS_MODE":
                    // Any non-blank mode other than "BASE" or "STATIC" is treated as ROVER. A
                    // blank value keeps the current mode.
                    if (!isEmpty(value)) {
                        switch (value) {
                            case "BASE":
                                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                                break;
                            case "STATIC":
                                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                                break;
                            default:
                                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                        }
                    }
                    break;
                case "DEVICE.CUR_DATALINK":
                    if ("BLUE".equals(value)) {
                        if (Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.PHONE &&
                                Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                            //当前数据链已是手机差分或一键固定时不覆盖
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                        }
                    } else {
                        // The stop event is posted for every value other than "BLUE". That
                        // includes unknown values, which the switch below then leaves unmapped, so
                        // the current data link stays as it was.
                        EventBus.getDefault().post(new RtkStopNtripSDKEvent());
                        switch (value) {
                            case "NETWORK":
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                                break;
                            case "UHF":
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                                break;
                            case "EXT":
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                                break;
                            case "DUAL":
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.DUAL);
                                break;
                            case "NO_DATALINK":
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NONE);
                                break;
                        }
                    }
                    break;
                case "DEVICE.CUR_LANGUAGE":
                    Gnss.getInstance().getDevice().setCurLanguage(value);
                    break;
                case "DEVICE.SUPP_LANG_LIST":
                    Gnss.getInstance().getDevice().setSuppLangList(value);
                    break;
                case "DEVICE.TIMEZONE":
                    Gnss.getInstance().getDevice().setTimeZone(value);
                    break;
                case "DEVICE.TIMEZONE_AUTO":
                    Gnss.getInstance().getDevice().setTimeZoneAuto(value);
                    break;
                case "DEVICE.LOGLIST":
                    Gnss.getInstance().getDevice().setLogList(value);
                    break;
                case "DEVICE.ENABLE_WIFI":
                    Gnss.getInstance().getDevice().setEnableWifi(value);
                    break;
                case "DEVICE.ENABLE_TTS":
                    Gnss.getInstance().getDevice().setEnableTts(value);
                    break;
                case "DEVICE.ENABLE_BASE_POSTURE_ALERT":
                    Gnss.getInstance().getDevice().setEnableBasePostureAlert(value);
                    break;
                case "DEVICE.ANT_HEIGHT":
                    if (!isEmpty(value)) {
                        // The reply is 1000 times the stored value, so "1800" becomes 1.8. The
                        // same number is stored as both the record's measured height and the pole
                        // height. A blank reply keeps both.
                        Gnss.getInstance().getDevice().getRecord().setAntMeasureHeight(getDouble(value) / 1000);
                        Gnss.getInstance().getDevice().setPoleHeight(getDouble(value) / 1000);
                    }
                    break;
                case "DEVICE.ANT_MEASURE":
                    if (!isEmpty(value)) {
                        Gnss.getInstance().getDevice().getRecord().setAntMeasureMode(
                                AntMeasureModeEnum.valueOf(getInt(value))
                        );
                        // This is the only case in process() that saves Gnss right away. Any other
                        // field changed so far is saved along with it.
                        Gnss.getInstance().save();
                    }
                    break;
                case "DEVICE.ANT_EXT":
                    Gnss.getInstance().getDevice().setAntExt(value);
                    break;
                case "DEVICE.TRACKER":
                    Gnss.getInstance().getDevice().setTracker(value);
                    break;
                case "DEVICE.DEBUG":
                    Gnss.getInstance().getDevice().setDebug(value);
                    break;
                case "DEVICE.DIRECTLINK":
                    Gnss.getInstance().getDevice().setDirectLink(value);
                    break;
                case "DEVICE.RECORD.STATUS":
                    Gnss.getInstance().getDevice().getRecord().setStatus(value);
                    break;
                case "DEVICE.RECORD.MODE":
                    Gnss.getInstance().getDevice().getRecord().setMode(value);
                    break;
                case "DEVICE.RECORD.CUTANGLE":
                    // Only the listed angle strings are mapped. Any other text, including an empty
                    // reply, keeps the previous cut angle.
                    switch (value) {
                        case "1":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_1);
                            break;
                        case "2":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_2);
                            break;
                        case "3":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_3);
                            break;
                        case "5":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_5);
                            break;
                        case "10":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_10);
                            break;
                        case "15":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_15);
                            break;
                        case "20":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_20);
                            break;
                        case "25":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_25);
                            break;
                        case "30":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_30);
                            break;
                        case "35":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_35);
                            break;
                        case "40":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_40);
                            break;
                    }
                    break;
                case "DEVICE.RECORD.INTERVAL":
                    // Only the listed rate strings are mapped, and they are case-sensitive, so
                    // "1Hz" keeps the previous interval.
                    switch (value) {
                        case "50HZ":
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_50HZ);
                            break;
                        case "20HZ":
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_20HZ);
                            break;
                        case "10HZ":
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_10HZ);
                            break;
                        case "5HZ":
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5HZ);
                            break;
                        case "1HZ":
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_1HZ);
                            break;
                        case "2S":
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_2S);
                            break;
                        case "5S":
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5S);
                            break;
                        case "10S":
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_10S);
                            break;
                        case "30S":
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_30S);
                            break;
                        case "60S":
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_60S);
                            break;
                    }
                    break;
                case "DEVICE.RECORD.POINTNAME":
                    Gnss.getInstance().getDevice().getRecord().setPointName(value);
                    break;
                case "DEVICE.RECORD.PDOP_THRESHOLD":
                    if (!isEmpty(value)) {
                        double threshold = getDouble(value);
                        // Only these listed thresholds are recognised. Any other number keeps the
                        // previous setting, and a blank value is skipped before parsing.
                        if (isEqual(threshold, 0.5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_05);
                        } else if (isEqual(threshold, 1)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_10);
                        } else if (isEqual(threshold, 1.5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_15);
                        } else if (isEqual(threshold, 2)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_20);
                        } else if (isEqual(threshold, 2.5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_25);
                        } else if (isEqual(threshold, 3)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_30);
                        } else if (isEqual(threshold, 3.5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
                        } else if (isEqual(threshold, 4)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_40);
                        } else if (isEqual(threshold, 4.5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_45);
                        } else if (isEqual(threshold, 5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_50);
                        } else if (isEqual(threshold, 10)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_100);
                        } else if (isEqual(threshold, 15)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_150);
                        } else if (isEqual(threshold, 20)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_200);
                        } else if (isEqual(threshold, 50)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_500);
                        } else if (isEqual(threshold, 99.9)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_999);
                        }
                    }
                    break;
                case "DEVICE.RECORD.RINEX":
                    Gnss.getInstance().getDevice().getRecord().setRinex(value);
                    break;
                case "DEVICE.RECORD.AUTO_REC":
                    if (!isEmpty(value)) {
                        switch (value) {
                            case "YES":
                                Gnss.getInstance().getDevice().getRecord().setAutoRec(true);
                                break;
                            case "NO":
                                Gnss.getInstance().getDevice().getRecord().setAutoRec(false);
                                break;
                            default:
                                // nothing
                        }
                    }
                    break;
                case "DEVICE.RECORD.DEBUG_LOG":
                    Gnss.getInstance().getDevice().getRecord().setDebugLog(value);
                    break;
                case "DEVICE.RECORD.LONG_FILENAME":
                    Gnss.getInstance().getDevice().getRecord().setLongFileName(value);
                    break;
                case "DEVICE.RECORD.POSTBACK.ENABLE":
                    Gnss.getInstance().getDevice().getRecord().setPostbackEnable(value);
                    break;
                case "DEVICE.RECORD.POSTBACK.ADDR":
                    Gnss.getInstance().getDevice().getRecord().setPostbackAddr(value);
                    break;
                case "DEVICE.RECORD.POSTBACK.PORT":
                    Gnss.getInstance().getDevice().getRecord().setPostbackPort(value);
                    break;
                case "DEVICE.RTK.STATUS":
                    Gnss.getInstance().getDevice().getRtk().setStatus(value);
                    break;
                case "DEVICE.RTK.RECORD_RAW":
                    switch (value) {
                        case "YES":
                            Gnss.getInstance().getDevice().getRtk().setRecordRaw(true);
                            break;
                        case "NO":
                            Gnss.getInstance().getDevice().getRtk().setRecordRaw(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "DEVICE.RTK.FORWARD_RXDATA":
                    Gnss.getInstance().getDevice().getRtk().setForwardRxData(value);
                    break;
                case "DEVICE.RTK.TXDATA":
                    Gnss.getInstance().getDevice().getRtk().setTxData(value);
                    break;
                case "DEVICE.RTK.RXDATA":
                    Gnss.getInstance().getDevice().getRtk().setRxData(value);
                    break;
                case "DEVICE.RTK.RECORD_NMEA":
                    Gnss.getInstance().getDevice().getRtk().setRecordNmea(value);
                    break;
                case "DEVICE.TCPLINK.ENABLE":
                    Gnss.getInstance().getDevice().getTcpLink().setEnable(value);
                    break;
                case "DEVICE.TCPLINK.PORT":
                    Gnss.getInstance().getDevice().getTcpLink().setPort(value);
                    break;
                case "DEVICE.TCPLINK.PASSWORD":
                    Gnss.getInstance().getDevice().getTcpLink().setPassword(value);
                    break;
                case "DEVICE.TCPLINK.MAX_CONNECTIONS":
                    Gnss.getInstance().getDevice().getTcpLink().setMaxConnections(value);
                    break;
                case "DEVICE.REMOTE.ADDR":
                    Gnss.getInstance().getDevice().getRemote().setAddr(value);
                    break;
                case "DEVICE.REMOTE.PORT":
                    Gnss.getInstance().getDevice().getRemote().setPort(value);
                    break;
                case "DEVICE.REMOTE.NMEA":
                    Gnss.getInstance().getDevice().getRemote().setNmea(value);
                    break;
                case "DEVICE.REMOTE.MODE":
                    Gnss.getInstance().getDevice().getRemote().setMode(value);
                    break;
                case "DEVICE.SERIALPORT_BAUD":
                    Gnss.getInstance().getDevice().setSerialPortBaud(value);
                    break;
                case "DEVICE.AVAILABLE_NETMODE":
                    Gnss.getInstance().getDevice().setAvailableNetMode(value);
                    break;
                case "DEVICE.WIFI.MODE":
                    Gnss.getInstance().getDevice().getWifi().setMode(value);
                    break;
                case "DEVICE.WIFI.IP":
                    Gnss.getInstance().getDevice().getWifi().setIp(value);
                    break;
                case "DEVICE.WIFI.AVAILABLE_MODE":
                    Gnss.getInstance().getDevice().getWifi().setAvailableMode(value);
                    break;
                case "DEVICE.WIFI.CLIENTIP":
                    Gnss.getInstance().getDevice().getWifi().setClientIp(value);
                    break;
                case "DEVICE.WIFI.FREQUENCY":
                    Gnss.getInstance().getDevice().getWifi().setFrequency(value);
                    break;
                case "DEVICE.WIFI.WIFI5G":
                    Gnss.getInstance().getDevice().getWifi().setWifi5G(value);
                    break;
                case "DEVICE.BLUE.STATUS":
                    Gnss.getInstance().getDevice().getBlue().setStatus(value);
                    break;
                case "DEVICE.BLUE.AUTO_CONNECT":
                    Gnss.getInstance().getDevice().getBlue().setAutoConnect(value);
                    break;
                case "DEVICE.ARP":
                    Gnss.getInstance().getDevice().setArp(value);
                    break;
                case "DEVICE.PROTOCOL":
                    Gnss.getInstance().getDevice().setProtocol(value);
                    break;
                case "DEVICE.NETWORK":
                    Gnss.getInstance().getDevice().setNetwork(value);
                    break;
                case "DEVICE.DEBUG_MODE":
                    Gnss.getInstance().getDevice().setDebugMode(value);
                    break;
                case "DEVICE.PIN_CONNECT":
                    Gnss.getInstance().getDevice().setPinConnect(value);
                    break;
                case "DEVICE.PIN_CONNECT_FUNC":
                    Gnss.getInstance().getDevice().setPinConnectFunc(value);
                    break;
                case "DEVICE.PIN_DISCONNECT_FUNC":
                    Gnss.getInstance().getDevice().setPinDisconnectFunc(value);
                    break;
                case "DEVICE.DIRECT_MODE.ENABLE":
                    Gnss.getInstance().getDevice().getDirectMode().setEnable(value);
                    break;
                case "DEVICE.DIRECT_MODE.LOGLIST":
                    Gnss.getInstance().getDevice().getDirectMode().setLogList(value);
                    break;
                case "DEVICE.DIRECT_MODE.BAUD":
                    Gnss.getInstance().getDevice().getDirectMode().setBaud(value);
                    break;
                case "DEVICE.POWER_SAVING_MODE":
                    Gnss.getInstance().getDevice().setPowerSavingMode(value);
                    break;
                case "DEVICE.GNSS_PPP.GNSS_PPP_TYPE":
                    Gnss.getInstance().getDevice().getGnssPpp().setGnssPppType(value);
                    break;
                case "DEVICE.GNSS_PPP.GNSS_PPP_ENABLE":
                    Gnss.getInstance().getDevice().getGnssPpp().setGnssPppEnable(value);
                    break;
                case "DEVICE.GNSS_PPP.CONT_RTK_TYPE":
                    Gnss.getInstance().getDevice().getGnssPpp().setContRtkType(value);
                    break;
                case "DEVICE.GNSS_PPP.CONT_RTK_ENABLE":
                    Gnss.getInstance().getDevice().getGnssPpp().setContRtkEnable(value);
                    break;
                case "DEVICE.GNSS_PPP.AUTO_PPP_MSG":
                    Gnss.getInstance().getDevice().getGnssPpp().setAutoPppMsg(value);
                    break;
                case "DEVICE.BASEINFO.ENABLE":
                    Gnss.getInstance().getDevice().getBaseInfo().setEnable(value);
                    break;
                case "DEVICE.DEBUG_BOARD":
                    Gnss.getInstance().getDevice().setDebugBoard(value);
                    break;
                case "DEVICE.BOARD_BAUDRATE":
                    Gnss.getInstance().getDevice().setBoardBaudRate(value);
                    break;
                case "DEVICE.UPGRADED":
                    Gnss.getInstance().getDevice().setUpgraded(value);
                    break;
                case "ANTENNA.TYPE":
                    Gnss.getInstance().getAntenna().setType(value);
                    break;
                case "ANTENNA.R":
                    // The antenna values are scaled by 0.0001 on receipt, so "1234" is stored as
                    // 0.1234. The blank-or-unparsable case stores 0.
                    Gnss.getInstance().getAntenna().setR(0.0001 * getDouble(value));
                    break;
                case "ANTENNA.H":
                    Gnss.getInstance().getAntenna().setH(0.0001 * getDouble(value));
                    break;
                case "ANTENNA.HL1":
                    Gnss.getInstance().getAntenna().setHL1(0.0001 * getDouble(value));
                    break;
                case "ANTENNA.HL2":
                    Gnss.getInstance().getAntenna().setHL2(0.0001 * getDouble(value));
                    break;
                case "GPS.INFO.SERIAL":
                    Gnss.getInstance().getGps().getInfo().setSerial(value);
                    break;
                case "GPS.INFO.MODEL":
                    Gnss.getInstance().getGps().getInfo().setModel(value);
                    break;
                case "GPS.INFO.HARDWARE_VER":
                    Gnss.getInstance().getGps().getInfo().setHardwareVer(value);
                    break;
                case "GPS.INFO.BIOS_VER":
                    Gnss.getInstance().getGps().getInfo().setBiosVer(value);
                    break;
                case "GPS.INFO.FIRMWARE_VER":
                    Gnss.getInstance().getGps().getInfo().setFirmwareVer(value);
                    break;
                case "GPS.INFO.MANUFACTURE_DATE":
                    Gnss.getInstance().getGps().getInfo().setManufactureDate(value);
                    break;
                case "GPS.INFO.FUNCTIONALITY":
                    Gnss.getInstance().getGps().getInfo().setFunctionality(value);
                    break;
                case "GPS.INFO.MAX_DATARATE":
                    Gnss.getInstance().getGps().getInfo().setMaxDataRate(value);
                    break;
                case "GPS.INFO.SUPP_BEIDOU_PPP":
                    Gnss.getInstance().getGps().getInfo().setSuppBeidouPpp(value);
                    break;
                case "GPS.BASE.SITE_ID":
                    Gnss.getInstance().getGps().getBase().setSiteId(value);
                    break;
                case "GPS.BASE.POSITION":
                    // The device name "REPEAT" corresponds to BasePositionTypeEnum.FIX, both here
                    // and in GPS.BASE.AVAILABLE_POSITION.
                    switch (value) {
                        case "REPEAT":
                            Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
                            break;
                        case "SINGLE":
                            Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.SINGLE);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "GPS.BASE.LON":
                    if (!isEmpty(value)) {
                        // The blank check keeps the stored coordinate. Unparsable text still gets
                        // through and is stored as 0.
                        Gnss.getInstance().getGps().getBase().setLon(getDouble(value));
                    }
                    break;
                case "GPS.BASE.LAT":
                    if (!isEmpty(value)) {
                        Gnss.getInstance().getGps().getBase().setLat(getDouble(value));
                    }
                    break;
                case "GPS.BASE.HEIGHT":
                    if (!isEmpty(value)) {
                        Gnss.getInstance().getGps().getBase().setHeight(getDouble(value));
                    }
                    break;
                case "GPS.BASE.AVAILABLE_DIFF_TYPE":
                    // Device names differ from the enum names: "RTCM2" maps to RTCM20, "RTCM3" to
                    // RTCM30 and "SCMRX" to S_CMR_X. This mapping has to stay in step with the
                    // GPS.BASE.DIFF_TYPE case below.
                    String[] diffTypeArray = value.split("\\|", -2);
                    List<DiffModeEnum> diffList = new ArrayList<>();
                    for (int i = 0; i < diffTypeArray.length; i++) {
                        if (!isEmpty(diffTypeArray[i])) {
                            switch (diffTypeArray[i]) {
                                case "AUTO":
                                    diffList.add(DiffModeEnum.AUTO);
                                    break;
                                case "RTCM2":
                                    diffList.add(DiffModeEnum.RTCM20);
                                    break;
                                case "RTCM3":
                                    diffList.add(DiffModeEnum.RTCM30);
                                    break;
                                case "CMR":
                                    diffList.add(DiffModeEnum.CMR);
                                    break;
                                case "CMRPLUS":
                                    diffList.add(DiffModeEnum.CMRPLUS);
                                    break;
                                case "DGPS":
                                    diffList.add(DiffModeEnum.DGPS);
                                    break;
                                case "RTCM32":
                                    diffList.add(DiffModeEnum.RTCM32);
                                    break;
                                case "SCMRX":
                                    diffList.add(DiffModeEnum.S_CMR_X);
                                    break;
                                default:
                                    // nothing
                            }
                        }
                    }
                    // An empty or all-unknown reply keeps the previous list, which may still be
                    // the constructor defaults.
                    if (!diffList.isEmpty()) {
                        Gnss.getInstance().getGps().getBase().setAvailableDiffType(diffList);
                    }
                    break;
                case "GPS.BASE.DIFF_TYPE":
                    // Uses the same name mapping as GPS.BASE.AVAILABLE_DIFF_TYPE. Unknown names
                    // keep the current diff type.
                    switch (value) {
                        case "AUTO":
                            Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.AUTO);
                            break;
                        case "RTCM2":
                            Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM20);
                            break;
                        case "RTCM3":
                            Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM30);
                            break;
                        case "CMR":
                            Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.CMR);
                            break;
                        case "CMRPLUS":
                            Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.CMRPLUS);
                            break;
                        case "DGPS":
                            Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.DGPS);
                            break;
                        case "RTCM32":
                            Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM32);
                            break;
                        case "SCMRX":
                            Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.S_CMR_X);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "GPS.BASE.SAMPLE_TIME":
                    Gnss.getInstance().getGps().getBase().setSampleTime(value);
                    break;
                case "GPS.BASE.PDOP_THRESHOLD":
                    if (!isEmpty(value)) {
                        double threshold = getDouble(value);
                        // Uses the same fixed threshold list as DEVICE.RECORD.PDOP_THRESHOLD.
                        // Unlisted numbers keep the previous setting.
                        if (isEqual(threshold, 0.5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_05);
                        } else if (isEqual(threshold, 1)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_10);
                        } else if (isEqual(threshold, 1.5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_15);
                        } else if (isEqual(threshold, 2)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_20);
                        } else if (isEqual(threshold, 2.5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_25);
                        } else if (isEqual(threshold, 3)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_30);
                        } else if (isEqual(threshold, 3.5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
                        } else if (isEqual(threshold, 4)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_40);
                        } else if (isEqual(threshold, 4.5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_45);
                        } else if (isEqual(threshold, 5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_50);
                        } else if (isEqual(threshold, 10)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_100);
                        } else if (isEqual(threshold, 15)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_150);
                        } else if (isEqual(threshold, 20)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_200);
                        } else if (isEqual(threshold, 50)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_500);
                        } else if (isEqual(threshold, 99.9)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_999);
                        }
                    }
                    break;
                case "GPS.BASE.HRMS_THRESHOLD":
                    if (!isEmpty(value)) {
                        Gnss.getInstance().getGps().getBase().setHrmsThreshold(getDouble(value));
                    }
                    break;
                case "GPS.BASE.DELAY_START":
                    if (!isEmpty(value)) {
                        // Only the listed delays are mapped. Any other non-blank value keeps the
                        // previous delay.
                        switch (value) {
                            case "1":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_1);
                                break;
                            case "2":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_2);
                                break;
                            case "3":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_3);
                                break;
                            case "5":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_5);
                                break;
                            case "10":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_10);
                                break;
                            case "15":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_15);
                                break;
                            case "20":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_20);
                                break;
                            case "25":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_25);
                                break;
                            case "30":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_30);
                                break;
                            case "60":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_60);
                                break;
                            case "120":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_120);
                                break;
                            case "180":
                                Gnss.getInstance().getGps().getBase().setDelayStart(DelayStartupEnum.DELAY_STARTUP_180);
                                break;
                            default:
                                // nothing
                        }
                    }
                    break;
                case "GPS.BASE.AUTO_BASE":
                    switch (value) {
                        case "YES":
                            Gnss.getInstance().getGps().getBase().setAutoBase(true);
                            break;
                        case "NO":
                            Gnss.getInstance().getGps().getBase().setAutoBase(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "GPS.BASE.REPEAT":
                    Gnss.getInstance().getGps().getBase().setRepeat(value);
                    break;
                case "GPS.BASE.OFFSET":
                    Gnss.getInstance().getGps().getBase().setOffset(value);
                    break;
                case "GPS.BASE.AVAILABLE_POSITION":
                    String[] positionArray = value.split("\\|", -2);
                    List<BasePositionTypeEnum> positionTypeList = new ArrayList<>();
                    for (int i = 0; i < positionArray.length; i++) {
                        if (!isEmpty(positionArray[i])) {
                            switch (positionArray[i]) {
                                case "REPEAT":
                                    positionTypeList.add(BasePositionTypeEnum.FIX);
                                    break;
                                case "SINGLE":
                                    positionTypeList.add(BasePositionTypeEnum.SINGLE);
                                    break;
                                default:
                                    // nothing
                            }
                        }
                    }
                    // The previous list is kept when no "REPEAT" or "SINGLE" entry was found.
                    if (!positionTypeList.isEmpty()) {
                        Gnss.getInstance().getGps().getBase().setAvailablePosition(positionTypeList);
                    }
                    break;
                case "GPS.POSITION.LON":
                    Gnss.getInstance().getGps().getPosition().setLon(value);
                    break;
                case "GPS.POSITION.LAT":
                    Gnss.getInstance().getGps().getPosition().setLat(value);
                    break;
                case "GPS.POSITION.HEIGHT":
                    Gnss.getInstance().getGps().getPosition().setHeight(value);
                    break;
                case "GPS.POSITION.UNDULATION":
                    Gnss.getInstance().getGps().getPosition().setUndulation(value);
                    break;
                case "GPS.POSITION.TYPE":
                    Gnss.getInstance().getGps().getPosition().setType(value);
                    break;
                case "GPS.DOP.PDOP":
                    Gnss.getInstance().getGps().getDop().setPdop(value);
                    break;
                case "GPS.DOP.HDOP":
                    Gnss.getInstance().getGps().getDop().setHdop(value);
                    break;
                case "GPS.DOP.VDOP":
                    Gnss.getInstance().getGps().getDop().setVdop(value);
                    break;
                case "GPS.DOP.TDOP":
                    Gnss.getInstance().getGps().getDop().setTdop(value);
                    break;
                case "GPS.RMS.HRMS":
                    Gnss.getInstance().getGps().getRms().setHrms(value);
                    break;
                case "GPS.RMS.VRMS":
                    Gnss.getInstance().getGps().getRms().setVrms(value);
                    break;
                case "GPS.TIME.GPSTIME":
                    Gnss.getInstance().getGps().getTime().setGpsTime(value);
                    break;
                case "GPS.TIME.GPSDATE":
                    Gnss.getInstance().getGps().getTime().setGpsDate(value);
                    break;
                case "GPS.TIME.UTCDATE":
                    Gnss.getInstance().getGps().getTime().setUtcDate(value);
                    break;
                case "GPS.SATELITES.ALL":
                    // Satellite counts use getInt, so a blank or malformed count is stored as 0
                    // rather than keeping the old number.
                    Gnss.getInstance().getGps().getSatellites().setAll(getInt(value));
                    break;
                case "GPS.SATELITES.GPS":
                    Gnss.getInstance().getGps().getSatellites().setGps(getInt(value));
                    break;
                case "GPS.SATELITES.BEIDOU":
                    Gnss.getInstance().getGps().getSatellites().setBeidou(getInt(value));
                    break;
                case "GPS.SATELITES.GLONASS":
                    Gnss.getInstance().getGps().getSatellites().setGlonass(getInt(value));
                    break;
                case "GPS.SATELITES.GALILEO":
                    Gnss.getInstance().getGps().getSatellites().setGalileo(getInt(value));
                    break;
                case "GPS.SATELITES.SBAS":
                    Gnss.getInstance().getGps().getSatellites().setSbas(getInt(value));
                    break;
                case "GPS.SATELITES.QZSS":
                    Gnss.getInstance().getGps().getSatellites().setQzss(getInt(value));
                    break;
                case "GPS.SATELITES.NAVIC":
                    Gnss.getInstance().getGps().getSatellites().setNavic(getInt(value));
                    break;
                case "GPS.REFSTATION.AGE":
                    Gnss.getInstance().getGps().getRefStation().setAge(value);
                    break;
                case "GPS.REFSTATION.CMRSOURCE":
                    Gnss.getInstance().getGps().getRefStation().setCmrSource(value);
                    break;
                case "GPS.REFSTATION.RTCMSOURCE":
                    Gnss.getInstance().getGps().getRefStation().setRtcmSource(value);
                    break;
                case "GPS.REFSTATION.OFFSET":
                    Gnss.getInstance().getGps().getRefStation().setOffset(value);
                    break;
                case "GPS.REFSTATION.DIFF_TYPE":
                    Gnss.getInstance().getGps().getRefStation().setDiffType(value);
                    break;
                case "GPS.REFSTATION.ANTENNA_OFFSET":
                    Gnss.getInstance().getGps().getRefStation().setAntennaOffset(value);
                    break;
                case "GPS.STATUS":
                    Gnss.getInstance().getGps().setStatus(value);
                    break;
                case "GPS.ELE_MASK":
                    // Uses the same accepted angle strings as DEVICE.RECORD.CUTANGLE. Other values
                    // keep the previous mask.
                    switch (value) {
                        case "1":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_1);
                            break;
                        case "2":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_2);
                            break;
                        case "3":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_3);
                            break;
                        case "5":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_5);
                            break;
                        case "10":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
                            break;
                        case "15":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
                            break;
                        case "20":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_20);
                            break;
                        case "25":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_25);
                            break;
                        case "30":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_30);
                            break;
                        case "35":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_35);
                            break;
                        case "40":
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_40);
                            break;
                    }
                    break;
                case "GPS.GPS":
                    switch (value) {
                        case "ENABLE":
                            Gnss.getInstance().getGps().setGpsEnable(true);
                            break;
                        case "DISABLE":
                            Gnss.getInstance().getGps().setGpsEnable(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "GPS.GLONASS":
                    switch (value) {
                        case "ENABLE":
                            Gnss.getInstance().getGps().setGlonassEnable(true);
                            break;
                        case "DISABLE":
                            Gnss.getInstance().getGps().setGlonassEnable(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "GPS.BEIDOU":
                    switch (value) {
                        case "ENABLE":
                            Gnss.getInstance().getGps().setBeidouEnable(true);
                            break;
                        case "DISABLE":
                            Gnss.getInstance().getGps().setBeidouEnable(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "GPS.GALILEO":
                    switch (value) {
                        case "ENABLE":
                            Gnss.getInstance().getGps().setGalileoEnable(true);
                            break;
                        case "DISABLE":
                            Gnss.getInstance().getGps().setGalileoEnable(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "GPS.QZSS":
                    switch (value) {
                        case "ENABLE":
                            Gnss.getInstance().getGps().setQzssEnable(true);
                            break;
                        case "DISABLE":
                            Gnss.getInstance().getGps().setQzssEnable(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "GPS.SBAS":
                    switch (value) {
                        case "ENABLE":
                            Gnss.getInstance().getGps().setSbasEnable(true);
                            break;
                        case "DISABLE":
                            Gnss.getInstance().getGps().setSbasEnable(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "GPS.NAVIC":
                    switch (value) {
                        case "ENABLE":
                            // The device key "GPS.NAVIC" is stored through setIrnssEnable.
                            Gnss.getInstance().getGps().setIrnssEnable(true);
                            break;
                        case "DISABLE":
                            Gnss.getInstance().getGps().setIrnssEnable(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "GPS.NMEAVERSION":
                    Gnss.getInstance().getGps().setNmeaVersion(value);
                    break;
                case "GPS.RTKTIMEOUT":
                    Gnss.getInstance().getGps().setRtkTimeOut(value);
                    break;
                case "GPS.RTKTIMEOUT_THR":
                    Gnss.getInstance().getGps().setRtkTimeOutThr(value);
                    break;
                case "GPS.ARTKTIMEOUT":
                    Gnss.getInstance().getGps().setArtkTimeOut(value);
                    break;
                case "GPS.RTKDYNAMICS":
                    Gnss.getInstance().getGps().setRtkDynamics(value);
                    break;
                case "GPS.ARTK":
                    Gnss.getInstance().getGps().setArtk(value);
                    break;
                case "GPS.COORDCVT.ENABLED":
                    Gnss.getInstance().getGps().setCoordCvtEnabled(value);
                    break;
                case "GPS.RTKFIXMODE":
                    Gnss.getInstance().getGps().setRtkFixMode(value);
                    break;
                case "GPS.SMARTBASE.MODE":
                    Gnss.getInstance().getGps().getSmartBase().setMode(value);
                    break;
                case "GPS.SMARTBASE.TRANSMITTING":
                    Gnss.getInstance().getGps().getSmartBase().setTransmitting(value);
                    break;
                case "GPS.SMARTBASE.THRESHOLDM":
                    Gnss.getInstance().getGps().getSmartBase().setThresholdm(value);
                    break;
                case "GPS.SMARTBASE.CONVERGED":
                    Gnss.getInstance().getGps().getSmartBase().setConverged(value);
                    break;
                case "GPS.SMARTBASE.CONVTIMES":
                    Gnss.getInstance().getGps().getSmartBase().setConvtimes(value);
                    break;
                case "GPS.SMARTBASE.ACCURACYM":
                    Gnss.getInstance().getGps().getSmartBase().setAccuracym(value);
                    break;
                case "GPS.SMARTBASE.TARGETACCURACY":
                    Gnss.getInstance().getGps().getSmartBase().setTargetAccuracy(value);
                    break;
                case "GPS.BEIDOU_PPP":
                    Gnss.getInstance().getGps().setBeidouPpp(value);
                    break;
                case "RADIO.INFO.SERIAL":
                    Gnss.getInstance().getRadio().getInfo().setSerial(value);
                    break;
                case "RADIO.INFO.MODEL":
                    Gnss.getInstance().getRadio().getInfo().setModel(value);
                    break;
                case "RADIO.INFO.HARDWARE_VER":
                    Gnss.getInstance().getRadio().getInfo().setHardwareVer(value);
                    break;
                case "RADIO.STATUS":
                    Gnss.getInstance().getRadio().setStatus(value);
                    break;
                case "RADIO.BAUD":
                    if (!isEmpty(value)) {
                        // Any non-blank value other than exactly 9600 selects 19200, and that
                        // includes unparsable text, which getInt turns into 0.
                        Gnss.getInstance().getRadio().setAirBaudRate(
                                getInt(value) == 9600 ? AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600 : AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200
                        );
                    }
                    break;
                case "RADIO.SEND_FREQ_CTL":
                    Gnss.getInstance().getRadio().setSendFreqCtl(value);
                    break;
                case "RADIO.FREQUENCY":
                    // The reply uses the same '|'-joined format that sendSetAvailableRadioFreqCmd
                    // writes.
                    String[] arr = value.split("\\|", -2);
                    List<Double> frequencyList = new ArrayList<>();
                    for (int i = 0; i < arr.length; i++) {
                        if(!isEmpty(arr[i])) {
                            frequencyList.add(getDouble(arr[i]));
                        }
                    }
                    // Blank entries are skipped, but an unparsable one is still added as 0.0. The
                    // previous frequency list is kept only when nothing at all was added.
                    if (!frequencyList.isEmpty()) {
                        Gnss.getInstance().getRadio().setAvailableFreqList(frequencyList);
                    }
                    break;
                case "RADIO.CHANNEL_SPACING":
                    // Only 12.5 and 25 are recognised. Anything else, including a blank reply that
                    // parses to 0, keeps the current spacing.
                    if (isEqual(getDouble(value), 12.5)) {
                        Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_12_5);
                    } else if (isEqual(getDouble(value), 25)) {
                        Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_25_0);
                    }
                    break;
                case "RADIO.FREQ_UPPER_LIMIT":
                    // These two limits are written without a blank check, so an empty or
                    // unparsable reply sets them to 0.
                    Gnss.getInstance().getRadio().setFrequencyUpperLimit(getDouble(value));
                    break;
                case "RADIO.FREQ_LOWER_LIMIT":
                    Gnss.getInstance().getRadio().setFrequencyLowerLimit(getDouble(value));
                    break;
                case "RADIO.CHANNEL":
                    // The blank check keeps the current channel. Without it, getInt would turn an
                    // empty reply into channel 0.
                    if (!isEmpty(value)) {
                        Gnss.getInstance().getRadio().setChannel(getInt(value));
                    }
                    break;
                case "RADIO.POWER":
                    switch (value) {
                        case "HIGH":
                            Gnss.getInstance().getRadio().setPower(PowerModeEnum.HIGH);
                            break;
                        case "LOW":
                            Gnss.getInstance().getRadio().setPower(PowerModeEnum.LOW);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "RADIO.AVAILABLE_MODE":
                    List<ProtocolModeEnum> protocolModes = new ArrayList<>();
                    String[] protocolAvailableModeArray = value.split("\\|", -2);
                    for (int i = 0; i < protocolAvailableModeArray.length; i++) {
                        if (!isEmpty(protocolAvailableModeArray[i])) {
                            // Entries are numeric codes resolved by ProtocolModeEnum.valueOf(int).
                            // A non-numeric entry reaches valueOf as 0, because getInt maps it
                            // there.
                            ProtocolModeEnum protocolMode = ProtocolModeEnum.valueOf(
                                    getInt(protocolAvailableModeArray[i])
                            );
                            protocolModes.add(protocolMode);
                        }
                    }
                    // The whole protocol list is replaced even when the reply held no usable
                    // codes, so an empty reply clears the constructor defaults.
                    Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModes);
                    break;
                case "RADIO.MODE":
                    if (!isEmpty(value)) {
                        // The mode is a numeric code. The blank check keeps the current mode
                        // instead of resolving code 0 from an empty reply.
                        Gnss.getInstance().getRadio().setProtocolMode(
                                ProtocolModeEnum.valueOf(getInt(value))
                        );
                    }
                    break;
                case "RADIO.FEC":
                    switch (value) {
                        case "ON":
                            Gnss.getInstance().getRadio().setFec(true);
                            break;
                        case "OFF":
                            Gnss.getInstance().getRadio().setFec(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "RADIO.SCAMBLE":
                    Gnss.getInstance().getRadio().setScamble(value);
                    break;
                case "RADIO.BAND":
                    Gnss.getInstance().getRadio().setBand(value);
                    break;
                case "RADIO.LINKSPEED":
                    Gnss.getInstance().getRadio().setLinkSpeed(value);
                    break;
                case "RADIO.HOP_LINKSPEED":
                    Gnss.getInstance().getRadio().setHopLinkSpeed(value);
                    break;
                case "RADIO.BRAND":
                    Gnss.getInstance().getRadio().setBrand(value);
                    break;
                case "NETWORK.INFO.SERIAL":
                    Gnss.getInstance().getNetwork().getInfo().setSerial(value);
                    break;
                case "NETWORK.INFO.MODEL":
                    Gnss.getInstance().getNetwork().getInfo().setModel(value);
                    break;
                case "NETWORK.INFO.FIRMWARE_VER":
                    Gnss.getInstance().getNetwork().getInfo().setFirmwareVer(value);
                    break;
                case "NETWORK.INFO.IMEI":
                    Gnss.getInstance().getNetwork().getInfo().setImei(value);
                    break;
                case "NETWORK.BAUD":
                    Gnss.getInstance().getNetwork().setBaud(value);
                    break;
                case "NETWORK.SIGNAL_LEVEL":
                    Gnss.getInstance().getNetwork().setSignalLevel(value);
                    break;
                case "NETWORK.LOCAL_SP":
                    Gnss.getInstance().getNetwork().setLocalSp(value);
                    break;
                case "NETWORK.BASE_NUMBER":
                    Gnss.getInstance().getNetwork().setBaseNumber(value);
                    break;
                case "NETWORK.LOCAL_IP":
                    Gnss.getInstance().getNetwork().setLocalIp(value);
                    break;
                case "NETWORK.APNTYPE":
                    Gnss.getInstance().getNetwork().setApnType(value);
                    break;
                case "NETWORK.APN":
                    Gnss.getInstance().getNetwork().setApn(value);
                    break;
                case "NETWORK.APNUSER":
                    Gnss.getInstance().getNetwork().setApnUser(value);
                    break;
                case "NETWORK.APNPASS":
                    Gnss.getInstance().getNetwork().setApnPass(value);
                    break;
                case "NETWORK.MOUNTPOINTLIST":
                    // An empty list is reported through the UI as a failed caster reconnect, and
                    // the existing source table is left untouched.
                    if (value.isEmpty()) {
                        rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()));
                    } else {
                        String[] mountPointArray = value.split("\\|", -2);
                        // The source table is cleared before refilling, so mount points missing
                        // from this reply do not survive. Each '|'-separated field becomes one
                        // stream entry, in reply order, and the mountPointArray list gets the same
                        // names in the same order.
                        SourceTable.getInstance().clear();
                        for (int i = 0; i < mountPointArray.length; i++) {
                            StreamDetails streamDetails = new StreamDetails();
                            streamDetails.setMountpoint(mountPointArray[i]);
                            SourceTable.getInstance().streamArray.add(streamDetails);
                            SourceTable.getInstance().mountPointArray.add(mountPointArray[i]);
                        }
                        // The table is saved before the update event is posted, so subscribers
                        // reacting to the event see the stored list.
                        SourceTable.getInstance().save();
                        EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                    }
                    break;
                case "NETWORK.STATUS":
                    break;
                case "NETWORK.ERRORCODE":
                    break;
                case "NETWORK.AVAILABLE_MODE":
                    break;
                case "NETWORK.ADDR":
                    break;
                case "NETWORK.PORT":
                    break;
                case "NETWORK.MOUNTPOINT_BASE":

                    break;
                case "NETWORK.UPLOADGGA":
                    if (!isEmpty(value)) {
                        // Only the listed intervals are mapped. Other values keep the previous
                        // setting.
                        switch (value) {
                            case "1":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_1);
                                break;
                            case "2":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_2);
                                break;
                            case "3":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_3);
                                break;
                            case "5":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_5);
                                break;
                            case "10":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_10);
                                break;
                            case "15":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_15);
                                break;
                            case "20":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_20);
                                break;
                            case "25":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_25);
                                break;
                            case "30":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_30);
                                break;
                            case "60":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_60);
                                break;
                            case "120":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_120);
                                break;
                            case "180":
                                Gnss.getInstance().getNetwork().setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_180);
                                break;
                            default:
                                // nothing
                        }
                    }
                    break;
                case "NETWORK.AUTO_CONNECT":
                    switch (value) {
                        case "YES":
                            Gnss.getInstance().getNetwork().setAutoConnect(true);
                            break;
                        case "NO":
                            Gnss.getInstance().getNetwork().setAutoConnect(false);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "NETWORK.ALLOWROAMING":
                    Gnss.getInstance().getNetwork().setAllowRoaming(value);
                    break;
                case "NETWORK.RETRY":
                    Gnss.getInstance().getNetwork().setRetry(value);
                    break;
                case "NETWORK.ISROAMING":
                    Gnss.getInstance().getNetwork().setIsRoaming(value);
                    break;
                case "NETWORK.TYPE":
                    Gnss.getInstance().getNetwork().setType(value);
                    break;
                case "NETWORK.GSMBAND":
                    switch (value) {
                        case "NO":
                            // "NO" is stored as GSM_BAND_AUTO. Values other than the three listed
                            // keep the previous band.
                            Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_AUTO);
                            break;
                        case "YES":
                            Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_YES);
                            break;
                        case "CDMA1x":
                            Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_CDMA1x);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "NETWORK.SPECIAL_MODE":
                    Gnss.getInstance().getNetwork().setSpecialMode(value);
                    break;
                case "NETWORK.DEVICE_ID":
                    Gnss.getInstance().getNetwork().setDeviceId(value);
                    break;
                case "NETWORK.RELAY":
                    Gnss.getInstance().getNetwork().setRelay(value);
                    break;
                case "NETWORK.APN_AUTO":
                    switch (value) {
                        case "MANUAL":
                            // The device reports "MANUAL" or "AUTO", and these are stored as false
                            // and true. Anything else keeps the previous flag.
                            Gnss.getInstance().getNetwork().setApnAuto(false);
                            break;
                        case "AUTO":
                            Gnss.getInstance().getNetwork().setApnAuto(true);
                            break;
                        default:
                            // nothing
                    }
                    break;
                case "NETWORK.SHARE_NET":
                    Gnss.getInstance().getNetwork().setShareNet(value);
                    break;
                case "NETWORK.GPRS_NETTYPE":
                    Gnss.getInstance().getNetwork().setGprsNetType(value);
                    break;
                case "NETWORK.PING":
                    Gnss.getInstance().getNetwork().setPing(value);
                    break;
                case "NETWORK.PING_TIMEOUT":
                    Gnss.getInstance().getNetwork().setPingTimeOut(value);
                    break;
                case "NETWORK.MOUNTPOINTUSERPASS":
                    break;
                case "NETWORK.MOUNTPOINTUSER":
                    break;
                case "NETWORK.MOUNTPOINT":
                    break;
                case "NETWORK.QIANXUN.AUTO_CALLBACK":
                    Gnss.getInstance().getNetwork().getQianxun().setAutoCallBack(value);
                    break;
                case "NETWORK.QIANXUN.MANUAL_CALLBACK":
                    Gnss.getInstance().getNetwork().getQianxun().setManualCallBack(value);
                    break;
                case "NETWORK.QIANXUN.ACTIVATION_STATUS":
                    Gnss.getInstance().getNetwork().getQianxun().setActivationStatus(value);
                    break;
                case "NETWORK.SIMTYPE":
                    Gnss.getInstance().getNetwork().setSimType(value);
                    break;
                case "NETWORK.DBSIM":
                    Gnss.getInstance().getNetwork().setDbSim(value);
                    break;
                case "NETWORK.ESIM.INFO.ICCID":
                    Gnss.getInstance().getNetwork().getEsim().getInfo().setIccid(value);
                    break;
                case "NETWORK.DYNAMIC_DNS.ENABLE":
                    Gnss.getInstance().getNetwork().getDynamicDns().setEnable(value);
                    break;
                case "SENSOR.INFO.MODEL":
                    Gnss.getInstance().getSensor().getInfo().setModel(value);
                    break;
                case "SENSOR.INFO.HARDWARE_VER":
                    Gnss.getInstance().getSensor().getInfo().setHardwareVer(value);
                    break;
                case "SENSOR.INFO.BIOS_VER":
                    Gnss.getInstance().getSensor().getInfo().setBiosVer(value);
                    break;
                case "SENSOR.INFO.FIRMWARE_VER":
                    Gnss.getInstance().getSensor().getInfo().setFirmwareVer(value);
                    break;
                case "SENSOR.INFO.MAG_CHIP":
                    Gnss.getInstance().getSensor().getInfo().setMagChip(value);
                    break;
                case "SENSOR.DATARATE":
                    Gnss.getInstance().getSensor().setDataRate(value);
                    break;
                case "SENSOR.FREQUENCY":
                    Gnss.getInstance().getSensor().setFrequency(value);
                    break;
                case "SENSOR.PARAMETER":
                    Gnss.getInstance().getSensor().setParameter(value);
                    break;
                case "SENSOR.CALIBRATE.INFO":
                    Gnss.getInstance().getSensor().getCalibrate().setInfo(value);
                    break;
                case "SENSOR.CALIBRATE.LEVEL":
                    Gnss.getInstance().getSensor().getCalibrate().setLevel(value);
                    break;
                case "SENSOR.CALIBRATE.DEBUG":
                    Gnss.getInstance().getSensor().getCalibrate().setDebug(value);
                    break;
                case "SENSOR.CALIBRATE.POS_THRESHOLD":
                    Gnss.getInstance().getSensor().getCalibrate().setPosThreshold(value);
                    break;
                case "SENSOR.CALIBRATE.HRMS_THRESHOLD":
                    Gnss.getInstance().getSensor().getCalibrate().setHrmsThreshold(value);
                    break;
                case "SENSOR.LEVER_ARM":
                    Gnss.getInstance().getSensor().setLeverArm(value);
                    break;
                case "SENSOR.INS_STATUS":
                    Gnss.getInstance().getSensor().setInsStatus(value);
                    break;
                case "SENSOR.MAG_INFO":
                    Gnss.getInstance().getSensor().setMagInfo(value);
                    break;
                case "SENSOR.MAG_SCALE":
                    Gnss.getInstance().getSensor().setMagScale(value);
                    break;
                case "SENSOR.INSTALL_ANGLE.FACTORY":
                    Gnss.getInstance().getSensor().getInstallAngle().setFactory(value);
                    break;
                case "SENSOR.ORIENTATION.ACC":
                    Gnss.getInstance().getSensor().getOrientation().setAcc(value);
                    break;
                case "SENSOR.ORIENTATION.MAG":
                    Gnss.getInstance().getSensor().getOrientation().setMag(value);
                    break;
                case "SENSOR.INS_BAUD":
                    Gnss.getInstance().getSensor().setInsBaud(value);
                    break;
                case "DISK.TYPE":
                    Gnss.getInstance().getDisk().setType(value);
                    break;
                case "DISK.PREFERED":
                    Gnss.getInstance().getDisk().setPrefered(value);
                    break;
                case "DISK.FREESPACE":
                    Gnss.getInstance().getDisk().setFreeSpace(value);
                    break;
                case "DISK.TOTALSPACE":
                    Gnss.getInstance().getDisk().setTotalSpace(value);
                    break;
                case "DISK.SD_PRIORITY":
                    Gnss.getInstance().getDisk().setSdPriority(value);
                    break;
                case "DISK.SD_INSERTED":
                    Gnss.getInstance().getDisk().setSdInserted(value);
                    break;
                case "DISK.INT_FREESPACE":
                    Gnss.getInstance().getDisk().setIntFreeSpace(value);
                    break;
                case "DISK.INT_TOTALSPACE":
                    Gnss.getInstance().getDisk().setIntTotalSpace(value);
                    break;
                case "DISK.SD_FREESPACE":
                    Gnss.getInstance().getDisk().setSdFreeSpace(value);
                    break;
                case "DISK.SD_TOTALSPACE":
                    Gnss.getInstance().getDisk().setSdTotalSpace(value);
                    break;
                case "EXTERNAL.TYPE":
                    Gnss.getInstance().getExternal().setType(value);
                    break;
                case "EXTERNAL.BAUD":
                    // Only the five listed rates are mapped. Any other text keeps the previous
                    // external baud.
                    switch (value) {
                        case "9600":
                            Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_9600);
                            break;
                        case "19200":
                            Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_19200);
                            break;
                        case "38400":
                            Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_38400);
                            break;
                        case "57600":
                            Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_57600);
                            break;
                        case "115200":
                            Gnss.getInstance().getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_115200);
                            break;
                        default:
                            //nothing
                    }
                    break;
                case "EXTERNAL.OUTPUT_NMEA":
                    Gnss.getInstance().getExternal().setOutputNmea(value);
                    break;
                case "EXTERNAL.DIRECT_OEM":
                    Gnss.getInstance().getExternal().setDirectOem(value);
                    break;
                case "EXTERNAL.CONFIG":
                    Gnss.getInstance().getExternal().setConfig(value);
                    break;
                case "EXTERNAL.UPLOADGGA":
                    Gnss.getInstance().getExternal().setUploadGga(value);
                    break;
                case "CMCC.COORDSYS.SUPP_COORDSYS":
                    Gnss.getInstance().getCmcc().getCoordSys().setSuppCoordSys(value);
                    break;
                case "CMCC.COORDSYS.CUR_COORDSYS":
                    Gnss.getInstance().getCmcc().getCoordSys().setCurCoordSys(value);
                    break;
                case "SIXENTS.SUPP_COORDSYS":
                    Gnss.getInstance().getSixents().setSuppCoordSys(value);
                    break;
                case "SIXENTS.CUR_COORDSYS":
                    Gnss.getInstance().getSixents().setCurCoordSys(value);
                    break;
                case "BLUETOOTH.MODEL":
                    Gnss.getInstance().getBluetooth().setModel(value);
                    break;
                case "BLUETOOTH.MAC":
                    Gnss.getInstance().getBluetooth().setMac(value);
                    break;
            }
        } else if ("NETWORK.RECONNECT".equals(strFunction)) {
            if (!value.isEmpty()) {
                rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()) + "..." + value);
            } else {
                rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()));
            }
        }
    }
}
