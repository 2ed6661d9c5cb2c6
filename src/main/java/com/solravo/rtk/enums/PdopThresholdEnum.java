/*
 * PDOP threshold choices, with display strings running from "0.5" to "99.9". Each constant's
 * suffix is its value times ten. For example, PDOP_THRESHOLD_15 holds "1.5", PDOP_THRESHOLD_100
 * holds "10.0" and PDOP_THRESHOLD_999 holds "99.9".
 */
package com.solravo.rtk.enums;

public enum PdopThresholdEnum {

    PDOP_THRESHOLD_05("0.5"),
    PDOP_THRESHOLD_10("1.0"),
    PDOP_THRESHOLD_15("1.5"),
    PDOP_THRESHOLD_20("2.0"),
    PDOP_THRESHOLD_25("2.5"),
    PDOP_THRESHOLD_30("3.0"),
    PDOP_THRESHOLD_35("3.5"),
    PDOP_THRESHOLD_40("4.0"),
    PDOP_THRESHOLD_45("4.5"),
    PDOP_THRESHOLD_50("5.0"),
    PDOP_THRESHOLD_100("10.0"),
    PDOP_THRESHOLD_150("15.0"),
    PDOP_THRESHOLD_200("20.0"),
    PDOP_THRESHOLD_500("50.0"),
    PDOP_THRESHOLD_999("99.9");

    private final String name;

    PdopThresholdEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
