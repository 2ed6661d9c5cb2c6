/*
 * Sets the shared Gnss option lists for a rover-only receiver on the phone link and routes each
 * incoming sentence; the device-command hooks send nothing.
 */
package com.solravo.rtk.command.sokkia;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pairs with SokkiaCmd: NMEA goes to NmeaParser, and every sentence, including the plain "%...%"
 * replies, is checked against the pending command's answer head. SokkiaCmd sets up only a rover
 * fed over the Bluetooth link, so base and static settings are off.
 */
public class SokkiaRTK extends RTK {
    /**
     * Unlike CommonRTK, this leaves the base position and diff type lists alone, so they keep
     * whatever the shared Gnss object already holds.
     */
    public SokkiaRTK() {
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(new ArrayList<>());
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP));
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<>());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        Gnss.getInstance().getDevice().setSupportTilt(false);
        send2DevicePeriod = 50;
    }

    @Override
    public void processSentence(Sentence sentence) {
        // Only NmeaSentence is parsed here; NovAtel text, which CommonRTK also parses, is not.
        if (sentence instanceof NmeaSentence) {
            NmeaParser.getInstance().process(sentence.getOriginalString());
        }
        // This call sits outside the if, so NMEA sentences are offered to the pending command as
        // well as the plain replies.
        rtkCmdAnswer(sentence);
    }

    /**
     * The battery, power, tilt, pole height, radio frequency, reset and IMU hooks send nothing to
     * this receiver.
     */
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

    /**
     * Left empty, in line with isSupportStaticSetting being set to false in the constructor.
     */
    @Override
    public void sendStopStaticCmd() {
    }
}
