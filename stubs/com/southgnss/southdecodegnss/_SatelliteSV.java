// Stand-in for the South GNSS decoder SDK, a native vendor library that cannot be had: satellite
// identity filled by SVConvertTOm_SV; it gives the default (system 0).
package com.southgnss.southdecodegnss;

public class _SatelliteSV {
    public int getM_SatelliteSystem() { return 0; }
}
