/*
 * Holds satellites-in-view data in a fixed array of 100 SatInfo slots. It also keeps a position
 * index for the next slot to read or fill, a shared row counter and a received flag. The fields
 * are public, so callers can change them directly as well as through the accessors.
 */
package com.solravo.rtk.parser.nmea0183;

public class GSVData {
    /**
     * 是否接收到
     */
    public boolean isReceived = false;
    /**
     * 当前读取的数据位置
     */
    public int curPosition = 0;
    /**
     * 数据行计数
     */
    public GSVParseCount Count;
    /**
     * 卫星信息数组
     */
    public SatInfo[] satellitesArray = new SatInfo[100];

    public GSVData() {
        Count = new GSVParseCount();
        // Every slot is filled at construction, so the array holds no null entries and callers can
        // update a slot in place.
        for (int i = 0; i < satellitesArray.length; i++) {
            satellitesArray[i] = new SatInfo();
        }
    }

    public int getCurPosition() {
        return curPosition;
    }

    /**
     * No bounds check is made here, so keeping the position below the array length is up to the
     * caller.
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public GSVParseCount getGSV_Count() {
        return Count;
    }

    public void setGSV_Count(GSVParseCount Count) {
        this.Count = Count;
    }

    public SatInfo[] getSatellitesArray() {
        return satellitesArray;
    }

    public void setSatellitesArray(SatInfo[] satellitesArray) {
        // This replaces the whole array, including its length, and the new array's entries are not
        // pre-filled.
        this.satellitesArray = satellitesArray;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }
}
