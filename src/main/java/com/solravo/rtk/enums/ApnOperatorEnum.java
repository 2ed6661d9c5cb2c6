/*
 * APN operator choices, each holding a display label read through StringUtils.getString from an
 * Rstring resource once, when the enum class initializes.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum ApnOperatorEnum {

    CMCC(StringUtils.getString(Rstring.apn_operator_cmcc())),
    UNICOM(StringUtils.getString(Rstring.apn_operator_unicom())),
    TELCOM(StringUtils.getString(Rstring.apn_operator_telcom())),
    CUSTOM(StringUtils.getString(Rstring.apn_operator_custom()));

    private final String name;

    ApnOperatorEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
