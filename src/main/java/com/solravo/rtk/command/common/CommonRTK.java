/*
 * Sets the shared Gnss option lists for a receiver that is only read and never commanded, and
 * passes its text sentences to NmeaParser; every device-command hook is empty.
 */
package com.solravo.rtk.command.common;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.novatel.NovatelSentence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Default driver for receivers without a command set of their own (the command set queues
 * nothing): it reads their NMEA and NovAtel text output and sends no device command. Such a
 * receiver works only as a rover over the phone link with NTRIP.
 */
public class CommonRTK extends RTK {
    /**
     * These setters write into the process-wide Gnss object, so constructing this driver replaces
     * the option lists the previous driver left there.
     */
    public CommonRTK() {
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE));
        // Empty lists give the base side no data links, network modes, CORS providers, positions
        // or diff types.
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(new ArrayList<>());
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP));
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<>());
        // values() offers every NTRIP provider the enum defines.
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        Gnss.getInstance().getGps().getBase().setAvailablePosition(new ArrayList<>());
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(new ArrayList<>());
        Gnss.getInstance().getDevice().setSupportTilt(false);
        // This is the same period that ComNavRTK and SokkiaRTK set.
        send2DevicePeriod = 50;
    }

    @Override
    public void processSentence(Sentence sentence) {
        // Any other sentence, binary logs included, is dropped, and no sentence is passed to
        // rtkCmdAnswer, since the command set queues nothing that would wait for an answer.
        if (sentence instanceof NmeaSentence || sentence instanceof NovatelSentence) {
            NmeaParser.getInstance().process(sentence.getOriginalString());
        }
    }

    /**
     * These hooks send nothing, so host calls for battery, power, tilt, pole height, radio
     * frequency, reset, IMU calibration or stopping static recording have no effect on such a
     * receiver.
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

    @Override
    public void sendStopStaticCmd() {
    }
}
