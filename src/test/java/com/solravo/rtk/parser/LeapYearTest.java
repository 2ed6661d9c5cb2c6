package com.solravo.rtk.parser;

import static org.junit.Assert.assertEquals;

import com.solravo.rtk.Host;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.parser.nmea0183.DateData;

import org.junit.Test;

/**
 * The UTC date of a binary position in a century year (2100 has no 29 February, 2000 had one) and
 * in the first seconds of a GPS week.
 */
public class LeapYearTest extends Host {
    /** A BESTPOSB header (GPS week 2306 at offset 14), CRC left off. */
    private static final String BESTPOSB = "AA 44 12 1C 2A 00 00 20 48 00 00 00 00 B4 02 09 A0 F9 B5 05 00 00 00 00 00 00 00 00";
    private static final String PAYLOAD = "00 00 00 00 32 00 00 00 C0 C4 73 44 AB 2C 3F 40 A9 17 A7 1A D0 58 5E 40 71 3D 0A D7"
            + "A3 B0 28 40 19 04 1E 41 3D 00 00 00 0A D7 23 3C A6 9B 44 3C 0A D7 A3 3C 30 30 30 30"
            + "00 00 80 3F 00 00 00 00 1C 18 18 14 00 00 00 00";
    /** BESTNAVB, Unicore's compact header (GPS week at offset 10) with the same payload. */
    private static final String BESTNAVB = "AA 44 B5 00 46 08 48 00 00 B4 02 09 A0 F9 B5 05 00 00 00 00 00 12 00 00";

    private static byte[] frame(String header, int weekAt, int week) {
        return frame(header, weekAt, week, 95812000);
    }

    /** The frame with its GPS week and milliseconds of the week replaced and NovAtel's CRC-32 appended. */
    private static byte[] frame(String header, int weekAt, int week, int ms) {
        byte[] body = hex(header + PAYLOAD);
        body[weekAt] = (byte) week;
        body[weekAt + 1] = (byte) (week >> 8);
        for (int k = 0; k < 4; k++) body[weekAt + 2 + k] = (byte) (ms >>> (8 * k));
        long crc = 0;
        for (byte b : body) {
            crc ^= b & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xEDB88320L : crc >>> 1;
        }
        byte[] out = java.util.Arrays.copyOf(body, body.length + 4);
        for (int k = 0; k < 4; k++) out[body.length + k] = (byte) (crc >>> (8 * k));
        return out;
    }

    private static String date() {
        DateData d = GnssPosition.getInstance().getUtcDate();
        return d.getYear() + "-" + d.getMonth() + "-" + d.getDay();
    }

    @Test
    public void centuryYearsGetTheirFebruaryRight() {
        coordinateSystem();
        // GPS week 6269, 95812 s: 1 March 2100, 02:36:34 UTC. Week 1052: 6 March 2000.
        use(RtkEnum.RTK_TERSUS);
        feed(frame(BESTPOSB, 14, 6269));
        assertEquals("2100-3-1", date());
        feed(frame(BESTPOSB, 14, 1052));
        assertEquals("2000-3-6", date());

        use(RtkEnum.RTK_ALPHA3_SPP);
        feed(frame(BESTNAVB, 10, 6269));
        assertEquals("2100-3-1", date());
        feed(frame(BESTNAVB, 10, 1052));
        assertEquals("2000-3-6", date());
    }

    @Test
    public void theFirstSecondsOfAWeekFallOnThePreviousDay() {
        coordinateSystem();
        // GPS week 2306 begins on 17 March 2024; 10 s into it is 23:59:52 UTC on the 16th.
        use(RtkEnum.RTK_TERSUS);
        feed(frame(BESTPOSB, 14, 2306, 10000));
        assertEquals("2024-3-16", date());

        use(RtkEnum.RTK_ALPHA3_SPP);
        feed(frame(BESTNAVB, 10, 2306, 10000));
        assertEquals("2024-3-16", date());
    }
}
