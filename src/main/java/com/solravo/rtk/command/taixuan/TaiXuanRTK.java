/*
 * Drives one receiver family from the app side: the constructor publishes rover-only capabilities
 * to the shared Gnss singleton. processSentence feeds each incoming sentence to the NMEA parser
 * and to rtkCmdAnswer, then parses GET replies into device, antenna and data-link state. Battery
 * queries and power-off are written directly as raw lines, while the pole-height setter goes
 * through a one-entry command queue. Tilt on and off change only the local flag and call
 * rtkTiltSwitched.
 */
package com.solravo.rtk.command.taixuan;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.sentence.GeoSentence;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.novatel.NovatelSentence;
import com.solravo.rtk.util.GnssUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import rtk.Rstring;

public class TaiXuanRTK extends RTK {
    /**
     * Only PHONE is offered as a rover data link and only NTRIP as a rover network mode, and the
     * base lists are empty, in line with the flags that turn base and static settings off.
     */
    public TaiXuanRTK() {
        super();
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(new ArrayList<DataLinkModeEnum>());
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP));
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<NetworkModeEnum>());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        Gnss.getInstance().getDevice().setSupportTilt(true);
        send2DevicePeriod = 50;
    }

    @Override
    public void processSentence(Sentence sentence) {
        Log.d("TaiXuanRTK", "processSentence: " + sentence.getOriginalString());
        // Only NMEA, Novatel and Geo sentences reach the NMEA parser, but every sentence, of any
        // type, is then passed to rtkCmdAnswer.
        if (sentence instanceof NmeaSentence ||
                sentence instanceof NovatelSentence ||
                sentence instanceof GeoSentence) {
            NmeaParser.getInstance().process(sentence.getOriginalString());
        }
        rtkCmdAnswer(sentence);
        if (sentence.getOriginalString().startsWith("GET,")) {
            // Splitting on commas and asterisks with a negative limit keeps trailing empty fields,
            // so GET,SERIAL,AB12*3C gives [GET, SERIAL, AB12, 3C] and GET,MODE,, gives [GET, MODE,
            // , ].
            String[] arr = sentence.getOriginalString().split("[,*]", -2);
            if (arr.length > 1) {
                String type = arr[1];
                switch (type) {
                    case "SERIAL":
                        // The stored serial is compared before it is overwritten, so
                        // rtkSerialNumberChanged runs only when the value differs, while
                        // rtkGetSerialNumber runs on every SERIAL reply.
                        if (!arr[2].equals(Gnss.getInstance().getDevice().getInfo().getSerial())) {
                            rtkSerialNumberChanged(arr[2]);
                        }
                        Gnss.getInstance().getDevice().getInfo().setSerial(arr[2]);
                        rtkGetSerialNumber();
                        break;
                    case "POWER.BATTERYLEVEL":
                        // The percent sign is stripped before parsing, e.g. 87% becomes 87.
                        int level = Integer.parseInt(arr[2].replace("%", ""));
                        Gnss.getInstance().getDevice().setPowerLevel(level);
                        break;
                    case "ANTENNA":
                        Gnss.getInstance().getAntenna().setType(arr[2]);
                        // Each antenna value is divided by 1000, e.g. a field of 1500 is stored as
                        // 1.5, and empty or unparsable fields become 0 through getDouble.
                        Gnss.getInstance().getAntenna().setR(getDouble(arr[3]) / 1000.0f);
                        Gnss.getInstance().getAntenna().setH(getDouble(arr[4]) / 1000.0f);
                        Gnss.getInstance().getAntenna().setHL1(getDouble(arr[5]) / 1000.0f);
                        Gnss.getInstance().getAntenna().setHL2(getDouble(arr[6]) / 1000.0f);
                        break;
                    // Uses the antenna values last stored from an ANTENNA reply; e.g. a reported
                    // 1.8 with H 0.1, HL1 0.05 and HL2 0.07 gives 1.8 - (0.1 + 0.06) + 0.0005 =
                    // 1.6405.
                    case "INS.ANTHEIGHT":
                        // 天线高减去天线相位中心高度（L1、L2 平均）得到杆高
                        Gnss.getInstance().getDevice().setPoleHeight(getDouble(arr[2]) - (Gnss.getInstance().getAntenna().getH() + (Gnss.getInstance().getAntenna().getHL1() + Gnss.getInstance().getAntenna().getHL2()) / 2.0) + 0.0005);
                        break;
                    case "MODE":
                        // Any value other than ROVER or BASE, including an empty field, sets
                        // STATIC.
                        if (arr[2].equals("ROVER")) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                        } else if (arr[2].equals("BASE")) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                        } else {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                        }
                        break;
                    case "DATALINK":
                        // BLUETOOTH keeps PHONE or ONE_KEY_FIX as they are and turns any other
                        // link into PHONE; unrecognised values leave the link unchanged, yet
                        // save() runs in every case.
                        if ("BLUETOOTH".equals(arr[2])) {
                            if (Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.PHONE && Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                            }
                        } else if ("RADIO".equals(arr[2])) {
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
                        } else if ("EXSERIAL".equals(arr[2])) {
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
                        }
                        Gnss.getInstance().save();
                        break;
                }
            }
        }
    }

    @Override
    public void sendQueryBatteryCmd() {
        sendString2Rtk("GET,POWER.BATTERYLEVEL\r\n");
    }

    @Override
    public void sendResetCmd() {

    }

    @Override
    public void sendPowerOffCmd() {
        // Three power-off lines in different command syntaxes go out in one write, each ended by
        // CR LF.
        sendString2Rtk("$GBJSJ,1*4B\r\n#car,,set,device.poweroff\r\nSET,POWEROFF\r\n");
    }

    @Override
    public void sendOpenTiltCmd() {
        // No line is sent to the receiver; only the device flag changes and rtkTiltSwitched is
        // called.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        rtkTiltSwitched(true);
    }

    @Override
    public void sendCloseTiltCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        rtkTiltSwitched(false);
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

    @Override
    public void sendSetPoleHeightCmd() {
        SendCommand cmd1 = new SendCommand();
        // Locale.US keeps a dot as the decimal separator and %.5f gives five places, e.g. 1.6405
        // is sent as SET,INS.ANTHEIGHT,1.64050.
        cmd1.strCommand = String.format(Locale.US, "SET,INS.ANTHEIGHT,%.5f\r\n", GnssUtil.getL1L2PoleHeight());
        // The answer head holds only the prefix, without the height value.
        cmd1.strAnswerHead = "SET,INS.ANTHEIGHT,";
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.timeOutPass = true;
        cmd1.hideDialog = true;
        cmd1.function = StringUtils.getString(Rstring.set_pole_height());
        // A new local queue shadows the inherited field, so the inherited sendCmdQueue is neither
        // cleared nor extended here.
        ConcurrentLinkedQueue<SendCommand> sendCmdQueue = new ConcurrentLinkedQueue<>();
        sendCmdQueue.offer(cmd1);
        rtkSendCommand(sendCmdQueue);
    }

    /**
     * Returns 0 for null, empty or unparsable text instead of throwing, and getFloat and getDouble
     * below follow the same rule.
     */
    private int getInt(String strData) {
        int data = 0;
        if (!StringUtils.isEmpty(strData)) {
            try {
                data = Integer.parseInt(strData);
            } catch (Exception e) {
                data = 0;
            }
        }
        return data;
    }

    private float getFloat(String strData) {
        float data = 0;
        if (!StringUtils.isEmpty(strData)) {
            try {
                data = Float.parseFloat(strData);
            } catch (Exception e) {
                data = 0;
            }
        }
        return data;
    }

    private double getDouble(String strData) {
        double data = 0;
        if (!StringUtils.isEmpty(strData)) {
            try {
                data = Double.parseDouble(strData);
            } catch (Exception e) {
                data = 0;
            }
        }
        return data;
    }

    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {

    }
}
