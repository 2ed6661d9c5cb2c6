/*
 * Holds one GNSS receiver's settings and readings as a mutable bean: nine nested objects from the
 * gps package, a status string, an elevation-mask enum, a list of supported satellite systems,
 * seven per-system enable flags and a group of RTK-related settings kept as strings. Every
 * accessor is a plain read or write of its field, with no validation or copying. Getters hand out
 * the live objects, so callers can update a nested part in place instead of replacing it through a
 * setter.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.gnss.gps.Base;
import com.solravo.rtk.gnss.gps.Dop;
import com.solravo.rtk.gnss.gps.Info;
import com.solravo.rtk.gnss.gps.Position;
import com.solravo.rtk.gnss.gps.RefStation;
import com.solravo.rtk.gnss.gps.Rms;
import com.solravo.rtk.gnss.gps.Satellites;
import com.solravo.rtk.gnss.gps.SmartBase;
import com.solravo.rtk.gnss.gps.Time;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS对象
 *
 */
public class Gps{

    /**
     * Each nested part is built when the field is initialized, so its getter returns a non-null
     * object on a new instance; only a setter called with null can make it return null.
     */
    private Base base = new Base();
    private Dop dop = new Dop();
    private Info info = new Info();
    private Position position = new Position();
    private RefStation refStation = new RefStation();
    private Rms rms = new Rms();
    private Satellites satellites = new Satellites();
    private SmartBase smartBase = new SmartBase();
    private Time time = new Time();

    /**
     * Starts as the empty string rather than null, so reading it before any update gives an empty
     * string.
     */
    private String status = "";
    /**
     * 高度角
     */
    private EleMaskEnum eleMask = EleMaskEnum.ELE_MASK_10;
    /**
     * 可支持的卫星系统
     */
    private List<SateSystemEnum> supportSateSystems = new ArrayList<>();
    /**
     * GPS卫星系统开关
     */
    private boolean gpsEnable = true;
    /**
     * GLONASS卫星系统开关
     */
    private boolean glonassEnable = true;
    /**
     * 北斗卫星系统开关
     */
    private boolean beidouEnable = true;
    /**
     * 伽利略卫星系统开关
     */
    private boolean galileoEnable = true;
    /**
     * QZSS卫星系统开关
     */
    private boolean qzssEnable = true;
    /**
     * SBAS卫星系统开关
     */
    private boolean sbasEnable = false;
    /**
     * IRNSS卫星系统开关
     */
    private boolean irnssEnable = false;

    /**
     * RTK底层实现区别
     */
    private String nmeaVersion = "";
    /**
     * These settings are held as raw strings that default to empty; nothing here parses or
     * range-checks them, so any number or flag encoding is handled by the code that reads and
     * writes them.
     */
    private String rtkTimeOut = "";
    private String rtkTimeOutThr = "";
    private String artkTimeOut = "";
    private String rtkDynamics = "";
    private String artk = "";
    private String coordCvtEnabled = "";
    private String rtkFixMode = "";
    private String beidouPpp = "";

    /**
     * Returns the stored instance itself, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
    public Base getBase() {
        return base;
    }

    /**
     * Replaces the reference without a null check; the previous Base is no longer held by this
     * object.
     */
    public void setBase(Base base) {
        this.base = base;
    }

    public Dop getDop() {
        return dop;
    }

    public void setDop(Dop dop) {
        this.dop = dop;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public RefStation getRefStation() {
        return refStation;
    }

    public void setRefStation(RefStation refStation) {
        this.refStation = refStation;
    }

    public Rms getRms() {
        return rms;
    }

    public void setRms(Rms rms) {
        this.rms = rms;
    }

    public Satellites getSatellites() {
        return satellites;
    }

    public void setSatellites(Satellites satellites) {
        this.satellites = satellites;
    }

    public SmartBase getSmartBase() {
        return smartBase;
    }

    public void setSmartBase(SmartBase smartBase) {
        this.smartBase = smartBase;
    }

    public Time getTime() {
        return time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Defaults to ELE_MASK_10 on a new instance; the setter stores whatever constant, or null, it
     * is given.
     */
    public EleMaskEnum getEleMask() {
        return eleMask;
    }

    public void setEleMask(EleMaskEnum eleMask) {
        this.eleMask = eleMask;
    }

    /**
     * Returns the backing list directly; by default it is an empty ArrayList, so adding to it in
     * place changes this object's list.
     */
    public List<SateSystemEnum> getSupportSateSystems() {
        return supportSateSystems;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through here, and
     * a fixed-size or unmodifiable list will reject in-place additions.
     */
    public void setSupportSateSystems(List<SateSystemEnum> supportSateSystems) {
        this.supportSateSystems = supportSateSystems;
    }

    /**
     * GPS, GLONASS, BeiDou, Galileo and QZSS start enabled, while SBAS and IRNSS start disabled;
     * each flag is independent, and none is checked against supportSateSystems here.
     */
    public boolean isGpsEnable() {
        return gpsEnable;
    }

    public void setGpsEnable(boolean gpsEnable) {
        this.gpsEnable = gpsEnable;
    }

    public boolean isGlonassEnable() {
        return glonassEnable;
    }

    public void setGlonassEnable(boolean glonassEnable) {
        this.glonassEnable = glonassEnable;
    }

    public boolean isBeidouEnable() {
        return beidouEnable;
    }

    public void setBeidouEnable(boolean beidouEnable) {
        this.beidouEnable = beidouEnable;
    }

    public boolean isGalileoEnable() {
        return galileoEnable;
    }

    public void setGalileoEnable(boolean galileoEnable) {
        this.galileoEnable = galileoEnable;
    }

    public boolean isQzssEnable() {
        return qzssEnable;
    }

    public void setQzssEnable(boolean qzssEnable) {
        this.qzssEnable = qzssEnable;
    }

    public boolean isSbasEnable() {
        return sbasEnable;
    }

    public void setSbasEnable(boolean sbasEnable) {
        this.sbasEnable = sbasEnable;
    }

    public boolean isIrnssEnable() {
        return irnssEnable;
    }

    public void setIrnssEnable(boolean irnssEnable) {
        this.irnssEnable = irnssEnable;
    }

    /**
     * Empty until set; no format is enforced on the value.
     */
    public String getNmeaVersion() {
        return nmeaVersion;
    }

    public void setNmeaVersion(String nmeaVersion) {
        this.nmeaVersion = nmeaVersion;
    }

    public String getRtkTimeOut() {
        return rtkTimeOut;
    }

    public void setRtkTimeOut(String rtkTimeOut) {
        this.rtkTimeOut = rtkTimeOut;
    }

    public String getRtkTimeOutThr() {
        return rtkTimeOutThr;
    }

    public void setRtkTimeOutThr(String rtkTimeOutThr) {
        this.rtkTimeOutThr = rtkTimeOutThr;
    }

    public String getArtkTimeOut() {
        return artkTimeOut;
    }

    public void setArtkTimeOut(String artkTimeOut) {
        this.artkTimeOut = artkTimeOut;
    }

    public String getRtkDynamics() {
        return rtkDynamics;
    }

    public void setRtkDynamics(String rtkDynamics) {
        this.rtkDynamics = rtkDynamics;
    }

    public String getArtk() {
        return artk;
    }

    public void setArtk(String artk) {
        this.artk = artk;
    }

    public String getCoordCvtEnabled() {
        return coordCvtEnabled;
    }

    public void setCoordCvtEnabled(String coordCvtEnabled) {
        this.coordCvtEnabled = coordCvtEnabled;
    }

    public String getRtkFixMode() {
        return rtkFixMode;
    }

    public void setRtkFixMode(String rtkFixMode) {
        this.rtkFixMode = rtkFixMode;
    }

    public String getBeidouPpp() {
        return beidouPpp;
    }

    /**
     * Like the other string settings, this stores any value including null, after which the getter
     * returns null instead of the empty default.
     */
    public void setBeidouPpp(String beidouPpp) {
        this.beidouPpp = beidouPpp;
    }
}
