/*
 * Holds Bluetooth state as four strings: scanned name, scanned address, connection status and
 * auto-connect flag. Each starts empty and is stored without parsing, so callers must interpret
 * the text themselves.
 */
package com.solravo.rtk.gnss.device;

/**
 * 蓝牙状态
 */
public class Blue {
	/**
	 * 扫描名称
	 */
	private String scanName = "";
	/**
	 * 扫描地址
	 */
	private String scanAddr = "";

    /**
	 * 连接状态
	 */
	private String status = "";
	/**
	 * 自动连接
	 */
	private String autoConnect = "";

	public String getScanName() {
		return scanName;
	}

	public void setScanName(String scanName) {
		this.scanName = scanName;
	}

	public String getScanAddr() {
		return scanAddr;
	}

	public void setScanAddr(String scanAddr) {
		this.scanAddr = scanAddr;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAutoConnect() {
		return autoConnect;
	}

	public void setAutoConnect(String autoConnect) {
		this.autoConnect = autoConnect;
	}
}
