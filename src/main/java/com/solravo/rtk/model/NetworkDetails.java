/*
 * Holds eight descriptive strings for a network entry, authentication through webStr, all starting
 * empty. Each has a getter and a setter that only read or write the field.
 */
package com.solravo.rtk.model;

public class NetworkDetails
{
    /**
     * The fields are public, so code can also read or write them directly; a setter does nothing
     * beyond the assignment, so both routes leave the object in the same state.
     */
    public String authentication = "";
    public String charges = "";
    public String identifier = "";
    public String miscellaneous = "";
    public String operator = "";
    public String webNet = "";
    public String webReg = "";
    public String webStr = "";

    public String getAuthentication()
    {
        return authentication;
    }

    public void setAuthentication(String authentication)
    {
        this.authentication = authentication;
    }

    public String getCharges()
    {
        return charges;
    }

    public void setCharges(String charges)
    {
        this.charges = charges;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getMiscellaneous()
    {
        return miscellaneous;
    }

    public void setMiscellaneous(String miscellaneous)
    {
        this.miscellaneous = miscellaneous;
    }

    public String getOperator()
    {
        return operator;
    }

    public void setOperator(String operator)
    {
        this.operator = operator;
    }

    public String getWebNet()
    {
        return webNet;
    }

    public void setWebNet(String webNet)
    {
        this.webNet = webNet;
    }

    public String getWebReg()
    {
        return webReg;
    }

    public void setWebReg(String webReg)
    {
        this.webReg = webReg;
    }

    public String getWebStr()
    {
        return webStr;
    }

    public void setWebStr(String webStr)
    {
        this.webStr = webStr;
    }
}
