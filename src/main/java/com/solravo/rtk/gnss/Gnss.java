/*
 * Keeps one process-wide Gnss that groups Device, Antenna, Gps, Radio, Disk, External and other
 * settings objects, together with check points. getInstance builds it lazily: it reads the JSON
 * file if there is one, renames two legacy enum strings, parses the result and clears the power
 * levels. It falls back to defaults when the file is missing, unreadable or saved under an older
 * version. save takes a JSON snapshot of the singleton on the caller's thread and leaves the disk
 * write to a pool thread, ordered by a per-call sequence number under a shared lock.
 */
package com.solravo.rtk.gnss;

import com.alibaba.fastjson.JSON;

import com.blankj.utilcode.util.PathUtils;

import com.solravo.coordlib.model.CoordinateWithError;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.ThreadPoolUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Singleton GNSS state, loaded from and saved to a JSON file in the app documents directory.
 */
public class Gnss {
    private static Gnss gnssInstance = null;

    /**
     * A parsed file whose version is below this value is thrown away; for example, a file saved
     * with version 15 gives a fresh default Gnss while VERSION is 16.
     */
    public static long VERSION = 16;
    private long version = VERSION;

    /**
     * Public field, default RTK_AUTO, written to and read from the JSON along with the rest.
     */
    public RtkEnum lastRtkType = RtkEnum.RTK_AUTO;

    private List<CoordinateWithError> checkPoints = new ArrayList<>();

    private boolean pullMountListByPhone = true;

    /**
     * The path is resolved once, when the class loads.
     */
    private static final String rtkGnssInfoJsonPath = PathUtils.getExternalAppDocumentsPath() + "/rtk_gnss_info.json";

    private static final Object saveLock = new Object();

    /**
     * Every save call draws the next value, so each one gets its own number.
     */
    private static final AtomicLong saveSeq = new AtomicLong();

    /**
     * The highest sequence already written; it is only read and changed while holding saveLock.
     */
    private static long writtenSeq = 0;

    private Device device = new Device();

    private Antenna antenna = new Antenna();

    private Gps gps = new Gps();

    private Network network = new Network();

    private Radio radio = new Radio();

    private Bluetooth bluetooth = new Bluetooth();

    private Sensor sensor = new Sensor();

    private Disk disk = new Disk();

    private External external = new External();

    private Cmcc cmcc = new Cmcc();

    private Sixents sixents = new Sixents();

    private Setting setting = new Setting();


    public static Gnss getInstance() {
        if (gnssInstance == null) {
            File rtkGnssInfoJsonFile = new File(rtkGnssInfoJsonPath);
            // A missing path, or one that names a directory, goes straight to defaults without any
            // read.
            if (!rtkGnssInfoJsonFile.exists() || rtkGnssInfoJsonFile.isDirectory()) {
                gnssInstance = new Gnss();
            } else {
                String rtkGnssInfoJson = null;
                try {
                    rtkGnssInfoJson = RtkUtil.readString(rtkGnssInfoJsonFile, "UTF-8");
                    // Rewrites the quoted legacy constants to the current enum names before
                    // parsing, so older files still map; only the exact quoted strings are
                    // changed.
                    rtkGnssInfoJson = rtkGnssInfoJson.replaceAll("\"UPRIGHT\"", "\"UPRIGHT_TO_ANTENNA_CENTER\"");
                    rtkGnssInfoJson = rtkGnssInfoJson.replaceAll("\"SLANTING\"", "\"SLANTING_TO_EDGE\"");
                    gnssInstance = JSON.parseObject(rtkGnssInfoJson, Gnss.class);

                    // power levels are not restored from the saved file
                    gnssInstance.getDevice().setPowerLevel(-1);
                    gnssInstance.getDevice().setPowerLevel2(-1);
                } catch (Exception e) {

                }

                // gnssInstance is still null here if reading or parsing threw, including when a
                // null parse result fails at getDevice; defaults are used in that case.
                if (gnssInstance == null) {
                    gnssInstance = new Gnss();
                } else if (gnssInstance.version < VERSION) {
                    gnssInstance = new Gnss();
                }
            }
        }
        return gnssInstance;
    }

    /**
     * Writes on a pool thread and returns at once. The JSON is built when save is called, on the
     * caller's thread; writes run one at a time and an older snapshot never replaces a newer one.
     */
    public void save() {
        // Serializes the singleton, not this object, so save writes the singleton's state
        // whichever instance it is called on.
        final String json = JSON.toJSONString(Gnss.getInstance());
        final long seq = saveSeq.incrementAndGet();
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (saveLock) {
                    // Example: saves 1 and 2 are queued and task 2 runs first, setting writtenSeq
                    // to 2; task 1 then sees 1 < 2 and returns without writing.
                    if (seq < writtenSeq) {
                        return;
                    }
                    writtenSeq = seq;
                    // The write runs while saveLock is held, so two file writes never overlap.
                    RtkUtil.writeString(json, new File(rtkGnssInfoJsonPath), "UTF-8");
                }
            }
        });
    }

    public List<CoordinateWithError> getCheckPoints() {
        return checkPoints;
    }

    public void setCheckPoints(List<CoordinateWithError> checkPoints) {
        this.checkPoints = checkPoints;
    }

    public boolean isPullMountListByPhone() {
        return pullMountListByPhone;
    }

    public void setPullMountListByPhone(boolean pullMountListByPhone) {
        this.pullMountListByPhone = pullMountListByPhone;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Antenna getAntenna() {
        return antenna;
    }

    public void setAntenna(Antenna antenna) {
        this.antenna = antenna;
    }

    public Gps getGps() {
        return gps;
    }

    public void setGps(Gps gps) {
        this.gps = gps;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public Radio getRadio() {
        return radio;
    }

    public void setRadio(Radio radio) {
        this.radio = radio;
    }

    public Bluetooth getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(Bluetooth bluetooth) {
        this.bluetooth = bluetooth;
    }

    public Sensor getSensor() {
        return sensor;
    }

    public void setSensor(Sensor sensor) {
        this.sensor = sensor;
    }

    public Disk getDisk() {
        return disk;
    }

    public void setDisk(Disk disk) {
        this.disk = disk;
    }

    public External getExternal() {
        return external;
    }

    public void setExternal(External external) {
        this.external = external;
    }

    public Cmcc getCmcc() {
        return cmcc;
    }

    public void setCmcc(Cmcc cmcc) {
        this.cmcc = cmcc;
    }

    public Sixents getSixents() {
        return sixents;
    }

    public void setSixents(Sixents sixents) {
        this.sixents = sixents;
    }

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }
}
