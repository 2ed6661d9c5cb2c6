/*
 * Drives one family of GNSS receivers over a text command channel. It frames outgoing
 * differential-correction bytes into numbered packets and sends fixed command strings for battery,
 * power off, tilt, pole height, IMU calibration and static recording. It also decodes the
 * receiver's replies into the shared Gnss singleton. Incoming data enters processSentence, which
 * sends Unicore binary messages by id to UnicoreBinaryParser, only logs NMEA and Novatel
 * sentences, and hands text replies to rtkCmdAnswer and then either to the license check or to
 * process. process splits each reply into key, status and value, and on an OK status writes the
 * value into the matching part of the Gnss model, sometimes converting it, posting EventBus events
 * or calling listeners on the main thread. The constructor seeds Gnss with default capability
 * lists that some later replies replace.
 */
package com.solravo.rtk.command.share;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import com.solravo.coordlib.event.DebugMessageEvent;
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
import com.solravo.rtk.sentence.novatel.NovatelSentence;
import com.solravo.rtk.sentence.unicore.UnicoreBinaryMessage;
import com.solravo.rtk.util.RTKConstant;
import com.solravo.rtk.util.RtkUtil;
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
 * Subclass of RTK whose overrides supply this device family's packet framing, command strings and
 * reply decoding; the send helpers it calls, such as sendString2Rtk and the base addSendDiffBytes,
 * belong to RTK. Its only field of its own is packageIndex, the sequence byte stamped on each
 * correction packet. That field lives as long as the instance, so numbering continues from one
 * batch of correction data to the next instead of restarting at 0.
 */
public class ShareRTK extends RTK {
    /**
     * 记录当前发送差分数据包的编号
     */
    byte packageIndex = 0;

    /**
     * Writes capability lists straight into the Gnss singleton, so creating a ShareRTK overwrites
     * whatever lists were there before. Several of these lists are only defaults: process rebuilds
     * the data-link lists and the radio protocol list from replies. It replaces the base diff
     * types and base positions only when a reply names at least one recognised entry.
     */
    public ShareRTK() {
        // Radio protocols offered until the receiver answers RADIO.AVAILABLE_MODE; that reply
        // replaces this list unconditionally, even with an empty one.
        List<ProtocolModeEnum> protocolModes = Arrays.asList(
                ProtocolModeEnum.TRIMMARK_III
                , ProtocolModeEnum.TRIMTALK_450S
                , ProtocolModeEnum.TRANSEOT
                , ProtocolModeEnum.SOUTH_19200
                , ProtocolModeEnum.HUACE_19200
                , ProtocolModeEnum.SATEL
        );
        // The radio, device, network and GPS objects reached through Gnss.getInstance() are the
        // same ones every reply case in process writes to, so these defaults and the decoded
        // replies share one model.
        Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModes);

        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.LOW));
        // Rover starts with phone and network links, base with UHF and USB extension; a
        // DEVICE.AVAILABLE_DATALINK reply rebuilds both lists from the receiver's own tokens.
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.NETWORK));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND_USB));
        // The rover may use NTRIP or the QXWZ SDK, while base mode is limited to NTRIP.
        // NETWORK.MODE replies set the current mode, but nothing in process rewrites these two
        // lists.
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK));
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP));
        // Every constant of both CORS provider enums is offered, so a constant added to either
        // enum becomes available here with no other change.
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(BaseSnCorsProviderEnum.values()));
        // Default base position and diff types. The reply tokens handled in process can yield
        // neither MSM5 nor RTD, so those two appear only while this default list is in place.
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.CMR, DiffModeEnum.RTCM30, DiffModeEnum.MSM5, DiffModeEnum.RTD));
        // Intervals offered for static recording; a DEVICE.RECORD.INTERVAL reply sets the current
        // interval from its own set of ten spellings and never edits this list.
        Gnss.getInstance().getDevice().getRecord().setAvailableRecordInterval(Arrays.asList(RecordIntervalEnum.RECORD_INTERVAL_1HZ, RecordIntervalEnum.RECORD_INTERVAL_5S, RecordIntervalEnum.RECORD_INTERVAL_10S, RecordIntervalEnum.RECORD_INTERVAL_15S));
        // Tilt support is fixed to true here; no reply case in process changes it.
        Gnss.getInstance().getDevice().setSupportTilt(true);
        // Both values are assigned to members of RTK and are not read anywhere in this class, so
        // their effect is defined by the base class.
        send2DevicePeriod = 200;
        setConnectTypeValue(1);
    }

    /**
     * 差分数据分包发送
     * 每包数据最多250字节，加上包头、长度、编号、校验和结尾后再发送
     */
    @Override
    public void addSendDiffBytes(byte[] diffBytes) {
        // Splits the stream into chunks of at most 250 bytes. Each chunk is framed as '$RM', a
        // 2-byte content length, a 1-byte sequence number, the content, an XOR checksum, CR and
        // LF. For 600 input bytes the loop runs at offsets 0, 250 and 500, giving contents of 250,
        // 250 and 100 bytes and frames of 259, 259 and 109 bytes. An empty array produces no frame
        // and leaves packageIndex untouched.
        int packageSize = 250;
        for (int i = 0; i < diffBytes.length;i = i + packageSize) {
            // Only the last chunk can be shorter than 250 bytes, because it takes what remains; at
            // offset 500 of a 600-byte input this is 100.
            int currentPackageContentSize = (i + packageSize) <= diffBytes.length ? packageSize : (diffBytes.length - i);
            byte[] currentPackageContentBuff = RtkUtil.subBytes(diffBytes, i, currentPackageContentSize);
            // Nine framing bytes: 3 for the '$RM' header, 2 for the length, 1 for the sequence
            // number and 3 for the checksum, CR and LF.
            int currentPackageSize = currentPackageContentSize + 3 + 2 + 1 + 3;
            byte[] packageBuff = new byte[currentPackageSize];
            int currentIndex = 0;
            // The header is an ASCII literal, so its UTF-8 encoding is exactly the 3 bytes copied
            // here.
            System.arraycopy("$RM".getBytes(StandardCharsets.UTF_8), 0, packageBuff, currentIndex, 3);
            currentIndex = currentIndex + 3;
            // The length field counts only the content, not the 9 framing bytes. Its byte order is
            // whatever RtkUtil.getBytes produces for a short, and 250 fits well inside a short.
            System.arraycopy(RtkUtil.getBytes((short) currentPackageContentSize), 0, packageBuff, currentIndex, 2);
            currentIndex = currentIndex + 2;
            // The reset happens before stamping, so stamped numbers run 0 to 126 and the signed
            // byte never goes negative. After 126 is stamped, the increment makes 127, and the
            // next frame resets to 0. Because the field starts at 0, the first frame after
            // construction carries 0.
            if (packageIndex == 127) packageIndex = 0;
            System.arraycopy(new byte[]{packageIndex}, 0, packageBuff, currentIndex, 1);
            //接下来包编号递增
            packageIndex++;
            currentIndex = currentIndex + 1;
            // Content starts at offset 6, right after header, length and sequence byte, which
            // leaves exactly 3 bytes at the end for the trailer.
            System.arraycopy(currentPackageContentBuff, 0, packageBuff, currentIndex, currentPackageContentBuff.length);

            // The checksum covers the content only, not the header, length or sequence byte; for
            // content 0x01, 0x02, 0x04 it is 0x07. Seeding with the first byte gives the same
            // result as XOR-ing from zero. Every chunk has at least one byte, because the loop
            // only runs while i is below the length.
            byte checkSum = 0;
            for (int j = 0; j < currentPackageContentBuff.length; j++){
                if (j == 0) {
                    checkSum = currentPackageContentBuff[j];
                }
                else {
                    checkSum = (byte) (checkSum ^ currentPackageContentBuff[j]);
                }
            }
            // The trailer goes at 6 plus the content length and fills the last 3 of the 9 overhead
            // bytes. Each finished frame is handed to the base class in turn, so frames are queued
            // in sequence-number order.
            System.arraycopy(new byte[]{checkSum, 0x0D, 0x0A}, 0, packageBuff, currentIndex + currentPackageContentBuff.length, 3);
            //发送打包后的数据
            super.addSendDiffBytes(packageBuff);
        }
    }

    /**
     * Routes each incoming sentence by its concrete type, and any type other than the four checked
     * here is dropped without a trace. Only GeoSentence text replies reach the command-answer and
     * reply-decoding paths. Unicore binary messages go straight to the parser singleton, and NMEA
     * or Novatel sentences are only logged.
     */
    @Override
    public void processSentence(Sentence sentence) {
        if (sentence instanceof UnicoreBinaryMessage) {
            UnicoreBinaryMessage unicoreBinaryMessage = (UnicoreBinaryMessage) sentence;
            Log.d("unicoreBinaryMessage", "id:" + unicoreBinaryMessage.getHeader().getMessageId());
            // While Utils.isCommDebug is set, each binary message id is also posted as a
            // DebugMessageEvent, in addition to the log line above.
            if (Utils.isCommDebug) {
                EventBus.getDefault().post(new DebugMessageEvent("unicore message id:" + unicoreBinaryMessage.getHeader().getMessageId()));
            }
            // Dispatch on the Unicore message id; an id without a case gets nothing beyond the log
            // line and optional debug event above.
            switch (unicoreBinaryMessage.getHeader().getMessageId()) {
                case 513:
                    UnicoreBinaryParser.getInstance().parseSlantStatus(unicoreBinaryMessage);
                    break;
                case 514:
                    UnicoreBinaryParser.getInstance().parseSlantAP(unicoreBinaryMessage);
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
                case 176:
                    UnicoreBinaryParser.getInstance().parseBaseInfo(unicoreBinaryMessage);
                    break;
            }
        } else if (sentence instanceof NmeaSentence || sentence instanceof NovatelSentence) {
            // NMEA and Novatel sentences are logged and nothing more happens to them in this
            // method.
            Log.d("Sentence", sentence.getOriginalString());
        } else if (sentence instanceof GeoSentence) {
            // Every text reply goes to rtkCmdAnswer first, including license replies, before the
            // license check or the general decoder runs.
            Log.d("GeoSentence", sentence.getOriginalString());
            //接到的是回答
            rtkCmdAnswer(sentence);

            // License replies take their own path and never reach process. Splitting on both ','
            // and '*' with a negative limit keeps empty fields, so a reply shaped like
            // @GNSS,SET,DEVICE.LICENSE,x,OK*cs yields exactly six fields. Its status is then at
            // index 4.
            if (sentence.getOriginalString().startsWith("@GNSS,SET,DEVICE.LICENSE")) {
                String[] arr = sentence.getOriginalString().split("[,*]", -2);
                // Any other field count is ignored, and then no listener hears anything. When
                // there are six fields, each registered listener receives true only for a status
                // of exactly "OK" and false for anything else.
                if (arr.length == 6) {
                    for (RtkListener.IRtkRegCodeListener rtkRegCodeListener : RtkListener.getInstance().rtkRegCodeListeners) {
                        // The listener list is walked on the calling thread, while each callback
                        // is queued to the main thread; arr is effectively final, so each lambda
                        // can capture it.
                        ThreadPoolUtil.executeInMain(() -> rtkRegCodeListener.onRtkRegCodeResponse("OK".equals(arr[4])));
                    }
                }
            } else {
                //解析指令返回值
                process(sentence.getOriginalString());
            }
        }
    }

    /**
     * The battery level is not returned here; it arrives later through processSentence and is
     * stored by the DEVICE.POWER_LEVEL case in process.
     */
    @Override
    public void sendQueryBatteryCmd() {
        sendString2Rtk("GET,DEVICE.POWER_LEVEL\r\n");
    }

    /**
     * process has no case for DEVICE.POWEROFF, so an acknowledgement from the device changes no
     * model state.
     */
    @Override
    public void sendPowerOffCmd() {
        sendString2Rtk("SET,DEVICE.POWEROFF\r\n");
    }

    /**
     * The model flag, the waiting dialog and the rtkTiltSwitched call all happen before anything
     * is sent. The command then depends on GnssPosition's tilt status: 0xF sends
     * SET,IMU.SLANTAPB,ON, and any other status sends SET,DEVICE.SLANTMEAS with the current pole
     * height formatted by CoordUtil.
     */
    @Override
    public void sendOpenTiltCmd() {
        //打开测斜功能
        Gnss.getInstance().getDevice().setTiltOpen(true);
        RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.waiting_for_initialization()), true, false);
        rtkTiltSwitched(true);

        // Only an exact status of 0xF takes the first branch; every other value, 0 included, sends
        // the pole-height command, so the pole height in the model must already be current when
        // this runs.
        if (GnssPosition.getInstance().getTiltStatus() == 0xF) {
            sendString2Rtk("SET,IMU.SLANTAPB,ON\r\n");
        } else {
            //使用杆高设置而非实时设置
            sendString2Rtk(String.format("SET,DEVICE.SLANTMEAS,%s\r\n", CoordUtil.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight())));
        }
    }

    /**
     * Clears the flag and notifies before sending. No dialog is shown and the tilt status is not
     * checked, so the same OFF command goes out whichever command opened tilt.
     */
    @Override
    public void sendCloseTiltCmd() {
        //关闭测斜功能
        Gnss.getInstance().getDevice().setTiltOpen(false);
        rtkTiltSwitched(false);
        sendString2Rtk("SET,IMU.SLANTAPB,OFF\r\n");
    }

    /**
     * Sends the pole height held in the model, which must therefore be set first. The device's
     * DEVICE.POLE_HEIGHT answer and its DEVICE.ANT_HEIGHT answer both write back into this same
     * field.
     */
    @Override
    public void sendSetPoleHeightCmd() {
        //设置杆高
        sendString2Rtk(String.format("SET,DEVICE.POLE_HEIGHT,%s\r\n", CoordUtil.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight())));
    }

    /**
     * Sends nothing for this device family; the model's frequency list changes here only through
     * RADIO.FREQUENCY replies handled in process.
     */
    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {
        //no op
    }

    /**
     * Sends nothing, so callers get neither a reply nor a model change.
     */
    @Override
    public void sendResetCmd() {
        //no op
    }

    /**
     * Sets the tilt flag and starts calibration with the current pole height. Unlike
     * sendOpenTiltCmd, it shows no dialog and does not call rtkTiltSwitched.
     */
    @Override
    public void sendOpenImuCalibrateCmd() {
        //打开IMU校准
        Gnss.getInstance().getDevice().setTiltOpen(true);
        sendString2Rtk(String.format("SET,IMU.CALIBRATE,%s\r\n", CoordUtil.formatDouble2String(Gnss.getInstance().getDevice().getPoleHeight())));
    }

    /**
     * Ends calibration with the same SET,IMU.SLANTAPB,OFF command and the same state changes as
     * sendCloseTiltCmd, so closing calibration also switches tilt off.
     */
    @Override
    public void sendCloseImuCalibrateCmd() {
        //关闭IMU校准
        Gnss.getInstance().getDevice().setTiltOpen(false);
        rtkTiltSwitched(false);
        sendString2Rtk("SET,IMU.SLANTAPB,OFF\r\n");
    }

    /**
     * The model's logging flag is not changed here; it changes only when a DEVICE.STATIC.LOGSTATUS
     * reply arrives.
     */
    @Override
    public void sendStopStaticCmd() {
        sendString2Rtk("SET,DEVICE.RECORD.STOPRECORD\r\n");
    }

    /**
     * Returns the field at subIndex after trimming src and splitting it on the regular expression
     * delimit. It returns null when src is null or has too few fields. The negative limit keeps
     * trailing empty fields, so "A,B," split on "," gives three fields, and index 2 is an empty
     * string rather than null.
     */
    public String extractSubString(String src, int subIndex, String delimit) {
        if (src == null) {
            return null;
        }

        String[] strArray = src.trim().split(delimit, -2);
        if (strArray.length > subIndex) {
            return strArray[subIndex];
        }
        return null;
    }

    /**
     * Returns 0 for null, empty or unparsable text, so a real reply of 0 and a malformed reply
     * look the same to callers. Integer.parseInt rejects surrounding spaces and decimals, so " 5"
     * and "5.0" both become 0.
     */
    private int getInt(String strData) {
        if (strData == null || "".equals(strData)) return 0;
        int result = 0;
        try {
            result = Integer.parseInt(strData);
        } catch (Exception e) {
            return 0;
        }
        return result;
    }

    /**
     * Same 0.0 fallback as getInt; Double.parseDouble does accept surrounding whitespace and
     * exponent forms, so "1e3" gives 1000.0.
     */
    private double getDouble(String strData) {
        if (strData == null || "".equals(strData)) return 0.0d;
        double result = 0.0;
        try {
            result = Double.parseDouble(strData);
        } catch (Exception e) {
            return 0.0d;
        }
        return result;
    }

    /**
     * Unlike getInt and getDouble, this trims first, so a value made only of spaces counts as
     * empty, and the cases guarded by it leave the model unchanged.
     */
    private boolean isEmpty(String strData) {
        return strData == null || "".equals(strData.trim());
    }

    /**
     * Matches parsed reply numbers against fixed literals with an absolute tolerance of 1e-6.
     * "2.50" and "2.5" both match 2.5, while "2.501" does not.
     */
    private boolean isEqual(double a, double b) {
        return Math.abs(a - b) < 1e-6;
    }

    /**
     * Returns field 4 of the text before the first '*', or "" when there is no '*' or fewer than
     * five fields. It never returns null, so callers may call equals, isEmpty and split on the
     * result. Because it splits on ',', a value that contains commas is cut at its first comma.
     */
    private String extractInfo(String strLine) {
        int starFindIndex = strLine.indexOf("*");
        // Without a '*' there is no value at all, even when five or more comma-separated fields
        // are present.
        if (starFindIndex == -1) return "";
        // Only the text before the first '*' is split, so the checksum cannot end up in the value:
        // in ",OK,80*cs" the value is "80".
        String strTem = extractSubString(strLine.substring(0, starFindIndex), 4, ",");

        if (strTem == null) {
            return "";
        } else {
            return strTem;
        }
    }

    private void process(String sentence) {
        // A reply without '@' is ignored entirely; any text before the first '@' is discarded, so
        // field numbering always starts at the '@' token.
        int atFindIndex = sentence.indexOf('@');
        if (atFindIndex == -1) {
            return;
        }
        String strLine = sentence.substring(atFindIndex);

        // The key is split on ',' only, so in a reply like @GNSS,GET,KEY*cs field 2 keeps the star
        // and checksum and matches no case.
        String strFunction = extractSubString(strLine, 2, ",");
        if (strFunction == null || strFunction.isEmpty()) return;
        // The status is read by splitting on ',' and '*', so it equals "OK" whether a comma or the
        // checksum marker follows it. In a reply ending in "OK*CS", field 3 is "OK".
        String answerStatus = extractSubString(strLine, 3, "[,*]");
        // A reply without '*' still yields a key and a status here but an empty value, and the
        // string-storing cases below then store that empty text.
        String value = extractInfo(strLine);

        // Only OK replies update the model; every other status goes to the else branch at the end.
        // Keys without a case are ignored without any message.
        if ("OK".equals(answerStatus)) {

            switch (strFunction) {
                // The comparison uses the serial stored before this reply, so
                // rtkSerialNumberChanged runs only when the serial differs, and it runs before
                // setSerial. When the model holds null, equals returns false, so the first reply
                // counts as a change. rtkGetSerialNumber runs for every serial reply, changed or
                // not.
                case "DEVICE.INFO.SERIAL":
                    if (!value.equals(Gnss.getInstance().getDevice().getInfo().getSerial())) {
                        rtkSerialNumberChanged(value);
                    }
                    Gnss.getInstance().getDevice().getInfo().setSerial(value);
                    rtkGetSerialNumber();
                    break;
                // Most device info keys from here on store the value as received text, so an empty
                // value overwrites earlier text rather than being skipped.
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
                // The value is read as yyMMdd and prefixed with "20", so six digits become the
                // eight-digit yyyyMMdd form. The expired flag is true when the end of that day is
                // not after the current time, so the date still counts as valid throughout its
                // last day.
                case "DEVICE.LIC.DATE": {
                    // A fresh formatter per reply avoids sharing a SimpleDateFormat, a class that
                    // is not thread-safe.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    try {
                        Gnss.getInstance().getDevice().getExpireDate().setDate(sdf.parse("20" + value));
                        // SimpleDateFormat is lenient by default, so an out-of-range part such as
                        // month 13 rolls over into the following year instead of throwing
                        // ParseException.
                        Gnss.getInstance().getDevice().getExpireDate().setExpired(!DateUtils.endOfADay(Gnss.getInstance().getDevice().getExpireDate().getDate()).after(new Date()));
                    } catch (ParseException ignored) {
                    }
                    // Listeners are called even when parsing failed, and then receive the date
                    // stored before this reply, which may be null. The date is read inside each
                    // lambda, so a listener sees the model value at the moment its main-thread
                    // task runs.
                    for (RtkListener.IRtkExpireDateListener rtkExpireDateListener : RtkListener.getInstance().rtkExpireDateListeners) {
                        ThreadPoolUtil.executeInMain(() -> rtkExpireDateListener.onRtkGetExpireDate(Gnss.getInstance().getDevice().getExpireDate().getDate()));
                    }
                    break;
                }
                // Decoded the same way as DEVICE.LIC.DATE, but stored in the separate
                // international expiry record and reported through onRtkGetIntlExpireDate.
                case "DEVICE.LIC.FENCE": {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    try {
                        Gnss.getInstance().getDevice().getIntlExpireDate().setDate(sdf.parse("20" + value));
                        Gnss.getInstance().getDevice().getIntlExpireDate().setExpired(!DateUtils.endOfADay(Gnss.getInstance().getDevice().getIntlExpireDate().getDate()).after(new Date()));
                    } catch (ParseException ignored) {
                    }
                    for (RtkListener.IRtkExpireDateListener rtkExpireDateListener : RtkListener.getInstance().rtkExpireDateListeners) {
                        ThreadPoolUtil.executeInMain(() -> rtkExpireDateListener.onRtkGetIntlExpireDate(Gnss.getInstance().getDevice().getIntlExpireDate().getDate()));
                    }
                    break;
                }
                // Both "1" and "2" mean logging; "0", any other text or an empty value sets
                // logging to false. The event is posted on every reply, even when the state did
                // not change.
                case "DEVICE.STATIC.LOGSTATUS":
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
                // Writes the same field that sendSetPoleHeightCmd, sendOpenTiltCmd and
                // sendOpenImuCalibrateCmd read, so the next tilt or calibration command sends this
                // reported height.
                case "DEVICE.POLE_HEIGHT":
                    Gnss.getInstance().getDevice().setPoleHeight(StringUtil.parse2Double(value));
                    break;
                case "DEVICE.AVAILABLE_MODEL":
                    Gnss.getInstance().getDevice().setAvailableModel(value);
                    break;
                // Hyphens are removed, so "yyyy-MM-dd" parses as yyyyMMdd. Unlike DEVICE.LIC.DATE,
                // this adds no "20", leaves the expired flag alone and notifies no listener; when
                // parsing fails, the earlier date stays.
                case "DEVICE.EXPIRE_DATE":
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    try {
                        Date date = sdf.parse(value.replaceAll("-", ""));
                        Gnss.getInstance().getDevice().getExpireDate().setDate(date);
                    } catch (ParseException ignored) {
                    }

                    break;
                case "DEVICE.REG_OPTION":
                    Gnss.getInstance().getDevice().setRegOption(value);
                    break;
                // Two levels arrive as "a|b": "85|60" sets level 85 and level2 60. Any value
                // containing '|' splits into at least two parts, so arr[1] always exists, and an
                // empty half such as in "85|" becomes 0 through getInt. A single value sets only
                // the first level and leaves level2 as it was.
                case "DEVICE.POWER_LEVEL":
                    if (value.contains("|")) {
                        String[] arr = value.split("\\|", -2);
                        Gnss.getInstance().getDevice().setPowerLevel(getInt(arr[0]));
                        Gnss.getInstance().getDevice().setPowerLevel2(getInt(arr[1]));
                    } else {
                        Gnss.getInstance().getDevice().setPowerLevel(getInt(value));
                    }
                    break;
                // Voltage, power source, battery id and charging state are kept as the device's
                // text and are not parsed into numbers or flags.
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

                // Rebuilds both link lists from the receiver's '|'-separated tokens and replaces
                // the constructor defaults even when no token is recognised, which leaves both
                // lists empty. EXT, DUAL, BLUEUHF and EXTUHF feed only the base list, and BLUE
                // feeds only the rover list as PHONE. For "BLUE|UHF|EXTUHF" the rover list becomes
                // [PHONE, UHF] and the base list [UHF, EXTEND_USB].
                case "DEVICE.AVAILABLE_DATALINK": {
                    List<DataLinkModeEnum> roverDataLinkModes = new ArrayList<>();
                    List<DataLinkModeEnum> baseDataLinkModes = new ArrayList<>();
                    String[] dataLinkAvailableModeArray = value.split("\\|", -2);
                    for (int i = 0; i < dataLinkAvailableModeArray.length; i++) {
                        // Blank tokens, such as the one after a trailing '|', are skipped;
                        // matching is case-sensitive, and unknown tokens add nothing to either
                        // list.
                        if (isEmpty(dataLinkAvailableModeArray[i])) continue;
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
                    Gnss.getInstance().getDevice().setRoverAvailableDataLink(roverDataLinkModes);
                    Gnss.getInstance().getDevice().setBaseAvailableDataLink(baseDataLinkModes);
                    break;
                }
                // Only BASE and STATIC are named; any other non-empty value, unknown text
                // included, becomes ROVER, and rtkStatusChanged then runs. An empty value changes
                // nothing and triggers no notification.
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
                        }
                        getInstance().rtkStatusChanged();
                    }
                    break;
                // BLUE never overwrites a current link of PHONE or ONE_KEY_FIX, so the one-key-fix
                // state survives the device reporting Bluetooth; any other current link becomes
                // PHONE.
                case "DEVICE.CUR_DATALINK":
                    if ("BLUE".equals(value)) {
                        if ((Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.PHONE) && (Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.ONE_KEY_FIX)) {
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                        }
                    } else {
                        // Every non-BLUE value posts RtkStopNtripSDKEvent before the switch,
                        // including values with no case, which then leave the current link
                        // unchanged.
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

                // The number is divided by 1000 and written to both the record's antenna height
                // and the pole height, so "1800" gives 1.8 in each. This replaces any pole height
                // set earlier through the model or through DEVICE.POLE_HEIGHT.
                case "DEVICE.ANT_HEIGHT":
                    if (!isEmpty(value)) {
                        Gnss.getInstance().getDevice().getRecord().setAntMeasureHeight(getDouble(value) / 1000);
                        Gnss.getInstance().getDevice().setPoleHeight(getDouble(value) / 1000);
                    }
                    break;

                // The integer goes through AntMeasureModeEnum.valueOf, and the whole Gnss model is
                // then saved; this is the only case in process that calls Gnss save. getInt turns
                // an unparsable value into 0 before the lookup.
                case "DEVICE.ANT_MEASURE":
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

                // Only the eleven listed angles map to an enum constant; any other value,
                // including an empty one, leaves the cut angle unchanged.
                case "DEVICE.RECORD.CUTANGLE":
                    switch (value) {
                        case "10":
                            Gnss.getInstance().getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_10);
                            break;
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

                // Ten spellings are recognised, mixing rates such as "5HZ" with periods such as
                // "60S"; matching is case-sensitive, and any other text leaves the interval
                // unchanged.
                case "DEVICE.RECORD.INTERVAL":
                    switch (value) {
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
                    }
                    break;

                case "DEVICE.RECORD.POINTNAME":
                    Gnss.getInstance().getDevice().getRecord().setPointName(value);
                    break;

                // The number is matched against fifteen fixed thresholds through isEqual. "2.5"
                // selects PDOP_THRESHOLD_25 and "99.9" selects PDOP_THRESHOLD_999, while "7"
                // matches none and leaves the threshold as it was. Unparsable text becomes 0.0,
                // which also matches none.
                case "DEVICE.RECORD.PDOP_THRESHOLD":
                    if (!isEmpty(value)) {
                        double pdop = getDouble(value);
                        if (isEqual(pdop, 0.5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_05);
                        } else if (isEqual(pdop, 1.0)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_10);
                        } else if (isEqual(pdop, 1.5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_15);
                        } else if (isEqual(pdop, 2.0)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_20);
                        } else if (isEqual(pdop, 2.5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_25);
                        } else if (isEqual(pdop, 3.0)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_30);
                        } else if (isEqual(pdop, 3.5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
                        } else if (isEqual(pdop, 4.0)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_40);
                        } else if (isEqual(pdop, 4.5)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_45);
                        } else if (isEqual(pdop, 5.0)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_50);
                        } else if (isEqual(pdop, 10.0)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_100);
                        } else if (isEqual(pdop, 15.0)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_150);
                        } else if (isEqual(pdop, 20.0)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_200);
                        } else if (isEqual(pdop, 50.0)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_500);
                        } else if (isEqual(pdop, 99.9)) {
                            Gnss.getInstance().getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_999);
                        }
                    }
                    break;

                case "DEVICE.RECORD.RINEX":
                    Gnss.getInstance().getDevice().getRecord().setRinex(value);
                    break;

                // Only YES and NO change the flag; other text leaves automatic recording as it
                // was.
                case "DEVICE.RECORD.AUTO_REC":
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

                // Debug log, long file name and postback settings are stored as text; the postback
                // port is not converted to a number.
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

                // The RTK status text is stored as received, with no mapping to an enum.
                case "DEVICE.RTK.STATUS":
                    Gnss.getInstance().getDevice().getRtk().setStatus(value);
                    break;

                // Same YES/NO rule as automatic recording; the RX, TX and NMEA fields below stay
                // raw text.
                case "DEVICE.RTK.RECORD_RAW":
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

                // Enable flag, port and maximum connections are stored as text, so a non-numeric
                // port is kept as it stands rather than becoming 0.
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

                // Address and port come in separate replies, and each updates only its own field,
                // so the pair matches the device only after both have been answered.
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

                // Stored as text, unlike RADIO.BAUD and EXTERNAL.BAUD below, which are mapped to
                // enums.
                case "DEVICE.SERIALPORT_BAUD":
                    Gnss.getInstance().getDevice().setSerialPortBaud(value);
                    break;

                // Kept as raw text on the device model; the network mode lists seeded in the
                // constructor are separate and are not rebuilt from it.
                case "DEVICE.AVAILABLE_NETMODE":
                    Gnss.getInstance().getDevice().setAvailableNetMode(value);
                    break;

                // Wi-Fi mode, IP addresses, frequency and the 5G setting are each stored as
                // received text, one key per reply.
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

                // Bluetooth scan name, address, status and auto-connect are stored as text; a
                // value containing a comma keeps only the part before it, because extractInfo
                // splits on commas.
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

                // ARP, protocol, network and debug mode values are stored as text on the device
                // model without validation.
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

                // The pin connect settings arrive as three separate keys and are stored
                // independently as text.
                case "DEVICE.PIN_CONNECT":
                    Gnss.getInstance().getDevice().setPinConnect(value);
                    break;

                case "DEVICE.PIN_CONNECT_FUNC":
                    Gnss.getInstance().getDevice().setPinConnectFunc(value);
                    break;

                case "DEVICE.PIN_DISCONNECT_FUNC":
                    Gnss.getInstance().getDevice().setPinDisconnectFunc(value);
                    break;

                // Direct mode enable, log list and baud rate are stored as text on their own
                // sub-object.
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

                // PPP and continuous-RTK settings are kept as the device's text; the enable flags
                // are not converted to booleans.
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

                // Base info enable, board debug, board baud rate and upgrade state are stored as
                // received text.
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

                // The antenna type is stored as text, while the dimensions below are converted to
                // doubles.
                case "ANTENNA.TYPE":
                    Gnss.getInstance().getAntenna().setType(value);
                    break;

                // The radius and the heights that follow are reported as integers scaled by 10000,
                // so "1234" becomes 0.1234. An empty or unparsable value stores 0.0 instead of
                // keeping the old dimension, because no isEmpty guard is used.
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

                // GPS board info keys mirror the device info keys above but write to the GPS
                // sub-model, so the same key suffix can carry different text for each board.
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

                // The site id is stored as text, so leading zeros in it are kept.
                case "GPS.BASE.SITE_ID":
                    Gnss.getInstance().getGps().getBase().setSiteId(value);
                    break;

                // REPEAT maps to FIX, the same mapping used for GPS.BASE.AVAILABLE_POSITION; other
                // values leave the position type unchanged.
                case "GPS.BASE.POSITION":
                    switch (value) {
                        case "SINGLE":
                            Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.SINGLE);
                            break;
                        case "REPEAT":
                            Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
                            break;
                    }
                    break;

                // An empty value keeps the stored coordinate, but non-empty unparsable text stores
                // 0.0 through getDouble.
                case "GPS.BASE.LON":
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

                // The list replaces the current one only when at least one token is recognised:
                // "RTCM2|RTCM3|XYZ" gives [RTCM20, RTCM30]. An empty reply, or one made only of
                // unknown tokens, keeps the previous list, which may be the constructor default.
                case "GPS.BASE.AVAILABLE_DIFF_TYPE": {
                    String[] diffTypeArray = value.split("\\|", -2);
                    List<DiffModeEnum> diffList = new ArrayList<>();
                    for (int i = 0; i < diffTypeArray.length; i++) {
                        if (isEmpty(diffTypeArray[i])) continue;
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
                    if (!diffList.isEmpty()) {
                        Gnss.getInstance().getGps().getBase().setAvailableDiffType(diffList);
                    }
                    break;
                }
                // Uses the same token-to-enum mapping as the available-type list above, so a new
                // diff token must be added in both places to behave the same; unknown tokens leave
                // the diff type unchanged.
                case "GPS.BASE.DIFF_TYPE":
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

                // Sample time is stored as text, with no conversion to a number.
                case "GPS.BASE.SAMPLE_TIME":
                    Gnss.getInstance().getGps().getBase().setSampleTime(value);
                    break;

                // Same fifteen thresholds and the same no-match rule as
                // DEVICE.RECORD.PDOP_THRESHOLD, but written to the base settings instead of the
                // record settings.
                case "GPS.BASE.PDOP_THRESHOLD":
                    if (!isEmpty(value)) {
                        double pdop = getDouble(value);
                        if (isEqual(pdop, 0.5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_05);
                        } else if (isEqual(pdop, 1.0)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_10);
                        } else if (isEqual(pdop, 1.5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_15);
                        } else if (isEqual(pdop, 2.0)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_20);
                        } else if (isEqual(pdop, 2.5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_25);
                        } else if (isEqual(pdop, 3.0)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_30);
                        } else if (isEqual(pdop, 3.5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
                        } else if (isEqual(pdop, 4.0)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_40);
                        } else if (isEqual(pdop, 4.5)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_45);
                        } else if (isEqual(pdop, 5.0)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_50);
                        } else if (isEqual(pdop, 10.0)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_100);
                        } else if (isEqual(pdop, 15.0)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_150);
                        } else if (isEqual(pdop, 20.0)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_200);
                        } else if (isEqual(pdop, 50.0)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_500);
                        } else if (isEqual(pdop, 99.9)) {
                            Gnss.getInstance().getGps().getBase().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_999);
                        }
                    }
                    break;

                // An empty value keeps the stored HRMS threshold; other text is parsed, and
                // unparsable text becomes 0.0.
                case "GPS.BASE.HRMS_THRESHOLD":
                    if (!isEmpty(value)) {
                        Gnss.getInstance().getGps().getBase().setHrmsThreshold(getDouble(value));
                    }
                    break;

                // Twelve delays are recognised, from "1" to "180"; any other value, such as "4",
                // leaves the delay unchanged.
                case "GPS.BASE.DELAY_START":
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

                // Only YES and NO change the auto-base flag; other text leaves it as it was.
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

                // Repeat and offset settings are stored as text without splitting, even though
                // they may hold several parts.
                case "GPS.BASE.REPEAT":
                    Gnss.getInstance().getGps().getBase().setRepeat(value);
                    break;

                case "GPS.BASE.OFFSET":
                    Gnss.getInstance().getGps().getBase().setOffset(value);
                    break;

                // Same keep-if-nothing-recognised rule as the diff type list: only a reply
                // containing SINGLE or REPEAT replaces the current list.
                case "GPS.BASE.AVAILABLE_POSITION": {
                    String[] positionArray = value.split("\\|", -2);
                    List<BasePositionTypeEnum> positionTypeList = new ArrayList<>();
                    for (int i = 0; i < positionArray.length; i++) {
                        if (isEmpty(positionArray[i])) continue;
                        switch (positionArray[i]) {
                            case "SINGLE":
                                positionTypeList.add(BasePositionTypeEnum.SINGLE);
                                break;
                            case "REPEAT":
                                positionTypeList.add(BasePositionTypeEnum.FIX);
                                break;
                        }
                    }
                    if (!positionTypeList.isEmpty()) {
                        Gnss.getInstance().getGps().getBase().setAvailablePosition(positionTypeList);
                    }
                    break;
                }
                // Position, DOP, RMS and time values are stored as the reply text, unlike
                // GPS.BASE.LON and GPS.BASE.LAT above, which are parsed to doubles.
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

                // GPS time and date and the UTC date are kept as separate strings, each refreshed
                // only by its own reply.
                case "GPS.TIME.GPSTIME":
                    Gnss.getInstance().getGps().getTime().setGpsTime(value);
                    break;

                case "GPS.TIME.GPSDATE":
                    Gnss.getInstance().getGps().getTime().setGpsDate(value);
                    break;

                case "GPS.TIME.UTCDATE":
                    Gnss.getInstance().getGps().getTime().setUtcDate(value);
                    break;

                // Satellite counts go through getInt, so a missing or malformed count is stored as
                // 0, the same as a real zero.
                case "GPS.SATELITES.ALL":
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

                // Reference station values, including age and antenna offset, are stored as
                // received text.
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

                // The GPS status text is stored as received.
                case "GPS.STATUS":
                    Gnss.getInstance().getGps().setStatus(value);
                    break;

                // Same eleven angles as DEVICE.RECORD.CUTANGLE, but written to the GPS model's
                // elevation mask.
                case "GPS.ELE_MASK":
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

                // Each constellation switch accepts only ENABLE or DISABLE, matched
                // case-sensitively; other text leaves the flag unchanged.
                case "GPS.GPS":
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

                // The NAVIC reply key writes the flag that the model names Irnss.
                case "GPS.NAVIC":
                    switch (value) {
                        case "ENABLE":
                            Gnss.getInstance().getGps().setIrnssEnable(true);
                            break;
                        case "DISABLE":
                            Gnss.getInstance().getGps().setIrnssEnable(false);
                            break;
                    }
                    break;

                // NMEA version and the RTK timeout settings are stored as text, so thresholds are
                // not range-checked here.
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

                // RTK dynamics, ARTK, coordinate conversion and fix mode settings are kept as the
                // device's text.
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

                // Each smart-base value is stored as text; converged state and accuracies are not
                // parsed.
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

                // The BeiDou PPP setting is stored as text on the GPS model.
                case "GPS.BEIDOU_PPP":
                    Gnss.getInstance().getGps().setBeidouPpp(value);
                    break;

                // Radio board info is stored as text, in the same shape as the device and GPS info
                // keys.
                case "RADIO.INFO.SERIAL":
                    Gnss.getInstance().getRadio().getInfo().setSerial(value);
                    break;

                case "RADIO.INFO.MODEL":
                    Gnss.getInstance().getRadio().getInfo().setModel(value);
                    break;

                case "RADIO.INFO.HARDWARE_VER":
                    Gnss.getInstance().getRadio().getInfo().setHardwareVer(value);
                    break;

                // The radio status text is stored as received.
                case "RADIO.STATUS":
                    Gnss.getInstance().getRadio().setStatus(value);
                    break;

                // Exactly 9600 selects the 9600 enum. Every other non-empty value selects 19200,
                // including other rates and text that getInt turns into 0.
                case "RADIO.BAUD":
                    if (!isEmpty(value)) {
                        Gnss.getInstance().getRadio().setAirBaudRate(getInt(value) == 9600 ? AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600 : AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                    }
                    break;

                // The send-frequency control value is stored as text.
                case "RADIO.SEND_FREQ_CTL":
                    Gnss.getInstance().getRadio().setSendFreqCtl(value);
                    break;

                // Empty entries are skipped, and unparsable ones become 0.0. The list is replaced
                // only when at least one entry remains, so "450.1|" gives [450.1], and an empty
                // reply keeps the previous list.
                case "RADIO.FREQUENCY": {
                    String[] arr = value.split("\\|", -2);
                    List<Double> frequencyList = new ArrayList<>();
                    for (int i = 0; i < arr.length; i++) {
                        if (isEmpty(arr[i])) continue;
                        frequencyList.add(getDouble(arr[i]));
                    }
                    if (!frequencyList.isEmpty()) {
                        Gnss.getInstance().getRadio().setAvailableFreqList(frequencyList);
                    }
                    break;
                }
                // Only 12.5 and 25 are recognised, within isEqual's tolerance; other values,
                // including an empty one that parses to 0.0, leave the spacing unchanged.
                case "RADIO.CHANNEL_SPACING":
                    if (isEqual(getDouble(value), 12.5)) {
                        Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_12_5);
                    } else if (isEqual(getDouble(value), 25.0)) {
                        Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_25_0);
                    }
                    break;

                // Limits are stored as doubles with no isEmpty guard, so an empty or malformed
                // value replaces the old limit with 0.0.
                case "RADIO.FREQ_UPPER_LIMIT":
                    Gnss.getInstance().getRadio().setFrequencyUpperLimit(getDouble(value));
                    break;

                case "RADIO.FREQ_LOWER_LIMIT":
                    Gnss.getInstance().getRadio().setFrequencyLowerLimit(getDouble(value));
                    break;

                // Empty values are skipped, but non-numeric text still sets channel 0 through
                // getInt.
                case "RADIO.CHANNEL":
                    if (!isEmpty(value)) {
                        Gnss.getInstance().getRadio().setChannel(getInt(value));
                    }
                    break;

                // Only HIGH and LOW, the two levels offered in the constructor, are recognised;
                // other text leaves the power unchanged.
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

                // Each non-blank '|' entry is read as an integer and mapped through
                // ProtocolModeEnum.valueOf, with a non-numeric entry looked up as 0. The result
                // replaces the protocol list unconditionally, so a reply with no entries clears
                // the constructor default.
                case "RADIO.AVAILABLE_MODE":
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

                // An empty value is skipped; otherwise the number goes through the same valueOf
                // lookup as the available-mode list.
                case "RADIO.MODE":
                    if (!isEmpty(value)) {
                        Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.valueOf(getInt(value)));
                    }
                    break;

                // Only ON and OFF change the FEC flag.
                case "RADIO.FEC":
                    switch (value) {
                        case "ON":
                            Gnss.getInstance().getRadio().setFec(true);
                            break;
                        case "OFF":
                            Gnss.getInstance().getRadio().setFec(false);
                            break;
                    }
                    break;

                // Scramble, band, link speeds and brand are stored as text on the radio model.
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

                // Network module info, including the IMEI, is stored as received text.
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

                // Baud rate, signal level, local service provider, base number and local IP are
                // stored as text, so the signal level is not a number here.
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

                // Several device mode names fold into one app mode: NTRIP and CUSTOM both become
                // NTRIP, CUSTOM2 and CUSTOM3 become BASE_SN, and PPP becomes TCP. Any unlisted
                // name leaves the mode unchanged.
                case "NETWORK.MODE":
                    switch (value) {
                        case "NTRIP":
                        case "CUSTOM":
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
                            break;
                        case "PPP":
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.TCP);
                            break;
                        case "CUSTOM2":
                        case "CUSTOM3":
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.BASE_SN);
                            break;
                        case "QIANXUN":
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.QXWZ_SDK);
                            break;
                        case "CMCC":
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
                            break;
                        case "SIXENTS":
                            Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.SIXENTS_SDK);
                            break;
                    }
                    break;

                // APN type, name, user and password are stored as separate text fields, each from
                // its own reply.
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

                // An empty list is shown as a reconnect-failure message in the dialog and leaves
                // the stored source table untouched. A non-empty list rebuilds the table, saves it
                // and posts RtkMountPointUpdatedEvent.
                case "NETWORK.MOUNTPOINTLIST":
                    if (value.isEmpty()) {
                        rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()));
                    } else {
                        String[] mountPointArray = value.split("\\|", -2);
                        // Clearing first means mount points from an earlier list never survive
                        // into the new one.
                        SourceTable.getInstance().clear();
                        for (int j = 0; j < mountPointArray.length; j++) {
                            // Only the mount point name is known for each stream built from this
                            // reply; the name also goes into the parallel name list, so both lists
                            // keep the same order and length.
                            StreamDetails stream = new StreamDetails();
                            stream.setMountpoint(mountPointArray[j]);
                            SourceTable.getInstance().streamArray.add(stream);
                            SourceTable.getInstance().mountPointArray.add(mountPointArray[j]);
                        }
                        // Saved after the loop and before the event, so the table is complete and
                        // persisted by the time subscribers are told.
                        SourceTable.getInstance().save();
                        EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                    }

                    break;

                case "NETWORK.ADDR":

                    break;
                case "NETWORK.PORT":

                    break;

                case "NETWORK.STATUS":

                    break;
                case "NETWORK.ERRORCODE":

                    break;
                case "NETWORK.AVAILABLE_MODE":

                    break;
                case "NETWORK.MOUNTPOINTUSERPASS":

                    break;

                case "NETWORK.MOUNTPOINTUSER":

                    break;
                case "NETWORK.MOUNTPOINT":

                    break;
                case "NETWORK.MOUNTPOINT_BASE":

                    break;

                // Twelve intervals are recognised, the same numbers as GPS.BASE.DELAY_START; any
                // other value leaves the GGA upload interval unchanged.
                case "NETWORK.UPLOADGGA":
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

                // Only YES and NO change the auto-connect flag.
                case "NETWORK.AUTO_CONNECT":
                    switch (value) {
                        case "YES":
                            Gnss.getInstance().getNetwork().setAutoConnect(true);
                            break;
                        case "NO":
                            Gnss.getInstance().getNetwork().setAutoConnect(false);
                            break;
                    }
                    break;

                // Roaming permission, retry count, roaming state and network type are stored as
                // text.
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

                // NO maps to the AUTO constant, not to a separate "no" value; only YES, NO and
                // CDMA1x are recognised, matched case-sensitively.
                case "NETWORK.GSMBAND":
                    switch (value) {
                        case "YES":
                            Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_YES);
                            break;
                        case "NO":
                            Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_AUTO);
                            break;
                        case "CDMA1x":
                            Gnss.getInstance().getNetwork().setGsmBand(GsmBandEnum.GSM_BAND_CDMA1x);
                            break;
                    }
                    break;

                // Special mode and relay settings are stored as text.
                case "NETWORK.SPECIAL_MODE":
                    Gnss.getInstance().getNetwork().setSpecialMode(value);
                    break;

                case "NETWORK.RELAY":
                    Gnss.getInstance().getNetwork().setRelay(value);
                    break;

                // AUTO means automatic APN and MANUAL means manual; any other text leaves the
                // setting unchanged.
                case "NETWORK.APN_AUTO":
                    switch (value) {
                        case "AUTO":
                            Gnss.getInstance().getNetwork().setApnAuto(true);
                            break;
                        case "MANUAL":
                            Gnss.getInstance().getNetwork().setApnAuto(false);
                            break;
                    }
                    break;

                // Net sharing, GPRS net type, ping target and ping timeout are stored as text
                // without conversion.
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

                // The device id is stored as text on the network model.
                case "NETWORK.DEVICE_ID":
                    Gnss.getInstance().getNetwork().setDeviceId(value);
                    break;

                // The three Qianxun values are stored as text on their own sub-object and are not
                // interpreted here.
                case "NETWORK.QIANXUN.AUTO_CALLBACK":
                    Gnss.getInstance().getNetwork().getQianxun().setAutoCallBack(value);
                    break;

                case "NETWORK.QIANXUN.MANUAL_CALLBACK":
                    Gnss.getInstance().getNetwork().getQianxun().setManualCallBack(value);
                    break;

                case "NETWORK.QIANXUN.ACTIVATION_STATUS":
                    Gnss.getInstance().getNetwork().getQianxun().setActivationStatus(value);
                    break;

                // SIM type, dual-SIM setting and eSIM ICCID are stored as text, each from its own
                // reply.
                case "NETWORK.SIMTYPE":
                    Gnss.getInstance().getNetwork().setSimType(value);
                    break;

                case "NETWORK.DBSIM":
                    Gnss.getInstance().getNetwork().setDbSim(value);
                    break;

                case "NETWORK.ESIM.INFO.ICCID":
                    Gnss.getInstance().getNetwork().getEsim().getInfo().setIccid(value);
                    break;

                // The dynamic DNS enable value is stored as text.
                case "NETWORK.DYNAMIC_DNS.ENABLE":
                    Gnss.getInstance().getNetwork().getDynamicDns().setEnable(value);
                    break;

                // Sensor info keys write to the sensor sub-model, in the same shape as the other
                // info keys.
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

                // Data rate, frequency and parameter values are kept as text, so any parsing of
                // them happens elsewhere.
                case "SENSOR.DATARATE":
                    Gnss.getInstance().getSensor().setDataRate(value);
                    break;

                case "SENSOR.FREQUENCY":
                    Gnss.getInstance().getSensor().setFrequency(value);
                    break;

                case "SENSOR.PARAMETER":
                    Gnss.getInstance().getSensor().setParameter(value);
                    break;

                // Calibration info, level and thresholds are refreshed only by replies;
                // sendOpenImuCalibrateCmd does not reset them.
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

                // Lever arm, INS status and magnetometer info and scale are stored as text even
                // when they hold several numbers, and a comma inside the value cuts it short.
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

                // Install angle and orientation values are stored as text on their sub-objects.
                case "SENSOR.INSTALL_ANGLE.FACTORY":
                    Gnss.getInstance().getSensor().getInstallAngle().setFactory(value);
                    break;

                case "SENSOR.ORIENTATION.ACC":
                    Gnss.getInstance().getSensor().getOrientation().setAcc(value);
                    break;

                case "SENSOR.ORIENTATION.MAG":
                    Gnss.getInstance().getSensor().getOrientation().setMag(value);
                    break;

                // The INS baud rate is stored as text, unlike EXTERNAL.BAUD below.
                case "SENSOR.INS_BAUD":
                    Gnss.getInstance().getSensor().setInsBaud(value);
                    break;

                // Disk type and preference, plus free and total space for default, internal and SD
                // storage, arrive as separate text replies.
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

                // The external type is stored as text.
                case "EXTERNAL.TYPE":
                    Gnss.getInstance().getExternal().setType(value);
                    break;

                // Five exact rates are recognised; unlike RADIO.BAUD there is no fallback, so any
                // other value leaves the setting unchanged.
                case "EXTERNAL.BAUD":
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

                // NMEA output, direct OEM, config and GGA upload for the external port are stored
                // as text.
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

                // Each provider's supported coordinate systems and current system are stored as
                // the reply text.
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

                // Bluetooth model and MAC are stored as text; a MAC written with commas would keep
                // only its first part.
                case "BLUETOOTH.MODEL":
                    Gnss.getInstance().getBluetooth().setModel(value);
                    break;

                case "BLUETOOTH.MAC":
                    Gnss.getInstance().getBluetooth().setMac(value);
                    break;
            }
        } else {
            // For a non-OK reply, only NETWORK.RECONNECT has an effect: it updates the dialog with
            // the reconnect-failure text, followed by "..." and the value when the reply has one.
            // Other failed keys produce no model change and no message.
            if ("NETWORK.RECONNECT".equals(strFunction)) {
                if (!value.isEmpty()) {
                    rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()) + "..." + value);
                } else {
                    rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()));
                }
            }
        }
    }
}
