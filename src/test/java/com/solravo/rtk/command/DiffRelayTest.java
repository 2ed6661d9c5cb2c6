/*
 * Checks how each receiver family's driver wraps correction bytes before passing them to the send
 * listener. relay starts a driver's send timer, queues the bytes with addSendDiffBytes and polls
 * the shared sentBytes list until the expected number of arrays has arrived. The tests then
 * compare fixed offsets of each frame against the header, the 100-byte payload and a checksum that
 * bytes and xor recompute. A third test feeds one GGA sentence and checks that the sentence built
 * from the last fix keeps its fields and carries a checksum matching its XOR.
 */
package com.solravo.rtk.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.model.GnssPosition;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Corrections handed to addSendDiffBytes leave through ISend2RtkListener in each family's frame. */
public class DiffRelayTest extends Host {
    /** The first 100 bytes of a BESTPOSB log; NovAtel's CRC-32 of them is FB FE 14 10. */
    private static final byte[] BESTPOSB = hex("AA 44 12 1C 2A 00 00 20 48 00 00 00 00 B4 02 09 A0 F9 B5 05 00 00 00 00 00 00 00 00"
            + "00 00 00 00 32 00 00 00 C0 C4 73 44 AB 2C 3F 40 A9 17 A7 1A D0 58 5E 40 71 3D 0A D7"
            + "A3 B0 28 40 19 04 1E 41 3D 00 00 00 0A D7 23 3C A6 9B 44 3C 0A D7 A3 3C 30 30 30 30"
            + "00 00 80 3F 00 00 00 00 1C 18 18 14 00 00 00 00");
    /**
     * Kept in the byte order the Geo frame carries it, so it can be compared byte for byte at
     * offset 108.
     */
    private static final byte[] CRC = hex("FB FE 14 10");

    /** Relays the bytes through the type's driver with its send timer running, and returns the arrays sent. */
    private List<byte[]> relay(RtkEnum type, byte[] diff, int arrays) throws InterruptedException {
        // sentBytes is shared across relay calls, so it is emptied first; otherwise arrays left
        // from the previous family would count toward this one.
        sentBytes.clear();
        RTK rtk = use(type);
        // The timer is started before the bytes are queued because the loop below waits for the
        // arrays to arrive rather than expecting them during addSendDiffBytes.
        rtk.rtkRunnableStart();
        rtk.addSendDiffBytes(diff);
        // At most 300 rounds of a 5 ms sleep, about 1.5 s plus idle time, and it stops as soon as
        // the expected count is reached; the assertion after it names the type when the count
        // falls short.
        for (int i = 0; i < 300 && sentBytes.size() < arrays; i++) {
            Thread.sleep(5);
            idle();
        }
        // The driver is stopped before the count is checked, so a failing assertion does not leave
        // it running.
        rtk.stopAll();
        assertEquals(type.name(), arrays, sentBytes.size());
        // A copy is returned because the next relay call clears sentBytes.
        return new ArrayList<>(sentBytes);
    }

    /**
     * copyOfRange pads with zeros past the end of the frame and throws only when from lies beyond
     * it, so a short frame fails on content.
     */
    private static byte[] bytes(byte[] frame, int from, int length) {
        return Arrays.copyOfRange(frame, from, from + length);
    }

    /**
     * XOR of every byte, the one-byte checksum that the Alpha and Share frames end with; an empty
     * array gives 0.
     */
    private static byte xor(byte[] data) {
        byte x = 0;
        for (byte b : data) x ^= b;
        return x;
    }

    @Test
    public void relaysCorrectionsInEachFamilysFrame() throws Exception {
        // Geo: CC 33 00 00 01 00, length (LE), payload, CRC-32 of the payload (LE), CR LF.
        byte[] geo = relay(RtkEnum.RTK_UFO, BESTPOSB, 1).get(0);
        // 64 00 is 100 little-endian, the size of BESTPOSB; the eight-byte header puts the payload
        // at 8 and the CRC at 8 + 100 = 108.
        assertArrayEquals(hex("CC 33 00 00 01 00 64 00"), bytes(geo, 0, 8));
        assertArrayEquals(BESTPOSB, bytes(geo, 8, 100));
        assertArrayEquals(CRC, bytes(geo, 108, 4));
        assertArrayEquals(hex("0D 0A"), bytes(geo, 112, 2));

        // Alpha: $RM, length, 0, payload, XOR of the payload, CR LF.
        byte[] alpha = relay(RtkEnum.RTK_ALPHA3_SPP, BESTPOSB, 1).get(0);
        assertArrayEquals("$RM".getBytes(StandardCharsets.US_ASCII), bytes(alpha, 0, 3));
        // The length 100 followed by two zero bytes; in the Share test the last of these carries
        // the piece number, which is 0 here. The six-byte header puts the XOR at 106.
        assertArrayEquals(hex("64 00 00"), bytes(alpha, 3, 3));
        assertArrayEquals(BESTPOSB, bytes(alpha, 6, 100));
        assertArrayEquals(new byte[]{xor(BESTPOSB), 0x0D, 0x0A}, bytes(alpha, 106, 3));

        // FJD: EB 90, version 00 00 00 01, index, length (BE), cmd 03 05, payload, byte sum, CR LF.
        byte[] fjd = relay(RtkEnum.RTK_FJD, BESTPOSB, 1).get(0);
        // 115 = 12 header bytes + 100 payload + 1 sum byte + 2 for CR LF.
        assertEquals(115, fjd.length);
        assertArrayEquals(hex("EB 90 00 00 00 01"), bytes(fjd, 0, 6));
        // Offsets 6 and 7, the index, are left unchecked; 00 64 is the big-endian length 100.
        assertArrayEquals(hex("00 64 03 05"), bytes(fjd, 8, 4));
        assertArrayEquals(BESTPOSB, bytes(fjd, 12, 100));
        byte sum = 0;
        // The sum starts after EB 90 at offset 2 and runs through the last payload byte at 111;
        // byte addition wraps, so only the low eight bits are compared.
        for (int i = 2; i < 112; i++) sum += fjd[i];
        assertEquals(sum, fjd[112]);

        // DAS: 04 03 02 01, id 04, length (BE), payload, u-blox Fletcher sum.
        byte[] das = relay(RtkEnum.RTK_DASPATIAL_MINI, BESTPOSB, 1).get(0);
        // Seven header bytes, so the payload ends at 106 and the two check bytes sit at 107 and
        // 108.
        assertArrayEquals(hex("04 03 02 01 04 00 64"), bytes(das, 0, 7));
        assertArrayEquals(BESTPOSB, bytes(das, 7, 100));
        // The sum runs over header and payload, offsets 0 to 106: a adds each byte and b adds each
        // running a. Only their low bytes are compared, so the int totals may grow freely.
        int a = 0, b = 0;
        for (int i = 0; i < 107; i++) {
            a += das[i] & 0xFF;
            b += a;
        }
        assertArrayEquals(new byte[]{(byte) a, (byte) b}, bytes(das, 107, 2));

        // Tersus: the bytes as they came.
        assertArrayEquals(BESTPOSB, relay(RtkEnum.RTK_TERSUS, BESTPOSB, 1).get(0));
    }

    @Test
    public void longCorrectionsLeaveInNumberedPiecesOnePerPeriod() throws Exception {
        // Share cuts 600 bytes into 250, 250 and 100, numbers the frames and sends one each 200 ms.
        byte[] diff = new byte[600];
        // Byte i holds i mod 256, so a misplaced or reordered piece fails the content check.
        for (int i = 0; i < diff.length; i++) diff[i] = (byte) i;
        long start = System.nanoTime();
        List<byte[]> frames = relay(RtkEnum.RTK_SHARE, diff, 3);
        // Three frames at one per period need two 200 ms gaps, so at least 400 ms; the poll limit
        // in relay caps the upper end.
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 2 * 200);
        // Piece n starts at 250 * n, so the slices taken below are 0-249, 250-499 and 500-599.
        int[] sizes = {250, 250, 100};
        for (int n = 0; n < 3; n++) {
            byte[] f = frames.get(n);
            byte[] piece = Arrays.copyOfRange(diff, 250 * n, 250 * n + sizes[n]);
            assertArrayEquals("$RM".getBytes(StandardCharsets.US_ASCII), bytes(f, 0, 3));
            // Byte 3 is the piece length, which fits one byte here (250 and 100), and byte 5 is
            // the piece number 0, 1 or 2.
            assertArrayEquals(new byte[]{(byte) sizes[n], 0, (byte) n}, bytes(f, 3, 3));
            assertArrayEquals(piece, bytes(f, 6, sizes[n]));
            assertArrayEquals(new byte[]{xor(piece), 0x0D, 0x0A}, bytes(f, 6 + sizes[n], 3));
        }
    }

    @Test
    public void ggaOfTheLastFixCarriesAValidChecksum() {
        coordinateSystem();
        use(RtkEnum.RTK_UFO);
        feed("$GNGGA,023634.00,3110.4693000,N,12123.2621000,E,4,28,0.6,12.345,M,9.876,M,1.0,0000*5A\r\n");

        // The first eight fields must match as text, while altitude and geoid separation are
        // compared as numbers within 1e-3, so other decimal formatting still passes.
        String gga = GnssPosition.getInstance().toGGA();
        int star = gga.indexOf('*');
        // The checksum covers the characters between $ and *, both excluded, and is written as two
        // upper-case hex digits.
        assertEquals(String.format("%02X", xor(gga.substring(1, star).getBytes(StandardCharsets.US_ASCII))),
                gga.substring(star + 1));
        // A limit of -1 keeps trailing empty fields, so the indexes stay aligned with the
        // sentence; f[9] is altitude and f[11] geoid separation.
        String[] f = gga.substring(0, star).split(",", -1);
        assertEquals(Arrays.asList("$GNGGA", "023634.00", "3110.4693000", "N", "12123.2621000", "E", "4", "28"),
                Arrays.asList(f).subList(0, 8));
        assertEquals(12.345, Double.parseDouble(f[9]), 1e-3);
        assertEquals(9.876, Double.parseDouble(f[11]), 1e-3);
    }
}
