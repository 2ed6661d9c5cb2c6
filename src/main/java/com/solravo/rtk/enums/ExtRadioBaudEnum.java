/*
 * Baud rates offered for an external radio, from 9600 to 115200, each exposed as its decimal
 * string.
 */
package com.solravo.rtk.enums;

public enum ExtRadioBaudEnum {

    EXT_RADIO_BAUD_9600("9600"),
    EXT_RADIO_BAUD_19200("19200"),
    EXT_RADIO_BAUD_38400("38400"),
    EXT_RADIO_BAUD_57600("57600"),
    EXT_RADIO_BAUD_115200("115200");

    private final String name;

    ExtRadioBaudEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
