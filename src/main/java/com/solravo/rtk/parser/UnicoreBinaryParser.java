/*
 * Decodes binary receiver messages into shared singletons and pushes the results to the RTK layer.
 * Satellite-view, position, DOP, base-station, tilt-status, tilt-position and attitude records
 * each fill their own holder. A best-position or PPP record then triggers getGnssDataFromBestPos,
 * which merges the holders into GnssPosition and fires position updates. The instance keeps state
 * between calls: the latest DOP values, the last tilt valid flag, the last calibrate flag and the
 * DRPVA attitude. Because of that, the results depend on the order in which messages arrive.
 */
package com.solravo.rtk.parser;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.proj4j.ProjCoordinate;
import com.solravo.coordlib.proj4j.datum.Ellipsoid;
import com.solravo.coordlib.util.CoorConverter;
import com.solravo.coordlib.util.TiltCalculator;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.parser.nmea0183.BestPosData;
import com.solravo.rtk.parser.nmea0183.DRPVAData;
import com.solravo.rtk.parser.nmea0183.DateData;
import com.solravo.rtk.parser.nmea0183.RefStation;
import com.solravo.rtk.parser.nmea0183.SatInfo;
import com.solravo.rtk.parser.nmea0183.SatelliteData;
import com.solravo.rtk.parser.nmea0183.TimeData;
import com.solravo.rtk.parser.unicore.SlantAPData;
import com.solravo.rtk.sentence.novatel.NovatelBinaryMessage;
import com.solravo.rtk.sentence.unicore.UnicoreBinaryMessage;
import com.solravo.rtk.util.CoordTransUtil;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.ThreadPoolUtil;

import rtk.Rstring;

/**
 * Each parse method decodes fields at fixed byte offsets from the start of the message payload,
 * using RtkUtil helpers. Any exception thrown while decoding is printed and swallowed, so a short
 * or malformed message leaves holder fields partly updated rather than stopping the caller.
 */
public class UnicoreBinaryParser {
    private static UnicoreBinaryParser instance = null;

    /**
     * Lazily creates the single shared parser on first use. Callers rely on one instance because
     * the DOP values, the tilt flags and the data holders persist across messages.
     */
    public static UnicoreBinaryParser getInstance() {
        if (instance == null) {
            instance = new UnicoreBinaryParser();
        }
        return instance;
    }

    /**
     * Written by both parseBestNavB and parsePPPNavB, so whichever of those two messages arrived
     * last defines the reported position.
     */
    private final BestPosData bestPosData = new BestPosData();
    /**
     * Attitude and dead-reckoning solution from the last DRPVA message. calcTiltPosition reads it
     * after every best-position update.
     */
    private final DRPVAData drpvaData = new DRPVAData();
    /**
     * Tilt-compensated position from parseSlantAP. Its received flag tells getGnssDataFromBestPos
     * to take accuracy from this record once, and it is then cleared.
     */
    private final SlantAPData slantAPData = new SlantAPData();
    private final RefStation refstation = new RefStation();

    /**
     * Valid flag from the most recent tilt-position message. It stays -1 until one arrives, which
     * parseSlantStatus treats like any non-zero flag and so hides the tilt dialog.
     */
    int lastValidFlag = -1;
    /**
     * Calibrate flag from the previous tilt-status message. It is compared with 6 on the next call
     * before being overwritten at the end of parseSlantStatus.
     */
    int lastCalibrate=-1;
    /**
     * DOP values kept from the last STADOP message and copied into every later position update.
     * They stay 0.0 until the first STADOP is parsed.
     */
    float pDop = 0.0F;
    float hDop = 0.0F;
    float vDop = 0.0F;

    /**
     * Rebuilds the satellite list from a satellite-visibility message, then asks the RTK layer to
     * refresh the sky view. Satellite records start at offset 6.
     */
    public void parseSATSVIS(UnicoreBinaryMessage ubm) {
        try {
            // The shared list is emptied first, so it only ever reflects the current message. If
            // decoding throws partway, the list keeps the records added so far and no refresh is
            // sent.
            SatelliteData.getInstance().getSatInfoArray().clear();
            byte[] data = ubm.getData();
            byte format = data[0];
            byte dataSource = data[1];
            int dataPos = 6;
            int id;
            byte freq;
            short azimuth;
            byte elevation;
            byte SNR;
            byte sysType;
            byte validFlag;
            // Requires the byte at dataPos + 7 to exist before the signal count is read from it.
            while (dataPos + 7 < data.length) {
                // Record layout: PRN at +0, 2-byte azimuth at +1, elevation at +3, then freq
                // signal blocks of four bytes each from +4. The signal count is taken from byte
                // +7, the fourth byte of the first block.
                id = (data[dataPos] & 0xFF);
                azimuth = RtkUtil.getShort(new byte[]{data[dataPos + 1], data[dataPos + 2]});
                elevation = data[dataPos + 3];
                //FreqNum
                freq = data[dataPos + 7];
                // A record whose signal blocks would run past the end of the buffer is dropped,
                // along with everything after it. This keeps the reads in the inner loop within
                // bounds.
                if (dataPos + 4 + freq * 4 > data.length) {
                    break;
                }
                // A new SatInfo per record; SNR fields not matched below keep their default
                // values.
                SatInfo satInfo = new SatInfo();
                satInfo.setPrn(id);
                satInfo.setAzimuth(azimuth);
                satInfo.setElevation(elevation);
                // Each block holds the system type, the SNR and a signal flag. The flag chooses
                // which of the three SNR slots (L1/B1, L2/B2, L5/B3) the SNR goes into.
                for (int i = 0; i < freq; i++) {

                    sysType = data[dataPos + 4 + (4 * i)];
                    SNR = data[dataPos + 4 + (4 * i) + 1];
                    validFlag = data[dataPos + 4 + (4 * i) + 2];
                    // The system is set again for every block, so the last block's type wins. A
                    // flag value not listed for a system leaves every SNR slot unchanged.
                    switch (sysType) {
                        case 0:
                            satInfo.setSateSystem(SateSystemEnum.GPS);
                            switch (validFlag) {
                                case 0:
                                    satInfo.snrL1B1 = SNR;

                                    break;
                                case 3:
                                case 11:
                                    satInfo.snrL1B1 = SNR;
                                    break;
                                case 9:
                                case 17:
                                    satInfo.snrL2B2 = SNR;
                                    break;
                                case 6:
                                case 14:
                                    satInfo.snrL5B3 = SNR;
                                    break;
                            }
                            break;
                        case 1:
                            satInfo.setSateSystem(SateSystemEnum.GLONASS);
                            switch (validFlag) {
                                case 0:
                                case 5:
                                    satInfo.snrL1B1 = SNR;
                                    break;
                                case 6:
                                case 7:
                                    satInfo.snrL2B2 = SNR;
                                    break;
                            }
                            break;
                        case 2:
                            satInfo.setSateSystem(SateSystemEnum.SBAS);
                            switch (validFlag) {
                                case 0:
                                    satInfo.snrL1B1 = SNR;
                                    break;
                                case 6:
                                    satInfo.snrL5B3 = SNR;
                                    break;
                            }
                            break;
                        case 3:
                            satInfo.setSateSystem(SateSystemEnum.GALILEO);
                            switch (validFlag) {
                                case 1:
                                case 2:
                                    satInfo.snrL1B1 = SNR;
                                    break;
                                case 17:
                                case 12:
                                    satInfo.snrL2B2 = SNR;
                                    break;
                                case 18:
                                case 22:
                                    satInfo.snrL5B3 = SNR;
                                    break;
                            }
                            break;
                        case 4:
                            satInfo.setSateSystem(SateSystemEnum.BDS);
                            switch (validFlag) {
                                case 0:
                                case 4:
                                case 8:
                                case 23:
                                    satInfo.snrL1B1 = SNR;
                                    break;
                                case 5:
                                case 17:
                                case 12:
                                case 28:
                                    satInfo.snrL2B2 = SNR;
                                    break;
                                case 6:
                                case 13:
                                case 21:
                                    satInfo.snrL5B3 = SNR;
                                    break;
                            }
                            break;
                        case 5:
                            satInfo.setSateSystem(SateSystemEnum.QZSS);
                            switch (validFlag) {
                                case 0:
                                    satInfo.snrL1B1 = SNR;
                                    break;
                                case 17:
                                    satInfo.snrL2B2 = SNR;
                                    break;
                                case 18:
                                case 22:
                                case 24:
                                case 25:
                                case 6:
                                case 14:
                                    satInfo.snrL5B3 = SNR;
                                    break;
                            }
                            break;
                        // Unknown system types are marked OTHER and their SNR values are dropped.
                        default:
                            satInfo.setSateSystem(SateSystemEnum.OTHER);
                            break;
                    }
                }
                // Every satellite listed in the message is marked locked, whatever its flags say.
                satInfo.setLocked(true);
                SatelliteData.getInstance().getSatInfoArray().add(satInfo);
                // Moves to the next record. For example, with freq = 2 the record takes 4 + 8 = 12
                // bytes, so the next record starts 12 bytes later.
                dataPos += 4 + 4 * freq;
            }
            // Only reached when the whole buffer decoded without an exception.
            getSatDataValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decodes a best-position navigation message into bestPosData, then immediately builds and
     * publishes a GnssPosition from it.
     */
    public void parseBestNavB(UnicoreBinaryMessage ubm) {
        int start = 0;
        try {
            // Payloads under 72 bytes are ignored without any update. The highest offset read
            // below is 69, so every read fits.
            if (ubm.getData().length < 72) {
                return;
            }
            byte[] data = ubm.getData();
            // The date and time come from the header's GPS week and milliseconds, not from the
            // payload.
            getDateTime(ubm.getHeader().getWn(), ubm.getHeader().getMs(), bestPosData.getUtcDate(), bestPosData.getUtcTime());
            // Layout read below: position type at 4, latitude/longitude/height doubles at 8/16/24,
            // undulation at 32, datum at 36, deviations at 40/44/48, base ID at 52, ages at 56/60,
            // satellite counts at 64/65 and extended status at 69.
            bestPosData.setPosType(RtkUtil.getInt(RtkUtil.subBytes(data, start + 4, 4)));
            bestPosData.setGeoidUndulation(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 32, 4)));
            bestPosData.setDatumID(RtkUtil.getInt(RtkUtil.subBytes(data, start + 36, 4)));
            bestPosData.setBaseID(RtkUtil.getString(RtkUtil.subBytes(data, start + 52, 4)));
            bestPosData.setDifAge(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 56, 4)));
            bestPosData.setSolAge(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 60, 4)));
            bestPosData.setSatTrackedNum(data[start + 64]);
            bestPosData.setSatSolutionNum(data[start + 65]);
            bestPosData.setExtendedSolutionStatus(data[start + 69]);
            bestPosData.getBlh().setLatitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 8, 8)));
            bestPosData.getBlh().setLongitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 16, 8)));
            bestPosData.getBlh().setAltitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 24, 8)));
            bestPosData.setLatDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 40, 4)));
            bestPosData.setLonDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 44, 4)));
            bestPosData.setHgtDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 48, 4)));
            // Marks the record as filled before getGnssDataFromBestPos consumes it.
            bestPosData.setReceived(true);

            getGnssDataFromBestPos();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the PDOP, VDOP and HDOP from a DOP message in fields. They are not pushed anywhere
     * here; they only appear on the next best-position or PPP update, so a DOP message arriving
     * after a position message shows up one update later.
     */
    public void parseSTADOPB(UnicoreBinaryMessage ubm) {
        int start = 0;
        try {
            // Same 72-byte minimum as the position messages, even though the last field read ends
            // at byte 24.
            if (ubm.getData().length < 72) {
                return;
            }
            byte[] data = ubm.getData();
            // PDOP is read at offset 8, VDOP at 16 and HDOP at 20.
            pDop = (float) (RtkUtil.getFloat(RtkUtil.subBytes(data, start + 8, 4)));
            vDop = (float) (RtkUtil.getFloat(RtkUtil.subBytes(data, start + 16, 4)));
            hDop = (float) (RtkUtil.getFloat(RtkUtil.subBytes(data, start + 20, 4)));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads a PPP navigation message with the same layout and the same target holder as
     * parseBestNavB, then publishes through the same path.
     */
    public void parsePPPNavB(UnicoreBinaryMessage ubm) {
        int start = 0;
        try {
            if (ubm.getData().length < 72) {
                return;
            }
            byte[] data = ubm.getData();
            getDateTime(ubm.getHeader().getWn(), ubm.getHeader().getMs(), bestPosData.getUtcDate(), bestPosData.getUtcTime());
            bestPosData.setPosType(RtkUtil.getInt(RtkUtil.subBytes(data, start + 4, 4)));
            bestPosData.setGeoidUndulation(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 32, 4)));
            bestPosData.setDatumID(RtkUtil.getInt(RtkUtil.subBytes(data, start + 36, 4)));
            bestPosData.setBaseID(RtkUtil.getString(RtkUtil.subBytes(data, start + 52, 4)));
            bestPosData.setDifAge(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 56, 4)));
            bestPosData.setSolAge(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 60, 4)));
            bestPosData.setSatTrackedNum(data[start + 64]);
            bestPosData.setSatSolutionNum(data[start + 65]);
            bestPosData.setExtendedSolutionStatus(data[start + 69]);
            bestPosData.getBlh().setLatitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 8, 8)));
            bestPosData.getBlh().setLongitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 16, 8)));
            bestPosData.getBlh().setAltitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 24, 8)));
            bestPosData.setLatDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 40, 4)));
            bestPosData.setLonDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 44, 4)));
            bestPosData.setHgtDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 48, 4)));
            bestPosData.setReceived(true);

            getGnssDataFromBestPos();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decodes the reference station's ECEF coordinates and ID, converts them to latitude,
     * longitude and height, stores them in GnssPosition's base info and notifies the base-info
     * listeners.
     */
    public void parseBaseInfo(UnicoreBinaryMessage ubm) {
        int start = 0;
        try {
            // A 33-byte minimum covers the five-byte base ID that starts at offset 28.
            if (ubm.getData().length < 33) {
                return;
            }
            byte[] data = ubm.getData();
            double refX = RtkUtil.getDouble(RtkUtil.subBytes(data, start + 4, 8));
            double refY = RtkUtil.getDouble(RtkUtil.subBytes(data, start + 12, 8));
            double refZ = RtkUtil.getDouble(RtkUtil.subBytes(data, start + 20, 8));
            String baseId = RtkUtil.getString(RtkUtil.subBytes(data, start + 28, 5));
            // The conversion works on the WGS84 ellipsoid. The code takes the result's Y as
            // latitude and X as longitude, both in radians, and Z as height in metres.
            ProjCoordinate proj = CoorConverter.XYZ_BLH(Ellipsoid.WGS84(), new ProjCoordinate(refX, refY, refZ));
            refstation.getBlh().setLatitude(Math.toDegrees(proj.getY()));
            refstation.getBlh().setLongitude(Math.toDegrees(proj.getX()));
            refstation.getBlh().setAltitude(proj.getZ());
            refstation.setBaseId(baseId);
            GnssPosition.getInstance().getBaseInfo().setXYZ(new Coordinate(refX, refY, refZ));
            GnssPosition.getInstance().getBaseInfo().setBlh(refstation.getBlh());
            GnssPosition.getInstance().getBaseInfo().setBaseID(refstation.getBaseId());
            GnssPosition.getInstance().getBaseInfo().setReceivedBase(true);
            // Each listener is called on the main thread with false as its argument. The loop
            // itself runs on the parser's thread.
            for (RtkListener.IRtkBaseInfoReceivedListener listener : RtkListener.getInstance().rtkBaseInfoReceivedListeners) {
                ThreadPoolUtil.executeInMain(() -> listener.onRtkBaseInfoReceived(false));
            }
            Log.d("parseRefStation", refstation.getBaseId() + "," + refstation.getBlh().getLatitude() + "," + refstation.getBlh().getLongitude() + "," + refstation.getBlh().getAltitude());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Turns a tilt-status message into dialog actions and a short tilt-state text. Byte 0 is the
     * tilt status, byte 1 the calibrate flag and byte 2 the progress percentage.
     */
    public void parseSlantStatus(UnicoreBinaryMessage ubm) {
        int start = 0;
        try {
            if (ubm.getData().length < 1) {
                return;
            }
            byte[] data = ubm.getData();
            byte slantFlag = data[start + 0];
            byte calibrateFlag = data[start + 1];
            byte calibrateProgress = data[start + 2];
            // The raw status is stored so that parseSlantAP can require status 15 before it
            // enables tilt.
            GnssPosition.getInstance().setTiltStatus(slantFlag );
            int itemCount = RtkUtil.getInt(RtkUtil.subBytes(data, start + 4, 4));

            Log.d("slantstatus",slantFlag+","+calibrateFlag+","+calibrateProgress+",lastFlag="+lastValidFlag);

            // With tilt off on the device, any open tilt dialog is hidden and no state text is
            // set.
            if (Gnss.getInstance().getDevice().isTiltOpen()) {
                // Status 15 is handled first, and the outcome depends on flags remembered from
                // earlier messages.
                if(slantFlag==0xf){
                    // When the previous status message carried calibrate flag 6, the IMU
                    // calibration is reported as finished and the state is shown as good.
                    if(lastCalibrate==6){
                        RTK.getInstance().rtkImuCalibrateOver();
                        GnssPosition.getInstance().setTiltState(StringUtils.getString(Rstring.tilt_status_imu_good()));
                    }else{
                        // Otherwise the valid flag from the last tilt-position message decides. A
                        // flag of 0 shows the low-accuracy dialog; any other value, including the
                        // initial -1, hides it.
                        if(lastValidFlag==0) {
                            RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.tilt_status_imu_low_accuracy()));
                            GnssPosition.getInstance().setTiltState(StringUtils.getString(Rstring.tilt_status_low_accuracy_of_gnss_pvt_short()));
                        }else{
                            RTK.getInstance().rtkHideTiltDialog();
                            GnssPosition.getInstance().setTiltState(StringUtils.getString(Rstring.tilt_status_imu_good()));
                        }
                    }
                }else {

                    // For the other statuses the dialog shows the progress percentage. For
                    // example, status 5 with progress 40 shows the stationary message followed by
                    // ":40%". The third dialog argument passes whether the previous calibrate flag
                    // was 6.
                    switch (slantFlag) {
                        case 0:
                            // Statuses 0, 5 and 8 pass true as the second dialog argument;
                            // statuses 10 and 12 pass false.
                            RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.waiting_for_initialization()) + ":" + calibrateProgress + "%", true, lastCalibrate==6);
                            GnssPosition.getInstance().setTiltState(StringUtils.getString(Rstring.waiting_for_initialization_short()));
                            break;
                        case 5:
                            RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.keep_receiver_stationary()) + ":" + calibrateProgress + "%", true, lastCalibrate==6);
                            GnssPosition.getInstance().setTiltState(StringUtils.getString(Rstring.keep_receiver_stationary_short()));
                            break;
                        case 8:
                            RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.tilt_status_wait_for_fix_solution()) + ":" + calibrateProgress + "%", true, lastCalibrate==6);
                            GnssPosition.getInstance().setTiltState(StringUtils.getString(Rstring.tilt_status_wait_for_fix_solution_short()));
                            break;
                        case 10:
                            RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.cross_rocking_receiver()) + ":" + calibrateProgress + "%", false, lastCalibrate==6);
                            // A progress of 0 shows the plain shake prompt; otherwise the
                            // percentage is appended to the state text.
                            if (calibrateProgress == 0) {
                                GnssPosition.getInstance().setTiltState(StringUtils.getString(Rstring.tilt_status_need_to_shake_the_wj_arm()));
                            } else {
                                GnssPosition.getInstance().setTiltState(StringUtils.getString(Rstring.tilt_status_need_to_shake_the_wj_arm_percent()) + calibrateProgress + "%");
                            }
                            break;
                        case 12:
                            RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.tilt_status_imu_low_accuracy()) + ":" + calibrateProgress + "%", false, lastCalibrate==6);
                            GnssPosition.getInstance().setTiltState(StringUtils.getString(Rstring.tilt_status_low_accuracy_of_gnss_pvt_short()));
                            break;
                        // Any status not listed updates only the state text and leaves the dialog
                        // as it was.
                        default:
                            GnssPosition.getInstance().setTiltState(StringUtils.getString(Rstring.tilt_status_low_accuracy_of_gnss_pvt_short()));
                            break;
                    }
                }
            }else{
                RTK.getInstance().rtkHideTiltDialog();
            }
            // Saved only after a complete pass, so the next message compares against this
            // calibrate flag. If an exception is thrown earlier, the old flag is kept.
            lastCalibrate=calibrateFlag;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decodes the tilt-compensated position and tilt angles into slantAPData, copies them into
     * GnssPosition and publishes a tilt position update.
     */
    public void parseSlantAP(UnicoreBinaryMessage ubm) {
        int start = 0;
        try {
            if (ubm.getData().length < 60) {
                return;
            }
            byte[] data = ubm.getData();
            // Saved for parseSlantStatus, which checks whether it is 0 when the status is 15.
            lastValidFlag = data[start + 0];
            // Tilt is enabled only when the last stored tilt status is 15 and this message's valid
            // flag is 1. Any other combination disables it, which in turn makes
            // getGnssDataFromBestPos use best-position accuracy.
            GnssPosition.getInstance().setTiltEnable(GnssPosition.getInstance().getTiltStatus()==0xf && data[start+0]==1);
            slantAPData.getBlh().setLatitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 8, 8)));
            slantAPData.getBlh().setLongitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 16, 8)));
            slantAPData.getBlh().setAltitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 24, 8)));
            slantAPData.setLatDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 32, 4)));
            slantAPData.setLonDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 36, 4)));
            slantAPData.setHgtDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 40, 4)));
            slantAPData.setSlantAngle(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 44, 4)));
            slantAPData.setSlantAzimuth(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 48, 4)));
            // Lets the next best-position update take its HRMS and VRMS from this record.
            slantAPData.setReceived(true);
            Log.d("slantap", "validFlag:" + lastValidFlag + ",lat:" + slantAPData.getBlh().getLatitude() + ",lon:" + slantAPData.getBlh().getLongitude() + ",alt:" + slantAPData.getBlh().getAltitude());
            GnssPosition positionData = GnssPosition.getInstance();
            positionData.getTiltOriginalBlh().setLatitude(slantAPData.getBlh().getLatitude());
            positionData.getTiltOriginalBlh().setLongitude(slantAPData.getBlh().getLongitude());
            positionData.getTiltOriginalBlh().setAltitude(slantAPData.getBlh().getAltitude());
            // The angle and azimuth arrive in degrees and are stored in radians, so 30° is stored
            // as about 0.5236.
            positionData.setRtkTiltAngle(Math.toRadians(slantAPData.getSlantAngle()));
            positionData.setRtkTiltAzimuth(Math.toRadians(slantAPData.getSlantAzimuth()));
            // Derives the tilt WGS84 position from the original BLH just set above, before the
            // update is sent.
            positionData.calcTiltWgs84Blh();
            RTK.getInstance().rtkTiltPositionUpdate();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decodes an attitude/position record carried in a Novatel-framed message into drpvaData.
     * Nothing is published here; calcTiltPosition uses the data on the next best-position update.
     */
    public void parseDRPVA(NovatelBinaryMessage ubm) {

        int start = 0;
        try {

            // Payloads under 200 bytes are ignored, which keeps the last attitude in place.
            if (ubm.getData().length < 200) {
                return;
            }
            byte[] data = ubm.getData();
            // This header gives the week and milliseconds through different getter names than the
            // Unicore header.
            getDateTime(ubm.getHeader().getWeek(), ubm.getHeader().getGpsMs(), drpvaData.getUtcDate(), drpvaData.getUtcTime());
            drpvaData.setSolStatus(RtkUtil.getInt(RtkUtil.subBytes(data, start + 0, 4)));
            drpvaData.setPosType(RtkUtil.getInt(RtkUtil.subBytes(data, start + 4, 4)));

            drpvaData.setDrAge(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 16, 4)));
            drpvaData.setSolAge(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 20, 4)));

            drpvaData.getBlh().setLatitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 24, 8)));
            drpvaData.getBlh().setLongitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 32, 8)));
            drpvaData.getBlh().setAltitude(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 40, 8)));
            drpvaData.setGeoidUndulation(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 48, 4)));
            drpvaData.setLatDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 52, 4)));
            drpvaData.setLonDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 56, 4)));
            drpvaData.setHgtDev(RtkUtil.getFloat(RtkUtil.subBytes(data, start + 60, 4)));
            // Heading, pitch and roll are doubles in degrees at offsets 100, 108 and 116. Later
            // they are converted to radians for the tilt math.
            drpvaData.setHeading(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 100, 8)));
            drpvaData.setPitch(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 108, 8)));
            drpvaData.setRoll(RtkUtil.getDouble(RtkUtil.subBytes(data, start + 116, 8)));
            // This flag is never cleared, so once any DRPVA message has been parsed, every later
            // best-position update recomputes the tilt point from the latest stored attitude.
            drpvaData.setReceived(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Triggers the sky-view refresh after the satellite list has been rebuilt.
     */
    public void getSatDataValue() {
        RTK.getInstance().rtkSatelliteSkyViewRefresh();
    }

    /**
     * Merges bestPosData, the stored DOPs and, when available, the tilt accuracy into the
     * GnssPosition singleton. It then sends the normal position update and recomputes the tilt
     * point.
     */
    public void getGnssDataFromBestPos() {
        //convert to definition of rtk library
        GnssPosition gnssPosition = GnssPosition.getInstance();
        gnssPosition.setValidate(true);
        // Tilt accuracy is used only when the device supports tilt, tilt is switched on, tilt is
        // enabled and a tilt-position record is waiting. Otherwise the best-position deviations
        // are used.
        if (Gnss.getInstance().getDevice().isSupportTilt() && Gnss.getInstance().getDevice().isTiltOpen() && GnssPosition.getInstance().isTiltEnable() && slantAPData.isReceived()) {
            // HRMS is half the combined horizontal deviation. For example, latDev 0.03 and lonDev
            // 0.04 give sqrt(0.0009 + 0.0016) = 0.05, so HRMS is 0.025. VRMS is half the height
            // deviation.
            gnssPosition.setHrms(Math.sqrt(Math.pow(slantAPData.getLatDev(), 2) + Math.pow(slantAPData.getLonDev(), 2)) / 2.0f);
            gnssPosition.setVrms(slantAPData.getHgtDev() / 2.0);
            // Consumes the tilt record, so a second position update without a new tilt-position
            // message falls back to best-position accuracy.
            slantAPData.setReceived(false);
        } else {
            gnssPosition.setHrms(Math.sqrt(Math.pow(bestPosData.getLatDev(), 2) + Math.pow(bestPosData.getLonDev(), 2)) / 2.0f);
            gnssPosition.setVrms(bestPosData.getHgtDev() / 2.0);
        }
        // Date and time are copied field by field into GnssPosition's existing objects rather than
        // replacing them.
        gnssPosition.getUtcTime().setHour(bestPosData.getUtcTime().getHour());
        gnssPosition.getUtcTime().setMinute(bestPosData.getUtcTime().getMinute());
        gnssPosition.getUtcTime().setSecond(bestPosData.getUtcTime().getSecond());
        gnssPosition.getUtcDate().setYear(bestPosData.getUtcDate().getYear());
        gnssPosition.getUtcDate().setMonth(bestPosData.getUtcDate().getMonth());
        gnssPosition.getUtcDate().setDay(bestPosData.getUtcDate().getDay());
        // These DOPs come from the last STADOP message, which may be older than this position.
        gnssPosition.setPdop(pDop);
        gnssPosition.setVdop(vDop);
        gnssPosition.setHdop(hDop);
        // The cast truncates, so a differential age of 2.9 s is reported as 2.
        gnssPosition.setDiffAge((int) bestPosData.getDifAge());
        gnssPosition.setSatTrackNum(bestPosData.getSatTrackedNum());
        gnssPosition.setSatSolutionNum(bestPosData.getSatSolutionNum());
        // The tracked count is raised to at least the solution count. For example, tracked 20 and
        // used 24 becomes 24 tracked.
        if (gnssPosition.getSatTrackNum() < gnssPosition.getSatSolutionNum()) {
            gnssPosition.setSatTrackNum(gnssPosition.getSatSolutionNum());
        }
        // Maps the receiver's position type to the library's code and a state label. Several
        // receiver values share one code, for example 48, 49, 50 and 69 all become code 4 with the
        // fixed label.
        switch (bestPosData.getPosType()) {
            case 0:
                gnssPosition.setPosType(0);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_none()));
                break;
            case 1:
            case 2:
                gnssPosition.setPosType(7);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_base()));
                break;
            case 32:
            case 33:
            case 34:
                gnssPosition.setPosType(5);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_float()));
                break;
            case 48:
            case 49:
            case 50:
            case 69:
                gnssPosition.setPosType(4);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_fixed()));
                break;
            case 18:
                gnssPosition.setPosType(2);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_diff()));
                break;
            case 17:
                gnssPosition.setPosType(2);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_diff_3D()));
                break;
            case 68:
                gnssPosition.setPosType(10);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_ppp_converage()));
                break;
            // Any type not listed, including unknown future values, is reported as a single-point
            // solution.
            default:
                gnssPosition.setPosType(1);
                gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_single()));
                break;
        }
        // The altitude set on the next line is the receiver height plus the geoid undulation minus
        // the pole height. For example, 30.0 + 12.5 - 1.8 gives 40.7.
        gnssPosition.getNormalOriginalBlh().setLatitude(bestPosData.getBlh().getLatitude());
        gnssPosition.getNormalOriginalBlh().setLongitude(bestPosData.getBlh().getLongitude());
        //convert to real height
        gnssPosition.getNormalOriginalBlh().setAltitude(bestPosData.getBlh().getAltitude()+bestPosData.getGeoidUndulation()-GnssUtil.getL1L2PoleHeight());

        //calc wgs84 xyz and blh
        gnssPosition.calcNormalWgs84Blh();
        //send rtk update
        RTK.getInstance().rtkNormalPositionUpdate();
        // Runs after the normal position is converted, because it reads the normal XYZ and skips
        // the tilt point when that is null.
        calcTiltPosition();
    }

    /**
     * A variant that builds the whole position from the DRPVA record instead of best-position
     * data. It also maps position types 54, 55 and 56, and publishes a normal update only while
     * tilt is active.
     */
    @Deprecated
    public void getGnssDataFromDRPVA() {
        //convert to definition of rtk library
        GnssPosition gnssPosition = GnssPosition.getInstance();
        gnssPosition.setValidate(true);
        // Tilt is enabled only when the DRPVA solution status is 0.
        gnssPosition.setTiltEnable((drpvaData.getSolStatus() == 0));
        if (Gnss.getInstance().getDevice().isSupportTilt() && Gnss.getInstance().getDevice().isTiltOpen() && gnssPosition.isTiltEnable()) {
            // When tilt is not active, only the two-angle pose update below is sent and no
            // position fields are changed.
            switch (drpvaData.getPosType()) {
                case 0:
                    gnssPosition.setPosType(0);
                    gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_none()));
                    break;
                case 1:
                case 2:
                    gnssPosition.setPosType(7);
                    gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_base()));
                    break;
                case 32:
                case 33:
                case 34:
                case 55:
                    gnssPosition.setPosType(5);
                    gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_float()));
                    break;
                case 48:
                case 49:
                case 50:
                case 56:
                case 69:
                    gnssPosition.setPosType(4);
                    gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_fixed()));
                    break;
                case 18:
                case 54:
                    gnssPosition.setPosType(2);
                    gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_diff()));
                    break;
                case 17:
                    gnssPosition.setPosType(2);
                    gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_diff_3D()));
                    break;
                case 68:
                    gnssPosition.setPosType(10);
                    gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_ppp_converage()));
                    break;
                default:
                    gnssPosition.setPosType(1);
                    gnssPosition.setSolutionState(StringUtils.getString(Rstring.rtk_state_single()));
                    break;
            }
            gnssPosition.getNormalOriginalBlh().setLatitude(drpvaData.getBlh().getLatitude());
            gnssPosition.getNormalOriginalBlh().setLongitude(drpvaData.getBlh().getLongitude());
            //convert to real height
            gnssPosition.getNormalOriginalBlh().setAltitude(drpvaData.getBlh().getAltitude() + drpvaData.getGeoidUndulation() - GnssUtil.getL1L2PoleHeight());

            gnssPosition.calcNormalWgs84Blh();
            //send rtk update
            RTK.getInstance().rtkNormalPositionUpdate();
            // The tilt-point geometry matches calcTiltPosition.
            if (gnssPosition.getNormalXyz() != null) {
                double rtkTiltAngle = TiltCalculator.calculatePoleTiltAngle(Math.toRadians(drpvaData.getRoll()), Math.toRadians(drpvaData.getPitch()), Math.toRadians(drpvaData.getHeading()));
                double rtkTiltAzimuth = TiltCalculator.calculatePoleBottomAzimuthRadian(Math.toRadians(drpvaData.getRoll()), Math.toRadians(drpvaData.getPitch()), Math.toRadians(drpvaData.getHeading()));
                Coordinate xyzHead = new Coordinate(gnssPosition.getNormalXyz().getX(), gnssPosition.getNormalXyz().getY(), gnssPosition.getNormalXyz().getZ() + GnssUtil.getL1L2PoleHeight());
                Coordinate tiltXyz = new Coordinate(xyzHead.getX() + GnssUtil.getL1L2PoleHeight() * Math.sin(rtkTiltAngle) * Math.cos(rtkTiltAzimuth), xyzHead.getY() + GnssUtil.getL1L2PoleHeight() * Math.sin(rtkTiltAngle) * Math.sin(rtkTiltAzimuth), xyzHead.getZ() - GnssUtil.getL1L2PoleHeight() * Math.cos(rtkTiltAngle));

                gnssPosition.setTiltXyz(tiltXyz);
                Blh tiltBlh = CoordTransUtil.xyz2Wgs84Blh(tiltXyz,gnssPosition.getCoordinateSystem(), false);
                if (tiltBlh != null) {
                    gnssPosition.setTiltWgs84Blh(tiltBlh);
                }
                Blh tiltOriginalBlh = CoordTransUtil.xyz2Wgs84Blh(tiltXyz,gnssPosition.getCoordinateSystem(), true);
                if (tiltOriginalBlh != null) {
                    gnssPosition.setTiltOriginalBlh(tiltOriginalBlh);
                }
                RTK.getInstance().rtkTiltPositionUpdate();
            }
            // The pose includes heading only on the tilt-active branch.
            RTK.getInstance().rtkTiltPoseUpdate(Math.toRadians(drpvaData.getRoll()), Math.toRadians(drpvaData.getPitch()), Math.toRadians(drpvaData.getHeading()));
        } else {
            RTK.getInstance().rtkTiltPoseUpdate(Math.toRadians(drpvaData.getRoll()), Math.toRadians(drpvaData.getPitch()));

        }
    }

    /**
     * Projects the measured point along the tilted pole using the last DRPVA attitude. It stores
     * the tilt XYZ and two BLH forms, then publishes the tilt position and the pose. Nothing
     * happens until at least one DRPVA message has been parsed.
     */
    private void calcTiltPosition(){
        if (drpvaData.isReceived()) {
            GnssPosition gnssPosition = GnssPosition.getInstance();
            // Recomputed on every call, so this overrides any tilt-enable value set earlier by
            // parseSlantAP for the same update.
            gnssPosition.setTiltEnable((drpvaData.getSolStatus() == 0));

            // No tilt point is computed when no normal XYZ is available, but the pose update below
            // is still sent.
            if (gnssPosition.getNormalXyz() != null) {
                double rtkTiltAngle = TiltCalculator.calculatePoleTiltAngle(Math.toRadians(drpvaData.getRoll()), Math.toRadians(drpvaData.getPitch()), Math.toRadians(drpvaData.getHeading()));
                double rtkTiltAzimuth = TiltCalculator.calculatePoleBottomAzimuthRadian(Math.toRadians(drpvaData.getRoll()), Math.toRadians(drpvaData.getPitch()), Math.toRadians(drpvaData.getHeading()));
                // The head point is the normal XYZ raised by the pole height L on the Z axis.
                Coordinate xyzHead = new Coordinate(gnssPosition.getNormalXyz().getX(), gnssPosition.getNormalXyz().getY(), gnssPosition.getNormalXyz().getZ() + GnssUtil.getL1L2PoleHeight());
                // The head is offset by L·sinθ·cosα on X, L·sinθ·sinα on Y and −L·cosθ on Z,
                // applied directly to the XYZ axes. With θ = 0 the result is the normal XYZ again,
                // because Z + L − L = Z. With θ = 90° and α = 0, X grows by L and Z stays at head
                // height.
                Coordinate tiltXyz = new Coordinate(xyzHead.getX() + GnssUtil.getL1L2PoleHeight() * Math.sin(rtkTiltAngle) * Math.cos(rtkTiltAzimuth), xyzHead.getY() + GnssUtil.getL1L2PoleHeight() * Math.sin(rtkTiltAngle) * Math.sin(rtkTiltAzimuth), xyzHead.getZ() - GnssUtil.getL1L2PoleHeight() * Math.cos(rtkTiltAngle));

                gnssPosition.setTiltXyz(tiltXyz);
                // The false and true variants give the tilt WGS84 BLH and the tilt original BLH. A
                // null result leaves the previous value in place.
                Blh tiltBlh = CoordTransUtil.xyz2Wgs84Blh(tiltXyz,gnssPosition.getCoordinateSystem(), false);
                if (tiltBlh != null) {
                    gnssPosition.setTiltWgs84Blh(tiltBlh);
                }
                Blh tiltOriginalBlh = CoordTransUtil.xyz2Wgs84Blh(tiltXyz,gnssPosition.getCoordinateSystem(), true);
                if (tiltOriginalBlh != null) {
                    gnssPosition.setTiltOriginalBlh(tiltOriginalBlh);
                }
                RTK.getInstance().rtkTiltPositionUpdate();
            }
            // The three-angle pose, with heading, is sent only when the device supports tilt, tilt
            // is on and enabled. Otherwise only roll and pitch are sent.
            if (Gnss.getInstance().getDevice().isSupportTilt() && Gnss.getInstance().getDevice().isTiltOpen() && gnssPosition.isTiltEnable()) {
                RTK.getInstance().rtkTiltPoseUpdate(Math.toRadians(drpvaData.getRoll()), Math.toRadians(drpvaData.getPitch()), Math.toRadians(drpvaData.getHeading()));
            } else {
                RTK.getInstance().rtkTiltPoseUpdate(Math.toRadians(drpvaData.getRoll()), Math.toRadians(drpvaData.getPitch()));
            }
        }
    }

    /**
     * Converts a GPS week and milliseconds of week into a UTC calendar date and time of day,
     * writing them into the given holders. It does this by counting whole days from the GPS epoch
     * and then peeling off years and months.
     */
    private void getDateTime(int nWeeks, int dMillSecOfWeek, DateData utcDate, TimeData utcTime) {
        // Month lengths for common years (row 0) and leap years (row 1).
        int day_tab[][] = {
                {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31},
                {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}
        };

        // The receiver time is GPS time, and UTC currently trails it by 18 s. When fewer than
        // 18000 ms have passed in the week, the time is moved back into the end of the previous
        // week.
        double dSecOfWeek = dMillSecOfWeek / 1000.0 - 18.0;//GPS to UTC leap seconds
        // Example: week 1 with 5000 ms gives −13 s, which becomes 604787 s of week 0.
        if (dSecOfWeek < 0) {
            dSecOfWeek += 604800.0;
            nWeeks--;
        }
        int lp = 0;  //leap year flag
        // Whole days since the epoch, counting week days plus the days already completed in this
        // week.
        int day_t = nWeeks * 7 + (int) (dSecOfWeek / 86400.0);  //days since the GPS epoch
        // Taken before the epoch offset is added, so this is the day index within the week (0–6).
        // It is used below to remove whole days from the seconds of week.
        int day_l = day_t % 7;  //day of week

        // A first estimate of the year that may be one too high; the correction below handles
        // that.
        utcDate.setYear((day_t + 1) / 365 + 1980);
        // Changes the count into a day-of-year number counted from 1 January 1980. For example,
        // week 0 at second 0 gives day 6, which is 6 January.
        day_t += 6;    //GPS time starts on 6 January 1980
        // Subtracts each full year before the estimated year, with 366 days for leap years.
        // Example: 364 days since the epoch estimates 1981; 370 − 366 = 4, which is 4 January
        // 1981.
        for (int i = 1980; i < utcDate.getYear(); i++) {
            if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                lp = 1;
            } else {
                lp = 0;
            }
            day_t = day_t - lp - 365;
        }
        // A non-positive remainder means the estimate overshot. The code steps back one year and
        // adds back that year's length, using lp from the last year subtracted.
        if (day_t <= 0) {
            day_t = day_t + 365 + lp;
            utcDate.setYear(utcDate.getYear() - 1);
        }
        utcDate.setDay(day_t);

        // Chooses the month-length row for the final year using the Gregorian leap rule.
        if (utcDate.getYear() % 4 == 0 && utcDate.getYear() % 100 != 0 || utcDate.getYear() % 400 == 0) {
            lp = 1;
        } else {
            lp = 0;
        }
        // Subtracts month lengths until the count drops to zero or below. That month is the
        // result, and adding its length back gives the day of the month.
        for (int i = 1; i <= 12; i++) {
            day_t = day_t - day_tab[lp][i - 1];
            if (day_t <= 0) {
                utcDate.setMonth(i);
                day_t += day_tab[lp][i - 1];
                break;
            }
        }
        utcDate.setDay(day_t);

        // The hour is the seconds of week in hours minus 24 per whole day. Example: 604787 s gives
        // 167 − 144 = 23.
        utcTime.setHour((int) (dSecOfWeek / 3600.0) - day_l * 24);
        // The minute is what remains after removing the days and hours. Example: 10079.78 − 8640 −
        // 1380 = 59.78, truncated to 59.
        utcTime.setMinute((int) (dSecOfWeek / 60.0 - day_l * 24.0 * 60 - utcTime.getHour() * 60));     //min
        // The second keeps its fraction. Example: 604787 − 3540 − 82800 − 518400 = 47, so the
        // result is 12 January 1980, 23:59:47.
        utcTime.setSecond(dSecOfWeek - utcTime.getMinute() * 60.0 - utcTime.getHour() * 3600.0 - day_l * 24.0 * 3600);    //second
    }

}
