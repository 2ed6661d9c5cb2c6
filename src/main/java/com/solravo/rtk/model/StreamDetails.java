/*
 * Holds one stream entry of a source table as seventeen public text fields, each starting as "".
 * Every field has a setter that stores its argument as it is, but only mountpoint has a getter, so
 * the other values are read through the public fields. Nothing is parsed or checked here, so
 * numeric values such as latitude or bitrate remain text.
 */
package com.solravo.rtk.model;

/**
 * One STR line of an NTRIP source table. Fields are public and start as ""; SourceTable fills
 * them through the setters, with the codes already turned into text.
 */
public class StreamDetails
{
    /**
     * The mountpoint is the only value with a getter; it stays "" until setMountpoint runs.
     */
    public String mountpoint = "";
    public String identifier = "";
    public String format = "";
    public String formatDetails = "";
    public String carrier = "";
    public String navSystem = "";
    public String network = "";
    public String country = "";
    /**
     * Latitude and longitude are kept as text, so "" means not set and any conversion to numbers
     * happens outside this class.
     */
    public String latitude = "";
    public String longitude = "";
    public String NMEA = "";
    public String solution = "";
    public String generator = "";
    public String compression = "";
    public String authentication = "";
    public String charges = "";
    public String bitrate = "";

    public String getMountpoint()
    {
        return mountpoint;
    }

    public void setMountpoint(String mountpoint)
    {
        this.mountpoint = mountpoint;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }

    public void setFormatDetails(String formatDetails)
    {
        this.formatDetails = formatDetails;
    }

    public void setCarrier(String carrier)
    {
        this.carrier = carrier;
    }

    public void setNavSystem(String navSystem)
    {
        this.navSystem = navSystem;
    }

    public void setNetwork(String network)
    {
        this.network = network;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public void setNMEA(String NMEA)
    {
        this.NMEA = NMEA;
    }

    public void setSolution(String solution)
    {
        this.solution = solution;
    }

    public void setGenerator(String generator)
    {
        this.generator = generator;
    }

    public void setCompression(String compression)
    {
        this.compression = compression;
    }

    public void setAuthentication(String authentication)
    {
        this.authentication = authentication;
    }

    public void setCharges(String charges)
    {
        this.charges = charges;
    }

    public void setBitrate(String bitrate)
    {
        this.bitrate = bitrate;
    }
}
