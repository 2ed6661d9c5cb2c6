/*
 * Adapts the shared RTK driver to a GeoMax receiver. It declares which radio, data-link, network,
 * base and differential options the device offers, frames outgoing differential data, and reads
 * incoming NMEA and Novatel sentences. processSentence is the inbound path: it drops an exact
 * repeat of the previous sentence and hands the text to NmeaParser and rtkCmdAnswer. It then picks
 * out battery level, work mode and mount-point lists, writing them into the Gnss singleton or
 * SourceTable. Outbound commands go through sendString2Rtk, as fixed strings or strings from
 * GeoMaxCmd, each ended with CRLF.
 */
package com.solravo.rtk.command.geomax;

import android.util.Log;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.novatel.NovatelSentence;
import com.solravo.rtk.util.CheckSumUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GeoMaxRTK extends RTK {

    /**
     * Text of the last handled sentence; it starts empty, so the first non-empty sentence is
     * always processed.
     */
    private String lastSentence = "";

    /**
     * Publishes this receiver's options to the Gnss singleton. An empty list, as for base network
     * modes and base SN CORS providers, offers no choice; tilt and static setting are marked
     * unsupported.
     */
    public GeoMaxRTK() {
        isSupportStaticSetting = false;
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(new PowerModeEnum[]{PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW}));
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(new DataLinkModeEnum[]{DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK}));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(new DataLinkModeEnum[]{DataLinkModeEnum.UHF,DataLinkModeEnum.EXTEND}));
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(new NetworkModeEnum[]{NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK}));
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<>());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(new BasePositionTypeEnum[]{BasePositionTypeEnum.FIX}));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(new DiffModeEnum[]{DiffModeEnum.CMR, DiffModeEnum.CMRPLUS, DiffModeEnum.RTCM23, DiffModeEnum.RTCM30, DiffModeEnum.RTCM32,DiffModeEnum.GEOMAX_X}));

        Gnss.getInstance().getDevice().setSupportTilt(false);

        send2DevicePeriod = 50;



    }

    @Override
    public void addSendDiffBytes(byte[] timeMillis) {

        // Frame: '$' + header + payload + checksum + CRLF CRLF
        String head = RtkCmd.getCmd("rtk_cmd_geomax_add_send_bytes_1") + timeMillis.length + ",";
        // The timeMillis array carries the payload to frame. The header text ends with the payload
        // length in decimal and a comma, and the checksum covers header plus payload but not the
        // leading '$'. Example: a 12-byte payload and an h-byte header string give a frame of 1 +
        // h + 12 + checksum length + 4 bytes.
        byte[] headers = new byte[head.getBytes().length + timeMillis.length];
        System.arraycopy(head.getBytes(), 0, headers, 0, head.getBytes().length);
        System.arraycopy(timeMillis, 0, headers, head.getBytes().length, timeMillis.length);

        String checksum = CheckSumUtil.checkSumHex(headers);
        byte[] endPoint = checksum.getBytes();
        byte[] datas = new byte[1 + headers.length + endPoint.length + 4];

        System.arraycopy(new byte[]{0x24}, 0, datas, 0, 1);
        System.arraycopy(headers, 0, datas, 1, headers.length);
        System.arraycopy(endPoint, 0, datas, 1 + headers.length, endPoint.length);
        System.arraycopy(new byte[]{0x0D, 0x0A, 0x0D, 0x0A}, 0, datas, 1 + headers.length + endPoint.length, 4);
        super.addSendDiffBytes(datas);
    }

    @Override
    public void processSentence(Sentence sentence) {
        if (sentence instanceof NmeaSentence || sentence instanceof NovatelSentence) {
            Log.d("Sentence", sentence.getOriginalString());
            // Drops an exact repeat of the sentence just handled. lastSentence is updated only
            // after parsing, so any sentence that differs is passed on.
            if (sentence.getOriginalString().equals(lastSentence)) {
                return;
            }

            NmeaParser.getInstance().process(sentence.getOriginalString());
            lastSentence = sentence.getOriginalString();
            rtkCmdAnswer(sentence);

            String answerStrValue = sentence.getOriginalString();

            if (answerStrValue.contains("$PLEIR,NET,103,")) {
                // The list is parsed from the receiver's reply only when the phone is not the one
                // pulling mount points.
                if (!Gnss.getInstance().isPullMountListByPhone()) {
                    getMountlist(answerStrValue);
                }
            }

            if (answerStrValue.contains("$PLEIR,BAT,")) {
                // The last four characters are cut before splitting, and field 3 is the battery
                // value. "-1" stays -1, "0" is 0, "11" is 100, and any other value is multiplied
                // by 10. So "7" gives 70, and an unparsable field gives 0 through getInt.
                String[] temp = answerStrValue.substring(0, answerStrValue.length() - 4).split(",");
                if (temp.length > 3) {
                    if (temp[3].equals("-1")) {
                        Gnss.getInstance().getDevice().setPowerLevel(-1);
                    } else if (temp[3].equals("0")) {
                        Gnss.getInstance().getDevice().setPowerLevel(0);
                    } else if (temp[3].equals("11")) {
                        Gnss.getInstance().getDevice().setPowerLevel(100);
                    } else {
                        Gnss.getInstance().getDevice().setPowerLevel(getInt(temp[3]) * 10);
                    }
                }
            }

            // Both checks match by substring; if neither text appears, the work mode is left
            // unchanged.
            if (answerStrValue.contains("$PLEIR,CNF,Rover")) {
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
            }

            if (answerStrValue.contains("$PLEIR,CNF,Base")) {
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
            }
        }

    }



    @Override
    public void sendQueryBatteryCmd() {
        // Fixed query string with its checksum already written in.
        sendString2Rtk("$PLEIQ,BAT,0,200*38\r\n");
    }

    /**
     * Tilt is declared unsupported in the constructor, so no command is sent.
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
    public void sendSetAvailableRadioFreqCmd(List<Double> freqs) {

    }

    @Override
    public void sendResetCmd() {

    }

    @Override
    public void sendPowerOffCmd() {
        sendString2Rtk(GeoMaxCmd.makeCommand("$PLEIS,PWR,0") + "\r\n");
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

    public void requestMeasure() {
        sendString2Rtk("$PLEIQ,TPV,0,4,0*27" + "\r\n");
    }

    public void startOutputSatelliteInfo() {
        // Both commands go out in one write, each ended by CRLF.
        sendString2Rtk(GeoMaxCmd.openGSA() + "\r\n" + GeoMaxCmd.openGSV() + "\r\n");
    }

    public void stopOutputSatelliteInfo() {
        sendString2Rtk(GeoMaxCmd.closeGSA() + "\r\n" + GeoMaxCmd.closeGSV() + "\r\n");
    }

    /**
     * Field 3 holds the count N, and fields 4 to N+3 hold the mount-point names; e.g. fields
     * [$PLEIR, NET, 103, 2, A, B] yield A and B. Returns null when field 3 is missing or empty,
     * when N is 0 or less, or when fewer than N names follow. A non-numeric field 3 throws inside
     * the try, and an empty list is returned.
     */
    public static ArrayList<String> getMountlist(String answerStr) {
        ArrayList<String> mountlist = new ArrayList<>();
        try {

            String s = answerStr.substring(0, answerStr.length() - 4);
            String[] tmp = s.split(",");
            if (tmp.length <= 3) {
                return null;
            }
            if (tmp[3] == null || tmp[3].equals("")) {
                return null;
            }
            int number = Integer.parseInt(tmp[3]);
            if (number <= 0) {
                return null;
            } else {
                if (tmp.length <= number + 3)
                    return null;
                // The shared source table is cleared before refilling, then saved and announced
                // with RtkMountPointUpdatedEvent so listeners can reload it.
                SourceTable.getInstance().clear();
                for (int i = 0; i < number; i++) {
                    StreamDetails strd = new StreamDetails();
                    strd.setMountpoint(tmp[i + 4]);
                    SourceTable.getInstance().streamArray.add(strd);
                    SourceTable.getInstance().mountPointArray.add(tmp[i + 4]);
                    mountlist.add(tmp[i + 4]);
                }
                SourceTable.getInstance().save();
                EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
            }
        } catch (Exception e) {
        }
        return mountlist;
    }

    private int getInt(String s) {
        if (s != null && !s.isEmpty()) {
            try {
                return Integer.parseInt(s);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }
}
