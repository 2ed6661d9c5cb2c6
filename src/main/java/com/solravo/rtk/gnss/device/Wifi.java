/*
 * Holds WiFi state as six strings: mode, IP, available modes, client IP, frequency and a 5 GHz
 * support flag. Each is empty until set and stored without validation.
 */
package com.solravo.rtk.gnss.device;

/**
 * WiFi 信息
 */
public class Wifi {
	/**
	 * 模式
	 */
	private String mode = "";
	/**
	 * IP 地址
	 */
	private String ip = "";
	/**
	 * 可用模式
	 */
	private String availableMode = "";
	/**
	 * 客户端 IP
	 */
	private String clientIp = "";
	/**
	 * 频率
	 */
	private String frequency = "";
	/**
	 * 是否支持 5G WiFi
	 */
	private String wifi5G = "";

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getAvailableMode() {
		return availableMode;
	}

	/**
	 * Setting mode does not check it against availableMode, because the two are independent
	 * strings.
	 */
	public void setAvailableMode(String availableMode) {
		this.availableMode = availableMode;
	}

	public String getClientIp() {
		return clientIp;
	}

	/**
	 * The client IP is kept separate from the device IP in ip, and neither is parsed as an
	 * address.
	 */
	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getWifi5G() {
		return wifi5G;
	}

	public void setWifi5G(String wifi5G) {
		this.wifi5G = wifi5G;
	}
}
