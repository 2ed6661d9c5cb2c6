/*
 * Holds one sensor's state as a mutable bean: four nested objects (info, calibration, install
 * angle, orientation) and eight text settings such as data rate, lever arm and baud. Each nested
 * object is created with the instance, so the getters of a fresh Sensor never return null, and
 * every string starts empty rather than null. Getters return the stored object itself, so callers
 * edit it in place. Setters replace it without any checks.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.gnss.sensor.Calibrate;
import com.solravo.rtk.gnss.sensor.Info;
import com.solravo.rtk.gnss.sensor.InstallAngle;
import com.solravo.rtk.gnss.sensor.Orientation;

/**
 * IMU 传感器
 */
public class Sensor {
	/**
	 * IMU信息
	 */
	private Info info = new Info();
	/**
	 * 传感器校准
	 */
	private Calibrate calibrate = new Calibrate();
	/**
	 * 传感器安装角
	 */
	private InstallAngle installAngle = new InstallAngle();
	/**
	 * 传感器姿态
	 */
	private Orientation orientation = new Orientation();
	/**
	 * 采样率
	 */
	private String dataRate = "";
	/**
	 * 频率
	 */
	private String frequency = "";
	/**
	 * 参数
	 */
	private String parameter = "";
	/**
	 * 杆臂
	 */
	private String leverArm = "";
	/**
	 * INS 状态
	 */
	private String insStatus = "";
	/**
	 * 磁力计信息
	 */
	private String magInfo = "";
	/**
	 * 磁场校准
	 */
	private String magScale = "";
	/**
	 * ins 的波特率
	 */
	private String insBaud = "";

	/**
	 * Returns the Info type imported from the sensor package, which is not the device package's
	 * class of the same simple name.
	 */
	public Info getInfo() {
		return info;
	}

	/**
	 * Stores the reference as given, so passing null makes later getInfo calls return null.
	 */
	public void setInfo(Info info) {
		this.info = info;
	}

	public Calibrate getCalibrate() {
		return calibrate;
	}

	public void setCalibrate(Calibrate calibrate) {
		this.calibrate = calibrate;
	}

	public InstallAngle getInstallAngle() {
		return installAngle;
	}

	public void setInstallAngle(InstallAngle installAngle) {
		this.installAngle = installAngle;
	}

	/**
	 * Returns the live Orientation object, so changes made through it are seen by every holder of
	 * this Sensor.
	 */
	public Orientation getOrientation() {
		return orientation;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	public String getDataRate() {
		return dataRate;
	}

	public void setDataRate(String dataRate) {
		this.dataRate = dataRate;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public String getLeverArm() {
		return leverArm;
	}

	public void setLeverArm(String leverArm) {
		this.leverArm = leverArm;
	}

	public String getInsStatus() {
		return insStatus;
	}

	public void setInsStatus(String insStatus) {
		this.insStatus = insStatus;
	}

	public String getMagInfo() {
		return magInfo;
	}

	public void setMagInfo(String magInfo) {
		this.magInfo = magInfo;
	}

	public String getMagScale() {
		return magScale;
	}

	public void setMagScale(String magScale) {
		this.magScale = magScale;
	}

	public String getInsBaud() {
		return insBaud;
	}

	public void setInsBaud(String insBaud) {
		this.insBaud = insBaud;
	}
}
