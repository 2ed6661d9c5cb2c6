/*
 * Exercises the Alpha-family command sequences through the AtGnssHost harness. Each test fills the
 * Gnss singleton, and GnssPosition where needed, then runs one RtkCommand or RTK call and compares
 * the command strings sent with the expected SET and GET lines. Replies come from the receiver
 * map, keyed by setting name, or a command is placed in the refused list. The tests then read
 * Gnss, RtkListener callbacks and events back to see that the replies were parsed. The ntrip and
 * linkOf helpers keep the network settings and the data-link slice of a rover sequence in one
 * place. Every test calls use(RtkEnum.RTK_ALPHA3_SPP) before any Gnss setup.
 */
package com.solravo.rtk.command.alpha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.AtGnssHost;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.event.RtkStaticLoggingStatusEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.Network;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SourceTable;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Alpha receivers (RTK_ALPHA3_SPP): command sequences answered "@GNSS,<command>,OK" and the GET
 * replies read back into Gnss.
 */
public class AlphaJobsTest extends AtGnssHost {
    /**
     * The serial query closes the init, static and satellite-system sequences, so it is shared.
     * OUTPUT is the output list that init, a non-PPP rover and the base all send, and SYS_MODE is
     * the mode query that follows it in rover and base runs.
     */
    private static final String SERIAL = "GET,DEVICE.INFO.SERIAL";
    private static final String OUTPUT = "SET,DEVICE.LOGLIST,BESTNAVB|SATSVISB|STADOPB|BASEINFOB";
    private static final String SYS_MODE = "GET,DEVICE.SYS_MODE";

    /**
     * Fills the shared Network singleton with an NTRIP caster, mount point, user, password, a GGA
     * upload interval of 5 and auto-connect off. The rover test expects these as ADDR, PORT,
     * MOUNTPOINT, MOUNTPOINTUSERPASS u1|p1, UPLOADGGA 5 and AUTO_CONNECT NO, and the mount-point
     * test reuses the user and password.
     */
    private static void ntrip() {
        Network n = Gnss.getInstance().getNetwork();
        n.setMode(NetworkModeEnum.NTRIP);
        n.setAddr("caster.example");
        n.setPort(2101);
        n.setMountPoint("RTCM32");
        n.setMountPointUser("u1");
        n.setMountPointUserPass("p1");
        n.setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_5);
        n.setAutoConnect(false);
    }

    /** The data-link steps of a rover sequence, between the elevation mask and the output list. */
    private static List<String> linkOf(List<String> sent, String output) {
        // Checks the tail first, so a wrong output list or missing mode query fails here and does
        // not show up as extra link steps.
        assertEquals(List.of(output, SYS_MODE), sent.subList(sent.size() - 2, sent.size()));
        // Index 3 skips UNLOG,ALL, the SYS_MODE,ROVER set and the elevation mask, which lead every
        // rover sequence. The result is a subList view over the sent list, not a copy.
        return sent.subList(3, sent.size() - 2);
    }

    /**
     * Init should send UNLOG,ALL, the output list and the serial query. The test starts with tilt
     * open and data link PHONE to show that init clears the tilt flag, and it primes the serial
     * and power-level replies first.
     */
    @Test
    public void initSendsItsSequenceAndRepliesFillGnss() {
        use(RtkEnum.RTK_ALPHA3_SPP);
        List<String> serials = new ArrayList<>();
        RtkListener.getInstance().rtkSerialNumberListeners.add(new RtkListener.IRtkSerialNumberListener() {
            public void onRtkGetSerialNumber() { serials.add("get"); }
            public void onRtkSerialNumberChanged(String serial) { serials.add("changed " + serial); }
        });
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        Gnss.getInstance().getDevice().setTiltOpen(true);
        // receiver holds the value returned for a GET of each key. The serial reply is expected to
        // land in the device info and to reach the serial listener.
        receiver.put("DEVICE.INFO.SERIAL", "A3012345");
        receiver.put("DEVICE.POWER_LEVEL", "76");

        assertEquals(List.of("UNLOG,ALL", OUTPUT, SERIAL), init());
        assertTrue(done());
        Gnss g = Gnss.getInstance();
        assertFalse(g.getDevice().isTiltOpen());
        assertEquals("A3012345", g.getDevice().getInfo().getSerial());
        assertEquals("ALPHA3", g.getDevice().getInfo().getModel());
        // The order is part of the contract: the listener hears the changed serial before the get
        // callback.
        assertEquals(List.of("changed A3012345", "get"), serials);
        assertEquals(76, g.getDevice().getPowerLevel());
    }

    /**
     * Runs each data link through setRover and compares only its slice. The first run also shows
     * that the work mode turns from STATIC to ROVER and that the status listener fires once.
     */
    @Test
    public void roverCarriesEachDataLinkSettings() {
        use(RtkEnum.RTK_ALPHA3_SPP);
        List<String> status = new ArrayList<>();
        RtkListener.getInstance().rtkStatusChangedListeners.add(() -> status.add("changed"));
        Gnss g = Gnss.getInstance();
        g.getDevice().setWorkMode(WorkModeEnum.STATIC);
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // The protocol goes out as RADIO.MODE,4, the spacing as 25.0 and the frequency unchanged.
        // The channel set is followed by a GET of the channel.
        g.getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
        g.getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_25_0);
        g.getRadio().setPower(PowerModeEnum.LOW);
        g.getRadio().setFrequency(463.125);
        g.getRadio().setChannel(7);
        assertEquals(List.of("UNLOG,ALL", "SET,DEVICE.SYS_MODE,ROVER", "SET,GPS.ELE_MASK,15",
                "SET,DEVICE.CUR_DATALINK,UHF", "SET,RADIO.MODE,4", "SET,RADIO.CHANNEL_SPACING,25.0", "SET,RADIO.POWER,LOW",
                "SET,RADIO.FREQUENCY,463.125", "SET,RADIO.CHANNEL,7", "GET,RADIO.CHANNEL", OUTPUT, SYS_MODE),
                send(() -> RtkCommand.getInstance().setRover(true)));
        assertTrue(done());
        assertEquals(WorkModeEnum.ROVER, g.getDevice().getWorkMode());
        assertEquals(List.of("changed"), status);

        // The network link sends no APN on this family.
        g.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        ntrip();
        // The NTRIP settings sit between NETWORK.DISCONNECT and NETWORK.RECONNECT. User and
        // password are joined by '|', and auto-connect false is sent as NO.
        assertEquals(List.of("SET,DEVICE.CUR_DATALINK,NETWORK", "SET,NETWORK.DISCONNECT", "SET,NETWORK.MODE,NTRIP",
                "SET,NETWORK.ADDR,caster.example", "SET,NETWORK.PORT,2101", "SET,NETWORK.MOUNTPOINT,RTCM32",
                "SET,NETWORK.MOUNTPOINTUSERPASS,u1|p1", "SET,NETWORK.UPLOADGGA,5", "SET,NETWORK.AUTO_CONNECT,NO",
                "SET,NETWORK.RECONNECT"), linkOf(send(() -> RtkCommand.getInstance().setRover(true)), OUTPUT));

        g.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND_USB);
        // EXTEND_USB is named EXTUHF on the wire and needs no further link steps.
        assertEquals(List.of("SET,DEVICE.CUR_DATALINK,EXTUHF"),
                linkOf(send(() -> RtkCommand.getInstance().setRover(true)), OUTPUT));

        g.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        // PHONE becomes BLUE, and the RTK correction input is pointed at it as well.
        assertEquals(List.of("SET,DEVICE.CUR_DATALINK,BLUE", "SET,DEVICE.RTK.RXDATA,BLUE"),
                linkOf(send(() -> RtkCommand.getInstance().setRover(true)), OUTPUT));

        g.getDevice().setCurDataLink(DataLinkModeEnum.PPP);
        // PPP sends no CUR_DATALINK line; it enables PPP and its automatic messages instead. The
        // output list swaps BASEINFOB for PPPNAVB, so linkOf is given that list to check the tail.
        assertEquals(List.of("SET,DEVICE.GNSS_PPP.GNSS_PPP_ENABLE,YES", "SET,DEVICE.GNSS_PPP.AUTO_PPP_MSG,YES"),
                linkOf(send(() -> RtkCommand.getInstance().setRover(true)),
                        "SET,DEVICE.LOGLIST,BESTNAVB|SATSVISB|STADOPB|PPPNAVB"));
        assertTrue(done());
    }

    /**
     * A base sequence is five head lines, the position line at index 5, five tail lines, the data
     * link, then the output list and mode query. Only index 5 and the link line change between the
     * single and fixed runs.
     */
    @Test
    public void baseWithSingleAndFixedPosition() {
        use(RtkEnum.RTK_ALPHA3_SPP);
        Gnss g = Gnss.getInstance();
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
        g.getGps().getBase().setSiteId("0007");
        g.getGps().getBase().setAutoBase(true);
        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        List<String> head = List.of("UNLOG,ALL", "SET,GPS.BASE.DIFF_TYPE,RTCM32", "SET,DEVICE.RTK.RECORD_RAW,NO",
                "SET,GPS.ELE_MASK,10", "SET,DEVICE.SYS_MODE,BASE");
        List<String> tail = List.of("SET,GPS.BASE.PDOP_THRESHOLD,3.5", "SET,GPS.BASE.DELAY_START,60",
                "SET,GPS.BASE.SITE_ID,0007", "SET,GPS.BASE.AUTO_BASE,YES", "SET,GPS.BASE.START");
        List<String> sent = send(() -> RtkCommand.getInstance().setBase(true));
        assertEquals(head, sent.subList(0, 5));
        // With no position type set in this test, the base position goes out as SINGLE.
        assertEquals("SET,GPS.BASE.POSITION,SINGLE", sent.get(5));
        // The PDOP threshold 3.5 and delay 60 are not set in this test, so they come from what
        // Gnss holds after use(). The site id and auto base come from the settings above.
        assertEquals(tail, sent.subList(6, 11));
        assertEquals("SET,DEVICE.CUR_DATALINK,UHF", sent.get(11));
        assertEquals(List.of(OUTPUT, SYS_MODE), sent.subList(sent.size() - 2, sent.size()));
        assertEquals(WorkModeEnum.BASE, g.getDevice().getWorkMode());

        // A fixed position goes out as lon|lat|height, less the undulation and with the
        // antenna's L1/L2 height added, with an external radio as data link.
        g.getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
        g.getGps().getBase().setLat(30.5);
        g.getGps().getBase().setLon(121.25);
        g.getGps().getBase().setHeight(50);
        g.getGps().getBase().setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        g.getGps().getBase().setAntennaHeight(1.5);
        g.getAntenna().setHL1(0.01);
        g.getAntenna().setHL2(0.03);
        GnssPosition.getInstance().setUndulation(10);
        g.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND_USB);
        sent = send(() -> RtkCommand.getInstance().setBase(true));
        assertEquals(head, sent.subList(0, 5));
        // Longitude and latitude keep ten decimals. The height 41.5200 equals 50 minus the
        // undulation 10, plus the antenna height 1.5, plus 0.02, which is the mean of HL1 0.01 and
        // HL2 0.03.
        assertEquals("SET,GPS.BASE.REPEAT,121.2500000000|30.5000000000|41.5200", sent.get(5));
        assertEquals(tail, sent.subList(6, 11));
        // With EXTEND_USB the link line is EXTUHF, directly before the output list and mode query.
        assertEquals(List.of("SET,DEVICE.CUR_DATALINK,EXTUHF", OUTPUT, SYS_MODE), sent.subList(11, 14));
        assertTrue(done());
    }

    /**
     * The static sequence sets the mode, point name, mask, record and file intervals, auto record,
     * antenna height and measure mode. It then starts recording and ends with the serial query.
     * Logging state is read from fed LOGSTATUS replies afterwards.
     */
    @Test
    public void staticRecordingStartsAndStops() {
        RTK rtk = use(RtkEnum.RTK_ALPHA3_SPP);
        Gnss g = Gnss.getInstance();
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
        g.getDevice().getRecord().setPointName("P001");
        g.getDevice().getRecord().setAntMeasureHeight(1.2349);
        g.getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        g.getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_1HZ);
        g.getDevice().getRecord().setFileInterval(120);
        g.getDevice().getRecord().setAutoRec(true);
        // The 1 Hz interval goes out as 1.00, the antenna height keeps four decimals (1.2349), and
        // the measure mode is sent as a number.
        assertEquals(List.of("SET,DEVICE.SYS_MODE,STATIC", "SET,DEVICE.RECORD.POINTNAME,P001", "SET,GPS.ELE_MASK,10",
                "SET,DEVICE.RECORD.INTERVAL,1.00", "SET,DEVICE.RECORD.FILE_INTERVAL,120", "SET,DEVICE.RECORD.AUTO_REC,YES",
                "SET,DEVICE.ANT_HEIGHT,1.2349", "SET,DEVICE.ANT_MEASURE,1", "SET,DEVICE.RECORD.STARTRECORD", SERIAL),
                send(() -> RtkCommand.getInstance().setStatic()));
        assertTrue(done());
        receiver.put("DEVICE.STATIC.LOGSTATUS", "1");
        // The reply built for the LOGSTATUS GET is fed as incoming data with its CRLF. The stored
        // "1" should turn logging on.
        feed(answer("GET,DEVICE.STATIC.LOGSTATUS") + "\r\n");
        assertTrue(g.getDevice().getRecord().isLogging());

        // Stopping is a single command seen through sentNow, not a sequence run.
        rtk.sendStopStaticCmd();
        assertEquals(List.of("SET,DEVICE.RECORD.STOPRECORD"), sentNow());
        receiver.put("DEVICE.STATIC.LOGSTATUS", "0");
        feed(answer("GET,DEVICE.STATIC.LOGSTATUS") + "\r\n");
        assertFalse(g.getDevice().getRecord().isLogging());
        // Two status events, matching the two fed replies.
        assertEquals(2, events.stream().filter(e -> e instanceof RtkStaticLoggingStatusEvent).count());
    }

    /**
     * Each system goes out in a fixed order as ENABLE or DISABLE from its flag, and the serial
     * query closes the sequence.
     */
    @Test
    public void satelliteSystemsWithGlonassOff() {
        use(RtkEnum.RTK_ALPHA3_SPP);
        Gnss g = Gnss.getInstance();
        g.getGps().setGpsEnable(true);
        g.getGps().setGlonassEnable(false);
        g.getGps().setBeidouEnable(true);
        g.getGps().setGalileoEnable(true);
        g.getGps().setQzssEnable(true);
        g.getGps().setSbasEnable(true);
        assertEquals(List.of("SET,GPS.GPS,ENABLE", "SET,GPS.GLONASS,DISABLE", "SET,GPS.BEIDOU,ENABLE",
                "SET,GPS.GALILEO,ENABLE", "SET,GPS.QZSS,ENABLE", "SET,GPS.SBAS,ENABLE", SERIAL),
                send(() -> RtkCommand.getInstance().setSatelliteSystem(true)));
        assertTrue(done());
    }

    /**
     * Registration sends the code, then reads the two licence dates. Each six-digit reply is
     * expected to be read as year, month and day with the year taken in the 2000s.
     */
    @Test
    public void registrationAnswersTheListenerAndReadsTheExpiryDates() throws Exception {
        use(RtkEnum.RTK_ALPHA3_SPP);
        List<Boolean> valid = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        RtkListener.getInstance().rtkRegCodeListeners.add(valid::add);
        RtkListener.getInstance().rtkExpireDateListeners.add(new RtkListener.IRtkExpireDateListener() {
            public void onRtkGetExpireDate(Date date) { dates.add("expire " + date.getTime()); }
            public void onRtkGetIntlExpireDate(Date date) { dates.add("intl " + date.getTime()); }
        });
        receiver.put("DEVICE.LIC.DATE", "991231");
        receiver.put("DEVICE.LIC.FENCE", "200101");
        assertEquals(List.of("SET,DEVICE.LICENSE,ALPHA-REG-1", "GET,DEVICE.LIC.DATE", "GET,DEVICE.LIC.FENCE"),
                send(() -> RtkCommand.getInstance().register("ALPHA-REG-1")));
        assertTrue(done());
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        Gnss g = Gnss.getInstance();
        assertEquals(day.parse("20991231"), g.getDevice().getExpireDate().getDate());
        // isExpired is expected false for the far date and true for the early one, and both
        // listener callbacks fire in order.
        assertFalse(g.getDevice().getExpireDate().isExpired());
        assertEquals(day.parse("20200101"), g.getDevice().getIntlExpireDate().getDate());
        assertTrue(g.getDevice().getIntlExpireDate().isExpired());
        assertEquals(List.of("expire " + day.parse("20991231").getTime(), "intl " + day.parse("20200101").getTime()), dates);

        // A refused code still ends the step; the listener hears it was not valid.
        refused.add("SET,DEVICE.LICENSE,BAD");
        send(() -> RtkCommand.getInstance().register("BAD"));
        assertTrue(done());
        assertEquals(List.of(true, false), valid);
    }

    /**
     * Asking for mount points uses the given address and port, not those ntrip() stored, and sends
     * no MOUNTPOINT line. The '|'-separated reply becomes both the source table's mount points and
     * its streams, and an update event is raised.
     */
    @Test
    public void mountPointsThroughTheReceiverFillTheSourceTable() {
        use(RtkEnum.RTK_ALPHA3_SPP);
        ntrip();
        receiver.put("NETWORK.MOUNTPOINTLIST", "RTCM32|RTCM33_GRCEJ");
        assertEquals(List.of("SET,DEVICE.CUR_DATALINK,NETWORK", "SET,NETWORK.MODE,NTRIP", "SET,NETWORK.ADDR,caster2.example",
                "SET,NETWORK.PORT,2102", "SET,NETWORK.MOUNTPOINTUSERPASS,u1|p1", "GET,NETWORK.MOUNTPOINTLIST"),
                send(() -> RtkCommand.getInstance().getNetworkMountPoint("caster2.example", 2102)));
        assertEquals(List.of("RTCM32", "RTCM33_GRCEJ"), SourceTable.getInstance().mountPointArray);
        assertEquals("RTCM32", SourceTable.getInstance().streamArray.get(0).getMountpoint());
        assertNotNull(last(RtkMountPointUpdatedEvent.class));
    }

    /**
     * Device actions are single commands sent at once, so sentNow returns what each call sent. The
     * pole height 1.8 goes out with four decimals.
     */
    @Test
    public void deviceActionsSendTheValuesInGnss() {
        RTK rtk = use(RtkEnum.RTK_ALPHA3_SPP);
        List<String> tilt = new ArrayList<>();
        RtkListener.getInstance().rtkTiltStatusListeners.add(new RtkListener.IRtkTiltDialogListener() {
            public void onRtkShowTiltDialog(String status, boolean keepStatic, boolean isCalibrate) {
                tilt.add("show " + keepStatic + " " + isCalibrate);
            }
            public void onRtkHideTiltDialog() { }
            public void onRtkImuCalibrateOver() { }
            public void onRtkTiltSwitched(boolean on) { tilt.add("switched " + on); }
        });
        Gnss.getInstance().getDevice().setPoleHeight(1.8);
        rtk.sendQueryBatteryCmd();
        rtk.sendPowerOffCmd();
        rtk.sendSetPoleHeightCmd();
        assertEquals(List.of("GET,DEVICE.POWER_LEVEL", "SET,DEVICE.POWEROFF", "SET,DEVICE.POLE_HEIGHT,1.8000"), sentNow());

        // Before the tilt sensor reports ready (status 15) it is first given the pole height.
        rtk.sendOpenTiltCmd();
        assertEquals(List.of("SET,DEVICE.SLANTMEAS,1.8000"), sentNow());
        assertTrue(Gnss.getInstance().getDevice().isTiltOpen());
        // Status 15 makes the next open send SLANTAPB ON instead of the pole height.
        GnssPosition.getInstance().setTiltStatus(15);
        rtk.sendOpenTiltCmd();
        rtk.sendCloseTiltCmd();
        assertEquals(List.of("SET,IMU.SLANTAPB,ON", "SET,IMU.SLANTAPB,OFF"), sentNow());
        assertFalse(Gnss.getInstance().getDevice().isTiltOpen());
        // Each open shows the dialog with keepStatic true and calibrate false, then reports
        // switched true. The close adds only switched false.
        assertEquals(List.of("show true false", "switched true", "show true false", "switched true", "switched false"), tilt);

        // Opening calibration sends the pole height with IMU.CALIBRATE and sets the tilt flag.
        // Closing it sends the same SLANTAPB OFF as closing tilt and clears the flag.
        rtk.sendOpenImuCalibrateCmd();
        assertTrue(Gnss.getInstance().getDevice().isTiltOpen());
        rtk.sendCloseImuCalibrateCmd();
        assertEquals(List.of("SET,IMU.CALIBRATE,1.8000", "SET,IMU.SLANTAPB,OFF"), sentNow());
        assertFalse(Gnss.getInstance().getDevice().isTiltOpen());
    }
}
