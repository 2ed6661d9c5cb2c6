/*
 * Plain holder for device description strings: model, hardware, BIOS and firmware versions, and
 * magChip, each read or replaced whole through its getter and setter.
 */
package com.solravo.rtk.gnss.sensor;

public class Info
{
    /**
     * Every field starts as an empty string rather than null, so a freshly built object can be
     * read and concatenated before any setter runs.
     */
    private String model = "";
    private String hardwareVer = "";
    private String biosVer = "";
    private String firmwareVer = "";
    private String magChip = "";

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public String getHardwareVer()
    {
        return hardwareVer;
    }

    public void setHardwareVer(String hardwareVer)
    {
        this.hardwareVer = hardwareVer;
    }

    public String getBiosVer()
    {
        return biosVer;
    }

    public void setBiosVer(String biosVer)
    {
        this.biosVer = biosVer;
    }

    public String getFirmwareVer()
    {
        return firmwareVer;
    }

    public void setFirmwareVer(String firmwareVer)
    {
        this.firmwareVer = firmwareVer;
    }

    public String getMagChip()
    {
        return magChip;
    }

    public void setMagChip(String magChip)
    {
        this.magChip = magChip;
    }
}
