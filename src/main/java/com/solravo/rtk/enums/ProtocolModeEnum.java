/*
 * Radio protocol choices, each pairing an integer code with a display name. The codes are sparse:
 * 0 to 21 with gaps such as 5, 8 and 12, then 100 to 115. ordinal() equals the code only for the
 * first five constants; from HI_TARGET_9600 on (ordinal 5, code 6) the two differ. A stored code
 * must therefore be turned back into a constant with valueOf(int), not by ordinal.
 */
package com.solravo.rtk.enums;

public enum ProtocolModeEnum {

    SATEL(0, "Satel"),
    PCC_4FSK(1, "PCC-4FSK"),
    PCC_GMSK(2, "PCC-GMSK"),
    TRIMTALK_450S(3, "TrimTalk 450S"),
    SOUTH_9600(4, "South(9600)"),
    HI_TARGET_9600(6, "Hi-Target(9600)"),
    HI_TARGET_19200(7, "Hi-Target(19200)"),
    TRIMMARK_III(9, "TrimMark-III"),
    SOUTH_19200(10, "South(19200)"),
    TRIMTALK_4800(11, "TrimTalk(4800)"),
    GEOTALK(13, "GeoTalk"),
    GEOMARK(14, "GeoMark"),
    HZSZ(16, "HZSZ"),
    SATEL_ADL(19, "Satel-ADL"),
    PCC_FST(20, "PCC_FST"),
    PCC_FST_ADL(21, "PCC-FST-ADL"),
    HUACE_19200(100, "CHC(19200)"),// 华测(19.2k)
    HUACE_9600(101, "CHC(9600)"),// 华测(9.6k)
    TRANSPARENT(102, "Transparent"),
    TRANSEOT(103, "Transeot"),
    SATELLINE_3AS(104, "Satelline-3AS"),
    MAC(105, "MAC"),
    SOCALL(106, "SOCALL"),
    ALPHA(107, "Alpha"),
    SATEL_3AS_25(108, "Satel-3AS(25k)"),
    SATEL_3AS_12_5(109, "Satel-3AS(12.5k)"),
    SATEL_16FSK_25(110, "Satel-16FSK(25k)"),
    SATEL_16FSK_12_5(111, "Satel-16FSK(12.5k)"),
    SATEL_16FSK(112, "Satel-16FSK"),
    HI_TARGET(113, "Hi-Target"),
    FARLINK(114, "FarLink"),
    KOLIDA(115, "KOLIDA");

    private final int intValue;
    private final String name;

    ProtocolModeEnum(int intValue, String name) {
        this.intValue = intValue;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code equals value; every
     * code is distinct, so at most one matches.
     */
    public static ProtocolModeEnum valueOf(int value) {
        for (int i = 0, len = values().length; i < len; i++) {
            if (values()[i].getIntValue() == value) {
                return values()[i];
            }
        }
        // An unknown code, for example 5 or 200, lands here, so it cannot be told apart from a
        // real 0.
        return SATEL;
    }
}
