/*
 * Low, medium and high power choices; MEDIUM takes its label from the power_mode_middle resource,
 * resolved once through StringUtils.getString.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum PowerModeEnum {

    LOW(StringUtils.getString(Rstring.power_mode_low())),
    MEDIUM(StringUtils.getString(Rstring.power_mode_middle())),
    HIGH(StringUtils.getString(Rstring.power_mode_high()));

    private final String name;

    PowerModeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
