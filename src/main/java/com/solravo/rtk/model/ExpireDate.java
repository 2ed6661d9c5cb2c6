package com.solravo.rtk.model;

import java.util.Date;

/**
 * A receiver licence expiry: the date, whether it has passed, and the registration code. The date
 * is never null: until the receiver's reply replaces it, it is the epoch, so the expiry check in
 * GnssPosition counts an unreported licence as expired.
 */
public class ExpireDate
{
    private Date date = new Date(0);
    private boolean expired = false;
    private String regCode = "";

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public boolean isExpired()
    {
        return expired;
    }

    public void setExpired(boolean expired)
    {
        this.expired = expired;
    }

    public String getRegCode()
    {
        return regCode;
    }

    public void setRegCode(String regCode)
    {
        this.regCode = regCode;
    }
}
