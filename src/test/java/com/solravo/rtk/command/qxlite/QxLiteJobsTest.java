/*
 * Checks the QX Lite family through Host. Init writes two "$C," configuration frames and finishes
 * even though the receiver never answers. A status line made of a GGA sentence followed by quoted
 * tag/value fields fills GnssPosition and the battery level. Corrections leave as lowercase hex in
 * fixed-length "$D," frames, and a block added while another is still queued never reaches the
 * wire.
 */
package com.solravo.rtk.command.qxlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * QX Lite (RTK_QXWZ_LITE): init (hex-wrapped configuration frames), status (the quoted status
 * record) and corrections ($D frames).
 */
public class QxLiteJobsTest extends Host {

    @Test
    public void initSendsTheCutOffAngleAndOutputRateFrames() {
        RTK rtk = use(RtkEnum.RTK_QXWZ_LITE);
        // The loop is started before init, and tick(1) is called up to 20 times until the queued
        // steps are done.
        rtk.rtkRunnableStart();
        rtk.rtkInit();
        // the receiver answers nothing; both steps pass on time-out
        for (int t = 0; t < 20 && !done(); t++) tick(1);

        assertTrue(done());

        assertEquals(Arrays.asList("$C,b562068a090000010000a40011200a79e2", "$C,b562068a0a000001000001002130e803d8c4"),
                sentStrings.stream().map(String::trim).collect(Collectors.toList()));
        // After init, the connect type value reads 1.
        assertEquals(1, rtk.getConnectTypeValue());
    }

    @Test
    public void theStatusRecordFillsPositionAccuracyAndBattery() {
        use(RtkEnum.RTK_QXWZ_LITE);
        coordinateSystem();
        String body = "GNGGA,023634.00,3112.0000000,N,12118.0000000,E,4,24,0.8,12.000,M,8.000,M,1.0,0001";

        // The quoted fields follow the GGA checksum; LOC, STA and the GGA fields are the ones
        // checked below.
        feed("$" + body + "*56\"VER\"1.0\"LOC\"15,1500,2500\"RTK\"4\"SAT\"30\"DIF\"1.0\"STA\"85,1\"\r\n");

        // The LOC values 1500 and 2500 come back as 1.5 and 2.5, so each is divided by 1000.
        assertEquals(1.5, GnssPosition.getInstance().getHrms(), 1e-9);
        assertEquals(2.5, GnssPosition.getInstance().getVrms(), 1e-9);
        assertEquals(85, Gnss.getInstance().getDevice().getPowerLevel());
        // 3112.0000000 in degrees and minutes is 31 + 12/60 = 31.2.
        assertEquals(31.2, GnssPosition.getInstance().getWgs84Blh().getLatitude(), 1e-9);
        assertEquals(24, GnssPosition.getInstance().getSatSolutionNum());
    }

    @Test
    public void correctionsGoOutAsHexInDFramesAndABusyQueueDropsTheNextBlock() throws Exception {
        RTK rtk = use(RtkEnum.RTK_QXWZ_LITE);
        byte[] rtcm = new byte[150];
        for (int i = 0; i < rtcm.length; i++) rtcm[i] = (byte) (0xD3 + i);
        StringBuilder hex = new StringBuilder();
        // Masking with 0xFF keeps bytes from 0x80 up from sign-extending, giving two hex digits
        // per byte: 300 characters for 150 bytes.
        for (byte b : rtcm) hex.append(String.format("%02x", b & 0xFF));

        rtk.addSendDiffBytes(rtcm);
        rtk.addSendDiffBytes(new byte[]{1, 2, 3});   // still queued: dropped
        rtk.rtkRunnableStart();
        for (int i = 0; i < 100 && sentBytes.size() < 2; i++) {
            Thread.sleep(20);
            idle();
        }
        // The extra wait lets any write of the dropped block show up before the count is checked.
        Thread.sleep(300);
        idle();

        assertEquals(2, sentBytes.size());
        // Each frame is 204 bytes: "$D," plus at most 200 hex characters (100 bytes of
        // correction), zero-padded, with '\n' last. The 300 characters split as 200 and 100, so
        // the second frame is padded from byte 103.
        byte[] first = new byte[204];
        byte[] second = new byte[204];
        System.arraycopy(("$D," + hex.substring(0, 200)).getBytes(StandardCharsets.US_ASCII), 0, first, 0, 203);
        System.arraycopy(("$D," + hex.substring(200)).getBytes(StandardCharsets.US_ASCII), 0, second, 0, 103);
        first[203] = second[203] = '\n';
        assertArrayEquals(first, sentBytes.get(0));
        assertArrayEquals(second, sentBytes.get(1));
    }
}
