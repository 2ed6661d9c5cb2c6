/*
 * NTRIP correction providers, each pairing a localized label with a host name or a numeric
 * address. CUSTOM holds an empty host, so getIp returns "" for it instead of a preset host.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum NtripCorsProviderEnum {

    CMCC(StringUtils.getString(Rstring.cors_provider_cmcc()), "sdk.pnt.10086.cn"),
    QIANXUN(StringUtils.getString(Rstring.cors_provider_qxwz()), "rtk.ntrip.qxwz.com"),
    SIXENTS(StringUtils.getString(Rstring.cors_provider_sixents()), "vrs.sixents.com"),
    HUACE(StringUtils.getString(Rstring.cors_provider_huace()), "rtk.huacenav.com"),
    KPL(StringUtils.getString(Rstring.cors_provider_kpl()), "103.143.19.54"),
    CUSTOM(StringUtils.getString(Rstring.cors_provider_custom()), "");

    private final String name;
    private final String ip;

    NtripCorsProviderEnum(String name, String ip) {
        this.name = name;
        this.ip = ip;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }
}
