/*
 * Holds settings for a base station: how corrections travel (dataLink, networkMode, corsProvider,
 * ntripAddr), the coordinate frame, the base position as a Blh and an undulation value. Every
 * field has a default, so a freshly built object returns no null from its getters; setters replace
 * values without checks.
 */
package com.solravo.rtk.gnss.setting;

import com.solravo.coordlib.model.Blh;
import com.solravo.rtk.enums.CoordinateFrameEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;

public class BaseInfo
{
    /**
     * Defaults are no data link, NTRIP network mode, a preset provider and a preset frame;
     * undulation starts at 0.0 as an unset double field.
     */
    private DataLinkModeEnum dataLink = DataLinkModeEnum.NONE;
    private NetworkModeEnum networkMode = NetworkModeEnum.NTRIP;
    private NtripCorsProviderEnum corsProvider = NtripCorsProviderEnum.CMCC;
    private CoordinateFrameEnum coordinateFrame = CoordinateFrameEnum.CGCS2000;
    private String ntripAddr = "";
    /**
     * getBaseBlh returns this live object, so changing its fields changes this setting without a
     * call to setBaseBlh.
     */
    private Blh baseBlh = new Blh();
    private double undulation;

    public DataLinkModeEnum getDataLink()
    {
        return dataLink;
    }

    public void setDataLink(DataLinkModeEnum dataLink)
    {
        this.dataLink = dataLink;
    }

    public NetworkModeEnum getNetworkMode()
    {
        return networkMode;
    }

    public void setNetworkMode(NetworkModeEnum networkMode)
    {
        this.networkMode = networkMode;
    }

    public CoordinateFrameEnum getCoordinateFrame()
    {
        return coordinateFrame;
    }

    public void setCoordinateFrame(CoordinateFrameEnum coordinateFrame)
    {
        this.coordinateFrame = coordinateFrame;
    }

    public NtripCorsProviderEnum getCorsProvider()
    {
        return corsProvider;
    }

    public void setCorsProvider(NtripCorsProviderEnum corsProvider)
    {
        this.corsProvider = corsProvider;
    }

    public String getNtripAddr()
    {
        return ntripAddr;
    }

    public void setNtripAddr(String ntripAddr)
    {
        this.ntripAddr = ntripAddr;
    }

    public Blh getBaseBlh()
    {
        return baseBlh;
    }

    public void setBaseBlh(Blh baseBlh)
    {
        this.baseBlh = baseBlh;
    }

    public double getUndulation()
    {
        return undulation;
    }

    public void setUndulation(double undulation)
    {
        this.undulation = undulation;
    }
}
