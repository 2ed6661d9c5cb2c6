/*
 * Carries device identity and capability details as text: firmware, BIOS and hardware versions,
 * model, serial, manufacture date, maximum data rate and BeiDou PPP support. Every field is a
 * String that starts as "", so an instance that was never filled returns empty strings rather than
 * null. Each setter stores its argument unchanged.
 */
package com.solravo.rtk.gnss.gps;

public class Info {
    private String biosVer=""; // BIOS版本号
    private String firmwareVer=""; // 固件版本号
    private String functionality=""; // 功能
    private String hardwareVer=""; // 硬件版本号
    /**
     * Kept as raw text; nothing here parses the date or checks its format.
     */
    private String manufactureDate=""; // 出厂日期
    private String model=""; // 设备型号
    private String serial=""; // 设备序列号
    /**
     * Held as a string, so a caller that needs a number must parse it and handle empty text.
     */
    private String maxDataRate=""; // 最大数据率
    private String suppBeidouPpp=""; // 北斗PPP支持情况

    public String getBiosVer() {
        return biosVer;
    }

    public void setBiosVer(String biosVer) {
        this.biosVer = biosVer;
    }

    public String getFirmwareVer() {
        return firmwareVer;
    }

    public void setFirmwareVer(String firmwareVer) {
        this.firmwareVer = firmwareVer;
    }

    public String getFunctionality() {
        return functionality;
    }

    public void setFunctionality(String functionality) {
        this.functionality = functionality;
    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public String getManufactureDate() {
        return manufactureDate;
    }

    public void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMaxDataRate() {
        return maxDataRate;
    }

    public void setMaxDataRate(String maxDataRate) {
        this.maxDataRate = maxDataRate;
    }

    public String getSuppBeidouPpp() {
        return suppBeidouPpp;
    }

    public void setSuppBeidouPpp(String suppBeidouPpp) {
        this.suppBeidouPpp = suppBeidouPpp;
    }
}
