/*
 * Builds RTCM 3 frames bit by bit, feeds them to RTCMParser and records what the parser reports to
 * its listener. The listener is a dynamic proxy that stores the first argument of each call. A
 * decoded message therefore adds its message number and then its bean, and a frame that fails its
 * CRC adds the number and then an exception. The tests cover 1005 and 1021 decoding after leading
 * garbage, skipping bad CRCs and stray preambles, and frames split across parseRTCM calls,
 * including a null chunk.
 */
package com.solravo.rtk.rtcm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.rtcm.bean.RTCM1005;
import com.solravo.rtk.rtcm.bean.RTCM1021;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** RTCM 3 frames 1005 and 1021 built here, decoded by RTCMParser for its listener. */
public class RTCMParserTest extends Host {

    /** Every listener call, by its argument: message numbers, beans and exceptions. */
    private final List<Object> calls = new ArrayList<>();
    /**
     * Every listener method lands in this one handler; which method was called is not recorded,
     * only the order and the first argument.
     */
    private final RTCMParser parser = new RTCMParser((RTCMParserListener) Proxy.newProxyInstance(
            RTCMParserListener.class.getClassLoader(), new Class<?>[]{RTCMParserListener.class},
            (proxy, method, args) -> {
                // Assumes each listener method takes at least one parameter.
                calls.add(args[0]);
                return null;
            }));

    /** Bits most significant first, as RTCM 3 packs them. */
    private static final class Bits {
        /**
         * One '0' or '1' character per bit, in order.
         */
        final StringBuilder sb = new StringBuilder();

        /**
         * Appends the low len bits of value, most significant first; the arithmetic shift gives
         * negatives in two's complement, for example put(-1, 3) appends 111.
         */
        Bits put(long value, int len) {
            for (int i = len - 1; i >= 0; i--) sb.append((value >> i) & 1);
            return this;
        }

        /**
         * Eight bits per character, so only characters below 256 are written intact.
         */
        Bits text(String s) {
            for (char c : s.toCharArray()) put(c, 8);
            return this;
        }

        /** Preamble, length, payload padded to whole bytes, CRC-24Q. */
        byte[] frame() {
            while (sb.length() % 8 != 0) sb.append('0');
            // For frame1005 the fields total 12+12+6+4+38+2+38+2+38 = 152 bits, so len is 19 and
            // the frame is 19+6 = 25 bytes, with 00 13 as the length bytes.
            int len = sb.length() / 8;
            byte[] f = new byte[len + 6];
            f[0] = (byte) 0xD3;
            f[1] = (byte) (len >> 8);
            f[2] = (byte) len;
            // Each group of eight characters is parsed as a binary byte.
            for (int i = 0; i < len; i++) f[3 + i] = (byte) Integer.parseInt(sb.substring(8 * i, 8 * i + 8), 2);
            int crc = 0;
            // The CRC covers the preamble, both length bytes and the payload, len+3 bytes in all.
            // Each byte enters the top of a 24-bit register and is shifted eight times; whenever
            // bit 24 is set, XOR with the polynomial clears it, which keeps the register at 24
            // bits.
            for (int i = 0; i < len + 3; i++) {
                crc ^= (f[i] & 0xff) << 16;
                for (int k = 0; k < 8; k++) if (((crc <<= 1) & 0x1000000) != 0) crc ^= 0x1864CFB;
            }
            // The 24-bit CRC is stored big-endian in the last three bytes.
            f[len + 3] = (byte) (crc >> 16);
            f[len + 4] = (byte) (crc >> 8);
            f[len + 5] = (byte) crc;
            return f;
        }
    }

    /**
     * Coordinates are whole units of 0.1 mm, placed in 38-bit fields separated by 2-bit zero
     * fields.
     */
    private static byte[] frame1005(int station, long x, long y, long z) {
        return new Bits().put(1005, 12).put(station, 12).put(0, 6).put(0b1110, 4).put(x, 38)
                .put(0, 2).put(y, 38).put(0, 2).put(z, 38).frame();
    }

    /**
     * Each name is written as a 5-bit length followed by 8-bit characters; the fixed values after
     * them are partly read back by the first test.
     */
    private static byte[] frame1021(String source, String target) {
        return new Bits().put(1021, 12).put(source.length(), 5).text(source).put(target.length(), 5).text(target)
                .put(7, 8).put(0b1010000000, 10).put(3, 5).put(1, 4).put(2, 2).put(-1234, 19).put(5678, 20)
                .put(100, 14).put(200, 14).put(-150000, 23).put(250000, 23).put(-350000, 23)
                .put(-123456789, 32).put(23456789, 32).put(-3456789, 32).put(-4567, 25)
                .put(378137, 24).put(356752, 25).put(378140, 24).put(356755, 25).put(5, 3).put(6, 3).frame();
    }

    /**
     * Concatenates the arrays by growing a copy for each part.
     */
    private static byte[] join(byte[]... parts) {
        byte[] out = new byte[0];
        for (byte[] p : parts) {
            int at = out.length;
            out = Arrays.copyOf(out, at + p.length);
            System.arraycopy(p, 0, out, at, p.length);
        }
        return out;
    }

    @Test
    public void decodesStationPositionAndTransformationNames() {
        // In units of 0.1 mm, -28500001234 reads back as -2850000.1234 m.
        byte[] f1005 = frame1005(2003, -28500001234L, 46500005678L, 32900009012L);
        // the builder gives exactly the verified sample frame
        assertArrayEquals(hex("D3 00 13 3E D7 D3 03 B9 5D 44 7E 2E 0A D3 9D C7 2E 07 A8 FE 4C 34 77 16 A1"), f1005);

        // Three leading bytes without a preamble come before the frames; the parser must skip them
        // and still report both messages.
        parser.parseRTCM(join(hex("00 11 22"), f1005, frame1021("ITRF2014", "CGCS2000")));

        assertEquals(1005, calls.get(0));
        RTCM1005 station = (RTCM1005) calls.get(1);
        assertEquals(2003, station.getBaseId());
        assertEquals(-2850000.1234, station.getX(), 1e-6);
        assertEquals(4650000.5678, station.getY(), 1e-6);
        assertEquals(3290000.9012, station.getZ(), 1e-6);
        assertEquals(1021, calls.get(2));
        RTCM1021 helmert = (RTCM1021) calls.get(3);
        assertEquals("ITRF2014", helmert.getSourceName());
        assertEquals("CGCS2000", helmert.getTargetName());
        assertEquals(7, helmert.getSystemIdentificationNumber());
        // The 10-bit indicator comes back as a string of bits, matching the 0b1010000000 written
        // with 10 bits.
        assertEquals("1010000000", helmert.getUtilizedTransformationMessageIndicator());
        assertEquals(-1234, helmert.getLatitudeOfOrigin());
        assertEquals(-150000, helmert.getTx());
        assertEquals(-123456789, helmert.getRx());
        assertEquals(-4567, helmert.getScale());
        assertEquals(356755, helmert.getTargetB());
        assertEquals(6, helmert.getVerticalQualityIndicator());
        // Exactly four calls, so the leading bytes produced no report.
        assertEquals(4, calls.size());
    }

    @Test
    public void badCrcAndFalsePreambleAreSkippedAndTheStreamGoesOn() {
        byte[] bad = frame1005(1, 1, 2, 3);
        // Flips one bit inside the payload (bytes 3 to 21) after the CRC was computed, so the
        // frame's CRC check fails.
        bad[10] ^= 0x40;
        // The bad frame yields its number and an exception; the next frame must still decode.
        parser.parseRTCM(join(bad, frame1005(2, 4, 5, 6)));

        assertEquals(1005, calls.get(0));
        assertTrue(calls.get(1) instanceof Exception);
        assertEquals(1005, calls.get(2));
        assertEquals(2, ((RTCM1005) calls.get(3)).getBaseId());
        assertEquals(4, calls.size());

        // a stray 0xD3 whose next byte is no length is skipped, and the frame after it decodes
        parser.parseRTCM(join(hex("D3 FF"), frame1005(3, 7, 8, 9)));
        assertEquals(3, ((RTCM1005) calls.get(5)).getBaseId());
    }

    @Test
    public void framesSplitOverCallsStillDecode() {
        // The frame1021 fields total 428 bits, padded to 54 payload bytes, so the frame is 60
        // bytes; a cut at 20 lands inside the payload.
        byte[] f = frame1021("A", "B");
        // cut inside the payload, then inside the header
        parser.parseRTCM(Arrays.copyOfRange(f, 0, 20));
        // A null chunk must be tolerated, and the buffered half frame must be kept.
        parser.parseRTCM(null);
        assertTrue(calls.isEmpty());
        // Completes the first frame, then starts a second with only its preamble and first length
        // byte.
        parser.parseRTCM(join(Arrays.copyOfRange(f, 20, f.length), Arrays.copyOfRange(f, 0, 2)));
        assertEquals("B", ((RTCM1021) calls.get(1)).getTargetName());
        // The rest of the second frame; the two frames make four calls in all.
        parser.parseRTCM(Arrays.copyOfRange(f, 2, f.length));
        assertEquals(4, calls.size());
        assertEquals("A", ((RTCM1021) calls.get(3)).getSourceName());
    }
}
