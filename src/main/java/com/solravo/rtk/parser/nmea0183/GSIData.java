/*
 * Collects satellites-in-view information into a growable list, together with a visible-satellite
 * count, a received flag and a shared row counter. The fields are public, and the list has no
 * accessor, so callers add to and read satellitesArray directly.
 */
package com.solravo.rtk.parser.nmea0183;

import java.util.ArrayList;

public class GSIData {
    /**
     * 是否收到
     */
    public boolean received;
    /**
     * 可见卫星数
     */
    public int satellitesViewNumber;
    /**
     * 可见卫星信息
     */
    public ArrayList<SatInfo> satellitesArray = new ArrayList<>();
    /**
     * 数据行计数
     */
    public GSVParseCount Count;

    /**
     * The row counter is created here, so getGSV_Count is non-null until a caller passes null to
     * setGSV_Count.
     */
    public GSIData() {
        Count = new GSVParseCount();
    }

    /**
     * This getter follows the get prefix rather than is, unlike the other records in this package.
     */
    public boolean getReceived() {
        return this.received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public GSVParseCount getGSV_Count() {
        return this.Count;
    }

    public void setGSV_Count(GSVParseCount Count) {
        this.Count = Count;
    }

    public int getSatellitesViewNumber() {
        return this.satellitesViewNumber;
    }

    public void setSatellitesViewNumber(int satellitesViewNumber) {
        this.satellitesViewNumber = satellitesViewNumber;
    }
}
