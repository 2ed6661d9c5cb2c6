/*
 * Holds one caster entry of a source table as ten public text fields, each starting as "". Every
 * field has a setter that stores its argument unchanged, but only host has a getter, so other code
 * reads the remaining values through the public fields.
 */
package com.solravo.rtk.model;

/**
 * One CAS line of an NTRIP source table. Fields are public and start as "".
 */
public class CasterDetails
{
    public String host = "";
    public String port = "";
    public String identifier = "";
    public String operator = "";
    public String NMEA = "";
    public String country = "";
    /**
     * Latitude and longitude stay text; nothing here parses or range-checks them, so a caller must
     * convert them.
     */
    public String latitude = "";
    public String longitude = "";
    /**
     * The fallback address starts as "" like the rest, so an entry without one shows as empty
     * strings, not null.
     */
    public String fallbackHost = "";
    public String fallbackPort = "";

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public void setPort(String port)
    {
        this.port = port;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public void setOperator(String operator)
    {
        this.operator = operator;
    }

    public void setNMEA(String NMEA)
    {
        this.NMEA = NMEA;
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

    public void setFallbackHost(String fallbackHost)
    {
        this.fallbackHost = fallbackHost;
    }

    public void setFallbackPort(String fallbackPort)
    {
        this.fallbackPort = fallbackPort;
    }
}
