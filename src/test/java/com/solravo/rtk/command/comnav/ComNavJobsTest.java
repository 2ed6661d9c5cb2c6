/*
 * Drives the ComNav command family through Host. Outgoing sequences run from RtkCommand queues
 * against a reply function that answers only antenna and datarecord commands. Incoming data is fed
 * either as binary logs built here with a 28-byte header and CRC-32, or as text lines. The log,
 * payload, bestPos and text helpers assemble the bytes at fixed little-endian offsets, and
 * settings fills the radio, mask and network values that several sequences read back. Tests check
 * the sent text and then the Gnss, GnssPosition, SatelliteData and SourceTable singletons, the
 * listeners and the events.
 */
package com.solravo.rtk.command.comnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.parser.nmea0183.CRC32Util;
import com.solravo.rtk.parser.nmea0183.SatInfo;
import com.solravo.rtk.parser.nmea0183.SatelliteData;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * ComNav receivers: text commands out (most wait no answer), NovAtel binary logs and text replies in.
 */
public class ComNavJobsTest extends Host {

    /** A NovAtel binary log: 28-byte header (sync, length, id, payload length, week, ms), payload, CRC-32. */
    private static byte[] log(int id, byte[] payload) {
        // The buffer holds the 28-byte header, the payload and 4 bytes of CRC, in little-endian
        // order.
        ByteBuffer b = ByteBuffer.allocate(28 + payload.length + 4).order(ByteOrder.LITTLE_ENDIAN);
        // Header offsets: 0 to 2 sync, 3 the header length 28, 4 the message id, 8 the payload
        // length, 14 the week 2300 and 16 the milliseconds 100000000. The other shorts and ints
        // are zero.
        b.put((byte) 0xAA).put((byte) 0x44).put((byte) 0x12).put((byte) 28).putShort((short) id).putShort((short) 0)
                .putShort((short) payload.length).putShort((short) 0).putShort((short) 0)
                .putShort((short) 2300).putInt(100_000_000).putInt(0).putInt(0).put(payload);
        // The CRC is computed over the first 28 + payload bytes, so it has to follow the payload
        // write. It fills the last four bytes of the buffer.
        b.put(CRC32Util.checksum(Arrays.copyOf(b.array(), 28 + payload.length)));
        return b.array();
    }

    /**
     * Each buffer starts zero-filled, so the absolute puts below leave every unset field at zero.
     */
    private static ByteBuffer payload(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * BESTPOS, id 42. Position type sits at 4, and latitude, longitude and height are doubles at
     * 8, 16 and 24. The test expects bytes 64 and 65 to come back as the tracked (20) and solution
     * (18) satellite counts.
     */
    private static byte[] bestPos(int posType, double lat, double lon, double h) {
        return log(42, payload(72).putInt(4, posType).putDouble(8, lat).putDouble(16, lon).putDouble(24, h)
                .put(64, (byte) 20).put(65, (byte) 18).array());
    }

    /**
     * Returns the whole backing array, so the last text call can go straight into log.
     */
    private static byte[] text(ByteBuffer b, int at, String s) {
        b.position(at);
        b.put(s.getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    /** Answers as the receiver: "command <name> ok" to antenna and datarecord, nothing else. */
    private static String receiver(String sent) {
        // Only the first space-separated word is matched, so both "antenna 1.234 ..." and
        // "datarecord start ..." get an answer.
        String name = sent.split(" ")[0];
        return name.equals("antenna") || name.equals("datarecord") ? "command " + name + " ok" : null;
    }

    /**
     * Runs one queue to completion. Events are cleared first, so last() sees only this run. Only
     * strings sent after the recorded index are returned, with trim removing their trailing CRLF.
     */
    private List<String> send(ConcurrentLinkedQueue<SendCommand> queue) {
        events.clear();
        int from = sentStrings.size();
        run(queue, ComNavJobsTest::receiver);
        assertTrue(done());
        List<String> sent = new ArrayList<>();
        for (String s : sentStrings.subList(from, sentStrings.size())) sent.add(s.trim());
        return sent;
    }

    /**
     * These values feed the output: the radio settings go into RADIOCFG, ELE_MASK_15 yields
     * ecutoff and gloecutoff 15, and the network fields fill the connect and NTRIP lines.
     */
    private static void settings() {
        Gnss g = Gnss.getInstance();
        g.getRadio().setFrequency(463.125);
        g.getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
        g.getRadio().setPower(PowerModeEnum.HIGH);
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
        g.getNetwork().setAddr("127.0.0.1");
        g.getNetwork().setPort(2101);
        g.getNetwork().setMountPoint("MNT");
        g.getNetwork().setMountPointUser("user");
        g.getNetwork().setMountPointUserPass("pass");
    }

    /** The radio line: frequency x 10000, rover 1 / base 0, protocol, power, then '*' and the XOR of the text. */
    private static String radioCfg(String body) {
        // Worked example for a UHF rover: the body RADIOCFG,4631250122 holds 4631250 (463.125 ×
        // 10000), then 1 for rover, then the protocol and power digits. The XOR of every body
        // character is printed as two upper-case hex digits after '*'.
        int x = 0;
        for (char c : body.toCharArray()) x ^= c;
        return String.format("%s*%02X", body, x);
    }

    /**
     * LOGS ends every rover sequence as a single send: the periodic logs, both cutoff commands at
     * mask 15 and saveconfig, joined with CRLF.
     */
    private static final String LOGS = "log bestposb ontime 1\r\nlog m925b ontime 1\r\nlog m911b ontime 1\r\n"
            + "log insrtkstatusb ontime 1\r\nlog tiltcompensationparab ontime 1\r\necutoff 15\r\ngloecutoff 15\r\nsaveconfig";

    @Test
    public void initAsksForTheComNavLogsAndPassesOnAtItsTimeOut() {
        RTK rtk = use(RtkEnum.RTK_COMNAV);
        Gnss.getInstance().getDevice().setTiltOpen(true);
        rtk.rtkRunnableStart();
        rtk.rtkInit();
        // Sixty-one seconds covers the 60 s timeout of the unanswered head plus one tick, so the
        // sequence can move on and finish.
        tick(61);
        assertFalse(Gnss.getInstance().getDevice().isTiltOpen());
        // no answer head: sent every 10 s for its 60 s, then the sequence goes on and ends
        assertEquals(6, sentStrings.size());
        assertTrue(done());
        // The last of the six strings is the whole init request, sent as one CRLF-joined command
        // that starts with unlogall and insrtk disable.
        assertEquals("unlogall\r\ninsrtk disable\r\nlog versionb once\r\nlog compversionb once\r\nlog funcreglistb once\r\n"
                + "log antennab once\r\nlog m925b ontime 1\r\nlog m911b ontime 1\r\nlog bestposb ontime 1\r\n"
                + "log refstationb ontime 10\r\nlog insrtkstatusb ontime 1\r\nlog tiltcompensationparab ontime 1", sentStrings.get(5).trim());
    }

    @Test
    public void binaryLogsReachTheirParsersAndTextReachesNmeaParser() {
        use(RtkEnum.RTK_COMNAV);
        coordinateSystem();
        List<String> serials = new ArrayList<>();
        RtkListener.getInstance().rtkSerialNumberListeners.add(new RtkListener.IRtkSerialNumberListener() {
            public void onRtkGetSerialNumber() { }
            public void onRtkSerialNumberChanged(String serial) { serials.add(serial); }
        });
        Gnss g = Gnss.getInstance();

        // M925 status: battery 1 at 32/63, base mode, PDOP 1.5
        feed(log(925, payload(64).put(4, (byte) (0x40 | 32)).put(10, (byte) 1).put(13, (byte) 15).array()));
        assertEquals(50, g.getDevice().getPowerLevel());
        assertEquals(WorkModeEnum.BASE, g.getDevice().getWorkMode());

        // BESTPOS: narrow fixed, the PDOP taken from M925
        feed(bestPos(50, 31.25, 121.5, 10));
        RTK rtk = RTK.getInstance();
        GnssPosition p = GnssPosition.getInstance();
        // The flag shows the position now comes from binary logs. A BESTPOS type of 50 is expected
        // as posType 4.
        assertTrue(rtk.positionHasNovatelBinary);
        assertEquals(4, p.getPosType());
        assertEquals(31.25, p.getNormalOriginalBlh().getLatitude(), 1e-12);
        assertEquals(121.5, p.getNormalOriginalBlh().getLongitude(), 1e-12);
        assertEquals(18, p.getSatSolutionNum());
        assertEquals(20, p.getSatTrackNum());
        assertEquals(1.5, p.getPdop(), 1e-9);
        // a log whose CRC does not match is dropped
        byte[] bad = bestPos(50, 40, 100, 10);
        bad[bad.length - 1] ^= 1;
        feed(bad);
        assertEquals(31.25, p.getNormalOriginalBlh().getLatitude(), 1e-12);

        // M911 satellites (flag 0x40: one L1 SNR), battery 2 at 63/63
        ByteBuffer m911 = payload(22).put(0, (byte) 2).put(4, (byte) (0x80 | 63)).put(5, (byte) 0x40);
        m911.put(6, (byte) 5).putShort(7, (short) 120).put(9, (byte) 45).put(10, (byte) 0x80).put(11, (byte) 42);
        m911.put(14, (byte) 150).putShort(15, (short) 300).put(17, (byte) 30).put(19, (byte) 38);
        feed(log(911, m911.array()));
        assertTrue(rtk.satelliteHasNovatelBinary);
        // A level of 63 out of 63 is expected as 99.
        assertEquals(99, g.getDevice().getPowerLevel2());
        List<SatInfo> sats = SatelliteData.getInstance().getSatInfoArray();
        assertEquals(2, sats.size());
        assertEquals(SateSystemEnum.GPS, sats.get(0).getSateSystem());
        assertEquals(120, sats.get(0).getAzimuth());
        assertEquals(42, sats.get(0).getSnrL1B1(), 0);
        assertEquals(SateSystemEnum.BDS, sats.get(1).getSateSystem());
        assertEquals(30, sats.get(1).getElevation());

        // VERSION: serial, model and versions; an A51 serial sets the preset antenna
        ByteBuffer v = payload(112);
        text(v, 8, "G2B");
        text(v, 24, "A51CN0001");
        text(v, 40, "HW1");
        text(v, 56, "SW2.3");
        feed(log(37, text(v, 72, "BOOT4")));
        assertEquals("A51CN0001", g.getDevice().getInfo().getSerial());
        assertEquals("G2B", g.getDevice().getInfo().getModel());
        assertEquals("SW2.3", g.getDevice().getInfo().getOsVer());
        assertEquals(Arrays.asList("A51CN0001"), serials);
        assertEquals(0.0425, g.getAntenna().getH(), 1e-12);

        // REFSTATION: the base's ECEF position
        double a = 6378137, e2 = 6.69437999014e-3, lat = Math.toRadians(31), lon = Math.toRadians(121);
        double n = a / Math.sqrt(1 - e2 * Math.sin(lat) * Math.sin(lat));
        ByteBuffer ref = payload(44).putDouble(4, n * Math.cos(lat) * Math.cos(lon)).putDouble(12, n * Math.cos(lat) * Math.sin(lon))
                .putDouble(20, n * (1 - e2) * Math.sin(lat)).put(36, (byte) '7');
        // REFSTATION, id 175. X, Y and Z sit at 4, 12 and 20, and the station id character at 36.
        feed(log(175, ref.array()));
        assertTrue(p.getBaseInfo().isReceivedBase());
        assertEquals("7", p.getBaseInfo().getBaseID());
        assertEquals(31, p.getBaseInfo().getBlh().getLatitude(), 1e-7);
        assertEquals(121, p.getBaseInfo().getBlh().getLongitude(), 1e-7);

        // NMEA text goes to NmeaParser
        String gga = "GPGGA,023000.00,3000.0000000,N,12000.0000000,E,4,12,0.8,10.000,M,0.000,M,1.0,0000";
        // NMEA checksum: the XOR of every character between '$' and '*'. The latitude 3000.0000 is
        // in ddmm form, which reads back as 30.
        int x = 0;
        for (char c : gga.toCharArray()) x ^= c;
        feed(String.format("$%s*%02X\r\n", gga, x));
        assertEquals(30, p.getNormalOriginalBlh().getLatitude(), 1e-9);
    }

    /**
     * Each rover run starts with the reset line and ends with LOGS. The middle depends on the
     * link: radio on with RADIOCFG for UHF, GPRS client and NTRIP for NETWORK, and everything off
     * with com1 for PHONE.
     */
    @Test
    public void roverWithEachDataLinkCarriesTheGnssValues() {
        use(RtkEnum.RTK_COMNAV);
        settings();
        Gnss g = Gnss.getInstance();
        String reset = "fix none\r\nunlog radio\r\nunlog gprs\r\nunlog com2";

        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // The RADIOCFG line carries the rover digit 1 and shares its send with saveconfig.
        assertEquals(Arrays.asList(reset,
                "set gprs off\r\nset radio on\r\ncom radio 19200\r\ninterfacemode radio auto none off\r\nradiomode config",
                radioCfg("RADIOCFG,4631250122") + "\r\nsaveconfig", LOGS), send(RtkCommand.getInstance().setRover(true)));

        g.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        // The connect line takes the address and port from settings, and the ntrip client line
        // takes the mount point, user and password.
        assertEquals(Arrays.asList(reset,
                "set radio off\r\nset gprs on\r\nset gprs mode ntrip\r\nset ntrip role client\r\ninterfacemode gprs auto none off\r\nlog gprs gpgga ontime 5",
                "set gprs connect 1 127.0.0.1 2101 TCP Client\r\nset ntrip client MNT user pass\r\nset ntrip connect on", LOGS),
                send(RtkCommand.getInstance().setRover(true)));

        g.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        assertEquals(Arrays.asList(reset,
                "set radio off\r\nset gprs off\r\nset extradio off\r\nset ntrip role none\r\ninterfacemode com1 auto none off", LOGS),
                send(RtkCommand.getInstance().setRover(true)));
    }

    /**
     * Base resets leave out "fix none". Over UHF the base sends radiomode config and RADIOCFG
     * twice, then fix auto and RTCM logs on the radio port. A fixed position with CMR over the
     * network ends with fix position and CMR logs. Both runs close with the cutoffs and
     * saveconfig.
     */
    @Test
    public void baseWithSingleAndFixedPosition() {
        use(RtkEnum.RTK_COMNAV);
        settings();
        Gnss g = Gnss.getInstance();
        String reset = "unlog radio\r\nunlog gprs\r\nunlog com2";
        String end = "ecutoff 15\r\ngloecutoff 15\r\nsaveconfig";

        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // Same as the rover body except the digit after the frequency, which is 0 for a base.
        String radio = radioCfg("RADIOCFG,4631250022");
        assertEquals(Arrays.asList(reset, "set radio on\r\ninterfacemode radio none none off\r\ncom radio 19200", "radiomode config",
                radio, "radiomode config", radio,
                "fix auto\r\nlog radio rtcm1005b ontime 10\r\nlog radio rtcm1033b ontime 10\r\nlog radio rtcm1074b ontime 1\r\n"
                        + "log radio rtcm1084b ontime 1\r\nlog radio rtcm1094b ontime 1\r\nlog radio rtcm1124b ontime 1\r\n"
                        + "log radio rtcm1019b ontime 60\r\nlog radio rtcm1020b ontime 60\r\nlog radio rtcm1042b ontime 60\r\n"
                        + "log radio rtcm1046b ontime 60\r\n" + end),
                send(RtkCommand.getInstance().setBase(true)));

        g.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        g.getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
        g.getGps().getBase().setDiffType(DiffModeEnum.CMR);
        g.getGps().getBase().setLat(31.25);
        g.getGps().getBase().setLon(121.5);
        g.getGps().getBase().setHeight(10);
        g.getGps().getBase().setAntennaHeight(1.5);
        // Worked example: fix position takes latitude and longitude as set, and height 10 plus the
        // antenna height 1.5 gives 11.5. The NTRIP role here is server.
        assertEquals(Arrays.asList(reset,
                "set radio off\r\nset gprs on\r\nset gprs mode ntrip\r\nset ntrip role server\r\ninterfacemode gprs none none off",
                "set gprs connect 1 127.0.0.1 2101 TCP Server\r\nset ntrip server MNT MNT MNT\r\nset ntrip connect on",
                "fix position 31.25 121.5 11.5\r\nlog  cmrobs ontime 1\r\nlog  cmrref ontime 10\r\nlog  cmrdesc ontime 10\r\n" + end),
                send(RtkCommand.getInstance().setBase(true)));
    }

    /**
     * The reply function answers antenna and datarecord, so each step completes on its reply and
     * exactly three sends happen.
     */
    @Test
    public void staticRecordingWaitsForTheReceiversReplies() {
        use(RtkEnum.RTK_COMNAV);
        Gnss g = Gnss.getInstance();
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
        g.getAntenna().setType("HX-CSX601A");
        g.getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        g.getDevice().getRecord().setAntMeasureHeight(1.234);
        g.getDevice().getRecord().setPointName("PT1");
        List<String> sent = send(RtkCommand.getInstance().setStatic());
        assertEquals(3, sent.size());
        // The antenna line carries the height 1.234, the measure mode as 1, the antenna type and
        // the mask 15.
        assertEquals("antenna 1.234 1 HX-CSX601A 15", sent.get(0));
        // The config line carries the point name, a file name of PT1_ followed by non-space text
        // and .rinex, an interval with two decimals, then 0 and 0 or 1.
        assertTrue(sent.get(1), sent.get(1).matches("datarecord config PT1 PT1_\\S+\\.rinex \\d+\\.\\d{2} 0 [01]"));
        // Index 3 of the config line split on spaces is the file name, and the start command must
        // repeat it.
        assertEquals("datarecord start " + sent.get(1).split(" ")[3], sent.get(2));

        RTK.getInstance().sendStopStaticCmd();
        // idle lets the stop command go out. It bypasses send, so the stored string still ends in
        // CRLF.
        idle();
        assertEquals("datarecord stop\r\n", sentStrings.get(sentStrings.size() - 1));
    }

    @Test
    public void registrationSendsTheCodeAndTheLicenceLogReportsIt() {
        RTK rtk = use(RtkEnum.RTK_COMNAV);
        List<Boolean> valid = new ArrayList<>();
        RtkListener.getInstance().rtkRegCodeListeners.add(valid::add);
        rtk.rtkRunnableStart();
        // The space after the colon is removed before sending, as the next assertion shows.
        rtk.rtkSendCommand(RtkCommand.getInstance().register("FUNCTIONREG: AB12-CD34"));
        tick(1);
        assertEquals(Arrays.asList("FUNCTIONREG:AB12-CD34\r\n"), sentStrings);
        // After sixteen more seconds with no answer to the code, the licence list log is
        // requested.
        tick(16);
        assertEquals("log funcreglistb\r\n", sentStrings.get(sentStrings.size() - 1));

        // M929 licence list: record 8 (RTK) usable until 2031-06-30
        feed(log(929, payload(12).put(4, (byte) 8).put(5, (byte) 1).putShort(8, (short) 2031).put(10, (byte) 6).put(11, (byte) 30).array()));
        assertEquals(Arrays.asList(true), valid);
        assertFalse(Gnss.getInstance().getDevice().getExpireDate().isExpired());
        // Locale.US keeps the formatted digits ASCII whatever the default locale is.
        assertEquals("20310630", new SimpleDateFormat("yyyyMMdd", Locale.US).format(Gnss.getInstance().getDevice().getExpireDate().getDate()));
    }

    /**
     * Satellite systems go out as one send that unlocks GPS, locks out GLONASS, unlocks both bd2
     * and bd3, and ends with saveconfig.
     */
    @Test
    public void satelliteSystemsAndMountPointRequest() {
        use(RtkEnum.RTK_COMNAV);
        settings();
        Gnss g = Gnss.getInstance();
        g.getGps().setGlonassEnable(false);
        g.getGps().setBeidouEnable(true);
        List<String> sent = send(RtkCommand.getInstance().setSatelliteSystem(true));
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("unlockout gps\r\nlockoutsystem glonass\r\nunlockout bd2\r\nunlockout bd3\r\n"));
        assertTrue(sent.get(0).endsWith("saveconfig"));

        // The APN fills the apnauth and apn lines, and the sourcetable request carries the APN,
        // address and port.
        g.getNetwork().setApn("cmnet");
        assertEquals(Arrays.asList("set radio off\r\nset gprs on\r\nset gprs mode ntrip\r\nset ntrip role client",
                "set gprs apnauth cmnet  \r\nset gprs apn cmnet\r\nget ntrip sourcetable cmnet 127.0.0.1 2101 TCP Client"),
                send(RtkCommand.getInstance().getNetworkMountPoint("127.0.0.1", 2101)));

        // the receiver answers with the caster's table as text lines; its end saves and announces it
        feed("SOURCETABLE 200 OK\r\nSTR;CN_MP1;CN_MP1;RTCM 3.2;;2;GPS;SNIP;CHN;31.00;121.00;1;0;sNTRIP;none;B;N;0;\r\n");
        // The mount point from the STR line is stored as soon as the line arrives, but no update
        // event is raised until the table ends.
        assertEquals(Arrays.asList("CN_MP1"), SourceTable.getInstance().mountPointArray);
        assertNull(last(RtkMountPointUpdatedEvent.class));
        feed("ENDSOURCETABLE\r\n");
        assertNotNull(last(RtkMountPointUpdatedEvent.class));
        // Clearing and reading back give the same list, which shows that ENDSOURCETABLE stored the
        // table.
        SourceTable.getInstance().clear();
        SourceTable.getInstance().read();
        assertEquals(Arrays.asList("CN_MP1"), SourceTable.getInstance().mountPointArray);
    }
}
