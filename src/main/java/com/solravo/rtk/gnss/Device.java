/*
 * Holds device state as plain fields: nested objects such as BaseInfo, Blue, Rtk and Wifi, plus
 * power, language, time-zone, data-link and tilt values, most of them strings. Each field has a
 * getter and setter that do no checks, and the getters hand back the live object or list, so
 * changes made through them land in this Device. Gnss keeps one Device inside the JSON it saves,
 * and after loading it forces both power levels back to -1. The only setter with a side effect is
 * setPoleHeight, which posts a callback to each registered pole-height listener.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.RtkListener;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.device.BaseInfo;
import com.solravo.rtk.gnss.device.Blue;
import com.solravo.rtk.gnss.device.DirectMode;
import com.solravo.rtk.gnss.device.GnssPpp;
import com.solravo.rtk.gnss.device.Info;
import com.solravo.rtk.gnss.device.Record;
import com.solravo.rtk.gnss.device.Remote;
import com.solravo.rtk.gnss.device.Rtk;
import com.solravo.rtk.gnss.device.TcpLink;
import com.solravo.rtk.gnss.device.Wifi;
import com.solravo.rtk.model.ExpireDate;
import com.solravo.utils.ThreadPoolUtil;

import java.util.Arrays;
import java.util.List;

public class Device {

    /**
     * Each nested object is created eagerly, so its getter returns non-null until the matching
     * setter is given null.
     */
    private BaseInfo baseInfo = new BaseInfo();

    private Blue blue = new Blue();

    private DirectMode directMode = new DirectMode();

    private GnssPpp gnssPpp = new GnssPpp();

    private Info info = new Info();

    private Record record = new Record();

    private Remote remote = new Remote();

    private Rtk rtk = new Rtk();

    private TcpLink tcpLink = new TcpLink();

    private Wifi wifi = new Wifi();

    /**
     * Like most string fields here it starts as an empty string, the value seen before any setter
     * or loaded JSON supplies one.
     */
    private String availableModel = "";

    /**
     * Each of the three expiry fields starts with its own ExpireDate, so changes made through one
     * getter do not touch the other two.
     */
    private ExpireDate expireDate = new ExpireDate();
    private ExpireDate intlExpireDate = new ExpireDate();
    private ExpireDate esimExpireDate = new ExpireDate();

    private String regOption = "";

    /**
     * -1 until a value is set; Gnss.getInstance writes -1 here again right after parsing the saved
     * JSON, so a level from an earlier run is not carried over.
     */
    private int powerLevel = -1;

    /**
     * Same -1 start and the same reset on load as powerLevel, but the two are stored and set
     * independently.
     */
    private int powerLevel2 = -1;

    /**
     * Kept as text, unlike the int power levels; this class enforces no unit or format.
     */
    private String powerVoltage = "";

    private String powerSource = "";

    /**
     * batteryID and batteryCharging are free-form strings; nothing here turns batteryCharging into
     * a boolean.
     */
    private String batteryID = "";

    private String batteryCharging = "";

    private String status = "";

    /**
     * The default list comes from Arrays.asList and has a fixed size: set works, but add or remove
     * on it throws UnsupportedOperationException, so a different set of choices means passing a
     * new list to the setter. The rover default offers NONE, PHONE and UHF.
     */
    private List<DataLinkModeEnum> roverAvailableDataLink =
            Arrays.asList(DataLinkModeEnum.NONE, DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF);
    /**
     * The base default differs from the rover default only in lacking PHONE, and the same
     * fixed-size rule applies to it.
     */
    private List<DataLinkModeEnum> baseAvailableDataLink =
            Arrays.asList(DataLinkModeEnum.NONE, DataLinkModeEnum.UHF);

    private WorkModeEnum workMode = WorkModeEnum.ROVER;

    /**
     * NONE appears in both default lists, so the starting data link is valid whichever work mode
     * is set.
     */
    private DataLinkModeEnum curDataLink = DataLinkModeEnum.NONE;

    /**
     * suppLangList is one string, not a list; any splitting into separate languages happens
     * outside this class.
     */
    private String curLanguage = "";

    private String suppLangList = "";

    /**
     * timeZone and timeZoneAuto are both unvalidated strings, and setting one leaves the other
     * unchanged.
     */
    private String timeZone = "";

    private String timeZoneAuto = "";

    /**
     * One string rather than a collection, stored exactly as given.
     */
    private String logList = "";

    /**
     * Unlike the neighbouring strings, enableWifi and enableTts have no initializer and start as
     * null, so string methods called on their getters' results need a null check.
     */
    private String enableWifi;

    private String enableTts;

    private String enableBasePostureAlert = "";

    /**
     * Starts at 0.0; setPoleHeight is the only method here that writes it.
     */
    private double poleHeight;

    /**
     * The getter and setter are named isSupportTilt and setSupportTilt, so bean-style tools see
     * the property as supportTilt, and likewise tiltOpen for isTiltOpen; both start false.
     */
    private boolean isSupportTilt = false;

    private boolean isTiltOpen;

    private String antExt = "";

    private String tracker = "";

    private String debug = "";

    private String directLink = "";

    /**
     * Baud is a plain string here, while External holds its baud as an enum; nothing converts
     * between the two.
     */
    private String serialPortBaud = "";

    private String availableNetMode = "";

    private String arp = "";

    private String protocol = "";

    private String network = "";

    private String debugMode = "";

    private String pinConnect = "";

    private String pinConnectFunc = "";

    private String pinDisconnectFunc = "";

    private String powerSavingMode = "";

    private String debugBoard = "";

    /**
     * Same as serialPortBaud: a string with no range check.
     */
    private String boardBaudRate = "";

    private String upgraded = "";

    /**
     * No initializer, so it starts false.
     */
    private boolean voice;


    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public Blue getBlue() {
        return blue;
    }

    public void setBlue(Blue blue) {
        this.blue = blue;
    }

    public DirectMode getDirectMode() {
        return directMode;
    }

    public void setDirectMode(DirectMode directMode) {
        this.directMode = directMode;
    }

    public GnssPpp getGnssPpp() {
        return gnssPpp;
    }

    public void setGnssPpp(GnssPpp gnssPpp) {
        this.gnssPpp = gnssPpp;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public Record getRecord() {
        return record;
    }

    public void setRecord(Record record) {
        this.record = record;
    }

    public Remote getRemote() {
        return remote;
    }

    public void setRemote(Remote remote) {
        this.remote = remote;
    }

    public Rtk getRtk() {
        return rtk;
    }

    public void setRtk(Rtk rtk) {
        this.rtk = rtk;
    }

    public TcpLink getTcpLink() {
        return tcpLink;
    }

    public void setTcpLink(TcpLink tcpLink) {
        this.tcpLink = tcpLink;
    }

    public Wifi getWifi() {
        return wifi;
    }

    public void setWifi(Wifi wifi) {
        this.wifi = wifi;
    }

    public String getAvailableModel() {
        return availableModel;
    }

    public void setAvailableModel(String availableModel) {
        this.availableModel = availableModel;
    }

    /**
     * Returns the stored ExpireDate itself, so edits to it change this Device.
     */
    public ExpireDate getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(ExpireDate expireDate) {
        this.expireDate = expireDate;
    }

    public ExpireDate getEsimExpireDate() {
        return esimExpireDate;
    }

    public void setEsimExpireDate(ExpireDate esimExpireDate) {
        this.esimExpireDate = esimExpireDate;
    }

    public ExpireDate getIntlExpireDate() {
        return intlExpireDate;
    }

    public void setIntlExpireDate(ExpireDate intlExpireDate) {
        this.intlExpireDate = intlExpireDate;
    }

    public String getRegOption() {
        return regOption;
    }

    public void setRegOption(String regOption) {
        this.regOption = regOption;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public int getPowerLevel2() {
        return powerLevel2;
    }

    public void setPowerLevel2(int powerLevel2) {
        this.powerLevel2 = powerLevel2;
    }

    public String getPowerVoltage() {
        return powerVoltage;
    }

    public void setPowerVoltage(String powerVoltage) {
        this.powerVoltage = powerVoltage;
    }

    public String getPowerSource() {
        return powerSource;
    }

    public void setPowerSource(String powerSource) {
        this.powerSource = powerSource;
    }

    public String getBatteryID() {
        return batteryID;
    }

    public void setBatteryID(String batteryID) {
        this.batteryID = batteryID;
    }

    public String getBatteryCharging() {
        return batteryCharging;
    }

    public void setBatteryCharging(String batteryCharging) {
        this.batteryCharging = batteryCharging;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this Device's state
     * directly.
     */
    public List<DataLinkModeEnum> getRoverAvailableDataLink() {
        return roverAvailableDataLink;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show through this Device;
     * null is accepted too.
     */
    public void setRoverAvailableDataLink(List<DataLinkModeEnum> roverAvailableDataLink) {
        this.roverAvailableDataLink = roverAvailableDataLink;
    }

    public List<DataLinkModeEnum> getBaseAvailableDataLink() {
        return baseAvailableDataLink;
    }

    public void setBaseAvailableDataLink(List<DataLinkModeEnum> baseAvailableDataLink) {
        this.baseAvailableDataLink = baseAvailableDataLink;
    }

    public WorkModeEnum getWorkMode() {
        return workMode;
    }

    public void setWorkMode(WorkModeEnum workMode) {
        this.workMode = workMode;
    }

    public DataLinkModeEnum getCurDataLink() {
        return curDataLink;
    }

    public void setCurDataLink(DataLinkModeEnum curDataLink) {
        this.curDataLink = curDataLink;
    }

    public String getCurLanguage() {
        return curLanguage;
    }

    public void setCurLanguage(String curLanguage) {
        this.curLanguage = curLanguage;
    }

    public String getSuppLangList() {
        return suppLangList;
    }

    public void setSuppLangList(String suppLangList) {
        this.suppLangList = suppLangList;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZoneAuto() {
        return timeZoneAuto;
    }

    public void setTimeZoneAuto(String timeZoneAuto) {
        this.timeZoneAuto = timeZoneAuto;
    }

    public String getLogList() {
        return logList;
    }

    public void setLogList(String logList) {
        this.logList = logList;
    }

    public String getEnableWifi() {
        return enableWifi;
    }

    public void setEnableWifi(String enableWifi) {
        this.enableWifi = enableWifi;
    }

    public String getEnableTts() {
        return enableTts;
    }

    public void setEnableTts(String enableTts) {
        this.enableTts = enableTts;
    }

    public String getEnableBasePostureAlert() {
        return enableBasePostureAlert;
    }

    public void setEnableBasePostureAlert(String enableBasePostureAlert) {
        this.enableBasePostureAlert = enableBasePostureAlert;
    }

    public double getPoleHeight() {
        return poleHeight;
    }

    /**
     * Sets the pole height and notifies the pole height listeners on the main thread.
     */
    public void setPoleHeight(double poleHeight) {
        this.poleHeight = poleHeight;
        // Reads the listener list straight from the RtkListener singleton on every call, so
        // listeners registered after one call are included in the next.
        List<RtkListener.IRtkPoleHeightChangeListener> pl = RtkListener.getInstance().rtkPoleHeightChangeListeners;
        for (RtkListener.IRtkPoleHeightChangeListener rtkPoleHeightChangedListener : pl) {
            // Posts one main-thread task per listener. The callback gets no argument, so listeners
            // read the value back through getPoleHeight, which is why the field is assigned before
            // the loop. There is no change check: the same value still notifies, and with an empty
            // list only the field changes.
            ThreadPoolUtil.executeInMain(rtkPoleHeightChangedListener::onRtkPoleHeightChanged);
        }
    }

    public String getAntExt() {
        return antExt;
    }

    public void setAntExt(String antExt) {
        this.antExt = antExt;
    }

    public String getTracker() {
        return tracker;
    }

    public void setTracker(String tracker) {
        this.tracker = tracker;
    }

    public String getDebug() {
        return debug;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    public String getDirectLink() {
        return directLink;
    }

    public void setDirectLink(String directLink) {
        this.directLink = directLink;
    }

    public String getSerialPortBaud() {
        return serialPortBaud;
    }

    public void setSerialPortBaud(String serialPortBaud) {
        this.serialPortBaud = serialPortBaud;
    }

    public String getAvailableNetMode() {
        return availableNetMode;
    }

    public void setAvailableNetMode(String availableNetMode) {
        this.availableNetMode = availableNetMode;
    }

    public String getArp() {
        return arp;
    }

    public void setArp(String arp) {
        this.arp = arp;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getDebugMode() {
        return debugMode;
    }

    public void setDebugMode(String debugMode) {
        this.debugMode = debugMode;
    }

    public String getPinConnect() {
        return pinConnect;
    }

    public void setPinConnect(String pinConnect) {
        this.pinConnect = pinConnect;
    }

    public String getPinConnectFunc() {
        return pinConnectFunc;
    }

    public void setPinConnectFunc(String pinConnectFunc) {
        this.pinConnectFunc = pinConnectFunc;
    }

    public String getPinDisconnectFunc() {
        return pinDisconnectFunc;
    }

    public void setPinDisconnectFunc(String pinDisconnectFunc) {
        this.pinDisconnectFunc = pinDisconnectFunc;
    }

    public String getPowerSavingMode() {
        return powerSavingMode;
    }

    public void setPowerSavingMode(String powerSavingMode) {
        this.powerSavingMode = powerSavingMode;
    }

    public String getDebugBoard() {
        return debugBoard;
    }

    public void setDebugBoard(String debugBoard) {
        this.debugBoard = debugBoard;
    }

    public String getBoardBaudRate() {
        return boardBaudRate;
    }

    public void setBoardBaudRate(String boardBaudRate) {
        this.boardBaudRate = boardBaudRate;
    }

    public String getUpgraded() {
        return upgraded;
    }

    public void setUpgraded(String upgraded) {
        this.upgraded = upgraded;
    }

    /**
     * Plain boolean accessors with no listener notification, unlike setPoleHeight.
     */
    public boolean isSupportTilt() {
        return isSupportTilt;
    }

    public void setSupportTilt(boolean supportTilt) {
        isSupportTilt = supportTilt;
    }

    public boolean isTiltOpen() {
        return isTiltOpen;
    }

    public void setTiltOpen(boolean tiltOpen) {
        isTiltOpen = tiltOpen;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }
}
