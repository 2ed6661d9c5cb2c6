package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

/**
 * Manufacturer groups of RtkEnum. RTK_COMPANY_NONE is shown with the "others" label. Labels are
 * looked up once, when the enum class is first initialized.
 */
public enum RtkCompanyEnum {

    RTK_COMPANY_NONE(StringUtils.getString(Rstring.rtk_company_others())),
    RTK_COMPANY_ALPHA(StringUtils.getString(Rstring.rtk_company_alpha())),
    RTK_COMPANY_HUACE(StringUtils.getString(Rstring.rtk_company_huace())),
    RTK_COMPANY_ZHD(StringUtils.getString(Rstring.rtk_company_zhd())),
    RTK_COMPANY_UNISTRONG(StringUtils.getString(Rstring.rtk_company_unistrong())),
    RTK_COMPANY_SOUTH(StringUtils.getString(Rstring.rtk_company_south())),
    RTK_COMPANY_QXWZ(StringUtils.getString(Rstring.rtk_company_qxwz())),
    RTK_COMPANY_COMNAV(StringUtils.getString(Rstring.rtk_company_comnav())),
    RTK_COMPANY_GEOMAX(StringUtils.getString(Rstring.rtk_company_geomax()));

    private final String name;

    RtkCompanyEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
