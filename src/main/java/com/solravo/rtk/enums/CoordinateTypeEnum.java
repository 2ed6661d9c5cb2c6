/*
 * Projected, geodetic and geocentric coordinate kinds, each carrying a localized label that is
 * loaded from Rstring at class initialization and returned by getName.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum CoordinateTypeEnum {

    PROJECTION(StringUtils.getString(Rstring.projection_coord())),
    GEODETIC(StringUtils.getString(Rstring.geodetic_coord())),
    GEOCENTRIC(StringUtils.getString(Rstring.geocentric_coord()));

    private final String name;

    CoordinateTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
