/*
 * Lists CORS providers, each with a localized display label, a host (either a domain name or a
 * numeric IPv4 address) and a port. Labels come from Rstring resources once at class
 * initialization, while hosts and ports are fixed constants. Several entries repeat the same host
 * and port: ZHD_GZ1 matches SURVEY_SPACE2, ZHD_GZ2 matches SURVEY_SPACE1, and ZHD_CD matches
 * SURVEY_SPACE3. Looking a provider up by address therefore does not give a unique constant.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum BaseSnCorsProviderEnum {

    APIS1(StringUtils.getString(Rstring.cors_provider_apis1()), "APIS1.huace.cn", 9901),
    APIS2(StringUtils.getString(Rstring.cors_provider_apis2()), "APIS2.huace.cn", 9901),
    APIS3(StringUtils.getString(Rstring.cors_provider_apis3()), "APIS3.huace.cn", 9901),
    ZHD(StringUtils.getString(Rstring.cors_provider_zhd_server()), "rtk.zhdgps.com", 2101),
    ZHD_GZ1(StringUtils.getString(Rstring.cors_provider_zhd_guangzhou1()), "120.78.223.48", 2101),
    ZHD_GZ2(StringUtils.getString(Rstring.cors_provider_zhd_guangzhou2()), "202.96.185.34", 2101),
    ZHD_CD(StringUtils.getString(Rstring.cors_provider_zhd_chengdu()), "129.28.86.80", 2101),
    ZHD_HK(StringUtils.getString(Rstring.cors_provider_zhd_hongkong()), "218.255.188.30", 2101),
    COMNAV(StringUtils.getString(Rstring.cors_provider_comnav()), "154.8.144.125", 8888),
    ALPHA(StringUtils.getString(Rstring.cors_provider_alpha()), "1.116.64.145", 8081),
    SURVEY_SPACE1(StringUtils.getString(Rstring.cors_provider_survey_space1()), "202.96.185.34", 2101),
    SURVEY_SPACE2(StringUtils.getString(Rstring.cors_provider_survey_space2()), "120.78.223.48", 2101),
    SURVEY_SPACE3(StringUtils.getString(Rstring.cors_provider_survey_space3()), "129.28.86.80", 2101),
    TURSUS_TCS_ASIA(StringUtils.getString(Rstring.cors_provider_tursus_tcs_asia()), "asiacaster1.tersus-gnss.com", 2201),
    TURSUS_TCS_USA(StringUtils.getString(Rstring.cors_provider_tursus_tcs_usa()), "usacaster1.tersus-gnss.com", 2101),
    /**
     * The lone semicolon ends the constant list after the trailing comma, so new providers can be
     * added above it without editing this line.
     */
    ;

    private final String name;
    private final String ip;
    private final int port;

    /**
     * Stores the values as given; nothing here resolves, validates or range-checks the host or the
     * port.
     */
    BaseSnCorsProviderEnum(String name, String ip, int port) {
        this.name = name;
        this.ip = ip;
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
