/*
 * Sets up capabilities for one receiver model: the constructor writes rover-only limits into the
 * shared Gnss singleton. It allows only the phone data link, NTRIP networking with every NTRIP
 * CORS provider, no base data links or networks, and tilt support.
 */
package com.solravo.rtk.command.taixuan;

import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.gnss.Gnss;

import java.util.ArrayList;
import java.util.Arrays;

public class BCWjbQ5RTK extends TaiXuanRTK {
    public BCWjbQ5RTK() {
        super();
        // super() has already stored these same values in TaiXuanRTK, so each line below rewrites
        // identical settings.
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(new ArrayList<DataLinkModeEnum>());
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP));
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<NetworkModeEnum>());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        Gnss.getInstance().getDevice().setSupportTilt(true);
        send2DevicePeriod = 50;
    }

}
