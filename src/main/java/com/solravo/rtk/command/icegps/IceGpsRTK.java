/*
 * Adapts the generic RTK driver to this receiver. The constructor publishes into the Gnss
 * singleton the power levels, data links, network modes, base positions and correction formats
 * that may be offered, and turns off base, static and tilt settings. Incoming NMEA and Novatel
 * sentences are parsed, then matched against pending command answers, and they also update the
 * work mode. Correction bytes are passed on in chunks of at most 256 bytes. Operations this
 * receiver has no command for do nothing.
 */
package com.solravo.rtk.command.icegps;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.novatel.NovatelSentence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IceGpsRTK  extends RTK {

    public IceGpsRTK(){
        this.isSupportBaseSetting = false;
        this.isSupportStaticSetting = false;

        //仅支持 高低中 三档功率
        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(PowerModeEnum.HIGH,PowerModeEnum.MEDIUM,PowerModeEnum.LOW));

        //仅支持 蓝牙/电台/网络
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(DataLinkModeEnum.UHF,DataLinkModeEnum.EXTEND));

        //网络仅支持 千寻和NTRIP
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP,NetworkModeEnum.QXWZ_SDK));
        // Empty lists mean no network mode and no base-SN caster provider is offered when working
        // as a base.
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<>());

        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());


        //仅支持已知点启动基站
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(BasePositionTypeEnum.FIX));

        //仅支持 RTCM32 差分
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(DiffModeEnum.RTCM32));

        Gnss.getInstance().getDevice().setSupportTilt(false);

        send2DevicePeriod = 20;
    }

    @Override
    public void addSendDiffBytes(byte[] byteArray) {
        int dataLength = byteArray.length;
        int singleSendMax = 256;
        int offset = 0;

        while (offset < dataLength) {
            // Chunks keep their original order; 600 bytes go out as 256, 256 and 88, and an empty
            // array sends nothing.
            int chunkSize = Math.min(singleSendMax, dataLength - offset);

            byte[] chunk = new byte[chunkSize];
            System.arraycopy(byteArray, offset, chunk, 0, chunkSize);

            super.addSendDiffBytes(chunk);
            offset += chunkSize;
        }

    }

    @Override
    public void processSentence(Sentence sentence) {
        if (sentence instanceof NmeaSentence || sentence instanceof NovatelSentence) {
            NmeaParser.getInstance().process(sentence.getOriginalString());
            // The sentence goes to the NMEA parser first and is then checked against the expected
            // answers of queued commands.
            rtkCmdAnswer(sentence);

            // Both checks are substring matches anywhere in the raw sentence, so the echo from
            // setBase or setRover alone is enough to update the work mode.
            if(sentence.getOriginalString().contains("$ICEGPS,RTKMODE,ROVER")){
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
            }
            if(sentence.getOriginalString().contains("$ICEGPS,RTKMODE,BASE")){
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
            }

        }
    }

    @Override
    public void sendQueryBatteryCmd() {
        // This receiver has no battery query, so this and the other overrides below return at once
        // without queuing anything.
        return;
    }

    @Override
    public void sendPowerOffCmd() {
        return ;
    }

    @Override
    public void sendOpenTiltCmd() {
        return ;
    }

    @Override
    public void sendCloseTiltCmd() {
        return ;
    }

    @Override
    public void sendSetPoleHeightCmd() {
        return;
    }

    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {
        return;
    }

    @Override
    public void sendResetCmd() {
        return;
    }

    @Override
    public void sendOpenImuCalibrateCmd() {
        return;
    }

    @Override
    public void sendCloseImuCalibrateCmd() {
        return;
    }

    @Override
    public void sendStopStaticCmd() {
        return ;
    }
}
