/*
 * Turns this receiver's replies into shared device state and builds the text commands it accepts.
 * The constructor first publishes capability lists on the Gnss singleton: radio protocols, power
 * levels, data links, network modes, CORS providers, frequencies and diff formats. processSentence
 * then routes each incoming Sentence. Text positions go to NmeaParser and two binary message ids
 * go to NovatelBinaryParser. Every other line goes to rtkCmdAnswer and then to a prefix-matched
 * parser that writes into the Gnss device, radio, network, antenna and GPS objects. The send
 * methods write fixed or RtkCmd-templated strings through sendString2Rtk.
 */
package com.solravo.rtk.command.zhd_new;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PPPTypeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.ExpireDate;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.parser.NovatelBinaryParser;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.novatel.NovatelBinaryMessage;
import com.solravo.rtk.sentence.novatel.NovatelSentence;
import com.solravo.rtk.util.GnssUtil;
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
 * 中海达新协议
 */
public class ZhdNewRTK extends RTK {


    /**
     * Sets the defaults that the UI can offer before the receiver has answered any query; several
     * of these lists are later overwritten by replies parsed in processSentence.
     */
    public ZhdNewRTK() {

        //设置设备参数
        List<ProtocolModeEnum> protocolList = Arrays.asList(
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
        // This fixed list is only a starting value: a "DEV RDO" reply replaces it with the
        // protocols the radio module actually reports.
        Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolList);
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(
                PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW));
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF,DataLinkModeEnum.EXTEND));
        // The network options depend on the type returned by GnssUtil.getRealRtkType for the last
        // connected type. RTK_SURVEY_SPACE gets its own three providers and a shorter rover mode
        // list. Every other type gets the wider rover list and the ZHD provider set.
        if (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_SURVEY_SPACE) {
            Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP, NetworkModeEnum.CMCC_SDK));
            Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN));
            Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(BaseSnCorsProviderEnum.SURVEY_SPACE1, BaseSnCorsProviderEnum.SURVEY_SPACE2, BaseSnCorsProviderEnum.SURVEY_SPACE3));
        } else {
            Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK,  NetworkModeEnum.CMCC_SDK, NetworkModeEnum.SIXENTS_SDK));
            Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN,NetworkModeEnum.NTRIP));
            Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(BaseSnCorsProviderEnum.ZHD, BaseSnCorsProviderEnum.ZHD_GZ1, BaseSnCorsProviderEnum.ZHD_GZ2, BaseSnCorsProviderEnum.ZHD_CD, BaseSnCorsProviderEnum.ZHD_HK));
        }
        // Channel frequencies come from the HiTarget_460 enum entry; "DEV RDO" later narrows only
        // the lower and upper limits, not this list.
        Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.HiTarget_460.getFreqList());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.RTCM23, DiffModeEnum.CMR));

        Gnss.getInstance().getDevice().setSupportTilt(true);

        // Overrides the inherited send2DevicePeriod field with 50 for this receiver type.
        send2DevicePeriod = 50;
    }


    /**
     * Branch order matters: NMEA and Novatel text first, binary messages second, and only the
     * remaining lines reach the command-reply parser below. In that parser, exact "CFG TILT#" and
     * "MODE ...#" matches must stay ahead of their broader prefix branches.
     */
    @Override
    public void processSentence(Sentence sentence) {
        // Both text sentence kinds are handed to NmeaParser as their raw string, so
        // NovatelSentence text is parsed by the same parser as NMEA.
        if (sentence instanceof NmeaSentence || sentence instanceof NovatelSentence) {
            Log.d("sentence", sentence.getClass().getSimpleName() + "," +sentence.getOriginalString());
            NmeaParser.getInstance().process(sentence.getOriginalString());
        } else if (sentence instanceof NovatelBinaryMessage) {
            Log.d("sentence", sentence.getClass().getSimpleName() + "id:" + ((NovatelBinaryMessage)sentence).getHeader().getMessageId());
            // Only ids 42 and 175 are handled; any other binary message is logged and dropped.
            switch (((NovatelBinaryMessage)sentence).getHeader().getMessageId()) {
                case 42:
                    // The flag is set before parsing so the inherited positionHasNovatelBinary
                    // state reflects that a binary position source is present, even if parsing
                    // yields nothing.
                    positionHasNovatelBinary = true;
                    NovatelBinaryParser.getInstance().parseBestPosB((NovatelBinaryMessage)sentence);
                    break;
                case 175:
                    NovatelBinaryParser.getInstance().parseRefStation((NovatelBinaryMessage)sentence);
                    break;
                default:
                    break;
            }
        } else {
            Log.d("sentence", sentence.getClass().getSimpleName() + "," +sentence.getOriginalString());
            // rtkCmdAnswer runs for every plain reply before any parsing below, including lines
            // swallowed by the source-table capture.
            rtkCmdAnswer(sentence);
            String receivedCmd = sentence.getOriginalString();
            // While a source table is being collected, meaning the last chunk arrived under 1000
            // ms ago and the state is neither 0 nor 3, each line is fed to SourceTable and returns
            // early. Such lines never reach the prefix parsers.
            if (System.currentTimeMillis() - SourceTable.getInstance().lastProcessTime < 1000
                    && SourceTable.getInstance().getState() != 0
                    && SourceTable.getInstance().getState() != 3) {
                SourceTable.getInstance().processString(receivedCmd);
                // Reaching state 3 is the point where the collected table is saved and a
                // RtkMountPointUpdatedEvent is posted once for this line.
                if (SourceTable.getInstance().getState() == 3) {
                    SourceTable.getInstance().save();
                    EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                }
                return;
            }
            // Splits on spaces and '#'. The negative limit keeps trailing empty strings, so a
            // reply ending in '#' yields one extra empty token. The length checks below count that
            // token.
            String[] split = receivedCmd.split("[ #]",-2);

            if (receivedCmd.startsWith("PWR")) {
                if (split.length > 2) {
                    //剩余电量
                    Gnss.getInstance().getDevice().setPowerLevel(getInt(split[2].replace("%", "")));
                }
            } else if (receivedCmd.equals("CFG TILT#")) {
                if (Gnss.getInstance().getDevice().isTiltOpen()) {
                    rtkTiltSwitched(true);
                    ToastUtils.showShort(Rstring.tilt_survey_on());
                } else {
                    rtkTiltSwitched(false);
                    ToastUtils.showShort(Rstring.tilt_survey_off());
                }
            } else if (receivedCmd.startsWith("DEV HTB")) {
                // "DEV HTB <model> <serial> <hardwareVer> yyyy/MM/dd <extra>"
                if (split.length == 7) {
                    Gnss.getInstance().getDevice().getInfo().setModel(split[2]);
                    Gnss.getInstance().getDevice().getInfo().setSerial(split[3]);
                    Gnss.getInstance().getDevice().getInfo().setHardwareVer(split[4]);
                    // No Locale is passed, so parsing uses the device default locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    try {
                        Date date = sdf.parse(split[5]);
                        ExpireDate expireDate = new ExpireDate();
                        // A ParseException skips this step, so a bad date leaves the previous
                        // expire date unchanged while model, serial and hardware version are still
                        // updated.
                        expireDate.setDate(date);
                        Gnss.getInstance().getDevice().setExpireDate(expireDate);
                        if (date != null) {
                            // Each registered listener is called on the main thread with true only
                            // when the parsed expiry lies after the current time.
                            for (RtkListener.IRtkRegCodeListener listener : RtkListener.getInstance().rtkRegCodeListeners) {
                                ThreadPoolUtil.executeInMain(() -> listener.onRtkRegCodeResponse(date.after(new Date())));
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (split.length == 8) {
                    // "DEV HTB <model> <id> <serial> <hardwareVer> yyyy/MM/dd"
                    Gnss.getInstance().getDevice().getInfo().setModel(split[2]);
                    Gnss.getInstance().getDevice().getInfo().setSerial(split[4]);
                    Gnss.getInstance().getDevice().getInfo().setHardwareVer(split[5]);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    try {
                        Date date = sdf.parse(split[6]);
                        ExpireDate expireDate = new ExpireDate();
                        expireDate.setDate(date);
                        Gnss.getInstance().getDevice().setExpireDate(expireDate);
                        if (date != null) {
                            for (RtkListener.IRtkRegCodeListener listener : RtkListener.getInstance().rtkRegCodeListeners) {
                                ThreadPoolUtil.executeInMain(() -> listener.onRtkRegCodeResponse(date.after(new Date())));
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            } else if (receivedCmd.startsWith("DEV BRD")) {
                //  "DEV BRD <model> <subModel> <hardwareVer> <serial>"
                if (split.length > 5) {
                    // The GNSS board model is stored as two tokens joined with '-', for example
                    // "A" and "B" become "A-B".
                    Gnss.getInstance().getGps().getInfo().setModel(split[2] + "-" + split[3]);
                    Gnss.getInstance().getGps().getInfo().setHardwareVer(split[4]);
                    Gnss.getInstance().getGps().getInfo().setSerial(split[5]);
                }
            } else if (receivedCmd.startsWith("DEV RDO")) {
                //DEV RDO G3 V1D04C08 HI-TARGET9600|HI-TARGET19200|TRIMMARK3|TRIMTALK450S|SOUTH19200|SOUTH9600|CHC19200|CHC9600|SATEL-3AS(25k) 2 22 100 465.0000 467.0000
                if (split.length > 10) {
                    Gnss.getInstance().getRadio().getInfo().setModel(split[2]);
                    Gnss.getInstance().getRadio().getInfo().setHardwareVer(split[3]);

                    List<ProtocolModeEnum> list = new ArrayList<>();
                    // Matching uses endsWith on each '|' entry. Entries matching no branch are
                    // dropped, so an unknown protocol name never appears in the available list.
                    String[] protocols = split[4].split("\\|");
                    for (int i = 0; i < protocols.length; i++) {
                        if (protocols[i].endsWith("HI-TARGET19200")) {
                            list.add(ProtocolModeEnum.HI_TARGET_19200);
                        } else if (protocols[i].endsWith("HI-TARGET9600")) {
                            list.add(ProtocolModeEnum.HI_TARGET_9600);
                        } else if (protocols[i].endsWith("TRIMTALK450S")) {
                            list.add(ProtocolModeEnum.TRIMTALK_450S);
                        } else if (protocols[i].endsWith("TRIMMARK3")) {
                            list.add(ProtocolModeEnum.TRIMMARK_III);
                        } else if (protocols[i].endsWith("TRANSEOT")) {
                            list.add(ProtocolModeEnum.TRANSEOT);
                        } else if (protocols[i].endsWith("SOUTH19200")) {
                            list.add(ProtocolModeEnum.SOUTH_19200);
                        } else if (protocols[i].endsWith("SOUTH9600")) {
                            list.add(ProtocolModeEnum.SOUTH_9600);
                        } else if (protocols[i].endsWith("CHC19200")) {
                            list.add(ProtocolModeEnum.HUACE_19200);
                        } else if (protocols[i].endsWith("CHC9600")) {
                            list.add(ProtocolModeEnum.HUACE_9600);
                        } else if (protocols[i].endsWith("SATEL-3AS(25k)")) {
                            list.add(ProtocolModeEnum.SATELLINE_3AS);
                            // The two SATEL entries also set channel spacing; if both appear, the
                            // one listed later in the reply decides the spacing.
                            Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_25_0);
                        } else if (protocols[i].endsWith("SATEL-3AS(12.5k)")) {
                            list.add(ProtocolModeEnum.SATEL_3AS_12_5);
                            Gnss.getInstance().getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_12_5);
                        }
                    }

                    // Replaces the constructor's default protocol list, even with an empty list
                    // when no entry matched.
                    Gnss.getInstance().getRadio().setAvailableProtocolMode(list);

                    Gnss.getInstance().getRadio().setFrequencyLowerLimit(getDouble(split[8]));
                    Gnss.getInstance().getRadio().setFrequencyUpperLimit(getDouble(split[9]));
                }
            } else if (receivedCmd.startsWith("DEV NET")) {
                //DEV NET <model> <firmwareVer> <imei>
                if (split.length > 4) {
                    Gnss.getInstance().getNetwork().getInfo().setModel(split[2]);
                    Gnss.getInstance().getNetwork().getInfo().setFirmwareVer(split[3]);
                    Gnss.getInstance().getNetwork().getInfo().setImei(split[4]);
                }
            } else if (receivedCmd.startsWith("ANT GNSS")) {
                //"ANT GNSS SAR6185 <serial> 0.000000 0.123458 0.000000 0.000000 0.000000 0.105000 0.000000 0.000000"
                if (split.length >= 12) {
                    Gnss.getInstance().getAntenna().setType(split[2]);
                    Gnss.getInstance().getAntenna().setR(getDouble(split[split.length - 9]));
                    Gnss.getInstance().getAntenna().setH(getDouble(split[split.length - 8]));
                    Gnss.getInstance().getAntenna().setHL1(getDouble(split[split.length - 7]));
                    Gnss.getInstance().getAntenna().setHL2(getDouble(split[split.length - 6]));
                }
            } else if (receivedCmd.startsWith("ELM")) {
                //                                        "ELM 15"
                if (split.length > 1) {
                    // The '#' has been split off, so "ELM 15#" gives token "15".
                    // EleMaskEnum.valueOf maps the integer to a mask entry.
                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.valueOf(getInt(split[1])));
                }
            } else if (receivedCmd.startsWith("MTP")) {
                if (split.length > 2) {
                    // A second token starting with "Field" is shown to the user as raw text. Any
                    // other MTP line is handed to SourceTable, which may begin the collection
                    // window checked at the top of this branch.
                    if (split[1].startsWith("Field")) {
                        ToastUtils.showShort(receivedCmd);
                    } else {
                        SourceTable.getInstance().processString(receivedCmd);
                    }
                }
            } else if (receivedCmd.startsWith("DLK UHF")) {
                // The current link switches to UHF before the length check, so even a short "DLK
                // UHF" reply changes it while leaving channel, protocol, power and FEC untouched.
                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                // "DLK UHF 1 1 HIGH ON"
                if (split.length > 5) {
                    Gnss.getInstance().getRadio().setChannel(getInt(split[2]));
                    // The receiver sends protocols as numeric codes 1 to 21. A code outside this
                    // table leaves the previous protocol mode in place.
                    switch (split[3]) {
                        case "1":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET_19200);
                            break;
                        case "2":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET_9600);
                            break;
                        case "3":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                            break;
                        case "4":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
                            break;
                        case "5":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRANSEOT);
                            break;
                        case "6":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.PCC_FST);
                            break;
                        case "7":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.PCC_GMSK);
                            break;
                        case "8":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.PCC_4FSK);
                            break;
                        case "9":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATELLINE_3AS);
                            break;
                        case "10":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SOUTH_19200);
                            break;
                        case "11":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SOUTH_9600);
                            break;
                        case "12":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HUACE_19200);
                            break;
                        case "13":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HUACE_9600);
                            break;
                        case "14":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET);
                            break;
                        case "15":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.GEOTALK);
                            break;
                        case "16":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.GEOMARK);
                            break;
                        case "17":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL_3AS_25);
                            break;
                        case "18":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL_3AS_12_5);
                            break;
                        case "19":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL_16FSK_25);
                            break;
                        case "20":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL_16FSK_12_5);
                            break;
                        case "21":
                            Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL_16FSK);
                            break;
                    }

                    // The receiver spells medium power "MID"; any unlisted word keeps the previous
                    // power setting.
                    switch (split[4]) {
                        case "HIGH":
                            Gnss.getInstance().getRadio().setPower(PowerModeEnum.HIGH);
                            break;
                        case "MID":
                            Gnss.getInstance().getRadio().setPower(PowerModeEnum.MEDIUM);
                            break;
                        case "LOW":
                            Gnss.getInstance().getRadio().setPower(PowerModeEnum.LOW);
                            break;
                    }

                    // Only "ON" and "OFF" change forward error correction; other values leave it
                    // unchanged.
                    switch (split[5]) {
                        case "ON":
                            Gnss.getInstance().getRadio().setFec(true);
                            break;
                        case "OFF":
                            Gnss.getInstance().getRadio().setFec(false);
                            break;
                    }
                }
            } else if (receivedCmd.startsWith("DLK PPP")) {
                // The link becomes PPP whatever follows. The PPP type changes only for "SAT" or
                // "NET".
                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PPP);
                if (split.length > 2) {
                    // DLK PPP NET
                    switch (split[2]) {
                        case "SAT":
                            Gnss.getInstance().getDevice().getGnssPpp().setType(PPPTypeEnum.PPP_TYPE_SAT);
                            break;
                        case "NET":
                            Gnss.getInstance().getDevice().getGnssPpp().setType(PPPTypeEnum.PPP_TYPE_NET);
                            break;
                    }
                }
            } else if (receivedCmd.startsWith("DLK HPC")) {
                // A PHONE or ONE_KEY_FIX link is left as is. Without this guard, ONE_KEY_FIX would
                // be overwritten and the network mode reset to NTRIP on every HPC reply.
                if (Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.PHONE
                        && Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                    Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.NTRIP);
                }
            } else if (receivedCmd.startsWith("DLK SVRS")) {
                // Network mode switches to CMCC_SDK only when the third token is "CMCC"; otherwise
                // the previously chosen mode is kept.
                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                if (split.length > 2 && "CMCC".equals(split[2])) {
                    Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
                }
            } else if (receivedCmd.equals("MODE ROVER#")) {
                // The three MODE branches need an exact match including '#', so extra fields after
                // the mode name match none of them.
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
            } else if (receivedCmd.equals("MODE BASE#")) {
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
            } else if (receivedCmd.equals("MODE STC#")) {
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
            } else if (receivedCmd.startsWith("TRACK")) {
                // TRACK GPS on|BDS on|GLO on|GAL on|QZSS off|SBAS on|IRNSS off#
                Gnss.getInstance().getGps().getSupportSateSystems().clear();
                // Splits on the "TRACK " prefix, '|' and '#'. "TRACK GPS on|BDS on#" gives "",
                // "GPS on" and "BDS on", since the default limit drops the trailing empty string.
                String[] systems = receivedCmd.split("TRACK |\\||#");
                for (int i = 0; i < systems.length; i++) {
                    // Uppercasing with Locale.US keeps "on" and "gps" matching the case labels
                    // regardless of device locale. Entries not made of exactly two words, such as
                    // the leading empty string, are skipped.
                    String[] value = systems[i].toUpperCase(Locale.US).split(" ");
                    if (value.length == 2) {
                        switch (value[0]) {
                            case "GPS":
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.GPS);
                                // A system is listed as supported whatever its state. The enable
                                // flag is true only for the token "ON", in any letter case.
                                Gnss.getInstance().getGps().setGpsEnable("ON".equals(value[1]));
                                break;
                            case "BDS":
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.BDS);
                                Gnss.getInstance().getGps().setBeidouEnable("ON".equals(value[1]));
                                break;
                            case "GLO":
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.GLONASS);
                                Gnss.getInstance().getGps().setGlonassEnable("ON".equals(value[1]));
                                break;
                            case "GAL":
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.GALILEO);
                                Gnss.getInstance().getGps().setGalileoEnable("ON".equals(value[1]));
                                break;
                            case "QZSS":
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.QZSS);
                                Gnss.getInstance().getGps().setQzssEnable("ON".equals(value[1]));
                                break;
                            case "SBAS":
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.SBAS);
                                Gnss.getInstance().getGps().setSbasEnable("ON".equals(value[1]));
                                break;
                            case "IRNSS":
                                Gnss.getInstance().getGps().getSupportSateSystems().add(SateSystemEnum.IRNSS);
                                Gnss.getInstance().getGps().setIrnssEnable("ON".equals(value[1]));
                                break;
                        }
                    }
                }
            } else if (receivedCmd.startsWith("VOICE STYLE")) {
                if (split.length > 2) {
                    // "DIY" and "DEFAULT" both count as voice on; other styles leave the voice
                    // flag unchanged.
                    switch (split[2]) {
                        case "OFF":
                            Gnss.getInstance().getDevice().setVoice(false);
                            break;
                        case "DIY":
                        case "DEFAULT":
                            Gnss.getInstance().getDevice().setVoice(true);
                            break;
                    }
                }
            } else if (receivedCmd.startsWith("CFG TILT")) {
                if (split.length > 2) {
                    // Only the stored tilt flag changes here; no rtkTiltSwitched call or toast
                    // happens until the exact "CFG TILT#" reply is processed.
                    switch (split[2]) {
                        case "ON":
                            Gnss.getInstance().getDevice().setTiltOpen(true);
                            break;
                        case "OFF":
                            Gnss.getInstance().getDevice().setTiltOpen(false);
                            break;
                    }
                }
            } else if (receivedCmd.startsWith("PARAMETER POLEHEIGHT")) {
                // "PARAMETER POLEHEIGHT 0.189"
                if (split.length > 3) {
                    Gnss.getInstance().getDevice().setPoleHeight(getDouble(split[2]));
                }
            }
        }
    }

    @Override
    public void sendQueryBatteryCmd() {
        //查询剩余电量
        String kcmd = "HLOG PWR\r\n";
        // A reply line starting with "PWR" is parsed by the PWR branch of processSentence into the
        // power level.
        sendString2Rtk(kcmd);
    }


    @Override
    public void sendPowerOffCmd() {
        String cmd = "HSET DEV HTB OFF\r\n";
        sendString2Rtk(cmd);
    }

    @Override
    public void sendOpenTiltCmd() {
        // Local state and listeners are updated before the command is sent, so the UI shows tilt
        // on even if the receiver never acknowledges it.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        rtkTiltSwitched(true);
        // The template comes from RtkCmd and takes the current pole height. Locale.US keeps the
        // decimal separator a '.' in the formatted value.
        String cmd = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_new_open_tilt_1"), Gnss.getInstance().getDevice().getPoleHeight());
        sendString2Rtk(cmd);
    }

    @Override
    public void sendCloseTiltCmd() {
        // Mirrors sendOpenTiltCmd: the flag and listeners switch off first, then the close command
        // is sent.
        Gnss.getInstance().getDevice().setTiltOpen(false);
        rtkTiltSwitched(false);
        String cmd = RtkCmd.getCmd("rtk_cmd_zhd_new_close_tilt_1");
        sendString2Rtk(cmd);
    }

    @Override
    public void sendSetPoleHeightCmd() {
        // Uses the pole height already stored on the device, so callers must set it before calling
        // this.
        String cmd = String
                .format(Locale.US, RtkCmd.getCmd("rtk_cmd_zhd_new_set_pole_height_1"), Gnss.getInstance().getDevice().getPoleHeight());
        sendString2Rtk(cmd);
    }

    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {
    }


    /**
     * 复位，暂时没有该功能
     */
    @Override
    public void sendResetCmd() {

    }

    @Override
    public void sendOpenImuCalibrateCmd() {
        // Need not implemented.
    }

    @Override
    public void sendCloseImuCalibrateCmd() {
        // Need not implemented.
    }

    @Override
    public void sendStopStaticCmd() {
        // A fixed command with CR LF line ending, like the other fixed commands here.
        String cmd = "HSET MODE STC OFF\r\n";
        sendString2Rtk(cmd);
    }

    /**
     * Returns 0 for null, empty or non-numeric input. A parse failure is therefore
     * indistinguishable from a real zero value.
     */
    private int getInt(String strData) {
        int mi = 0;
        if (strData == null || strData.equals("")) {
            return mi;
        }
        try {
            mi = Integer.parseInt(strData);
        } catch (Exception e) {
            mi = 0;
        }
        return mi;
    }


    /**
     * Same fallback as getInt: null, empty or unparsable text yields 0.0.
     */
    private double getDouble(String strData) {
        double md = 0.0d;

        if (strData == null || "".equals(strData)) {
            return md;
        }
        try {
            md = Double.parseDouble(strData);
        } catch (Exception e) {
            md = 0.0d;
        }
        return md;
    }

    /**
     * Builds a framed packet of diff.length + 9 bytes. The ASCII type starts at index 0, a
     * two-byte little-endian payload length sits at 4 and 5, and the payload follows the type plus
     * two bytes. An XOR checksum comes after it, then CR LF. The layout lines up when type is four
     * ASCII bytes.
     */
    private byte[] getZhdDiffBytes(String type, byte[] diff) {
        byte[] packet = new byte[diff.length + 9];
        byte[] hd_bytes;

        try {
            hd_bytes = type.getBytes(StandardCharsets.US_ASCII);
        } catch (Exception ex) {
            ex.printStackTrace();
            return new byte[]{};
        }
        System.arraycopy(hd_bytes, 0, packet, 0, hd_bytes.length);

        if (diff.length > 0) {
            // The low byte is diff.length modulo 256. For 300 payload bytes, packet[4] = 300 -
            // 1*256 = 44 and packet[5] = 1.
            packet[4] = (byte) (diff.length - (diff.length / 256) * 256);
            packet[5] = (byte) (diff.length / 256);

            System.arraycopy(diff, 0, packet, hd_bytes.length + 2, diff.length);
        } else {
            packet[4] = 0;
            packet[5] = 0;
        }

        // The checksum covers every byte before it: the header, both length bytes and the payload.
        packet[diff.length + 6] = checkSum(packet, diff.length + 6);
        packet[diff.length + 7] = 0x0d;  //回车符
        packet[diff.length + 8] = 0x0a;  //换行符

        return packet;
    }

    /**
     * XORs the first length bytes of str. A length of 0 returns 0, and XOR is order-independent,
     * so swapped bytes give the same sum.
     */
    private byte checkSum(byte[] str, int length) {
        byte sum = 0;
        for (int i = 0; i < length; i++) {
            sum ^= str[i];
        }
        return sum;
    }

}
