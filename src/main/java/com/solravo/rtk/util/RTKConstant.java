/*
 * Integer codes: three parser-type selectors numbered 0 to 2, and five command codes numbered 100
 * to 104.
 */
package com.solravo.rtk.util;

public class RTKConstant {
    public static final int TYPE_PARSER_NMEA = 0;
    public static final int TYPE_PARSER_NOVATEL_BINARY = 1;
    public static final int TYPE_PARSER_HUACE_BINARY = 2;
    public static final int CMD_SET_DIALOG_CONTENT = 100;
    public static final int CMD_GET_NEXT = 101;
    public static final int CMD_STOP = 102;
    public static final int CMD_ZHD_SEND_SECOND = 103;
    public static final int CMD_DIALOG_PROGRESS_OVER = 104;


}
