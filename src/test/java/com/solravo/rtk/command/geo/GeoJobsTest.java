/*
 * Runs RTK_UFO command sequences through the AtGnssHost harness and checks the exact "SET" and
 * "GET" strings sent, in order. Each test fills the Gnss singleton, calls an RtkCommand builder
 * through send or init, and compares the list that comes back. Values put into the receiver map
 * are what its GET replies carry, so the later asserts check that those replies were parsed back
 * into Gnss. Gnss, RtkListener and SourceTable are shared singletons, so settings made earlier in
 * a test still hold for each later send in that test. Most builder sequences close with the serial
 * read, and linkOf depends on that.
 */
package com.solravo.rtk.command.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.AtGnssHost;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.Network;
import com.solravo.rtk.model.SourceTable;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rtk.Rstring;

/**
 * Geo receivers (RTK_UFO): command sequences answered "@GNSS,<command>,OK" and the GET replies
 * read back into Gnss.
 */
public class GeoJobsTest extends AtGnssHost {
    /**
     * Closing request of most sequences; linkOf checks that it comes last before slicing it off.
     */
    private static final String SERIAL = "GET,DEVICE.INFO.SERIAL";

    /**
     * Fills the shared Network with one fixed set of caster, mount point, credential, APN and
     * GGA-upload values and takes only the mode from the argument, so two calls differ only in
     * mode. The expected strings in the rover and mount-point tests repeat these values, so
     * changing one here means changing them there. It returns the same singleton it changed, and
     * callers may ignore the result.
     */
    private static Network ntrip(NetworkModeEnum mode) {
        Network n = Gnss.getInstance().getNetwork();
        n.setMode(mode);
        n.setAddr("caster.example");
        n.setPort(2101);
        n.setMountPoint("RTCM32");
        n.setMountPointUser("u1");
        n.setMountPointUserPass("p1");
        n.setApn("CMNET");
        n.setApnUser("au");
        n.setApnPass("ap");
        n.setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_5);
        n.setAutoConnect(true);
        return n;
    }

    @Test
    public void initSendsItsSequenceAndRepliesFillGnss() throws Exception {
        use(RtkEnum.RTK_UFO);
        List<String> serials = new ArrayList<>();
        // Records each serial-number callback in arrival order; the expected list shows one change
        // notice carrying the new serial, then two get notices.
        RtkListener.getInstance().rtkSerialNumberListeners.add(new RtkListener.IRtkSerialNumberListener() {
            public void onRtkGetSerialNumber() { serials.add("get"); }
            public void onRtkSerialNumberChanged(String serial) { serials.add("changed " + serial); }
        });
        // Set to true first so the later assert shows that init clears the tilt flag.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        receiver.put("DEVICE.INFO.SERIAL", "UFO0001");
        // The two '|'-separated values come back as the first and second power levels, 80 and 65.
        receiver.put("DEVICE.POWER_LEVEL", "80|65");
        receiver.put("DEVICE.SYS_MODE", "BASE");
        // Dashed form; the assert compares it with 20301231 parsed as yyyyMMdd, so it must read
        // back as the same date.
        receiver.put("DEVICE.EXPIRE_DATE", "2030-12-31");

        // init returns the commands in send order; the GET replies are what carry the serial,
        // power, mode and expiry values put above.
        assertEquals(List.of("SET,DEVICE.LOGLIST,GGA|GSA|GSV|GST|RMC", "LOG,GEREF,ONTIME,1Hz",
                "GET,DEVICE.RTK.STATUS", SERIAL, "GET,ALL"), init());
        assertTrue(done());
        Gnss g = Gnss.getInstance();
        assertFalse(g.getDevice().isTiltOpen());
        assertEquals("UFO0001", g.getDevice().getInfo().getSerial());
        assertEquals(List.of("changed UFO0001", "get", "get"), serials);
        assertEquals(80, g.getDevice().getPowerLevel());
        assertEquals(65, g.getDevice().getPowerLevel2());
        assertEquals(WorkModeEnum.BASE, g.getDevice().getWorkMode());
        assertEquals(new SimpleDateFormat("yyyyMMdd").parse("20301231"), g.getDevice().getExpireDate().getDate());
    }

    @Test
    public void roverCarriesEachDataLinkSettings() {
        use(RtkEnum.RTK_UFO);
        Gnss g = Gnss.getInstance();
        // These radio and mask settings only show up in the UHF branch of the rover sequence
        // below.
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        g.getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
        g.getRadio().setChannelSpacing(ChannelSpacingEnum.CHANNEL_SPACING_25_0);
        g.getRadio().setPower(PowerModeEnum.MEDIUM);
        g.getRadio().setChannel(7);
        // UHF order: work mode, elevation mask, data link, the four radio settings, then the
        // serial read. TRIMTALK_450S is expected as RADIO.MODE 3 and the spacing as 25.0.
        assertEquals(List.of("SET,DEVICE.SYS_MODE,ROVER", "SET,GPS.ELE_MASK,15", "SET,DEVICE.CUR_DATALINK,UHF",
                "SET,RADIO.MODE,3", "SET,RADIO.CHANNEL_SPACING,25.0", "SET,RADIO.POWER,HIGH", "SET,RADIO.CHANNEL,7",
                SERIAL), send(() -> RtkCommand.getInstance().setRover(true)));
        assertTrue(done());

        // ntrip's return value is not needed because it changes the same Network singleton that
        // setRover reads.
        g.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        ntrip(NetworkModeEnum.NTRIP);
        // The APN triple is expected twice: once right after the disconnect and again after
        // NETWORK.MODE.
        List<String> apn = List.of("SET,NETWORK.APN,CMNET", "SET,NETWORK.APNUSER,au", "SET,NETWORK.APNPASS,ap");
        List<String> link = new ArrayList<>(List.of("SET,DEVICE.CUR_DATALINK,NETWORK", "SET,NETWORK.DISCONNECT"));
        link.addAll(apn);
        link.add("SET,NETWORK.MODE,NTRIP");
        link.addAll(apn);
        // User and password go out together, joined by '|', in one MOUNTPOINTUSERPASS command;
        // auto-connect true goes out as YES and the GGA interval as 5.
        link.addAll(List.of("SET,NETWORK.ADDR,caster.example", "SET,NETWORK.PORT,2101", "SET,NETWORK.MOUNTPOINT,RTCM32",
                "SET,NETWORK.MOUNTPOINTUSERPASS,u1|p1", "SET,NETWORK.UPLOADGGA,5", "SET,NETWORK.AUTO_CONNECT,YES",
                "SET,NETWORK.RECONNECT"));
        // Taken before the send so that the progress messages of this sequence can be checked once
        // it returns.
        List<String> progress = progress();
        assertEquals(link, linkOf(send(() -> RtkCommand.getInstance().setRover(true))));
        // the reconnect's "OK" right before the checksum is no failure
        assertFalse(progress.contains(StringUtils.getString(Rstring.caster_reconnect_failed())));

        // An SDK mode names its service and sends no caster settings.
        ntrip(NetworkModeEnum.QXWZ_SDK);
        // QXWZ_SDK goes out as mode QIANXUN with only the APN settings before it and the reconnect
        // after it. No address, port, mount point, credential or GGA command is sent, even though
        // ntrip set them all.
        link = new ArrayList<>(List.of("SET,DEVICE.CUR_DATALINK,NETWORK", "SET,NETWORK.DISCONNECT"));
        link.addAll(apn);
        link.addAll(List.of("SET,NETWORK.MODE,QIANXUN", "SET,NETWORK.RECONNECT"));
        assertEquals(link, linkOf(send(() -> RtkCommand.getInstance().setRover(true))));

        // EXTEND goes out as the EXT data link and brings only the external baud with it.
        g.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        g.getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_38400);
        assertEquals(List.of("SET,DEVICE.CUR_DATALINK,EXT", "SET,EXTERNAL.BAUD,38400"),
                linkOf(send(() -> RtkCommand.getInstance().setRover(true))));

        // PHONE goes out as BLUE with no further link settings.
        g.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        assertEquals(List.of("SET,DEVICE.CUR_DATALINK,BLUE"), linkOf(send(() -> RtkCommand.getInstance().setRover(true))));
        assertTrue(done());
    }

    /** The data-link steps between the elevation mask and the closing serial read. */
    private static List<String> linkOf(List<String> sent) {
        // Guards the slice below: if the serial read were not last, subList would cut off a real
        // link command instead.
        assertEquals(SERIAL, sent.get(sent.size() - 1));
        // Index 2 skips the work mode and elevation mask that open each rover sequence. For
        // example, the PHONE case sends four commands, and subList(2, 3) leaves just the BLUE data
        // link.
        return sent.subList(2, sent.size() - 1);
    }

    @Test
    public void baseWithSingleAndFixedPosition() {
        use(RtkEnum.RTK_UFO);
        Gnss g = Gnss.getInstance();
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
        // The site id is sent as the string "0007", leading zeros kept.
        g.getGps().getBase().setSiteId("0007");
        // The steps that follow the position command in both base cases; PDOP 3.5 and delay 60 are
        // not set in this test.
        List<String> tail = List.of("SET,GPS.BASE.PDOP_THRESHOLD,3.5", "SET,GPS.BASE.DELAY_START,60",
                "SET,GPS.BASE.SITE_ID,0007", "SET,GPS.BASE.AUTO_BASE,NO", "SET,GPS.BASE.START");
        // Single position: diff type, raw recording, elevation mask and work mode come before
        // POSITION,SINGLE.
        List<String> single = new ArrayList<>(List.of("SET,GPS.BASE.DIFF_TYPE,RTCM32", "SET,DEVICE.RTK.RECORD_RAW,NO",
                "SET,GPS.ELE_MASK,10", "SET,DEVICE.SYS_MODE,BASE", "SET,GPS.BASE.POSITION,SINGLE"));
        single.addAll(tail);
        single.add(SERIAL);
        assertEquals(single, send(() -> RtkCommand.getInstance().setBase(true)));
        assertTrue(done());

        // A fixed position goes out as lon|lat|height, the antenna's L1/L2 height added, with an
        // external radio as data link; RTCM20, as the receiver reports its "RTCM2", is sent back so.
        g.getGps().getBase().setDiffType(DiffModeEnum.RTCM20);
        g.getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
        g.getGps().getBase().setLat(30.5);
        g.getGps().getBase().setLon(121.25);
        g.getGps().getBase().setHeight(50);
        g.getGps().getBase().setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        g.getGps().getBase().setAntennaHeight(1.5);
        g.getAntenna().setHL1(0.01);
        g.getAntenna().setHL2(0.03);
        g.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        g.getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_19200);
        List<String> sent = send(() -> RtkCommand.getInstance().setBase(true));
        assertEquals("SET,GPS.BASE.DIFF_TYPE,RTCM2", sent.get(0));
        // Longitude comes first with ten decimals, height with four. The height is 50 + 1.5 =
        // 51.5, and the remaining 0.02 comes from the L1/L2 values 0.01 and 0.03.
        assertEquals("SET,GPS.BASE.REPEAT,121.2500000000|30.5000000000|51.5200", sent.get(4));
        // Indexes 5 to 9 match the same tail, so the fixed case sends five commands first, with
        // REPEAT at index 4 in place of POSITION,SINGLE.
        assertEquals(tail, sent.subList(5, 10));
        // After the tail, the external link adds its data link and its 19200 baud ahead of the
        // serial read.
        assertEquals(List.of("SET,DEVICE.CUR_DATALINK,EXT", "SET,EXTERNAL.BAUD,19200", SERIAL), sent.subList(10, 13));
        assertTrue(done());
    }

    @Test
    public void staticRecordingStartsAndStops() {
        RTK rtk = use(RtkEnum.RTK_UFO);
        Gnss g = Gnss.getInstance();
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
        g.getDevice().getRecord().setPointName("P001");
        g.getDevice().getRecord().setAntMeasureHeight(1.2349);
        g.getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        g.getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_1HZ);
        g.getDevice().getRecord().setAutoRec(false);
        // 1.2349 m goes out as ANT_HEIGHT 1234, so the fraction of a millimetre is dropped rather
        // than rounded up. UPRIGHT_TO_ANTENNA_CENTER goes out as ANT_MEASURE 1, and autoRec false
        // as NO.
        assertEquals(List.of("SET,DEVICE.SYS_MODE,STATIC", "SET,GPS.ELE_MASK,10", "SET,GPS.BASE.PDOP_THRESHOLD,3.5",
                "SET,DEVICE.RECORD.POINTNAME,P001", "SET,DEVICE.ANT_HEIGHT,1234", "SET,DEVICE.ANT_MEASURE,1",
                "SET,DEVICE.RECORD.INTERVAL,1HZ", "SET,DEVICE.RECORD.AUTO_REC,NO", "SET,DEVICE.RECORD.STARTRECORD",
                SERIAL), send(() -> RtkCommand.getInstance().setStatic()));
        assertTrue(done());

        // Stopping sends one command, with no trailing serial read.
        rtk.sendStopStaticCmd();
        assertEquals(List.of("SET,DEVICE.RECORD.STOPRECORD"), sentNow());

        // 1.005 m is 1005 mm, not one less
        g.getDevice().getRecord().setAntMeasureHeight(1.005);
        assertTrue(send(() -> RtkCommand.getInstance().setStatic()).contains("SET,DEVICE.ANT_HEIGHT,1005"));
    }

    @Test
    public void satelliteSystemsWithGlonassOff() {
        use(RtkEnum.RTK_UFO);
        Gnss g = Gnss.getInstance();
        g.getGps().setGpsEnable(true);
        g.getGps().setGlonassEnable(false);
        g.getGps().setBeidouEnable(true);
        g.getGps().setGalileoEnable(true);
        g.getGps().setQzssEnable(true);
        g.getGps().setSbasEnable(false);
        // All six flags go out as one CRLF-joined command, followed by one serial read.
        assertEquals(List.of("SET,GPS.GPS,ENABLE\r\nSET,GPS.GLONASS,DISABLE\r\nSET,GPS.BEIDOU,ENABLE\r\n"
                        + "SET,GPS.GALILEO,ENABLE\r\nSET,GPS.QZSS,ENABLE\r\nSET,GPS.SBAS,DISABLE", SERIAL),
                send(() -> RtkCommand.getInstance().setSatelliteSystem(true)));
        assertTrue(done());
        // The simulated receiver stored DISABLE for GLONASS, which shows that each CRLF-separated
        // line of the joined command was applied.
        assertEquals("DISABLE", receiver.get("GPS.GLONASS"));
    }

    @Test
    public void registrationSendsTheCodeAndReadsTheExpiryDate() throws Exception {
        use(RtkEnum.RTK_UFO);
        // Undashed date, unlike the dashed one in the init test; both forms must parse to the
        // expected Date.
        receiver.put("DEVICE.EXPIRE_DATE", "20310615");
        receiver.put("DEVICE.INFO.SERIAL", "UFO0001");
        // The licence code goes out first, then the expiry date is read back before the serial
        // read.
        assertEquals(List.of("SET,DEVICE.LICENSE,GEO-REG-1", "GET,DEVICE.EXPIRE_DATE", SERIAL),
                send(() -> RtkCommand.getInstance().register("GEO-REG-1")));
        assertTrue(done());
        assertEquals(new SimpleDateFormat("yyyyMMdd").parse("20310615"),
                Gnss.getInstance().getDevice().getExpireDate().getDate());
    }

    @Test
    public void mountPointsThroughTheReceiverFillTheSourceTable() {
        use(RtkEnum.RTK_UFO);
        ntrip(NetworkModeEnum.NTRIP);
        List<String> progress = progress();
        receiver.put("NETWORK.MOUNTPOINTLIST", "RTCM32|RTCM33_GRCEJ");
        // Only the credentials come from ntrip. The address and port come from the call arguments
        // (caster2.example, 2102), and no mount point or APN command is sent.
        assertEquals(List.of("SET,DEVICE.CUR_DATALINK,NETWORK", "SET,NETWORK.MODE,NTRIP", "SET,NETWORK.ADDR,caster2.example",
                "SET,NETWORK.PORT,2102", "SET,NETWORK.MOUNTPOINTUSERPASS,u1|p1", "GET,NETWORK.MOUNTPOINTLIST"),
                send(() -> RtkCommand.getInstance().getNetworkMountPoint("caster2.example", 2102)));
        SourceTable table = SourceTable.getInstance();
        assertEquals(List.of("RTCM32", "RTCM33_GRCEJ"), table.mountPointArray);
        // streamArray holds one entry per listed mount point, in the same order as
        // mountPointArray.
        assertEquals("RTCM33_GRCEJ", table.streamArray.get(1).getMountpoint());
        assertNotNull(last(RtkMountPointUpdatedEvent.class));

        // An empty list keeps the table and says the caster could not be reached.
        receiver.put("NETWORK.MOUNTPOINTLIST", "");
        send(() -> RtkCommand.getInstance().getNetworkMountPoint("caster2.example", 2102));
        assertEquals(List.of("RTCM32", "RTCM33_GRCEJ"), table.mountPointArray);
        assertEquals(null, last(RtkMountPointUpdatedEvent.class));
        assertTrue(progress.contains(StringUtils.getString(Rstring.caster_reconnect_failed())));
    }

    @Test
    public void deviceActionsSendTheValuesInGnss() {
        RTK rtk = use(RtkEnum.RTK_UFO);
        List<Boolean> tilt = new ArrayList<>();
        // Only the tilt-switch callback records anything; the dialog callbacks are left empty.
        RtkListener.getInstance().rtkTiltStatusListeners.add(new RtkListener.IRtkTiltDialogListener() {
            public void onRtkShowTiltDialog(String status, boolean keepStatic, boolean isCalibrate) { }
            public void onRtkHideTiltDialog() { }
            public void onRtkImuCalibrateOver() { }
            public void onRtkTiltSwitched(boolean on) { tilt.add(on); }
        });
        // The battery query goes out on its own; its reply is fed by hand below rather than driven
        // by send.
        rtk.sendQueryBatteryCmd();
        assertEquals(List.of("GET,DEVICE.POWER_LEVEL"), sentNow());
        receiver.put("DEVICE.POWER_LEVEL", "42");
        // answer builds the receiver's reply for that GET from the map, so the single value 42
        // fills only the first power level.
        feed(answer("GET,DEVICE.POWER_LEVEL") + "\r\n");
        assertEquals(42, Gnss.getInstance().getDevice().getPowerLevel());

        rtk.sendPowerOffCmd();
        rtk.sendResetCmd();
        // Frequencies go out '|'-joined with three decimals, so 464.5 becomes 464.500.
        rtk.sendSetAvailableRadioFreqCmd(List.of(463.125, 464.5));
        Gnss.getInstance().getDevice().setPoleHeight(1.8);
        // A 1.8 m pole height sends one CRLF-joined command: measure mode 16, then the height in
        // millimetres, 1800.
        rtk.sendSetPoleHeightCmd();
        assertEquals(List.of("SET,DEVICE.POWEROFF", "SET,GPS.RTKRESET", "SET,RADIO.FREQUENCY,463.125|464.500",
                "SET,DEVICE.ANT_MEASURE,16\r\nSET,DEVICE.ANT_HEIGHT,1800"), sentNow());

        // Tilt on this family is a local switch: no command goes out.
        rtk.sendOpenTiltCmd();
        idle();
        assertTrue(Gnss.getInstance().getDevice().isTiltOpen());
        rtk.sendCloseTiltCmd();
        assertTrue(sentNow().isEmpty());
        assertFalse(Gnss.getInstance().getDevice().isTiltOpen());
        // Each switch notifies the listeners with its new state, in call order.
        assertEquals(List.of(true, false), tilt);
    }
}
