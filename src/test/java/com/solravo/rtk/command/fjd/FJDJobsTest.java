/*
 * Runs the FJD binary protocol against a scripted receiver. frame() builds EB 90 frames, cmd() and
 * data() take sent frames apart, and exchange() ticks the command loop while answering each newly
 * sent frame with a reply function. Tests compare the command codes sent, decode payload fields at
 * fixed offsets with ByteBuffer, and check the values replies leave in Gnss and GnssPosition.
 * Rover and base writes are followed by a 0x0252 status read, whose reply overwrites the settings
 * just sent. listen() records listener calls in tilt and baseInfo.
 */
package com.solravo.rtk.command.fjd;

import static org.junit.Assert.assertArrayEquals;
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
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.parser.nmea0183.BaseData;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * FJD receiver: EB 90 binary frames out and in, answered as the receiver would.
 */
public class FJDJobsTest extends Host {
    /**
     * Filled by listen(): tilt listener calls as short strings, and each flag passed to the base
     * info listener, in arrival order.
     */
    private final List<String> tilt = new ArrayList<>();
    private final List<Boolean> baseInfo = new ArrayList<>();

    /** The frame a receiver sends: EB 90, version 00000001, index, length, cmd, data, sum, CR LF. */
    private static byte[] frame(int cmd, byte... data) {
        // Fifteen bytes of framing: 2 head, 4 version, 2 index, 2 length and 2 cmd, then the data,
        // 1 sum byte and CR LF. ByteBuffer writes all of these big-endian.
        ByteBuffer b = ByteBuffer.allocate(15 + data.length);
        b.put((byte) 0xEB).put((byte) 0x90).putInt(1).putShort((short) 7).putShort((short) data.length)
                .putShort((short) cmd).put(data);
        byte sum = 0;
        // The sum covers bytes 2 through the end of the data, skipping EB 90, and wraps within a
        // byte. For frame(0x0251, 76): 1 + 7 + 1 + 0x02 + 0x51 + 76 = 168, so the sum byte is A8.
        for (int i = 2; i < 12 + data.length; i++) sum += b.get(i);
        return b.put(sum).put((byte) 13).put((byte) 10).array();
    }

    private static int cmd(byte[] sent) {
        // The command code sits at offset 10, big-endian, after head, version, index and length.
        return ((sent[10] & 0xFF) << 8) | (sent[11] & 0xFF);
    }

    private static byte[] data(byte[] sent) {
        // Strips the 12-byte front and the sum, CR and LF at the end, leaving only the payload.
        return Arrays.copyOfRange(sent, 12, sent.length - 3);
    }

    /** Device information 0250: serial, GNSS version, OS version, expiry (s), part number, max pole height (mm). */
    private static byte[] deviceInfo() {
        ByteBuffer b = ByteBuffer.allocate(66);
        b.put("FJJS02001234".getBytes(StandardCharsets.US_ASCII)).position(32);
        b.putShort((short) 258).put(new byte[]{1, 2, 3, 4}).putLong(1893456000L).put("PN0000001A".getBytes());
        return b.putShort(64, (short) 2000).array();
    }

    /** Base information 025a: ECEF X, Y, Z in mm, base height, base id. */
    private static byte[] baseInfo(double latDeg, double lonDeg, double h, int id) {
        // Converts geodetic coordinates to ECEF on the WGS84 ellipsoid. N is the prime vertical
        // radius; X and Y use N+h, and Z uses N(1-e²)+h. Each axis is rounded to millimetres, so
        // the parser must invert it to within 1e-7 degree for the checks to pass.
        double a = 6378137, e2 = 6.69437999014e-3, lat = Math.toRadians(latDeg), lon = Math.toRadians(lonDeg);
        double n = a / Math.sqrt(1 - e2 * Math.sin(lat) * Math.sin(lat));
        ByteBuffer b = ByteBuffer.allocate(32);
        b.putLong(Math.round((n + h) * Math.cos(lat) * Math.cos(lon) * 1000))
                .putLong(Math.round((n + h) * Math.cos(lat) * Math.sin(lon) * 1000))
                .putLong(Math.round((n * (1 - e2) + h) * Math.sin(lat) * 1000));
        // Three 8-byte axes plus two ints fill exactly the 32 bytes.
        return b.putInt(1500).putInt(id).array();
    }

    /** Work mode 0252 of a base on its radio: mask, diff, protocol, baud, power, channel, MHz*1000, fixed, lat/lon*1e9, mm. */
    private static byte[] baseStatus() {
        // Seven single bytes, then 455050 for 455.05 MHz, a fixed flag of 1, latitude and
        // longitude in 1e-9 degrees, and 12345 mm, 32 bytes in all.
        ByteBuffer b = ByteBuffer.allocate(32).put(new byte[]{0x75, 4, 2, 2, 3, 5, 7}).putInt(455050).put((byte) 1);
        return b.putLong(31250000000L).putLong(-120750000000L).putInt(12345).array();
    }

    /** Answers as an FJD receiver: reads with their data, writes with 01 01 after the cmd. */
    private static byte[] receiver(byte[] sent) {
        // Battery, status, device and base reads get canned data. Any other command is taken as a
        // write and acknowledged with 01 01.
        switch (cmd(sent)) {
            case 0x0251: return frame(0x0251, (byte) 76);
            case 0x0252: return frame(0x0252, (byte) 0x76, (byte) 2, (byte) 5, (byte) 3, (byte) 0, (byte) 7, (byte) 0x11, (byte) 0x15);
            case 0x0250: return frame(0x0250, deviceInfo());
            case 0x025A: return frame(0x025A, baseInfo(31, 121, 10, 7));
            default: return frame(cmd(sent), (byte) 1, (byte) 1);
        }
    }

    /** Runs a queue with the tick loop, the receiver answering each frame it is sent; returns the frames sent. */
    private List<byte[]> exchange(Runnable start, Function<byte[], byte[]> answer) {
        RTK.getInstance().rtkRunnableStart();
        // from marks where this run's frames start in sentBytes. answered walks forward from
        // there, so each frame is answered once, in send order.
        int from = sentBytes.size(), answered = from;
        start.run();
        // Up to 60 ticks, stopping once done() holds. After every tick each new frame is answered,
        // and a null reply leaves that frame unanswered.
        for (int t = 0; t < 60 && !done(); t++) {
            tick(1);
            while (answered < sentBytes.size()) {
                byte[] reply = answer.apply(sentBytes.get(answered++));
                if (reply != null) feed(reply);
            }
        }
        // This is a subList view over sentBytes, so it reflects later sends too.
        return sentBytes.subList(from, sentBytes.size());
    }

    private byte[] waitFor(int cmd) throws InterruptedException {
        // Polls for about two seconds (100 times 20 ms) for a sent frame with that command,
        // scanning sentBytes from the start. Returns null if none appears.
        for (int i = 0; i < 100; i++) {
            idle();
            for (byte[] b : sentBytes) if (cmd(b) == cmd) return b;
            Thread.sleep(20);
        }
        return null;
    }

    private void listen() {
        RtkListener.getInstance().rtkBaseInfoReceivedListeners.add(baseInfo::add);
        RtkListener.getInstance().rtkTiltStatusListeners.add(new RtkListener.IRtkTiltDialogListener() {
            public void onRtkShowTiltDialog(String status, boolean keepStatic, boolean isCalibrate) { tilt.add("show"); }
            public void onRtkHideTiltDialog() { tilt.add("hide"); }
            public void onRtkImuCalibrateOver() { tilt.add("calibrated"); }
            public void onRtkTiltSwitched(boolean on) { tilt.add("switched " + on); }
        });
    }

    @Test
    public void initReadsStatusDeviceAndBaseIntoGnss() {
        RTK rtk = use(RtkEnum.RTK_FJD);
        listen();
        Gnss.getInstance().getDevice().setTiltOpen(true);
        // Tilt is set open before init, and the expected first write is 0x0126 with data 0, which
        // leaves tilt closed.
        List<byte[]> sent = exchange(rtk::rtkInit, FJDJobsTest::receiver);

        assertTrue(done());
        assertEquals(Arrays.asList(0x0126, 0x0251, 0x0252, 0x0250, 0x025A), sent.stream().map(FJDJobsTest::cmd).toList());
        byte[] first = sent.get(0);
        assertEquals(0, first[12]);
        byte sum = 0;
        // The sum of bytes 2 to the end of the data must sit just before CR LF, the same rule
        // frame() uses.
        for (int i = 2; i < first.length - 3; i++) sum += first[i];
        assertEquals(sum, first[first.length - 3]);
        assertFalse(Gnss.getInstance().getDevice().isTiltOpen());

        Gnss g = Gnss.getInstance();
        // The status reply 76 02 05 03 00 07 11 15 is expected to read as a UHF rover using
        // TRIMMARK_III on channel 5 at 463.125 MHz.
        assertEquals(76, g.getDevice().getPowerLevel());
        assertEquals(WorkModeEnum.ROVER, g.getDevice().getWorkMode());
        assertEquals(DataLinkModeEnum.UHF, g.getDevice().getCurDataLink());
        assertEquals(ProtocolModeEnum.TRIMMARK_III, g.getRadio().getProtocolMode());
        assertEquals(5, g.getRadio().getChannel());
        assertEquals(463.125, g.getRadio().getFrequency(), 1e-9);
        assertEquals("FJJS02001234", g.getDevice().getInfo().getSerial());
        assertEquals("V1t", g.getDevice().getInfo().getModel());
        assertEquals(258, g.getDevice().getInfo().getGnssVerCode());
        assertEquals("1.2.3.4", g.getDevice().getInfo().getOsVer());
        // Expiry seconds are stored as milliseconds: 1893456000 s becomes 1893456000000.
        assertEquals(1893456000000L, g.getDevice().getExpireDate().getDate().getTime());
        assertEquals("PN0000001A", g.getDevice().getInfo().getPn());
        assertTrue(g.getDevice().isSupportTilt());
        assertEquals(2.0 - 0.0444 - 0.0244, g.getDevice().getPoleHeight(), 1e-9);

        BaseData base = GnssPosition.getInstance().getBaseInfo();
        // Base fields come from the 0x025A ECEF reply built for 31, 121, 10 m with id 7, and the
        // base info listener fires once with false.
        assertTrue(base.isReceivedBase());
        assertEquals("7", base.getBaseID());
        assertEquals(31, base.getBlh().getLatitude(), 1e-7);
        assertEquals(121, base.getBlh().getLongitude(), 1e-7);
        assertEquals(10, base.getBlh().getAltitude(), 1e-3);
        assertEquals(List.of(false), baseInfo);
    }

    @Test
    public void roverFramesCarryRadioSettingsOrNetworkMode() {
        use(RtkEnum.RTK_FJD);
        Gnss g = Gnss.getInstance();
        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        g.getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
        g.getRadio().setChannel(12);
        g.getRadio().setFrequency(438.125);
        List<byte[]> sent = exchange(() -> RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setRover(true)), FJDJobsTest::receiver);
        assertEquals(Arrays.asList(0x0176, 0x0252), sent.stream().map(FJDJobsTest::cmd).toList());
        // Channel 12 is byte 1, and bytes 3 to 6 hold the frequency in kHz as a big-endian int: 06
        // AF 6D is 438125, i.e. 438.125 MHz. The last eight bytes stay zero.
        assertArrayEquals(new byte[]{3, 12, 2, 0, 6, (byte) 0xAF, 0x6D, 0, 0, 0, 0, 0, 0, 0, 0}, data(sent.get(0)));

        // Cleared so checks after the second run see only its events.
        events.clear();
        g.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        sent = exchange(() -> RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setRover(true)), FJDJobsTest::receiver);
        // A PHONE link picks the network rover write 0x0177, which carries no data.
        assertEquals(Arrays.asList(0x0177, 0x0252), sent.stream().map(FJDJobsTest::cmd).toList());
        assertEquals(0, data(sent.get(0)).length);
    }

    @Test
    public void baseFramesCarryFixedPositionAndSiteId() {
        use(RtkEnum.RTK_FJD);
        Gnss g = Gnss.getInstance();
        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
        g.getRadio().setChannel(30); // out of 1..25: channel 1 at 430.375 MHz
        g.getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
        g.getGps().getBase().setLat(30.5);
        g.getGps().getBase().setLon(121.25);
        g.getGps().getBase().setHeight(50);
        g.getGps().getBase().setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        g.getGps().getBase().setAntennaHeight(1.5);
        g.getGps().getBase().setSiteId("BASE9");
        List<byte[]> sent = exchange(() -> RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setBase(true)),
                b -> cmd(b) == 0x0252 ? frame(0x0252, baseStatus()) : receiver(b));
        assertEquals(Arrays.asList(0x0175, 0x0252), sent.stream().map(FJDJobsTest::cmd).toList());
        ByteBuffer d = ByteBuffer.wrap(data(sent.get(0)));
        // The UHF base payload is 55 bytes. Channel 1 is at byte 5 and 430375 kHz at 6, the fixed
        // flag at 10, and latitude and longitude times 1e9 at 11 and 19. Height in mm is at 27 and
        // the site id starts at 35.
        assertEquals(55, d.capacity());
        assertEquals(3, d.get(0));
        assertEquals(1, d.get(5));
        assertEquals(430375, d.getInt(6));
        assertEquals(1, d.get(10));
        assertEquals(30500000000L, d.getLong(11));
        assertEquals(121250000000L, d.getLong(19));
        // 51500 mm matches the 50 m base height plus the 1.5 m antenna height.
        assertEquals(51500, d.getInt(27));
        assertEquals("BASE9", new String(data(sent.get(0)), 35, 5, StandardCharsets.UTF_8));
        // the status read that follows reports the base as the receiver runs it
        assertEquals(WorkModeEnum.BASE, g.getDevice().getWorkMode());
        assertEquals(EleMaskEnum.ELE_MASK_20, g.getGps().getEleMask());
        assertEquals(ProtocolModeEnum.TRIMMARK_III, g.getRadio().getProtocolMode());
        assertEquals(7, g.getRadio().getChannel());
        assertEquals(455.05, g.getRadio().getFrequency(), 1e-9);
        assertEquals(31.25, g.getGps().getBase().getLat(), 1e-9);
        assertEquals(-120.75, g.getGps().getBase().getLon(), 1e-9);
        assertEquals(12.345, g.getGps().getBase().getHeight(), 1e-9);

        events.clear();
        g.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        // With EXTEND the write is 0x0178; the fixed flag moves to byte 2 and the position to byte
        // 3.
        sent = exchange(() -> RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setBase(true)), FJDJobsTest::receiver);
        assertEquals(Arrays.asList(0x0178, 0x0252), sent.stream().map(FJDJobsTest::cmd).toList());
        d = ByteBuffer.wrap(data(sent.get(0)));
        assertEquals(1, d.get(2));
        assertEquals(31250000000L, d.getLong(3)); // the position the receiver reported
        assertEquals("BASE9", new String(data(sent.get(0)), 27, 5, StandardCharsets.UTF_8));
    }

    @Test
    public void staticStartAndStopCarryRecordSettings() {
        RTK rtk = use(RtkEnum.RTK_FJD);
        Gnss g = Gnss.getInstance();
        g.getDevice().getRecord().setPointName("PT42");
        g.getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_15S);
        g.getDevice().getRecord().setFileInterval(120);
        g.getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_20);
        g.getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        g.getDevice().getRecord().setAntMeasureHeight(1.25);
        // The static write gets only the 01 01 acknowledgement, and no status read follows it.
        List<byte[]> sent = exchange(() -> rtk.rtkSendCommand(RtkCommand.getInstance().setStatic()), FJDJobsTest::receiver);
        assertTrue(done());
        assertEquals(List.of(0x0128), sent.stream().map(FJDJobsTest::cmd).toList());
        // Layout of the 49 bytes: start flag 1 at 0 and current time in ms at 2. The point name is
        // at 10 and again at 25, the interval seconds at 40, and the file interval at 41.
        // ELE_MASK_20 appears as 4 at 43, and the antenna height in mm at 44.
        ByteBuffer d = ByteBuffer.wrap(data(sent.get(0)));
        assertEquals(49, d.capacity());
        assertEquals(1, d.get(0));
        // The time field is only checked to within a minute of now.
        assertEquals(System.currentTimeMillis(), d.getLong(2), 60000);
        assertEquals("PT42", new String(data(sent.get(0)), 10, 4, StandardCharsets.US_ASCII));
        assertEquals("PT42", new String(data(sent.get(0)), 25, 4, StandardCharsets.US_ASCII));
        assertEquals(15, d.get(40));
        assertEquals(120, d.getShort(41));
        assertEquals(4, d.get(43));
        // The 1.25 m antenna height is sent as 1250 mm.
        assertEquals(1250, d.getInt(44));

        // Stop reuses command 0x0128 with flag 0 and the same record settings, and idle() is
        // enough for it to go out.
        rtk.sendStopStaticCmd();
        idle();
        byte[] stop = sentBytes.get(sentBytes.size() - 1);
        assertEquals(0x0128, cmd(stop));
        d = ByteBuffer.wrap(data(stop));
        assertEquals(0, d.get(0));
        assertEquals(15, d.get(40));
        assertEquals(1250, d.getInt(44));
    }

    @Test
    public void satelliteSystemsFrameCarriesEnableFlags() {
        use(RtkEnum.RTK_FJD);
        Gnss g = Gnss.getInstance();
        g.getGps().setGpsEnable(true);
        g.getGps().setGlonassEnable(false);
        g.getGps().setBeidouEnable(true);
        g.getGps().setGalileoEnable(false);
        g.getGps().setQzssEnable(true);
        List<byte[]> sent = exchange(() -> RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setSatelliteSystem(true)), FJDJobsTest::receiver);
        assertTrue(done());
        assertEquals(0x0129, cmd(sent.get(0)));
        // One byte per system in the order set above: GPS, GLONASS, BeiDou, Galileo, QZSS.
        assertArrayEquals(new byte[]{1, 0, 1, 0, 1}, data(sent.get(0)));

        // the receiver's own report of its systems lands in Gnss
        feed(frame(0x0257, (byte) 0, (byte) 1, (byte) 0, (byte) 1, (byte) 0));
        // The reported flags replace the ones just sent.
        assertFalse(g.getGps().isGpsEnable());
        assertTrue(g.getGps().isGlonassEnable());
        assertFalse(g.getGps().isQzssEnable());
    }

    @Test
    public void tiltRepliesReachTiltListenersAndPosition() throws Exception {
        RTK rtk = use(RtkEnum.RTK_FJD);
        listen();
        // Opening tilt writes 0x0126 with data 1, after which a tilt state read 0x0258 is
        // expected.
        rtk.sendOpenTiltCmd();
        idle();
        assertEquals(0x0126, cmd(sentBytes.get(0)));
        assertArrayEquals(new byte[]{1}, data(sentBytes.get(0)));
        assertNotNull(waitFor(0x0258));

        feed(frame(0x0258, (byte) 0)); // not tilted yet: ask again and prompt to shake the pole
        assertNotNull(waitFor(0x0125));
        assertFalse(GnssPosition.getInstance().isTiltEnable());
        // Position frames 0x0304 with 1 mark the position tilted while tilt is open. The listener
        // log ends with one hide per such frame.
        feed(frame(0x0304, (byte) 1));
        assertTrue(GnssPosition.getInstance().isTiltEnable());
        feed(frame(0x0304, (byte) 1));
        assertEquals(Arrays.asList("switched true", "show", "hide", "hide"), tilt);

        // A 0x0259 reply of 00 00 closes tilt in Gnss.
        feed(frame(0x0259, (byte) 0, (byte) 0));
        assertFalse(Gnss.getInstance().getDevice().isTiltOpen());
        feed(frame(0x0304, (byte) 1)); // closed: the position is not tilted
        assertFalse(GnssPosition.getInstance().isTiltEnable());

        Gnss.getInstance().getDevice().setPoleHeight(1.8);
        Gnss.getInstance().getAntenna().setH(0.1);
        rtk.sendSetPoleHeightCmd();
        idle();
        byte[] pole = sentBytes.get(sentBytes.size() - 1);
        assertEquals(0x012A, cmd(pole));
        // Pole height plus antenna height is 1.8 + 0.1 = 1.9 m, sent as 1900 mm.
        assertEquals(1900, ByteBuffer.wrap(data(pole)).getInt());
    }

    @Test
    public void batteryQueryAlsoAsksBaseAndPowerOffIsSent() throws Exception {
        RTK rtk = use(RtkEnum.RTK_FJD);
        listen();
        rtk.sendQueryBatteryCmd();
        idle();
        // The battery read goes first, and its reply leads to a base info read 0x025A.
        assertEquals(0x0251, cmd(sentBytes.get(0)));
        feed(frame(0x0251, (byte) 42));
        assertEquals(42, Gnss.getInstance().getDevice().getPowerLevel());
        assertNotNull(waitFor(0x025A));
        // A southern base latitude must come back from the ECEF reply as -33.5.
        feed(frame(0x025A, baseInfo(-33.5, 151.2, 40, 12)));
        assertEquals(-33.5, GnssPosition.getInstance().getBaseInfo().getBlh().getLatitude(), 1e-7);
        assertEquals(List.of(false), baseInfo);

        rtk.sendPowerOffCmd();
        idle();
        byte[] off = sentBytes.get(sentBytes.size() - 1);
        // Power off is command 0x012C with no data.
        assertEquals(0x012C, cmd(off));
        assertEquals(0, data(off).length);
    }

    @Test
    public void badFramesAreDroppedAndUnansweredWriteStopsTheQueue() {
        use(RtkEnum.RTK_FJD);
        byte[] bad = frame(0x0251, (byte) 90);
        // Bumping the sum byte gets the frame dropped, so the power level keeps its initial -1.
        bad[bad.length - 3]++;
        feed(bad);
        assertEquals(-1, Gnss.getInstance().getDevice().getPowerLevel());
        byte[] good = frame(0x0251, (byte) 90); // split across two reads
        // The first nine bytes alone are not a whole frame, so they must be held until the rest
        // arrives.
        feed(Arrays.copyOf(good, 9));
        feed(Arrays.copyOfRange(good, 9, good.length));
        assertEquals(90, Gnss.getInstance().getDevice().getPowerLevel());

        // the receiver never acknowledges the radio rover: 3 tries, then the status read is dropped
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        List<byte[]> sent = exchange(() -> RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setRover(true)),
                b -> cmd(b) == 0x0176 ? null : receiver(b));
        assertNull(last(RtkCmdSendOverEvent.class));
        // Exactly three tries of 0x0176 are sent, with no 0x0252 after them, and the queue ends
        // empty.
        assertEquals(3, sent.stream().filter(b -> cmd(b) == 0x0176).count());
        assertEquals(0, sent.stream().filter(b -> cmd(b) == 0x0252).count());
        assertTrue(RtkCommand.getInstance().getSendCmdQueue().isEmpty());
    }
}
