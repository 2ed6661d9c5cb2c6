package com.solravo.rtk.enums;

/**
 * Radio air baud rates. getValue() is the rate as a number, getName() the same rate as text.
 */
public enum AirBaudRateEnum {

    AIR_BAUD_RATE_ENUM_9600(9600, "9600"),
    AIR_BAUD_RATE_ENUM_19200(19200, "19200");

    private final int value;
    private final String name;

    AirBaudRateEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
