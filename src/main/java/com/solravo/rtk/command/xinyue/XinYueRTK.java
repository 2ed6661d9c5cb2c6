/*
 * Sets up the shared Gnss singleton for a rover-only receiver. It offers a phone data link and the
 * NTRIP network mode with every NTRIP provider. All base-side option lists are empty, and base
 * settings, static settings and tilt are switched off. Incoming sentences are handled only when
 * they are NMEA, and outgoing differential data is passed to the base class in pieces of limited
 * size.
 */
package com.solravo.rtk.command.xinyue;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.util.RtkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XinYueRTK extends RTK {
    public XinYueRTK() {
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE));
        // These empty lists leave no base data link, base network mode, BaseSN provider, base
        // position or differential type to choose.
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(new ArrayList<>());
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP));
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<>());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        Gnss.getInstance().getGps().getBase().setAvailablePosition(new ArrayList<>());
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(new ArrayList<>());
        Gnss.getInstance().getDevice().setSupportTilt(false);
        send2DevicePeriod = 50;
        setConnectTypeValue(1);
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

    }

    @Override
    public void processSentence(Sentence sentence) {
        // A sentence that is not NMEA is dropped and never reaches a parser or rtkCmdAnswer.
        if (sentence instanceof NmeaSentence) {
            NmeaParser.getInstance().process(sentence.getOriginalString());
        }
    }

    // split differential data into chunks of at most 100 bytes
    @Override
    public void addSendDiffBytes(byte[] bytes) {
        int start = 0;
        int sendLen = 0;
        // Chunks keep their order and each one goes through super.addSendDiffBytes: 250 bytes
        // become 100, 100 and 50. An empty array passes nothing on, because the loop never runs.
        while (start < bytes.length) {
            // The last chunk takes whatever bytes remain, so no byte is skipped or sent twice.
            sendLen = Math.min(100, bytes.length - start);
            byte[] sendBytes = RtkUtil.subBytes(bytes, start, sendLen);
            super.addSendDiffBytes(sendBytes);
            start += sendLen;
        }
    }
}
