/*
 * A mutable record of a satellite status reply: a satellite count, a version byte, a power source
 * byte, a frequency flag and a list of SatInfo entries. satNumber is stored apart from the list,
 * so it can differ from satInfoArray.size(). The list starts empty, and its setter keeps the
 * caller's reference.
 */
package com.solravo.rtk.parser.comnav;

import com.solravo.rtk.parser.nmea0183.SatInfo;

import java.util.ArrayList;

public class M911 {

    private byte satNumber;
    private byte versionNumber;
    private byte btteryStatus;/*0 1外置电源2电池*/
    private byte freFlag;

    private ArrayList<SatInfo> satInfoArray = new ArrayList<>();


    public byte getSatNumber() {
        return satNumber;
    }

    public void setSatNumber(byte satNumber) {
        this.satNumber = satNumber;
    }

    public byte getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(byte versionNumber) {
        this.versionNumber = versionNumber;
    }

    public byte getFreFlag() {
        return freFlag;
    }

    public void setFreFlag(byte freFlag) {
        this.freFlag = freFlag;
    }

    public byte getBtteryStatus() {
        return btteryStatus;
    }

    public void setBtteryStatus(byte btteryStatus) {
        this.btteryStatus = btteryStatus;
    }

    public ArrayList<SatInfo> getSatInfoArray() {
        return satInfoArray;
    }

    public void setSatInfoArray(ArrayList<SatInfo> satInfoArray) {
        this.satInfoArray = satInfoArray;
    }
}
