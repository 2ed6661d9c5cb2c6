/*
 * Holds storage figures as raw strings: a type, preferred, free and total set, plus separate
 * int-prefixed and sd-prefixed free and total pairs. Nothing is parsed or checked, so a value such
 * as 32195m keeps its unit suffix and needs parsing before any arithmetic. Gnss keeps one Disk in
 * its saved JSON.
 */
package com.solravo.rtk.gnss;

public class Disk {
    private String type = "";   // INT
    private String prefered = "";   // SDCard
    private String freeSpace = ""; // 32195m
    private String totalSpace = ""; // 32768m
    private String sdPriority = ""; // Yes
    private String sdInserted = "";

    /**
     * A pair kept apart from freeSpace and totalSpace; no setter updates the other pair, so each
     * must be written on its own.
     */
    private String intFreeSpace = "";
    private String intTotalSpace = "";

    /**
     * SD pair; with the example figures, used space is 32768 minus 32195, which is 573, once the m
     * suffix is stripped.
     */
    private String sdFreeSpace = "";
    private String sdTotalSpace = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrefered() {
        return prefered;
    }

    public void setPrefered(String prefered) {
        this.prefered = prefered;
    }

    public String getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(String freeSpace) {
        this.freeSpace = freeSpace;
    }

    public String getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(String totalSpace) {
        this.totalSpace = totalSpace;
    }

    public String getSdPriority() {
        return sdPriority;
    }

    public void setSdPriority(String sdPriority) {
        this.sdPriority = sdPriority;
    }

    public String getSdInserted() {
        return sdInserted;
    }

    public void setSdInserted(String sdInserted) {
        this.sdInserted = sdInserted;
    }

    public String getIntFreeSpace() {
        return intFreeSpace;
    }

    public void setIntFreeSpace(String intFreeSpace) {
        this.intFreeSpace = intFreeSpace;
    }

    public String getIntTotalSpace() {
        return intTotalSpace;
    }

    public void setIntTotalSpace(String intTotalSpace) {
        this.intTotalSpace = intTotalSpace;
    }

    public String getSdFreeSpace() {
        return sdFreeSpace;
    }

    public void setSdFreeSpace(String sdFreeSpace) {
        this.sdFreeSpace = sdFreeSpace;
    }

    public String getSdTotalSpace() {
        return sdTotalSpace;
    }

    public void setSdTotalSpace(String sdTotalSpace) {
        this.sdTotalSpace = sdTotalSpace;
    }
}
