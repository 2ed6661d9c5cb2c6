package com.solravo.rtk.gnss.device;

/**
 * Receiver-reported remote server link (DEVICE.REMOTE.*), kept as text, empty until set.
 */
public class Remote {
    private String addr=""; // 地址
    private String port=""; // 端口
    private String nmea=""; // 上传NMEA
    private String mode=""; // 模式

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getNmea() {
        return nmea;
    }

    public void setNmea(String nmea) {
        this.nmea = nmea;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
