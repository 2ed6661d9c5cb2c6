/*
 * Holds settings for an external connection: the chosen baud, the list of offered baud values, and
 * type, NMEA, OEM, config and GGA-upload values kept as strings. The default baud, 38400, is one
 * of the five offered values, but setBaud does not check that a value is in the list. Gnss keeps
 * one External in its saved JSON.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.enums.ExtRadioBaudEnum;

import java.util.Arrays;
import java.util.List;

public class External {
    private String type = "";           // SERIAL

    private ExtRadioBaudEnum baud = ExtRadioBaudEnum.EXT_RADIO_BAUD_38400;

    /**
     * The default list has a fixed size because it comes from Arrays.asList, ordered from 9600 up
     * to 115200; a different set of choices means passing a new list to the setter.
     */
    private List<ExtRadioBaudEnum> availableExtRadioBaud = Arrays.asList(ExtRadioBaudEnum.EXT_RADIO_BAUD_9600, ExtRadioBaudEnum.EXT_RADIO_BAUD_19200, ExtRadioBaudEnum.EXT_RADIO_BAUD_38400, ExtRadioBaudEnum.EXT_RADIO_BAUD_57600, ExtRadioBaudEnum.EXT_RADIO_BAUD_115200);

    private String outputNmea = "";     // ARPANTENNA

    private String directOem = "";      // OEM615

    private String config = "";         // PIXHAWK

    /**
     * Held as the text 0 in the example, not as a number or boolean.
     */
    private String uploadGga = "";      // 0

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ExtRadioBaudEnum getBaud() {
        return baud;
    }

    public void setBaud(ExtRadioBaudEnum baud) {
        this.baud = baud;
    }

    public List<ExtRadioBaudEnum> getAvailableExtRadioBaud() {
        return availableExtRadioBaud;
    }

    public void setAvailableExtRadioBaud(List<ExtRadioBaudEnum> availableExtRadioBaud) {
        this.availableExtRadioBaud = availableExtRadioBaud;
    }

    public String getOutputNmea() {
        return outputNmea;
    }

    public void setOutputNmea(String outputNmea) {
        this.outputNmea = outputNmea;
    }

    public String getDirectOem() {
        return directOem;
    }

    public void setDirectOem(String directOem) {
        this.directOem = directOem;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getUploadGga() {
        return uploadGga;
    }

    public void setUploadGga(String uploadGga) {
        this.uploadGga = uploadGga;
    }
}
