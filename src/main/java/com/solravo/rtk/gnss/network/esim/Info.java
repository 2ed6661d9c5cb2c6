package com.solravo.rtk.gnss.network.esim;

/**
 * eSIM card information (NETWORK.ESIM.INFO.*), kept as text, empty until set.
 */
public class Info {
    private String iccid=""; // ICCID

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }
}
