/*
 * Catalogs the selectable RTK types, each constant carrying a localized display name, a company
 * group and a numeric code. Each name is fetched once through StringUtils.getString while the enum
 * class initializes, so the names reflect the locale in effect then and do not follow later locale
 * changes. valueOf(long) turns a stored code back into a constant and defaults to RTK_AUTO.
 * getCompany lets callers group several models under one RtkCompanyEnum value.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum RtkEnum {

    /**
     * valueOf(long) also returns RTK_AUTO (code 101) for any unknown code, so the result alone
     * cannot tell a stored 101 from an unrecognized code.
     */
    RTK_AUTO(StringUtils.getString(Rstring.rtk_type_auto()), RtkCompanyEnum.RTK_COMPANY_NONE, 101),
    RTK_COMMON(StringUtils.getString(Rstring.rtk_type_common()), RtkCompanyEnum.RTK_COMPANY_NONE, 102),
    /**
     * Codes do not follow declaration order: these two come after 102 but carry 161 and 162, so
     * ordinal() and getValue() differ and cannot be swapped.
     */
    RTK_BC_WJB_A3(StringUtils.getString(Rstring.rtk_type_solravo_wajibao_a3()),RtkCompanyEnum.RTK_COMPANY_NONE,161),
    RTK_BC_WJB_Q5(StringUtils.getString(Rstring.rtk_type_solravo_wajibao_q5()),RtkCompanyEnum.RTK_COMPANY_NONE,162),

    /**
     * The BLE and SPP variants of one model are separate constants with their own codes, 147 and
     * 157, that share a company.
     */
    RTK_ALPHA3_BLE(StringUtils.getString(Rstring.rtk_type_alpha3_ble()), RtkCompanyEnum.RTK_COMPANY_ALPHA, 147),
    RTK_ALPHA3_SPP(StringUtils.getString(Rstring.rtk_type_alpha3_spp()), RtkCompanyEnum.RTK_COMPANY_ALPHA, 157),
    RTK_ALPHA5(StringUtils.getString(Rstring.rtk_type_alpha5()), RtkCompanyEnum.RTK_COMPANY_ALPHA, 141),
    RTK_ALPHA5W(StringUtils.getString(Rstring.rtk_type_alpha5w()),RtkCompanyEnum.RTK_COMPANY_ALPHA,159),
    RTK_ALPHA6(StringUtils.getString(Rstring.rtk_type_alpha6()), RtkCompanyEnum.RTK_COMPANY_ALPHA, 140),
    RTK_ALPHA30(StringUtils.getString(Rstring.rtk_type_alpha30()), RtkCompanyEnum.RTK_COMPANY_ALPHA, 153),
    RTK_ALPHA50(StringUtils.getString(Rstring.rtk_type_alpha50()), RtkCompanyEnum.RTK_COMPANY_ALPHA, 154),

    /**
     * Company groups do not follow name prefixes: RTK_HUAYI, RTK_ZHONGHUI and RTK_SHUANGWEI are
     * filed under RTK_COMPANY_HUACE. Group by getCompany() rather than by name.
     */
    RTK_HUACE_X(StringUtils.getString(Rstring.rtk_type_huace_x()), RtkCompanyEnum.RTK_COMPANY_HUACE, 110),
    RTK_HUACE_T(StringUtils.getString(Rstring.rtk_type_huace_t()), RtkCompanyEnum.RTK_COMPANY_HUACE, 121),
    RTK_HUAYI(StringUtils.getString(Rstring.rtk_type_huayi()), RtkCompanyEnum.RTK_COMPANY_HUACE, 133),
    RTK_ZHONGHUI(StringUtils.getString(Rstring.rtk_type_zhonghui()), RtkCompanyEnum.RTK_COMPANY_HUACE, 122),
    RTK_SHUANGWEI(StringUtils.getString(Rstring.rtk_type_shuangwei()), RtkCompanyEnum.RTK_COMPANY_HUACE, 123),
    RTK_HUACE_OLD(StringUtils.getString(Rstring.rtk_type_huace_old()), RtkCompanyEnum.RTK_COMPANY_HUACE, 134),

    RTK_BEIDOUZHONGYI(StringUtils.getString(Rstring.rtk_type_beidouzhongyi()), RtkCompanyEnum.RTK_COMPANY_ZHD, 142),
    RTK_ZHD_NEW(StringUtils.getString(Rstring.rtk_type_hitarget()), RtkCompanyEnum.RTK_COMPANY_ZHD, 109),
    RTK_HUAXING(StringUtils.getString(Rstring.rtk_type_huaxing()), RtkCompanyEnum.RTK_COMPANY_ZHD, 118),
    RTK_HAIXINGDA(StringUtils.getString(Rstring.rtk_type_haixingda()), RtkCompanyEnum.RTK_COMPANY_ZHD, 119),
    RTK_BEIDOUHAIDA(StringUtils.getString(Rstring.rtk_type_beidouhaida()), RtkCompanyEnum.RTK_COMPANY_ZHD, 120),
    RTK_ZHD_OLD(StringUtils.getString(Rstring.rtk_type_hitarget_old()), RtkCompanyEnum.RTK_COMPANY_ZHD, 108),

    /**
     * RTK_COMPANY_NONE entries are scattered through the list, so where a constant is declared
     * says nothing about its company.
     */
    RTK_SURVEY_SPACE(StringUtils.getString(Rstring.rtk_type_survey_space()), RtkCompanyEnum.RTK_COMPANY_NONE, 145),

    RTK_UNISTRONG(StringUtils.getString(Rstring.rtk_type_unistrong()), RtkCompanyEnum.RTK_COMPANY_UNISTRONG, 112),
    RTK_UFO(StringUtils.getString(Rstring.rtk_type_ufo()), RtkCompanyEnum.RTK_COMPANY_UNISTRONG, 103),
    RTK_STONEX(StringUtils.getString(Rstring.rtk_type_stonex()), RtkCompanyEnum.RTK_COMPANY_UNISTRONG, 104),

    RTK_FOIF(StringUtils.getString(Rstring.rtk_type_foif()), RtkCompanyEnum.RTK_COMPANY_NONE, 138),
    RTK_PENTAX(StringUtils.getString(Rstring.rtk_type_pentax()), RtkCompanyEnum.RTK_COMPANY_NONE, 113),

    RTK_SOUTH(StringUtils.getString(Rstring.rtk_type_south()), RtkCompanyEnum.RTK_COMPANY_SOUTH, 111),
    RTK_KOLIDA(StringUtils.getString(Rstring.rtk_type_kolida()), RtkCompanyEnum.RTK_COMPANY_SOUTH, 115),
    RTK_RUIDE(StringUtils.getString(Rstring.rtk_type_ruide()), RtkCompanyEnum.RTK_COMPANY_SOUTH, 116),
    RTK_SANDING(StringUtils.getString(Rstring.rtk_type_sanding()), RtkCompanyEnum.RTK_COMPANY_SOUTH, 117),
    RTK_TIANYU(StringUtils.getString(Rstring.rtk_type_tianyu()), RtkCompanyEnum.RTK_COMPANY_SOUTH, 124),

    /**
     * Codes in this block are not contiguous: 127 to 129, 135, 136, 168, then 148 to 150. A new
     * code must be checked against every constant, not just its neighbours.
     */
    RTK_QXWZ_SR1(StringUtils.getString(Rstring.rtk_type_qxwz_sr1()), RtkCompanyEnum.RTK_COMPANY_QXWZ, 127),
    RTK_QXWZ_SR2(StringUtils.getString(Rstring.rtk_type_qxwz_sr2()), RtkCompanyEnum.RTK_COMPANY_QXWZ, 128),
    RTK_QXWZ_SR3(StringUtils.getString(Rstring.rtk_type_qxwz_sr3()), RtkCompanyEnum.RTK_COMPANY_QXWZ, 129),
    RTK_QXWZ_SE(StringUtils.getString(Rstring.rtk_type_qxwz_se()), RtkCompanyEnum.RTK_COMPANY_QXWZ, 135),
    RTK_QXWZ_LITE(StringUtils.getString(Rstring.rtk_type_qxwz_lite()), RtkCompanyEnum.RTK_COMPANY_QXWZ, 136),
    RTK_QXWZ_X_MINI(StringUtils.getString(Rstring.rtk_type_qxwz_x_mini()),RtkCompanyEnum.RTK_COMPANY_QXWZ, 168),
    RTK_QXWZ_SR6_PLUS(StringUtils.getString(Rstring.rtk_type_qxwz_sr6_plus()), RtkCompanyEnum.RTK_COMPANY_QXWZ, 148),
    RTK_QXWZ_SRMINI(StringUtils.getString(Rstring.rtk_type_qxwz_sr_mini()), RtkCompanyEnum.RTK_COMPANY_QXWZ, 149),
    RTK_QXWZ_V3(StringUtils.getString(Rstring.rtk_type_qxwz_v3()), RtkCompanyEnum.RTK_COMPANY_QXWZ, 150),

    RTK_COMNAV(StringUtils.getString(Rstring.rtk_type_comnav()), RtkCompanyEnum.RTK_COMPANY_COMNAV, 106),

    RTK_GEOMAX(StringUtils.getString(Rstring.rtk_type_geomax()), RtkCompanyEnum.RTK_COMPANY_GEOMAX, 105),
    RTK_MOXING(StringUtils.getString(Rstring.rtk_type_moxing()), RtkCompanyEnum.RTK_COMPANY_GEOMAX, 137),

    RTK_ICEGPS(StringUtils.getString(Rstring.rtk_type_icegps()), RtkCompanyEnum.RTK_COMPANY_NONE, 114),
    RTK_QUANFANG(StringUtils.getString(Rstring.rtk_type_quanfang()), RtkCompanyEnum.RTK_COMPANY_NONE, 125),
    RTK_TERSUS(StringUtils.getString(Rstring.rtk_type_tersus()), RtkCompanyEnum.RTK_COMPANY_NONE, 126),
    RTK_SPECTRA(StringUtils.getString(Rstring.rtk_type_spectra()), RtkCompanyEnum.RTK_COMPANY_NONE, 131),
    RTK_SOKKIA(StringUtils.getString(Rstring.rtk_type_sokkia()), RtkCompanyEnum.RTK_COMPANY_NONE, 132),
    RTK_DEVECENT(StringUtils.getString(Rstring.rtk_type_devecent()), RtkCompanyEnum.RTK_COMPANY_NONE, 139),
    RTK_DASPATIAL_MINI(StringUtils.getString(Rstring.rtk_type_daspatial_mini()), RtkCompanyEnum.RTK_COMPANY_NONE, 143),
    RTK_XINYUE(StringUtils.getString(Rstring.rtk_type_xinyue()), RtkCompanyEnum.RTK_COMPANY_NONE, 144),

    RTK_FJD(StringUtils.getString(Rstring.rtk_type_fjd()), RtkCompanyEnum.RTK_COMPANY_NONE, 146),
    RTK_LIANSHI(StringUtils.getString(Rstring.rtk_type_lianshi()), RtkCompanyEnum.RTK_COMPANY_NONE, 151),
    RTK_DAYOU3_BLE(StringUtils.getString(Rstring.rtk_type_dayou3_ble()), RtkCompanyEnum.RTK_COMPANY_NONE, 152),
    RTK_DAYOU3_SPP(StringUtils.getString(Rstring.rtk_type_dayou3_spp()),RtkCompanyEnum.RTK_COMPANY_NONE,158),
    RTK_ZHUOLIN_P100(StringUtils.getString(Rstring.rtk_type_zhuolin_p100()), RtkCompanyEnum.RTK_COMPANY_NONE, 155),

    RTK_SURVEY_PAD_E60(StringUtils.getString(Rstring.rtk_type_survey_pad_e60()), RtkCompanyEnum.RTK_COMPANY_NONE, 167),


    RTK_SHARE(StringUtils.getString(Rstring.rtk_type_share()), RtkCompanyEnum.RTK_COMPANY_NONE, 156),
    RTK_FANGYANGXIA(StringUtils.getString(Rstring.rtk_type_fangyangxia()), RtkCompanyEnum.RTK_COMPANY_NONE, 160),

    RTK_CMCC_FLPT(StringUtils.getString(Rstring.rtk_type_cmcc_flpt()), RtkCompanyEnum.RTK_COMPANY_NONE, 163),

    RTK_XINGRUIDA(StringUtils.getString(Rstring.rtk_type_xingruida()), RtkCompanyEnum.RTK_COMPANY_NONE, 164),
    RTK_QIANTU(StringUtils.getString(Rstring.rtk_type_qiantu()), RtkCompanyEnum.RTK_COMPANY_NONE, 165),
    /**
     * Codes 101 to 168 are all in use except 107 and 130. No two constants share a code, which
     * valueOf(long) relies on when it returns the first match.
     */
    RTK_QIANXUN_BDXT(StringUtils.getString(Rstring.rtk_type_qianxun_bdxt()), RtkCompanyEnum.RTK_COMPANY_NONE, 166);

    /**
     * Holds the localized label returned by getName(). This differs from the built-in name(),
     * which returns the identifier such as RTK_AUTO.
     */
    private final String name;
    /**
     * The code that valueOf(long) compares exactly.
     */
    private final long value;
    private final RtkCompanyEnum company;

    /**
     * Arguments come as name, company, code, which differs from the field order; the long code is
     * last in every constant above.
     */
    RtkEnum(String name, RtkCompanyEnum company, long value) {
        this.name = name;
        this.company = company;
        this.value = value;
    }

    public String getName() {
        return name;
    }
    public RtkCompanyEnum getCompany() {
        return company;
    }

    public long getValue() {
        return value;
    }

    /**
     * Scans the constants in declaration order and compares with ==. Because codes are unique, the
     * first hit is the only one. An unknown code such as 107 yields RTK_AUTO, never null. An int
     * argument widens to long. This overload sits beside the built-in valueOf(String), which
     * throws on an unknown name instead.
     */
    public static RtkEnum valueOf(long value) {
        for (int i = 0; i < RtkEnum.values().length; i++) {
            if (value == RtkEnum.values()[i].getValue()) {
                return RtkEnum.values()[i];
            }
        }
        return RTK_AUTO;
    }
}
