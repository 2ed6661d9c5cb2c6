/*
 * Runs South RTK jobs against a receiver played in code and checks both the exact command text
 * written and what the replies leave in the Gnss singleton. Each test picks the receiver with use
 * and seeds the values map or the GPXXX link and mode fields. It then runs a queue through send,
 * or rtkInit through init. In both paths receiver turns every written '#' line into an '@...*XX'
 * reply that carries an XOR checksum. A few lines are fed directly, to check how a single reply is
 * parsed apart from any queue.
 */
package com.solravo.rtk.command.south;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravo.path.PathManager;
import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * South receivers: "#SIC" commands out, "@SIC ... ,OK" replies in, answered as the receiver would.
 */
public class SouthJobsTest extends Host {
    /** GET values the receiver reports; a key it does not know is answered FAIL. */
    private final Map<String, String> values = new HashMap<>();
    /**
     * Link and work-mode words placed in the GPXXX status line; tests change them to steer what
     * that line makes the code store.
     */
    private String gpxxxLink = "BLUETOOTH";
    private String gpxxxMode = "ROVER";
    /** A SET the receiver refuses. */
    private String refused = "-";

    /**
     * Deletes the source table file after every test, so each test starts without it.
     */
    @After
    public void dropSourceTable() {
        PathManager.subFileOfAppFolder("source_table.dat").delete();
    }

    /**
     * XOR of every character code, the checksum South lines carry after '*'; for "AB" it is 0x41 ^
     * 0x42 = 0x03.
     */
    private static int xor(String s) {
        int x = 0;
        for (char c : s.toCharArray()) x ^= c;
        return x;
    }

    private static String sic(String body) {
        return String.format("@%s*%02X", body, xor(body));
    }

    /** Answers each "#" line as the receiver: SET echoed with ",OK", GET with its value, GPXXX with its status line. */
    private String receiver(String sent) {
        List<String> out = new ArrayList<>();
        // One write may hold several commands joined by CRLF; each gets its own reply line, in the
        // same order.
        for (String line : sent.split("\r\n")) {
            // Drops the leading '#' so the body can be matched and echoed without it.
            String body = line.substring(1);
            if (body.equals("GPXXX")) {
                out.add(sic("GPXXX,SN01,V2,2030-12-31,0,0," + gpxxxLink + ",0,0," + gpxxxMode + ",0,0,0,0,0"));
            } else if (body.startsWith("SIC,,GET,")) {
                // substring(9) cuts off the nine characters of "SIC,,GET,", leaving a key such as
                // "DEVICE.INFO"; a key missing from values gets a FAIL reply with an empty value.
                String value = values.get(body.substring(9));
                out.add(sic(body + (value == null ? ",FAIL," : ",OK," + value)));
            } else {
                // Any other line counts as a SET and is echoed back; it fails only when its body
                // starts with refused, whose default matches none of the bodies these tests send.
                out.add(sic(body + (body.startsWith(refused) ? ",FAIL" : ",OK")));
            }
        }
        // All replies return as one CRLF-joined block, as a single read from the receiver.
        return String.join("\r\n", out);
    }

    /**
     * Plays one queue to its end and returns only what it wrote; events are cleared first so
     * last() sees only this queue's events, and a stalled queue fails the assertion.
     */
    private List<String> send(ConcurrentLinkedQueue<SendCommand> queue) {
        events.clear();
        // Index where this queue's writes begin in sentStrings, which earlier sends in the same
        // test have already filled.
        int from = sentStrings.size();
        run(queue, this::receiver);
        assertTrue(done());
        List<String> sent = new ArrayList<>();
        // the tick loop's battery query is no part of the queue
        for (String s : sentStrings.subList(from, sentStrings.size()))
            if (!s.startsWith("#SIC,,GET,DEVICE.POWER_FREE")) sent.add(s.trim());
        // trim removes only the ending CRLF, so commands bundled inside one write stay joined by
        // "\r\n", as the expected strings show.
        return sent;
    }

    private static void radioAndNetwork() {
        Gnss g = Gnss.getInstance();
        g.getRadio().setChannel(8);
        g.getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
        g.getRadio().setPower(PowerModeEnum.HIGH);
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
        g.getNetwork().setAddr("127.0.0.1");
        g.getNetwork().setPort(2101);
        g.getNetwork().setMountPointUser("user");
        g.getNetwork().setMountPointUserPass("pass");
        g.getNetwork().setMountPoint("MNT");
    }

    /**
     * Expected writes for a UHF link, one element per "|#"; each of the four SETs goes out as its
     * own write.
     */
    private static final String UHF = "#SIC,,SET,DEVICE.CUR_DATALINK,UHF|#SIC,,SET,UHF.CUR_CHANNEL,8"
            + "|#SIC,,SET,UHF.PROTOCOL,TRIMTALK|#SIC,,SET,UHF.POWER,HIGH";
    /**
     * Expected writes for a network link; the first write bundles two commands with CRLF, and the
     * NTRIP parameters keep their own '|' separators.
     */
    private static final String NET = "#SIC,,SET,DEVICE.CUR_DATALINK,CELLULAR_NET\r\n#SIC,,SET,NETWORK.CELLULAR_NET.CONNECT_TYPE,AUTO"
            + "|#SIC,,SET,TRANSPORTATION.NTRIP.WORKPARA,127.0.0.1|2101|user|pass|MNT|#SIC,,SET,TRANSPORTATION.NTRIP.CONNECT";

    private static List<String> list(String joined) {
        return Arrays.asList(joined.split("\\|(?=#)"));
    }

    @Test
    public void initReadsTheReceiverIntoGnss() {
        RTK rtk = use(RtkEnum.RTK_SOUTH);
        Gnss g = Gnss.getInstance();
        // Set to true first, so the later assertion shows that init switched tilt off.
        g.getDevice().setTiltOpen(true);
        // Fields are read by position: the second gives the serial SN0001 and the eighth the model
        // G3.
        values.put("DEVICE.INFO", "B1.0|SN0001|x|PN77|x|x|x|G3|20240105|OS2.1|BD970");
        values.put("DEVICE.EXPIRE_DATE", "20301231");
        values.put("DEVICE.CUR_SYSMODE", "BASE");
        values.put("DEVICE.AVAILABLE_DATALINK", "BLUETOOTH|UHF|CELLULAR_NET|EXT");
        values.put("DEVICE.CUR_DATALINK", "CELLULAR_NET");
        values.put("DEVICE.POWER_FREE", "85");
        // Two battery levels, 70 and 60, which the assertions expect to win over the 85 of
        // POWER_FREE.
        values.put("DEVICE.POWER_BATTERY2", "70|60");
        values.put("UHF.AVAILABLE_PROTOCOL", "SOUTH|TRIMTALK|HUACE");
        values.put("UHF.PROTOCOL", "TRIMTALK");
        values.put("UHF.CUR_CHANNEL", "8");
        values.put("UHF.POWER", "LOW");
        values.put("ANTENNA.MEASUREMENT.HEIGHT", "1800");
        values.put("ANTENNA.INFO.HL2", "650");
        values.put("GNSS.CUTANGLE", "15");
        values.put("GNSS.INFO.FIRMWARE_VER", "FW7.1");

        init(rtk);

        assertTrue(done());
        // Each write is cut at its first CRLF, so this compares the order of writes by their
        // leading command, not every command bundled in them.
        assertEquals(Arrays.asList("#SIC,,SET,DEVICE.SIC_VERSION,2.0", "#SIC,,SET,GNSS.PSIC.SICDAL,5", "#SIC,,SET,GNSS.PSIC.SICTCM,OFF",
                "#SIC,,GET,DEVICE.INFO", "#SIC,,GET,UHF.CUR_CHANNEL", "#SIC,,GET,GNSS.AVAILABLE_DIFFTYPE", "#SIC,,GET,GNSS.CUTANGLE"),
                sentStrings.stream().map(s -> s.split("\r\n")[0]).toList());
        assertFalse(g.getDevice().isTiltOpen());
        assertEquals("SN0001", g.getDevice().getInfo().getSerial());
        assertEquals("G3", g.getDevice().getInfo().getModel());
        assertEquals("20301231", new SimpleDateFormat("yyyyMMdd", Locale.US).format(g.getDevice().getExpireDate().getDate()));
        assertEquals(WorkModeEnum.BASE, g.getDevice().getWorkMode());
        assertEquals(DataLinkModeEnum.NETWORK, g.getDevice().getCurDataLink());
        // BLUETOOTH is stored as PHONE and EXT as EXTEND; the rover list leaves out EXT and the
        // base list leaves out BLUETOOTH.
        assertEquals(Arrays.asList(DataLinkModeEnum.PHONE, DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK), g.getDevice().getRoverAvailableDataLink());
        assertEquals(Arrays.asList(DataLinkModeEnum.UHF, DataLinkModeEnum.NETWORK, DataLinkModeEnum.EXTEND), g.getDevice().getBaseAvailableDataLink());
        assertEquals(70, g.getDevice().getPowerLevel());
        assertEquals(60, g.getDevice().getPowerLevel2());
        // "TRIMTALK" is read back as the protocol SouthCmd sends as "TRIMTALK" and SouthRTK offers
        assertEquals(ProtocolModeEnum.TRIMTALK_450S, g.getRadio().getProtocolMode());
        assertEquals(Arrays.asList(ProtocolModeEnum.SOUTH_19200, ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.HUACE_19200),
                g.getRadio().getAvailableProtocolMode());
        assertEquals(8, g.getRadio().getChannel());
        assertEquals(PowerModeEnum.LOW, g.getRadio().getPower());
        // 1800 is expected back as 1.8 and 650 as 0.065, compared with a small tolerance because
        // these are doubles.
        assertEquals(1.8, g.getDevice().getPoleHeight(), 1e-9);
        assertEquals(0.065, g.getAntenna().getHL2(), 1e-9);
        assertEquals(EleMaskEnum.ELE_MASK_15, g.getGps().getEleMask());
        assertEquals("FW7.1", g.getGps().getInfo().getFirmwareVer());

        // the receiver's own data-link report arrives as NMEA
        feed("$PSIC,DAL,UHF*" + String.format("%02X", xor("PSIC,DAL,UHF")) + "\r\n");
        assertEquals(DataLinkModeEnum.UHF, g.getDevice().getCurDataLink());
    }

    @Test
    public void roverWithEachDataLinkCarriesTheGnssValuesAndReadsGpxxx() {
        use(RtkEnum.RTK_SOUTH);
        radioAndNetwork();
        Gnss g = Gnss.getInstance();
        // Starts from a non-NTRIP mode, so the check after the loop shows that a network link
        // stores NTRIP.
        g.getNetwork().setMode(NetworkModeEnum.QXWZ_SDK);
        String rover = "#SIC,,SET,DEVICE.CUR_SYSMODE,ROVER|";
        String tail = "|#SIC,,SET,GNSS.CUTANGLE,15|#GPXXX";
        // Each row holds the link to set, the writes expected between the rover head and tail, the
        // link word the GPXXX reply reports, and the link expected afterwards.
        Object[][] cases = {
                {DataLinkModeEnum.UHF, UHF, "UHF", DataLinkModeEnum.UHF},
                {DataLinkModeEnum.NETWORK, NET, "NET", DataLinkModeEnum.NETWORK},
                {DataLinkModeEnum.PHONE, "#SIC,,SET,DEVICE.CUR_DATALINK,BLUETOOTH", "BLUETOOTH", DataLinkModeEnum.PHONE},
                {DataLinkModeEnum.DUAL, "#SIC,,SET,DEVICE.CUR_DATALINK,EXT|" + NET, "DUAL", DataLinkModeEnum.DUAL},
        };
        for (Object[] c : cases) {
            g.getDevice().setCurDataLink((DataLinkModeEnum) c[0]);
            // Reset to BASE each round, so the ROVER assertion can pass only because of the GPXXX
            // reply.
            g.getDevice().setWorkMode(WorkModeEnum.BASE);
            gpxxxLink = (String) c[2];
            // For the UHF row the expected list is SYSMODE, the four UHF SETs, CUTANGLE and then
            // GPXXX.
            assertEquals(list(rover + c[1] + tail), send(RtkCommand.getInstance().setRover(true)));
            // the GPXXX status line read at the end lands in Gnss
            assertEquals(WorkModeEnum.ROVER, g.getDevice().getWorkMode());
            assertEquals(c[3], g.getDevice().getCurDataLink());
        }
        // a network link is sent as NTRIP and stored as such
        assertEquals(NetworkModeEnum.NTRIP, g.getNetwork().getMode());
        // No DEVICE.EXPIRE_DATE is seeded here, so this date can only come from the 2030-12-31
        // field of the GPXXX line.
        assertEquals("20301231", new SimpleDateFormat("yyyyMMdd", Locale.US).format(g.getDevice().getExpireDate().getDate()));
    }

    @Test
    public void baseWithSingleAndFixedPositionStartsAndReadsGpxxx() {
        use(RtkEnum.RTK_SOUTH);
        radioAndNetwork();
        Gnss g = Gnss.getInstance();
        // The GPXXX reply now reports BASE, so the stored work mode is expected to be BASE.
        gpxxxMode = "BASE";
        String head = "#SIC,,SET,DEVICE.CUR_SYSMODE,BASE|";
        String tail = "|#SIC,,SET,GNSS.BASE.START|#GPXXX";

        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        g.getGps().getBase().setPositionType(BasePositionTypeEnum.SINGLE);
        gpxxxLink = "RADIO";
        // A single-position start with no diff type set sends RTCM32 and the interval in one
        // write, then the start mode, then the cut angle bundled with PDOP, then the UHF link
        // writes.
        assertEquals(list(head + "#SIC,,SET,GNSS.BASE.DIFFTYPE,RTCM32\r\n#SIC,,SET,GNSS.BASE.INTERVAL,1"
                + "|#SIC,,SET,GNSS.BASE.START_MODE,SINGLE|#SIC,,SET,GNSS.CUTANGLE,15\r\n#SIC,,SET,GNSS.BASE.PDOP,3.5|" + UHF + tail),
                send(RtkCommand.getInstance().setBase(true)));
        assertEquals(WorkModeEnum.BASE, g.getDevice().getWorkMode());

        g.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        g.getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
        g.getGps().getBase().setDiffType(DiffModeEnum.RTCM30);
        g.getGps().getBase().setLat(31.25);
        g.getGps().getBase().setLon(121.5);
        g.getGps().getBase().setHeight(10);
        g.getGps().getBase().setAntennaHeight(1.5);
        gpxxxLink = "EXT";
        // A manual start sends lat and lon with ten decimals and the height with four, here 10 +
        // antenna height 1.5 = 11.5000; an EXTEND link is sent as EXT.
        assertEquals(list(head + "#SIC,,SET,GNSS.BASE.DIFFTYPE,RTCM30\r\n#SIC,,SET,GNSS.BASE.INTERVAL,1"
                + "|#SIC,,SET,GNSS.BASE.START_MODE,MANUAL|#SIC,,SET,GNSS.BASE.START_POSITION,31.2500000000|121.5000000000|11.5000"
                + "|#SIC,,SET,GNSS.CUTANGLE,15\r\n#SIC,,SET,GNSS.BASE.PDOP,3.5|#SIC,,SET,DEVICE.CUR_DATALINK,EXT" + tail),
                send(RtkCommand.getInstance().setBase(true)));
        assertEquals(DataLinkModeEnum.EXTEND, g.getDevice().getCurDataLink());
    }

    @Test
    public void satelliteSystemsGoOutInOneWrite() {
        use(RtkEnum.RTK_SOUTH);
        // GLONASS off and QZSS on, so the one write must hold both DISABLE and ENABLE lines.
        Gnss.getInstance().getGps().setGlonassEnable(false);
        Gnss.getInstance().getGps().setQzssEnable(true);
        List<String> sent = send(RtkCommand.getInstance().setSatelliteSystem(true));
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("#SIC,,SET,GNSS.SATELLITE.ENABLE.GPS,ENABLE\r\n#SIC,,SET,GNSS.SATELLITE.ENABLE.GLONASS,DISABLE\r\n"));
        assertTrue(sent.get(0).endsWith("#SIC,,SET,GNSS.SATELLITE.ENABLE.QZSS,ENABLE"));
    }

    @Test
    public void mountPointsThroughTheReceiverFillTheSourceTable() {
        use(RtkEnum.RTK_SOUTH);
        radioAndNetwork();
        // South takes the caster from the arguments. The encoded table: mount points joined by
        // '|', the table's end marker in the next field.
        values.put("TRANSPORTATION.NTRIP.SOURCETABLE_ENCODE", "MP1|MP2,ENDSOURCETABLE");
        assertEquals(list(NET.replace("127.0.0.1|2101", "caster.invalid|1")
                        .replace("|#SIC,,SET,TRANSPORTATION.NTRIP.CONNECT", "|#SIC,,GET,TRANSPORTATION.NTRIP.SOURCETABLE_ENCODE")),
                send(RtkCommand.getInstance().getNetworkMountPoint("caster.invalid", 1)));
        // The encoded field is split at '|' into MP1 and MP2.
        assertEquals(Arrays.asList("MP1", "MP2"), SourceTable.getInstance().mountPointArray);
        assertNotNull(last(RtkMountPointUpdatedEvent.class));
    }

    @Test
    public void aRefusedStepDropsTheRestOfTheQueueAndARefusedReadChangesNothing() {
        use(RtkEnum.RTK_SOUTH);
        radioAndNetwork();
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // Every SET of the UHF channel now gets a FAIL reply.
        refused = "SIC,,SET,UHF.CUR_CHANNEL";
        // Host.run is called directly because send would fail the test on a queue that never
        // finishes.
        List<String> sent = run(RtkCommand.getInstance().setRover(true), this::receiver);
        assertFalse(done());
        // resent every 5 s until its 20 s run out, then nothing more
        assertEquals(4, sent.stream().filter(s -> s.startsWith("#SIC,,SET,UHF.CUR_CHANNEL")).count());
        // GPXXX, the rover queue's last step, is never written, which shows the rest of the queue
        // was dropped.
        assertFalse(sent.contains("#GPXXX\r\n"));

        // A failed read that carries 3 must leave the channel at the 8 set by radioAndNetwork.
        feed(sic("SIC,,GET,UHF.CUR_CHANNEL,FAIL,3") + "\r\n");
        assertEquals(8, Gnss.getInstance().getRadio().getChannel());
    }

    @Test
    public void batteryPowerOffTiltAndPoleHeight() {
        RTK rtk = use(RtkEnum.RTK_SOUTH);
        List<Boolean> switched = new ArrayList<>();
        // Records each tilt switch in order, so the open-then-close sequence can be checked.
        RtkListener.getInstance().rtkTiltStatusListeners.add(new RtkListener.IRtkTiltDialogListener() {
            public void onRtkShowTiltDialog(String status, boolean keepStatic, boolean isCalibrate) { }
            public void onRtkHideTiltDialog() { }
            public void onRtkImuCalibrateOver() { }
            public void onRtkTiltSwitched(boolean on) { switched.add(on); }
        });
        values.put("DEVICE.POWER_FREE", "85");
        values.put("DEVICE.POWER_BATTERY2", "0|0");
        // the tick loop asks for the battery on its 14th second
        rtk.rtkRunnableStart();
        tick(14);
        assertEquals(Arrays.asList("#SIC,,GET,DEVICE.POWER_FREE\r\n#SIC,,GET,DEVICE.POWER_BATTERY2\r\n"), sentStrings);
        // Answered by hand, because outside send nothing plays the receiver; both keys are
        // answered from values.
        feed(receiver(sentStrings.get(0).trim()) + "\r\n");
        // both batteries reading 0 is no data, so the single level stays
        assertEquals(85, Gnss.getInstance().getDevice().getPowerLevel());
        // With no data from the two batteries, the second level is expected to be -1.
        assertEquals(-1, Gnss.getInstance().getDevice().getPowerLevel2());

        // Cleared so the last assertion lists only the writes of the commands below.
        sentStrings.clear();
        rtk.sendPowerOffCmd();
        rtk.sendOpenTiltCmd();
        idle();
        assertTrue(Gnss.getInstance().getDevice().isTiltOpen());
        rtk.sendCloseTiltCmd();
        // 2.0456 is expected as 2046 in the HEIGHT command, which shares its write with METHOD 16.
        Gnss.getInstance().getDevice().setPoleHeight(2.0456);
        rtk.sendSetPoleHeightCmd();
        idle();
        assertFalse(Gnss.getInstance().getDevice().isTiltOpen());
        assertEquals(Arrays.asList(true, false), switched);
        assertEquals(Arrays.asList("#SIC,,SET,DEVICE.POWEROFF\r\n", "#SIC,,SET,GNSS.PSIC.SICTCM,1\r\n", "#SIC,,SET,GNSS.PSIC.SICTCM,OFF\r\n",
                "#SIC,,SET,ANTENNA.MEASUREMENT.METHOD,16\r\n#SIC,,SET,ANTENNA.MEASUREMENT.HEIGHT,2046\r\n"), sentStrings);
    }

    /** rtkInit sends its own queue, so the receiver is played here as Host.run plays it. */
    private void init(RTK rtk) {
        // Starts the runnable before rtkInit, then ticks once per round for at most 60 rounds,
        // answering every write not yet answered and stopping once done() holds.
        rtk.rtkRunnableStart();
        rtk.rtkInit();
        for (int t = 0, answered = 0; t < 60 && !done(); t++) {
            tick(1);
            while (answered < sentStrings.size()) feed(receiver(sentStrings.get(answered++).trim()) + "\r\n");
        }
    }
}
