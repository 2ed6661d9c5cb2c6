/*
 * Holds data-recording settings and state: antenna height and measurement mode, logging flag and
 * status, elevation cut-off, interval, PDOP threshold, RINEX, auto-start, debug log, file naming,
 * raw-data postback target, start time and file interval. Enum fields start at fixed defaults
 * (SLANTING_TO_EDGE, ELE_MASK_5, RECORD_INTERVAL_5S, PDOP_THRESHOLD_35), the point name starts as
 * "1234", auto-recording starts on and logging starts off. Setters store values as given, so
 * nothing ties the interval to the available-interval list or isLogging to the status text.
 */
package com.solravo.rtk.gnss.device;

import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;

import java.util.Arrays;
import java.util.List;

/**
 * 数据记录
 */
public class Record {
	/**
	 * 天线测量高度
	 */
	private double antMeasureHeight;
	/**
	 * 天线测量方式
	 */
	private AntMeasureModeEnum antMeasureMode = AntMeasureModeEnum.SLANTING_TO_EDGE;
	/**
	 * 记录状态
	 */
	private String status = "";
	/**
	 * 是否在记录中
	 */
	private boolean isLogging = false;
	/**
	 * 记录模式
	 */
	private String mode = "";
	/**
	 * 截止角
	 */
	private EleMaskEnum cutAngle = EleMaskEnum.ELE_MASK_5;
	/**
	 * 记录间隔
	 */
	private RecordIntervalEnum interval = RecordIntervalEnum.RECORD_INTERVAL_5S;

	/**
	 * Returns the live list. By default it is Arrays.asList over RecordIntervalEnum.values(),
	 * which is fixed-size, so set works but add or remove throws UnsupportedOperationException.
	 */
	public List<RecordIntervalEnum> getAvailableRecordInterval() {
		return availableRecordInterval;
	}

	/**
	 * Replacing the list leaves the current interval unchanged, even if the new list lacks it.
	 */
	public void setAvailableRecordInterval(List<RecordIntervalEnum> availableRecordInterval) {
		this.availableRecordInterval = availableRecordInterval;
	}

	/**
	 * 可用的记录间隔
	 */
	private List<RecordIntervalEnum> availableRecordInterval = Arrays.asList(RecordIntervalEnum.values());
	/**
	 * 点名
	 */
	private String pointName = "1234";
	/**
	 * PDOP 阈值
	 */
	private PdopThresholdEnum pdopThreshold = PdopThresholdEnum.PDOP_THRESHOLD_35;
	/**
	 * RINEX 设置
	 */
	private String rinex = "";
	/**
	 * 是否自动开始记录
	 */
	private boolean autoRec = true;
	/**
	 * 调试日志
	 */
	private String debugLog = "";
	/**
	 * 长文件名设置
	 */
	private String longFileName = "";
	/**
	 * 是否激活原始数据回传
	 */
	private String postbackEnable = "";
	/**
	 * 数据回传地址
	 */
	private String postbackAddr = "";
	/**
	 * 数据回传端口
	 */
	private String postbackPort = "";

	/**
	 * 开始记录时间
	 */
	private long startTime = 0;
	/**
	 * 文件间隔
	 */
	private int fileInterval = 60;

	/**
	 * Height defaults to 0.0, and setting antMeasureMode does not convert or adjust it.
	 */
	public double getAntMeasureHeight() {
		return antMeasureHeight;
	}

	public void setAntMeasureHeight(double antMeasureHeight) {
		this.antMeasureHeight = antMeasureHeight;
	}

	public AntMeasureModeEnum getAntMeasureMode() {
		return antMeasureMode;
	}

	public void setAntMeasureMode(AntMeasureModeEnum antMeasureMode) {
		this.antMeasureMode = antMeasureMode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * The boolean field isLogging is exposed as the property logging through isLogging() and
	 * setLogging(), following JavaBeans naming.
	 */
	public boolean isLogging() {
		return isLogging;
	}

	public void setLogging(boolean logging) {
		isLogging = logging;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public EleMaskEnum getCutAngle() {
		return cutAngle;
	}

	public void setCutAngle(EleMaskEnum cutAngle) {
		this.cutAngle = cutAngle;
	}

	public RecordIntervalEnum getInterval() {
		return interval;
	}

	public void setInterval(RecordIntervalEnum interval) {
		this.interval = interval;
	}

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public PdopThresholdEnum getPdopThreshold() {
		return pdopThreshold;
	}

	public void setPdopThreshold(PdopThresholdEnum pdopThreshold) {
		this.pdopThreshold = pdopThreshold;
	}

	public String getRinex() {
		return rinex;
	}

	public void setRinex(String rinex) {
		this.rinex = rinex;
	}

	/**
	 * Starts true, so a new Record reports auto-start as enabled before any setter runs.
	 */
	public boolean isAutoRec() {
		return autoRec;
	}

	public void setAutoRec(boolean autoRec) {
		this.autoRec = autoRec;
	}

	public String getDebugLog() {
		return debugLog;
	}

	public void setDebugLog(String debugLog) {
		this.debugLog = debugLog;
	}

	public String getLongFileName() {
		return longFileName;
	}

	public void setLongFileName(String longFileName) {
		this.longFileName = longFileName;
	}

	public String getPostbackEnable() {
		return postbackEnable;
	}

	public void setPostbackEnable(String postbackEnable) {
		this.postbackEnable = postbackEnable;
	}

	public String getPostbackAddr() {
		return postbackAddr;
	}

	public void setPostbackAddr(String postbackAddr) {
		this.postbackAddr = postbackAddr;
	}

	/**
	 * The port is text, not a number, so no range check applies when it is set.
	 */
	public String getPostbackPort() {
		return postbackPort;
	}

	public void setPostbackPort(String postbackPort) {
		this.postbackPort = postbackPort;
	}

	/**
	 * Defaults to 0 until set, and this class does not update it when logging starts or stops.
	 */
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Defaults to 60. This class does not fix a unit or check the range, so 0 or negative values
	 * are stored as given.
	 */
	public int getFileInterval() {
		return fileInterval;
	}

	public void setFileInterval(int fileInterval) {
		this.fileInterval = fileInterval;
	}
}
