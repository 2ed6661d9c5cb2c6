/*
 * Checks the ICEGPS command sequences by running them through the Host harness and comparing the
 * written lines with expected NMEA-style commands. Each sequence is driven with a reply function
 * that echoes every command with a recomputed checksum and ",OK", so every step is answered.
 * Before each run, drive clears the shared captures, and afterwards it requires the run to have
 * finished. Each test sets the Gnss singleton before sending, since the expected lines follow from
 * the device, network, radio and base settings held there. The correction test instead starts the
 * send loop and polls the captured byte writes.
 */
package com.solravo.rtk.command.icegps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.Network;
import com.solravo.rtk.gnss.gps.Base;
import com.solravo.rtk.model.SendCommand;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * IceGps (RTK_ICEGPS): $ICEGPS commands for init, status, rover, base and satellite systems, and
 * the correction chunks.
 */
public class IceGpsJobsTest extends Host {

    /**
     * Builds "$body*CS", where CS is the XOR of every character of body written as two uppercase
     * hex digits; for body "A" (0x41) the result is "$A*41".
     */
    private static String nmea(String body) {
        int cs = 0;
        for (char c : body.toCharArray()) cs ^= c;
        return String.format("$%s*%02X", body, cs);
    }

    /** The receiver echoes each command, checksummed, followed by ",OK". */
    private static String receiver(String cmd) {
        // The first character, normally '$', is dropped and any existing checksum is cut off, so
        // "$ICEGPS,RTKSOURCE,1" and a checksummed copy of it get the same reply.
        int star = cmd.indexOf('*');
        return nmea(cmd.substring(1, star < 0 ? cmd.length() : star)) + ",OK";
    }

    /** Host.drive with this receiver, each sequence seen on its own. */
    private List<String> drive(Runnable start) {
        // Clearing first makes the returned list hold only lines written during this run, not
        // lines from an earlier sequence in the same test.
        events.clear();
        sentStrings.clear();
        drive(start, IceGpsJobsTest::receiver);
        assertTrue(done());
        // Trimming removes the line ending so each entry compares with a bare command.
        return sentStrings.stream().map(String::trim).collect(Collectors.toList());
    }

    private List<String> send(Supplier<ConcurrentLinkedQueue<SendCommand>> queue) {
        // The supplier is called inside the Runnable, so the queue is built when drive starts it:
        // after the captures are cleared, and with the settings made just before.
        return drive(() -> RTK.getInstance().rtkSendCommand(queue.get()));
    }

    @Test
    public void initSetsTheNmeaOutputAndTheBluetoothLink() {
        use(RtkEnum.RTK_ICEGPS);
        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);

        // Init turns all NMEA output off, turns GGA, GSA and GSV back on, then sets rover mode and
        // source 3 for the phone link.
        assertEquals(Arrays.asList(nmea("ICEGPS,NMEA,ALL,0"), nmea("ICEGPS,NMEA,GGA,1"), nmea("ICEGPS,NMEA,GSA,1"),
                nmea("ICEGPS,NMEA,GSV,1"), nmea("ICEGPS,RTKMODE,ROVER"), nmea("ICEGPS,RTKSOURCE,3")), drive(RTK.getInstance()::rtkInit));
        // Init also moves the work mode from the BASE set above to ROVER.
        assertEquals(WorkModeEnum.ROVER, Gnss.getInstance().getDevice().getWorkMode());
    }

    @Test
    public void roverCarriesEachDataLink() {
        use(RtkEnum.RTK_ICEGPS);
        Network net = Gnss.getInstance().getNetwork();
        net.setAddr("cors.example.net");
        net.setPort(8002);
        net.setMountPoint("RTCM32");
        net.setMountPointUser("u1");
        net.setMountPointUserPass("p1");
        Gnss.getInstance().getRadio().setChannel(9);
        Gnss.getInstance().getRadio().setPower(PowerModeEnum.HIGH);
        Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        String rover = nmea("ICEGPS,RTKMODE,ROVER");

        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // With UHF, the radio channel 9 set above is the last P900 field.
        assertEquals(Arrays.asList(rover, nmea("ICEGPS,RTKSOURCE,0"), nmea("ICEGPS,P900,30,9"), nmea("ICEGPS,RADIOTYPE,2")),
                send(() -> RtkCommand.getInstance().setRover(true)));

        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        // The CORS line carries user, password, address, port and mount point, in that order.
        assertEquals(Arrays.asList(rover, nmea("ICEGPS,RTKSOURCE,4"), nmea("ICEGPS,CORS,CONFIG,2,u1,p1,cors.example.net,8002,RTCM32")),
                send(() -> RtkCommand.getInstance().setRover(true)));

        // the external-link commands go out as written, without a checksum
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        assertEquals(Arrays.asList(rover, "$ICEGPS,RTKSOURCE,1", "$ICEGPS,EXTRADIO,38400"),
                send(() -> RtkCommand.getInstance().setRover(true)));
    }

    @Test
    public void baseStartsAtTheLiveOrAFixedPosition() {
        use(RtkEnum.RTK_ICEGPS);
        Base base = Gnss.getInstance().getGps().getBase();
        base.setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        base.setAntennaHeight(1.5);

        // With the position type not set to FIX, the base command carries no coordinates.
        assertEquals(Arrays.asList(nmea("ICEGPS,RTKFORMAT,0"), nmea("ICEGPS,RTKMODE,BASE")),
                send(() -> RtkCommand.getInstance().setBase(true)));
        assertEquals(WorkModeEnum.BASE, Gnss.getInstance().getDevice().getWorkMode());

        base.setPositionType(BasePositionTypeEnum.FIX);
        base.setLat(31.5);
        base.setLon(121.4);
        base.setHeight(20.0);
        // Longitude comes before latitude, each with nine decimals, and the height 21.5000 is the
        // 20.0 height plus the 1.5 antenna height.
        assertEquals(Arrays.asList(nmea("ICEGPS,RTKFORMAT,0"), nmea("ICEGPS,RTKMODE,BASE,121.400000000,31.500000000,21.5000")),
                send(() -> RtkCommand.getInstance().setBase(true)));
    }

    @Test
    public void satelliteSystemsCarryTheMaskAndTheSystemBits() {
        use(RtkEnum.RTK_ICEGPS);
        Gnss.getInstance().getGps().setGlonassEnable(false);
        Gnss.getInstance().getGps().setGalileoEnable(false);

        assertEquals(Arrays.asList(nmea("ICEGPS,GNSS,10,9")), send(() -> RtkCommand.getInstance().setSatelliteSystem(true)));
    }

    @Test
    public void correctionsGoOutIn256ByteChunks() throws Exception {
        RTK rtk = use(RtkEnum.RTK_ICEGPS);
        byte[] rtcm = new byte[600];
        // Byte values wrap modulo 256; the 600 bytes split as 256 + 256 + 88.
        for (int i = 0; i < rtcm.length; i++) rtcm[i] = (byte) (i * 3);

        // Corrections are written from the send loop, so it must be running before the bytes are
        // added.
        rtk.rtkRunnableStart();
        rtk.addSendDiffBytes(rtcm);
        // Polls for at most 100 rounds of 10 ms, calling idle each time, until three writes are
        // seen.
        for (int i = 0; i < 100 && sentBytes.size() < 3; i++) {
            Thread.sleep(10);
            idle();
        }

        // Exactly three writes means the last 88 bytes form a chunk of their own and nothing is
        // merged or repeated.
        assertEquals(3, sentBytes.size());
        assertArrayEquals(Arrays.copyOfRange(rtcm, 0, 256), sentBytes.get(0));
        assertArrayEquals(Arrays.copyOfRange(rtcm, 256, 512), sentBytes.get(1));
        assertArrayEquals(Arrays.copyOfRange(rtcm, 512, 600), sentBytes.get(2));
    }
}
