/*
 * Tests the RTK_GEOMAX driver against a scripted receiver that parses each outgoing sentence and
 * answers with a checksummed $PLEIR line, so multi-step sequences can move on. The receiver keeps
 * the work mode in a field, updates it when a CNF set arrives, and reports it to a CNF query, so
 * mode carries over between sequences within one test. Each test drives one builder at a time,
 * clearing the recorded sends first, then compares sentStrings, with the tick loop's polling
 * filtered out, against sentences built by nmea and lines. The correction test checks raw bytes in
 * sentBytes against a frame whose checksum is computed over the bytes.
 */
package com.solravo.rtk.command.geomax;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solravo.path.PathManager;
import com.solravo.rtk.Host;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.Network;
import com.solravo.rtk.gnss.gps.Base;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.model.SourceTable;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * GeoMax (RTK_GEOMAX): $PLEIS/$PLEIQ commands and $PLEIR replies for init, status, rover, base,
 * satellite systems, device actions, mount points and corrections.
 */
public class GeoMaxJobsTest extends Host {
    /**
     * Mode reported to $PLEIQ,CNF. It starts as Rover and takes the third field of each
     * $PLEIS,CNF.
     */
    private String mode = "Rover";

    @After
    public void dropSavedTable() {
        // Removes the saved table file after each test, so no test starts from mount points kept
        // by another.
        PathManager.subFileOfAppFolder("source_table.dat").delete();
    }

    /** "$" + body + "*" + XOR checksum, as both sides frame their sentences. */
    private static String nmea(String body) {
        // XOR of every body character. For example, the body "AB" gives 0x41 ^ 0x42 = 0x03, so the
        // sentence is "$AB*03"; %02X always writes two upper-case hex digits.
        int cs = 0;
        for (char c : body.toCharArray()) cs ^= c;
        return String.format("$%s*%02X", body, cs);
    }

    private static String lines(String... bodies) {
        // Sentences sent as one command are joined with CRLF and no trailing line end, the same
        // form commands() compares against.
        return Arrays.stream(bodies).map(GeoMaxJobsTest::nmea).collect(Collectors.joining("\r\n"));
    }

    /** The receiver: one $PLEIR line for each line of a command. */
    private String receiver(String cmd) {
        List<String> replies = new ArrayList<>();
        // A command may hold several CRLF-joined sentences; each one that matches a rule gets its
        // own reply, and sentences that match no rule get none.
        for (String line : cmd.split("\r\n")) {
            // Takes the text between '$' and '*'; the checksum itself is not compared.
            String body = line.substring(1, line.indexOf('*'));
            String[] f = body.split(",");
            // A CNF query reports the current mode; the battery query answers 7 in its fourth
            // field, which the init test reads as 70; NET,103 lists MP1 and MP2.
            if (body.equals("PLEIQ,CNF")) replies.add(nmea("PLEIR,CNF," + mode));
            else if (body.equals("PLEIQ,BAT,0,200")) replies.add(nmea("PLEIR,BAT,0,7,"));
            else if (body.equals("PLEIQ,NET,103")) replies.add(nmea("PLEIR,NET,103,2,MP1,MP2,"));
            else if (f[0].equals("PLEIS") && !f[1].equals("NMEA")) {
                if (f[1].equals("CNF")) mode = f[2];
                replies.add(nmea("PLEIR,ACK," + f[1] + ",0"));
            }
        }
        return replies.isEmpty() ? null : String.join("\r\n", replies);
    }

    /** Host.drive with this receiver, each sequence seen on its own. */
    private void drive(Runnable start) {
        // Clearing first keeps events and commands() to just this sequence.
        events.clear();
        sentStrings.clear();
        drive(start, this::receiver);
    }

    private void send(Supplier<ConcurrentLinkedQueue<SendCommand>> queue) {
        drive(() -> RTK.getInstance().rtkSendCommand(queue.get()));
    }

    /** Commands sent, without the measure and battery requests of the tick loop. */
    private List<String> commands() {
        // Drops entries that begin with the tick loop's repeated TPV and battery requests. In the
        // init test the battery query is still expected because it is joined inside a command that
        // starts with an NMEA setting.
        return sentStrings.stream().map(String::trim)
                .filter(s -> !s.startsWith("$PLEIQ,TPV") && !s.startsWith("$PLEIQ,BAT,0,200*"))
                .collect(Collectors.toList());
    }

    @Test
    public void initSetsTheOutputsAndReadsModeAndBattery() {
        use(RtkEnum.RTK_GEOMAX);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);

        drive(RTK.getInstance()::rtkInit);

        // Three commands: the NMEA output block ending with the CNF and battery queries, then the
        // mode set joined with CTL,0, then the RTK setting.
        assertEquals(Arrays.asList(
                lines("PLEIS,NMEA,GGA,5,4", "PLEIS,NMEA,GGA,0,4", "PLEIS,NMEA,GLL,5,0", "PLEIS,NMEA,GLL,0,0",
                        "PLEIS,NMEA,GNS,5,0", "PLEIS,NMEA,GNS,0,0", "PLEIS,NMEA,GSV,5,0", "PLEIS,NMEA,GSV,0,0",
                        "PLEIS,NMEA,GSA,5,0", "PLEIS,NMEA,GSA,0,0", "PLEIS,NMEA,RMC,5,0", "PLEIS,NMEA,RMC,0,0",
                        "PLEIS,NMEA,VTG,5,0", "PLEIS,NMEA,VTG,0,0", "PLEIQ,CNF", "PLEIQ,BAT,0,200"),
                lines("PLEIS,CNF,Rover", "PLEIS,CTL,0"),
                lines("PLEIS,RTK,4,13,6,5")), commands());
        assertEquals(70, Gnss.getInstance().getDevice().getPowerLevel());
        assertEquals(WorkModeEnum.ROVER, Gnss.getInstance().getDevice().getWorkMode());
    }

    @Test
    public void roverCarriesEachDataLink() {
        use(RtkEnum.RTK_GEOMAX);
        Network net = Gnss.getInstance().getNetwork();
        net.setApn("cmnet");
        net.setApnUser("au");
        net.setApnPass("ap");
        net.setAddr("cors.example.net");
        net.setPort(8002);
        net.setMountPoint("RTCM32");
        net.setMountPointUser("u1");
        net.setMountPointUserPass("p1");
        Gnss.getInstance().getRadio().setChannel(4);
        // Opening command shared by both rover links below.
        String rover = lines("PLEIS,CNF,Rover", "PLEIS,CTL,0");

        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        send(() -> RtkCommand.getInstance().setRover(true));
        // UHF adds the radio channel, 4, together with the RTK setting.
        assertEquals(Arrays.asList(rover, lines("PLEIS,RAD,4", "PLEIS,RTK,2,13,6,5")), commands());

        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM23);
        send(() -> RtkCommand.getInstance().setRover(true));
        // With NETWORK and RTCM23 the RTK fields become 3,10,6,3. APN goes out as user, password,
        // then name; the NTRIP sentence puts the password before the user; CTL,1 closes the
        // sequence.
        assertEquals(Arrays.asList(rover, nmea("PLEIS,RTK,3,10,6,3"), nmea("PLEIS,NET,APN,au,ap,cmnet"),
                nmea("PLEIS,PRT,cors.example.net,8002,0"), nmea("PLEIS,NET,NTRIP,RTCM32,p1,u1"), nmea("PLEIS,CTL,1")), commands());
        assertEquals(WorkModeEnum.ROVER, Gnss.getInstance().getDevice().getWorkMode());
    }

    @Test
    public void baseSendsTheFixedOrLivePositionInDdmm() {
        use(RtkEnum.RTK_GEOMAX);
        coordinateSystem();
        Base base = Gnss.getInstance().getGps().getBase();
        base.setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        base.setAntennaHeight(1.5);

        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        Gnss.getInstance().getRadio().setChannel(2);
        base.setLat(31.5);
        base.setLon(121.4);
        base.setHeight(20.0);
        send(() -> RtkCommand.getInstance().setBase(true));
        // Fixed position in ddmm: 31.5° is 31°30', giving 3130.0000000, and 121.4° is 121°24',
        // giving 12124.0000000. The height is 20 + 1.5 = 21.5000.
        assertEquals(Arrays.asList(lines("PLEIS,CNF,Base", "PLEIS,CTL,0", "PLEIS,RAD,2"),
                nmea("PLEIS,RTK,2,13,01,6,5,3130.0000000,12124.0000000,21.5000,1074,1084,1124,1006,1033"),
                nmea("PLEIS,CUT,10")), commands());

        // no stored position: the live fix goes out; external radio at 38400 baud (index 8)
        feed(nmea("GNGGA,023634.00,3112.0000000,N,12118.0000000,E,4,24,0.8,12.000,M,8.000,M,1.0,0001") + "\r\n");
        base.setLat(0);
        base.setLon(0);
        base.setHeight(0);
        base.setDiffType(DiffModeEnum.CMR);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        send(() -> RtkCommand.getInstance().setBase(true));
        // CMR gives a shorter RTK sentence that ends after the height and a 0, with no message
        // list; the external link sends COM,1,8 in place of RAD.
        assertEquals(Arrays.asList(lines("PLEIS,CNF,Base", "PLEIS,CTL,0", "PLEIS,COM,1,8"),
                nmea("PLEIS,RTK,1,9,01,0,0,3112.0000000,12118.0000000,21.5000,0"), nmea("PLEIS,CUT,10")), commands());
    }

    @Test
    public void satelliteSystemsAndMountPoints() {
        use(RtkEnum.RTK_GEOMAX);
        Gnss.getInstance().getGps().setGlonassEnable(false);
        // With phone pulling off, the mount list is asked of the receiver; the address and port
        // set next are not the ones sent, since the PRT sentence carries the call's arguments.
        Gnss.getInstance().setPullMountListByPhone(false);
        Gnss.getInstance().getNetwork().setAddr("127.0.0.1");
        Gnss.getInstance().getNetwork().setPort(2101);

        send(() -> RtkCommand.getInstance().setSatelliteSystem(true));
        assertEquals(Arrays.asList(nmea("PLEIS,CFG,16")), commands());

        send(() -> RtkCommand.getInstance().getNetworkMountPoint("10.9.9.9", 1));
        // The query first puts the receiver in rover mode, then sets the caster and asks NET,103;
        // the scripted reply's MP1 and MP2 fill the table.
        assertEquals(Arrays.asList(lines("PLEIS,CNF,Rover", "PLEIS,CTL,0"), nmea("PLEIS,RTK,3,13,6,5"),
                nmea("PLEIS,PRT,10.9.9.9,1,0"), nmea("PLEIQ,NET,103")), commands());
        assertEquals(Arrays.asList("MP1", "MP2"), SourceTable.getInstance().mountPointArray);
        assertNotNull(last(RtkMountPointUpdatedEvent.class));
    }

    @Test
    public void batteryPowerOffAndCorrectionFrames() throws Exception {
        RTK rtk = use(RtkEnum.RTK_GEOMAX);
        rtk.sendQueryBatteryCmd();
        rtk.sendPowerOffCmd();
        idle();
        // Each goes out as one sentence with CRLF appended, in call order.
        assertEquals(Arrays.asList(nmea("PLEIQ,BAT,0,200") + "\r\n", nmea("PLEIS,PWR,0") + "\r\n"), sentStrings);

        // a chunk of an RTCM stream, cut mid-frame as a network read may leave it
        byte[] rtcm = hex("D3 00 13 3E D7 D3 03 B9 5D 44 7E 2E 0A D3 9D C7 2E 07 A8 FE");
        // The tick loop has to be running for queued correction bytes to be sent.
        rtk.rtkRunnableStart();
        rtk.addSendDiffBytes(rtcm);
        // Polls up to 100 times at 10 ms, about one second, until the first frame appears.
        for (int i = 0; i < 100 && sentBytes.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write("$PLEIS,DAT,20,".getBytes(StandardCharsets.US_ASCII));
        frame.write(rtcm);
        int cs = 0;
        // The checksum starts at index 1 to skip '$' and masks each byte to 0..255, the byte form
        // of what nmea does for text; the frame then ends with CRLF twice.
        for (int i = 1; i < frame.size(); i++) cs ^= frame.toByteArray()[i] & 0xFF;
        frame.write(String.format("*%02X\r\n\r\n", cs).getBytes(StandardCharsets.US_ASCII));
        assertArrayEquals(frame.toByteArray(), sentBytes.get(0));
    }
}
