/*
 * Holds one GNSS receiver configuration as a mutable bean: identity fields (version, preset flag,
 * id, name) plus one settings object each for device, GPS, network, radio and external links. The
 * no-argument constructor gives every field a default. It takes the version from Gnss.VERSION and
 * builds fresh sub-objects, so every getter returns a non-null value until a setter replaces it.
 * The two-argument constructor runs that default setup first and then overrides only the preset
 * flag and id.
 */
package com.solravo.rtk.config;

import com.solravo.rtk.gnss.Device;
import com.solravo.rtk.gnss.External;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.Gps;
import com.solravo.rtk.gnss.Network;
import com.solravo.rtk.gnss.Radio;

public class GnssConfig {

    private long version;
    private boolean isPreset;
    private String id;
    private String name;

    private Device device;

    private Gps gps;
    private Network network;
    private Radio radio;
    private External external;

    public GnssConfig() {
        // Read at construction, so each new config carries the value current when it was built;
        // setVersion can overwrite it afterwards.
        version = Gnss.VERSION;
        isPreset = false;
        id = "";
        name = "";

        device = new Device();

        gps = new Gps();
        network = new Network();
        radio = new Radio();
        external = new External();
    }

    public GnssConfig(boolean isPreset, String id) {
        // Runs the default constructor first so the five sub-objects and the empty name exist;
        // without it device, gps, network, radio and external would stay null.
        this();
        this.isPreset = isPreset;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isPreset() {
        return isPreset;
    }

    public void setPreset(boolean preset) {
        isPreset = preset;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Setters store the reference as given, so passing null replaces the default object and the
     * matching getter then returns null.
     */
    public void setDevice(Device device) {
        this.device = device;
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

    public External getExternal() {
        return external;
    }

    public void setExternal(External external) {
        this.external = external;
    }
}
