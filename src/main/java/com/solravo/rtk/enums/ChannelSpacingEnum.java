/*
 * Two channel spacing options; getName returns the spacing as text, "12.5" or "25.0".
 */
package com.solravo.rtk.enums;

public enum ChannelSpacingEnum {

    CHANNEL_SPACING_12_5("12.5"),
    CHANNEL_SPACING_25_0("25.0");

    private final String name;

    ChannelSpacingEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
