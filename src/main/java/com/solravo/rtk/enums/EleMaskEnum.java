/*
 * Elevation mask choices stored as text, with an integer lookup that turns a numeric mask back
 * into its constant.
 */
package com.solravo.rtk.enums;

public enum EleMaskEnum {

    ELE_MASK_1("1"), ELE_MASK_2("2"), ELE_MASK_3("3"),
    ELE_MASK_5("5"), ELE_MASK_10("10"), ELE_MASK_15("15"), ELE_MASK_20("20"),
    ELE_MASK_25("25"), ELE_MASK_30("30"), ELE_MASK_35("35"), ELE_MASK_40("40");

    private final String name;

    EleMaskEnum(String name) {
        this.name = name;
    }

    /**
     * Overloads the generated valueOf(String) with an int version that matches only the eleven
     * listed values. Any other input, such as 4, 0 or a negative number, falls through the switch.
     */
    public static EleMaskEnum valueOf(int eleMask) {
        switch (eleMask) {
            case 1:
                return ELE_MASK_1;
            case 2:
                return ELE_MASK_2;
            case 3:
                return ELE_MASK_3;
            case 5:
                return ELE_MASK_5;
            case 10:
                return ELE_MASK_10;
            case 15:
                return ELE_MASK_15;
            case 20:
                return ELE_MASK_20;
            case 25:
                return ELE_MASK_25;
            case 30:
                return ELE_MASK_30;
            case 35:
                return ELE_MASK_35;
            case 40:
                return ELE_MASK_40;
        }
        // Unmatched input lands here, so a caller cannot tell an unknown value from a real 10.
        return ELE_MASK_10;
    }

    public String getName() {
        return name;
    }
}
