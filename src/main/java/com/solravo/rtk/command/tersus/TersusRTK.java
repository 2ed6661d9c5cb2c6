/*
 * Adapts the shared RTK driver to a receiver that sends both binary Novatel-style messages and
 * comma-separated text replies. The constructor writes this receiver's radio, data link, network,
 * CORS and base capability lists into the global Gnss singleton, so creating an instance changes
 * what the rest of the app offers. processSentence sends binary messages to NovatelBinaryParser by
 * message id. Every other sentence goes to rtkCmdAnswer and then to process, which stores version,
 * battery, work mode and NTRIP source table replies in shared state.
 */
package com.solravo.rtk.command.tersus;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.model.StreamDetails;
import com.solravo.rtk.parser.NovatelBinaryParser;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.novatel.NovatelBinaryMessage;
import com.solravo.rtk.util.RTKConstant;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rtk.Rstring;

public class TersusRTK extends RTK {
    /**
     * Holds field 6 of the last version reply. It stays 1 until such a reply arrives and becomes 0
     * if that field is missing or not an integer.
     */
    public int versionFlag = 1;

    public TersusRTK() {
        isSupportStaticSetting = false;
        //设置数传电台支持的协议列表
        List<ProtocolModeEnum> protocolModes = Arrays.asList(ProtocolModeEnum.TRANSEOT, ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.SOUTH_19200, ProtocolModeEnum.SATEL, ProtocolModeEnum.TRIMMARK_III);
        Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModes);
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW));

        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK));
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.BASE_SN, NetworkModeEnum.NTRIP));
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(Arrays.asList(BaseSnCorsProviderEnum.TURSUS_TCS_ASIA, BaseSnCorsProviderEnum.TURSUS_TCS_USA));
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.RTCM20, DiffModeEnum.CMR, DiffModeEnum.RTD));

        Gnss.getInstance().getDevice().setSupportTilt(false);

        send2DevicePeriod = 50;

    }

    @Override
    public void sendQueryBatteryCmd() {
    }

    @Override
    public void sendPowerOffCmd() {
        sendString2Rtk("shutdown\r\n");
    }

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

    @Override
    public void processSentence(Sentence sentence) {
        // Only non-binary sentences are treated as command replies; binary messages never reach
        // rtkCmdAnswer or process.
        if (sentence instanceof NovatelBinaryMessage) {
            try {
                // dispatch on the Novatel binary message id
                switch (((NovatelBinaryMessage) sentence).getHeader().getMessageId()) {

                    case 140:
                        // The flag is set before parsing, so it stays true even if parseRangeCmp
                        // throws.
                        satelliteHasNovatelBinary = true;
                        NovatelBinaryParser.getInstance().parseRangeCmp((NovatelBinaryMessage) sentence);
                        break;
                    case 42:
                        positionHasNovatelBinary = true;
                        NovatelBinaryParser.getInstance().parseBestPosB((NovatelBinaryMessage) sentence);

                        break;
                    case 1043:
                        NovatelBinaryParser.getInstance().parseSATVIS((NovatelBinaryMessage)sentence);
                        break;
                    // Any other message id is ignored and sets neither flag.
                    default:
                        break;
                }
            } catch (Exception e) {
                // A parser exception is printed and swallowed here, so it does not propagate out
                // of processSentence.
                e.printStackTrace();
            }
        } else {
            rtkCmdAnswer(sentence);
            process(sentence.getOriginalString());

        }
    }

    /**
     * Returns field iSubString of the trimmed text after splitting it on the regular expression
     * cDelemit. It returns null when the text is null or has too few fields. The negative limit
     * keeps trailing empty fields: "a,b,," gives four fields, and index 3 returns an empty string
     * rather than null.
     */
    public String extractSubString(String strResource, int iSubString, String cDelemit) {
        if (strResource == null)
            return null;

        String[] strArray = strResource.trim().split(cDelemit, -2);

        if (strArray.length > iSubString)
            return strArray[iSubString];

        return null;
    }

    /**
     * Returns 0 for null, empty or unparsable text, so a real 0 cannot be told apart from a failed
     * parse.
     */
    private int GetInt(String strData) {
        int Data = 0;
        if (strData == null || strData.equals(""))
            return Data;

        try {
            Data = Integer.parseInt(strData);

        } catch (Exception ex) {
            return 0;
        }

        return Data;
    }

    private double GetDouble(String strData) {
        double Data = 0;
        if (strData == null || strData.equals(""))
            return Data;

        try {
            Data = Double.parseDouble(strData);

        } catch (Exception ex) {
            return 0;
        }

        return Data;
    }

    /**
     * Prefixes are checked in order and at most one branch runs; text that matches none of them is
     * ignored.
     */
    public void process(String sentence) {
        if (sentence.startsWith("version")) {
            // type 3  电量
            getBatterLevel(sentence, 3);
            // Commas and asterisks both act as delimiters here, so a trailing checksum is not part
            // of the value: "version,a,b,c,d,e,7*3F" gives 7.
            versionFlag = GetInt(extractSubString(sentence, 6, "[,*]"));

        } else if (sentence.startsWith("BAT")) {
            getBatterLevel(sentence, 1);

        } else if (sentence.startsWith("devinfo")) {
            String mode = extractSubString(sentence, 1, ",");
            // A missing field gives null, which also falls through to ROVER, so any value other
            // than exactly "base" means rover.
            if ("base".equals(mode)) {
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
            } else {
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
            }
        } else if (sentence.startsWith("ntripsrctbl")) {
            getSourceTable(sentence);
        }
    }

    /**
     * index is the comma-separated field that holds the level: 3 for version replies, 1 for BAT
     * replies. A null or empty field leaves the power level unchanged, while a non-numeric one
     * sets it to 0.
     */
    private void getBatterLevel(String sentence, int index) {
        String value = extractSubString(sentence, index, ",");
        if (value != null && !value.isEmpty()) {
            Gnss.getInstance().getDevice().setPowerLevel(GetInt(value));
        }
    }

    private void getSourceTable(String sentence) {
        // Everything after the first asterisk is dropped before splitting on commas. Fields 0 to 2
        // are skipped, and each later field is one mount point.
        String[] arr = sentence.trim().split("\\*")[0].split(",");
        // Fewer than 4 fields means the reply holds no mount point, so the failure text is shown
        // and the stored table is left as it was.
        if (arr.length < 4) {
            rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.get_mount_point_failed()));
        } else {
            // The table is cleared before it is refilled, so mount points from an earlier reply do
            // not remain.
            SourceTable.getInstance().clear();

            for (int j = 3; j < arr.length; j++) {
                int index = arr[j].indexOf("(");
                // Text from the first "(" onward is cut off: "ntripsrctbl,x,y,MP1(abc),MP2" yields
                // MP1 and MP2.
                arr[j] = (index == -1) ? arr[j] : arr[j].substring(0, index);
                StreamDetails stream = new StreamDetails();
                stream.setMountpoint(arr[j]);
                SourceTable.getInstance().streamArray.add(stream);
                SourceTable.getInstance().mountPointArray.add(arr[j]);
            }
            SourceTable.getInstance().save();
            EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
        }

    }


}
