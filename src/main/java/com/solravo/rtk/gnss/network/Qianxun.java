/*
 * Holds automatic and manual callback values and an activation status as strings that start as "".
 * Each has its own getter and setter, which store values without checks.
 */
package com.solravo.rtk.gnss.network;

/**
 * 网络状态-千寻信息实体类
 */
public class Qianxun {
    private String autoCallBack=""; // 自动回调
    private String manualCallBack=""; // 手动回调
    /**
     * Empty text means no status has been stored yet.
     */
    private String activationStatus=""; // 激活状态

    public String getAutoCallBack() {
        return autoCallBack;
    }

    public void setAutoCallBack(String autoCallBack) {
        this.autoCallBack = autoCallBack;
    }

    public String getManualCallBack() {
        return manualCallBack;
    }

    public void setManualCallBack(String manualCallBack) {
        this.manualCallBack = manualCallBack;
    }

    public String getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(String activationStatus) {
        this.activationStatus = activationStatus;
    }
}
