package com.solravo.rtk.enums;

import com.blankj.utilcode.util.StringUtils;

import rtk.Rstring;

/**
 * How the antenna height was measured. The int value is the receiver's code for the mode, one bit
 * per mode (1, 2, 4, 8, 16): the same codes South receivers report for
 * ANTENNA.MEASUREMENT.METHOD, where 16 is the pole.
 */
public enum AntMeasureModeEnum {

    UPRIGHT_TO_ANTENNA_CENTER(StringUtils.getString(Rstring.antenna_measure_mode_upright_to_antenna_center()), 1),
    SLANTING_TO_EDGE(StringUtils.getString(Rstring.antenna_measure_mode_slanting_to_edge()), 2),
    UPRIGHT_TO_EDGE(StringUtils.getString(Rstring.antenna_measure_mode_upright_to_edge()), 4),
    CARD(StringUtils.getString(Rstring.antenna_measure_mode_card()), 8),
    POLE(StringUtils.getString(Rstring.antenna_measure_mode_pole()), 16);

    private final String name;
    private final int intValue;

    AntMeasureModeEnum(String name, int intValue) {
        this.name = name;
        this.intValue = intValue;
    }

    public String getName() {
        return name;
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * Lookup by code. An unknown code, including the 0 a non-numeric reply is read as, gives
     * SLANTING_TO_EDGE, the default measure mode.
     */
    public static AntMeasureModeEnum valueOf(int value) {
        for (AntMeasureModeEnum mode : values()) {
            if (mode.getIntValue() == value) {
                return mode;
            }
        }
        return SLANTING_TO_EDGE;
    }
}
