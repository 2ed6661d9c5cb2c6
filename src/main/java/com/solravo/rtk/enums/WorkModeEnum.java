/*
 * Lists the work modes, each with a display label fetched once through StringUtils.getString when
 * the enum class initializes. The labels therefore stay in the locale that was active at that
 * time.
 */
package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

public enum WorkModeEnum {
    ROVER(StringUtils.getString(Rstring.rtk_work_mode_rover())),
    BASE(StringUtils.getString(Rstring.rtk_work_mode_base())),
    STATIC(StringUtils.getString(Rstring.rtk_work_mode_static())),
    PHONE(StringUtils.getString(Rstring.rtk_work_mode_phone())),
    EMULATOR(StringUtils.getString(Rstring.rtk_work_mode_emulator()));

    private final String name;

    WorkModeEnum(String name) {
        this.name = name;
    }

    /**
     * Returns the localized label; the built-in name() still gives the identifier, such as ROVER.
     */
    public String getName() {
        return name;
    }
}
