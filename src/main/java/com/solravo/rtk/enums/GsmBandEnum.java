/*
 * Three band choices, whose getName returns "AUTO", "GSM" or "CDMA1x".
 */
package com.solravo.rtk.enums;

public enum GsmBandEnum {

    GSM_BAND_AUTO("AUTO"),
    GSM_BAND_YES("GSM"),
    GSM_BAND_CDMA1x("CDMA1x");

    private final String name;

    GsmBandEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
