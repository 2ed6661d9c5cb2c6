/*
 * Supports a receiver controlled through events. The constructor limits the shared Gnss option
 * lists to what this device accepts, and the command methods post RtkQxwzCmdEvent bundles on the
 * default EventBus, each with a "type" string naming the request. The rover network modes offered,
 * internal and NTRIP, match the two network branches in QxwzCmd.setRover, and the single base
 * link, UHF, matches its setBase bundle. Incoming sentences and correction bytes are ignored, and
 * several commands do nothing.
 */
package com.solravo.rtk.command.qxwz;

import android.os.Bundle;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.event.RtkQxwzCmdEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.utils.ThreadPoolUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QxwzRTK extends RTK {
    public QxwzRTK() {
        isSupportStaticSetting = false;
        // Only the transparent radio protocol, a single base position type and RTCM32 differential
        // output are offered, so each of these lists holds one choice.
        Gnss.getInstance().getRadio().setAvailableProtocolMode(Arrays.asList(
                ProtocolModeEnum.TRANSPARENT
        ));
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(
                DataLinkModeEnum.NETWORK, DataLinkModeEnum.UHF
        ));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(Arrays.asList(
                DataLinkModeEnum.UHF
        ));
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(
                NetworkModeEnum.QXWZ_INTERNAL, NetworkModeEnum.NTRIP
        ));
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(
                Arrays.asList(NtripCorsProviderEnum.values())
        );
        //基站选项
        Gnss.getInstance().getGps().getBase().setAvailablePosition(Arrays.asList(
                BasePositionTypeEnum.SINGLE
        ));
        //差分信号
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(Arrays.asList(
                DiffModeEnum.RTCM32
        ));

        Gnss.getInstance().getRadio().setAvailablePowerMode(Arrays.asList(
                PowerModeEnum.HIGH, PowerModeEnum.LOW
        ));
        // Radio choices are limited to high or low power, the 9600 and 19200 air baud rates, and
        // the frequency list of RadioFrequencyEnum.Qxwz_19200.
        Gnss.getInstance().getRadio().setAvailableAirBaudRate(Arrays.asList(
                AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600, AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200
        ));
        Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.Qxwz_19200.getFreqList());

        Gnss.getInstance().getDevice().setSupportTilt(false);

        setConnectTypeValue(7);
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public void initialize() {

    }

    /**
     * Sentences from this device are discarded, so nothing here updates position or device status.
     */
    @Override
    public void processSentence(Sentence sentenceKernel) {

    }

    /**
     * Correction bytes are discarded and never reach the base class queue.
     */
    @Override
    public void addSendDiffBytes(byte[] mDiffBytes) {

    }

    @Override
    public void sendQueryBatteryCmd() {
        // The battery request is posted at once on the caller's thread. The base-info request is
        // handed to ThreadPoolUtil with an argument of 500 and posted from that task instead.
        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_get_battery");
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));

        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("type", "gnss_server_qx_get_base_info");
                EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
            }
        }, 500);
    }

    @Override
    public void sendPowerOffCmd() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_power_off");
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
    }

    @Override
    public void sendOpenTiltCmd() {
        // Local tilt state and rtkTiltSwitched are updated before the event is posted, so they
        // show the new state whether or not any subscriber acts on the request.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        rtkTiltSwitched(true);
        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_set_tilt_on");
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
    }

    @Override
    public void sendCloseTiltCmd() {
        Gnss.getInstance().getDevice().setTiltOpen(false);
        rtkTiltSwitched(false);
        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_set_tilt_off");
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
    }

    @Override
    public void sendSetPoleHeightCmd() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_set_pole_height");
        // The pole height is read at call time on the caller's thread, unlike the QxwzCmd bundles,
        // which are filled later on a pool thread.
        bundle.putDouble("poleHeight", Gnss.getInstance().getDevice().getPoleHeight());
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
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
