/*
 * Keeps the latest GNSS solution in one lazily created instance. Positions form a normal and a
 * tilt chain, and calcNormalWgs84Blh or calcTiltWgs84Blh turns a chain's original BLH into a WGS84
 * BLH and a projected XYZ using the current coordinate system. init registers the instance for
 * coordinate system changes; until a system is set, both calc methods only log and return.
 * getOriginalBlh, getWgs84Blh and getXyz read the tilt chain only when the device supports and has
 * opened tilt and tiltEnable is set. setPosType posts spoken text on type changes; toGGA renders
 * the normal chain as a GGA sentence.
 */
package com.solravo.rtk.model;

import android.util.Log;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.ICoordinatorSystemListener;
import com.solravo.ICoordinatorSystemNotifier;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordUtil;
import com.solravo.rtk.event.RtkSpeechEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.parser.nmea0183.BaseData;
import com.solravo.rtk.parser.nmea0183.DateData;
import com.solravo.rtk.parser.nmea0183.TimeData;
import com.solravo.rtk.util.CheckSumUtil;
import com.solravo.rtk.util.CoordTransUtil;
import com.solravo.utils.DateUtils;

import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rtk.Rstring;

@Keep
public final class GnssPosition implements ICoordinatorSystemListener
{
    /**
     * Solution type codes for posType. posTypeString maps codes 0 to 9 to text, with 3 reusing the
     * none text and 6 and 9 reusing the single text; 10 and unknown codes give an empty string,
     * which setPosType does not announce. toGGA writes the code itself into the GGA fix field.
     */
    public static final int POS_TYPE_NONE = 0;
    public static final int POS_TYPE_SINGLE = 1;
    public static final int POS_TYPE_DIF3D = 2;
    public static final int POS_TYPE_INVALID_PPS = 3;
    public static final int POS_TYPE_FIXED = 4;
    public static final int POS_TYPE_FLOAT = 5;
    public static final int POS_TYPE_ESTIMATING = 6;
    public static final int POS_TYPE_BASE = 7;
    public static final int POS_TYPE_SUPER_WIDE_LANE = 8;
    public static final int POS_TYPE_SBAS = 9;
    public static final int POS_TYPE_PPP_CONVERAGE = 10;


    private static GnssPosition instance = null;

    /**
     * Normal chain: the original BLH is the input, and calcNormalWgs84Blh overwrites the WGS84 BLH
     * and XYZ from it.
     */
    private Blh normalOriginalBlh;
    private Blh normalWgs84Blh;
    private Coordinate normalXyz;

    /**
     * Tilt chain, derived the same way by calcTiltWgs84Blh and read by the selecting getters only
     * while tilt is in effect.
     */
    private Blh tiltOriginalBlh;
    private Blh tiltWgs84Blh;
    private Coordinate tiltXyz;

    private int posWeeks;
    private double posSeconds;
    private boolean validate;

    private int satTrackNum;
    private int satSolutionNum;

    private double hrms;
    private double vrms;

    private double pdop;
    private double vdop;
    private double hdop;

    private double undulation;

    private String solutionState = "None";

    private int diffAge;

    private int posType;

    /**
     * Code from the previous setPosType call; it starts at 0, so a first setPosType(0) posts no
     * speech event.
     */
    private int lastPosType;

    private BaseData baseInfo;

    private DateData utcDate;
    private TimeData utcTime;

    private String tiltState = "None";

    private boolean tiltEnable;

    private boolean baseMoveRemind = true;

    private long lastTiltStateChangeTime = 0;
    private int tiltStatus = -1;
    /**
     * Null until the listener callback or setCoordinateSystem supplies one; both calc methods bail
     * out while it is null.
     */
    private CoordinateSystem coordinateSystem;

    private double rtkTiltAngle = 0;

    private double rtkTiltAzimuth = 0;

    /**
     * Stores the new system and calls regen() on it, whereas setCoordinateSystem stores without
     * regen(); a null argument throws at the regen() call.
     */
    @Override
    public void onCurrentCoordinateSystemChanged(CoordinateSystem coordinateSystem)
    {
        this.coordinateSystem = coordinateSystem;
        this.coordinateSystem.regen();
    }

    /**
     * Creates the BLH, date, time and base data objects so their getters return objects before any
     * fix; normalXyz and tiltXyz stay null until a calc method assigns them.
     */
    private GnssPosition()
    {
        normalOriginalBlh = new Blh();
        normalWgs84Blh = new Blh();
        tiltOriginalBlh = new Blh();
        tiltWgs84Blh = new Blh();
        utcDate = new DateData();
        utcTime = new TimeData();
        baseInfo = new BaseData();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static GnssPosition getInstance()
    {
        if (instance == null)
        {
            instance = new GnssPosition();
        }
        return instance;
    }

    /**
     * Derives normalWgs84Blh and normalXyz from normalOriginalBlh, then refreshes the base
     * distance and both expiry flags. It reads the original BLH and the UTC date and time as they
     * stand, so set those first for a given epoch.
     */
    public void calcNormalWgs84Blh()
    {
        if (coordinateSystem == null)
        {
            Log.e(GnssPosition.class.getName(), "coordinate is null!!");
            return;
        }
        // Corrections count as absent only when all three components are below 1e-5 in magnitude;
        // a correctN of 0.00001 is not below 1e-5 and takes the corrected path.
        if (Math.abs(coordinateSystem.correctN) < 1e-5 &&
                Math.abs(coordinateSystem.correctE) < 1e-5 &&
                Math.abs(coordinateSystem.correctH) < 1e-5)
        {
            // Assigns the same Blh object, not a copy, so later edits to normalOriginalBlh's
            // fields also show in normalWgs84Blh.
            normalWgs84Blh = normalOriginalBlh;
            normalXyz = CoordTransUtil.wgs84Blh2Xyz(normalWgs84Blh.getLatitude(), normalWgs84Blh.getLongitude(), normalWgs84Blh.getAltitude(), coordinateSystem);
        }
        else
        {
            // With corrections, the original BLH is first projected to XYZ, and the WGS84 BLH is
            // then recovered from that XYZ.
            normalXyz = CoordTransUtil.originalBlh2Xyz(normalOriginalBlh, coordinateSystem);
            if (normalXyz == null)
            {
                // If projection fails, the WGS84 BLH falls back to the original object and
                // normalXyz stays null.
                normalWgs84Blh = normalOriginalBlh;
            }
            else
            {
                normalWgs84Blh = CoordTransUtil.xyz2Wgs84Blh(normalXyz, coordinateSystem);
                if (normalWgs84Blh == null)
                {
                    // A failed back-conversion also falls back to the original, while the
                    // projected normalXyz is kept.
                    normalWgs84Blh = normalOriginalBlh;
                }
            }
        }

        // Recomputed on every call from the WGS84 BLH just derived and the base BLH held in
        // baseInfo.
        baseInfo.setDistanceToBase(CoordUtil.distance84(normalWgs84Blh, baseInfo.getBlh()));

        // Expiry flags are left unchanged while the UTC year is 0.
        if (utcDate.getYear() != 0)
        {
            // The deprecated Date constructor takes the year minus 1900 and a zero-based month, so
            // month 1 becomes 0; seconds are truncated, so 12.75 becomes 12.
            Date currentDate = new Date(utcDate.getYear() - 1900, utcDate.getMonth() - 1,
                    utcDate.getDay(), utcTime.getHour(), utcTime.getMinute(), (int) utcTime.getSecond());

            // Expired only when strictly after the instant DateUtils.endOfADay gives for the
            // stored expiry date; the flag is written both ways, so it clears again when the time
            // is not past that instant.
            if (currentDate.after(DateUtils.endOfADay(new Date[]{Gnss.getInstance().getDevice().getExpireDate().getDate()})))
            {
                Gnss.getInstance().getDevice().getExpireDate().setExpired(true);
            }
            else
            {
                Gnss.getInstance().getDevice().getExpireDate().setExpired(false);
            }

            // Same check for the second expiry date, held in getIntlExpireDate().
            if (currentDate.after(DateUtils.endOfADay(new Date[]{Gnss.getInstance().getDevice().getIntlExpireDate().getDate()})))
            {
                Gnss.getInstance().getDevice().getIntlExpireDate().setExpired(true);
            }
            else
            {
                Gnss.getInstance().getDevice().getIntlExpireDate().setExpired(false);
            }
        }
    }

    /**
     * Same derivation as calcNormalWgs84Blh for the tilt chain, with the same 1e-5 threshold and
     * null fallbacks, but it updates neither the base distance nor the expiry flags.
     */
    public void calcTiltWgs84Blh()
    {
        if (coordinateSystem == null)
        {
            Log.e(GnssPosition.class.getName(), "coordinate is null!!");
            return;
        }

        if (Math.abs(coordinateSystem.correctN) < 1e-5 &&
                Math.abs(coordinateSystem.correctE) < 1e-5 &&
                Math.abs(coordinateSystem.correctH) < 1e-5)
        {
            tiltWgs84Blh = tiltOriginalBlh;
            tiltXyz = CoordTransUtil.wgs84Blh2Xyz(tiltWgs84Blh.getLatitude(), tiltWgs84Blh.getLongitude(), tiltWgs84Blh.getAltitude(), coordinateSystem);
        }
        else
        {
            tiltXyz = CoordTransUtil.originalBlh2Xyz(tiltOriginalBlh, coordinateSystem);
            if (tiltXyz == null)
            {
                tiltWgs84Blh = tiltOriginalBlh;
            }
            else
            {
                tiltWgs84Blh = CoordTransUtil.xyz2Wgs84Blh(tiltXyz, coordinateSystem);
                if (tiltWgs84Blh == null)
                {
                    tiltWgs84Blh = tiltOriginalBlh;
                }
            }
        }
    }

    /**
     * All three conditions must hold to get the tilt chain; with tilt supported and open but
     * tiltEnable false, the normal BLH comes back.
     */
    public Blh getOriginalBlh()
    {
        if (Gnss.getInstance().getDevice().isSupportTilt() && Gnss.getInstance().getDevice().isTiltOpen() && tiltEnable)
        {
            return tiltOriginalBlh;
        }
        else
        {
            return normalOriginalBlh;
        }
    }

    public Blh getWgs84Blh()
    {
        if (Gnss.getInstance().getDevice().isSupportTilt() && Gnss.getInstance().getDevice().isTiltOpen() && tiltEnable)
        {
            return tiltWgs84Blh;
        }
        else
        {
            return normalWgs84Blh;
        }
    }

    /**
     * May return null before the matching calc method has produced an XYZ, or after a failed
     * projection.
     */
    public Coordinate getXyz()
    {
        if (Gnss.getInstance().getDevice().isSupportTilt() && Gnss.getInstance().getDevice().isTiltOpen() && tiltEnable)
        {
            return tiltXyz;
        }
        else
        {
            return normalXyz;
        }
    }

    public int getPosWeeks()
    {
        return posWeeks;
    }

    public void setPosWeeks(int posWeeks)
    {
        this.posWeeks = posWeeks;
    }

    public double getPosSeconds()
    {
        return posSeconds;
    }

    public void setPosSeconds(double posSeconds)
    {
        this.posSeconds = posSeconds;
    }

    public boolean isValidate()
    {
        return validate;
    }

    public void setValidate(boolean validate)
    {
        this.validate = validate;
    }

    public Blh getNormalOriginalBlh()
    {
        return normalOriginalBlh;
    }

    public void setNormalOriginalBlh(Blh normalOriginalBlh)
    {
        this.normalOriginalBlh = normalOriginalBlh;
    }

    public void setNormalWgs84Blh(Blh wgs84Blh)
    {
        this.normalWgs84Blh = wgs84Blh;
    }

    public Coordinate getNormalXyz()
    {
        return normalXyz;
    }

    public void setNormalXyz(Coordinate normalXyz)
    {
        this.normalXyz = normalXyz;
    }

    public Blh getTiltOriginalBlh()
    {
        return tiltOriginalBlh;
    }

    public void setTiltOriginalBlh(Blh tiltOriginalBlh)
    {
        this.tiltOriginalBlh = tiltOriginalBlh;
    }

    public void setTiltWgs84Blh(Blh tiltWgs84Blh)
    {
        this.tiltWgs84Blh = tiltWgs84Blh;
    }

    public Coordinate getTiltXyz()
    {
        return tiltXyz;
    }

    public void setTiltXyz(Coordinate tiltXyz)
    {
        this.tiltXyz = tiltXyz;
    }

    public int getSatTrackNum()
    {
        return satTrackNum;
    }

    public void setSatTrackNum(int satTrackeNum)
    {
        this.satTrackNum = satTrackeNum;
    }

    public int getSatSolutionNum()
    {
        return satSolutionNum;
    }

    public void setSatSolutionNum(int satSolutionNum)
    {
        this.satSolutionNum = satSolutionNum;
    }

    public double getHrms()
    {
        return hrms;
    }

    public void setHrms(double hrms)
    {
        this.hrms = hrms;
    }

    public double getVrms()
    {
        return vrms;
    }

    public void setVrms(double vrms)
    {
        this.vrms = vrms;
    }

    public double getPdop()
    {
        return pdop;
    }

    public void setPdop(double pdop)
    {
        this.pdop = pdop;
    }

    public double getVdop()
    {
        return vdop;
    }

    public void setVdop(double vdop)
    {
        this.vdop = vdop;
    }

    public double getHdop()
    {
        return hdop;
    }

    public void setHdop(double hdop)
    {
        this.hdop = hdop;
    }

    public String getSolutionState()
    {
        return solutionState;
    }

    public void setSolutionState(String statusMark)
    {
        this.solutionState = statusMark;
    }

    public int getDiffAge()
    {
        return diffAge;
    }

    public void setDiffAge(int ageOfDiff)
    {
        this.diffAge = ageOfDiff;
    }

    public int getPosType()
    {
        return posType;
    }

    /**
     * Stores the code, replaces solutionState with its text and posts an RtkSpeechEvent only when
     * the code differs from the previous call and the text is not empty. Starting fresh, codes 4,
     * 4, 5 post two events; code 10 posts none because its text is empty, yet it still becomes
     * lastPosType.
     */
    public void setPosType(int posType)
    {
        this.posType = posType;

        solutionState = posTypeString(posType);

        if (posType != lastPosType && !"".equals(solutionState))
        {
            EventBus.getDefault().post(new RtkSpeechEvent(solutionState));
        }
        // Updated even when nothing was posted, so going from 4 to 10 and back to 4 announces the
        // second 4 again.
        lastPosType = posType;
    }

    /**
     * Looks up the display text for a code through StringUtils.getString on the value Rstring
     * returns for that state; codes without a case return an empty string.
     */
    public static String posTypeString(int posType)
    {
        String speechText = "";
        switch (posType)
        {
            case POS_TYPE_NONE:
                speechText = StringUtils.getString(Rstring.rtk_state_none());
                break;
            case POS_TYPE_SINGLE:
                speechText = StringUtils.getString(Rstring.rtk_state_single());
                break;
            case POS_TYPE_DIF3D:
                speechText = StringUtils.getString(Rstring.rtk_state_diff_3D());
                break;
            case POS_TYPE_INVALID_PPS:
                speechText = StringUtils.getString(Rstring.rtk_state_none());
                break;
            case POS_TYPE_FIXED:
                speechText = StringUtils.getString(Rstring.rtk_state_fixed());
                break;
            case POS_TYPE_FLOAT:
                speechText = StringUtils.getString(Rstring.rtk_state_float());
                break;
            case POS_TYPE_ESTIMATING:
                speechText = StringUtils.getString(Rstring.rtk_state_single());
                break;
            case POS_TYPE_BASE:
                speechText = StringUtils.getString(Rstring.rtk_state_base());
                break;
            case POS_TYPE_SUPER_WIDE_LANE:
                speechText = StringUtils.getString(Rstring.rtk_state_super_wide_lane());
                break;
            case POS_TYPE_SBAS:
                speechText = StringUtils.getString(Rstring.rtk_state_single());
                break;
            default:
                break;
        }
        return speechText;
    }


    public DateData getUtcDate()
    {
        return utcDate;
    }

    public void setUtcDate(DateData utcDate)
    {
        this.utcDate = utcDate;
    }

    public TimeData getUtcTime()
    {
        return utcTime;
    }

    public void setUtcTime(TimeData utcTime)
    {
        this.utcTime = utcTime;
    }

    public double getUndulation()
    {
        return undulation;
    }

    public void setUndulation(double undulation)
    {
        this.undulation = undulation;
    }

    public BaseData getBaseInfo()
    {
        return baseInfo;
    }

    public void setBaseInfo(BaseData baseInfo)
    {
        this.baseInfo = baseInfo;
    }

    public boolean isTiltEnable()
    {
        return tiltEnable;
    }

    public void setTiltEnable(boolean tiltEnable)
    {
        this.tiltEnable = tiltEnable;
    }

    public int getTiltStatus()
    {
        return tiltStatus;
    }

    public void setTiltStatus(int tiltStatus)
    {
        this.tiltStatus = tiltStatus;
    }

    public CoordinateSystem getCoordinateSystem()
    {
        return coordinateSystem;
    }

    public void setCoordinateSystem(CoordinateSystem coordinateSystem)
    {
        this.coordinateSystem = coordinateSystem;
    }

    public long getLastTiltStateChangeTime()
    {
        return lastTiltStateChangeTime;
    }

    public void setLastTiltStateChangeTime(long lastTiltStateChangeTime)
    {
        this.lastTiltStateChangeTime = lastTiltStateChangeTime;
    }

    public boolean isBaseMoveRemind()
    {
        return baseMoveRemind;
    }

    public void setBaseMoveRemind(boolean baseMoveRemind)
    {
        this.baseMoveRemind = baseMoveRemind;
    }

    public double getRtkTiltAngle()
    {
        return rtkTiltAngle;
    }

    public void setRtkTiltAngle(double rtkTiltAngle)
    {
        this.rtkTiltAngle = rtkTiltAngle;
    }

    public double getRtkTiltAzimuth()
    {
        return rtkTiltAzimuth;
    }

    public void setRtkTiltAzimuth(double rtkTiltAzimuth)
    {
        this.rtkTiltAzimuth = rtkTiltAzimuth;
    }

    /**
     * Builds a GGA sentence from the normal chain only, whatever the tilt settings, using posType,
     * satSolutionNum and undulation.
     */
    public String toGGA()
    {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("$GNGGA,");
        strBuilder.append(utcTime.ToString_GPS() + ",");
        //纬度
        double abs_lat = Math.abs(normalOriginalBlh.getLatitude());
        // Latitude as whole degrees in two digits followed by the fraction times 60 in a
        // zero-padded 10-wide field with 7 decimals; -31.5 gives 3130.0000000 and S.
        strBuilder.append(String.format(Locale.US, "%02d", ((int) abs_lat)) + "" + String.format(Locale.US, "%010.7f", ((abs_lat - (int) abs_lat) * 60)) + ",");
        strBuilder.append(normalOriginalBlh.getLatitude() < 0 ? "S," : "N,");
        //经度
        double abs_lng = Math.abs(normalOriginalBlh.getLongitude());
        // Longitude uses three degree digits; 120.25 gives 12015.0000000 and E.
        strBuilder.append(String.format(Locale.US, "%03d", ((int) abs_lng)) + "" + String.format(Locale.US, "%010.7f", ((abs_lng - (int) abs_lng) * 60)) + ",");
        strBuilder.append(normalOriginalBlh.getLongitude() < 0 ? "W," : "E,");
        // fix indicator
        strBuilder.append((this.posType) + ",");
        strBuilder.append(String.format(Locale.US, "%02d", satSolutionNum) + ",");
        // A constant 1.0 fills the HDOP slot.
        strBuilder.append(CoordUtil.formatDouble2String(1.0, 1) + ",");
        // Altitude minus undulation, so 50.0 with undulation 10.0 gives 40.0; the undulation
        // itself follows, with 3 rather than 4 passed as the digit count.
        strBuilder.append(CoordUtil.formatDouble2String(normalOriginalBlh.getAltitude() - this.undulation, 4) + ",");
        strBuilder.append("M,");
        strBuilder.append(CoordUtil.formatDouble2String(this.undulation, 3) + ",");
        strBuilder.append("M,");
        // Leaves the differential age field empty, then writes 1234 in the station ID field.
        strBuilder.append(",");
        strBuilder.append("1234");
        // substring(1) drops the leading $, so the value from checkSumHex covers everything after
        // it and is appended directly.
        strBuilder.append(CheckSumUtil.checkSumHex(strBuilder.substring(1)));

        return strBuilder.toString();
    }

    /**
     * Registers the shared instance with the notifier; until a coordinate system reaches it
     * through the callback or setCoordinateSystem, the calc methods do nothing.
     */
    public static void init(ICoordinatorSystemNotifier notifier)
    {
        notifier.registerListener(GnssPosition.getInstance());
    }

    public String getTiltState()
    {
        return tiltState;
    }

    public void setTiltState(String tiltState)
    {
        this.tiltState = tiltState;
    }
}
