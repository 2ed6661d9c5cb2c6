// Stand-in for the South GNSS decoder SDK, a native vendor library that cannot be had: the callbacks
// the decoder would make (the stand-in makes none).
package com.southgnss.southdecodegnss;

public interface SouthGnssDecodeListener {
    void OnRegisterCallBack(_RegisterNetCode registerNetCode);

    void OnGnssLocationCallBack(_NMEA0183Data data);

    void OnGnssStationCallBack(_Rtcm30Station station);

    void OnGnssAntennaCallBack(_Rtcm30Antenna antenna);

    void OnGnssDiffCallBack(_GnssDiffData diffData);

    void OnGnssEnhancedSolCallBack(zGPST time, _EnhancedSolPosition position);

    void OnGnssRtcmProjectionCallBack(int index, _Rtcm_Projection projection);
}
