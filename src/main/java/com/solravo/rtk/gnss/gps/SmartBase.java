/*
 * Holds the status of an automatic base mode: the mode, whether it is transmitting, a threshold, a
 * convergence flag and count, and the current and target accuracy. Every value, including the flag
 * and the count, is a string that starts as "". Callers must parse and compare these values
 * themselves.
 */
package com.solravo.rtk.gnss.gps;

public class SmartBase {
    private String mode=""; // 模式
    private String transmitting=""; // 发射状态
    private String thresholdm=""; // 阈值
    /**
     * A yes/no state kept as text; an empty string means no value has been set.
     */
    private String converged=""; // 是否收敛
    private String convtimes=""; // 收敛次数
    private String accuracym=""; // 精度
    private String targetAccuracy=""; // 目标精度

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTransmitting() {
        return transmitting;
    }

    public void setTransmitting(String transmitting) {
        this.transmitting = transmitting;
    }

    public String getThresholdm() {
        return thresholdm;
    }

    public void setThresholdm(String thresholdm) {
        this.thresholdm = thresholdm;
    }

    public String getConverged() {
        return converged;
    }

    public void setConverged(String converged) {
        this.converged = converged;
    }

    public String getConvtimes() {
        return convtimes;
    }

    public void setConvtimes(String convtimes) {
        this.convtimes = convtimes;
    }

    public String getAccuracym() {
        return accuracym;
    }

    public void setAccuracym(String accuracym) {
        this.accuracym = accuracym;
    }

    public String getTargetAccuracy() {
        return targetAccuracy;
    }

    public void setTargetAccuracy(String targetAccuracy) {
        this.targetAccuracy = targetAccuracy;
    }
}
