package com.solravo.rtk.command.comnav;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.parser.NovatelBinaryParser;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.comnav.ComnavBinaryMessage;
import com.solravo.rtk.sentence.novatel.NovatelBinaryMessage;
import com.solravo.rtk.sentence.novatel.NovatelSentence;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * ComNav receivers: NovAtel binary logs go to NovatelBinaryParser by message id, NMEA and NovAtel
 * text to NmeaParser, plain text lines to SourceTable (the caster's table that "get ntrip
 * sourcetable" asks for), and every other sentence (text replies, "$$" ComnavBinaryMessage) is
 * checked against the pending command's answer head.
 */
public class ComNavRTK extends RTK {
    /**
     * The option lists are the ones ComNavCmd turns into commands: its radio protocol and power
     * switches, the data links its rover and base branches handle, and its diff types.
     */
    public ComNavRTK() {
        Gnss.getInstance().getRadio().setAvailableProtocolMode(Arrays.asList(ProtocolModeEnum.MAC, ProtocolModeEnum.ALPHA, ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.TRANSPARENT, ProtocolModeEnum.SOUTH_9600));
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW));
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK, DataLinkModeEnum.EXTEND));
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP));
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX));
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.CMR));

        Gnss.getInstance().getDevice().setSupportTilt(false);

        send2DevicePeriod = 50;
    }

    @Override
    public void processSentence(Sentence sentence) {
        if (sentence instanceof NovatelBinaryMessage) {
            NovatelBinaryMessage message = (NovatelBinaryMessage) sentence;
            try {
                switch (message.getHeader().getMessageId()) {
                    case 42:
                        positionHasNovatelBinary = true;
                        NovatelBinaryParser.getInstance().parseBestPosB(message);
                        break;
                    case 175:
                        NovatelBinaryParser.getInstance().parseRefStation(message);
                        break;
                    case 140:
                        satelliteHasNovatelBinary = true;
                        NovatelBinaryParser.getInstance().parseRangeCmp(message);
                        break;
                    case 1043:
                        NovatelBinaryParser.getInstance().parseSATVIS(message);
                        break;
                    // VERSION, asked for by ComNavCmd.init ("log versionb once"); 37 is the NovAtel
                    // id of the log whose layout parseVersion reads
                    case 37:
                        NovatelBinaryParser.getInstance().parseVersion(message);
                        break;
                    // the ComNav logs, by the number in their names (M911, M925, M929)
                    case 911:
                        satelliteHasNovatelBinary = true;
                        NovatelBinaryParser.getInstance().parseM911b(message);
                        break;
                    case 925:
                        NovatelBinaryParser.getInstance().parseM925b(message);
                        break;
                    case 929:
                        NovatelBinaryParser.getInstance().parseM929(message);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (sentence instanceof NmeaSentence || sentence instanceof NovatelSentence) {
                NmeaParser.getInstance().process(sentence.getOriginalString());
            } else if (!(sentence instanceof ComnavBinaryMessage)) {
                // At the end marker the table is saved and subscribers are told the mount points
                // changed.
                int state = SourceTable.getInstance().getState();
                SourceTable.getInstance().processString(sentence.getOriginalString());
                if (state != SourceTable.SOURCE_TABLE_GET_END && SourceTable.getInstance().getState() == SourceTable.SOURCE_TABLE_GET_END) {
                    SourceTable.getInstance().save();
                    EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                }
            }
            rtkCmdAnswer(sentence);
        }
    }

    @Override
    public void sendQueryBatteryCmd() {
    }

    @Override
    public void sendPowerOffCmd() {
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
        sendString2Rtk("datarecord stop\r\n");
    }
}
