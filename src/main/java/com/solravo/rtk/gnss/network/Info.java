package com.solravo.rtk.gnss.network;

/**
 * 网络模块信息: the receiver's network module as it reports it, kept as text, empty until set.
 */
public class Info {
    private String serial=""; // 序列号
    private String model=""; // 型号
    private String firmwareVer=""; // 固件版本
    private String imei=""; // IMEI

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

    public String getFirmwareVer() {
        return firmwareVer;
    }

    public void setFirmwareVer(String firmwareVer) {
        this.firmwareVer = firmwareVer;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
