/*
 * Drives receiver bytes through each selected driver and checks what comes out on the shared
 * singletons and listeners. Before each test, listen() registers three listeners that record
 * positions, base-info flags and sky-view refreshes into the instance fields. Each test then picks
 * a driver with use() and feeds text sentences or binary frames. Text cases reuse one epoch of
 * NMEA sentences. Binary cases build frames with novatel() or unicore(), which write a
 * little-endian header and append the CRC through withCrc(). assertPosition reads both the
 * listener's last arguments and the GnssPosition singleton, so it must run after a feed that
 * produced a fix.
 */
package com.solravo.rtk.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.parser.nmea0183.BaseData;
import com.solravo.rtk.parser.nmea0183.CRC32Util;
import com.solravo.rtk.parser.nmea0183.SatInfo;
import com.solravo.rtk.parser.nmea0183.SatelliteData;

import org.junit.Before;
import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receiver bytes, whole or split, through the drivers and decoders to the position, satellite and
 * base-station listeners.
 */
public class DecodeTest extends Host {
    /**
     * One NMEA fix: quality 4, 28 satellites, hdop 0.6, 12.345 m above the geoid and a 9.876 m
     * undulation, so the ellipsoidal height is 22.221 m.
     */
    static final String GGA = "$GNGGA,023634.00,3110.4693000,N,12123.2621000,E,4,28,0.6,12.345,M,9.876,M,1.0,0000*5A\r\n";
    /**
     * Two GSV sentences list seven GPS satellites, four and then three; satellite 08 has elevation
     * 60, azimuth 300 and SNR 45, as assertSevenGpsSatellites expects.
     */
    static final String GSV = "$GPGSV,2,1,07,01,45,120,42,03,30,045,38,08,60,300,45,11,15,200,33*78\r\n"
            + "$GPGSV,2,2,07,14,70,010,47,17,25,150,36,22,10,330,30*4C\r\n";
    /**
     * A full epoch with GGA last: GSA lists the seven used satellites with pdop 1.2, hdop 0.6 and
     * vdop 1.0, followed by GSV and RMC.
     */
    static final String EPOCH = "$GNGSA,A,3,01,03,08,11,14,17,22,,,,,,1.2,0.6,1.0*21\r\n" + GSV
            + "$GNRMC,023634.00,A,3110.4693000,N,12123.2621000,E,0.01,0.0,180324,,,D*77\r\n" + GGA;
    // NovAtel BESTPOSB, NARROW_INT, 2024-03-18 02:36:34 UTC
    static final byte[] BESTPOSB = hex("AA 44 12 1C 2A 00 00 20 48 00 00 00 00 B4 02 09 A0 F9 B5 05 00 00 00 00 00 00 00 00"
            + "00 00 00 00 32 00 00 00 C0 C4 73 44 AB 2C 3F 40 A9 17 A7 1A D0 58 5E 40 71 3D 0A D7"
            + "A3 B0 28 40 19 04 1E 41 3D 00 00 00 0A D7 23 3C A6 9B 44 3C 0A D7 A3 3C 30 30 30 30"
            + "00 00 80 3F 00 00 00 00 1C 18 18 14 00 00 00 00 FB FE 14 10");
    /**
     * The GGA position in degrees: 31 + 10.4693 / 60 and 121 + 23.2621 / 60.
     */
    static final double LAT = 31.174488333, LON = 121.387701667;

    /**
     * One entry per listener call: {original, xyz, hdop, vdop, pdop} for a fix or {error} for an
     * error, so the list size counts callbacks.
     */
    private final List<Object[]> positions = new ArrayList<>();
    /**
     * The flag passed with each base-info callback, in arrival order.
     */
    private final List<Boolean> bases = new ArrayList<>();
    /**
     * Counts sky-view refresh callbacks; the tests expect one per complete GSV group or
     * satellite-visibility frame.
     */
    private int skyViews;

    @Before
    public void listen() {
        // This 1.8 m pole height is why assertPosition expects the reported altitude to be h −
        // 1.8.
        Gnss.getInstance().getDevice().setPoleHeight(1.8);
        RtkListener listeners = RtkListener.getInstance();
        listeners.rtkPositionUpdateListeners.add(new RtkListener.IRtkPositionUpdateListener() {
            public void onRtkPositionReceived(double poleHeight, Blh wgs84, Blh original,
                                              Coordinate xyz, double hdop, double vdop, double pdop) {
                positions.add(new Object[]{original, xyz, hdop, vdop, pdop});
            }
            public void onRtkError(String error) { positions.add(new Object[]{error}); }
        });
        listeners.rtkSatelliteSkyViewRefreshListeners.add(() -> skyViews++);
        listeners.rtkBaseInfoReceivedListeners.add(bases::add);
    }

    /** The last position the listener got: fix, lat, lon, ellipsoidal height, hdop/vdop/pdop, sats. */
    private void assertPosition(int fix, double h, double hdop, double vdop, double pdop, int used, int tracked) {
        // Only the newest callback is checked; earlier ones from split feeds are not.
        Object[] p = positions.get(positions.size() - 1);
        Blh original = (Blh) p[0];
        GnssPosition pos = GnssPosition.getInstance();
        assertEquals(fix, pos.getPosType());
        assertEquals(LAT, original.getLatitude(), 1e-9);
        assertEquals(LON, original.getLongitude(), 1e-9);
        assertEquals(h - 1.8, original.getAltitude(), 1e-4);
        assertNotNull(p[1]);
        assertEquals(hdop, (double) p[2], 1e-6);
        assertEquals(vdop, (double) p[3], 1e-6);
        assertEquals(pdop, (double) p[4], 1e-6);
        // Used and tracked counts are separate; the binary frames give 24 and 28, while the NMEA
        // epoch gives 28 for both.
        assertEquals(used, pos.getSatSolutionNum());
        assertEquals(tracked, pos.getSatTrackNum());
        // The fields are joined without zero padding and the seconds are rounded, so a value such
        // as 34.00 still matches.
        assertEquals("2024-3-18 2:36:34", pos.getUtcDate().getYear() + "-" + pos.getUtcDate().getMonth() + "-"
                + pos.getUtcDate().getDay() + " " + pos.getUtcTime().getHour() + ":" + pos.getUtcTime().getMinute()
                + ":" + Math.round(pos.getUtcTime().getSecond()));
    }

    private void assertSevenGpsSatellites() {
        List<SatInfo> sats = SatelliteData.getInstance().getSatInfoArray();
        // Sorting makes the check independent of the order in which the sentences filled the list.
        int[] prns = sats.stream().mapToInt(SatInfo::getPrn).sorted().toArray();
        assertTrue(Arrays.equals(new int[]{1, 3, 8, 11, 14, 17, 22}, prns));
        SatInfo sat8 = sats.stream().filter(s -> s.getPrn() == 8).findFirst().get();
        assertEquals(SateSystemEnum.GPS, sat8.getSateSystem());
        assertEquals(60, sat8.getElevation());
        assertEquals(300, sat8.getAzimuth());
        assertEquals(45, sat8.getSnrL1B1(), 0);
        // Both GSV sentences together raise a single refresh.
        assertEquals(1, skyViews);
    }

    @Test
    public void nmeaThroughCommonRtkAndBadChecksum() {
        // Each test selects the driver first; every later feed goes through it.
        use(RtkEnum.RTK_COMMON);
        coordinateSystem();
        // The last checksum digit is raised by one, so each sentence must be rejected whole.
        feed(GGA.replace("*5A", "*5B"));
        feed(GSV.replace("*4C", "*4D"));
        assertTrue(positions.isEmpty());
        assertFalse(GnssPosition.getInstance().isValidate());
        // A sentence that fails its checksum must produce neither a position nor a sky-view
        // refresh.
        assertEquals(0, skyViews);

        // joined mid-sentence: the tail of the last one is skipped
        feed(GGA.substring(40) + EPOCH);
        // Exactly one callback comes from the whole epoch, so GSA, GSV and RMC do not report a
        // position on their own.
        assertEquals(1, positions.size());
        // Fixed comes from GGA quality 4, and 22.221 = 12.345 + 9.876; the DOPs match GSA's 0.6,
        // 1.0 and 1.2, and both satellite counts are 28.
        assertPosition(GnssPosition.POS_TYPE_FIXED, 22.221, 0.6, 1.0, 1.2, 28, 28);
        assertSevenGpsSatellites();
        // a fix with a date checks the licence: one the receiver never reported counts as expired
        assertTrue(Gnss.getInstance().getDevice().getExpireDate().isExpired());
    }

    @Test
    public void nmeaThroughGeoRtkOneByteAtATime() {
        use(RtkEnum.RTK_UFO);
        coordinateSystem();
        // With one byte per call, every sentence must be reassembled across calls before its
        // checksum is checked.
        for (byte b : EPOCH.getBytes()) feed(new byte[]{b});
        assertEquals(1, positions.size());
        assertPosition(GnssPosition.POS_TYPE_FIXED, 22.221, 0.6, 1.0, 1.2, 28, 28);
        assertSevenGpsSatellites();
    }

    @Test
    public void bestPosBThroughTersusAtEverySplit() {
        use(RtkEnum.RTK_TERSUS);
        coordinateSystem();
        // The whole frame in one call gives exactly one position.
        feed(BESTPOSB);
        assertEquals(1, positions.size());
        // BESTPOS carries no DOPs; 28 tracked, 24 used
        assertPosition(GnssPosition.POS_TYPE_FIXED, 12.345 + 9.876, 0, 0, 0, 24, 28);
        // For this driver hrms is hypot(0.01, 0.012) / 3.2, about 0.00488; the RTK_ALPHA3_SPP case
        // below divides by 2 instead.
        assertEquals(Math.hypot(0.01, 0.012) / 3.2, GnssPosition.getInstance().getHrms(), 1e-6);

        // Every split point from 1 to length − 1 is tried. The first part alone adds nothing, and
        // the rest completes one more position, so after the loop the count equals
        // BESTPOSB.length.
        for (int k = 1; k < BESTPOSB.length; k++) {
            feed(Arrays.copyOfRange(BESTPOSB, 0, k));
            assertEquals(k, positions.size());
            feed(Arrays.copyOfRange(BESTPOSB, k, BESTPOSB.length));
            assertEquals(k + 1, positions.size());
        }
        // a corrupted byte fails the CRC: nothing decoded, and the next good frame still is
        byte[] bad = BESTPOSB.clone();
        // Byte 40 lies in the payload, past the 28-byte header; flipping its low bit keeps the
        // length valid, so only the CRC can reject the frame.
        bad[40] ^= 1;
        feed(bad);
        // The count is unchanged, and the good copy fed next still decodes, so a rejected frame
        // does not block the one after it.
        assertEquals(BESTPOSB.length, positions.size());
        feed(BESTPOSB);
        assertEquals(BESTPOSB.length + 1, positions.size());
    }

    @Test
    public void bestNavBThroughAlphaOneByteAtATime() {
        use(RtkEnum.RTK_ALPHA3_SPP);
        coordinateSystem();
        // STADOPB (954): pdop at 8, vdop at 16, hdop at 20, as UnicoreBinaryParser reads it
        ByteBuffer dop = le(72).putFloat(8, 1.2f).putFloat(16, 1.0f).putFloat(20, 0.6f);
        // Bytes 28 to 100 are the BESTPOSB body without its 28-byte header and 4-byte CRC,
        // rewrapped as message 2118; the DOP frame comes first, and its values show up on the
        // position.
        byte[] stream = concat(unicore(954, dop.array()), unicore(2118, Arrays.copyOfRange(BESTPOSB, 28, 100)));
        for (byte b : stream) feed(new byte[]{b});
        assertEquals(1, positions.size());
        // Same position as the RTK_TERSUS case, now carrying the DOPs from the 954 frame.
        assertPosition(GnssPosition.POS_TYPE_FIXED, 12.345 + 9.876, 0.6, 1.0, 1.2, 24, 28);
        // For this driver hrms is the same hypotenuse divided by 2, about 0.0078.
        assertEquals(Math.hypot(0.01, 0.012) / 2, GnssPosition.getInstance().getHrms(), 1e-6);
    }

    @Test
    public void satsvisThroughAlphaKeepsTheLastRecord() {
        // No coordinate system is set here; only satellites are checked.
        use(RtkEnum.RTK_ALPHA3_SPP);
        // SATSVIS (2124) from byte 6: id, azimuth, elevation, then 4-byte signal blocks (system,
        // SNR, signal; the first block's last byte counts them), the last one ending the payload
        ByteBuffer sv = le(38);
        // Bytes 0 to 5 stay zero, and the records below fill the 38 bytes exactly: 6 + (4 + 8) +
        // (4 + 4) + (4 + 8).
        sv.position(6);
        // Satellite 3 has two signal blocks: the first ends in count 2, and the second carries SNR
        // 35, which the test expects as its L2B2 value.
        sv.put((byte) 3).putShort((short) 120).put((byte) 45).put(new byte[]{0, 42, 0, 2, 0, 35, 9, 0});
        // Satellite 21 has one block with count 1, and its system byte 4 is expected to come out
        // as BDS.
        sv.put((byte) 21).putShort((short) 200).put((byte) 30).put(new byte[]{4, 40, 0, 1});
        // Satellite 12 has two blocks: system byte 3 is expected as Galileo, and the second
        // block's SNR 39 as its L5B3 value.
        sv.put((byte) 12).putShort((short) 300).put((byte) 60).put(new byte[]{3, 44, 1, 2, 3, 39, 22, 0});
        feed(unicore(2124, sv.array()));
        List<SatInfo> sats = SatelliteData.getInstance().getSatInfoArray();
        // All three records are kept in frame order, including the last one, which runs to the end
        // of the payload.
        assertEquals(3, sats.size());
        assertEquals(35, sats.get(0).getSnrL2B2(), 0);
        assertEquals(SateSystemEnum.BDS, sats.get(1).getSateSystem());
        SatInfo e12 = sats.get(2);
        assertEquals(SateSystemEnum.GALILEO, e12.getSateSystem());
        assertEquals(300, e12.getAzimuth());
        assertEquals(39, e12.getSnrL5B3(), 0);
        assertEquals(1, skyViews);
    }

    @Test
    public void baseStationFromRefstationAndBaseinfo() {
        // NovAtel REFSTATION (175) through ZhdNewRTK: ECEF x, y, z at 4, 12, 20, id at 36
        use(RtkEnum.RTK_ZHD_NEW);
        // The x value is compared with zero tolerance in assertBase, so the decoder must pass it
        // through unchanged.
        ByteBuffer ref = le(44).putDouble(4, -2845001.5104780123).putDouble(12, 4660860.681095949)
                .putDouble(20, 3284890.9367366903);
        ref.position(36);
        // The id takes four of the eight bytes from 36 to 44; the rest stays NUL.
        ref.put("2003".getBytes());
        feed(novatel(175, ref.array()));
        // These three ECEF values are expected to give 31.2 N, 121.4 E and 20 m.
        assertBase(31.2, 121.4, 20.0, "2003", -2845001.5104780123);
        // The first base-info callback passed false.
        assertEquals(List.of(false), bases);

        // Unicore BASEINFO (176) through AlphaSppRTK: ECEF at 4, 12, 20, id at 28
        use(RtkEnum.RTK_ALPHA3_SPP);
        ByteBuffer info = le(40).putDouble(4, -2818288.2074170047).putDouble(12, 4690419.238954541)
                .putDouble(20, 3265898.667034692);
        info.position(28);
        info.put("0815".getBytes());
        // Message 176 goes under the 24-byte header built by unicore().
        feed(unicore(176, info.array()));
        assertBase(31.0, 121.0, 10.0, "0815", -2818288.2074170047);
        // The second callback also passed false.
        assertEquals(List.of(false, false), bases);
    }

    private static void assertBase(double lat, double lon, double h, String id, double x) {
        BaseData base = GnssPosition.getInstance().getBaseInfo();
        // This flag is set once a base frame has been decoded.
        assertTrue(base.isReceivedBase());
        assertEquals(lat, base.getBlh().getLatitude(), 1e-8);
        assertEquals(lon, base.getBlh().getLongitude(), 1e-8);
        assertEquals(h, base.getBlh().getAltitude(), 1e-3);
        // the id field is NUL padded; the Unicore path keeps the padding (RtkUtil.getString)
        assertEquals(id, base.getBaseID().trim());
        // Zero tolerance: the ECEF x must reach the record bit for bit.
        assertEquals(x, base.getXYZ().getX(), 0);
    }

    private static ByteBuffer le(int size) {
        // Every frame field in these tests is little endian.
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // Arrays.copyOf pads with zeros to the combined length, and b then overwrites that tail.
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** A frame and its CRC-32, low byte first. */
    private static byte[] withCrc(ByteBuffer frame) {
        // The CRC covers the whole frame, sync bytes and header included.
        return concat(frame.array(), CRC32Util.checksum(frame.array()));
    }

    /** NovAtel binary: 28-byte header, GPS week 2306, 95812 s. */
    static byte[] novatel(int id, byte[] payload) {
        // Layout: sync AA 44 12, header length 28, message id, a zero short, payload length, a
        // zero int, then week and milliseconds of week (95812000 ms = 95812 s).
        ByteBuffer b = le(28 + payload.length).put(new byte[]{(byte) 0xAA, 0x44, 0x12, 28})
                .putShort((short) id).putShort((short) 0).putShort((short) payload.length).putInt(0)
                .putShort((short) 2306).putInt(95812000);
        // Header bytes 20 to 27 stay zero, and the payload starts right after the header.
        b.position(28);
        return withCrc(b.put(payload));
    }

    /** Unicore binary: 24-byte header, same time. */
    static byte[] unicore(int id, byte[] payload) {
        // Layout: sync AA 44 B5, a zero byte, message id, payload length, a fixed 0xB400 short,
        // then week and milliseconds of week.
        ByteBuffer b = le(24 + payload.length).put(new byte[]{(byte) 0xAA, 0x44, (byte) 0xB5, 0})
                .putShort((short) id).putShort((short) payload.length).putShort((short) 0xB400)
                .putShort((short) 2306).putInt(95812000);
        // Header bytes 16 to 23 stay zero.
        b.position(24);
        return withCrc(b.put(payload));
    }
}
