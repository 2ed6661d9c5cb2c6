/*
 * Describes one device as a flat bean: version strings for BIOS, firmware, OS, boot, OEM, MCU,
 * CPLD, hardware, GNSS and IMU, three numeric version codes, identity fields such as model, part
 * number and serial, and a long run of capability flags held as strings. Every string starts empty
 * and every numeric code starts at zero, so an unfilled Info reads as empty text and 0 rather than
 * null. Setters store values as given with no parsing, so the text versions and the numeric codes
 * are never kept in step.
 */
package com.solravo.rtk.gnss.device;

/**
 * 设备信息
 */
public class Info {
	/**
	 * BIOS版本
	 */
	private String biosVer = "";
	/**
	 * 固件版本号
	 */
	private long firmwareVerCode;
	/**
	 * 固件版本(应用) 版本号格式为x.y.z.w
	 */
	private String firmwareVer = "";
	/**
	 * 操作系统版本
	 */
	private String osVer = "";
	/**
	 * 启动分区版本号
	 */
	private String bootVer = "";
	/**
	 * oem 版本号
	 */
	private String oemVer = "";
	/**
	 * 操作系统版本号
	 */
	private int osVerCode;
	/**
	 * gnss 版本号
	 */
	private int gnssVerCode;

	/**
	 * These MCU, board and CPLD accessors come before their field declarations. That order has no
	 * effect, because each field has a constant initialiser.
	 */
	public String getMcuVer() {
		return mcuVer;
	}

	public void setMcuVer(String mcuVer) {
		this.mcuVer = mcuVer;
	}

	public String getGpsBoard() {
		return gpsBoard;
	}

	public void setGpsBoard(String gpsBoard) {
		this.gpsBoard = gpsBoard;
	}

	public String getCpldVer() {
		return cpldVer;
	}

	public void setCpldVer(String cpldVer) {
		this.cpldVer = cpldVer;
	}

	/**
	 * mcu 版本
	 */
	private String mcuVer = "";
	/**
	 * 板卡
	 */
	private String gpsBoard = "";
	/**
	 * cpld 版本
	 */
	private String cpldVer = "";
	/**
	 * 硬件版本，格式:x.y.z.w
	 */
	private String hardwareVer = "";

	/**
	 * gnss 版本
	 */
	private String gnssVer = "";
	/**
	 * imu 版本
	 */
	private String imuVer = "";

	/**
	 * 生产日期
	 */
	private String manufactureDate = "";
	/**
	 * 设备型号
	 */
	private String model = "";
	/**
	 * 是否海外版
	 */
	private String foreign = "";
	/**
	 * PN
	 */
	private String pn = "";
	/**
	 * 序列号
	 */
	private String serial = "";
	/**
	 * 电池类型
	 */
	private String batteryType = "";
	/**
	 * 是否支持直连方式接入
	 */
	private String suppDirLinkType = "";
	/**
	 * 直连串口或蓝牙输出NMEA
	 */
	private String suppDirNmeaOut = "";
	/**
	 * 基站警报
	 */
	private String suppBaseAlert = "";

	/**
	 * 是否支持SD卡
	 */
	private String suppSdcard = "";
	/**
	 * 是否支持远程调试
	 */
	private String suppRemoteDebug = "";
	/**
	 * 支持省电模式
	 */
	private String suppPowerSave = "";

	/**
	 * 是否支持7PIN
	 */
	private String supp7Pin = "";
	/**
	 * 是否支持千寻
	 */
	private String suppQianXun = "";
	/**
	 * 是否支持中国移动
	 */
	private String suppCmcc = "";
	/**
	 * 是否支持定同迅
	 */
	private String suppSixents = "";
	/**
	 * 是否支持raw数据回传
	 */
	private String suppRawPostBack = "";
	/**
	 * 是否支持外置天线
	 */
	private String suppExtAnt = "";
	/**
	 * 外置控制开关机
	 */
	private String suppExyAutoPowerOnOff = "";
	/**
	 * 是否支持输出并记录NMEA
	 */
	private String suppRecNmea = "";
	/**
	 * 支持接收机设置功能
	 */
	private String suppFunc = "";
	/**
	 * 是否检查中国才能用
	 */
	private String checkChinaOnly = "";
	/**
	 * 设备版本
	 */
	private String deviceVer = "";

	/**
	 * 设备支持的系统
	 */
	private String availableSysMode = "";

	public String getBiosVer() {
		return biosVer;
	}

	public void setBiosVer(String biosVer) {
		this.biosVer = biosVer;
	}

	/**
	 * Returns a long that defaults to 0. Nothing here derives it from the firmwareVer text, so the
	 * two can disagree unless the caller sets both.
	 */
	public long getFirmwareVerCode() {
		return firmwareVerCode;
	}

	/**
	 * Takes a long, so codes above Integer.MAX_VALUE fit here, unlike osVerCode and gnssVerCode,
	 * which are int.
	 */
	public void setFirmwareVerCode(long firmwareVerCode) {
		this.firmwareVerCode = firmwareVerCode;
	}

	public String getFirmwareVer() {
		return firmwareVer;
	}

	public void setFirmwareVer(String firmwareVer) {
		this.firmwareVer = firmwareVer;
	}

	public String getOsVer() {
		return osVer;
	}

	public void setOsVer(String osVer) {
		this.osVer = osVer;
	}

	public String getBootVer() {
		return bootVer;
	}

	public void setBootVer(String bootVer) {
		this.bootVer = bootVer;
	}

	public String getOemVer() {
		return oemVer;
	}

	public void setOemVer(String oemVer) {
		this.oemVer = oemVer;
	}

	/**
	 * Defaults to 0 when never set, and callers cannot tell that apart from a real code of 0.
	 */
	public int getOsVerCode() {
		return osVerCode;
	}

	public void setOsVerCode(int osVerCode) {
		this.osVerCode = osVerCode;
	}

	/**
	 * Also an int that defaults to 0. It is stored independently of the gnssVer string returned by
	 * getGnssVer.
	 */
	public int getGnssVerCode() {
		return gnssVerCode;
	}

	public void setGnssVerCode(int gnssVerCode) {
		this.gnssVerCode = gnssVerCode;
	}

	/**
	 * Like firmwareVer, this is stored without any format check, and an empty string means it was
	 * never set.
	 */
	public String getHardwareVer() {
		return hardwareVer;
	}

	public void setHardwareVer(String hardwareVer) {
		this.hardwareVer = hardwareVer;
	}

	/**
	 * The manufacture date is kept as raw text, so no date format or parsing applies here.
	 */
	public String getManufactureDate() {
		return manufactureDate;
	}

	public void setManufactureDate(String manufactureDate) {
		this.manufactureDate = manufactureDate;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * The overseas-version flag is a string, not a boolean, and this class does not define its
	 * expected values.
	 */
	public String getForeign() {
		return foreign;
	}

	public void setForeign(String foreign) {
		this.foreign = foreign;
	}

	/**
	 * Part number and serial are plain strings with no uniqueness or format check.
	 */
	public String getPn() {
		return pn;
	}

	public void setPn(String pn) {
		this.pn = pn;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getBatteryType() {
		return batteryType;
	}

	public void setBatteryType(String batteryType) {
		this.batteryType = batteryType;
	}

	/**
	 * The supp-prefixed flags from here on are all strings with empty defaults. This class never
	 * converts them to booleans, so each caller decides what counts as supported.
	 */
	public String getSuppDirLinkType() {
		return suppDirLinkType;
	}

	public void setSuppDirLinkType(String suppDirLinkType) {
		this.suppDirLinkType = suppDirLinkType;
	}

	public String getSuppDirNmeaOut() {
		return suppDirNmeaOut;
	}

	public void setSuppDirNmeaOut(String suppDirNmeaOut) {
		this.suppDirNmeaOut = suppDirNmeaOut;
	}

	public String getSuppBaseAlert() {
		return suppBaseAlert;
	}

	public void setSuppBaseAlert(String suppBaseAlert) {
		this.suppBaseAlert = suppBaseAlert;
	}

	public String getSuppSdcard() {
		return suppSdcard;
	}

	public void setSuppSdcard(String suppSdcard) {
		this.suppSdcard = suppSdcard;
	}

	public String getSuppRemoteDebug() {
		return suppRemoteDebug;
	}

	public void setSuppRemoteDebug(String suppRemoteDebug) {
		this.suppRemoteDebug = suppRemoteDebug;
	}

	public String getSuppPowerSave() {
		return suppPowerSave;
	}

	public void setSuppPowerSave(String suppPowerSave) {
		this.suppPowerSave = suppPowerSave;
	}

	public String getSupp7Pin() {
		return supp7Pin;
	}

	public void setSupp7Pin(String supp7Pin) {
		this.supp7Pin = supp7Pin;
	}

	/**
	 * The three provider-support flags are independent strings, and setting one does not clear or
	 * alter the others.
	 */
	public String getSuppQianXun() {
		return suppQianXun;
	}

	public void setSuppQianXun(String suppQianXun) {
		this.suppQianXun = suppQianXun;
	}

	public String getSuppCmcc() {
		return suppCmcc;
	}

	public void setSuppCmcc(String suppCmcc) {
		this.suppCmcc = suppCmcc;
	}

	public String getSuppSixents() {
		return suppSixents;
	}

	public void setSuppSixents(String suppSixents) {
		this.suppSixents = suppSixents;
	}

	public String getSuppRawPostBack() {
		return suppRawPostBack;
	}

	public void setSuppRawPostBack(String suppRawPostBack) {
		this.suppRawPostBack = suppRawPostBack;
	}

	public String getSuppExtAnt() {
		return suppExtAnt;
	}

	public void setSuppExtAnt(String suppExtAnt) {
		this.suppExtAnt = suppExtAnt;
	}

	/**
	 * Renaming this accessor changes the bean property name, so anything keyed by
	 * suppExyAutoPowerOnOff would no longer match.
	 */
	public String getSuppExyAutoPowerOnOff() {
		return suppExyAutoPowerOnOff;
	}

	public void setSuppExyAutoPowerOnOff(String suppExyAutoPowerOnOff) {
		this.suppExyAutoPowerOnOff = suppExyAutoPowerOnOff;
	}

	public String getSuppRecNmea() {
		return suppRecNmea;
	}

	public void setSuppRecNmea(String suppRecNmea) {
		this.suppRecNmea = suppRecNmea;
	}

	public String getSuppFunc() {
		return suppFunc;
	}

	public void setSuppFunc(String suppFunc) {
		this.suppFunc = suppFunc;
	}

	public String getCheckChinaOnly() {
		return checkChinaOnly;
	}

	public void setCheckChinaOnly(String checkChinaOnly) {
		this.checkChinaOnly = checkChinaOnly;
	}

	public String getDeviceVer() {
		return deviceVer;
	}

	public void setDeviceVer(String deviceVer) {
		this.deviceVer = deviceVer;
	}

	/**
	 * Supported system modes are held as one string, not a collection, so any splitting is up to
	 * callers.
	 */
	public String getAvailableSysMode() {
		return availableSysMode;
	}

	public void setAvailableSysMode(String availableSysMode) {
		this.availableSysMode = availableSysMode;
	}

	public String getGnssVer() {
		return gnssVer;
	}

	public void setGnssVer(String gnssVer) {
		this.gnssVer = gnssVer;
	}

	/**
	 * The IMU version text has no numeric counterpart in this class, unlike GNSS, OS and firmware.
	 */
	public String getImuVer() {
		return imuVer;
	}

	public void setImuVer(String imuVer) {
		this.imuVer = imuVer;
	}
}
