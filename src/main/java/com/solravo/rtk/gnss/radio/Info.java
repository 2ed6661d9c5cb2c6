package com.solravo.rtk.gnss.radio;

/**
 * 电台信息: the radio module as the receiver reports it, kept as text, empty until set.
 */
public class Info {
    private String serial=""; // 序列号
    private String model=""; // 型号
    private String hardwareVer=""; // 硬件版本

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(String hardwareVer) {
        this.hardwareVer = hardwareVer;
    }
}
