/*
 * Names the eight RTCM message numbers that have callbacks in RTCMParserListener, and each
 * constant equals the number in its name.
 */
package com.solravo.rtk.rtcm;

public class Constants {

    public static final int RTCM_1005 = 1005;

    public static final int RTCM_1021 = 1021;

    public static final int RTCM_1022 = 1022;

    public static final int RTCM_1023 = 1023;

    public static final int RTCM_1024 = 1024;

    public static final int RTCM_1025 = 1025;

    public static final int RTCM_1026 = 1026;

    public static final int RTCM_1027 = 1027;

}
