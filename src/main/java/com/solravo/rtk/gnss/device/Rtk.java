package com.solravo.rtk.gnss.device;

/**
 * Receiver-reported RTK port settings (DEVICE.RTK.*). Only raw-data recording is a flag; the
 * rest stays as text, empty until set.
 */
public class Rtk {
    private String status=""; // 状态
    private boolean recordRaw; // 记录原始数据
    private String forwardRxData=""; // 转发接收数据
    private String txData=""; // 发送数据
    private String rxData=""; // 接收数据
    private String recordNmea=""; // 记录NMEA

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isRecordRaw() {
        return recordRaw;
    }

    public void setRecordRaw(boolean recordRaw) {
        this.recordRaw = recordRaw;
    }

    public String getForwardRxData() {
        return forwardRxData;
    }

    public void setForwardRxData(String forwardRxData) {
        this.forwardRxData = forwardRxData;
    }

    public String getTxData() {
        return txData;
    }

    public void setTxData(String txData) {
        this.txData = txData;
    }

    public String getRxData() {
        return rxData;
    }

    public void setRxData(String rxData) {
        this.rxData = rxData;
    }

    public String getRecordNmea() {
        return recordNmea;
    }

    public void setRecordNmea(String recordNmea) {
        this.recordNmea = recordNmea;
    }
}
