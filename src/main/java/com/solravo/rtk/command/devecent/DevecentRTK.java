/*
 * Adapts the generic RTK receiver driver to a receiver that speaks a comma-separated "GET,"/"SET,"
 * text protocol. The constructor publishes onto the shared Gnss singleton the power modes, data
 * links, network modes and base position types this receiver offers, and turns off static setting
 * and tilt. Outgoing correction bytes are wrapped as uppercase hex plus a checksum inside a text
 * command before being queued. Incoming frames are routed so that NMEA and Novatel sentences reach
 * the NMEA parser, while every other frame passes through rtkCmdAnswer and then process, which
 * writes serial, battery, work mode, elevation mask or the mount-point source table back onto
 * Gnss.
 */
package com.solravo.rtk.command.devecent;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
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
import com.solravo.rtk.util.RTKConstant;
import com.solravo.rtk.util.RtkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rtk.Rstring;

public class DevecentRTK extends RTK {

    public DevecentRTK() {
        this.isSupportStaticSetting = false;

        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW));

        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND));

        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.TCP, NetworkModeEnum.QXWZ_SDK));
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.TCP));
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        // An empty list means no base-serial CORS provider is offered for this receiver.
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());

        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX));
        // An empty list leaves no differential type to choose in base mode.
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(new ArrayList<>());

        Gnss.getInstance().getDevice().setSupportTilt(false);

        this.send2DevicePeriod = 50;
    }

    @Override
    public void addSendDiffBytes(byte[] data) {
        // The command prefix comes from RtkCmd by key, and the payload is appended to it as text.
        String cmd = RtkCmd.getCmd("rtk_cmd_devecent_add_send_bytes_1");
        // For data {0x0a, 0xff} the hex string is "0AFF", and its checksum is appended in
        // uppercase before the CRLF terminator.
        String hexdata = RtkUtil.bytesToHexStringWithOutSpace(data).toUpperCase();
        String checksum = CheckSumUtil.checkSumHex(hexdata).toUpperCase();
        cmd += hexdata + checksum + "\r\n";

        super.addSendDiffBytes(cmd.getBytes());
    }

    @Override
    public void processSentence(Sentence sentencce) {
        // Position and status sentences go straight to the NMEA parser and skip the command-reply
        // handling below.
        if (sentencce instanceof NmeaSentence || sentencce instanceof NovatelSentence) {
            // 解析nmea语句帧
            NmeaParser.getInstance().process(sentencce.getOriginalString());
        } else {
            // rtkCmdAnswer sees the frame before process parses it, so the base class handles the
            // reply before device state is updated.
            rtkCmdAnswer(sentencce);

            // 其他设备相关语句帧处理
            process(sentencce.getOriginalString());
        }
    }

    @Override
    public void sendQueryBatteryCmd() {
        // One write carries two commands, the battery query and a heartbeat setting of 80, each
        // ending in CRLF.
        sendString2Rtk("GET,POWER.BATTERYLEVEL\r\n" + "SET,HEART,80\r\n");
    }

    @Override
    public void sendPowerOffCmd() {
        sendString2Rtk("SET,POWEROFF\r\n");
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
    public void sendSetAvailableRadioFreqCmd(List<Double> freql) {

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
     * Trims the input and splits it with a negative limit, so trailing empty fields are kept. With
     * "GET,SERIAL,ABC*12" and "[,*]" the fields are GET, SERIAL, ABC and 12, so index 2 gives
     * "ABC". It returns null for null input or an index past the last field.
     */
    public String extractSubString(String strResource, int iSubString, String split_regex) {
        if (strResource == null)
            return null;


        strResource = strResource.trim();
        String strs[] = strResource.split(split_regex, -2);

        if (strs != null && strs.length > iSubString) {
            return strs[iSubString];
        } else {
            return null;
        }
    }

    /**
     * Returns 0 for null, empty or unparsable text, so a real reading of 0 cannot be told apart
     * from a bad field.
     */
    private int getInt(String str) {
        int Data = 0;
        if (str != null && !str.equals("")) {
            try {
                Data = Integer.parseInt(str);
            } catch (Exception e) {
                return 0;
            }
        }
        return Data;
    }

    /**
     * Same rule as getInt, so 0.0 stands for both a real zero and a missing or bad value.
     */
    private double getDouble(String str) {
        double Data = 0;
        if (str != null && !str.equals("")) {
            try {
                Data = Double.parseDouble(str);
            } catch (Exception e) {
                return 0;
            }
        }
        return Data;
    }

    /**
     * Only replies starting with "GET," are handled, and any other frame is ignored. Any
     * exception, including one from a null sentence, is printed and swallowed so the caller's read
     * loop keeps going.
     */
    public void process(String sentence) {
        try {
            if (sentence.startsWith("GET,")) {
                String command = extractSubString(sentence, 1, "[,*]");
                if (command != null && !command.isEmpty()) {
                    if ("SERIAL".equals(command)) {

                        // If the reply has no third field, the serial is set to null.
                        String value = extractSubString(sentence, 2, "[,*]");
                        Gnss.getInstance().getDevice().getInfo().setSerial(value);
                    } else if ("POWER.BATTERYLEVEL".equals(command)) {
                        getBatterLevel(sentence);
                    } else if ("MODE".equals(command)) {
                        // Any value other than BASE or STATIC, including a missing field, sets the
                        // work mode to ROVER.
                        String strZhi = extractSubString(sentence, 2, "[,*]");
                        if ("BASE".equals(strZhi)) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                        } else if ("STATIC".equals(strZhi)) {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.STATIC);
                        } else {
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                        }
                    } else if ("ROVER".equals(command)) {
                        // The third field is the elevation mask in degrees. A value outside the
                        // listed set, such as "4", leaves the current mask unchanged.
                        String value = extractSubString(sentence, 2, "[,*]");
                        if ("1".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_1);
                        } else if ("2".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_2);
                        } else if ("3".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_3);
                        } else if ("5".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_5);
                        } else if ("10".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
                        } else if ("15".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
                        } else if ("20".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_20);
                        } else if ("25".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_25);
                        } else if ("30".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_30);
                        } else if ("35".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_35);
                        } else if ("40".equals(value)) {
                            Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_40);
                        }
                    } else if ("MOUNTPOINTLIST".equals(command)) {
                        getMountList(sentence);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Field 2 holds either "main|second" levels or a single level that may end in "%".
     */
    private void getBatterLevel(String sentence) {
        String value = extractSubString(sentence, 2, "[,*]");

        if (value == null || value.isEmpty()) return;

        // For "80|65" the levels become 80 and 65. For "|" the split gives an empty array, so both
        // levels become 0.
        if (value.contains("|")) {
            String[] arr = value.split("\\|");
            int electricity = arr.length <= 0 ? 0 : getInt(arr[0]);
            int electricity2 = arr.length > 1 ? getInt(arr[1]) : 0;
            Gnss.getInstance().getDevice().setPowerLevel(electricity);
            Gnss.getInstance().getDevice().setPowerLevel2(electricity2);
        } else {
            // For "75%" the percent sign is removed and the level becomes 75.
            Gnss.getInstance().getDevice().setPowerLevel(getInt(value.replace("%", "")));
        }
    }

    private void getMountList(String sentence) {
        // The mount-point names are in field 6, joined by "|", and only commas count as separators
        // here.
        String value = extractSubString(sentence, 6, ",");

        if (value == null || value.isEmpty()) {
            // A missing list leaves the current source table as it was and shows the
            // reconnect-failed text in the dialog instead.
            rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, StringUtils.getString(Rstring.caster_reconnect_failed()) + "..." + value);
            return;
        }

        String[] arr = value.split("\\|");
        // The table is cleared first, so the new reply replaces earlier mount points rather than
        // adding to them.
        SourceTable.getInstance().clear();
        // 得到节点列表
        for (int i = 0; i < arr.length; i++) {
            // Each StreamDetails gets only its mount-point name, and it is added in the same order
            // as mountPointArray so the two lists stay aligned by index.
            StreamDetails sd = new StreamDetails();
            sd.setMountpoint(arr[i]);
            SourceTable.getInstance().streamArray.add(sd);
            SourceTable.getInstance().mountPointArray.add(arr[i]);
        }

        // The table is saved before the event is posted, so subscribers that react to the update
        // read the saved list.
        SourceTable.getInstance().save();
        EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
    }
}
