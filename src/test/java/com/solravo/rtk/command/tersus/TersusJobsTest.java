/*
 * Checks the Tersus RTK jobs: the space-separated commands each job writes, and what the
 * receiver's comma-separated status lines leave in Gnss, in the source table and in TersusRTK's
 * versionFlag. send runs a queue through Host, with receiver acknowledging each line and adding
 * the devinfo, version and source-table reports. settings seeds the radio, cut-angle and NTRIP
 * values the expected commands are built from. Some lines are fed directly to check parsing alone.
 */
package com.solravo.rtk.command.tersus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravo.path.PathManager;
import com.solravo.rtk.Host;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.model.SourceTable;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Tersus receivers: plain text commands, answered "first-second OK" as the receiver would, plus the
 * status lines TersusRTK reads.
 */
public class TersusJobsTest extends Host {
    /** "pass" and "user:pass" in Base64. */
    private static final String PASS = "cGFzcw==";
    private static final String AUTH = "dXNlcjpwYXNz";

    /**
     * Deletes the source table file after each test, so every test starts without it.
     */
    @After
    public void dropSourceTable() {
        PathManager.subFileOfAppFolder("source_table.dat").delete();
    }

    /** Each line is answered with its first two words joined by '-' and " OK"; some also report data. */
    private static String receiver(String sent) {
        List<String> out = new ArrayList<>();
        for (String line : sent.split("\r\n")) {
            // Skips empty pieces between CRLFs, which would otherwise get an " OK" reply of their
            // own.
            if (line.isEmpty()) continue;
            String[] w = line.split(" ");
            if (w[0].equals("ntripsrctbl")) {
                // A table request is answered with the caster, the port and two mount points, the
                // first one followed by a "(RTCM3.2)" suffix.
                out.add("ntripsrctbl," + w[1] + "," + w[2] + ",MP1(RTCM3.2),MP2");
                continue;
            }
            // E.g. "mode rover radio" is answered "mode-rover OK", while a one-word "devinfo" gets
            // "devinfo OK".
            out.add((w.length > 1 ? w[0] + "-" + w[1] : w[0]) + " OK");
            // devinfo also reports base mode, and version a line whose 80 the init test expects as
            // the battery level.
            if (w[0].equals("devinfo")) out.add("devinfo,base,TS0001");
            if (w[0].equals("version")) out.add("version,V2.1,TS0001,80,1,2,3");
        }
        return String.join("\r\n", out);
    }

    /**
     * Runs one queue and returns its writes trimmed; unlike the South jobs, no query is filtered
     * out.
     */
    private List<String> send(ConcurrentLinkedQueue<SendCommand> queue) {
        events.clear();
        int from = sentStrings.size();
        run(queue, TersusJobsTest::receiver);
        assertTrue(done());
        List<String> sent = new ArrayList<>();
        for (String s : sentStrings.subList(from, sentStrings.size())) sent.add(s.trim());
        return sent;
    }

    private static void settings() {
        Gnss g = Gnss.getInstance();
        g.getRadio().setChannel(8);
        // 463.125 is expected with four decimals, 463.1250, in the radio link commands.
        g.getRadio().setFrequency(463.125);
        g.getRadio().setPower(PowerModeEnum.HIGH);
        g.getRadio().setProtocolMode(ProtocolModeEnum.SOUTH_19200);
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
        g.getNetwork().setAddr("127.0.0.1");
        g.getNetwork().setPort(2101);
        g.getNetwork().setMountPointUser("user");
        g.getNetwork().setMountPointUserPass("pass");
    }

    @Test
    public void initReadsDeviceInfoVersionAndBattery() {
        RTK rtk = use(RtkEnum.RTK_TERSUS);
        rtk.rtkRunnableStart();
        rtk.rtkInit();
        for (int t = 0, answered = 0; t < 60 && !done(); t++) {
            tick(1);
            while (answered < sentStrings.size()) feed(receiver(sentStrings.get(answered++).trim()) + "\r\n");
        }
        assertTrue(done());
        // Two writes: the info queries, then the output setup, each with its commands joined by
        // CRLF.
        assertEquals(Arrays.asList("devinfo\r\nversion\r\n",
                "nmeaout off\r\nlog bestposb ontime 1\r\nlog rangecmpb ontime 1\r\nlog satvis2b ontime 10\r\n"), sentStrings);
        assertEquals(WorkModeEnum.BASE, Gnss.getInstance().getDevice().getWorkMode());
        assertEquals(80, Gnss.getInstance().getDevice().getPowerLevel());
        // The version line is expected to set versionFlag to 3.
        assertEquals(3, ((TersusRTK) rtk).versionFlag);
    }

    @Test
    public void roverWithEachDataLinkCarriesTheGnssValues() {
        use(RtkEnum.RTK_TERSUS);
        settings();
        Gnss g = Gnss.getInstance();
        String radio = "roverlink radio 9600 SOUTH 8 463.1250";
        // Each row holds the data link, the network mode, the mount point and the expected writes.
        Object[][] cases = {
                {DataLinkModeEnum.UHF, NetworkModeEnum.NTRIP, "MNT", Arrays.asList(radio, "ecutoff 15", "mode rover radio")},
                {DataLinkModeEnum.NETWORK, NetworkModeEnum.NTRIP, "MNT",
                        Arrays.asList("roverlink cors 127.0.0.1 2101 MNT user " + PASS, "ecutoff 15", "mode rover cors")},
                // an 11-character base serial drops its characters 3 to 5
                {DataLinkModeEnum.NETWORK, NetworkModeEnum.BASE_SN, "ABC12345678",
                        Arrays.asList("roverlink tersusnet 127.0.0.1 2101 ABC45678", "ecutoff 15", "mode rover tersusnet")},
                {DataLinkModeEnum.PHONE, NetworkModeEnum.NTRIP, "MNT",
                        Arrays.asList("roverlink pda 127.0.0.1 2101 MNT user " + PASS, "ecutoff 15", "mode rover pda")},
                {DataLinkModeEnum.PHONE, NetworkModeEnum.BASE_SN, "MNT",
                        Arrays.asList("roverlink pdatersus 127.0.0.1 2101 MNT", "ecutoff 15", "mode rover pdatersus")},
                {DataLinkModeEnum.DUAL, NetworkModeEnum.NTRIP, "MNT",
                        Arrays.asList(radio, "roverlink pda 127.0.0.1 2101 MNT user " + PASS, "ecutoff 15", "mode rover radio")},
        };
        for (Object[] c : cases) {
            g.getDevice().setCurDataLink((DataLinkModeEnum) c[0]);
            g.getNetwork().setMode((NetworkModeEnum) c[1]);
            g.getNetwork().setMountPoint((String) c[2]);
            // NTRIP links send the password Base64-encoded after the user, and BASE_SN links send
            // neither.
            assertEquals(c[3], send(RtkCommand.getInstance().setRover(true)));
        }
    }

    @Test
    public void baseWithSingleAndFixedPositionOnEachDataLink() {
        use(RtkEnum.RTK_TERSUS);
        settings();
        Gnss g = Gnss.getInstance();
        g.getNetwork().setMountPoint("MNT");

        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // The base sends the cut angle first, H for HIGH power in the radio link, and RTCM3.2 when
        // no diff type is set.
        assertEquals(Arrays.asList("ecutoff 15", "baselink radio 9600 H SOUTH 8 463.1250", "mode base RTCM3.2 radio"),
                send(RtkCommand.getInstance().setBase(true)));

        g.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        g.getNetwork().setMode(NetworkModeEnum.BASE_SN);
        g.getGps().getBase().setDiffType(DiffModeEnum.CMR);
        assertEquals(Arrays.asList("ecutoff 15", "baselink tersusnet 127.0.0.1 2101", "mode base CMR tersusnet"),
                send(RtkCommand.getInstance().setBase(true)));
        g.getNetwork().setMode(NetworkModeEnum.NTRIP);
        // The base cors link sends the encoded password with no user name.
        assertEquals(Arrays.asList("ecutoff 15", "baselink cors 127.0.0.1 2101 MNT " + PASS, "mode base CMR cors"),
                send(RtkCommand.getInstance().setBase(true)));

        g.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        g.getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_19200);
        g.getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
        g.getGps().getBase().setDiffType(DiffModeEnum.RTCM30);
        g.getGps().getBase().setLat(31.25);
        g.getGps().getBase().setLon(121.5);
        g.getGps().getBase().setHeight(10);
        g.getGps().getBase().setAntennaHeight(1.5);
        // EXTEND is sent as a uart link at the external baud; a fixed position puts lat, lon and
        // height 10 + 1.5 = 11.5000 before the diff type.
        assertEquals(Arrays.asList("ecutoff 15", "baselink uart 19200", "mode base 31.2500000000 121.5000000000 11.5000 RTCM3.0 uart"),
                send(RtkCommand.getInstance().setBase(true)));
    }

    @Test
    public void mountPointsThroughTheReceiverFillTheSourceTable() {
        use(RtkEnum.RTK_TERSUS);
        settings();
        // The job switches to rover mode first, then asks for the table with "user:pass"
        // Base64-encoded.
        assertEquals(Arrays.asList("mode rover", "ntripsrctbl caster.invalid 1 " + AUTH),
                send(RtkCommand.getInstance().getNetworkMountPoint("caster.invalid", 1)));
        // the "(...)" after a mount point is cut
        assertEquals(Arrays.asList("MP1", "MP2"), SourceTable.getInstance().mountPointArray);
        assertNotNull(last(RtkMountPointUpdatedEvent.class));

        // a reply without mount points keeps the table
        events.clear();
        feed("ntripsrctbl,127.0.0.1,2101\r\n");
        assertEquals(Arrays.asList("MP1", "MP2"), SourceTable.getInstance().mountPointArray);
        assertNull(last(RtkMountPointUpdatedEvent.class));

        // the checksum after the last mount point is not one
        feed("ntripsrctbl,127.0.0.1,2101,MP3,MP4*3A\r\n");
        // "MP4*3A" is stored as MP4.
        assertEquals(Arrays.asList("MP3", "MP4"), SourceTable.getInstance().mountPointArray);
    }

    @Test
    public void batteryLinesAndPowerOff() {
        RTK rtk = use(RtkEnum.RTK_TERSUS);
        // BAT lines are parsed straight into the battery level.
        feed("BAT,75\r\n");
        assertEquals(75, Gnss.getInstance().getDevice().getPowerLevel());
        // an empty level leaves it
        feed("BAT,\r\n");
        assertEquals(75, Gnss.getInstance().getDevice().getPowerLevel());
        rtk.sendPowerOffCmd();
        idle();
        // Power off writes a single shutdown command.
        assertEquals(Arrays.asList("shutdown\r\n"), sentStrings);
    }
}
