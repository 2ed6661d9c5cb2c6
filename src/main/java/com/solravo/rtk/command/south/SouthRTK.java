/*
 * Translates between a GNSS receiver's text and binary output and the shared Gnss singleton model,
 * and sends the receiver's "#SIC,,GET/SET" command lines. The constructor seeds the model with
 * default capability lists; later "@SIC,,GET" replies can replace several of these lists with what
 * the receiver reports. Incoming sentences enter through processSentence, which sends NMEA text to
 * SouthParser, binary frames to NovatelBinaryParser, and both "$PSIC,DAL" and command replies on
 * to process. The private get* helpers split pipe-separated reply values and write the results
 * into Gnss, or into SourceTable for mount points. Every outgoing command line ends in CRLF and
 * goes out through the inherited sendString2Rtk.
 */
package com.solravo.rtk.command.south;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;
import com.solravo.rtk.parser.NovatelBinaryParser;
import com.solravo.rtk.parser.SouthParser;
import com.solravo.rtk.sentence.GeoSentence;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.novatel.NovatelBinaryMessage;
import com.solravo.rtk.util.RTKConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rtk.Rstring;

/**
 * Relies on inherited state and hooks from RTK: isSupportStaticSetting, send2DevicePeriod,
 * positionHasNovatelBinary, sendString2Rtk, rtkCmdAnswer, rtkTiltSwitched and rtkCmdUiUpdate.
 */
public class SouthRTK extends RTK {
    /**
     * Writes default capability lists into the Gnss singleton, so creating an instance resets
     * them. Replies to UHF.AVAILABLE_PROTOCOL, DEVICE.AVAILABLE_DATALINK and
     * GNSS.AVAILABLE_DIFFTYPE later overwrite the protocol, data-link and diff-type lists set
     * here.
     */
    public SouthRTK() {
        // Static setting is reported as unsupported, and sendStopStaticCmd sends nothing.
        isSupportStaticSetting = false;
        List<ProtocolModeEnum> protocolModeList = Arrays.asList(ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.SOUTH_19200, ProtocolModeEnum.HUACE_19200, ProtocolModeEnum.SOCALL);
        Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModeList);
        List<PowerModeEnum> powerList = Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW);
        Gnss.getInstance().getRadio().setAvailablePowerMode(powerList);
        List<DataLinkModeEnum> roverDataLinkList = Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF,
                DataLinkModeEnum.NETWORK);
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(roverDataLinkList);
        List<DataLinkModeEnum> baseDataLinkList = Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF,
                DataLinkModeEnum.EXTEND);
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(baseDataLinkList);
        List<NetworkModeEnum> roverNetworkModeList = Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK, NetworkModeEnum.CMCC_SDK);
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(roverNetworkModeList);
        List<NetworkModeEnum> baseNetworkModeList = Arrays.asList(NetworkModeEnum.NTRIP);
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(baseNetworkModeList);
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        // The base serial-number CORS provider list is set to an empty list, while the NTRIP
        // provider list above gets every enum value.
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        List<BasePositionTypeEnum> positionList = Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX, BasePositionTypeEnum.REPEAT);
        Gnss.getInstance().getGps().getBase().setAvailablePosition(positionList);
        List<DiffModeEnum> diffModeList = Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.RTCM23,
                DiffModeEnum.RTCA, DiffModeEnum.RTD, DiffModeEnum.CMR);
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(diffModeList);
        // Marks tilt as supported, which goes with the SICTCM commands in sendOpenTiltCmd and
        // sendCloseTiltCmd.
        Gnss.getInstance().getDevice().setSupportTilt(true);
        // Sets the inherited send period for this receiver.
        send2DevicePeriod = 50;
    }

    @Override
    public void processSentence(Sentence sentence) {
        Log.d("sentence", sentence.getOriginalString());
        if (sentence instanceof NmeaSentence) {
            // SouthParser takes raw text, so CRLF is appended to the sentence before it is handed
            // over.
            SouthParser.getInstance().process(sentence.getOriginalString() + "\r\n");
            // Data-link status lines go to SouthParser and also to process, which updates the
            // current data link in the model.
            if (sentence.getOriginalString().startsWith("$PSIC,DAL,")) {
                process(sentence.getOriginalString());
            }
        } else if (sentence instanceof GeoSentence) {
            // The command answer hook runs before process parses the reply into the model.
            rtkCmdAnswer(sentence);
            process(sentence.getOriginalString());
        } else if (sentence instanceof NovatelBinaryMessage) {
            try {
                // Only message IDs 42 and 175 are decoded, and other binary messages are dropped.
                // A parse failure is caught and printed, so a bad frame does not stop the
                // sentences that follow.
                switch (((NovatelBinaryMessage) sentence).getHeader().getMessageId()) {
                    case 42: // BESTPOS
                        // The flag is set before parsing, so it stays true even if parseBestPosB
                        // then throws.
                        positionHasNovatelBinary = true;
                        NovatelBinaryParser.getInstance().parseBestPosB((NovatelBinaryMessage)sentence);
                        break;
                    case 175: // REFSTATION
                        NovatelBinaryParser.getInstance().parseRefStation((NovatelBinaryMessage)sentence);
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void sendQueryBatteryCmd() {
        // Both queries go out in one write. The replies return as
        // "@SIC,,GET,DEVICE.POWER_FREE,OK,..." and "...POWER_BATTERY2,OK,...", which process
        // routes to setPowerLevel and getPowerBattery2.
        sendString2Rtk("#SIC,,GET,DEVICE.POWER_FREE\r\n#SIC,,GET,DEVICE.POWER_BATTERY2\r\n");
    }

    @Override
    public void sendOpenTiltCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(true);
        rtkTiltSwitched(true);
        // The command sends 1 to enable, while sendCloseTiltCmd sends OFF.
        sendString2Rtk("#SIC,,SET,GNSS.PSIC.SICTCM,1\r\n");
    }

    @Override
    public void sendCloseTiltCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        // The model and the listener are updated before the OFF command is written, mirroring
        // sendOpenTiltCmd.
        rtkTiltSwitched(false);
        sendString2Rtk("#SIC,,SET,GNSS.PSIC.SICTCM,OFF\r\n");
    }

    @Override
    public void sendPowerOffCmd() {
        sendString2Rtk("#SIC,,SET,DEVICE.POWEROFF\r\n");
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
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {
    }

    @Override
    public void sendStopStaticCmd() {
    }

    @Override
    public void sendSetPoleHeightCmd() {
        String sendContent = String.format(Locale.US, "#SIC,,SET,ANTENNA.MEASUREMENT.METHOD,%d\r\n", 16) +
                String.format(Locale.US, "#SIC,,SET,ANTENNA.MEASUREMENT.HEIGHT,%.0f\r\n", Gnss.getInstance().getDevice().getPoleHeight() * 1000);
        sendString2Rtk(sendContent);
    }

    /**
     * Returns 0 for null, empty or unparsable text, so a bad field cannot be told apart from a
     * real 0. For example, " 12" with a leading space fails Integer.parseInt and yields 0.
     */
    private int getInt(String strData) {
        int data = 0;
        if (!StringUtils.isEmpty(strData)) {
            try {
                data = Integer.parseInt(strData);
            } catch (Exception e) {
                return 0;
            }
        }
        return data;
    }

    /**
     * Same rule as getInt: null, empty or unparsable text gives 0.
     */
    private float getFloat(String strData) {
        float data = 0;
        if (!StringUtils.isEmpty(strData)) {
            try {
                data = Float.parseFloat(strData);
            } catch (Exception e) {
                return 0;
            }
        }
        return data;
    }

    /**
     * Same rule as getInt: null, empty or unparsable text gives 0.0. Every scaled antenna, height
     * and frequency value below is read through this method.
     */
    private double getDouble(String strData) {
        double data = 0;
        if (!StringUtils.isEmpty(strData)) {
            try {
                data = Double.parseDouble(strData);
            } catch (Exception e) {
                return 0;
            }
        }
        return data;
    }

    public void process(String sentence) {
        if (sentence.startsWith("@GPXXX")) {
            getGPXXXInfo(sentence);
        } else if (sentence.startsWith("$PSIC,DAL,")) {
            // The split breaks on both commas and '*', and the negative limit keeps trailing empty
            // fields. So "$PSIC,DAL,UHF" splits into ["$PSIC","DAL","UHF"], and arr[2] holds the
            // link name.
            String[] arr = sentence.split("[,*]", -2);
            if (arr.length > 2) {
                String dataLink = arr[2];
                switch (dataLink) {
                    case "NO_DATALINK":
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NONE);
                        break;
                    case "BLUETOOTH":
                    case "WIFI":
                        // BLUETOOTH and WIFI both mean the phone link. A current ONE_KEY_FIX state
                        // is kept rather than downgraded to PHONE. Unrecognised link names leave
                        // the current link unchanged.
                        if (Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.PHONE &&
                            Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                        }
                        break;
                    case "UHF":
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                        break;
                    case "CELLULAR_NET":
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                        break;
                    case "EXT":
                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                        break;
                }
            }
        } else if (sentence.startsWith("@SIC,,GET,")) {
            // A reply such as "@SIC,,GET,DEVICE.POWER_FREE,OK,85" splits into
            // ["@SIC","","GET","DEVICE.POWER_FREE","OK","85"], giving key arr[3], flag arr[4] and
            // value arr[5]. A value that contains a comma or '*' keeps only its text before that
            // character.
            String[] arr = sentence.split("[,*]", -2);
            if (arr.length > 5) {
                String key = arr[3];
                String flag = arr[4];
                String value = arr[5];
                // Replies whose flag is not exactly "OK" are dropped without changing the model.
                if ("OK".equals(flag)) {
                    switch (key) {
                        case "DEVICE.POWER_FREE":
                            Gnss.getInstance().getDevice().setPowerLevel(getInt(value));
                            break;
                        case "DEVICE.POWER_BATTERY2":
                            getPowerBattery2(value);
                            break;
                        case "DEVICE.AVAILABLE_DATALINK":
                            getAvailableDataLink(value);
                            break;
                        case "DEVICE.CUR_DATALINK":
                            // Uses the same mapping and the same ONE_KEY_FIX rule as the $PSIC,DAL
                            // branch above.
                            switch (value) {
                                case "NO_DATALINK":
                                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NONE);
                                    break;
                                case "BLUETOOTH":
                                case "WIFI":
                                    if (Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.PHONE &&
                                            Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                                        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                                    }
                                    break;
                                case "UHF":
                                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                                    break;
                                case "CELLULAR_NET":
                                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
                                    break;
                                case "EXT":
                                    Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                                    break;
                            }
                            break;
                        case "DEVICE.CUR_SYSMODE":
                            // Unknown mode strings leave the work mode unchanged, unlike
                            // getGPXXXInfo, which falls back to STATIC.
                            switch (value) {
                                case "ROVER":
                                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                                    break;
                                case "BASE":
                                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                                    break;
                                case "STATIC":
                                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                                    break;
                            }
                            break;
                        case "DEVICE.EXPIRE_DATE":
                            // Only an eight-character yyyyMMdd value is parsed. A parse failure is
                            // printed and leaves the stored expire date as it was.
                            if (value.length() == 8) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
                                try {
                                    Gnss.getInstance().getDevice().getExpireDate().setDate(sdf.parse(value));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "DEVICE.INFO":
                            getDeviceInfo(value);
                            break;
                        case "DEVICE.INFO.SN":
                            Gnss.getInstance().getDevice().getInfo().setSerial(value);
                            break;
                        case "DEVICE.INFO.PID":
                            Gnss.getInstance().getDevice().getInfo().setPn(value);
                            break;
                        case "DEVICE.INFO.APP_VER":
                            Gnss.getInstance().getDevice().getInfo().setOsVer(value);
                            break;
                        case "DEVICE.INFO.BOOT_VER":
                            Gnss.getInstance().getDevice().getInfo().setBiosVer(value);
                            break;
                        case "DEVICE.INFO.MODEL":
                            Gnss.getInstance().getDevice().getInfo().setModel(value);
                            break;
                        case "DEVICE.POWER_SOURCE":
                            Gnss.getInstance().getDevice().setPowerSource(value);
                            break;
                        case "DEVICE.RECORD.RTK_RECORD":
                            // The comparison is exact and case-sensitive, so only "ON" gives true
                            // and "on" or an empty value gives false. The AUTO_REC and
                            // VOICE_ENABLE cases below follow the same rule.
                            Gnss.getInstance().getDevice().getRtk().setRecordRaw("ON".equals(value));
                            break;
                        case "DEVICE.RECORD.AUTO_REC":
                            Gnss.getInstance().getDevice().getRecord().setAutoRec("ON".equals(value));
                            break;
                        case "DEVICE.RECORD.POINT_NAME":
                            Gnss.getInstance().getDevice().getRecord().setPointName(value);
                            break;
                        case "DEVICE.RECORD.INTERVAL":
                            // An unparsable interval reaches RecordIntervalEnum.valueOf as 0.
                            Gnss.getInstance().getDevice().getRecord().setInterval(RecordIntervalEnum.valueOf(getFloat(value)));
                            break;
                        case "DEVICE.VOICE_ENABLE":
                            Gnss.getInstance().getDevice().setVoice("ON".equals(value));
                            break;
                        case "UHF.CUR_CHANNEL":
                            Gnss.getInstance().getRadio().setChannel(getInt(value));
                            break;
                        case "UHF.AVAILABLE_PROTOCOL":
                            getAvailableProtocol(value);
                            break;
                        case "UHF.BASE_ID":
                            Gnss.getInstance().getGps().getBase().setSiteId(value);
                            break;
                        case "UHF.BAUDRATE.AIR":
                            // Only exactly 9600 selects the 9600 rate. Any other number, including
                            // 0 from an unparsable value, selects 19200.
                            Gnss.getInstance().getRadio().setAirBaudRate(getInt(value) == 9600 ? AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600 : AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                            break;
                        case "UHF.POWER":
                            // Matching is case-insensitive, and any value other than LOW or HIGH,
                            // including an empty one, becomes MEDIUM.
                            if ("LOW".equalsIgnoreCase(value)) {
                                Gnss.getInstance().getRadio().setPower(PowerModeEnum.LOW);
                            } else if ("HIGH".equalsIgnoreCase(value)) {
                                Gnss.getInstance().getRadio().setPower(PowerModeEnum.HIGH);
                            } else {
                                Gnss.getInstance().getRadio().setPower(PowerModeEnum.MEDIUM);
                            }
                            break;
                        case "UHF.PROTOCOL":
                            getCurProcotol(value);
                            break;
                        case "UHF.FREQUENCY":
                            getUhfFrequency(value);
                            break;
                        case "UHF.INFO.MODEL":
                            Gnss.getInstance().getRadio().getInfo().setModel(value);
                            break;
                        case "UHF.INFO.SN":
                            Gnss.getInstance().getRadio().getInfo().setSerial(value);
                            break;
                        case "UHF.INFO.FIRMWARE_VER":
                            Gnss.getInstance().getRadio().getInfo().setHardwareVer(value);
                            break;
                        case "NETWORK.CELLULAR_NET.APN":
                            Gnss.getInstance().getNetwork().setApn(value);
                            break;
                        case "NETWORK.CELLULAR_NET.APN_USER":
                            Gnss.getInstance().getNetwork().setApnUser(value);
                            break;
                        case "NETWORK.CELLULAR_NET.APN_PASSWORD":
                            Gnss.getInstance().getNetwork().setApnPass(value);
                            break;
                        case "NETWORK.CELLULAR_NET.CONNECT_TYPE":
                            Gnss.getInstance().getNetwork().setType(value);
                            break;
                        case "GNSS.BASE.INTERVAL":
                            Gnss.getInstance().getGps().getBase().setSampleTime(value);
                            break;
                        case "GNSS.AVAILABLE_DIFFTYPE":
                            getAvailableDiffType(value);
                            break;
                        case "GNSS.BASE.DIFFTYPE":
                            getCurDiffType(value);
                            break;
                        case "GNSS.BASE.START_MODE":
                            // MANUAL maps to FIX, and anything not REPEAT or MANUAL becomes
                            // SINGLE.
                            if ("REPEAT".equalsIgnoreCase(value)) {
                                Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.REPEAT);
                            } else if ("MANUAL".equalsIgnoreCase(value)) {
                                Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
                            } else {
                                Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.SINGLE);
                            }
                            break;
                        case "GNSS.BASE.START_POSITION":
                            getBaseStartPosition(value);
                            break;
                        case "ANTENNA.MEASUREMENT.HEIGHT":
                            // The receiver reports millimetres, and both fields are stored in
                            // metres: "1800" becomes 1.8. This is the inverse of the scaling in
                            // sendSetPoleHeightCmd.
                            Gnss.getInstance().getDevice().getRecord().setAntMeasureHeight(getDouble(value) / 1000);
                            Gnss.getInstance().getDevice().setPoleHeight(getDouble(value) / 1000);
                            break;
                        case "ANTENNA.MEASUREMENT.METHOD":
                            // Codes 1, 8 and 16 have explicit modes. Every other code, including 0
                            // from an unparsable value, becomes SLANTING_TO_EDGE.
                            switch (getInt(value)) {
                                case 1:
                                    Gnss.getInstance().getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
                                    break;
                                case 8:
                                    Gnss.getInstance().getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.CARD);
                                    break;
                                case 16:
                                    Gnss.getInstance().getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.POLE);
                                    break;
                                default:
                                    Gnss.getInstance().getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.SLANTING_TO_EDGE);
                                    break;
                            }
                            break;
                        case "ANTENNA.INFO":
                            getAntennaInfo(value);
                            break;
                        case "ANTENNA.INFO.L":
                            // The L value is stored through setR, and like the H, HL1 and HL2
                            // values it is divided by 10000, so "1300" becomes 0.13.
                            // getAntennaInfo uses the same scaling so both reply forms agree.
                            Gnss.getInstance().getAntenna().setR(getDouble(value) / 10000);
                            break;
                        case "ANTENNA.INFO.H":
                            Gnss.getInstance().getAntenna().setH(getDouble(value) / 10000);
                            break;
                        case "ANTENNA.INFO.HL1":
                            Gnss.getInstance().getAntenna().setHL1(getDouble(value) / 10000);
                            break;
                        case "ANTENNA.INFO.HL2":
                            Gnss.getInstance().getAntenna().setHL2(getDouble(value) / 10000);
                            break;
                        case "GNSS.CUTANGLE":
                            // Unparsable input reaches EleMaskEnum.valueOf as 0.
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.valueOf(getInt(value)));
                            break;
                        case "GNSS.INFO.FIRMWARE_VER":
                            Gnss.getInstance().getGps().getInfo().setFirmwareVer(value);
                            break;
                        case "GNSS.INFO.SN":
                            Gnss.getInstance().getGps().getInfo().setSerial(value);
                            break;
                        case "TRANSPORTATION.NTRIP.SOURCETABLE_ENCODE":
                            // The whole pipe-separated mount list arrives as the single field
                            // arr[5].
                            getMountList(value);
                            break;
                        // Known nodes that are not handled
                        case "DEVICE.AVAILABLE_LANGUAGE":
                        case "DEVICE.AVAILABLE_FUNCTION":
                        case "DEVICE.CUR_LANGUAGE":
                        case "DEVICE.RECORD.AVAILABLE_INTERVAL":
                        case "DEVICE.RADIO_ROUTE":
                        case "UHF.CHANNEL_NUM":
                        case "NETWORK.CELLULAR_NET.SIM_CHOOSE":
                        case "NETWORK.CELLULAR_NET.ICCID":
                        case "NETWORK.WIFI.CLIENT.WORKPARA":
                        case "SENSOR.INFO":
                        case "SPECIFIC.CMCC_ACODE":
                        case "SPECIFIC.CMCC_INFO":
                        case "SPECIFIC.CMCC_REGI":
                        case "SPECIFIC.CMCC_CS":
                        case "TRANSPORTATION.NTRIP.WORKPARA":
                        case "GNSS.FIX_MODE":
                        case "GNSS.BDSPPP_ENABLE":
                        case "GNSS.SATELLITE.ENABLE.GPS":
                        case "GNSS.SATELLITE.ENABLE.GLONASS":
                        case "GNSS.SATELLITE.ENABLE.GALILEO":
                        case "GNSS.SATELLITE.ENABLE.BDS":
                        case "GNSS.SATELLITE.ENABLE.SBAS":
                        case "GNSS.SATELLITE.ENABLE.QZSS":
                        case "CLOUD.WORKPARA":
                        case "CLOUD.FM_ADDR":
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Expects exactly five pipe-separated fields, in the order type|L|H|HL1|HL2. Any other count
     * ignores the reply, and the numbers use the same 1/10000 scaling as the single-key antenna
     * replies.
     */
    private void getAntennaInfo(String strAntennaInfo) {
        String[] arr = strAntennaInfo.split("\\|", -2);
        if (arr.length == 5) {
            Gnss.getInstance().getAntenna().setType(arr[0]);
            Gnss.getInstance().getAntenna().setR(getDouble(arr[1]) / 10000);
            Gnss.getInstance().getAntenna().setH(getDouble(arr[2]) / 10000);
            Gnss.getInstance().getAntenna().setHL1(getDouble(arr[3]) / 10000);
            Gnss.getInstance().getAntenna().setHL2(getDouble(arr[4]) / 10000);
        }
    }

    /**
     * Needs exactly three fields, in the order shown. The values are stored as parsed with no
     * scaling, and an unparsable field is stored as 0.
     */
    private void getBaseStartPosition(String strBaseStartPosition) {
        String[] arr = strBaseStartPosition.split("\\|", -2);//LAT|LON|H
        if (arr.length == 3) {
            Gnss.getInstance().getGps().getBase().setLat(getDouble(arr[0]));
            Gnss.getInstance().getGps().getBase().setLon(getDouble(arr[1]));
            Gnss.getInstance().getGps().getBase().setHeight(getDouble(arr[2]));
        }
    }

    /**
     * Only RTCM30 is told apart, so every other string, including RTCM23 or an empty value, is
     * recorded as RTCM32.
     */
    private void getCurDiffType(String strCurDiffType) {
        switch (strCurDiffType) {
            case "RTCM30":
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM30);
                break;
            default:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM32);
                break;
        }
    }

    /**
     * Maps each token the same way as getCurDiffType, so duplicates are possible:
     * "RTCM32|RTCM23|RTCM30" gives [RTCM32, RTCM32, RTCM30]. An empty value splits to one empty
     * token and yields [RTCM32]. The result replaces the six-entry list set in the constructor.
     */
    private void getAvailableDiffType(String strAvailableDiffType) {
        String[] arr = strAvailableDiffType.split("\\|", -2);
        List<DiffModeEnum> diffModelList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            switch (arr[i]) {
                case "RTCM30":
                    diffModelList.add(DiffModeEnum.RTCM30);
                    break;
                default:
                    diffModelList.add(DiffModeEnum.RTCM32);
                    break;
            }
        }
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(diffModelList);
    }

    /**
     * Every token becomes one list entry, and a bad token is kept as 0.0: "450.125|abc" gives
     * [450.125, 0.0]. An empty value yields [0.0].
     */
    private void getUhfFrequency(String strUhfFrequency) {
        String[] arr = strUhfFrequency.split("\\|", -2);
        List<Double> freqList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            freqList.add(getDouble(arr[i]));
        }
        Gnss.getInstance().getRadio().setAvailableFreqList(freqList);
    }

    /**
     * Names are matched case-sensitively, so "FarLink" matches but "FARLINK" does not, and unknown
     * names are skipped. The result replaces the list from the constructor, which contained
     * SOCALL, a mode this mapping never produces.
     */
    private void getAvailableProtocol(String strAvailableProtocol) {
        String[] arr = strAvailableProtocol.split("\\|", -2);
        List<ProtocolModeEnum> protocolModelList = new ArrayList<>();
        for (String protocol : arr) {
            switch (protocol) {
                case "SOUTH":
                    protocolModelList.add(ProtocolModeEnum.SOUTH_19200);
                    break;
                case "TRIMTALK":
                    protocolModelList.add(ProtocolModeEnum.TRIMTALK_450S);
                    break;
                case "HUACE":
                    protocolModelList.add(ProtocolModeEnum.HUACE_19200);
                    break;
                case "SATEL":
                    protocolModelList.add(ProtocolModeEnum.SATEL);
                    break;
                case "FarLink":
                    protocolModelList.add(ProtocolModeEnum.FARLINK);
                    break;
                case "KOLIDA":
                    protocolModelList.add(ProtocolModeEnum.KOLIDA);
                    break;
                case "HI-TARGET":
                    protocolModelList.add(ProtocolModeEnum.HI_TARGET);
                    break;
            }
        }
        Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModelList);
    }

    /**
     * Unknown names and "SOUTH" both select SOUTH_19200.
     */
    private void getCurProcotol(String strCurProtocol) {
        switch (strCurProtocol) {
            case "TRIMTALK":
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                break;
            case "HUACE":
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HUACE_19200);
                break;
            case "SATEL":
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATEL);
                break;
            case "FarLink":
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.FARLINK);
                break;
            case "KOLIDA":
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.KOLIDA);
                break;
            case "HI-TARGET":
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET);
                break;
            default:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SOUTH_19200);
                break;
        }
    }

    /**
     * Requires exactly eleven pipe-separated fields, or nothing is stored. The fields at indexes
     * 2, 4, 5 and 6 are not read.
     */
    private void getDeviceInfo(String strDeviceInfo) {
        String[] arr = strDeviceInfo.split("\\|", -2);
        if (arr.length == 11) {
            Gnss.getInstance().getDevice().getInfo().setBiosVer(arr[0]);
            Gnss.getInstance().getDevice().getInfo().setSerial(arr[1]);
            Gnss.getInstance().getDevice().getInfo().setPn(arr[3]);
            Gnss.getInstance().getDevice().getInfo().setModel(arr[7]);
            Gnss.getInstance().getDevice().getInfo().setManufactureDate(arr[8]);
            Gnss.getInstance().getDevice().getInfo().setOsVer(arr[9]);
            Gnss.getInstance().getDevice().getInfo().setGpsBoard(arr[10]);
        }
    }

    /**
     * Builds the rover and base lists in one pass. BLUETOOTH and WIFI are rover-only, EXT is
     * base-only, and NO_DATALINK, UHF and CELLULAR_NET go into both. For example,
     * "BLUETOOTH|UHF|EXT" gives rover [PHONE, UHF] and base [UHF, EXTEND]. Unknown tokens are
     * skipped, and both lists replace the constructor defaults.
     */
    private void getAvailableDataLink(String strCurDataLink) {
        String[] arr = strCurDataLink.split("\\|", -2);
        ArrayList<DataLinkModeEnum> roverList = new ArrayList<>();
        ArrayList<DataLinkModeEnum> baseList = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            switch (arr[i]) {
                case "NO_DATALINK":
                    roverList.add(DataLinkModeEnum.NONE);
                    baseList.add(DataLinkModeEnum.NONE);
                    break;
                case "BLUETOOTH":
                    roverList.add(DataLinkModeEnum.PHONE);
                    break;
                case "WIFI":
                    roverList.add(DataLinkModeEnum.WIFI);
                    break;
                case "UHF":
                    roverList.add(DataLinkModeEnum.UHF);
                    baseList.add(DataLinkModeEnum.UHF);
                    break;
                case "CELLULAR_NET":
                    roverList.add(DataLinkModeEnum.NETWORK);
                    baseList.add(DataLinkModeEnum.NETWORK);
                    break;
                case "EXT":
                    baseList.add(DataLinkModeEnum.EXTEND);
                    break;
            }
        }
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(roverList);
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(baseList);
    }

    /**
     * Fields are split on ',' and '*' as in process. Only index 3 (expire date), index 6 (data
     * link) and index 9 (work mode) are read, yet at least 16 fields are required, or the whole
     * sentence is ignored.
     */
    private void getGPXXXInfo(String sentence) {
        String[] items = sentence.split("[,*]", -2);
        if (items.length < 16) {
            return;
        }
        // Dashes are removed before parsing, so a yyyy-MM-dd value also fits the yyyyMMdd pattern.
        if (items[3].length() >= 8) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
            try {
                Gnss.getInstance().getDevice().getExpireDate().setDate(sdf.parse(items[3].replaceAll("-", "")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Several aliases map to each link, matched case-insensitively. The Bluetooth aliases keep
        // an existing ONE_KEY_FIX as in process, and an unrecognised value leaves the link
        // unchanged.
        if (items[6].equalsIgnoreCase("RADIO") || items[6].equalsIgnoreCase("UHF")) {
            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        } else if (items[6].equalsIgnoreCase("NET") || items[6].equalsIgnoreCase("GPRS") ||
                items[6].equalsIgnoreCase("CDMA") || items[6].equalsIgnoreCase("VRS") ||
                items[6].equalsIgnoreCase("NETWORK")) {
            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        } else if (items[6].equalsIgnoreCase("EXT")) {
            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        } else if (items[6].equalsIgnoreCase("BLUETOOTH") || items[6].equalsIgnoreCase("BLUE")) {
            if (Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.PHONE &&
                    Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
            }
        } else if (items[6].equalsIgnoreCase("DUAL")) {
            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.DUAL);
        }


        // Any value other than ROVER or BASE, including an empty field, sets STATIC.
        if (items[9].equalsIgnoreCase("ROVER")) {
            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
        } else if (items[9].equalsIgnoreCase("BASE")) {
            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
        } else {
            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
        }
    }

    /**
     * Needs a value of the form "level1|level2". Both numbers are truncated to int, so "78.9|64"
     * stores 78 and 64. A reply where both parse to 0, including an unparsable one, is ignored and
     * leaves the previous levels in place.
     */
    private void getPowerBattery2(String strPowerBattery2) {
        if (strPowerBattery2.contains("|")) {
            String[] arr = strPowerBattery2.split("\\|", -2);
            if (arr.length == 2) {
                double Level1 = getDouble(arr[0]);
                double Level2 = getDouble(arr[1]);
                if (Level1 != 0 || Level2 != 0) {
                    Gnss.getInstance().getDevice().setPowerLevel((int)Level1);
                    Gnss.getInstance().getDevice().setPowerLevel2((int)Level2);
                }
            }
        }
    }

    private void getMountList(String value) {
        // An empty list is reported through the dialog hook with the reconnect-failed text, and
        // the stored source table is left untouched.
        if(value.isEmpty()) {
            rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()) + "..." + value);
        }
        else {
            // This split has no negative limit, so trailing empty tokens are dropped: "A|B|" gives
            // ["A","B"].
            String[] aryMount = value.split("\\|");

            // The table is cleared first so mount points from an earlier reply do not remain. Each
            // name is added to both streamArray and mountPointArray, keeping the two in step.
            SourceTable.getInstance().clear();
            for (int j = 0; j < aryMount.length; j++) {
                StreamDetails sd = new StreamDetails();
                sd.setMountpoint(aryMount[j]);
                SourceTable.getInstance().streamArray.add(sd);
                SourceTable.getInstance().mountPointArray.add(aryMount[j]);
            }
            // The table is saved before the event is posted, so subscribers to
            // RtkMountPointUpdatedEvent read the updated table.
            SourceTable.getInstance().save();
            EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
        }
    }
}
