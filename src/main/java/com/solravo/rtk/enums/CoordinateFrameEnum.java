/*
 * Coordinate frames, each paired with an integer from getReferenceAge; CGCS2000 and CGCS2000DF
 * share the same value, 2000.
 */
package com.solravo.rtk.enums;

public enum CoordinateFrameEnum {

    CGCS2000(2000),
    CGCS2000DF(2000),
    WGS84(2005),
    ITRF2008(2008);

    private final int referenceAge;

    CoordinateFrameEnum(int referenceAge) {
        this.referenceAge = referenceAge;
    }

    public int getReferenceAge() {
        return referenceAge;
    }
}
