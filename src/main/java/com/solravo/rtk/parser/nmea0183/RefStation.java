/*
 * Base station record holding an ID string, a position and the timeout/received bookkeeping. Its
 * fields are public as well as behind getters and setters, so either path changes the same values.
 */
package com.solravo.rtk.parser.nmea0183;

import com.solravo.coordlib.model.Blh;

//Base station information
public class RefStation {
    public String baseId;
    public Blh blh;
    public int timeoutCount;
    public boolean isReceived;

    /**
     * Only blh is created here, so baseId stays null until it is set.
     */
    public RefStation() {
        blh = new Blh();
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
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
