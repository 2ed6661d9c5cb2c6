/*
 * Drives the old ZHD protocol, which mixes binary "$$" frames with text commands, against a
 * scripted receiver that answers by frame type. A send listener records every write into wire, in
 * order. drive() starts the tick loop and runs the start step. On each tick it answers every newly
 * recorded entry through receiver() and hands the reply to RTK.offerBuffer on a separate thread,
 * until the wanted number of RtkCmdSendOverEvent events has been posted. Expected frames are built
 * with the same frame() helper and compared as hex, after the tick loop's SI battery queries are
 * removed.
 */
package com.solravo.rtk.command.zhd_old;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.gps.Base;
import com.solravo.rtk.model.SendCommand;

import org.junit.Before;
import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * ZHD old protocol (RTK_ZHD_OLD): init (with the log switch and re-send through update 103), status,
 * rover, base, device actions and corrections. The receiver's frames are read on a background thread, as a host's
 * Bluetooth reader does.
 */
public class ZhdOldJobsTest extends Host {
    /**
     * Each query is the hex of an empty frame as built by frame(): "$$", the two type letters, a
     * zero length, and the XOR of the first six bytes, e.g. 0x53 ^ 0x56 = 0x05 for SV.
     */
    private static final String SV_QUERY = "24 24 53 56 00 00 05 0D 0A";
    private static final String SI_QUERY = "24 24 53 49 00 00 1A 0D 0A";
    private static final String VC_QUERY = "24 24 56 43 00 00 15 0D 0A";

    /** Everything sent, in order: strings trimmed, byte arrays as upper-case hex. */
    private final List<String> wire = new CopyOnWriteArrayList<>();
    // what the receiver reports: SV bytes 6 and 7, SI byte 6, board code and work mode in VC
    private int svLink = 0;
    private int svMode = 0x33;
    private int siMode = 1;
    /**
     * With board 0 the device's board name stays empty, as the init test checks.
     */
    private int board = 0;

    @Before
    public void listen() {
        // Registered before each test, so wire records both string and byte sends for the whole
        // test. Its CopyOnWriteArrayList lets this listener append from whichever thread writes
        // while drive() reads entries by index.
        RtkListener.getInstance().send2RtkListeners.add(new RtkListener.ISend2RtkListener() {
            public void sendString2Rtk(String content) {
                wire.add(content.trim());
            }

            public void sendBytes2Rtk(byte[] bytes) {
                wire.add(hexOf(bytes));
            }
        });
    }

    private static String hexOf(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Each byte is masked with 0xFF so negative values print as two hex digits, e.g. (byte)
        // 0x81 gives "81". A space goes before every byte except the first.
        for (byte b : bytes) sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    /** "$$" + type + little-endian length + content + XOR of all before + CR LF. */
    private static byte[] frame(String type, int... content) {
        // Nine bytes of overhead: two "$", two type letters, two length bytes, the checksum, CR
        // and LF.
        byte[] f = new byte[content.length + 9];
        f[0] = f[1] = '$';
        f[2] = (byte) type.charAt(0);
        f[3] = (byte) type.charAt(1);
        // The length is stored low byte first, then high byte, so 190 content bytes give "BE 00".
        f[4] = (byte) content.length;
        f[5] = (byte) (content.length >> 8);
        for (int i = 0; i < content.length; i++) f[6 + i] = (byte) content[i];
        // The checksum slot starts at zero and accumulates the XOR of bytes 0 to content length +
        // 5, which is every byte before it.
        for (int i = 0; i < content.length + 6; i++) f[content.length + 6] ^= f[i];
        f[content.length + 7] = 13;
        f[content.length + 8] = 10;
        return f;
    }

    /** The receiver: answers the SV/SI/VC queries with its status and acknowledges VC, GC and IB settings. */
    private byte[] receiver(String sent) {
        // The SV reply's content is the link byte and the mode byte, at frame positions 6 and 7.
        if (sent.equals(SV_QUERY)) return frame("SV", svLink, svMode);
        if (sent.equals(SI_QUERY)) {
            // Sixteen content bytes fill frame positions 6 to 21, so index i is frame byte i + 6.
            int[] si = new int[16];
            si[0] = siMode;
            si[10] = 1;   // SI byte 16: rover
            si[15] = 80;  // SI byte 21: battery
            return frame("SI", si);
        }
        if (sent.equals(VC_QUERY)) {
            int[] vc = new int[29];
            vc[17] = board; // VC byte 23: 4 is a Trimble board
            vc[23] = 3;     // VC byte 29: base
            vc[28] = 81;    // VC byte 34: battery
            return frame("VC", vc);
        }
        // Settings frames are acknowledged with an empty frame: VC and SI get VC, GC gets GC and
        // IB gets IB. The exact query strings were matched above, so only longer frames reach this
        // line.
        if (sent.startsWith("24 24 56 43") || sent.startsWith("24 24 53 49")) return frame("VC");
        if (sent.startsWith("24 24 47 43")) return frame("GC");
        if (sent.startsWith("24 24 49 42")) return frame("IB");
        // Anything else, including every text command, gets no reply.
        return null;
    }

    private static void fromReader(byte[] bytes) throws InterruptedException {
        // offerBuffer runs on its own thread, as a host's reader would. join waits for it to
        // return before idle is called.
        Thread reader = new Thread(() -> RTK.getInstance().offerBuffer(bytes), "bluetooth-reader");
        reader.start();
        reader.join();
        idle();
    }

    private long overs() {
        // Counts only the end-of-sequence events in Host's event list.
        return events.stream().filter(e -> e instanceof RtkCmdSendOverEvent).count();
    }

    /** Starts the tick loop, lets start() queue commands and answers until `overs` sequences have ended. */
    private void drive(Runnable start, int overs) throws InterruptedException {
        RTK.getInstance().rtkRunnableStart();
        start.run();
        // answered is the index of the next entry to answer. Only entries recorded after start
        // returns get replies.
        int answered = wire.size();
        // Gives up after 600 ticks. The assertion below then fails if fewer sequences ended, or if
        // more did.
        for (int t = 0; t < 600 && overs() < overs; t++) {
            tick(1);
            while (answered < wire.size()) {
                // Replies are handed over one at a time, in send order. Handling a reply can
                // record further entries, and this inner loop answers those as well.
                byte[] reply = receiver(wire.get(answered++));
                if (reply != null) fromReader(reply);
            }
        }
        assertEquals(overs, overs());
    }

    private void send(Supplier<ConcurrentLinkedQueue<SendCommand>> queue) throws InterruptedException {
        // Clearing first means that wire and overs() cover only this one sequence.
        events.clear();
        wire.clear();
        drive(() -> RTK.getInstance().rtkSendCommand(queue.get()), 1);
    }

    /** rtkInit and the log switch that the first VC reply starts; then a clean record. */
    private void connect() throws InterruptedException {
        // Two sequences end here: rtkInit itself and the log switch started by the first VC reply.
        drive(RTK.getInstance()::rtkInit, 2);
        wire.clear();
        events.clear();
    }

    /** What was sent, without the battery query the tick loop adds on its own. */
    private List<String> commands() {
        List<String> sent = new ArrayList<>(wire);
        // removeIf drops every SI query, including any sent by the commands under test.
        sent.removeIf(SI_QUERY::equals);
        return sent;
    }

    @Test
    public void initSwitchesTheLogsOnAndResendsTheRoverSetup() throws Exception {
        use(RtkEnum.RTK_ZHD_OLD);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);

        drive(RTK.getInstance()::rtkInit, 2);

        // Init begins with the three status queries, in this order.
        assertEquals(Arrays.asList(SV_QUERY, SI_QUERY, VC_QUERY), wire.subList(0, 3));
        List<String> after = new ArrayList<>(wire.subList(3, wire.size()));
        after.removeIf(SI_QUERY::equals);
        assertEquals(Arrays.asList(
                "LOG GPGGA ONTIME 1\r\nLOG GPGSA ONTIME 1\r\nLOG GPGSV ONTIME 1\r\nLOG BESTPOSB ONTIME 1\r\nLOG REFSTATIONB ONTIME 10",
                // SI answered with a non-zero byte 6, so the data-link frame goes out as "SI": rover, phone, channel 1, medium power
                hexOf(frame("SI", 1, 4, 1, 0x81)),
                "FIX NONE", "INTERFACEMODE COM2 AUTO NOVATEL OFF", "NMEATALKER AUTO", "LOG BESTPOSB ONTIME 1", "HSET DLK HPC"), after);
        assertEquals(WorkModeEnum.ROVER, Gnss.getInstance().getDevice().getWorkMode());
        assertEquals(80, Gnss.getInstance().getDevice().getPowerLevel()); // the battery query's SI answer came last
        // Board 0 in the VC reply leaves the board name empty.
        assertEquals("", Gnss.getInstance().getDevice().getInfo().getGpsBoard());
    }

    @Test
    public void roverCarriesEachDataLink() throws Exception {
        use(RtkEnum.RTK_ZHD_OLD);
        connect();
        Gnss.getInstance().getRadio().setChannel(6);
        Gnss.getInstance().getRadio().setPower(PowerModeEnum.LOW);
        Gnss.getInstance().getNetwork().setAddr("192.168.10.20");
        Gnss.getInstance().getNetwork().setPort(2101);
        Gnss.getInstance().getNetwork().setMountPoint("RTCM32");
        Gnss.getInstance().getNetwork().setMountPointUser("u");
        Gnss.getInstance().getNetwork().setMountPointUserPass("p");
        List<String> text = Arrays.asList("FIX NONE", "INTERFACEMODE COM2 AUTO NOVATEL OFF", "NMEATALKER AUTO", "LOG BESTPOSB ONTIME 1");

        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        send(() -> RtkCommand.getInstance().setRover(true));
        // Same layout as the init frame: rover, UHF link 0, channel 6, and 0x80 for low power
        // where medium was 0x81.
        List<String> uhf = new ArrayList<>(Arrays.asList(hexOf(frame("SI", 1, 0, 6, 0x80))));
        uhf.addAll(text);
        assertEquals(uhf, commands());

        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        send(() -> RtkCommand.getInstance().setRover(true));
        // On the network link the second byte becomes 1, and a GC frame follows the SI frame.
        assertEquals(hexOf(frame("SI", 1, 1, 6, 0x80)), commands().get(0));
        byte[] gc = hex(commands().get(1));
        // 190 content bytes plus the 9 bytes of frame overhead.
        assertEquals(190 + 9, gc.length);
        // The header is "$$GC" followed by the length 0xBE = 190, low byte first.
        assertEquals("24 24 47 43 BE 00 00 02", hexOf(Arrays.copyOf(gc, 8)));
        assertEquals("C0 A8 0A 14 08 35", hexOf(Arrays.copyOfRange(gc, 12, 18)));     // IP octets, port high byte first
        assertEquals("dTpw", new String(gc, 6 + 59, 4));                                // base64 "u:p"
        // After the 6-byte header, content offsets 59 and 89 hold the credentials and the mount
        // point.
        assertEquals("RTCM32", new String(gc, 6 + 89, 6));
        assertEquals(text, commands().subList(2, 6));
    }

    @Test
    public void baseSendsTheFixedOrAutoPositionAndTheCorrectionLogs() throws Exception {
        use(RtkEnum.RTK_ZHD_OLD);
        connect();
        Base base = Gnss.getInstance().getGps().getBase();
        base.setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        base.setAntennaHeight(1.5);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // The base frame starts with 0 where the rover frame has 1. The text lines after it are
        // shared by both position types, and the serial line is at index 6.
        List<String> head = Arrays.asList(hexOf(frame("SI", 0, 0, 1, 0x81)), "POSAVE OFF", "UNLOGALL COM2", "DATUM WGS84",
                "UNDULATION TABLE", "ECUTOFF 10", "COM COM2 19200 N 8 1 N OFF ON");

        base.setPositionType(BasePositionTypeEnum.FIX);
        base.setLat(31.5);
        base.setLon(121.4);
        base.setHeight(20.0);
        base.setDiffType(DiffModeEnum.RTCM30);
        send(() -> RtkCommand.getInstance().setBase(true));
        List<String> fixed = new ArrayList<>(head);
        // FIX POSITION prints latitude and longitude with ten decimals and the height as 20 + 1.5
        // = 21.5000. RTCM30 selects the RTCM1004, 1012 and 1006 logs.
        fixed.addAll(Arrays.asList("FIX POSITION 31.5000000000 121.4000000000 21.5000", "INTERFACEMODE COM2 NOVATEL RTCMV3 OFF",
                "LOG COM2 RTCM1004 ONTIME 1", "LOG COM2 RTCM1012 ONTIME 1", "LOG COM2 RTCM1006 ONTIME 10"));
        assertEquals(fixed, commands());

        base.setPositionType(BasePositionTypeEnum.SINGLE);
        base.setDiffType(DiffModeEnum.CMR);
        Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET_9600);
        send(() -> RtkCommand.getInstance().setBase(true));
        List<String> single = new ArrayList<>(head);
        // HI_TARGET_9600 changes the baud in the serial line from 19200 to 9600.
        single.set(6, "COM COM2 9600 N 8 1 N OFF ON");
        // The SINGLE position type gives "FIX AUTO", and CMR selects the three CMR logs.
        single.addAll(Arrays.asList("FIX AUTO", "INTERFACEMODE COM2 NOVATEL CMR OFF", "LOG COM2 CMROBS ONTIME 1",
                "LOG COM2 CMRREF ONTIME 10", "LOG COM2 CMRDESC ONTIME 10"));
        assertEquals(single, commands());

        // without clearing, what was queued before stays ahead of the base steps
        SendCommand first = RtkCommand.getInstance().init(true).peek();
        // assertSame compares object identity, so the head entry is the very object that init
        // queued.
        assertSame(first, RtkCommand.getInstance().setBase(false).peek());
    }

    @Test
    public void trimbleBoardGetsTheBinaryLogFrameAndBinaryBaseSetup() throws Exception {
        use(RtkEnum.RTK_ZHD_OLD);
        svMode = 0x34; // utility mode: the VC reply decides the work mode
        board = 4;
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);

        drive(RTK.getInstance()::rtkInit, 2);

        assertEquals("TRIMBLE", Gnss.getInstance().getDevice().getInfo().getGpsBoard());
        assertEquals(WorkModeEnum.BASE, Gnss.getInstance().getDevice().getWorkMode());
        assertEquals(81, Gnss.getInstance().getDevice().getPowerLevel());
        byte[] log = hex(wire.get(3));
        // Byte 3 is the data length n. Each block is n + 6 bytes: three leading bytes, the length,
        // the data, a checksum and an end byte.
        int n = log[3] & 0xFF, len = n + 6;
        // The frame holds three such blocks followed by CR LF.
        assertEquals(3 * len + 2, log.length);
        int sum = 0;
        // The checksum is the byte sum of positions 1 to n + 3, everything after the start byte up
        // to the end of the data, kept to its low 8 bits.
        for (int i = 1; i < n + 4; i++) sum += log[i] & 0xFF;
        assertEquals("02 00 64", hexOf(Arrays.copyOf(log, 3)));
        assertEquals(sum & 0xFF, log[n + 4] & 0xFF);
        assertEquals(3, log[n + 5]);
        // Only the first and third blocks are compared with each other.
        assertArrayEquals(Arrays.copyOf(log, len), Arrays.copyOfRange(log, 2 * len, 3 * len));
        assertEquals("0D 0A", hexOf(Arrays.copyOfRange(log, 3 * len, log.length)));

        // base over the internal radio: VC, Vr, then IB with the position as radians and the height in metres
        wire.clear();
        events.clear();
        Base base = Gnss.getInstance().getGps().getBase();
        base.setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        base.setAntennaHeight(1.5);
        base.setLat(31.5);
        base.setLon(121.4);
        base.setHeight(20.0);
        Gnss.getInstance().getRadio().setChannel(3);
        send(() -> RtkCommand.getInstance().setBase(true));
        List<String> sent = commands();
        assertEquals(3, sent.size());
        // For the base, the link frame is now VC instead of SI, with channel 3.
        assertEquals(hexOf(frame("VC", 0, 0, 3, 0x81)), sent.get(0));
        assertEquals(hexOf(frame("Vr", 2, 3, 2, 0x81, 2, 3, 7, 0x81)), sent.get(1));
        ByteBuffer ib = ByteBuffer.wrap(hex(sent.get(2))).order(ByteOrder.LITTLE_ENDIAN);
        // The IB content length is 0x2D = 45. The three little-endian doubles start at frame bytes
        // 9, 17 and 25.
        assertEquals("24 24 49 42 2D 00 00 07 03", hexOf(Arrays.copyOf(ib.array(), 9)));
        // Latitude and longitude are in radians, and the height is 20 + 1.5 = 21.5.
        assertEquals(Math.toRadians(31.5), ib.getDouble(9), 1e-12);
        assertEquals(Math.toRadians(121.4), ib.getDouble(17), 1e-12);
        assertEquals(21.5, ib.getDouble(25), 1e-9);

        // rover over the receiver's network: VC, GC, then IB for a rover
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        send(() -> RtkCommand.getInstance().setRover(true));
        sent = commands();
        assertEquals(3, sent.size());
        // The rover VC frame has 1 in its first two bytes. The IB frame differs from the base one
        // at byte 6, 01 instead of 00.
        assertEquals(hexOf(frame("VC", 1, 1, 3, 0x81)), sent.get(0));
        assertTrue(sent.get(1).startsWith("24 24 47 43 BE 00"));
        assertTrue(sent.get(2).startsWith("24 24 49 42 2D 00 01 07 03"));
    }

    @Test
    public void statusFramesLandInGnssAndDeviceActionsGoOut() throws Exception {
        RTK rtk = use(RtkEnum.RTK_ZHD_OLD);
        int[] si = new int[16];
        si[0] = 1;
        si[15] = 64;

        fromReader(frame("SV", 7, 0x32));  // base over the internal radio
        // si[15], frame byte 21, sets the power level to 64.
        fromReader(frame("SI", si));

        assertEquals(WorkModeEnum.BASE, Gnss.getInstance().getDevice().getWorkMode());
        assertEquals(DataLinkModeEnum.UHF, Gnss.getInstance().getDevice().getCurDataLink());
        assertEquals(64, Gnss.getInstance().getDevice().getPowerLevel());

        rtk.sendQueryBatteryCmd();
        rtk.sendPowerOffCmd();
        idle();
        // No rtkRunnableStart call is made in this test, and the wire holds only the two direct
        // sends. They are the SI battery query and an empty "SG" frame, whose checksum is 0x53 ^
        // 0x47 = 0x14.
        assertEquals(Arrays.asList(SI_QUERY, "24 24 53 47 00 00 14 0D 0A"), wire);
    }

    @Test
    public void correctionsLeaveInDfFramesOfAtMost256Bytes() throws Exception {
        RTK rtk = use(RtkEnum.RTK_ZHD_OLD);
        // Filling with i * 7 gives each position a value that depends on its offset, so a chunk
        // placed in the wrong frame would not match.
        byte[] rtcm = new byte[600];
        for (int i = 0; i < rtcm.length; i++) rtcm[i] = (byte) (i * 7);

        rtk.rtkRunnableStart();
        rtk.addSendDiffBytes(rtcm);
        // Waits up to 100 × 20 ms for three writes.
        for (int i = 0; i < 100 && sentBytes.size() < 3; i++) {
            Thread.sleep(20);
            idle();
        }

        assertEquals(3, sentBytes.size());
        // The 600 bytes split as 255 + 255 + 90. Each DF frame's content is a leading 2 followed
        // by its chunk, so it holds at most 256 bytes.
        int[] chunk = {255, 255, 90};
        // off advances by the length of the chunk just checked, taking the values 0, 255 and 510.
        for (int k = 0, off = 0; k < 3; off += chunk[k++]) {
            int[] content = new int[chunk[k] + 1];
            content[0] = 2;
            for (int i = 0; i < chunk[k]; i++) content[i + 1] = rtcm[off + i] & 0xFF;
            assertArrayEquals(frame("DF", content), sentBytes.get(k));
        }
    }
}
