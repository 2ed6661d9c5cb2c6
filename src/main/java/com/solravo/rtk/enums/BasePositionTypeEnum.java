/*
 * Base position types single, fix and repeat, each paired with a localized label that
 * StringUtils.getString resolves at class initialization and getName returns.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum BasePositionTypeEnum {

    SINGLE(StringUtils.getString(Rstring.base_position_type_single())),
    FIX(StringUtils.getString(Rstring.base_position_type_fix())),
    REPEAT(StringUtils.getString(Rstring.base_position_type_repeat()));

    private final String name;

    BasePositionTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
