/*
 * Network modes, each with a localized label fetched from Rstring once when the enum initializes.
 * Beside GSM, TCP, NTRIP and BASE_SN are four constants ending in _SDK and QXWZ_INTERNAL. Each
 * draws on its own resource string, so each shows as a separate choice.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum NetworkModeEnum {

    GSM(StringUtils.getString(Rstring.network_mode_gsm())),
    TCP(StringUtils.getString(Rstring.network_mode_tcp())),
    NTRIP(StringUtils.getString(Rstring.network_mode_ntrip())),
    BASE_SN(StringUtils.getString(Rstring.network_mode_base_sn())),
    QXWZ_SDK(StringUtils.getString(Rstring.network_mode_qxwz_sdk())),
    SIXENTS_SDK(StringUtils.getString(Rstring.network_mode_sixents_sdk())),
    CMCC_SDK(StringUtils.getString(Rstring.network_mode_cmcc_sdk())),
    LUOWANG_SDK(StringUtils.getString(Rstring.network_mode_luowang_sdk())),
    QXWZ_INTERNAL(StringUtils.getString(Rstring.network_mode_qxwz_internal()));

    private final String name;

    NetworkModeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
