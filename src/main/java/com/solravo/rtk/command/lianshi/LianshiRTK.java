package com.solravo.rtk.command.lianshi;

import com.solravo.rtk.command.common.CommonRTK;

/**
 * Lianshi receiver: NMEA output only, handled as CommonRTK.
 */
public class LianshiRTK extends CommonRTK {
}
