/*
 * Adapts one family of GNSS receivers to the shared RTK command base class. It seeds the
 * receiver's default capability lists in the Gnss singleton, wraps outgoing correction data in
 * checksummed frames, and sends short text commands ending in CR LF. Incoming data is routed by
 * sentence type. Binary messages go to the UnicoreBinaryParser singleton by message id, and which
 * ids are accepted depends on the concrete class of the RTK singleton. Text replies containing '@'
 * are split into a function name, a status and a value, and a successful reply with a known
 * function name updates the matching part of the Gnss model, sometimes also posting an EventBus
 * event or calling registered listeners on the main thread.
 */
package com.solravo.rtk.command.alpha;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import com.solravo.coordlib.event.DebugMessageEvent;
import com.solravo.coordlib.util.CoordUtil;
import com.solravo.rtk.R;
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
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.event.RtkStaticLoggingStatusEvent;
import com.solravo.rtk.event.RtkStopNtripSDKEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;
import com.solravo.rtk.parser.UnicoreBinaryParser;
import com.solravo.rtk.sentence.GeoSentence;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.novatel.NovatelBinaryMessage;
import com.solravo.rtk.sentence.novatel.NovatelSentence;
import com.solravo.rtk.sentence.unicore.UnicoreBinaryMessage;
import com.solravo.rtk.util.RTKConstant;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.rtk.util.SimpleLogger2;
import com.solravo.utils.DateUtils;
import com.solravo.utils.StringUtil;
import com.solravo.utils.ThreadPoolUtil;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rtk.Rstring;

/**
 * Abstract base for the transports that processSentence tells apart by testing the RTK singleton
 * against AlphaSppRTK, AlphaBleRTK and BCWjbA3RTK. It keeps no fields of its own: every parsed
 * value is written into the Gnss, GnssPosition and SourceTable singletons, so whatever reads those
 * objects sees the last reply received from any instance.
 */
public abstract class AlphaRTK extends RTK {
    /**
     * Seeds the Gnss singleton with a fixed set of capabilities as soon as an instance is built.
     * Several of these lists are replaced later when the receiver answers:
     * DEVICE.AVAILABLE_DATALINK replaces both data link lists, RADIO.AVAILABLE_MODE replaces the
     * protocol list, GPS.BASE.AVAILABLE_DIFF_TYPE and GPS.BASE.AVAILABLE_POSITION replace the base
     * lists, and an A5W serial replaces the rover data links. Until then, the UI only sees the
     * values set here.
     */
    public AlphaRTK() {
        super();
        // Radio protocol modes offered by default. RADIO.AVAILABLE_MODE later overwrites this list
        // with whatever the receiver reports, so this order only lasts until that reply arrives.
        List<ProtocolModeEnum> availableProtocolModeList = Arrays.asList(ProtocolModeEnum.TRIMMARK_III, ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.TRANSEOT, ProtocolModeEnum.SOUTH_19200, ProtocolModeEnum.HUACE_19200, ProtocolModeEnum.SATEL);
        Gnss.getInstance().getRadio().setAvailableProtocolMode(availableProtocolModeList);
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.LOW));
        // Rover and base data links differ here: the rover gets PHONE, UHF and PPP, and the base
        // gets UHF and EXTEND_USB. The DEVICE.AVAILABLE_DATALINK reply rebuilds both lists from
        // one token string.
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.PPP));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND_USB));
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.TCP, NetworkModeEnum.NTRIP, NetworkModeEnum.BASE_SN, NetworkModeEnum.QXWZ_SDK, NetworkModeEnum.SIXENTS_SDK, NetworkModeEnum.CMCC_SDK));
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.BASE_SN));
        // Every constant of both CORS provider enums is offered, so adding an enum constant makes
        // it selectable without any change here.
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(BaseSnCorsProviderEnum.values()));
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.CMR, DiffModeEnum.RTCM30, DiffModeEnum.MSM5, DiffModeEnum.RTD));
        Gnss.getInstance().getDevice().getRecord().setAvailableRecordInterval(Arrays.asList(RecordIntervalEnum.RECORD_INTERVAL_1HZ, RecordIntervalEnum.RECORD_INTERVAL_5S, RecordIntervalEnum.RECORD_INTERVAL_10S, RecordIntervalEnum.RECORD_INTERVAL_15S));
        // Tilt support is declared unconditionally for this family. The tilt commands below rely
        // on it being on.
        Gnss.getInstance().getDevice().setSupportTilt(true);
        // Inherited pacing value used by the base class when sending to the device. Only the
        // number 100 is set here; the base class decides how it is applied.
        send2DevicePeriod = 100;
    }

    /**
     * 添加差分数据
     *
     * @param diffData 原始差分数据
     */
    @Override
    public void addSendDiffBytes(byte[] diffData) {
        // 每包最多500字节：$RM + 长度(2字节) + 0 + 数据 + 异或校验 + \r\n
        for (int i = 0; i < diffData.length; ) {
            // Takes the remaining length when fewer than 500 bytes are left. For 1200 bytes, i
            // goes 0, 500, 1000, and the lengths are 500, 500, 200.
            int byteSliceLength = Math.min(500, diffData.length - i);
            byte[] diffDataSlice = RtkUtil.subBytes(diffData, i, byteSliceLength);
            // Adds nine bytes of framing: three for '$RM', two for the length, one zero byte, one
            // checksum and two for CR LF.
            byte[] diff = new byte[diffDataSlice.length + 9];
            System.arraycopy("$RM".getBytes(StandardCharsets.UTF_8), 0, diff, 0, 3);
            // The slice length, never more than 500, always fits the short that RtkUtil.getBytes
            // turns into the two bytes at offsets 3 and 4. The byte order is whatever that helper
            // produces.
            System.arraycopy(RtkUtil.getBytes((short) byteSliceLength), 0, diff, 3, 2);
            // Offset 5 is always a single zero byte. The payload therefore starts at offset 6,
            // which the checksum and trailer offsets below rely on.
            System.arraycopy(new byte[]{0}, 0, diff, 5, 1);
            System.arraycopy(diffDataSlice, 0, diff, 6, diffDataSlice.length);
            // The checksum covers only the payload slice, not the '$RM', length or zero bytes.
            // Seeding with the first byte and XOR-ing the rest gives the same result as XOR-ing
            // every byte into zero; for the bytes 0x01, 0x02, 0x04 it is 0x07.
            byte checkSum = 0;
            for (int j = 0; j < diffDataSlice.length; j++) {
                if (j == 0) checkSum = diffDataSlice[j];
                else checkSum ^= diffDataSlice[j];
            }
            // The trailer goes right after the payload, at 6 + length. For a 200-byte slice it
            // fills offsets 206 to 208, the last three bytes of the 209-byte frame.
            System.arraycopy(new byte[]{checkSum, 0x0d, 0x0a}, 0, diff, 6 + diffDataSlice.length, 3);
            super.addSendDiffBytes(diff);
            // Advances by the slice just sent, so the last, shorter slice ends the loop exactly at
            // diffData.length.
            i += byteSliceLength;
        }
    }

    /**
     * 处理接收到的数据
     *
     * @param sentence NMEA语句或二进制数据 或 GEO语句
     */
    @Override
    public void processSentence(Sentence sentence) {
        if (sentence instanceof UnicoreBinaryMessage) {
            UnicoreBinaryMessage unicoreBinaryMessage = (UnicoreBinaryMessage) sentence;
            // Logs the header id and length of every binary message before dispatch. This happens
            // even when the id or the current RTK class means the message is not parsed below.
            Log.d("unicoreBinaryMessage", "id:" + unicoreBinaryMessage.getHeader().getMessageId() + ",length=" + unicoreBinaryMessage.getHeader().getMessageLength());
            // Passes the raw bytes of each binary message to the SimpleLogger2 singleton, whether
            // or not the message is parsed afterwards.
            SimpleLogger2.getInstance().d(unicoreBinaryMessage.getOriginalBytes());
            // A DebugMessageEvent carrying the message id is posted only when the shared debug
            // flag in Utils is set, so normal operation adds no EventBus traffic per message.
            if (Utils.isCommDebug) {
                EventBus.getDefault().post(new DebugMessageEvent("unicore message id:" + unicoreBinaryMessage.getHeader().getMessageId()));
            }
            // Which binary ids are parsed depends on the concrete class of the RTK singleton, not
            // on this instance. For the two classes tested here, seven ids are handled; any other
            // id is only logged.
            if (RTK.getInstance() instanceof com.solravo.rtk.command.alpha.AlphaSppRTK || RTK.getInstance() instanceof com.solravo.rtk.command.alpha.AlphaBleRTK) {
                switch (unicoreBinaryMessage.getHeader().getMessageId()) {
                    case 176:
                        UnicoreBinaryParser.getInstance().parseBaseInfo(unicoreBinaryMessage);
                        break;
                    case 2118:
                        UnicoreBinaryParser.getInstance().parseBestNavB(unicoreBinaryMessage);
                        break;
                    case 2124:
                        UnicoreBinaryParser.getInstance().parseSATSVIS(unicoreBinaryMessage);
                        break;
                    case 954:
                        UnicoreBinaryParser.getInstance().parseSTADOPB(unicoreBinaryMessage);
                        break;
                    case 1026:
                        UnicoreBinaryParser.getInstance().parsePPPNavB(unicoreBinaryMessage);
                        break;
                    case 513:
                        UnicoreBinaryParser.getInstance().parseSlantStatus(unicoreBinaryMessage);
                        break;
                    // Id 514 goes to parseSlantAP only in this branch. The BCWjbA3RTK branch below
                    // has no case for it, so on that class the message is logged and dropped.
                    case 514:
                        UnicoreBinaryParser.getInstance().parseSlantAP(unicoreBinaryMessage);
                        break;
                }
            } else if (RTK.getInstance() instanceof com.solravo.rtk.command.alpha.BCWjbA3RTK) {
                switch (unicoreBinaryMessage.getHeader().getMessageId()) {
                    case 176:
                        UnicoreBinaryParser.getInstance().parseBaseInfo(unicoreBinaryMessage);
                        break;
                    case 2118:
                        UnicoreBinaryParser.getInstance().parseBestNavB(unicoreBinaryMessage);
                        break;
                    case 2124:
                        UnicoreBinaryParser.getInstance().parseSATSVIS(unicoreBinaryMessage);
                        break;
                    case 954:
                        UnicoreBinaryParser.getInstance().parseSTADOPB(unicoreBinaryMessage);
                        break;
                    case 1026:
                        UnicoreBinaryParser.getInstance().parsePPPNavB(unicoreBinaryMessage);
                        break;
                    case 513:
                        UnicoreBinaryParser.getInstance().parseSlantStatus(unicoreBinaryMessage);
                        break;
                }
            }
        } else if (sentence instanceof NovatelBinaryMessage) {
            // Novatel binary messages are parsed only when the RTK singleton is a BCWjbA3RTK; on
            // any other class they are ignored without even being logged.
            if (RTK.getInstance() instanceof com.solravo.rtk.command.alpha.BCWjbA3RTK) {
                NovatelBinaryMessage novatelBinaryMessage = (NovatelBinaryMessage) sentence;
                Log.d("unicoreBinaryMessage", "id:" + novatelBinaryMessage.getHeader().getMessageId() + ",length=" + novatelBinaryMessage.getHeader().getMessageLength());
                SimpleLogger2.getInstance().d(novatelBinaryMessage.getOriginalBytes());
                switch (novatelBinaryMessage.getHeader().getMessageId()) {
                    // The header id is compared as the signed value -8512. A case label written as
                    // a positive number would never match this header value.
                    case -8512:
                        UnicoreBinaryParser.getInstance().parseDRPVA(novatelBinaryMessage);
                        break;
                }
            }
        } else if (sentence instanceof NmeaSentence || sentence instanceof NovatelSentence) {
            // NMEA and Novatel text sentences are only logged here, as bytes to SimpleLogger2 and
            // as text to the Android log. Nothing in this class parses them.
            SimpleLogger2.getInstance().d(sentence.getOriginalString().getBytes());

            Log.d("Sentence", sentence.getOriginalString());

        } else if (sentence instanceof GeoSentence) {
            Log.d("GeoSentence", sentence.getOriginalString());
            // Every '@' reply goes to rtkCmdAnswer before any local parsing. This includes license
            // replies, which then skip process.
            rtkCmdAnswer(sentence);
            // License replies are handled on their own and never reach process, so the generic
            // OK/status check there does not apply to them.
            if (sentence.getOriginalString().startsWith("@GNSS,SET,DEVICE.LICENSE")) {
                // Splits on both ',' and '*', with a negative limit that keeps trailing empty
                // fields. A reply with four commas and one '*' gives six fields, and the field at
                // index 4 decides the result; a reply with any other shape notifies nobody.
                String[] arr = sentence.getOriginalString().split("[,*]", -2);
                if (arr.length == 6) {
                    // Each registered listener gets its own task posted to the main thread. The
                    // boolean is true only when index 4 is exactly "OK".
                    for (RtkListener.IRtkRegCodeListener rtkRegCodeListener : RtkListener.getInstance().rtkRegCodeListeners) {
                        ThreadPoolUtil.executeInMain(() -> {
                            rtkRegCodeListener.onRtkRegCodeResponse("OK".equals(arr[4]));
                        });
                    }
                }
            } else process(sentence.getOriginalString());
        }
    }

    @Override
    public void sendQueryBatteryCmd() {
        sendString2Rtk("GET,DEVICE.POWER_LEVEL\r\n");
    }

    @Override
    public void sendPowerOffCmd() {
        sendString2Rtk("SET,DEVICE.POWEROFF\r\n");
    }

    @Override
    public void sendOpenTiltCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(true);
        rtkShowTiltDialog(StringUtils.getString(Rstring.waiting_for_initialization()), true, false);
        rtkTiltSwitched(true);
        // The command depends on the tilt status last stored in GnssPosition. At 15, only SLANTAPB
        // output is switched on; at any other value, a SLANTMEAS command carrying the current pole
        // height is sent instead.
        if (GnssPosition.getInstance().getTiltStatus() == 15) {
            sendString2Rtk("SET,IMU.SLANTAPB,ON\r\n");
        } else {
            // Both this command and the pole-height command take the height from the same stored
            // value, formatted by CoordUtil.formatDouble2String.
            sendString2Rtk(String.format("SET,DEVICE.SLANTMEAS,%s\r\n", CoordUtil.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight())));
        }
    }

    @Override
    public void sendCloseTiltCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        rtkTiltSwitched(false);
        sendString2Rtk("SET,IMU.SLANTAPB,OFF\r\n");
    }

    @Override
    public void sendSetPoleHeightCmd() {
        sendString2Rtk(String.format("SET,DEVICE.POLE_HEIGHT,%s\r\n", CoordUtil.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight())));
    }

    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {
    }

    @Override
    public void sendResetCmd() {
    }

    @Override
    public void sendOpenImuCalibrateCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(true);
        sendString2Rtk(String.format("SET,IMU.CALIBRATE,%s\r\n", CoordUtil.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight())));
    }

    @Override
    public void sendCloseImuCalibrateCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        rtkTiltSwitched(false);
        sendString2Rtk("SET,IMU.SLANTAPB,OFF\r\n");
    }

    @Override
    public void sendStopStaticCmd() {
        sendString2Rtk("SET,DEVICE.RECORD.STOPRECORD\r\n");
    }

    public String extractSubString(String src, int subIndex, String delimit) {
        if (src == null) return null;
        // The negative limit keeps trailing empty fields, so "a,b," has three fields and index 2
        // is "" rather than out of range.
        String[] strArray = src.trim().split(delimit, -2);
        if (strArray.length > subIndex)
            return strArray[subIndex];
        return null;
    }

    /**
     * Parses an int, returning 0 for null, empty or unparsable input. A real 0 therefore cannot be
     * told apart from a bad value. Leading or trailing spaces count as unparsable, because the
     * text is not trimmed.
     */
    private int getInt(String strData) {
        int result = 0;
        if (strData != null && !"".equals(strData)) {
            try {
                result = Integer.parseInt(strData);
            } catch (Exception e) {
                return 0;
            }
        }
        return result;
    }

    /**
     * Same contract as getInt for doubles: 0 for null, empty or unparsable input. Callers that
     * must not overwrite with 0 check isEmpty first, but that still does not catch non-numeric
     * text.
     */
    private double getDouble(String strData) {
        double result = 0;
        if (strData != null && !"".equals(strData)) {
            try {
                result = Double.parseDouble(strData);
            } catch (Exception e) {
                return 0;
            }
        }
        return result;
    }

    /**
     * Treats null and whitespace-only text as empty. getInt and getDouble, by contrast, do not
     * trim.
     */
    private boolean isEmpty(String strData) {
        return strData == null || "".equals(strData.trim());
    }

    /**
     * Compares with an absolute tolerance of 0.000001, enough to match parsed decimals such as 2.5
     * or 99.9 against literals without exact equality.
     */
    private boolean isEqual(double a, double b) {
        return Math.abs(a - b) < 0.000001;
    }

    /**
     * Returns the fifth comma-separated field of the part before the first '*', or "" when there
     * is no '*' or too few fields. Only that one field is kept, so a value that itself contains
     * commas is cut at its first comma. Never returns null.
     */
    private String extractInfo(String strLine) {
        int starFindIndex = strLine.indexOf("*");
        if (starFindIndex == -1)
            return "";
        String strTem = extractSubString(strLine.substring(0, starFindIndex), 4, ",");
        if (strTem == null) {
            return "";
        }
        return strTem;
    }

    /**
     * Parses one '@' reply into function name, status and value, then updates the Gnss model for a
     * known function. Text before the '@' is discarded. A reply whose function field is missing or
     * empty is ignored, and a status other than OK ends processing.
     */
    private void process(String sentence) {
        int atFindIndex = sentence.indexOf('@');
        if (atFindIndex == -1)
            return;
        String strLine = sentence.substring(atFindIndex);
        // The function name is the third comma field counted from '@'. For
        // "@GNSS,GET,DEVICE.POWER_LEVEL,OK,85*XX", it is "DEVICE.POWER_LEVEL", the status is "OK"
        // and extractInfo returns "85".
        String strFunction = extractSubString(strLine, 2, ",");
        if (strFunction == null || strFunction.isEmpty())
            return;
        // The status ends at the next ',' or at the checksum's '*'. The value comes only from the
        // part before '*'.
        String answerStatus = extractSubString(strLine, 3, "[,*]");
        String value = extractInfo(strLine);
        // Any status other than exactly "OK", including a missing one, stops here without touching
        // the model. Only NETWORK.RECONNECT reports anything, and it appends "..." plus the value
        // when a value is present.
        if (!"OK".equals(answerStatus)) {
            if ("NETWORK.RECONNECT".equals(strFunction)) {
                if (!value.isEmpty())
                    rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()) + "..." + value);
                else
                    rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()));
            }
            return;
        }
        // Cases that store text do so verbatim. Cases that map text to enums or booleans leave the
        // stored value unchanged when the text matches none of their cases. An unknown function
        // name falls through with no effect.
        switch (strFunction) {
            // The serial is compared with the stored one before it is overwritten, so
            // rtkSerialNumberChanged fires only when the value actually differs. Putting setSerial
            // first would stop the callback from ever firing.
            case "DEVICE.INFO.SERIAL":
                if (!value.equals(Gnss.getInstance().getDevice().getInfo().getSerial()))
                    rtkSerialNumberChanged(value);
                Gnss.getInstance().getDevice().getInfo().setSerial(value);
                // Serials with these four prefixes get fixed antenna offsets, an antenna type and
                // a model name, saved at once. A5W does not share these prefixes, so at most one
                // of the two preset blocks runs.
                if (value.startsWith("A3") || value.startsWith("A4") || value.startsWith("D3") || value.startsWith("E6")) {
                    Gnss.getInstance().getAntenna().setH(0.0476);
                    Gnss.getInstance().getAntenna().setR(0.049);
                    Gnss.getInstance().getAntenna().setHL1(0.0023);
                    Gnss.getInstance().getAntenna().setHL2(0.0043);
                    Gnss.getInstance().getAntenna().setType("ANT3-01");
                    Gnss.getInstance().getDevice().getInfo().setModel("ALPHA3");
                    Gnss.getInstance().save();
                }
                // A5W serials also replace the rover data link list, adding NETWORK to the
                // defaults from the constructor, and get their own antenna offsets and a model
                // name before saving.
                if (value.startsWith("A5W")) {
                    Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.PPP));
                    Gnss.getInstance().getAntenna().setH(0.0425);
                    Gnss.getInstance().getAntenna().setR(0.069);
                    Gnss.getInstance().getAntenna().setHL1(0.018480000000000003);
                    Gnss.getInstance().getAntenna().setHL2(0.028480000000000002);
                    Gnss.getInstance().getAntenna().setType(StringUtils.getString(R.string.rtk_type_alpha5));
                    Gnss.getInstance().getDevice().getInfo().setModel("ALPHA5W");
                    Gnss.getInstance().save();
                }
                // Called after the presets are saved, so it runs on every successful serial reply,
                // changed or not, and sees the updated model.
                this.rtkGetSerialNumber();
                break;
            // The following DEVICE.INFO cases store the reply text as-is on the device info
            // object, with no parsing or validation.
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
            case "DEVICE.INFO.BOOT_VER":
                Gnss.getInstance().getDevice().getInfo().setBootVer(value);
                break;
            case "DEVICE.INFO.OEM_VER":
                Gnss.getInstance().getDevice().getInfo().setOemVer(value);
                break;
            // The six-digit value is prefixed with "20" and parsed as yyyyMMdd, so "251231"
            // becomes 31 Dec 2025. The license counts as expired once the end of that day is not
            // after the current time. On a parse error the previous date and flag stay.
            case "DEVICE.LIC.DATE":
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                try {
                    Gnss.getInstance().getDevice().getExpireDate().setDate(sdf.parse("20" + value));
                    Gnss.getInstance().getDevice().getExpireDate().setExpired(!DateUtils.endOfADay(Gnss.getInstance().getDevice().getExpireDate().getDate()).after(new Date()));
                } catch (ParseException e) {
                }
                // Listeners are notified even when parsing failed. Each task reads the date when
                // it runs on the main thread, not when it is queued, so it reports whatever is
                // stored at that moment.
                for (RtkListener.IRtkExpireDateListener rtkExpireDateListener : RtkListener.getInstance().rtkExpireDateListeners) {
                    ThreadPoolUtil.executeInMain(() -> {
                        rtkExpireDateListener.onRtkGetExpireDate(Gnss.getInstance().getDevice().getExpireDate().getDate());
                    });
                }
                break;
            // Same rules as DEVICE.LIC.DATE, but it fills the separate international expiry date
            // and calls onRtkGetIntlExpireDate.
            case "DEVICE.LIC.FENCE":
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                try {
                    Gnss.getInstance().getDevice().getIntlExpireDate().setDate(sdf2.parse("20" + value));
                    Gnss.getInstance().getDevice().getIntlExpireDate().setExpired(!DateUtils.endOfADay(Gnss.getInstance().getDevice().getIntlExpireDate().getDate()).after(new Date()));
                } catch (ParseException e) {
                }
                for (RtkListener.IRtkExpireDateListener rtkExpireDateListener : RtkListener.getInstance().rtkExpireDateListeners) {
                    ThreadPoolUtil.executeInMain(() -> {
                        rtkExpireDateListener.onRtkGetIntlExpireDate(Gnss.getInstance().getDevice().getIntlExpireDate().getDate());
                    });
                }
                break;
            case "DEVICE.STATIC.LOGSTATUS":
                // Logging counts as on for the values "1" and "2"; every other value, including
                // "", counts as off. The event is posted after the flag is set, so subscribers
                // read the new state.
                Gnss.getInstance().getDevice().getRecord().setLogging("1".equals(value) || "2".equals(value));
                EventBus.getDefault().post(new RtkStaticLoggingStatusEvent());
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
            // Stores the pole height through StringUtil.parse2Double, unlike DEVICE.ANT_HEIGHT,
            // which divides by 1000 and also writes the record's antenna height.
            case "DEVICE.POLE_HEIGHT":
                Gnss.getInstance().getDevice().setPoleHeight(StringUtil.parse2Double(value));
                break;
            case "DEVICE.AVAILABLE_MODEL":
                Gnss.getInstance().getDevice().setAvailableModel(value);
                break;
            // Dashes are removed before parsing, so "2025-12-31" becomes 20251231. Unlike the LIC
            // replies, this updates neither the expired flag nor any listener. A parse failure
            // keeps the old date.
            case "DEVICE.EXPIRE_DATE":
                SimpleDateFormat sdf3 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                try {
                    Gnss.getInstance().getDevice().getExpireDate().setDate(sdf3.parse(value.replaceAll("-", "")));
                } catch (ParseException e) {
                }
                break;
            case "DEVICE.REG_OPTION":
                Gnss.getInstance().getDevice().setRegOption(value);
                break;
            // A '|' separates two levels. split with a negative limit always yields at least two
            // parts once '|' is present, so arr[1] exists. "80||" gives 80 and 0, and "85" alone
            // sets only the first level.
            case "DEVICE.POWER_LEVEL":
                if (value.contains("|")) {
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
            // Rebuilds both data link lists from '|'-separated tokens. Some tokens feed only one
            // list: EXT, DUAL, BLUEUHF and EXTUHF are base-only, and BLUE is rover-only. Unknown
            // tokens are skipped. Both lists are stored even when empty, which clears the
            // defaults.
            case "DEVICE.AVAILABLE_DATALINK":
                List<DataLinkModeEnum> roverDataLinkModes = new ArrayList<DataLinkModeEnum>();
                List<DataLinkModeEnum> baseDataLinkModes = new ArrayList<DataLinkModeEnum>();
                String[] dataLinkAvailableModeArray = value.split("\\|", -2);
                for (int i = 0; i < dataLinkAvailableModeArray.length; i++) {
                    if (!isEmpty(dataLinkAvailableModeArray[i])) {
                        switch (dataLinkAvailableModeArray[i]) {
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
                            case "DUAL":
                                baseDataLinkModes.add(DataLinkModeEnum.DUAL);
                                break;
                            case "BLUEUHF":
                                baseDataLinkModes.add(DataLinkModeEnum.EXTEND_BLUE);
                                break;
                            case "EXTUHF":
                                baseDataLinkModes.add(DataLinkModeEnum.EXTEND_USB);
                                break;
                        }
                    }
                }
                Gnss.getInstance().getDevice().setRoverAvailableDataLink(roverDataLinkModes);
                Gnss.getInstance().getDevice().setBaseAvailableDataLink(baseDataLinkModes);
                break;
            // An empty value changes nothing and raises no status event. Any non-empty value other
            // than BASE or STATIC counts as ROVER, and rtkStatusChanged fires on the RTK
            // singleton.
            case "DEVICE.SYS_MODE":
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
                            break;
                    }
                    RTK.getInstance().rtkStatusChanged();
                }
                break;
            case "DEVICE.CUR_DATALINK":
                // For BLUE, an existing PHONE or ONE_KEY_FIX link is kept, any other link becomes
                // PHONE, and no stop event is posted.
                if ("BLUE".equals(value)) {
                    if (Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.PHONE && Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                    }
                    break;
                }
                // Every value other than BLUE posts RtkStopNtripSDKEvent before the switch. This
                // includes values that match no case and so leave the current link unchanged.
                EventBus.getDefault().post(new RtkStopNtripSDKEvent());
                switch (value) {
                    case "NO_DATALINK":
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NONE);
                        break;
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
                    case "BLUEUHF":
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND_BLUE);
                        break;
                    case "EXTUHF":
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND_USB);
                        break;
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
                // The value is divided by 1000 and written to both the record's antenna height and
                // the pole height; "1800" gives 1.8. Non-numeric text gives 0 in both fields,
                // because only empty text is skipped.
                if (!isEmpty(value)) {
                    Gnss.getInstance().getDevice().getRecord().setAntMeasureHeight(getDouble(value) / 1000.0);
                    Gnss.getInstance().getDevice().setPoleHeight(getDouble(value) / 1000.0);
                }
                break;
            case "DEVICE.ANT_MEASURE":
                // The integer is passed to AntMeasureModeEnum.valueOf and the whole model is
                // saved. Non-numeric text passes 0.
                if (!isEmpty(value)) {
                    Gnss.getInstance().getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.valueOf(getInt(value)));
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
                // Only the listed angles map to enum constants; any other value keeps the previous
                // cut angle. GPS.ELE_MASK uses the same value set.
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
                // Matches exact strings such as "1HZ" or "10S". Any other text keeps the previous
                // interval.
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
                // The reported PDOP is matched against fixed steps within isEqual's tolerance, so
                // "2.5" selects PDOP_THRESHOLD_25. A value off these steps, for example 6, or text
                // that parses to 0, keeps the previous threshold.
                if (!isEmpty(value)) {
                    double pdop = getDouble(value);
                    if (isEqual(pdop, 0.5)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_05);
                    } else if (isEqual(pdop, 1)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_10);
                    } else if (isEqual(pdop, 1.5)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_15);
                    } else if (isEqual(pdop, 2)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_20);
                    } else if (isEqual(pdop, 2.5)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_25);
                    } else if (isEqual(pdop, 3)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_30);
                    } else if (isEqual(pdop, 3.5)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
                    } else if (isEqual(pdop, 4)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_40);
                    } else if (isEqual(pdop, 4.5)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_45);
                    } else if (isEqual(pdop, 5)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_50);
                    } else if (isEqual(pdop, 10)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_100);
                    } else if (isEqual(pdop, 15)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_150);
                    } else if (isEqual(pdop, 20)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_200);
                    } else if (isEqual(pdop, 50)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_500);
                    } else if (isEqual(pdop, 99.9)) {
                        Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_999);
                    }
                }
                break;
            case "DEVICE.RECORD.RINEX":
                Gnss.getInstance().getDevice().getRecord().setRinex(value);
                break;
            case "DEVICE.RECORD.AUTO_REC":
                // Only exactly "YES" or "NO" change the flag. Other text, including lowercase,
                // keeps it as it was.
                if (!isEmpty(value)) {
                    switch (value) {
                        case "YES":
                            Gnss.getInstance().getDevice().getRecord().setAutoRec(true);
                            break;
                        case "NO":
                            Gnss.getInstance().getDevice().getRecord().setAutoRec(false);
                            break;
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
                // Same YES/NO rule as AUTO_REC. Any other value leaves record-raw unchanged.
                switch (value) {
                    case "YES":
                        Gnss.getInstance().getDevice().getRtk().setRecordRaw(true);
                        break;
                    case "NO":
                        Gnss.getInstance().getDevice().getRtk().setRecordRaw(false);
                        break;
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
            case "DEVICE.BLUE.SCAN.NAME":
                Gnss.getInstance().getDevice().getBlue().setScanName(value);
                break;
            case "DEVICE.BLUE.SCAN.ADDR":
                Gnss.getInstance().getDevice().getBlue().setScanAddr(value);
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
            // Antenna offsets arrive as integers and are scaled by 0.0001, so "476" becomes
            // 0.0476, the same scale as the presets set for serial prefixes above. Non-numeric
            // text stores 0.
            case "ANTENNA.TYPE":
                Gnss.getInstance().getAntenna().setType(value);
                break;
            case "ANTENNA.R":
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
                // The device word REPEAT maps to the FIX enum constant.
                // GPS.BASE.AVAILABLE_POSITION uses the same mapping.
                switch (value) {
                    case "SINGLE":
                        Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.SINGLE);
                        break;
                    case "REPEAT":
                        Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
                        break;
                }
                break;
            case "GPS.BASE.LON":
                // Base coordinates are stored as doubles only when the text is not empty, unlike
                // GPS.POSITION below, which stores raw strings.
                if (!isEmpty(value)) {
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
                // Builds the diff-type list from '|'-separated tokens, mapping RTCM2 to RTCM20 and
                // RTCM3 to RTCM30 and skipping unknown tokens.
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
                        }
                    }
                }
                // If no token is recognized, the existing list, which may be the constructor
                // default, is kept rather than cleared. DEVICE.AVAILABLE_DATALINK does not do
                // this.
                if (!diffList.isEmpty()) {
                    Gnss.getInstance().getGps().getBase().setAvailableDiffType(diffList);
                }
                break;
            case "GPS.BASE.DIFF_TYPE":
                // Uses the same token spellings as the available-type list. An unrecognized value
                // keeps the previous diff type.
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
                }
                break;
            case "GPS.BASE.SAMPLE_TIME":
                Gnss.getInstance().getGps().getBase().setSampleTime(value);
                break;
            case "GPS.BASE.PDOP_THRESHOLD":
                // Same PDOP step matching as DEVICE.RECORD.PDOP_THRESHOLD, but it writes the
                // base's threshold.
                if (!isEmpty(value)) {
                    double pdop = getDouble(value);
                    if (isEqual(pdop, 0.5)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_05);
                    } else if (isEqual(pdop, 1)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_10);
                    } else if (isEqual(pdop, 1.5)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_15);
                    } else if (isEqual(pdop, 2)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_20);
                    } else if (isEqual(pdop, 2.5)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_25);
                    } else if (isEqual(pdop, 3)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_30);
                    } else if (isEqual(pdop, 3.5)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
                    } else if (isEqual(pdop, 4)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_40);
                    } else if (isEqual(pdop, 4.5)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_45);
                    } else if (isEqual(pdop, 5)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_50);
                    } else if (isEqual(pdop, 10)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_100);
                    } else if (isEqual(pdop, 15)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_150);
                    } else if (isEqual(pdop, 20)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_200);
                    } else if (isEqual(pdop, 50)) {
                        Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_500);
                    } else if (isEqual(pdop, 99.9)) {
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
                // Only the listed delays in seconds map to enum constants; an unlisted number
                // keeps the previous setting.
                if (!isEmpty(value)) {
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
                }
                break;
            case "GPS.BASE.REPEAT":
                Gnss.getInstance().getGps().getBase().setRepeat(value);
                break;
            case "GPS.BASE.OFFSET":
                Gnss.getInstance().getGps().getBase().setOffset(value);
                break;
            case "GPS.BASE.AVAILABLE_POSITION":
                // Parsed with the same token mapping as GPS.BASE.POSITION. The stored list is
                // replaced only if at least one token is recognized.
                String[] positionArray = value.split("\\|", -2);
                List<BasePositionTypeEnum> positionTypeList = new ArrayList<BasePositionTypeEnum>();
                for (int i = 0; i < positionArray.length; i++) {
                    if (!isEmpty(positionArray[i])) {
                        switch (positionArray[i]) {
                            case "SINGLE":
                                positionTypeList.add(BasePositionTypeEnum.SINGLE);
                                break;
                            case "REPEAT":
                                positionTypeList.add(BasePositionTypeEnum.FIX);
                                break;
                        }
                    }
                }
                if (!positionTypeList.isEmpty())
                    Gnss.getInstance().getGps().getBase().setAvailablePosition(positionTypeList);
                break;
            case "GPS.POSITION.LON":
                // Position, DOP, RMS and time fields are stored as the raw reply text without
                // numeric parsing.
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
                // Satellite counts go through getInt, so empty or non-numeric text stores 0
                // instead of keeping the old count.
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
                // Same angle mapping as DEVICE.RECORD.CUTANGLE, but it writes the GPS elevation
                // mask.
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
                // Each constellation switch accepts only "ENABLE" or "DISABLE". Other text leaves
                // the flag as it was.
                switch (value) {
                    case "ENABLE":
                        Gnss.getInstance().getGps().setGpsEnable(true);
                        break;
                    case "DISABLE":
                        Gnss.getInstance().getGps().setGpsEnable(false);
                        break;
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
                }
                break;
            case "GPS.NAVIC":
                // The NAVIC reply sets the flag named Irnss on the GPS model.
                switch (value) {
                    case "ENABLE":
                        Gnss.getInstance().getGps().setIrnssEnable(true);
                        break;
                    case "DISABLE":
                        Gnss.getInstance().getGps().setIrnssEnable(false);
                        break;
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
                    // Exactly 9600 selects the 9600 enum. Every other non-empty value, including
                    // unparsable text that getInt turns into 0, selects 19200.
                    Gnss.getInstance().getRadio().setAirBaudRate(getInt(value) == 9600 ? AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600 : AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                }
                break;
            case "RADIO.SEND_FREQ_CTL":
                Gnss.getInstance().getRadio().setSendFreqCtl(value);
                break;
            case "RADIO.FREQUENCY":
                // The reply value is not used. Each successful reply sets the fixed frequency list
                // from RadioFrequencyEnum.Alpha.
                Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.Alpha.getFreqList());
                break;
            case "RADIO.CHANNEL_SPACING":
                // Only 12.5 and 25 are recognized, within isEqual's tolerance. Anything else keeps
                // the previous spacing.
                if (isEqual(getDouble(value), 12.5)) {
                    Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_12_5);
                } else if (isEqual(getDouble(value), 25)) {
                    Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_25_0);
                }
                break;
            case "RADIO.FREQ_UPPER_LIMIT":
                Gnss.getInstance().getRadio().setFrequencyUpperLimit(getDouble(value));
                break;
            case "RADIO.FREQ_LOWER_LIMIT":
                Gnss.getInstance().getRadio().setFrequencyLowerLimit(getDouble(value));
                break;
            case "RADIO.CHANNEL":
                if (!isEmpty(value)) {
                    // Empty text keeps the channel. Non-numeric text sets channel 0.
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
                }
                break;
            case "RADIO.AVAILABLE_MODE":
                // Each non-empty token is turned into an int and passed to
                // ProtocolModeEnum.valueOf; non-numeric tokens pass 0. The list always replaces
                // the previous one, even when empty.
                List<ProtocolModeEnum> protocolModes = new ArrayList<>();
                String[] protocolAvailableModeArray = value.split("\\|", -2);
                for (int i = 0; i < protocolAvailableModeArray.length; i++) {
                    if (!isEmpty(protocolAvailableModeArray[i])) {
                        ProtocolModeEnum mode = ProtocolModeEnum.valueOf(getInt(protocolAvailableModeArray[i]));
                        protocolModes.add(mode);
                    }
                }
                Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModes);
                break;
            case "RADIO.MODE":
                if (!isEmpty(value)) {
                    // Same conversion as the available-mode list, applied to one value.
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.valueOf(getInt(value)));
                }
                break;
            case "RADIO.FEC":
                // Only "ON" and "OFF" change the FEC flag.
                switch (value) {
                    case "ON":
                        Gnss.getInstance().getRadio().setFec(true);
                        break;
                    case "OFF":
                        Gnss.getInstance().getRadio().setFec(false);
                        break;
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
            case "NETWORK.STATUS":
                break;
            case "NETWORK.ERRORCODE":
                break;
            case "NETWORK.AVAILABLE_MODE":
                break;
            case "NETWORK.BAUD":
                Gnss.getInstance().getNetwork().setBaud(value);
                break;
            case "NETWORK.ADDR":
                break;
            case "NETWORK.PORT":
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
            case "NETWORK.MOUNTPOINT_BASE":
                break;
            case "NETWORK.MOUNTPOINT":
                break;
            case "NETWORK.MOUNTPOINTUSERPASS":
                break;
            case "NETWORK.MOUNTPOINTUSER":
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
                // An empty mount point list is reported as a caster reconnect failure in the
                // dialog, and the stored source table is left unchanged.
                if (value.isEmpty()) {
                    rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()));
                    break;
                }
                String[] mountPointArray = value.split("\\|", -2);
                // The shared source table is cleared before being refilled, so readers see only
                // the latest list. Every '|'-separated token becomes one stream and one mount
                // point name, in reply order.
                SourceTable.getInstance().clear();
                for (int i = 0; i < mountPointArray.length; i++) {
                    StreamDetails stream = new StreamDetails();
                    stream.setMountpoint(mountPointArray[i]);
                    SourceTable.getInstance().streamArray.add(stream);
                    SourceTable.getInstance().mountPointArray.add(mountPointArray[i]);
                }
                // The table is saved before RtkMountPointUpdatedEvent is posted, so subscribers
                // reading SourceTable see the complete new list.
                SourceTable.getInstance().save();
                EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                break;
            case "NETWORK.UPLOADGGA":
                // Only the listed intervals in seconds map to enum constants; other values keep
                // the previous GGA upload interval.
                if (!isEmpty(value)) {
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
                    }
                }
                break;
            case "NETWORK.AUTO_CONNECT":
                // Only "YES" and "NO" change auto-connect.
                switch (value) {
                    case "YES":
                        Gnss.getInstance().getNetwork().setAutoConnect(true);
                        break;
                    case "NO":
                        Gnss.getInstance().getNetwork().setAutoConnect(false);
                        break;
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
                // "NO" maps to the AUTO band constant rather than to a NO constant. Other unlisted
                // text keeps the previous band.
                switch (value) {
                    case "NO":
                        Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_AUTO);
                        break;
                    case "YES":
                        Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_YES);
                        break;
                    case "CDMA1x":
                        Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_CDMA1x);
                        break;
                }
                break;
            case "NETWORK.SPECIAL_MODE":
                Gnss.getInstance().getNetwork().setSpecialMode(value);
                break;
            case "NETWORK.RELAY":
                Gnss.getInstance().getNetwork().setRelay(value);
                break;
            case "NETWORK.APN_AUTO":
                // "MANUAL" turns APN auto off and "AUTO" turns it on; other text changes nothing.
                switch (value) {
                    case "MANUAL":
                        Gnss.getInstance().getNetwork().setApnAuto(false);
                        break;
                    case "AUTO":
                        Gnss.getInstance().getNetwork().setApnAuto(true);
                        break;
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
            case "NETWORK.DEVICE_ID":
                Gnss.getInstance().getNetwork().setDeviceId(value);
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
            // Sensor, disk and external fields below store the reply text verbatim, except
            // EXTERNAL.BAUD, which maps to an enum.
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
                // Only the five listed rates map to enum constants, compared as exact strings; any
                // other rate keeps the previous external baud.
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
            // The coordinate system replies for these two services are stored as raw text on their
            // own model objects.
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
                // The Bluetooth model and MAC are stored verbatim. Like every case here, they are
                // reached only after the status check above passed.
                Gnss.getInstance().getBluetooth().setModel(value);
                break;
            case "BLUETOOTH.MAC":
                Gnss.getInstance().getBluetooth().setMac(value);
                break;
        }
    }

}
