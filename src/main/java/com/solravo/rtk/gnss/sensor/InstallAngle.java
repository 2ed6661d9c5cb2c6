/*
 * Holds one string, factory, which starts empty and is read and replaced through its accessors.
 */
package com.solravo.rtk.gnss.sensor;

public class InstallAngle
{
    private String factory = "";

    public String getFactory()
    {
        return factory;
    }

    public void setFactory(String factory)
    {
        this.factory = factory;
    }
}
