/*
 * Drives the DAS mini receiver through Host. das() builds receiver frames that are fed in. The
 * frames the RTK layer writes to sentBytes are compared with das() output of the same shape.
 * Values the replies leave in Gnss and GnssPosition are then read back. Each test first selects
 * the receiver with use().
 */
package com.solravo.rtk.command.daspatial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * DAS mini receiver: DAS frames (04 03 02 01, id, length, data, Fletcher sum) both ways.
 */
public class DasMiniJobsTest extends Host {

    /** A DAS frame as the receiver sends it. */
    private static byte[] das(int id, byte... data) {
        // Nine bytes of framing surround the data: four head bytes, the id, a big-endian two-byte
        // length, and two checksum bytes at the end.
        byte[] f = new byte[9 + data.length];
        f[0] = 4; f[1] = 3; f[2] = 2; f[3] = 1; f[4] = (byte) id;
        f[5] = (byte) (data.length >> 8); f[6] = (byte) data.length;
        System.arraycopy(data, 0, f, 7, data.length);
        // The Fletcher sums run over head, id, length and data, but not over the two checksum
        // slots. a and b grow as plain ints, and the casts below keep only their low bytes. For
        // das(2, 1) the eight summed bytes give a=14 and b=81, so the frame ends 0E 51.
        int a = 0, b = 0;
        for (int i = 0; i < 7 + data.length; i++) {
            a += f[i] & 0xFF;
            b += a;
        }
        f[f.length - 2] = (byte) a;
        f[f.length - 1] = (byte) b;
        return f;
    }

    /** System info: battery step 1..4, OS version text, board code, then padding. */
    private static byte[] systemInfo(int battery, int board) {
        return new byte[]{(byte) battery, '2', '.', '0', '1', (byte) board, 0, 0, 0, 0};
    }

    @Test
    public void initAsksSystemInfoAndItsReplyLandsInGnss() {
        RTK rtk = use(RtkEnum.RTK_DASPATIAL_MINI);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        rtk.rtkRunnableStart();
        rtk.rtkInit();
        // One tick is enough for init to write its system info query, which is expected to be
        // das(2, 1).
        tick(1);
        assertArrayEquals(das(2, (byte) 1), sentBytes.get(0));
        feed(das(2, systemInfo(3, 1)));
        // After the reply, two more ticks let the queue finish: only the one query is written, and
        // the send-over event is posted.
        tick(2);
        assertNotNull(last(RtkCmdSendOverEvent.class));
        assertEquals(1, sentBytes.size());
        assertEquals(75, Gnss.getInstance().getDevice().getPowerLevel());
        assertEquals("2.01", Gnss.getInstance().getDevice().getInfo().getOsVer());
        assertEquals("F9P", Gnss.getInstance().getDevice().getInfo().getGpsBoard());
    }

    @Test
    public void nmeaInsideDasFramesGivesPosition() {
        use(RtkEnum.RTK_DASPATIAL_MINI);
        coordinateSystem();
        List<Blh> fixes = new ArrayList<>();
        List<Coordinate> grid = new ArrayList<>();
        RtkListener.getInstance().rtkPositionUpdateListeners.add(new RtkListener.IRtkPositionUpdateListener() {
            public void onRtkPositionReceived(double pole, Blh wgs84, Blh original, Coordinate xyz, double h, double v, double p) {
                fixes.add(wgs84);
                grid.add(xyz);
            }
            public void onRtkError(String error) { }
        });
        String gga = "GNGGA,020304.00,3110.0000000,N,12130.0000000,E,4,21,0.7,12.500,M,8.000,M,1.0,0001";
        int sum = 0;
        for (char ch : gga.toCharArray()) sum ^= ch;
        // The NMEA checksum is the XOR of every character between $ and *. The whole sentence
        // travels as the data of a DAS frame with id 1.
        feed(das(1, String.format("$%s*%02X\r\n", gga, sum).getBytes(StandardCharsets.US_ASCII)));

        assertEquals(1, fixes.size());
        // Latitude 3110.0000000 is degrees and minutes, so 31 plus 10/60. Longitude 12130 gives
        // 121 + 30/60 = 121.5. Fix quality 4 in the sentence becomes the position type.
        assertEquals(31 + 10 / 60.0, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(121.5, fixes.get(0).getLongitude(), 1e-9);
        assertNotNull(grid.get(0));
        assertEquals(4, GnssPosition.getInstance().getPosType());
    }

    @Test
    public void batteryAndPowerOffFramesAndBadRepliesIgnored() {
        RTK rtk = use(RtkEnum.RTK_DASPATIAL_MINI);
        // Battery query and power off are each one frame with data byte 1, ids 2 and 3. idle()
        // lets both go out in call order.
        rtk.sendQueryBatteryCmd();
        rtk.sendPowerOffCmd();
        idle();
        assertArrayEquals(das(2, (byte) 1), sentBytes.get(0));
        assertArrayEquals(das(3, (byte) 1), sentBytes.get(1));

        byte[] bad = das(2, systemInfo(4, 2));
        // Bumping the second checksum byte must get the frame dropped. The three-byte system info
        // after it is too short, so the power level keeps its initial -1.
        bad[bad.length - 1]++;
        feed(bad);
        feed(das(2, (byte) 4, (byte) 0, (byte) 0)); // too short for system info
        assertEquals(-1, Gnss.getInstance().getDevice().getPowerLevel());
        feed(das(2, systemInfo(9, 2))); // unknown battery step reads as empty
        assertEquals(0, Gnss.getInstance().getDevice().getPowerLevel());
        // The board code is still read when the battery step is unknown.
        assertEquals("P20E", Gnss.getInstance().getDevice().getInfo().getGpsBoard());
    }
}
