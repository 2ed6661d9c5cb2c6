package com.solravo.rtk.model;

import java.util.Date;

/**
 * A receiver licence expiry: the date, whether it has passed, and the registration code. The date
 * starts as the time the object was made, so it is never null; the receiver's reply replaces it.
 */
public class ExpireDate
{
    private Date date = new Date();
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
