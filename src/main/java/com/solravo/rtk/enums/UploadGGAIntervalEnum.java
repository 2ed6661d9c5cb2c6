/*
 * Lists the selectable GGA upload intervals, 1 through 180, as text labels only. No numeric field
 * exists, so any number must be parsed from getName().
 */
package com.solravo.rtk.enums;

public enum UploadGGAIntervalEnum {

    UPLOAD_GGA_INTERVAL_1("1"),
    UPLOAD_GGA_INTERVAL_2("2"),
    UPLOAD_GGA_INTERVAL_3("3"),
    UPLOAD_GGA_INTERVAL_5("5"),
    UPLOAD_GGA_INTERVAL_10("10"),
    UPLOAD_GGA_INTERVAL_15("15"),
    UPLOAD_GGA_INTERVAL_20("20"),
    UPLOAD_GGA_INTERVAL_25("25"),
    UPLOAD_GGA_INTERVAL_30("30"),
    UPLOAD_GGA_INTERVAL_60("60"),
    UPLOAD_GGA_INTERVAL_120("120"),
    UPLOAD_GGA_INTERVAL_180("180");



    /**
     * Plain digits with no unit suffix, unlike the RecordIntervalEnum labels.
     */
    private final String name;

    UploadGGAIntervalEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
