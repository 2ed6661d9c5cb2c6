package com.solravo.rtk.command.common;

/**
 * QianXun BDXT receiver: NMEA output only, handled as CommonRTK.
 */
public class QianXunBdxtRTK extends CommonRTK {
}
