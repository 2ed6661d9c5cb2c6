/*
 * Two PPP types, labelled from the ppp_type_sat and ppp_type_net resources through
 * StringUtils.getString at class initialization.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum PPPTypeEnum {

    PPP_TYPE_SAT(StringUtils.getString(Rstring.ppp_type_sat())),
    PPP_TYPE_NET(StringUtils.getString(Rstring.ppp_type_net()));

    private final String name;

    PPPTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
