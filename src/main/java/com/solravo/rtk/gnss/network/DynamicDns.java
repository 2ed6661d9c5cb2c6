package com.solravo.rtk.gnss.network;

/**
 * Receiver-reported dynamic DNS switch (NETWORK.DYNAMIC_DNS.*), kept as text, empty until set.
 */
public class DynamicDns {
    private String enable=""; // 启用

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
