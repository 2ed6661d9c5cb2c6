/*
 * Feeds raw receiver text into the South GNSS decoder library and turns the decoded records into
 * updates of the shared GnssPosition and SatelliteData singletons. getInstance must be called
 * first: it initialises the decoder and registers the static listener. After that, process appends
 * bytes and asks the decoder to decode them. OnGnssLocationCallBack dispatches on the record type
 * to rebuild the sky view, update the normal position, store base-station info or update the tilt
 * position, and each branch ends with an RTK or listener notification. Every callback calls
 * delete() on the objects it receives, including the ones it otherwise ignores.
 */
package com.solravo.rtk.parser;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import com.solravo.coordlib.model.Blh;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.parser.nmea0183.SatInfo;
import com.solravo.rtk.parser.nmea0183.SatelliteData;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.utils.ThreadPoolUtil;
import com.southgnss.southdecodegnss.SouthGnssDecodeConfig;
import com.southgnss.southdecodegnss.SouthGnssDecodeListener;
import com.southgnss.southdecodegnss._EnhancedSolPosition;
import com.southgnss.southdecodegnss._GnssDiffData;
import com.southgnss.southdecodegnss._NMEA0183Data;
import com.southgnss.southdecodegnss._RegisterNetCode;
import com.southgnss.southdecodegnss._Rtcm30Antenna;
import com.southgnss.southdecodegnss._Rtcm30Station;
import com.southgnss.southdecodegnss._Rtcm_Projection;
import com.southgnss.southdecodegnss._SatelliteSV;
import com.southgnss.southdecodegnss.zGPST;

import rtk.Rstring;

public class SouthParser {
    private static SouthParser instance = null;

    /**
     * Only the first call initialises the decoder and registers the listener. Later calls return
     * the same instance and leave the decoder alone.
     */
    public static SouthParser getInstance() {
        if (instance == null) {
            instance = new SouthParser();
            SouthGnssDecodeConfig.initGnssDecoderJava(Utils.getApp());
            SouthGnssDecodeConfig.registerGnssListener(gnssOutputListener);
        }
        return instance;
    }

    /**
     * Null input is ignored. The string is encoded with the platform default charset, appended to
     * the decoder's buffer, and the decoder is then asked to decode the buffered data.
     */
    public void process(String sentenceOriginal) {
        if (sentenceOriginal != null) {
            byte[] sentenceBuffer = sentenceOriginal.getBytes();
            SouthGnssDecodeConfig.getDecoderJava().AppendDataGNSS(sentenceBuffer, sentenceBuffer.length);
            SouthGnssDecodeConfig.getDecoderJava().DeGpsDataGNSS();
        }
    }

    /**
     * Maps a decoder solution code to the posType code that HuaceParser also uses, taking the tens
     * digit as the category. Tens 2 or 6 give 2, tens 5 gives 5, and tens 4 gives 4 except exactly
     * 44, which gives 8. For other codes, 7 or anything in 70..79 gives 7, any other positive code
     * gives 1, and the rest return the tens value itself. Examples: 42→4, 44→8, 61→2, 73→7, 15→1,
     * 0→0, and -15→-1 because integer division truncates toward zero.
     */
    private static int getSolutionStateInt(int solution) {
        int solutionType = solution / 10;
        int solutionStatus = 0;
        switch (solutionType) {
            case 2:
            case 6:
                solutionStatus = 2;
                break;
            case 5:
                solutionStatus = 5;
                break;
            case 4:
                if (solution == 44) {
                    solutionStatus = 8;
                } else {
                    solutionStatus = 4;
                }
                break;
            default:
                if (solution == 7 || (solution >= 70 && solution < 80)) {
                    solutionStatus = 7;
                } else if (solution > 0) {
                    solutionStatus = 1;
                } else {
                    solutionStatus = solutionType;
                }
                break;
        }
        return solutionStatus;
    }

    /**
     * The listener is static, so it already exists when getInstance registers it. The PST error
     * path can therefore unregister and re-register the same object.
     */
    private static final SouthGnssDecodeListener gnssOutputListener = new SouthGnssDecodeListener() {
        @Override
        public void OnRegisterCallBack(_RegisterNetCode registerNetCode) {
            registerNetCode.delete();
        }

        @Override
        public void OnGnssLocationCallBack(_NMEA0183Data m_NMEA0183Data) {
            Log.d("OnGnssLocationCallBack", "OnGnssLocationCallBack");
            Log.d("DateType", m_NMEA0183Data.getNDataType() + "");
            // Only the type codes handled below change any state. Any other type reaches default
            // and is only released after the switch.
            switch (m_NMEA0183Data.getNDataType()) {
                // 发送GSV语句对应的信息
                case 0x79:
                case 0x7A:
                    SatelliteData satelliteData = SatelliteData.getInstance();
                    // The list is cleared before it is refilled, so each GSV record replaces the
                    // whole sky view instead of adding to it. The data is marked valid even when
                    // the record lists no satellites.
                    satelliteData.getSatInfoArray().clear();
                    satelliteData.setValidate(true);
                    for (int j = 0; j < m_NMEA0183Data.getM_GSV().getM_SatInfoArray().size(); j++) {
                        _SatelliteSV m_sv = new _SatelliteSV();
                        // The decoder fills m_sv from the PRN. Only its satellite-system code is
                        // read here, to choose the constellation below.
                        SouthGnssDecodeConfig.getDecoderJava().SVConvertTOm_SV(m_NMEA0183Data.getM_GSV().getM_SatInfoArray().get(j).getNPRN(), m_sv);
                        int system = m_sv.getM_SatelliteSystem();
                        int prn = m_NMEA0183Data.getM_GSV().getM_SatInfoArray().get(j).getNPRN();
                        int azimuth = m_NMEA0183Data.getM_GSV().getM_SatInfoArray().get(j).getNAzimuth();
                        int elev = m_NMEA0183Data.getM_GSV().getM_SatInfoArray().get(j).getNElev();
                        int status = m_NMEA0183Data.getM_GSV().getM_SatInfoArray().get(j).getNStatus();
                        // The SNR array is read at indexes 0 to 4, so it must hold at least five
                        // values.
                        double L1SNR = m_NMEA0183Data.getM_GSV().getM_SatInfoArray().get(j).getDSNR()[0];
                        double L2SNR = m_NMEA0183Data.getM_GSV().getM_SatInfoArray().get(j).getDSNR()[1];
                        double L3SNR = m_NMEA0183Data.getM_GSV().getM_SatInfoArray().get(j).getDSNR()[2];
                        double L4SNR = m_NMEA0183Data.getM_GSV().getM_SatInfoArray().get(j).getDSNR()[3];
                        double L5SNR = m_NMEA0183Data.getM_GSV().getM_SatInfoArray().get(j).getDSNR()[4];
                        SatInfo satInfo = new SatInfo();
                        satInfo.azimuth = azimuth;
                        satInfo.elevation = elev;
                        satInfo.prn = prn;
                        // Bit 0x02 of the status marks the satellite as locked: status 3 is
                        // locked, status 1 is not.
                        satInfo.locked = ((status & 0x02) == 2);
                        // Constellations differ in which SNR slot fills each band field. GPS puts
                        // the fifth slot into L5B3, while GLONASS, Galileo and BDS use the third.
                        // Galileo, BDS and QZSS also copy the fifth slot into B2AE5A. An unlisted
                        // system code leaves sateSystem and the SNR fields unset by this code, but
                        // the satellite is still added.
                        switch (system) {
                            case 1:
                                satInfo.sateSystem = SateSystemEnum.GPS;
                                satInfo.snrL1B1 = L1SNR;
                                satInfo.snrL2B2 = L2SNR;
                                satInfo.snrL5B3 = L5SNR;
                                break;
                            case 2:
                                satInfo.sateSystem = SateSystemEnum.GLONASS;
                                satInfo.snrL1B1 = L1SNR;
                                satInfo.snrL2B2 = L2SNR;
                                satInfo.snrL5B3 = L3SNR;
                                break;
                            case 3:
                                satInfo.sateSystem = SateSystemEnum.GALILEO;
                                satInfo.snrL1B1 = L1SNR;
                                satInfo.snrL2B2 = L2SNR;
                                satInfo.snrL5B3 = L3SNR;
                                satInfo.snrB2AE5A = L5SNR;
                                break;
                            case 4:
                                satInfo.sateSystem = SateSystemEnum.BDS;
                                satInfo.snrL1B1 = L1SNR;
                                satInfo.snrL2B2 = L2SNR;
                                satInfo.snrL5B3 = L3SNR;
                                satInfo.snrB2AE5A = L5SNR;
                                break;
                            case 7:
                                satInfo.sateSystem = SateSystemEnum.QZSS;
                                satInfo.snrL1B1 = L1SNR;
                                satInfo.snrL2B2 = L2SNR;
                                satInfo.snrL5B3 = 0;
                                satInfo.snrB2AE5A = L5SNR;
                                break;
                            case 13:
                                satInfo.sateSystem = SateSystemEnum.SBAS;
                                satInfo.snrL1B1 = L1SNR;
                                satInfo.snrL2B2 = 0;
                                satInfo.snrL5B3 = L5SNR;
                                break;
                        }
                        satelliteData.getSatInfoArray().add(satInfo);
                    }
                    // The tracked and solution counts come from the record's view and lock totals,
                    // not from the size of the list built above.
                    GnssPosition.getInstance().setSatTrackNum(m_NMEA0183Data.getM_GSV().getNViewSatNum());
                    GnssPosition.getInstance().setSatSolutionNum(m_NMEA0183Data.getM_GSV().getNLockSatNum());
                    RTK.getInstance().rtkSatelliteSkyViewRefresh();
                    break;

                // 发送PST语句对应的信息
                case 0x7B:
                case 0x7C:
                    int posType = getSolutionStateInt(m_NMEA0183Data.getM_PST().getNSolution());
                    // A positive solution with HRMS above 99 tears down and rebuilds the decoder
                    // and re-registers this listener, and nothing is written. The record is
                    // released here because the return skips the delete after the switch.
                    if (posType > 0 && m_NMEA0183Data.getM_PST().getDHRms() > 99) {
                        SouthGnssDecodeConfig.unRegisterGnssListener(gnssOutputListener);
                        SouthGnssDecodeConfig.resetNullDecoderJava();
                        SouthGnssDecodeConfig.initGnssDecoderJava(Utils.getApp());
                        SouthGnssDecodeConfig.registerGnssListener(gnssOutputListener);
                        m_NMEA0183Data.delete();
                        return;
                    }
                    // Latitude and longitude arrive in radians. The stored altitude adds the
                    // undulation and removes the pole height, so 30.0 + 20.0 − 2.0 is stored as
                    // 48.0.
                    double normalOrigLat = Math.toDegrees(m_NMEA0183Data.getM_PST().getDLat());
                    double normalOrigLon = Math.toDegrees(m_NMEA0183Data.getM_PST().getDLon());
                    double normalOrigAlt = m_NMEA0183Data.getM_PST().getDAlt();
                    double geoidHeight = m_NMEA0183Data.getM_PST().getDUndulation();
                    double diffAge = m_NMEA0183Data.getM_PST().getDAge();
                    double hrms = m_NMEA0183Data.getM_PST().getDHRms();
                    double vrms = m_NMEA0183Data.getM_PST().getDVRms();
                    int utcYear = m_NMEA0183Data.getM_PST().getUTCDate().getNYear();
                    int utcMonth = m_NMEA0183Data.getM_PST().getUTCDate().getNMonth();
                    int utcDay = m_NMEA0183Data.getM_PST().getUTCDate().getNDay();
                    int utcHour = m_NMEA0183Data.getM_PST().getUTCTime().getNHour();
                    int utcMinute = m_NMEA0183Data.getM_PST().getUTCTime().getNMinute();
                    double utcSecond = m_NMEA0183Data.getM_PST().getUTCTime().getDSecond();
                    GnssPosition gnssPosition = GnssPosition.getInstance();
                    gnssPosition.setValidate(true);
                    gnssPosition.getUtcTime().setHour(utcHour);
                    gnssPosition.getUtcTime().setMinute(utcMinute);
                    gnssPosition.getUtcTime().setSecond(utcSecond);
                    gnssPosition.getUtcDate().setYear(utcYear);
                    gnssPosition.getUtcDate().setMonth(utcMonth);
                    gnssPosition.getUtcDate().setDay(utcDay);
                    gnssPosition.setHrms(hrms);
                    gnssPosition.setVrms(vrms);
                    gnssPosition.setPosType(posType);
                    // The fractional diff age is truncated to whole units.
                    gnssPosition.setDiffAge((int) diffAge);
                    gnssPosition.getNormalOriginalBlh().setLatitude(normalOrigLat);
                    gnssPosition.getNormalOriginalBlh().setLongitude(normalOrigLon);
                    gnssPosition.getNormalOriginalBlh().setAltitude(normalOrigAlt + geoidHeight - GnssUtil.getL1L2PoleHeight());
                    // Must run after the original BLH is fully set, because the WGS84 values are
                    // derived from it.
                    gnssPosition.calcNormalWgs84Blh();
                    RTK.getInstance().rtkNormalPositionUpdate();
                    break;

                // 发送BSI语句对应的信息
                case 0x7D: {
                    // Base coordinates are stored exactly as received, without the
                    // radian-to-degree conversion applied to PST and TCM.
                    double baseLat = m_NMEA0183Data.getM_BSI().getDLat();
                    double baseLon = m_NMEA0183Data.getM_BSI().getDLon();
                    double baseAlt = m_NMEA0183Data.getM_BSI().getDAlt();
                    String baseId = m_NMEA0183Data.getM_BSI().getStrBaseID();

                    GnssPosition.getInstance().getBaseInfo().setBlh(new Blh(baseLat, baseLon, baseAlt));
                    // A null base ID is stored as an empty string.
                    GnssPosition.getInstance().getBaseInfo().setBaseID(baseId == null ? "" : baseId);
                    GnssPosition.getInstance().getBaseInfo().setReceivedBase(true);
                    // Each registered listener is called through the main thread with the argument
                    // false.
                    for (RtkListener.IRtkBaseInfoReceivedListener rtkBaseInfoReceivedListener : RtkListener.getInstance().rtkBaseInfoReceivedListeners) {
                        ThreadPoolUtil.executeInMain(() -> rtkBaseInfoReceivedListener.onRtkBaseInfoReceived(false));
                    }
                }
                break;

                // 发送TCM语句对应的信息
                case 0x7F: {
                    double tiltOrigLat = Math.toDegrees(m_NMEA0183Data.getM_TCM().getDLat());
                    double tiltOrigLon = Math.toDegrees(m_NMEA0183Data.getM_TCM().getDLon());
                    double tiltSpiritFlag = m_NMEA0183Data.getM_TCM().getDAlt();
                    double tiltAntennaHeight = m_NMEA0183Data.getM_TCM().getDAntennaHeight();
                    short tiltMeasureFlag = m_NMEA0183Data.getM_TCM().getCTiltMeasureFlag();
                    short tiltCALIProgress = m_NMEA0183Data.getM_TCM().getCACALIProgress();
                    short tiltAttitudeInitFlag = m_NMEA0183Data.getM_TCM().getCAttitudeInitFlag();
                    // Tilt counts as enabled only when the measure flag is exactly 1. The change
                    // time is updated only when the state flips, so it marks when the current
                    // state began.
                    boolean tiltEnable = tiltMeasureFlag == 1;
                    if (GnssPosition.getInstance().isTiltEnable() != tiltEnable) {
                        GnssPosition.getInstance().setTiltEnable(tiltEnable);
                        GnssPosition.getInstance().setLastTiltStateChangeTime(System.currentTimeMillis());
                    }
                    // With device tilt open, the dialog is hidden only after tilt has stayed
                    // enabled for more than 500 ms; enabled 300 ms ago still shows a prompt. The
                    // prompt asks the user to keep the receiver stationary when the attitude init
                    // flag is 0, and otherwise to shake the pole. With device tilt closed, the
                    // dialog is always hidden.
                    if (Gnss.getInstance().getDevice().isTiltOpen()) {
                        if (tiltEnable && System.currentTimeMillis() - GnssPosition.getInstance().getLastTiltStateChangeTime() > 500) {
                            RTK.getInstance().rtkHideTiltDialog();
                        } else if (tiltAttitudeInitFlag == 0) {
                            RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.keep_receiver_stationary()));
                        } else {
                            RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.tilt_status_need_to_shake_the_pole()));
                        }
                    } else {
                        RTK.getInstance().rtkHideTiltDialog();
                    }
                    GnssPosition.getInstance().getTiltOriginalBlh().setLatitude(tiltOrigLat);
                    GnssPosition.getInstance().getTiltOriginalBlh().setLongitude(tiltOrigLon);
                    // Altitude comes from the TCM altitude field held in tiltSpiritFlag, with no
                    // pole-height or undulation adjustment.
                    GnssPosition.getInstance().getTiltOriginalBlh().setAltitude(tiltSpiritFlag);
                    GnssPosition.getInstance().calcTiltWgs84Blh();
                    RTK.getInstance().rtkTiltPositionUpdate();
                }
                break;

                default:
                    break;
            }
            // Releases the record for every type, including unhandled ones. The PST error path
            // releases it itself before returning.
            m_NMEA0183Data.delete();
        }

        @Override
        public void OnGnssStationCallBack(_Rtcm30Station m_Station) {
            m_Station.delete();
        }

        @Override
        public void OnGnssAntennaCallBack(_Rtcm30Antenna m_Antenna) {
            m_Antenna.delete();
        }

        @Override
        public void OnGnssDiffCallBack(_GnssDiffData m_GnssDiffData) {
            m_GnssDiffData.delete();
        }

        @Override
        public void OnGnssEnhancedSolCallBack(zGPST m_zGPST, _EnhancedSolPosition m_EnhancedSolPosition) {
            m_zGPST.delete();
            m_EnhancedSolPosition.delete();
        }

        @Override
        public void OnGnssRtcmProjectionCallBack(int index, _Rtcm_Projection rtcm_Projection) {
            rtcm_Projection.delete();
        }
    };

}
