package com.solravo.rtk.command.quanfang;

import com.solravo.rtk.command.common.CommonRTK;

/**
 * QuanFang receiver (Bluetooth name "XRTK-"): NMEA output only, handled as CommonRTK.
 */
public class QuanFangRTK extends CommonRTK {
}
