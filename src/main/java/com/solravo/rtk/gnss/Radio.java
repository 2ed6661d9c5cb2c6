/*
 * Holds a radio link's configuration and state as a mutable bean: one nested Info object, enum
 * settings for air baud rate, channel spacing, power and protocol, several of them paired with a
 * list of allowed values, plus channel, frequency, frequency limits and several raw string fields.
 * Defaults are set at field initialization, and both the available frequency list and the starting
 * frequency are read from RadioFrequencyEnum.Alpha. Accessors store and return values directly; no
 * setter checks a value against its allowed list, the channel or the frequency limits.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.gnss.radio.Info;

import java.util.Arrays;
import java.util.List;

/**
 *
 * 电台对象
 *
 */
public class Radio {

    /**
     * Built eagerly, so getInfo is non-null on a new instance until a setter stores null.
     */
    private Info info = new Info();

    private String status = "";
    /**
     * 空中波特率位置
     */
    private AirBaudRateEnum airBaudRate = AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200;

    /**
     * 可用的空中波特率位置
     */
    private List<AirBaudRateEnum> availableAirBaudRate = Arrays.asList(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600, AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
    /**
     * Free-form string setting that starts empty; nothing here parses it.
     */
    private String sendFreqCtl = "";
    /**
     * 频率组
     */
    private RadioFrequencyEnum factory = null;

    /**
     * 可用的频率组
     */
    private List<Double> availableFreqList = RadioFrequencyEnum.Alpha.getFreqList();
    /**
     * 通道
     */
    private int channel = 1;
    /**
     * 频点
     */
    private double frequency = RadioFrequencyEnum.Alpha.getFreqList().get(0);
    /**
     * 通道间隔
     */
    private ChannelSpacingEnum channelSpacing = ChannelSpacingEnum.CHANNEL_SPACING_12_5;
    /**
     * 可用频率上限
     */
    private double frequencyUpperLimit = 470.0;
    /**
     * 可用频率下限
     */
    private double frequencyLowerLimit = 410.0;
    /**
     * 可用功率类别
     */
    private List<PowerModeEnum> availablePowerMode = Arrays.asList(PowerModeEnum.HIGH, PowerModeEnum.MEDIUM, PowerModeEnum.LOW);
    /**
     * 功率
     */
    private PowerModeEnum power = PowerModeEnum.MEDIUM;
    /**
     * 可用的协议模式
     */
    private List<ProtocolModeEnum> availableProtocolMode = Arrays.asList(ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.TRIMMARK_III);
    /**
     * 电台协议
     */
    private ProtocolModeEnum protocolMode = ProtocolModeEnum.TRIMTALK_450S;

    /**
     * 纠错
     */
    private boolean fec = false;

    /**
     * This and the following string fields all start empty and are only stored and returned.
     */
    private String scamble = "";

    /* 电台-带宽 */
    private String band = "";

    private String linkSpeed = "";

    private String hopLinkSpeed = "";

    private String brand = "";

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AirBaudRateEnum getAirBaudRate() {
        return airBaudRate;
    }

    public void setAirBaudRate(AirBaudRateEnum airBaudRate) {
        this.airBaudRate = airBaudRate;
    }

    /**
     * The default is a fixed-size two-element Arrays.asList list holding the 9600 and 19200
     * constants; set works on it, but add or remove throws UnsupportedOperationException.
     */
    public List<AirBaudRateEnum> getAvailableAirBaudRate() {
        return availableAirBaudRate;
    }

    public void setAvailableAirBaudRate(List<AirBaudRateEnum> availableAirBaudRate) {
        this.availableAirBaudRate = availableAirBaudRate;
    }

    public String getSendFreqCtl() {
        return sendFreqCtl;
    }

    public void setSendFreqCtl(String sendFreqCtl) {
        this.sendFreqCtl = sendFreqCtl;
    }

    /**
     * factory starts null, so callers must handle null before using it; setting it does not
     * refresh availableFreqList or frequency.
     */
    public RadioFrequencyEnum getFactory() {
        return factory;
    }

    public void setFactory(RadioFrequencyEnum factory) {
        this.factory = factory;
    }

    /**
     * Starts as the list that Alpha's getFreqList returned at construction, and it stays that list
     * even after setFactory picks another constant.
     */
    public List<Double> getAvailableFreqList() {
        return availableFreqList;
    }

    public void setAvailableFreqList(List<Double> availableFreqList) {
        this.availableFreqList = availableFreqList;
    }

    /**
     * The default is the first entry of the Alpha list, read at construction, so an empty list
     * there would make get(0) throw IndexOutOfBoundsException; setFrequency does not compare its
     * value with the limits, the list or the channel.
     */
    public double getFrequency() {
        return frequency;
    }

    public void setFrequency(double frequency) {
        this.frequency = frequency;
    }

    public ChannelSpacingEnum getChannelSpacing() {
        return channelSpacing;
    }

    public void setChannelSpacing(ChannelSpacingEnum channelSpacing) {
        this.channelSpacing = channelSpacing;
    }

    /**
     * The limits default to 470.0 upper and 410.0 lower; each setter stores any double, and the
     * pair is not kept in order here.
     */
    public double getFrequencyUpperLimit() {
        return frequencyUpperLimit;
    }

    public void setFrequencyUpperLimit(double frequencyUpperLimit) {
        this.frequencyUpperLimit = frequencyUpperLimit;
    }

    public double getFrequencyLowerLimit() {
        return frequencyLowerLimit;
    }

    public void setFrequencyLowerLimit(double frequencyLowerLimit) {
        this.frequencyLowerLimit = frequencyLowerLimit;
    }

    /**
     * channel starts at 1 and is independent of frequency; setting one does not change the other.
     */
    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Starts at MEDIUM, which is in the default availablePowerMode list of HIGH, MEDIUM and LOW.
     */
    public PowerModeEnum getPower() {
        return power;
    }

    public void setPower(PowerModeEnum power) {
        this.power = power;
    }

    public List<PowerModeEnum> getAvailablePowerMode() {
        return availablePowerMode;
    }

    public void setAvailablePowerMode(List<PowerModeEnum> availablePowerMode) {
        this.availablePowerMode = availablePowerMode;
    }

    public List<ProtocolModeEnum> getAvailableProtocolMode() {
        return availableProtocolMode;
    }

    public void setAvailableProtocolMode(List<ProtocolModeEnum> availableProtocolMode) {
        this.availableProtocolMode = availableProtocolMode;
    }

    /**
     * Starts on the first constant of the default availableProtocolMode list; the setter accepts
     * any constant or null.
     */
    public ProtocolModeEnum getProtocolMode() {
        return protocolMode;
    }

    public void setProtocolMode(ProtocolModeEnum protocolMode) {
        this.protocolMode = protocolMode;
    }

    /**
     * Error correction starts off (false) on a new instance.
     */
    public boolean isFec() {
        return fec;
    }

    public void setFec(boolean fec) {
        this.fec = fec;
    }

    public String getScamble() {
        return scamble;
    }

    public void setScamble(String scamble) {
        this.scamble = scamble;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getLinkSpeed() {
        return linkSpeed;
    }

    public void setLinkSpeed(String linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public String getHopLinkSpeed() {
        return hopLinkSpeed;
    }

    public void setHopLinkSpeed(String hopLinkSpeed) {
        this.hopLinkSpeed = hopLinkSpeed;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
