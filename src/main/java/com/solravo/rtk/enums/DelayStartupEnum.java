/*
 * Startup delay choices exposed as text. The steps are irregular: 1, 2, 3, 5, then multiples of
 * five up to 30, then 60, 120 and 180. A value such as 4 has no constant.
 */
package com.solravo.rtk.enums;

public enum DelayStartupEnum {

    DELAY_STARTUP_1("1"),
    DELAY_STARTUP_2("2"),
    DELAY_STARTUP_3("3"),
    DELAY_STARTUP_5("5"),
    DELAY_STARTUP_10("10"),
    DELAY_STARTUP_15("15"),
    DELAY_STARTUP_20("20"),
    DELAY_STARTUP_25("25"),
    DELAY_STARTUP_30("30"),
    DELAY_STARTUP_60("60"),
    DELAY_STARTUP_120("120"),
    DELAY_STARTUP_180("180");

    private final String name;

    DelayStartupEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
