// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a parameter struct.
// Its setters record the values set, and a command built from it spells them out.
package com.chc.gnss.sdk;

public class CHC_BaseParams extends CHC_Struct {
    public void setDiffType(CHC_GNSS_DIFF_TYPE v) { put("diffType", v); }
    public void setElevMask(long v) { put("elevMask", v); }
    public void setPdopMask(long v) { put("pdopMask", v); }
    public void setLat(double v) { put("lat", v); }
    public void setLon(double v) { put("lon", v); }
    public void setHeight(double v) { put("height", v); }
    public void setAutoStart(short v) { put("autoStart", v); }
    public void setPort(long v) { put("port", v); }
    public void setBaudRate(long v) { put("baudRate", v); }
}
