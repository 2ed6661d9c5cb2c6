/*
 * Holds a satellite count and a fixed 64-slot array of per-satellite signal records, plus the same
 * timeout counter and received flag that the other records in this package carry.
 */
package com.solravo.rtk.parser.nmea0183;

//Signal-to-Noise ratio
public class GeoSnrData {
    private int numberofSatellite;
    private SatInfo[] SNRArray;

    private int timeoutCount;
    private boolean isReceived;

    public GeoSnrData() {
        // Slots start as null, so callers must fill a slot before reading its fields.
        SNRArray = new SatInfo[64];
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

    public void setTimeoutCount(int nTimeoutCount) {
        timeoutCount = nTimeoutCount;
    }

    public int getNumberofSatellite() {
        return numberofSatellite;
    }

    public void setNumberofSatellite(int nNumberofSatellite) {
        numberofSatellite = nNumberofSatellite;
    }

    public SatInfo[] getSNRArray() {
        return SNRArray;
    }

    /**
     * Rejects any array whose length is not 64, so the stored array keeps 64 slots; a null
     * argument fails on .length before the check.
     */
    public void setSNRArray(SatInfo[] SNRArray) throws Exception {
        if (SNRArray.length == 64)
            this.SNRArray = SNRArray;
        else
            throw new Exception("频道数组长度不合法，长度因为64");
    }
}
