package com.solravo.rtk.command.common;

/**
 * CMCC FLPT receiver: NMEA output only, handled as CommonRTK.
 */
public class CmccFlptRTK extends CommonRTK {
}
