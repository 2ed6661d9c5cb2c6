/*
 * Data link modes, each holding a localized label resolved once from Rstring through
 * StringUtils.getString. EXTEND, EXTEND_BLUE and EXTEND_USB use separate labels for serial,
 * Bluetooth radio and USB radio links, so they show as three distinct choices. Constant order
 * fixes the ordinals, so inserting a constant shifts every later ordinal.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum DataLinkModeEnum {

    NONE(StringUtils.getString(Rstring.data_link_none())),
    NETWORK(StringUtils.getString(Rstring.data_link_network())),
    UHF(StringUtils.getString(Rstring.data_link_uhf())),
    EXTEND(StringUtils.getString(Rstring.data_link_extend_serial())),
    EXTEND_BLUE(StringUtils.getString(Rstring.data_link_extend_blue_radio())),
    EXTEND_USB(StringUtils.getString(Rstring.data_link_extend_usb_radio())),
    PHONE(StringUtils.getString(Rstring.data_link_phone())),
    DUAL(StringUtils.getString(Rstring.data_link_dual())),
    PPP(StringUtils.getString(Rstring.data_link_ppp())),
    ONE_KEY_FIX(StringUtils.getString(Rstring.data_link_one_key_fix())),
    WIFI(StringUtils.getString(Rstring.data_link_wifi()));

    private final String name;

    DataLinkModeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
