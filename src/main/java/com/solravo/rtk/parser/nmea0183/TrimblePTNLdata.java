/*
 * Holds a base station position with the timeout/received bookkeeping. Its fields are public and
 * also behind getters and setters, which change the same values.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;

///PTNL/PJK Trimble基站位置
public class TrimblePTNLdata {
    public Blh blh;
    public int timeoutCount;
    public boolean isReceived;


    /**
     * Creates blh so that getBlh returns a non-null object on a new instance.
     */
    public TrimblePTNLdata() {
        blh = new Blh();
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    public Blh getBlh() {
        return blh;
    }

    public void setBlh(Blh blh) {
        this.blh = blh;
    }
}
