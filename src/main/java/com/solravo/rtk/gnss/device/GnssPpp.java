/*
 * Holds PPP service state: type, enable flags and activation message as strings, plus a typed
 * PPPTypeEnum that defaults to PPP_TYPE_SAT. The string type field and the enum are stored
 * separately, so setting one does not change the other.
 */
package com.solravo.rtk.gnss.device;

import com.solravo.rtk.enums.PPPTypeEnum;

/**
 * PPP 服务
 */
public class GnssPpp {
	/**
	 * PPP open 类型
	 */
	private String gnssPppType = "";
	/**
	 * PPP open 状态
	 */
	private String gnssPppEnable = "";
	/**
	 * PPP rtk 类型
	 */
	private String contRtkType = "";
	/**
	 * PPP rtk 状态
	 */
	private String contRtkEnable = "";
	/**
	 * PPP 激活信息
	 */
	private String autoPppMsg = "";
	/**
	 * PPP Type
	 */
	private PPPTypeEnum type = PPPTypeEnum.PPP_TYPE_SAT;

	public String getGnssPppType() {
		return gnssPppType;
	}

	/**
	 * Changes only the text type, so getType still reports whatever enum was last set.
	 */
	public void setGnssPppType(String gnssPppType) {
		this.gnssPppType = gnssPppType;
	}

	public String getGnssPppEnable() {
		return gnssPppEnable;
	}

	public void setGnssPppEnable(String gnssPppEnable) {
		this.gnssPppEnable = gnssPppEnable;
	}

	public String getContRtkType() {
		return contRtkType;
	}

	public void setContRtkType(String contRtkType) {
		this.contRtkType = contRtkType;
	}

	public String getContRtkEnable() {
		return contRtkEnable;
	}

	public void setContRtkEnable(String contRtkEnable) {
		this.contRtkEnable = contRtkEnable;
	}

	public String getAutoPppMsg() {
		return autoPppMsg;
	}

	public void setAutoPppMsg(String autoPppMsg) {
		this.autoPppMsg = autoPppMsg;
	}

	public PPPTypeEnum getType() {
		return type;
	}

	/**
	 * Accepts any value, including null. After setType(null), getType returns null rather than the
	 * PPP_TYPE_SAT default.
	 */
	public void setType(PPPTypeEnum type) {
		this.type = type;
	}
}
