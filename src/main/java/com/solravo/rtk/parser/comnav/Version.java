/*
 * Holds one board version record as seven text fields, each starting as the empty string, so a
 * field that was never set reads as "" rather than null; the accessors store and return values
 * without checks or changes.
 */
package com.solravo.rtk.parser.comnav;

/**
 * Version record of a ComNav board, filled by NovatelBinaryParser.parseVersion.
 */
public class Version {

    private String model = "";

    private String PSN = "";

    private String hardwareVer = "";

    private String softwareVer = "";

    private String bootVer = "";

    /**
     * Compile date and time are kept as two separate strings; nothing here joins them or parses
     * them into a date.
     */
    private String compileDate = "";

    private String compileTime = "";

    /**
     * Returns the stored text as is. Like every accessor here, it does no trimming or validation.
     */
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPSN() {
        return PSN;
    }

    public void setPSN(String PSN) {
        this.PSN = PSN;
    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public String getSoftwareVer() {
        return softwareVer;
    }

    public void setSoftwareVer(String softwareVer) {
        this.softwareVer = softwareVer;
    }

    public String getBootVer() {
        return bootVer;
    }

    public void setBootVer(String bootVer) {
        this.bootVer = bootVer;
    }

    public String getCompileDate() {
        return compileDate;
    }

    public void setCompileDate(String compileDate) {
        this.compileDate = compileDate;
    }

    public String getCompileTime() {
        return compileTime;
    }

    public void setCompileTime(String compileTime) {
        this.compileTime = compileTime;
    }
}
