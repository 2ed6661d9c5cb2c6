/*
 * Names the satellite systems GPS through IRNSS, plus a final OTHER constant.
 */
package com.solravo.rtk.enums;

public enum SateSystemEnum {
    GPS,
    GLONASS,
    GALILEO,
    BDS,
    QZSS,
    SBAS,
    IRNSS,
    OTHER
}
