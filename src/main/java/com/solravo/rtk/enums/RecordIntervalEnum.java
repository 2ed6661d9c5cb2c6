/*
 * Lists the supported recording intervals, each pairing a display label with the period in
 * seconds. Hertz labels store the reciprocal, so 2HZ holds 0.5 and 50HZ holds 0.02.
 */
package com.solravo.rtk.enums;

public enum RecordIntervalEnum {
    RECORD_INTERVAL_60S("60S", 60.0f),
    RECORD_INTERVAL_30S("30S", 30.0f),
    RECORD_INTERVAL_15S("15S", 15.0f),
    RECORD_INTERVAL_10S("10S", 10.0f),
    RECORD_INTERVAL_5S("5S", 5.0f),
    RECORD_INTERVAL_2S("2S", 2.0f),
    RECORD_INTERVAL_1HZ("1HZ",1.0f),
    RECORD_INTERVAL_2HZ("2HZ", 0.5f),
    RECORD_INTERVAL_5HZ("5HZ", 0.2f),
    RECORD_INTERVAL_10HZ("10HZ", 0.1f),
    RECORD_INTERVAL_20HZ("20HZ", 0.05f),
    RECORD_INTERVAL_50HZ("50HZ", 0.02f);

    private final String name;
    private final float value;

    RecordIntervalEnum(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    /**
     * Matches within 0.000001 rather than with == so float rounding cannot miss an entry; 0.2f
     * finds RECORD_INTERVAL_5HZ. A period that matches nothing, such as 3.0f, returns
     * RECORD_INTERVAL_1HZ, never null.
     */
    public static RecordIntervalEnum valueOf(float value) {

        RecordIntervalEnum[] recordIntervalEnums = RecordIntervalEnum.values();

        for (RecordIntervalEnum recordIntervalEnum : recordIntervalEnums) {
            if (Math.abs(value - recordIntervalEnum.getValue()) < 0.000001) {
                return recordIntervalEnum;
            }
        }
        return RECORD_INTERVAL_1HZ;
    }
}
