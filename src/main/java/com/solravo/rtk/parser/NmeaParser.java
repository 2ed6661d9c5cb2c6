/*
 * Decodes text GNSS lines of three kinds ("$" sentences, "#" logs of which only BESTPOSA is used,
 * and "@" lines) into one reused holder per sentence kind. process splits the input into lines,
 * and processLine cuts off the lead character and everything from '*', splits on commas, works out
 * a type from the talker id or a proprietary sub id, and dispatches to one parse method. Every
 * field is read through s, c, d and n, which turn missing or malformed fields into "", ' ' or 0
 * instead of throwing. GGA and BESTPOSA fill the shared GnssPosition and call
 * rtkNormalPositionUpdate, a completed GSV set rebuilds the SatelliteData list and calls
 * rtkSatelliteSkyViewRefresh, GSA, GST and DOP set only accuracy figures, RMC and ZDA copy UTC
 * date and time, and the rest fill only their holders.
 */
package com.solravo.rtk.parser;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.parser.nmea0183.BestPosData;
import com.solravo.rtk.parser.nmea0183.DateData;
import com.solravo.rtk.parser.nmea0183.GGAData;
import com.solravo.rtk.parser.nmea0183.GLLData;
import com.solravo.rtk.parser.nmea0183.GNPOSData;
import com.solravo.rtk.parser.nmea0183.GSIData;
import com.solravo.rtk.parser.nmea0183.GSTData;
import com.solravo.rtk.parser.nmea0183.GSVData;
import com.solravo.rtk.parser.nmea0183.GeoDopData;
import com.solravo.rtk.parser.nmea0183.GeoSnrData;
import com.solravo.rtk.parser.nmea0183.InsNavi2Data;
import com.solravo.rtk.parser.nmea0183.PSTData;
import com.solravo.rtk.parser.nmea0183.RMCData;
import com.solravo.rtk.parser.nmea0183.SatInfo;
import com.solravo.rtk.parser.nmea0183.SatelliteData;
import com.solravo.rtk.parser.nmea0183.TPVData;
import com.solravo.rtk.parser.nmea0183.TimeData;
import com.solravo.rtk.parser.nmea0183.TrimblePTNLdata;
import com.solravo.rtk.parser.nmea0183.VTGData;
import com.solravo.rtk.parser.nmea0183.ZDAData;
import com.solravo.rtk.util.GnssUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import rtk.Rstring;

/**
 * 解析NMEA0183文本（$...*hh）、novatel ASCII（#...;...*crc）和 @GEINS 等语句
 * <p>
 * One shared parser; the holders keep the last decoded values. process takes one line or several
 * lines (DAS payload); each line is parsed on its own and a bad line never stops the others.
 * Positions and satellites reach GnssPosition and SatelliteData the way the binary parsers do.
 */
public class NmeaParser {

    /**
     * Created by getInstance on first use and then reused, so every holder and the GSV map carry
     * values over from one line to the next.
     */
    private static NmeaParser instance = null;

    /**
     * Each parse overwrites its holder in place: a numeric field the line leaves empty is written
     * as 0, while a time or date field shorter than six characters keeps the previous value.
     */
    private final GGAData ggaData = new GGAData();
    private final GSTData gstData = new GSTData();
    private final RMCData rmcData = new RMCData();
    private final ZDAData zdaData = new ZDAData();
    private final VTGData vtgData = new VTGData();
    private final GLLData gllData = new GLLData();
    private final GSIData gsiData = new GSIData();
    private final PSTData pstData = new PSTData();
    private final TPVData tpvData = new TPVData();
    private final GNPOSData gnposData = new GNPOSData();
    private final TrimblePTNLdata ptnlData = new TrimblePTNLdata();
    private final InsNavi2Data insNavi2Data = new InsNavi2Data();
    private final GeoDopData geoDopData = new GeoDopData();
    private final GeoSnrData geoSnrData = new GeoSnrData();
    private final BestPosData bestPosData = new BestPosData();

    /**
     * One GSV row set per talker and signal id, e.g. "GP" or "GB1".
     */
    private final Map<String, GSVData> gsvDataMap = new HashMap<>();

    /**
     * NovAtel ASCII position type names and their codes.
     */
    private static final Map<String, Integer> NOVATEL_POS_TYPES = new HashMap<>();

    static {
        // Names and codes are paired by index, so both arrays must keep the same length and order;
        // for example "NARROW_INT" maps to 50.
        String[] names = {"NONE", "FIXEDPOS", "FIXEDHEIGHT", "SINGLE", "PSRDIFF", "WAAS", "L1_FLOAT",
                "IONOFREE_FLOAT", "NARROW_FLOAT", "L1_INT", "WIDE_INT", "NARROW_INT"};
        int[] codes = {0, 1, 2, 16, 17, 18, 32, 33, 34, 48, 49, 50};
        for (int i = 0; i < names.length; i++) {
            NOVATEL_POS_TYPES.put(names[i], codes[i]);
        }
    }

    /**
     * NMEA 4.10 GSV signal id (1..C) to band: 1 L1/B1, 2 L2/B2, 3 L5/B3, 4 B2a/E5a.
     */
    private static final Map<SateSystemEnum, String> SIGNAL_BANDS = new HashMap<>();

    static {
        // The character at position signal id minus one is the band digit: GPS signal 6 reads '2'
        // (L2), Galileo signal 1 reads '4' (E5a). An id beyond the string's length leaves parseGSV
        // on band 1.
        SIGNAL_BANDS.put(SateSystemEnum.GPS, "11122233");
        SIGNAL_BANDS.put(SateSystemEnum.GLONASS, "1122");
        SIGNAL_BANDS.put(SateSystemEnum.GALILEO, "4223311");
        SIGNAL_BANDS.put(SateSystemEnum.BDS, "111142233322");
        SIGNAL_BANDS.put(SateSystemEnum.QZSS, "1111223333");
        SIGNAL_BANDS.put(SateSystemEnum.IRNSS, "33331");
    }

    /**
     * Builds the parser on the first call and returns the same object afterwards.
     */
    public static NmeaParser getInstance() {
        if (instance == null) {
            instance = new NmeaParser();
        }
        return instance;
    }

    public void process(String text) {
        // Null input is ignored without error.
        if (text == null) {
            return;
        }
        // Any run of CR and LF characters separates lines, so CRLF endings and blank lines produce
        // no extra pieces; a leading empty piece is dropped by processLine's length check.
        for (String line : text.split("[\\r\\n]+")) {
            try {
                // If a parse throws part way through, its holder keeps whatever fields were
                // written before the exception; the trace is printed and the loop moves to the
                // next line.
                processLine(line.trim());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void processLine(String line) {
        // A line needs a lead '$', '#' or '@' and at least one more character; anything else, such
        // as an empty piece or binary residue, is skipped.
        if (line.length() < 2 || "$#@".indexOf(line.charAt(0)) == -1) {
            return;
        }
        // The content runs from after the lead character up to '*'; when there is no '*' (end is
        // -1) the whole rest is taken. For example "$GPGGA,...*47" gives "GPGGA,...".
        int end = line.indexOf('*');
        String content = line.substring(1, end < 1 ? line.length() : end);
        if (line.charAt(0) == '#') {
            // The -1 limit keeps empty parts; only a header;body pair whose header starts with
            // BESTPOSA is decoded, and every other '#' log is dropped.
            String[] parts = content.split(";", -1);
            if (parts.length == 2 && parts[0].startsWith("BESTPOSA")) {
                parseBestPosA(parts[0].split(",", -1), parts[1].split(",", -1));
            }
            return;
        }
        // The -1 limit keeps trailing empty fields, so field positions stay aligned with the
        // sentence layout even when the last values are blank.
        String[] f = content.split(",", -1);
        String id = f[0];
        String type;
        // For an id starting with 'P' that has more fields, the id is dropped so f[0] becomes the
        // sub id and every parse indexes from it; "PTNL,PJK,a,b" gives type "PJK" with a at f[1].
        if (id.startsWith("P") && f.length > 1) {
            // proprietary: $PTNL,PJK,... / $PLEIR,TPV,... , the sub id leads
            f = Arrays.copyOfRange(f, 1, f.length);
            type = f[0];
        } else {
            // talker + type, e.g. GNGGA, GPGSV, GEINS
            type = id.length() == 5 ? id.substring(2) : id;
        }
        // A five-character id keeps its last three letters, so "GNGGA" and "GPGGA" both reach
        // parseGGA and "GEINS" reaches parseINS; types not listed fall to default and are ignored.
        switch (type) {
            case "GGA":
                parseGGA(f);
                break;
            case "GSA":
                parseGSA(f);
                break;
            case "GSV":
                parseGSV(f);
                break;
            case "RMC":
                parseRMC(f);
                break;
            case "GST":
                parseGST(f);
                break;
            case "ZDA":
                parseZDA(f);
                break;
            case "VTG":
                parseVTG(f);
                break;
            case "GLL":
                parseGLL(f);
                break;
            case "GSI":
                parseGSI(f);
                break;
            case "PST":
                parsePST(f);
                break;
            case "TPV":
                parseTPV(f);
                break;
            case "POS":
                // Only the exact id GNPOS is decoded; any other talker's POS is ignored.
                if ("GNPOS".equals(id)) {
                    parseGNPOS(f);
                }
                break;
            case "PJK":
                parsePTNL(f);
                break;
            case "INS":
                parseINS(f);
                break;
            case "DOP":
                parseDOP(f);
                break;
            case "SNR":
                parseSNR(f);
                break;
            default:
                break;
        }
    }

    /**
     * GGA: time, lat, N/S, lon, E/W, quality, satellites, hdop, altitude (MSL), M, undulation, M,
     * age, base id. The quality codes are the GnssPosition.POS_TYPE_* values.
     */
    private void parseGGA(String[] f) {
        // f[0] is the id, so the GGA values start at index 1; the time keeps its previous value if
        // the field has fewer than six characters.
        time(ggaData.getUtcTime(), s(f, 1));
        ggaData.getBlh().setLatitude(degree(f, 2));
        ggaData.setFlagLatitude(c(f, 3));
        ggaData.getBlh().setLongitude(degree(f, 4));
        ggaData.setFlagLongitude(c(f, 5));
        ggaData.setStateSolution(n(f, 6));
        ggaData.setSatellitesNumber(n(f, 7));
        ggaData.setHdop(d(f, 8));
        ggaData.setGeoidUndulation(d(f, 11));
        // The ellipsoidal height is kept, since toGGA subtracts the undulation again.
        ggaData.getBlh().setAltitude(d(f, 9) + d(f, 11));
        ggaData.setAge(d(f, 13));
        ggaData.setBaseID(s(f, 14));
        ggaData.setReceived(true);

        // Mirrored into the shared position; copyUtc gets a null date because GGA carries none, so
        // only the time is updated.
        GnssPosition position = GnssPosition.getInstance();
        position.setValidate(true);
        copyUtc(null, ggaData.getUtcTime());
        position.getNormalOriginalBlh().setLatitude(ggaData.getBlh().getLatitude());
        position.getNormalOriginalBlh().setLongitude(ggaData.getBlh().getLongitude());
        // The stored ellipsoidal height is reduced by GnssUtil.getL1L2PoleHeight(); with 60.0
        // stored and that value at 2.0 the position gets 58.0.
        position.getNormalOriginalBlh().setAltitude(ggaData.getBlh().getAltitude() - GnssUtil.getL1L2PoleHeight());
        position.setUndulation(ggaData.getGeoidUndulation());
        position.setPosType(ggaData.getStateSolution());
        position.setSatSolutionNum(ggaData.getSatellitesNumber());
        // The tracked count is raised so it is never below the used count; it is only raised here,
        // never lowered.
        if (position.getSatTrackNum() < position.getSatSolutionNum()) {
            position.setSatTrackNum(position.getSatSolutionNum());
        }
        position.setHdop(ggaData.getHdop());
        // The cast truncates the age, so 2.7 s becomes 2.
        position.setDiffAge((int) ggaData.getAge());
        // Runs only after every field above is set, so calcNormalWgs84Blh and the update call see
        // this sentence's values.
        position.calcNormalWgs84Blh();
        RTK.getInstance().rtkNormalPositionUpdate();
    }

    /**
     * GSA: mode, fix, 12 satellite ids, pdop, hdop, vdop.
     */
    private void parseGSA(String[] f) {
        // Needs 18 fields: id, mode, fix, twelve satellite slots at 3..14, then PDOP, HDOP and
        // VDOP at 15..17; a trailing system id sits beyond 17 and is ignored, and shorter lines
        // are skipped.
        if (f.length < 18) {
            return;
        }
        GnssPosition.getInstance().setPdop(d(f, 15));
        GnssPosition.getInstance().setHdop(d(f, 16));
        GnssPosition.getInstance().setVdop(d(f, 17));
    }

    /**
     * GSV: rows, row, satellites in view, then prn/elevation/azimuth/snr groups and, from NMEA
     * 4.10, a signal id. The last row of a talker's set updates SatelliteData: the L1 set decides
     * which satellites of that system are listed, other signals add their SNR.
     */
    private void parseGSV(String[] f) {
        // Each talker and signal pair keeps its own buffered row set, so for example GPS L1 and L5
        // sets are assembled separately.
        String talker = f[0].substring(0, 2);
        // The layout is id, rows, row, count, k groups of four and an optional signal id, so the
        // length is 4+4k or 4+4k+1: 21 fields give (21-4)%4 = 1, the last field is the signal and
        // the key becomes "GP1"; 20 fields give key "GP".
        String signal = (f.length - 4) % 4 == 1 ? s(f, f.length - 1) : "";
        String key = talker + signal;
        GSVData gsv = gsvDataMap.get(key);
        if (gsv == null) {
            gsv = new GSVData();
            gsvDataMap.put(key, gsv);
        }
        gsv.Count.rowTotal = n(f, 1);
        gsv.Count.rowIndex = n(f, 2);
        // Filling restarts only on row 1; rows of a set that arrive without their row 1 are
        // appended after the rows already buffered.
        if (gsv.Count.rowIndex <= 1) {
            gsv.curPosition = 0;
        }
        // Groups with an empty prn are skipped, and filling stops when the buffer array is full.
        for (int i = 4; i + 3 < f.length && gsv.curPosition < gsv.satellitesArray.length; i += 4) {
            if (s(f, i).isEmpty()) {
                continue;
            }
            SatInfo row = gsv.satellitesArray[gsv.curPosition++];
            row.setPrn(n(f, i));
            row.setElevation(n(f, i + 1));
            row.setAzimuth(n(f, i + 2));
            row.setSnrL1B1(d(f, i + 3));
        }
        // Only the last row of a set, with a total of at least 1, goes on to update SatelliteData;
        // earlier rows only fill the buffer.
        if (gsv.Count.rowTotal < 1 || gsv.Count.rowIndex < gsv.Count.rowTotal) {
            return;
        }
        gsv.isReceived = true;

        // GN and unlisted talkers give no system and no band string, so their signal id is ignored
        // and band stays 1. A non-hex signal gives -1 and also stays on band 1; "GB" with signal
        // "B" (11) reads the eleventh BDS character, '2'.
        SateSystemEnum system = talkerSystem(talker);
        int band = 1;
        String bands = system == null ? null : SIGNAL_BANDS.get(system);
        int signalId = signal.isEmpty() ? 0 : Character.digit(signal.charAt(0), 16);
        if (bands != null && signalId > 0 && signalId <= bands.length()) {
            band = bands.charAt(signalId - 1) - '0';
        }
        // Each buffered row reuses the list entry with the same system and prn, or creates a new
        // one; rows from a mixed talker take their system from prnSystem.
        List<SatInfo> list = SatelliteData.getInstance().getSatInfoArray();
        List<SatInfo> rows = new ArrayList<>();
        for (int i = 0; i < gsv.curPosition; i++) {
            SatInfo row = gsv.satellitesArray[i];
            SateSystemEnum sys = system != null ? system : prnSystem(row.getPrn());
            SatInfo sat = null;
            for (SatInfo item : list) {
                if (item.getSateSystem() == sys && item.getPrn() == row.getPrn()) {
                    sat = item;
                    break;
                }
            }
            if (sat == null) {
                sat = new SatInfo();
                sat.setSateSystem(sys);
                sat.setPrn(row.getPrn());
            }
            sat.setElevation(row.getElevation());
            sat.setAzimuth(row.getAzimuth());
            double snr = row.getSnrL1B1();
            // The SNR goes into its band's slot. Only an L1 row clears locked first, and any band
            // with an SNR above 0 sets it, so after an L1 set reports 0 the satellite stays
            // unlocked until some band reports a signal.
            if (band == 2) {
                sat.setSnrL2B2(snr);
            } else if (band == 3) {
                sat.setSnrL5B3(snr);
            } else if (band == 4) {
                sat.setSnrB2AE5A(snr);
            } else {
                sat.setSnrL1B1(snr);
                sat.setLocked(false);
            }
            if (snr > 0) {
                sat.setLocked(true);
            }
            rows.add(sat);
        }
        // Only L1 sets prune: entries of this system, or of every system for a mixed talker, that
        // are not among this set's rows are removed, while other bands only add or update.
        if (band == 1) {
            list.removeIf(item -> (system == null || item.getSateSystem() == system) && !rows.contains(item));
        }
        // Entries found above were updated in place, so only newly created ones are appended.
        for (SatInfo sat : rows) {
            if (!list.contains(sat)) {
                list.add(sat);
            }
        }
        SatelliteData.getInstance().setValidate(true);
        // never fewer tracked than used, as in the binary parsers
        GnssPosition.getInstance().setSatTrackNum(Math.max(list.size(), GnssPosition.getInstance().getSatSolutionNum()));
        // Called last, after the list and counts are final.
        RTK.getInstance().rtkSatelliteSkyViewRefresh();
    }

    /**
     * RMC: time, status, lat, N/S, lon, E/W, speed, course, date ddmmyy, declination, E/W, mode.
     */
    private void parseRMC(String[] f) {
        // f[0] is the id, so the RMC values start at index 1; the status, flags and mode keep only
        // the first character of their fields, ' ' when empty.
        time(rmcData.getUtcTime(), s(f, 1));
        rmcData.setSate(c(f, 2));
        rmcData.getBlh().setLatitude(degree(f, 3));
        rmcData.setFlagLatitude(c(f, 4));
        rmcData.getBlh().setLongitude(degree(f, 5));
        rmcData.setFlagLongitude(c(f, 6));
        rmcData.setSpeed(d(f, 7));
        rmcData.setCourse(d(f, 8));
        // The date field is ddmmyy and the year is stored as 2000 plus the two digits; a field
        // shorter than six characters leaves the previous date.
        date(rmcData.getUtcDate(), s(f, 9));
        rmcData.setDeclination(d(f, 10));
        rmcData.setFlagDeclination(c(f, 11));
        rmcData.setMode(c(f, 12));
        rmcData.setReceived(true);
        // The date is copied to the position only when its year is nonzero, which holds once any
        // RMC date has been read.
        copyUtc(rmcData.getUtcDate(), rmcData.getUtcTime());
    }

    /**
     * GST: time, rms, semi-major, semi-minor, orientation, sigma lat, sigma lon, sigma alt.
     */
    private void parseGST(String[] f) {
        time(gstData.getUtcTime(), s(f, 1));
        gstData.setRootMeanSquare(d(f, 2));
        gstData.setSemiMajorStandardDeviation(d(f, 3));
        gstData.setSemiMinorStandardDeviation(d(f, 4));
        gstData.setSemiMaijorAzimuth(d(f, 5));
        gstData.setLatitudeStandardDeviation(d(f, 6));
        gstData.setLongitudeStandardDeviation(d(f, 7));
        gstData.setAltitudeStandardDeviation(d(f, 8));
        gstData.setReceived(true);
        // The horizontal RMS combines the two sigmas; 0.03 and 0.04 give 0.05.
        GnssPosition.getInstance().setHrms(Math.sqrt(Math.pow(gstData.getLatitudeStandardDeviation(), 2)
                + Math.pow(gstData.getLongitudeStandardDeviation(), 2)));
        GnssPosition.getInstance().setVrms(gstData.getAltitudeStandardDeviation());
    }

    /**
     * ZDA: time, day, month, year, zone hours, zone minutes.
     */
    private void parseZDA(String[] f) {
        time(zdaData.getUtcTime(), s(f, 1));
        // A missing or zero year stops here: the holder's time is updated, but its date, received
        // flag and the shared position stay unchanged.
        if (n(f, 4) == 0) {
            return;
        }
        zdaData.getUtcDate().setDay(n(f, 2));
        zdaData.getUtcDate().setMonth(n(f, 3));
        zdaData.getUtcDate().setYear(n(f, 4));
        zdaData.setReceived(true);
        copyUtc(zdaData.getUtcDate(), zdaData.getUtcTime());
    }

    /**
     * VTG: true track, T, magnetic track, M, speed knots, N, speed km/h, K.
     */
    private void parseVTG(String[] f) {
        // Values are narrowed to float; empty fields become 0.
        vtgData.setTracktrue((float) d(f, 1));
        vtgData.setTrackmag((float) d(f, 3));
        vtgData.setSpeedkn((float) d(f, 5));
        vtgData.setSpeedkm((float) d(f, 7));
        vtgData.setReceived(true);
    }

    /**
     * GLL: lat, N/S, lon, E/W, time, status.
     */
    private void parseGLL(String[] f) {
        gllData.getBlh().setLatitude(degree(f, 1));
        gllData.setFlagLatitude(c(f, 2));
        gllData.getBlh().setLongitude(degree(f, 3));
        gllData.setFlagLongitude(c(f, 4));
        time(gllData.getUtcTime(), s(f, 5));
        gllData.setStateFlag(c(f, 6));
        gllData.setReceived(true);
    }

    /**
     * GSI: rows, row, satellites in view, then prn/elevation/azimuth/snr groups, like GSV.
     */
    private void parseGSI(String[] f) {
        // Unlike GSV, groups with an empty prn are kept as prn 0, the list has no size limit, and
        // nothing is passed to SatelliteData.
        gsiData.Count.rowTotal = n(f, 1);
        gsiData.Count.rowIndex = n(f, 2);
        gsiData.setSatellitesViewNumber(n(f, 3));
        if (gsiData.Count.rowIndex <= 1) {
            // The list is cleared on row 1 (or a row index of 0 or below), so later rows of the
            // set append to it.
            gsiData.satellitesArray.clear();
        }
        for (int i = 4; i + 3 < f.length; i += 4) {
            SatInfo sat = new SatInfo();
            sat.setPrn(n(f, i));
            sat.setElevation(n(f, i + 1));
            sat.setAzimuth(n(f, i + 2));
            sat.setSnrL1B1(d(f, i + 3));
            gsiData.satellitesArray.add(sat);
        }
        // Received is true only once the last row has arrived and false while a set is still
        // coming in.
        gsiData.setReceived(gsiData.Count.rowIndex >= gsiData.Count.rowTotal);
    }

    /**
     * Fields in the order PSTData declares them; lat and lon each followed by N/S, E/W.
     */
    private void parsePST(String[] f) {
        // The altitude is stored as given, with no undulation added.
        time(pstData.getUtcTime(), s(f, 1));
        pstData.getBlh().setLatitude(degree(f, 2));
        pstData.setFlagLatitude(c(f, 3));
        pstData.getBlh().setLongitude(degree(f, 4));
        pstData.setFlagLongitude(c(f, 5));
        pstData.getBlh().setAltitude(d(f, 6));
        pstData.setStateSloution(n(f, 7));
        pstData.setSatellitesNumber(n(f, 8));
        pstData.setHdop(d(f, 9));
        pstData.setGeoidalUndulation(d(f, 10));
        pstData.setAge(d(f, 11));
        pstData.setPdop(d(f, 12));
        pstData.setVdop(d(f, 13));
        pstData.setAltitudeStandardDeviation(d(f, 14));
        pstData.setLatitudeStandardDeviation(d(f, 15));
        pstData.setLongitudeStandardDeviation(d(f, 16));
        pstData.setBaseID(s(f, 17));
        pstData.setRms(d(f, 18));
        pstData.setReceived(true);
    }

    /**
     * Fields in the order TPVData declares them; lat and lon in signed degrees.
     */
    private void parseTPV(String[] f) {
        // Latitude and longitude are read with d, not degree, so they are taken as signed decimal
        // degrees with no hemisphere flag.
        time(tpvData.getUtcTime(), s(f, 1));
        tpvData.setLatency(n(f, 2));
        tpvData.setSolutionType(n(f, 3));
        tpvData.getBlh().setLatitude(d(f, 4));
        tpvData.getBlh().setLongitude(d(f, 5));
        tpvData.getBlh().setAltitude(d(f, 6));
        tpvData.setHdop(d(f, 7));
        tpvData.setVdop(d(f, 8));
        tpvData.setTdop(d(f, 9));
        tpvData.setSatellitesTrackedNumber(n(f, 10));
        tpvData.setSatellitesSolutionNumber(n(f, 11));
        tpvData.setLatitudeStandardDeviation(d(f, 12));
        tpvData.setLongitudeStandardDeviation(d(f, 13));
        tpvData.setAltitudeStandardDeviation(d(f, 14));
        tpvData.setReceived(true);
    }

    /**
     * Fields in the order GNPOSData declares them: date ddmmyy, time, lat N/S, lon E/W, height,
     * then the numbers; base and tilt positions in signed degrees.
     */
    private void parseGNPOS(String[] f) {
        // f[0] is "GNPOS", so the date is at 1 and the time at 2; tilt is enabled only when field
        // 24 parses to exactly 1.
        date(gnposData.getUtcDate(), s(f, 1));
        time(gnposData.getUtcTime(), s(f, 2));
        gnposData.getBlh().setLatitude(degree(f, 3));
        gnposData.setFlagLatitude(c(f, 4));
        gnposData.getBlh().setLongitude(degree(f, 5));
        gnposData.setFlagLongitude(c(f, 6));
        gnposData.getBlh().setAltitude(d(f, 7));
        gnposData.setGeoidUndulation(d(f, 8));
        gnposData.setLatDev(d(f, 9));
        gnposData.setLonDev(d(f, 10));
        gnposData.setHgtDev(d(f, 11));
        gnposData.setStateSolution(n(f, 12));
        gnposData.setSatTrackNumber(n(f, 13));
        gnposData.setSatSolutionNumber(n(f, 14));
        gnposData.setPdop(d(f, 15));
        gnposData.setHdop(d(f, 16));
        gnposData.setVdop(d(f, 17));
        gnposData.setAge(d(f, 18));
        gnposData.getBaseBlh().setLatitude(d(f, 19));
        gnposData.getBaseBlh().setLongitude(d(f, 20));
        gnposData.getBaseBlh().setAltitude(d(f, 21));
        gnposData.setBaseName(s(f, 22));
        gnposData.setBaseID(s(f, 23));
        gnposData.setTiltEnable(n(f, 24) == 1);
        gnposData.getTiltBlh().setLatitude(d(f, 25));
        gnposData.getTiltBlh().setLongitude(d(f, 26));
        gnposData.getTiltBlh().setAltitude(d(f, 27));
        gnposData.setReceived(true);
    }

    /**
     * $PTNL,PJK: lat, lon, height.
     */
    private void parsePTNL(String[] f) {
        // After the proprietary shift f[0] is "PJK", so the values start at index 1 and are stored
        // as given.
        ptnlData.getBlh().setLatitude(d(f, 1));
        ptnlData.getBlh().setLongitude(d(f, 2));
        ptnlData.getBlh().setAltitude(d(f, 3));
        ptnlData.setReceived(true);
    }

    /**
     * @GEINS: fields in the order InsNavi2Data declares them; lat and lon in signed degrees.
     */
    private void parseINS(String[] f) {
        // Reached by any five-character id ending in INS; every value is stored as given, and
        // nothing is copied to the shared position.
        time(insNavi2Data.getUtcTime(), s(f, 1));
        insNavi2Data.getBlh().setLatitude(d(f, 2));
        insNavi2Data.getBlh().setLongitude(d(f, 3));
        insNavi2Data.getBlh().setAltitude(d(f, 4));
        insNavi2Data.setSolutionStatus(n(f, 5));
        insNavi2Data.setDiffAge(n(f, 6));
        insNavi2Data.setRoll(d(f, 7));
        insNavi2Data.setPitch(d(f, 8));
        insNavi2Data.setYaw(d(f, 9));
        insNavi2Data.setHrms(d(f, 10));
        insNavi2Data.setVrms(d(f, 11));
        insNavi2Data.setSolutionSatNum(n(f, 12));
        insNavi2Data.setImuStatus(n(f, 13));
        insNavi2Data.setReceived(true);
    }

    /**
     * DOP: satellites, pdop, hdop, vdop, tdop.
     */
    private void parseDOP(String[] f) {
        // PDOP, HDOP and VDOP are also copied to the shared position, the same setters GSA uses;
        // TDOP and the satellite count stay in the holder.
        geoDopData.setNumberofSatellite(n(f, 1));
        geoDopData.setPDOP(d(f, 2));
        geoDopData.setHDOP(d(f, 3));
        geoDopData.setVDOP(d(f, 4));
        geoDopData.setTDOP(d(f, 5));
        geoDopData.setReceived(true);
        GnssPosition.getInstance().setPdop(geoDopData.getPDOP());
        GnssPosition.getInstance().setHdop(geoDopData.getHDOP());
        GnssPosition.getInstance().setVdop(geoDopData.getVDOP());
    }

    /**
     * SNR: satellites, then prn/snr pairs.
     */
    private void parseSNR(String[] f) {
        // The satellite count is stored as sent; the number of pairs actually present decides how
        // many slots are filled.
        geoSnrData.setNumberofSatellite(n(f, 1));
        SatInfo[] array = geoSnrData.getSNRArray();
        for (int i = 0; i < array.length; i++) {
            // Slot i reads prn at 2+2i and SNR at 3+2i; with 6 fields, slots 0 and 1 are filled
            // and slot 2 onward are set to null, so no stale entries remain.
            if (2 + 2 * i + 1 >= f.length) {
                array[i] = null;
                continue;
            }
            if (array[i] == null) {
                array[i] = new SatInfo();
            }
            array[i].setPrn(n(f, 2 + 2 * i));
            array[i].setSnrL1B1(d(f, 3 + 2 * i));
        }
        geoSnrData.setReceived(true);
    }

    /**
     * #BESTPOSA: header week and seconds (GPS time); body sol status, pos type, lat, lon, height
     * (MSL), undulation, datum, sigmas, base id, diff age, sol age, satellites tracked and used.
     * Mapped onto GnssPosition as NovatelBinaryParser.getGnssDataFromBestPos does.
     */
    private void parseBestPosA(String[] header, String[] body) {
        // The body needs at least 15 fields, indices 0..14; a shorter log is ignored and nothing
        // is changed.
        if (body.length < 15) {
            return;
        }
        // GPS week and seconds are turned into UTC: week times 7 days from the start date set
        // below, then seconds minus 18. Week 2 with 90 s gives 14 days after that date at
        // 00:01:12.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(1980, Calendar.JANUARY, 6);
        calendar.add(Calendar.DAY_OF_MONTH, n(header, 5) * 7);
        // 18 leap seconds, as the binary parsers use
        calendar.add(Calendar.MILLISECOND, (int) Math.round((d(header, 6) - 18) * 1000));
        bestPosData.getUtcDate().setYear(calendar.get(Calendar.YEAR));
        bestPosData.getUtcDate().setMonth(calendar.get(Calendar.MONTH) + 1);
        bestPosData.getUtcDate().setDay(calendar.get(Calendar.DAY_OF_MONTH));
        bestPosData.getUtcTime().setHour(calendar.get(Calendar.HOUR_OF_DAY));
        bestPosData.getUtcTime().setMinute(calendar.get(Calendar.MINUTE));
        // The milliseconds become the fractional second, so 12 s and 500 ms are stored as 12.5.
        bestPosData.getUtcTime().setSecond(calendar.get(Calendar.SECOND) + calendar.get(Calendar.MILLISECOND) / 1000.0);

        bestPosData.setSolutionState(s(body, 0));
        // The type is looked up by name, else read as a number; an unknown name parses to 0 and so
        // maps to POS_TYPE_NONE below.
        Integer posType = NOVATEL_POS_TYPES.get(s(body, 1));
        bestPosData.setPosType(posType != null ? posType : n(body, 1));
        bestPosData.getBlh().setLatitude(d(body, 2));
        bestPosData.getBlh().setLongitude(d(body, 3));
        bestPosData.getBlh().setAltitude(d(body, 4));
        bestPosData.setGeoidUndulation(d(body, 5));
        bestPosData.setLatDev(d(body, 7));
        bestPosData.setLonDev(d(body, 8));
        bestPosData.setHgtDev(d(body, 9));
        // Quotes around the base id are stripped, so "\"12\"" becomes 12.
        bestPosData.setBaseID(s(body, 10).replace("\"", ""));
        bestPosData.setDifAge((float) d(body, 11));
        bestPosData.setSolAge((float) d(body, 12));
        bestPosData.setSatTrackedNum(n(body, 13));
        bestPosData.setSatSolutionNum(n(body, 14));
        bestPosData.setReceived(true);

        GnssPosition position = GnssPosition.getInstance();
        position.setValidate(true);
        copyUtc(bestPosData.getUtcDate(), bestPosData.getUtcTime());
        position.getNormalOriginalBlh().setLatitude(bestPosData.getBlh().getLatitude());
        position.getNormalOriginalBlh().setLongitude(bestPosData.getBlh().getLongitude());
        // The body height is MSL, so the undulation is added back to reach the ellipsoidal height,
        // as on the GGA path, before GnssUtil.getL1L2PoleHeight() is subtracted.
        position.getNormalOriginalBlh().setAltitude(bestPosData.getBlh().getAltitude() + bestPosData.getGeoidUndulation() - GnssUtil.getL1L2PoleHeight());
        position.setUndulation(bestPosData.getGeoidUndulation());
        // The sigmas combine as in GST, then are divided by 3.2; 0.3 and 0.4 give 0.5 / 3.2, about
        // 0.156.
        position.setHrms(Math.sqrt(Math.pow(bestPosData.getLatDev(), 2) + Math.pow(bestPosData.getLonDev(), 2)) / 3.2);
        position.setVrms(bestPosData.getHgtDev());
        // Codes map to position types: 0 none, 1 and 2 base, 17 and 18 differential (18 also sets
        // the solution text), 32 to 34 float, 48 to 50 fixed; any other code, such as 16, counts
        // as single.
        switch (bestPosData.getPosType()) {
            case 0:
                position.setPosType(GnssPosition.POS_TYPE_NONE);
                break;
            case 1:
            case 2:
                position.setPosType(GnssPosition.POS_TYPE_BASE);
                break;
            case 17:
                position.setPosType(GnssPosition.POS_TYPE_DIF3D);
                break;
            case 18:
                position.setPosType(GnssPosition.POS_TYPE_DIF3D);
                position.setSolutionState(StringUtils.getString(Rstring.rtk_state_diff()));
                break;
            case 32:
            case 33:
            case 34:
                position.setPosType(GnssPosition.POS_TYPE_FLOAT);
                break;
            case 48:
            case 49:
            case 50:
                position.setPosType(GnssPosition.POS_TYPE_FIXED);
                break;
            default:
                position.setPosType(GnssPosition.POS_TYPE_SINGLE);
                break;
        }
        // The cast truncates the differential age, so 2.7 s becomes 2.
        position.setDiffAge((int) bestPosData.getDifAge());
        // The tracked count is never set below the used count.
        position.setSatTrackNum(Math.max(bestPosData.getSatTrackedNum(), bestPosData.getSatSolutionNum()));
        position.setSatSolutionNum(bestPosData.getSatSolutionNum());
        position.calcNormalWgs84Blh();
        RTK.getInstance().rtkNormalPositionUpdate();
    }

    /**
     * Copies a decoded UTC time, and a date when one is given, into the shared position.
     */
    private void copyUtc(DateData date, TimeData time) {
        GnssPosition position = GnssPosition.getInstance();
        // The date is skipped when null or when its year is 0, so GGA, which passes null, updates
        // only the time.
        if (date != null && date.getYear() != 0) {
            position.getUtcDate().setYear(date.getYear());
            position.getUtcDate().setMonth(date.getMonth());
            position.getUtcDate().setDay(date.getDay());
        }
        position.getUtcTime().setHour(time.getHour());
        position.getUtcTime().setMinute(time.getMinute());
        position.getUtcTime().setSecond(time.getSecond());
    }

    /**
     * GN and any unlisted talker return null, which makes parseGSV take each row's system from
     * prnSystem and ignore the signal id.
     */
    private static SateSystemEnum talkerSystem(String talker) {
        switch (talker) {
            case "GP":
                return SateSystemEnum.GPS;
            case "GL":
                return SateSystemEnum.GLONASS;
            case "GA":
                return SateSystemEnum.GALILEO;
            case "GB":
            case "BD":
                return SateSystemEnum.BDS;
            case "GQ":
                return SateSystemEnum.QZSS;
            case "GI":
                return SateSystemEnum.IRNSS;
            default:
                // GN: mixed, told apart by prn
                return null;
        }
    }

    /**
     * PRNs in the gaps (97..192, 200, 264..300, above 336) count as OTHER; any prn up to 32,
     * including 0 from an unparsable field, counts as GPS.
     */
    private static SateSystemEnum prnSystem(int prn) {
        if (prn <= 32) {
            return SateSystemEnum.GPS;
        } else if (prn <= 64) {
            return SateSystemEnum.SBAS;
        } else if (prn <= 96) {
            return SateSystemEnum.GLONASS;
        } else if (prn >= 193 && prn <= 199) {
            return SateSystemEnum.QZSS;
        } else if (prn >= 201 && prn <= 263) {
            return SateSystemEnum.BDS;
        } else if (prn >= 301 && prn <= 336) {
            return SateSystemEnum.GALILEO;
        }
        return SateSystemEnum.OTHER;
    }

    /**
     * hhmmss.ss
     */
    private static void time(TimeData time, String value) {
        // "123519.50" gives 12 h, 35 min and 19.5 s; a value shorter than six characters leaves
        // the time unchanged.
        if (value.length() < 6) {
            return;
        }
        time.setHour(toInt(value.substring(0, 2)));
        time.setMinute(toInt(value.substring(2, 4)));
        time.setSecond(toDouble(value.substring(4)));
    }

    /**
     * ddmmyy
     */
    private static void date(DateData date, String value) {
        // A value shorter than six characters leaves the date unchanged.
        if (value.length() < 6) {
            return;
        }
        date.setDay(toInt(value.substring(0, 2)));
        date.setMonth(toInt(value.substring(2, 4)));
        date.setYear(2000 + toInt(value.substring(4, 6)));
    }

    /**
     * (d)ddmm.mmmm at i and its N/S/E/W at i + 1, to signed degrees.
     */
    private static double degree(String[] f, int i) {
        // "4807.038" gives 48 + 7.038 / 60, about 48.1173, negated when the next field is S or W;
        // an empty field gives 0.
        double value = d(f, i);
        double degree = (int) (value / 100) + (value % 100) / 60.0;
        String flag = s(f, i + 1);
        return "S".equals(flag) || "W".equals(flag) ? -degree : degree;
    }

    /**
     * An index past the end returns "", so short sentences never throw here; values are trimmed.
     */
    private static String s(String[] f, int i) {
        return i < f.length ? f[i].trim() : "";
    }

    /**
     * An empty field gives a space character.
     */
    private static char c(String[] f, int i) {
        String value = s(f, i);
        return value.isEmpty() ? ' ' : value.charAt(0);
    }

    private static double d(String[] f, int i) {
        return toDouble(s(f, i));
    }

    private static int n(String[] f, int i) {
        return toInt(s(f, i));
    }

    /**
     * An empty or non-numeric value gives 0.
     */
    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * An integer parse failure falls back to the double value, truncated: "7.9" gives 7 and ""
     * gives 0.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return (int) toDouble(value);
        }
    }
}
