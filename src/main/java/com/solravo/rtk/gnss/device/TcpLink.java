/*
 * Holds the receiver's TCP server settings as four text fields with getters and setters; each
 * starts as "", so a getter returns "" rather than null until a setter stores another value.
 */
package com.solravo.rtk.gnss.device;

/**
 * Receiver-reported TCP server settings (DEVICE.TCPLINK.*), kept as text, empty until set.
 */
public class TcpLink {
    private String enable=""; // 启用
    private String port=""; // 端口
    private String password=""; // 密码
    /**
     * The connection limit is kept as text like the other fields, so a caller that needs a number
     * parses it itself.
     */
    private String maxConnections=""; // 最大连接数

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMaxConnections() {
        return maxConnections;
    }

    public void setMaxConnections(String maxConnections) {
        this.maxConnections = maxConnections;
    }
}
