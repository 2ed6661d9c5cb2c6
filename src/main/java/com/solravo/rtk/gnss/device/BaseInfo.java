package com.solravo.rtk.gnss.device;

/**
 * Receiver-reported base information switch (DEVICE.BASEINFO.*), kept as text, empty until set.
 */
public class BaseInfo {
    private String enable=""; // 启用

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
