package com.solravo.rtk.command.spectra;

import com.solravo.rtk.command.common.CommonRTK;

/**
 * Spectra receiver (Bluetooth name "SP_"): NMEA output only, handled as CommonRTK.
 */
public class SpectraRTK extends CommonRTK {
}
