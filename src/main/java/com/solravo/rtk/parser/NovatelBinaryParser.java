/*
 * Decodes the payloads of binary receiver messages and pushes the results into the app's shared
 * state. Each public parse method checks a minimum payload length, reads fields at fixed byte
 * offsets through RtkUtil into a model object held by this class, then updates the Gnss device,
 * GnssPosition or SatelliteData singletons and notifies RTK or the registered listeners. Some
 * state links the methods. satvis is filled by parseSATVIS and drained by parseRangeCmp.
 * bestPosData, filled by parseBestPosB, feeds both getGnssDataFromBestPos and
 * parseTiltCompensationPara, and m925's PDOP is copied into each position update. Every parse
 * method catches its own exceptions, so a short or malformed payload can leave earlier writes in
 * place and skip the later ones.
 */
package com.solravo.rtk.parser;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.coordlib.enums.DeformRefLatEnum;
import com.solravo.coordlib.enums.EllipsoidDeformEnum;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.proj4j.InvalidValueException;
import com.solravo.coordlib.proj4j.ProjCoordinate;
import com.solravo.coordlib.proj4j.datum.Ellipsoid;
import com.solravo.coordlib.proj4j.proj.Projection;
import com.solravo.coordlib.proj4j.proj.TransverseMercatorProjection;
import com.solravo.coordlib.proj4j.result.ProjCoordinateResult;
import com.solravo.coordlib.util.CoorConverter;
import com.solravo.rtk.R;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.comnav.ComNavRTK;
import com.solravo.rtk.command.tersus.TersusRTK;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkFirmwareVersionEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.parser.comnav.ComNavModule;
import com.solravo.rtk.parser.comnav.CompVersion;
import com.solravo.rtk.parser.comnav.InsRtkStatus;
import com.solravo.rtk.parser.comnav.M911;
import com.solravo.rtk.parser.comnav.M925;
import com.solravo.rtk.parser.comnav.M929;
import com.solravo.rtk.parser.comnav.SATVIS;
import com.solravo.rtk.parser.comnav.TiltCompensationPara;
import com.solravo.rtk.parser.comnav.Version;
import com.solravo.rtk.parser.nmea0183.BestPosData;
import com.solravo.rtk.parser.nmea0183.DateData;
import com.solravo.rtk.parser.nmea0183.RefStation;
import com.solravo.rtk.parser.nmea0183.SatInfo;
import com.solravo.rtk.parser.nmea0183.SatelliteData;
import com.solravo.rtk.parser.nmea0183.TimeData;
import com.solravo.rtk.sentence.novatel.NovatelBinaryMessage;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.ThreadPoolUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import rtk.Rstring;

/**
 * 解析novatel二进制指令
 */
public class NovatelBinaryParser {

    /**
     * Created on the first getInstance call and reused after that, so every caller shares the
     * model objects below.
     */
    private static NovatelBinaryParser instance = null;

    /**
     * Last device-status message; besides battery and work mode, its PDOP is copied into each
     * position update by getGnssDataFromBestPos.
     */
    private final M925 m925 = new M925();

    /**
     * Satellite list from the last parseM911b call; getSatDataValue copies it into SatelliteData
     * only when the active RTK is a ComNavRTK.
     */
    private final M911 m911 = new M911();

    /**
     * Per-feature usable flag, status byte and expiry date, written record by record in parseM929.
     */
    private final M929 m929 = new M929();

    /**
     * Latest best-position solution together with its UTC date and time; read again by
     * getGnssDataFromBestPos and by the tilt compensation in parseTiltCompensationPara.
     */
    private final BestPosData bestPosData = new BestPosData();

    /**
     * Reference-station position converted to latitude, longitude and height, plus its base ID,
     * from parseRefStation.
     */
    private final RefStation refstation = new RefStation();

    /**
     * Receiver identification strings from parseVersion; getVersion hands out this same instance.
     */
    private final Version version = new Version();

    /**
     * Module list that parseCompVersion clears and rebuilds on each message.
     */
    private final CompVersion compVersion = new CompVersion();

    /**
     * Sky-view buffer: parseSATVIS only appends to it, and parseRangeCmp moves its contents into
     * SatelliteData and then empties it.
     */
    private final SATVIS satvis = new SATVIS();

    /**
     * IMU and calibration state from the last parseInsRtkStatus call.
     */
    private final InsRtkStatus insRtkStatus = new InsRtkStatus();

    /**
     * Tilt offsets and angles from the last parseTiltCompensationPara call.
     */
    private final TiltCompensationPara tiltCompensationPara = new TiltCompensationPara();

    /**
     * Returns the field itself, so callers see later parseVersion updates without calling again.
     */
    public Version getVersion() {
        return version;
    }

    /**
     * Lazily creates the single parser on first use; later calls return the same object.
     */
    public static NovatelBinaryParser getInstance() {
        if (instance == null) {
            instance = new NovatelBinaryParser();
        }
        return instance;
    }

    /**
     * license
     *
     * @param message message
     */
    public void parseM929(NovatelBinaryMessage message) {
        try {
            // The payload needs at least 12 bytes, which is a 4-byte lead-in plus one full 8-byte
            // feature record.
            if (message.getData().length < 12) return;
            byte[] data = message.getData();
            // Records are 8 bytes each, starting at offset 4. Byte 0 is the feature id, byte 1 the
            // usable flag (0x01 means usable), byte 2 the status, bytes 4–5 the year and bytes 6–7
            // the month and day. For a 20-byte payload, i takes the values 4 and 12. A trailing
            // partial record makes a read go past the end, and the exception stops the loop after
            // the earlier records were stored.
            for (int i = 4; i < data.length; i += 8) {
                // The id is a signed byte; only 0x01 to 0x14 match a case below, and any other id
                // is read but changes nothing.
                int id = data[i];
                int year = RtkUtil.getShort(RtkUtil.subBytes(data, i + 4, 2));
                int mouth = data[i + 6];
                int day = data[i + 7];
                // The Date constructor counts years from 1900 and months from zero, hence the two
                // subtractions.
                Date expire = new Date(year - 1900, mouth - 1, day);
                Log.d("929", "id:" + id + "," + year + "-" + mouth + "-" + day);
                // Every case stores usable, status and expiry into the m929 fields for that id.
                // Only 0x08 and 0x10 also change the device's expiry records.
                switch (id) {
                    case 0x01:
                        m929.setUsable1OBSERVATION20HZ(data[i + 1] == 0X01);
                        m929.setStatus1OBSERVATION20HZ(data[i + 2]);
                        m929.setExpired1OBSERVATION20HZ(expire);
                        break;
                    case 0x02:
                        m929.setUsable2GNSSL3(data[i + 1] == 0X01);
                        m929.setStatus2GNSSL3(data[i + 2]);
                        m929.setExpired2GNSSL3(expire);
                        break;
                    case 0x03:
                        m929.setUsable3HEADING(data[i + 1] == 0X01);
                        m929.setStatus3HEADING(data[i + 2]);
                        m929.setExpired3HEADING(expire);
                        break;
                    case 0x04:
                        m929.setUsable4GLONASSSIGNALGLONASS(data[i + 1] == 0X01);
                        m929.setStatus4GLONASSSIGNALGLONASS(data[i + 2]);
                        m929.setExpired4GLONASSSIGNALGLONASS(expire);
                        break;
                    case 0x05:
                        m929.setUsable5BDSSIGNALBDS(data[i + 1] == 0X01);
                        m929.setStatus5BDSSIGNALBDS(data[i + 2]);
                        m929.setExpired5BDSSIGNALBDS(expire);
                        break;
                    case 0x06:
                        m929.setUsable6GALILEOSIGNALGALILEO(data[i + 1] == 0X01);
                        m929.setStatus6GALILEOSIGNALGALILEO(data[i + 2]);
                        m929.setExpired6GALILEOSIGNALGALILEO(expire);
                        break;
                    case 0x07:
                        m929.setUsable7GNSSL2(data[i + 1] == 0X01);
                        m929.setStatus7GNSSL2(data[i + 2]);
                        m929.setExpired7GNSSL2(expire);
                        break;
                    case 0x08:
                        m929.setUsable8RTK(data[i + 1] == 0X01);
                        m929.setStatus8RTK(data[i + 2]);
                        m929.setExpired8RTK(expire);
                        // When the RTK feature is usable, the device expiry is cleared. A year of
                        // 0 is stored as the far-future Date(199, 0, 1) instead of the parsed
                        // date.
                        if (m929.isUsable8RTK()) {
                            Gnss.getInstance().getDevice().getExpireDate().setExpired(false);
                            if (year == 0) {
                                Gnss.getInstance().getDevice().getExpireDate().setDate(new Date(199, 0, 1));
                            } else {
                                Gnss.getInstance().getDevice().getExpireDate().setDate(expire);
                            }
                            // Every registered registration-code listener is called on the main
                            // thread with true. This happens again each time an 0x08 record is
                            // parsed.
                            for (RtkListener.IRtkRegCodeListener rtkRegCodeListener : RtkListener.getInstance().rtkRegCodeListeners) {
                                ThreadPoolUtil.executeInMain(() -> rtkRegCodeListener.onRtkRegCodeResponse(true));
                            }
                        } else {
                            // When the RTK feature is not usable, the device is marked expired
                            // with the parsed date and the listeners are told false.
                            Gnss.getInstance().getDevice().getExpireDate().setExpired(true);
                            Gnss.getInstance().getDevice().getExpireDate().setDate(expire);
                            for (RtkListener.IRtkRegCodeListener rtkRegCodeListener : RtkListener.getInstance().rtkRegCodeListeners) {
                                ThreadPoolUtil.executeInMain(() -> rtkRegCodeListener.onRtkRegCodeResponse(false));
                            }
                        }
                        break;
                    case 0x09:
                        m929.setUsable9BASE(data[i + 1] == 0X01);
                        m929.setStatus9BASE(data[i + 2]);
                        m929.setExpired9BASE(expire);
                        break;
                    case 0x0a:
                        m929.setUsable10DYNAMIC(data[i + 1] == 0X01);
                        m929.setStatus10DYNAMIC(data[i + 2]);
                        m929.setExpired10DYNAMIC(expire);
                        break;
                    case 0x0b:
                        m929.setUsable11B3DIRECTACQBDS(data[i + 1] == 0X01);
                        m929.setStatus11B3DIRECTACQBDS(data[i + 2]);
                        m929.setExpired11B3DIRECTACQBDS(expire);
                        break;
                    case 0x0c:
                        m929.setUsable12B3PRC(data[i + 1] == 0X01);
                        m929.setStatus12B3PRC(data[i + 2]);
                        m929.setExpired12B3PRC(expire);
                        break;
                    case 0x0d:
                        m929.setUsable13SLTSOFTID(data[i + 1] == 0X01);
                        m929.setStatus13SLTSOFTID(data[i + 2]);
                        m929.setExpired13SLTSOFTID(expire);
                        break;
                    case 0x0e:
                        m929.setUsable14RAWMESSAGE(data[i + 1] == 0X01);
                        m929.setStatus14RAWMESSAGE(data[i + 2]);
                        m929.setExpired14RAWMESSAGE(expire);
                        break;
                    case 0x0f:
                        m929.setUsable15EXTERNALCOORDREF(data[i + 1] == 0X01);
                        m929.setStatus15EXTERNALCOORDREF(data[i + 2]);
                        m929.setExpired15EXTERNALCOORDREF(expire);
                        break;
                    case 0x10:
                        m929.setUsable16ZONEGLOBAL(data[i + 1] == 0X01);
                        m929.setStatus16ZONEGLOBAL(data[i + 2]);
                        m929.setExpired16ZONEGLOBAL(expire);
                        // Same expiry handling as 0x08, but on the international expiry record and
                        // without notifying any listener.
                        if (m929.isUsable16ZONEGLOBAL()) {
                            Gnss.getInstance().getDevice().getIntlExpireDate().setExpired(false);
                            if (year == 0) {
                                Gnss.getInstance().getDevice().getIntlExpireDate().setDate(new Date(199, 0, 1));
                            } else {
                                Gnss.getInstance().getDevice().getIntlExpireDate().setDate(expire);
                            }
                        } else {
                            Gnss.getInstance().getDevice().getIntlExpireDate().setExpired(true);
                            Gnss.getInstance().getDevice().getIntlExpireDate().setDate(expire);
                        }
                        break;
                    case 0x11:
                        m929.setUsable17GPSSIGNALGPS(data[i + 1] == 0X01);
                        m929.setStatus17GPSSIGNALGPS(data[i + 2]);
                        m929.setExpired17GPSSIGNALGPS(expire);
                        break;
                    case 0x12:
                        m929.setUsable18INNERRADIO(data[i + 1] == 0X01);
                        m929.setStatus18INNERRADIO(data[i + 2]);
                        m929.setExpired18INNERRADIO(expire);
                        break;
                    case 0x13:
                        m929.setUsable19COMMONVIEWTIMING(data[i + 1] == 0X01);
                        m929.setStatus19COMMONVIEWTIMING(data[i + 2]);
                        m929.setExpired19COMMONVIEWTIMING(expire);
                        break;
                    case 0x14:
                        m929.setUsable20SPACESCENE(data[i + 1] == 0X01);
                        m929.setStatus20SPACESCENE(data[i + 2]);
                        m929.setExpired20SPACESCENE(expire);
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * device
     *
     * @param message message
     */
    public void parseM925b(NovatelBinaryMessage message) {
        try {
            // At least 64 bytes are needed because the fixed layout reads up to offset 60 and the
            // floats end at offset 56.
            if (message.getData().length < 64) return;
            byte[] data = message.getData();
            m925.setBtteryStatus(data[4]);
            m925.setFreFlag(data[6]);
            m925.setDataLinkStatus(data[8]);
            m925.setDiffDataType(data[9]);
            m925.setWorkmode(data[10]);
            m925.setFixStatus(data[11]);
            m925.setDiffAge(data[12]);
            // PDOP and RMS arrive as single bytes in tenths; for example, 15 gives 1.5. Because
            // Java bytes are signed, raw values above 127 come out negative.
            m925.setPdop(data[13] * 0.1);
            m925.setRms(data[14] * 0.1);
            // Latitude, longitude and height are 8-byte doubles at offsets 16, 24 and 32. The
            // undulation and the three covariance terms are 4-byte floats starting at offset 40.
            m925.setLatitude(RtkUtil.getDouble(RtkUtil.subBytes(data, 16, 8)));
            m925.setLongitude(RtkUtil.getDouble(RtkUtil.subBytes(data, 24, 8)));
            m925.setHeight(RtkUtil.getDouble(RtkUtil.subBytes(data, 32, 8)));
            m925.setUndulation(RtkUtil.getFloat(RtkUtil.subBytes(data, 40, 4)));
            m925.setCovarianceE(RtkUtil.getFloat(RtkUtil.subBytes(data, 44, 4)));
            m925.setCovarianceN(RtkUtil.getFloat(RtkUtil.subBytes(data, 48, 4)));
            m925.setCovarianceV(RtkUtil.getFloat(RtkUtil.subBytes(data, 52, 4)));
            m925.setSolutionSatNumber(data[58]);
            m925.setTrackedSatNumber(data[59]);
            m925.setGprsStatus(data[60]);

            // The low six bits hold the level from 0 to 63, and the pad puts the two selector bits
            // back at zero. The level is then scaled by 101/64 and truncated: 63 gives 99.4,
            // stored as 99, and 32 gives 50.5, stored as 50.
            String batteryBitString = RtkUtil.getBit(m925.getBtteryStatus());
            byte battery = RtkUtil.bitToByte("00" + batteryBitString.substring(2));
            double powerLevel = battery * 101 / 64.0;
            // the two high bits select the battery, the rest hold its level
            if (batteryBitString.startsWith("01")) {
                Gnss.getInstance().getDevice().setPowerLevel((int) powerLevel);
            } else if (batteryBitString.startsWith("10")) {
                Gnss.getInstance().getDevice().setPowerLevel2((int) powerLevel);
            }

            // A work-mode byte of 1 means base; every other value, including unknown ones, is
            // treated as rover.
            if (m925.getWorkmode() == 1) {
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
            } else {
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
            }

            RtkUtil.getBit(m925.getGprsStatus());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * satellites
     *
     * @param message message
     */
    public void parseM911b(NovatelBinaryMessage message) {
        try {
            // Bytes 0–5 form a header: satellite count, version, battery and frequency flag.
            // Per-satellite records start at offset 6.
            if (message.getData().length < 10) return;
            byte[] data = message.getData();

            // The battery status byte is kept on m911 so it can be decoded the same way as in
            // parseM925b at the end of this method.
            m911.setSatNumber(data[0]);
            m911.setVersionNumber(data[1]);
            m911.setBtteryStatus(data[4]);
            m911.setFreFlag(data[5]);
            // The list is rebuilt from scratch each message, so a satellite missing from this
            // message disappears from the list.
            m911.getSatInfoArray().clear();
            // Each set bit in the frequency flag adds one 4-byte signal block to every satellite
            // record, so the bits are counted before the records are walked.
            String preFlagBitString = RtkUtil.getBit(m911.getFreFlag());
            int count = 0;
            for (int j = 0; j < preFlagBitString.length(); j++) {
                if (preFlagBitString.charAt(j) == '1') {
                    count++;
                }
            }
            // Each record is 4 fixed bytes (PRN, a 2-byte azimuth and an elevation) plus 4 bytes
            // per active signal. With two flag bits set, the stride is 12, so records begin at
            // offsets 6, 18, 30 and so on.
            for (int i = 6; i < data.length; i = i + 4 + count * 4) {
                SatInfo satInfo = new SatInfo();
                // Masking with 0xFF makes the PRN unsigned, from 0 to 255, before the range tests
                // below.
                int satnum = (char) (data[i] & 0xFF);
                satInfo.setPrn(satnum);
                // The ranges are tested in this order and the first match wins; a PRN outside them
                // all is tagged OTHER.
                if (satnum >= 1 && satnum <= 32) {
                    satInfo.setSateSystem(SateSystemEnum.GPS);
                } else if (satnum >= 38 && satnum <= 61) {
                    satInfo.setSateSystem(SateSystemEnum.GLONASS);
                } else if (satnum >= 120 && satnum <= 138) {
                    satInfo.setSateSystem(SateSystemEnum.SBAS);
                } else if (satnum >= 141 && satnum <= 203) {
                    satInfo.setSateSystem(SateSystemEnum.BDS);
                } else if (satnum >= 131 && satnum <= 140) {
                    satInfo.setSateSystem(SateSystemEnum.QZSS);
                } else {
                    satInfo.setSateSystem(SateSystemEnum.OTHER);
                }
                satInfo.setAzimuth(RtkUtil.getShort(RtkUtil.subBytes(data, i + 1, 2)));
                satInfo.setElevation(data[i + 3]);
                // The lock flag comes from the first bit of the byte right after the elevation,
                // which is the start of the first signal block.
                satInfo.setLocked(RtkUtil.getBit(data[i + 4]).charAt(0) == '1');

                //状态值第1、4、7位为s1
                if (preFlagBitString.charAt(1) == '1' || preFlagBitString.charAt(4) == '1' || preFlagBitString.charAt(7) == '1') {
                    // The SNR bytes are read at fixed offsets 5, 9 and 13 from the record start,
                    // one per signal block, whichever flag bit enabled them.
                    satInfo.setSnrL1B1(data[i + 5]);
                }

                //状态值第0、3、6位为s2
                if (preFlagBitString.charAt(0) == '1' || preFlagBitString.charAt(3) == '1' || preFlagBitString.charAt(6) == '1') {
                    satInfo.setSnrL2B2(data[i + 9]);
                }
                //状态值第2、5位为s5
                if (preFlagBitString.charAt(2) == '1' || preFlagBitString.charAt(5) == '1') {
                    satInfo.setSnrL5B3(data[i + 13]);
                }
                m911.getSatInfoArray().add(satInfo);
            }

            // Decoded the same way as in parseM925b: the two high bits pick the battery and the
            // low six bits, scaled by 101/64, give its level.
            String batteryBitString = RtkUtil.getBit(m911.getBtteryStatus());
            byte battery = RtkUtil.bitToByte("00" + batteryBitString.substring(2));
            double powerLevel = battery * 101 / 64.0;
            // the two high bits select the battery, the rest hold its level
            if (batteryBitString.startsWith("01")) {
                Gnss.getInstance().getDevice().setPowerLevel((int) powerLevel);
            } else if (batteryBitString.startsWith("10")) {
                Gnss.getInstance().getDevice().setPowerLevel2((int) powerLevel);
            }

            // Publishes the result; for a ComNavRTK this copies the freshly built m911 list into
            // SatelliteData.
            getSatDataValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void parseSATVIS(NovatelBinaryMessage message) {
        try {
            // Bytes 0–3 give the system code and bytes 12–15 the satellite count. Each satellite
            // then takes 40 bytes from offset 16. For satellite i=2, the PRN is at bytes 98–99 and
            // the elevation double at 104.
            if (message.getData().length < 16) return;
            byte[] b = message.getData();
            int gpsOrGLO = RtkUtil.getInt(new byte[]{b[0], b[1], b[2], b[3]});
            int nSvNo = RtkUtil.getInt(new byte[]{b[12], b[13], b[14], b[15]});
            // The count comes from the payload and is not checked against its length. A read past
            // the end throws and is caught, and the satellites already appended stay in satvis.
            for (int i = 0; i < nSvNo; i++) {
                short PRN = -1;
                short Glofreq = -1;
                double dElev;
                double dAzimuth;
                int versionFlag = 1;
                // Only a TersusRTK supplies a version flag; every other receiver type uses layout
                // 1.
                if (RTK.getInstance() instanceof TersusRTK) {
                    versionFlag = ((TersusRTK) RTK.getInstance()).versionFlag;
                }
                // With layout 0, the PRN for GLONASS is at bytes 18–19 and for other systems at
                // 16–17. With layout 1, the PRN is always at 18–19 and, for GLONASS, bytes 16–17
                // are read as the frequency channel.
                if (versionFlag == 0) {
                    if (gpsOrGLO == 1) {
                        PRN = RtkUtil.getShort(new byte[]{b[18 + i * 40], b[19 + i * 40]});
                    } else {
                        PRN = RtkUtil.getShort(new byte[]{b[16 + i * 40], b[17 + i * 40]});
                    }
                } else {
                    if (gpsOrGLO == 1) {
                        PRN = RtkUtil.getShort(new byte[]{b[18 + i * 40], b[19 + i * 40]});
                        Glofreq = RtkUtil.getShort(new byte[]{b[16 + i * 40], b[17 + i * 40]});
                    } else {
                        PRN = RtkUtil.getShort(new byte[]{b[18 + i * 40], b[19 + i * 40]});
                    }
                }
                // Elevation and azimuth are doubles that are truncated to whole degrees when
                // stored.
                dElev = RtkUtil.getDouble(b, 24 + i * 40);
                dAzimuth = RtkUtil.getDouble(b, 32 + i * 40);
                // System codes are 0 GPS, 1 GLONASS, 6 BDS, 2 SBAS, 5 Galileo and 7 QZSS. Any
                // other code reads the record but adds nothing.
                if (gpsOrGLO == 0) {//gps
                    SatInfo satInfo = new SatInfo();
                    satInfo.setSateSystem(SateSystemEnum.GPS);
                    satInfo.setPrn(PRN);
                    satInfo.setAzimuth((int) dAzimuth);
                    satInfo.setElevation((int) dElev);
                    satInfo.setLocked(false);
                    // satvis is appended to, not replaced, so entries from several SATVIS messages
                    // pile up until parseRangeCmp takes them.
                    satvis.getSatInfoArray().add(satInfo);
                } else if (gpsOrGLO == 1) {//GLONASS
                    // Outside layout 1, GLONASS PRNs are moved up by 37; for example, 5 becomes
                    // 42. This puts them in the 38–61 range used elsewhere, and parseRangeCmp
                    // applies the same shift so the PRNs still match.
                    if (versionFlag != 1) {
                        PRN = (short) (PRN + 37);
                    }
                    SatInfo satInfo = new SatInfo();
                    satInfo.setSateSystem(SateSystemEnum.GLONASS);
                    satInfo.setPrn(PRN);
                    satInfo.setAzimuth((int) dAzimuth);
                    satInfo.setElevation((int) dElev);
                    satInfo.setLocked(false);
                    satvis.getSatInfoArray().add(satInfo);
                } else if (gpsOrGLO == 6) {//BDS
                    // BDS PRNs below 160 are moved up by 160; for example, 12 becomes 172.
                    // parseRangeCmp uses the same rule so the lookups agree.
                    if (PRN < 160) {
                        PRN = (short) (PRN + 160);
                    }
                    SatInfo satInfo = new SatInfo();
                    satInfo.setSateSystem(SateSystemEnum.BDS);
                    satInfo.setPrn(PRN);
                    satInfo.setAzimuth((int) dAzimuth);
                    satInfo.setElevation((int) dElev);
                    satInfo.setLocked(false);
                    satvis.getSatInfoArray().add(satInfo);
                } else if (gpsOrGLO == 2) {//SBAS
                    SatInfo satInfo = new SatInfo();
                    satInfo.setSateSystem(SateSystemEnum.SBAS);
                    satInfo.setPrn(PRN);
                    satInfo.setAzimuth((int) dAzimuth);
                    satInfo.setElevation((int) dElev);
                    satInfo.setLocked(false);
                    satvis.getSatInfoArray().add(satInfo);
                } else if (gpsOrGLO == 5) {//GALILEO
                    SatInfo satInfo = new SatInfo();
                    satInfo.setSateSystem(SateSystemEnum.GALILEO);
                    satInfo.setPrn(PRN);
                    satInfo.setAzimuth((int) dAzimuth);
                    satInfo.setElevation((int) dElev);
                    satInfo.setLocked(false);
                    satvis.getSatInfoArray().add(satInfo);
                } else if (gpsOrGLO == 7) {//QZSS
                    SatInfo satInfo = new SatInfo();
                    satInfo.setSateSystem(SateSystemEnum.QZSS);
                    satInfo.setPrn(PRN);
                    satInfo.setAzimuth((int) dAzimuth);
                    satInfo.setElevation((int) dElev);
                    satInfo.setLocked(false);
                    satvis.getSatInfoArray().add(satInfo);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void parseRangeCmp(NovatelBinaryMessage message) {
        try {
            {
                // At least the 4-byte satellite count must be present before anything is touched.
                if (message.getData().length < 4) return;
                // The sky view gathered since the previous range message becomes the current
                // satellite list, and the buffer is emptied for the next round. The SNR and lock
                // values below are then written onto those entries.
                SatelliteData.getInstance().getSatInfoArray().clear();
                SatelliteData.getInstance().getSatInfoArray().addAll(satvis.getSatInfoArray());
                satvis.getSatInfoArray().clear();
                byte[] b = message.getData();
                // The channel records are 24 bytes each from offset 4. For i=1, the channel status
                // is at bytes 28–31, the PRN byte at 45 and the lock-time word at 48–49.
                int SatNum = RtkUtil.getInt(RtkUtil.subBytes(b, 0, 4));
                for (int i = 0; i < SatNum; i++) {
                    int chstatus = RtkUtil.getInt(RtkUtil.subBytes(b, 4 + i * 24, 4));
                    int prn = b[21 + i * 24] & 0xff;
                    //取低10位作为信噪比
                    int ranggLockTime = RtkUtil.getShort(RtkUtil.subBytes(b, 24 + i * 24, 2));
                    // Masking keeps the low 10 bits and the shift drops the lowest 5, leaving 0 to
                    // 31, which is then offset by 20. For example, the word 0x0123 gives 0x123 =
                    // 291, then 291 >> 5 = 9, and 9 + 20 = 29.
                    float SNR = (ranggLockTime & 0x3ff) >> 5;
                    SNR += 20;


                    // The channel-status word packs the system in bits 16–18 and the signal type
                    // in bits 21–25; bits 10 and 12 are also extracted.
                    long satsys = (chstatus >> 16) & 7;
                    int sigtype = (chstatus >> 21) & 31;
                    int iUsed = (chstatus >> 10) & 1;
                    int CodeLock = (chstatus >> 12) & 1;

                    // freq picks which SNR slot is written: 0 is L1/B1, 1 is L2/B2 and 2 is L5/B3.
                    // With -1 the satellite is only marked locked.
                    int freq = -1;
                    if (satsys == 0) {//0: GPS; 1: GLONASS ; 2: SBAS; 3: Galileo ; 4: Beidou; 5: QZSS; 6: Reserved; 7: Other
                        switch (sigtype) {
                            case 0:  //xx_L1C/A
                                freq = 0;
                                break;
                            case 5:  //XX_L2P(Y) P1,P2
                            case 9:  //XX_L2C
                            case 17: //XX_L5
                                freq = 1;
                                break;
                            case 14: //XX_L5
                                freq = 2;
                                break;
                            default:
                                freq = -1;
                                break;
                        }
                        // A linear search finds the first entry of the same system with this PRN,
                        // marks it locked and stores the SNR in the chosen slot. A PRN absent from
                        // the sky view leaves the list unchanged.
                        boolean bFind = false;
                        for (int k = 0; k < SatelliteData.getInstance().getSatInfoArray().size(); k++) {
                            if (SatelliteData.getInstance().getSatInfoArray().get(k).getSateSystem() == SateSystemEnum.GPS) {
                                int PRN = prn;
                                if (PRN == SatelliteData.getInstance().getSatInfoArray().get(k).getPrn()) {
                                    bFind = true;
                                    SatelliteData.getInstance().getSatInfoArray().get(k).setLocked(true);
                                    if (freq == 0) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL1B1(SNR);
                                    } else if (freq == 1) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL2B2(SNR);
                                    } else if (freq == 2) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL5B3(SNR);
                                    }
                                    break;
                                }
                            }
                        }

                        if (bFind == false) {
                            switch (freq) {
                                case 0:
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    break;
                            }
                        }
                    } else if (satsys == 1) {//GLO

                        // This switch has no default, so any other GLONASS signal type keeps freq
                        // at -1 and only sets the lock flag.
                        switch (sigtype) {
                            case 0:  //GLONASS L1 C/A
                                freq = 0;
                                break;
                            case 1:  //GLONASS L1P
                            case 5:  //GLONASS L2P
                                freq = 1;
                                break;
                        }

                        int PRN = prn;
                        // This is the same layout test and +37 shift as in parseSATVIS, so GLONASS
                        // PRNs here line up with the sky-view entries.
                        int versionFlag = 1;
                        if (RTK.getInstance() instanceof TersusRTK) {
                            versionFlag = ((TersusRTK) RTK.getInstance()).versionFlag;
                        }
                        if (versionFlag != 1) {
                            PRN = PRN + 37;
                        }

                        boolean bFind = false;
                        for (int k = 0; k < SatelliteData.getInstance().getSatInfoArray().size(); k++) {
                            if (SatelliteData.getInstance().getSatInfoArray().get(k).getSateSystem() == SateSystemEnum.GLONASS) {
                                if (PRN == SatelliteData.getInstance().getSatInfoArray().get(k).getPrn()) {
                                    bFind = true;
                                    SatelliteData.getInstance().getSatInfoArray().get(k).setLocked(true);
                                    if (freq == 0) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL1B1(SNR);
                                    } else if (freq == 1) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL2B2(SNR);
                                    }
                                    break;
                                }
                            }
                        }

                        if ((bFind == false)) {
                            switch (freq) {
                                case 0:
                                    break;
                                case 1:
                                    break;
                            }
                        }
                    } else if (satsys == 4) {
                        switch (sigtype) {
                            case 0:  //BDS B1 I 0x0 -data
                            case 4:  //BDS B1 Q 0x4 -pilot
                                freq = 0;
                                break;
                            case 1:  //BDS B2 I 0x1 -data
                            case 5:  //BDS B2 Q 0x5 -pilot
                            case 9:  //BDS B3 I 0x9 -data
                            case 17: //BDS B3 Q 0x11 -pilot
                                freq = 1;
                                break;
                            case 2:  //BDS B1C
                            case 6:  //BDS B1C
                            case 21:  //BDS B2A Q 0x17 (B2A-Q)
                                freq = 2;
                                break;
                            default:
                                freq = -1;
                                break;
                        }
                        {
                            // This is the same +160 rule for BDS as in parseSATVIS, applied before
                            // the lookup.
                            int PRN = (prn < 160 ? prn + 160 : prn);
                            boolean bFind = false;
                            for (int k = 0; k < SatelliteData.getInstance().getSatInfoArray().size(); k++) {
                                if (SatelliteData.getInstance().getSatInfoArray().get(k).getSateSystem() == SateSystemEnum.BDS) {
                                    if (PRN == SatelliteData.getInstance().getSatInfoArray().get(k).getPrn()) {
                                        bFind = true;
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setLocked(true);
                                        if (freq == 0) {
                                            SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL1B1(SNR);
                                        } else if (freq == 1) {
                                            SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL2B2(SNR);
                                        } else if (freq == 2) {
                                            SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL5B3(SNR);
                                        }
                                        break;
                                    }
                                }
                            }
                            if ((bFind == false)) {
                                switch (freq) {
                                    case 0:
                                        break;
                                    case 1:
                                        break;
                                    case 2:
                                        break;
                                }
                            }
                        }
                    } else if (satsys == 5) {  //QZSS
                        // For QZSS, signal type 14 goes to slot 2 and type 17 to slot 1.
                        switch (sigtype) {
                            case 0:  //QZSS L1 C/A
                                freq = 0;
                                break;
                            case 14: //QZSS L2C M
                                freq = 2;
                                break;
                            case 17: //QZSS L5
                                freq = 1;
                                break;
                            default:
                                freq = -1;
                                break;
                        }
                        boolean bFind = false;
                        for (int k = 0; k < SatelliteData.getInstance().getSatInfoArray().size(); k++) {
                            if (SatelliteData.getInstance().getSatInfoArray().get(k).getSateSystem() == SateSystemEnum.QZSS) {
                                if (prn == SatelliteData.getInstance().getSatInfoArray().get(k).getPrn()) {
                                    bFind = true;
                                    SatelliteData.getInstance().getSatInfoArray().get(k).setLocked(true);
                                    if (freq == 0) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL1B1(SNR);
                                    } else if (freq == 1) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL2B2(SNR);
                                    } else if (freq == 2) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL5B3(SNR);
                                    }
                                    break;
                                }
                            }
                        }
                        if ((bFind == false)) {
                            switch (freq) {
                                case 0:
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    break;
                            }
                        }
                    } else if (satsys == 2) {//SBAS
                        // SBAS never sets freq to 1, so only the L1 and L5 slots can be written.
                        switch (sigtype) {
                            case 0:  //SBAS L1 C/A
                                freq = 0;
                                break;
                            case 6:  //SBAS L5I
                                freq = 2;
                                break;
                            default:
                                freq = -1;
                                break;
                        }
                        boolean bFind = false;
                        for (int k = 0; k < SatelliteData.getInstance().getSatInfoArray().size(); k++) {
                            if (SatelliteData.getInstance().getSatInfoArray().get(k).getSateSystem() == SateSystemEnum.SBAS) {
                                if (prn == SatelliteData.getInstance().getSatInfoArray().get(k).getPrn()) {
                                    bFind = true;
                                    SatelliteData.getInstance().getSatInfoArray().get(k).setLocked(true);
                                    if (freq == 0) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL1B1(SNR);
                                    } else if (freq == 1) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL2B2(SNR);
                                    } else if (freq == 2) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL5B3(SNR);
                                    }
                                    break;
                                }
                            }
                        }
                        if ((bFind == false)) {
                            switch (freq) {
                                case 0:
                                    break;
                                case 1:
                                    break;
                                case 2:
                                    break;
                            }
                        }
                    } else if (satsys == 3) {//GALILEO
                        // Galileo uses only slots 0 and 1. The E5b, E6 and E5a signals all write
                        // slot 1, so whichever of them comes last in the message sets that slot.
                        switch (sigtype) {
                            case 1:  //GALILEO E1CP
                            case 2:  //GALILEO E1CD
                                freq = 0;
                                break;
                            case 6:  //GALILEO E5bQ
                                freq = 1;
                                break;
                            case 12: //GALILEO E6C
                                freq = 1;
                                break;
                            case 17: //GALILEO E5a/L5
                                freq = 1;
                                break;

                            default:
                                freq = -1;
                                break;
                        }

                        boolean bFind = false;
                        for (int k = 0; k < SatelliteData.getInstance().getSatInfoArray().size(); k++) {
                            if (SatelliteData.getInstance().getSatInfoArray().get(k).getSateSystem() == SateSystemEnum.GALILEO) {
                                if (prn == SatelliteData.getInstance().getSatInfoArray().get(k).getPrn()) {
                                    bFind = true;
                                    SatelliteData.getInstance().getSatInfoArray().get(k).setLocked(true);
                                    if (freq == 0) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL1B1(SNR);
                                    } else if (freq == 1) {
                                        SatelliteData.getInstance().getSatInfoArray().get(k).setSnrL2B2(SNR);
                                    }
                                    break;
                                }
                            }
                        }
                        if ((bFind == false)) {
                            switch (freq) {
                                case 0:
                                    break;
                                case 1:
                                    break;
                            }
                        }
                    }
                }
                // Runs once after all channels; for a ComNavRTK it replaces the list just built
                // here with the m911 list.
                getSatDataValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position
     *
     * @param message message
     */
    public void parseBestPosB(NovatelBinaryMessage message) {
        try {
            // The 72-byte minimum covers the fixed layout up to the extended status byte at offset
            // 69.
            if (message.getData().length < 72) return;
            byte[] data = message.getData();
            // The UTC date and time are derived from the header's GPS week and millisecond of week
            // and written into bestPosData's own date and time objects.
            getDateTime(message.getHeader().getWeek(), message.getHeader().getGpsMs(), bestPosData.getUtcDate(), bestPosData.getUtcTime());
            // The solution type is at offset 4, followed by doubles for latitude, longitude and
            // height, then the undulation, datum, the three standard deviations, base ID and ages.
            // Tracked and used satellite counts are the single bytes at 64 and 65.
            bestPosData.setPosType(RtkUtil.getInt(RtkUtil.subBytes(data, 4, 4)));
            bestPosData.getBlh().setLatitude(RtkUtil.getDouble(RtkUtil.subBytes(data, 8, 8)));
            bestPosData.getBlh().setLongitude(RtkUtil.getDouble(RtkUtil.subBytes(data, 16, 8)));
            bestPosData.getBlh().setAltitude(RtkUtil.getDouble(RtkUtil.subBytes(data, 24, 8)));
            bestPosData.setGeoidUndulation(RtkUtil.getFloat(RtkUtil.subBytes(data, 32, 4)));
            bestPosData.setDatumID(RtkUtil.getInt(RtkUtil.subBytes(data, 36, 4)));
            bestPosData.setLatDev(RtkUtil.getFloat(RtkUtil.subBytes(data, 40, 4)));
            bestPosData.setLonDev(RtkUtil.getFloat(RtkUtil.subBytes(data, 44, 4)));
            bestPosData.setHgtDev(RtkUtil.getFloat(RtkUtil.subBytes(data, 48, 4)));
            bestPosData.setBaseID(RtkUtil.getString(RtkUtil.subBytes(data, 52, 4)));
            bestPosData.setDifAge(RtkUtil.getFloat(RtkUtil.subBytes(data, 56, 4)));
            bestPosData.setSolAge(RtkUtil.getFloat(RtkUtil.subBytes(data, 60, 4)));
            bestPosData.setSatTrackedNum(data[64]);
            bestPosData.setSatSolutionNum(data[65]);
            bestPosData.setExtendedSolutionStatus(data[69]);
            bestPosData.setReceived(true);
            // Once all fields are stored, the shared position is refreshed from them.
            getGnssDataFromBestPos();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * basestation
     *
     * @param message message
     */
    public void parseRefStation(NovatelBinaryMessage message) {
        try {
            // At least 44 bytes are needed: three ECEF doubles from offset 4 and a 5-byte base ID
            // at offset 36.
            if (message.getData().length < 44) return;
            byte[] data = message.getData();
            double x = RtkUtil.getDouble(RtkUtil.subBytes(data, 4, 8));
            double y = RtkUtil.getDouble(RtkUtil.subBytes(data, 12, 8));
            double z = RtkUtil.getDouble(RtkUtil.subBytes(data, 20, 8));
            String baseID = String.valueOf(RtkUtil.getChar(RtkUtil.subBytes(data, 36, 5)));
            // The WGS84 conversion returns longitude in X and latitude in Y in radians, which is
            // why both pass through toDegrees; the height in Z is used as is.
            ProjCoordinate geoCoord = CoorConverter.XYZ_BLH(Ellipsoid.WGS84(), new ProjCoordinate(x, y, z));
            refstation.getBlh().setLatitude(Math.toDegrees(geoCoord.getY()));
            refstation.getBlh().setLongitude(Math.toDegrees(geoCoord.getX()));
            refstation.getBlh().setAltitude(geoCoord.getZ());
            refstation.setBaseId(baseID);

            // The base info keeps both the raw ECEF coordinates and the converted ones, is marked
            // as received, and every base-info listener is called on the main thread with false.
            GnssPosition.getInstance().getBaseInfo().setXYZ(new Coordinate(x, y, z));
            GnssPosition.getInstance().getBaseInfo().setBlh(refstation.getBlh());
            GnssPosition.getInstance().getBaseInfo().setBaseID(refstation.getBaseId());
            GnssPosition.getInstance().getBaseInfo().setReceivedBase(true);
            for (RtkListener.IRtkBaseInfoReceivedListener listener : RtkListener.getInstance().rtkBaseInfoReceivedListeners) {
                ThreadPoolUtil.executeInMain(() -> listener.onRtkBaseInfoReceived(false));
            }
            Log.d("parseRefStation", refstation.getBaseId() + "," + refstation.getBlh().getLatitude()
                    + "," + refstation.getBlh().getLongitude() + "," + refstation.getBlh().getAltitude());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * version
     *
     * @param message message
     */
    public void parseVersion(NovatelBinaryMessage message) {
        try {
            // The payload needs 112 bytes: five 16-byte text fields from offset 8 (model, serial,
            // hardware, software, boot), then two 12-byte fields at 88 and 100. Each field is
            // trimmed.
            if (message.getData().length < 112) return;
            byte[] data = message.getData();
            version.setModel(RtkUtil.getString(RtkUtil.subBytes(data, 8, 16)).trim());
            version.setPSN(RtkUtil.getString(RtkUtil.subBytes(data, 24, 16)).trim());
            version.setHardwareVer(RtkUtil.getString(RtkUtil.subBytes(data, 40, 16)).trim());
            version.setSoftwareVer(RtkUtil.getString(RtkUtil.subBytes(data, 56, 16)).trim());
            version.setBootVer(RtkUtil.getString(RtkUtil.subBytes(data, 72, 16)).trim());
            version.setCompileDate(RtkUtil.getString(RtkUtil.subBytes(data, 88, 12)).trim());
            version.setCompileTime(RtkUtil.getString(RtkUtil.subBytes(data, 100, 12)).trim());

            // The comparison has to run before setSerial overwrites the stored serial; otherwise
            // the change callback would never fire.
            if (!version.getPSN().equals(Gnss.getInstance().getDevice().getInfo().getSerial())) {
                RTK.getInstance().rtkSerialNumberChanged(version.getPSN());
            }
            Gnss.getInstance().getDevice().getInfo().setSerial(version.getPSN());
            Gnss.getInstance().getDevice().getInfo().setModel(version.getModel());
            Gnss.getInstance().getDevice().getInfo().setHardwareVer(version.getHardwareVer());
            Gnss.getInstance().getDevice().getInfo().setOsVer(version.getSoftwareVer());
            Gnss.getInstance().getDevice().getInfo().setBiosVer(version.getBootVer());

            // Serials starting with "A51" or "PHA" get a fixed antenna geometry and type name; any
            // other serial leaves the stored antenna settings alone.
            if (version.getPSN().startsWith("A51") || version.getPSN().startsWith("PHA")) {
                Gnss.getInstance().getAntenna().setH(0.0425);
                Gnss.getInstance().getAntenna().setR(0.069);
                Gnss.getInstance().getAntenna().setHL1(0.018480000000000003);
                Gnss.getInstance().getAntenna().setHL2(0.028480000000000002);
                Gnss.getInstance().getAntenna().setType(StringUtils.getString(R.string.rtk_type_alpha5));
            }
            // Saves the updated device and antenna settings after every version message.
            Gnss.getInstance().save();
            Log.d("parseVersion", "Model:" + version.getModel() + ",PSN:" + version.getPSN() + ",HardwareVer:" + version.getHardwareVer()
                    + ",SoftwareVer:" + version.getSoftwareVer() + ",BootVer:" + version.getBootVer() + ",CompileDate:" + version.getCompileDate()
                    + ",CompileTime:" + version.getCompileTime());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * CompVersion
     *
     * @param message message
     */
    public void parseCompVersion(NovatelBinaryMessage message) {
        try {
            // The module list is cleared first, and there is no length check. An empty payload
            // throws at the first index, leaving an empty list and posting no event.
            compVersion.getModuleList().clear();
            compVersion.setPidNumber(message.getData()[0]);
            // Entries have variable length: a 2-byte pid, a 4-byte code, a 2-byte name length,
            // then that many name bytes. An entry at offset 1 with a 10-byte name is followed by
            // the next one at offset 19.
            for (int i = 1; i < message.getData().length; ) {
                short pid = RtkUtil.getShort(RtkUtil.subBytes(message.getData(), i, 2));
                int code = RtkUtil.getInt(RtkUtil.subBytes(message.getData(), i + 2, 4));
                short length = RtkUtil.getShort(RtkUtil.subBytes(message.getData(), i + 6, 2));
                String verName = RtkUtil.getString(RtkUtil.subBytes(message.getData(), i + 8, length));
                Log.d("parseCompVersion", "pid:" + pid + ",code:" + code + ",length:" + length + ",verName:" + verName);
                // Only pids 2003 and 1040 update the device info, as the OS and GNSS version
                // codes. Every entry is still added to the module list.
                if (pid == 2003) {
                    Gnss.getInstance().getDevice().getInfo().setOsVerCode(code);
                }

                if (pid == 1040) {
                    Gnss.getInstance().getDevice().getInfo().setGnssVerCode(code);
                }

                compVersion.getModuleList().add(new ComNavModule(pid, code, length, verName));
                i += 8 + length;
            }
            // The event is posted only when the whole loop finishes without an exception.
            EventBus.getDefault().post(new RtkFirmwareVersionEvent());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The time in milliseconds of the last reset request. It starts at 0, so the first matching
     * error code triggers a reset at once.
     */
    private long lastResetInitTime = 0;

    /**
     * A cached transverse Mercator projection centred on the best-position longitude. It is
     * rebuilt when the position moves more than one degree of longitude away from the centre.
     */
    private Projection projection;

    /**
     * InsRtkStatus
     *
     * @param message message
     */
    public void parseInsRtkStatus(NovatelBinaryMessage message) {
        try {
            // Bytes 1–6 are used: the IMU-enable flag, calibration state, progress, a 2-byte error
            // code at 4–5, and the angle calibration state.
            if (message.getData().length < 8) return;
            byte[] data = message.getData();
            insRtkStatus.setIMUEnable(data[1] == 1);
            insRtkStatus.setColibState(data[2]);
            insRtkStatus.setStepprocess(data[3]);
            insRtkStatus.setErrorCode(RtkUtil.getShort(RtkUtil.subBytes(data, 4, 2)));
            insRtkStatus.setAngleColibState(data[6]);
            Log.d("parseInsRtkStatus", "IMUEnable:" + insRtkStatus.isIMUEnable() + ",ColibState:" + insRtkStatus.getColibState()
                    + ",Stepprocess:" + insRtkStatus.getStepprocess() + ",ErrorCode:" + insRtkStatus.getErrorCode()
                    + ",AngleColibState:" + insRtkStatus.getAngleColibState());
            if (insRtkStatus.isIMUEnable()) {
                // Tilt counts as enabled only in calibration state 4. The change time is recorded
                // only when that flag flips, so it marks when the current state began.
                boolean tileEnable = insRtkStatus.getColibState() == 4;
                if (GnssPosition.getInstance().isTiltEnable() != tileEnable) {
                    GnssPosition.getInstance().setTiltEnable(tileEnable);
                    GnssPosition.getInstance().setLastTiltStateChangeTime(System.currentTimeMillis());
                }
                // The dialog is hidden only after tilt has stayed enabled for more than 500 ms.
                // Before that, state 4 still reaches case 4 below and is hidden there too. States
                // 1 and 2 leave the dialog as it is.
                if (tileEnable && System.currentTimeMillis() - GnssPosition.getInstance().getLastTiltStateChangeTime() > 500) {
                    RTK.getInstance().rtkHideTiltDialog();
                } else {
                    switch (insRtkStatus.getColibState()) {
                        case -1:
                            RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.waiting_for_initialization()));
                            break;
                        case 0:
                            RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.keep_receiver_stationary()) + ":" + insRtkStatus.getStepprocess() + "%");
                            break;
                        case 1:
                        case 2:
                            break;
                        case 3:
                            switch (insRtkStatus.getAngleColibState()) {
                                case 1:
                                    RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.rocking_receiver()));
                                    break;
                                case 2:
                                    RTK.getInstance().rtkShowTiltDialog(StringUtils.getString(Rstring.rotate_90_degrees()));
                                    break;
                            }
                            break;
                        case 4:
                            RTK.getInstance().rtkHideTiltDialog();
                            break;
                    }
                }

                // Only the listed error codes start the reset sequence; 0 and every other code do
                // nothing here.
                switch (insRtkStatus.getErrorCode()) {
                    case 0x01:
                    case 0x02:
                    case 0x04:
                    case 0x10:
                    case 0x100:
                    case 0x200:
                    case 0x400:
                        // Reset and init are sent 1000 ms apart. The timestamp is taken when reset
                        // is sent, so the 3000 ms throttle runs from the reset.
                        if (System.currentTimeMillis() - lastResetInitTime > 3000) {
                            lastResetInitTime = System.currentTimeMillis();
                            RTK.getInstance().sendString2Rtk(("insrtk reset\r\n"));
                            ThreadPoolUtil.execute(() -> {
                                RTK.getInstance().sendString2Rtk(("insrtk init\r\n"));
                            }, 1000);
                        }
                        break;
                }
            } else {
                // With the IMU off, tilt is turned off and the dialog is hidden on every such
                // message, whatever the other fields say.
                GnssPosition.getInstance().setTiltEnable(false);
                RTK.getInstance().rtkHideTiltDialog();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * TiltCompensationPara
     *
     * @param message message
     */
    public void parseTiltCompensationPara(NovatelBinaryMessage message) {
        try {
            // The 80 bytes are a validity byte at 0 followed by nine doubles from offset 8 up to
            // 72.
            if (message.getData().length < 80) return;
            byte[] data = message.getData();
            tiltCompensationPara.setDataValid(data[0] == 1);
            tiltCompensationPara.setDeltaNorth(RtkUtil.getDouble(RtkUtil.subBytes(data, 8, 8)));
            tiltCompensationPara.setDeltaEast(RtkUtil.getDouble(RtkUtil.subBytes(data, 16, 8)));
            tiltCompensationPara.setDeltaHeight(RtkUtil.getDouble(RtkUtil.subBytes(data, 24, 8)));
            tiltCompensationPara.setTd(RtkUtil.getDouble(RtkUtil.subBytes(data, 32, 8)));
            tiltCompensationPara.setTiltAngle(RtkUtil.getDouble(RtkUtil.subBytes(data, 40, 8)));
            tiltCompensationPara.setAzimuthAngle(RtkUtil.getDouble(RtkUtil.subBytes(data, 48, 8)));
            tiltCompensationPara.setPitchAngle(RtkUtil.getDouble(RtkUtil.subBytes(data, 56, 8)));
            tiltCompensationPara.setRollAngle(RtkUtil.getDouble(RtkUtil.subBytes(data, 64, 8)));
            tiltCompensationPara.setMd(RtkUtil.getDouble(RtkUtil.subBytes(data, 72, 8)));
            // The projection is built from bestPosData, so it follows whichever best position was
            // parsed most recently. A shift of more than one degree from the current centre
            // rebuilds it around the new longitude.
            if (projection == null || Math.abs(bestPosData.getBlh().getLongitude() - projection.getProjectionLongitudeDegrees()) > 1) {
                double centerLon = bestPosData.getBlh().getLongitude();
                projection = TransverseMercatorProjection.newInstance(Ellipsoid.WGS84(), Math.toRadians(centerLon),
                        0.0, 1, 0.0, 0.0);
            }
            // The best position, with longitude and latitude in radians, is projected to plane
            // coordinates with X east and Y north. The offsets are then added in the same plane
            // units; for example, a deltaNorth of 0.5 raises Y by 0.5.
            ProjCoordinate p1 = CoorConverter.BLH_xyh(projection, 1, 0.0, 0.0, EllipsoidDeformEnum.EXPAND, DeformRefLatEnum.CURRENT_LAT,
                    new ProjCoordinate(Math.toRadians(bestPosData.getBlh().getLongitude()), Math.toRadians(bestPosData.getBlh().getLatitude()), bestPosData.getBlh().getAltitude()));
            p1.setY(p1.getY() + tiltCompensationPara.getDeltaNorth());
            p1.setX(p1.getX() + tiltCompensationPara.getDeltaEast());
            // The shifted point is converted back to geographic coordinates. An invalid result
            // throws, is caught below, and leaves the tilt position unchanged.
            ProjCoordinateResult p2Result = CoorConverter.xyh_BLHEx(projection, p1);
            if (!p2Result.isValid()) {
                throw new InvalidValueException("Infinite longitude");
            }
            ProjCoordinate p2 = p2Result.getProjCoordinate();

            GnssPosition positionData = GnssPosition.getInstance();
            positionData.getTiltOriginalBlh().setLatitude(Math.toDegrees(p2.getY()));
            positionData.getTiltOriginalBlh().setLongitude(Math.toDegrees(p2.getX()));
            // The tilt height adds the undulation and the height offset; for example, 100 + 20 +
            // (-1.8) = 118.2. Unlike getGnssDataFromBestPos, no pole height is subtracted.
            positionData.getTiltOriginalBlh().setAltitude(bestPosData.getBlh().getAltitude() + bestPosData.getGeoidUndulation() + tiltCompensationPara.getDeltaHeight());
            // The derived WGS84 values are computed before RTK is told, so listeners read a
            // consistent tilt position.
            positionData.calcTiltWgs84Blh();
            RTK.getInstance().rtkTiltPositionUpdate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void parseAntenna(NovatelBinaryMessage message) {
        try {
            // Needs a float pole height at 0–3, a 16-byte type string at 4–19 and byte 20, which
            // is only logged. The type is stored untrimmed.
            if (message.getData().length < 29) return;
            byte[] data = message.getData();
            double poleHeight = RtkUtil.getFloat(RtkUtil.subBytes(data, 0, 4));
            String type = RtkUtil.getString(RtkUtil.subBytes(data, 4, 16));
            Log.d("parseAntenna", "height:" + poleHeight + ",type:" + type + ",measure:" + data[20]);

            Gnss.getInstance().getAntenna().setType(type);
            Gnss.getInstance().getDevice().setPoleHeight(poleHeight);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * update sat data
     */
    public void getSatDataValue() {
        // Marks the satellite data valid and, for a ComNavRTK only, replaces the list with m911's.
        // Other receivers keep the list built by parseRangeCmp, then the sky view is refreshed.
        SatelliteData instance = SatelliteData.getInstance();
        instance.setValidate(true);
        if (RTK.getInstance() instanceof ComNavRTK) {
            instance.getSatInfoArray().clear();
            instance.getSatInfoArray().addAll(m911.getSatInfoArray());
        }
        RTK.getInstance().rtkSatelliteSkyViewRefresh();
    }

    /**
     * update position from best position
     */
    public void getGnssDataFromBestPos() {
        // Copies bestPosData into the shared position, converting units and solution codes on the
        // way, then notifies RTK.
        GnssPosition positionData = GnssPosition.getInstance();
        positionData.setValidate(true);
        positionData.getNormalOriginalBlh().setLatitude(bestPosData.getBlh().getLatitude());
        positionData.getNormalOriginalBlh().setLongitude(bestPosData.getBlh().getLongitude());
        // The height adds the geoid undulation and subtracts the pole height from GnssUtil; for
        // example, 50 + 30 - 2 = 78.
        positionData.getNormalOriginalBlh().setAltitude(bestPosData.getBlh().getAltitude() + bestPosData.getGeoidUndulation() - GnssUtil.getL1L2PoleHeight());
        positionData.calcNormalWgs84Blh();
        positionData.getUtcTime().setHour(bestPosData.getUtcTime().getHour());
        positionData.getUtcTime().setMinute(bestPosData.getUtcTime().getMinute());
        positionData.getUtcTime().setSecond(bestPosData.getUtcTime().getSecond());
        positionData.getUtcDate().setYear(bestPosData.getUtcDate().getYear());
        positionData.getUtcDate().setMonth(bestPosData.getUtcDate().getMonth());
        positionData.getUtcDate().setDay(bestPosData.getUtcDate().getDay());
        // The horizontal RMS is the root of the summed squared latitude and longitude deviations
        // divided by 3.2. Deviations of 0.03 and 0.04 give 0.05 / 3.2 = 0.015625. The vertical RMS
        // is the height deviation unchanged.
        positionData.setHrms(Math.sqrt(Math.pow(bestPosData.getLatDev(), 2) + Math.pow(bestPosData.getLonDev(), 2)) / 3.2);
        positionData.setVrms(bestPosData.getHgtDev());
        // Receiver solution types map to the app's codes: 0 to 0, 1 and 2 to 7, 17 and 18 to 2,
        // 32–34 to 5, 48–50 to 4, and any other type to 1.
        switch (bestPosData.getPosType()) {
            case 0:
                positionData.setPosType(0);
                positionData.setSolutionState(StringUtils.getString(Rstring.rtk_state_none()));
                break;
            case 1:
                positionData.setPosType(7);
                positionData.setSolutionState(StringUtils.getString(Rstring.rtk_state_base()));
                break;
            case 2:
                positionData.setPosType(7);
                positionData.setSolutionState(StringUtils.getString(Rstring.rtk_state_base()));
                break;
            case 17:
                positionData.setPosType(2);
                positionData.setSolutionState(StringUtils.getString(Rstring.rtk_state_diff_3D()));
                break;
            case 18:
                positionData.setPosType(2);
                positionData.setSolutionState(StringUtils.getString(Rstring.rtk_state_diff()));
                break;
            case 32:
            case 33:
            case 34:
                positionData.setPosType(5);
                positionData.setSolutionState(StringUtils.getString(Rstring.rtk_state_float()));
                break;
            case 48:
            case 49:
            case 50:
                positionData.setPosType(4);
                positionData.setSolutionState(StringUtils.getString(Rstring.rtk_state_fixed()));
                break;
            default:
                positionData.setPosType(1);
                positionData.setSolutionState(StringUtils.getString(Rstring.rtk_state_single()));
                break;
        }

        // The differential age is truncated to whole seconds.
        positionData.setDiffAge((int) bestPosData.getDifAge());
        positionData.setSatTrackNum(bestPosData.getSatTrackedNum());
        positionData.setSatSolutionNum(bestPosData.getSatSolutionNum());
        // PDOP comes from the last M925 message, not from the best position, so it only changes
        // when parseM925b runs.
        positionData.setPdop(m925.getPdop());

        // The tracked count is raised to at least the solution count; for example, 10 tracked and
        // 12 used becomes 12 tracked.
        if (positionData.getSatTrackNum() < positionData.getSatSolutionNum()) {
            positionData.setSatTrackNum(positionData.getSatSolutionNum());
        }
        RTK.getInstance().rtkNormalPositionUpdate();
    }

    /**
     * 从周秒得到日期和时间
     *
     * @param nWeeks         GPS week
     * @param dMillSecOfWeek tow
     * @param utcDate        utcDate
     * @param utcTime        utcTime
     */
    private void getDateTime(int nWeeks, int dMillSecOfWeek, DateData utcDate, TimeData utcTime) {
        // GPS time runs ahead of UTC by whole leap seconds. This fixed 18 is applied to every
        // epoch, and a change in the offset is not picked up. In the first 18 s of a week the time
        // is moved back into the end of the previous week.
        double dSecOfWeek = dMillSecOfWeek / 1000.0 - 18;//18 leap seconds
        // With a time of week of 10000 ms, 10 - 18 = -8 seconds, which becomes 604792 seconds in
        // the previous week.
        if (dSecOfWeek < 0) {
            dSecOfWeek += 604800.0;
            nWeeks--;
        }
        // Month lengths: row 0 is for common years and row 1 for leap years, chosen by lp.
        int[][] day_tab = new int[2][];
        day_tab[0] = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        day_tab[1] = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int day_t;
        int i;
        int day_l;
        int lp = 0;
        // day_t counts days since the start of GPS week 0. Because nWeeks * 7 is a multiple of 7,
        // day_l is simply the whole days elapsed in the current week, from 0 to 6.
        day_t = nWeeks * 7 + (int) (dSecOfWeek / 86400);
        day_l = day_t % 7;//day of week
        // This first guess at the year may be one too high; the correction below brings it back.
        utcDate.setYear((day_t + 1) / 365 + 1980);
        // Adding 6 makes the count start from the first day of 1980 instead of the week-0 origin,
        // so the GPS origin falls on day 6 of 1980.
        day_t = day_t + 6;
        // The full length of each year before the guessed year is subtracted. lp is left holding
        // the leap flag of the last year subtracted.
        for (i = 1980; i < utcDate.getYear(); i++) {
            if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0))
                lp = 1;
            else
                lp = 0;
            day_t = day_t - (365 + lp);
        }
        // A non-positive remainder means the guess overshot, so that last year's length is added
        // back and the year is stepped back by one.
        if (day_t <= 0) {
            day_t = day_t + 365 + lp;
            utcDate.setYear(utcDate.getYear() - 1);
        }
        utcDate.setDay(day_t);
        // The leap flag is recomputed for the final year before the day of the year is split into
        // a month and a day.
        if ((utcDate.getYear() % 4 == 0 && utcDate.getYear() % 100 != 0) || (utcDate.getYear() % 400 == 0))
            lp = 1;
        else
            lp = 0;
        // Month lengths are subtracted until the remainder is no longer positive, then that
        // month's length is added back. In a common year, day 45 gives 45 - 31 = 14, then 14 - 28
        // = -14, so the month is 2 and the day is 14.
        for (i = 1; i <= 12; i++) {
            day_t = day_t - day_tab[lp][i - 1];
            if (day_t <= 0) {
                utcDate.setMonth(i);
                day_t = day_t + day_tab[lp][i - 1];
                break;
            }
        }
        utcDate.setDay(day_t);
        // Hours, minutes and seconds are measured after removing the whole days. For 100000 s into
        // the week: day_l is 1, the hour is 27 - 24 = 3, the minute is 46, and the second is
        // 100000 - 2760 - 10800 - 86400 = 40, keeping any fraction.
        utcTime.setHour((int) (dSecOfWeek / 3600) - day_l * 24);
        utcTime.setMinute((int) (dSecOfWeek / 60.0 - day_l * 24.0 * 60 - utcTime.getHour() * 60.0));
        utcTime.setSecond(dSecOfWeek - utcTime.getMinute() * 60.0 - utcTime.getHour() * 3600.0 - day_l * 24.0 * 3600);
    }
}
