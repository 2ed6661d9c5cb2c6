package com.solravo.rtk.gnss;

/**
 * The receiver's own Bluetooth module as it reports it (BLUETOOTH.*), kept as text, empty until set.
 */
public class Bluetooth {
    private String model=""; // 型号
    private String mac=""; // MAC地址

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
