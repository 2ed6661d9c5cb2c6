/*
 * Drives a receiver through events instead of serial commands: no method adds anything to the
 * inherited sendCmdQueue, which is only cleared and returned. setBase, setRover and
 * setSatelliteSystem each fill a Bundle on a ThreadPoolUtil thread from the current Gnss settings
 * and post it on the default EventBus as an RtkQxwzCmdEvent. A "type" string in the bundle names
 * the request. Because posting happens later on another thread, the returned queue says nothing
 * about whether the setting went out.
 */
package com.solravo.rtk.command.qxwz;

import android.os.Bundle;

import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.event.RtkQxwzCmdEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;
import com.solravo.utils.ThreadPoolUtil;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

public class QxwzCmd extends RtkCommand {

    /**
     * Posts no event, so init gives the receiver no setup from this class.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        // Clears whatever is pending, whatever was requested, and posts nothing.
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * Clears only when isClearQueue is set. The Bundle is filled on a pool thread, so it carries
     * the Gnss settings as they are when it runs, not when this is called. Unlike the rover UHF
     * bundle, it also carries radio power.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Bundle bundle;
                bundle = new Bundle();
                bundle.putString("type", "gnss_server_qx_set_base_uhf");
                bundle.putString("eleMask", Gnss.getInstance().getGps().getEleMask().getName());
                bundle.putInt("radioChannel", Gnss.getInstance().getRadio().getChannel());
                bundle.putDouble("radioFrequency", Gnss.getInstance().getRadio().getFrequency());
                // airBaudRate is sent as the enum's numeric value and power as the power setting's
                // name, not as enum constants.
                bundle.putInt("airBaudRate", Gnss.getInstance().getRadio().getAirBaudRate().getValue());
                bundle.putString("power", Gnss.getInstance().getRadio().getPower().getName());
                EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
            }
        });

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Bundle bundle;
                // The data link picks the bundle. NETWORK uses the network mode to choose between
                // the internal and NTRIP requests, and UHF sends the radio settings. Any other
                // link, or any other network mode, posts nothing, and the method still returns
                // normally.
                if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.NETWORK) {
                    if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.QXWZ_INTERNAL) {
                        bundle = new Bundle();
                        bundle.putString("type", "gnss_server_qx_set_rover_internal");
                        bundle.putString("eleMask", Gnss.getInstance().getGps().getEleMask().getName());
                        // The coordinate frame is sent as its enum constant name.
                        bundle.putString("coordinateFrame", Gnss.getInstance().getNetwork().getCoordinateFrame().name());
                        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));

                    }
                    else if (Gnss.getInstance().getNetwork().getMode() == NetworkModeEnum.NTRIP) {
                        bundle = new Bundle();
                        bundle.putString("type", "gnss_server_qx_set_rover_ntrip");
                        bundle.putString("eleMask", Gnss.getInstance().getGps().getEleMask().getName());
                        // The provider is sent by enum constant name. Host, port, mount point,
                        // user and password come straight from the network settings as they are
                        // when run() executes.
                        bundle.putString("ntripName", Gnss.getInstance().getNetwork().getNtripCorsProvider().name());
                        bundle.putString("ntripHost", Gnss.getInstance().getNetwork().getAddr());
                        bundle.putInt("ntripPort", Gnss.getInstance().getNetwork().getPort());
                        bundle.putString("ntripMount", Gnss.getInstance().getNetwork().getMountPoint());
                        bundle.putString("ntripAccount", Gnss.getInstance().getNetwork().getMountPointUser());
                        bundle.putString("ntripPwd", Gnss.getInstance().getNetwork().getMountPointUserPass());
                        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));

                    }
                }
                else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
                    // Uses the same eleMask and radio keys as setBase, but under a rover type
                    // string.
                    bundle = new Bundle();
                    bundle.putString("type", "gnss_server_qx_set_rover_uhf");
                    bundle.putString("eleMask", Gnss.getInstance().getGps().getEleMask().getName());
                    bundle.putInt("radioChannel", Gnss.getInstance().getRadio().getChannel());
                    bundle.putDouble("radioFrequency", Gnss.getInstance().getRadio().getFrequency());
                    bundle.putInt("airBaudRate", Gnss.getInstance().getRadio().getAirBaudRate().getValue());
                    EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
                }
            }
        });

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        // This method and the next three ignore isClearQueue and never clear the queue, unlike the
        // other setters here.
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // All six constellation switches go out together as booleans in one bundle, so changing
        // one flag still resends every flag.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Bundle bundle;
                    bundle = new Bundle();
                    bundle.putString("type", "gnss_server_qx_set_gnss_system");
                    bundle.putBoolean("supportBeiDou", Gnss.getInstance().getGps().isBeidouEnable());
                    bundle.putBoolean("supportGps", Gnss.getInstance().getGps().isGpsEnable());
                    bundle.putBoolean("supportGlonass", Gnss.getInstance().getGps().isGlonassEnable());
                    bundle.putBoolean("supportGalileo", Gnss.getInstance().getGps().isGalileoEnable());
                    bundle.putBoolean("supportQzss", Gnss.getInstance().getGps().isQzssEnable());
                    bundle.putBoolean("supportSbas", Gnss.getInstance().getGps().isSbasEnable());
                    EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
                    // After posting, the pool thread sleeps 500 ms. This keeps that worker busy
                    // but does not delay the caller. An interrupt during the sleep is only
                    // printed, and the task ends.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        // The registration code is ignored.
        return sendCmdQueue;
    }
}
