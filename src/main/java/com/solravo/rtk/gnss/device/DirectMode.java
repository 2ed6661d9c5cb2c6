/*
 * Holds pass-through mode settings as three raw strings (enable flag, log list and baud rate),
 * each empty until set and never parsed or validated here.
 */
package com.solravo.rtk.gnss.device;

/**
 * 透传模式
 */
public class DirectMode {
	/**
	 * 是否启用
	 */
	private String enable = "";
	/**
	 * 数据列表
	 */
	private String logList = "";
	/**
	 * 波特率
	 */
	private String baud = "";

	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	public String getLogList() {
		return logList;
	}

	public void setLogList(String logList) {
		this.logList = logList;
	}

	public String getBaud() {
		return baud;
	}

	public void setBaud(String baud) {
		this.baud = baud;
	}
}
