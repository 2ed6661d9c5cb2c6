/*
 * Differential correction formats, each mapped to a display string. The display text differs from
 * the constant name; for example RTCM3X shows "RTCM 3.x". The generated valueOf(String) therefore
 * cannot parse these display strings.
 */
package com.solravo.rtk.enums;

public enum DiffModeEnum {

    AUTO("AUTO"),
    RTCM("RTCM 1.0"),
    RTCM20("RTCM 2.0"),
    RTCM21("RTCM 2.1"),
    RTCM23("RTCM 2.3"),
    RTCM30("RTCM 3.0"),
    RTCM3X("RTCM 3.x"),
    RTCM32("RTCM 3.2"),
    RTCM33("RTCM 3.3"),

    DGPS("DGPS"),
    RTCA("RTCA"),
    NOVATELX("Novatel x"),
    CMR("CMR"),
    CMRPLUS("CMR+"),
    S_CMR_X("sCMRx"),
    MSM5("MSM5"),
    RTD("RTD"),
    GEOMAX_X("Geomax x"),
    OFF("OFF");

    private final String name;

    DiffModeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
