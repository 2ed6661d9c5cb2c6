/*
 * Exercises the Devecent text protocol against a scripted receiver. drive() runs a command
 * sequence through Host.drive, answers every line with receiver(), and returns the lines sent, so
 * each test can compare them with the expected order. The receiver keeps mode and rover mask in
 * fields, so a GET,ALL after SET commands reports what was just set. The tests then read the
 * parsed values back from Gnss. The last tests write single commands and feed receiver text
 * directly, checking battery, power off and correction frames.
 */
package com.solravo.rtk.command.devecent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravo.path.PathManager;
import com.solravo.rtk.Host;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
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

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Devecent (RTK_DEVECENT): plain-text SET/GET/LOG commands for init, status, rover, base, device
 * actions, mount points and corrections.
 */
public class DevecentJobsTest extends Host {
    /**
     * Receiver state is changed by SET,MODE and SET,ROVER and reported back in GET,ALL. JUnit
     * builds a new instance per test method, so each test starts from BASE and 10.
     */
    private String mode = "BASE";
    private String mask = "10";

    @After
    public void dropSavedTable() {
        // Deletes the source table file in the app folder after each test, so no test starts with
        // that file left by another.
        PathManager.subFileOfAppFolder("source_table.dat").delete();
    }

    /** The receiver: echoes each SET/LOG with ",OK" and answers GET with its state. */
    private String receiver(String cmd) {
        // The stored value is everything after the prefix. "SET,MODE," is nine characters, so
        // SET,MODE,ROVER stores ROVER; likewise SET,ROVER,15 stores 15.
        if (cmd.startsWith("SET,MODE,")) mode = cmd.substring(9);
        if (cmd.startsWith("SET,ROVER,")) mask = cmd.substring(10);
        if (cmd.equals("GET,SERIAL")) return "GET,SERIAL,DV2024001";
        if (cmd.equals("GET,ALL")) return "GET,SERIAL,DV2024001\r\nGET,MODE," + mode + "\r\nGET,ROVER," + mask
                + "\r\nGET,POWER.BATTERYLEVEL,85|60";
        if (cmd.startsWith("GET,MOUNTPOINTLIST,")) return cmd + ",MP1|MP2";
        // Any other GET gets null, meaning no reply. SET and LOG lines are echoed with ,OK
        // appended, e.g. SET,HEART,OK.
        return cmd.startsWith("GET,") ? null : cmd + ",OK";
    }

    /** Host.drive with this receiver, each sequence seen on its own. */
    private List<String> drive(Runnable start) {
        // Both lists are cleared first, so the returned lines and later event checks cover only
        // this sequence.
        events.clear();
        sentStrings.clear();
        drive(start, this::receiver);
        assertTrue(done());
        // Lines are trimmed of CR LF, and battery level queries are filtered out so the
        // comparisons do not depend on them.
        return sentStrings.stream().map(String::trim).filter(s -> !s.startsWith("GET,POWER.BATTERYLEVEL"))
                .collect(Collectors.toList());
    }

    private List<String> send(Supplier<ConcurrentLinkedQueue<SendCommand>> queue) {
        // The supplier is only called inside the drive, after the lists are cleared, so the queue
        // is built at the point it is sent.
        return drive(() -> RTK.getInstance().rtkSendCommand(queue.get()));
    }

    @Test
    public void initReadsTheSerialAndSetsTheRoverOverBluetooth() {
        use(RtkEnum.RTK_DEVECENT);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_15);

        // With the PHONE link the datalink line reads BLUETOOTH. ELE_MASK_15 gives SET,ROVER,15,
        // which the receiver then echoes in GET,ALL.
        assertEquals(Arrays.asList("SET,HEART", "LOG,BESTPOS,ONTIME,1", "GET,SERIAL", "SET,MODE,ROVER", "SET,ROVER,15",
                "SET,DATALINK,BLUETOOTH", "GET,ALL"), drive(RTK.getInstance()::rtkInit));

        assertEquals("DV2024001", Gnss.getInstance().getDevice().getInfo().getSerial());
        assertEquals(WorkModeEnum.ROVER, Gnss.getInstance().getDevice().getWorkMode());
        assertEquals(EleMaskEnum.ELE_MASK_15, Gnss.getInstance().getGps().getEleMask());
        // The 85|60 pair from GET,ALL is split into the first and second power levels.
        assertEquals(85, Gnss.getInstance().getDevice().getPowerLevel());
        assertEquals(60, Gnss.getInstance().getDevice().getPowerLevel2());
    }

    @Test
    public void roverCarriesEachDataLink() {
        use(RtkEnum.RTK_DEVECENT);
        Network net = Gnss.getInstance().getNetwork();
        net.setAddr("cors.example.net");
        net.setLocalIp("10.1.2.3");
        net.setPort(8002);
        net.setMountPoint("RTCM32");
        net.setMountPointUser("u1");
        net.setMountPointUserPass("p1");
        Gnss.getInstance().getRadio().setChannel(3);
        // Each row gives a data link, a network mode, and the lines expected between the rover
        // setup and the closing GET,ALL. UHF sends radio channel 3. NTRIP sends the caster
        // address, while TCP sends the local IP, both with the same port, mount point and
        // credentials. EXTEND needs no line beyond the datalink.
        Object[][] cases = {
                {DataLinkModeEnum.UHF, NetworkModeEnum.NTRIP, Arrays.asList("SET,DATALINK,RADIO", "SET,RADIO,3,3,HIGH")},
                {DataLinkModeEnum.NETWORK, NetworkModeEnum.NTRIP, Arrays.asList("SET,DATALINK,NETWORK",
                        "SET,NETWORK,NTRIP,cors.example.net,8002,RTCM32,u1,p1")},
                {DataLinkModeEnum.NETWORK, NetworkModeEnum.TCP, Arrays.asList("SET,DATALINK,NETWORK",
                        "SET,NETWORK,TCPCLIENT,10.1.2.3,8002,RTCM32,u1,p1")},
                {DataLinkModeEnum.EXTEND, NetworkModeEnum.NTRIP, Arrays.asList("SET,DATALINK,EXTEND")},
        };
        for (Object[] c : cases) {
            Gnss.getInstance().getDevice().setCurDataLink((DataLinkModeEnum) c[0]);
            net.setMode((NetworkModeEnum) c[1]);
            List<String> sent = send(() -> RtkCommand.getInstance().setRover(true));
            // The first two lines and the last line are the same for every link; only the middle
            // differs.
            assertEquals(Arrays.asList("SET,MODE,ROVER", "SET,ROVER,10"), sent.subList(0, 2));
            assertEquals(c[2], sent.subList(2, sent.size() - 1));
            assertEquals("GET,ALL", sent.get(sent.size() - 1));
        }
    }

    @Test
    public void baseStartsAutoOrAtARepeatedPosition() {
        use(RtkEnum.RTK_DEVECENT);
        coordinateSystem();
        Base base = Gnss.getInstance().getGps().getBase();
        base.setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        base.setAntennaHeight(1.5);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        // The fed GGA gives the auto base its position: 3112 N reads as 31.2 and 12118 E as 121.3.
        feed("$GNGGA,023634.00,3112.0000000,N,12118.0000000,E,4,24,0.8,12.000,M,8.000,M,1.0,0001*56\r\n");

        // Longitude comes before latitude, each with ten decimals. 21.5000 matches 20 m from GGA
        // altitude 12 plus separation 8, plus the 1.5 m antenna height.
        assertEquals(Arrays.asList("SET,MODE,BASE", "SET,BASE,01,10,0.0,121.3000000000|31.2000000000|21.5000,RTCM32,AUTO",
                "SET,DATALINK,EXTEND", "GET,ALL"), send(() -> RtkCommand.getInstance().setBase(true)));
        assertEquals(WorkModeEnum.BASE, Gnss.getInstance().getDevice().getWorkMode());

        // With a FIX position the typed latitude, longitude and height are sent, and the tail
        // becomes REPEAT. Height 20 plus 1.5 again gives 21.5000.
        base.setPositionType(BasePositionTypeEnum.FIX);
        base.setLat(31.5);
        base.setLon(121.4);
        base.setHeight(20.0);
        assertEquals("SET,BASE,01,10,0.0,121.4000000000|31.5000000000|21.5000,RTCM32,REPEAT",
                send(() -> RtkCommand.getInstance().setBase(true)).get(1));
    }

    @Test
    public void mountPointsComeFromTheReceiver() {
        use(RtkEnum.RTK_DEVECENT);
        Network net = Gnss.getInstance().getNetwork();
        net.setAddr("127.0.0.1");
        net.setPort(2101);
        net.setMountPointUser("u1");
        net.setMountPointUserPass("p1");

        // no answer head: the request is repeated until it times out and passes
        assertEquals("GET,MOUNTPOINTLIST,10.9.9.9,1,u1,p1",
                send(() -> RtkCommand.getInstance().getNetworkMountPoint("10.9.9.9", 1)).get(0));
        // The receiver's reply repeats the request and appends MP1|MP2, and that pipe list becomes
        // the mount point array.
        assertEquals(Arrays.asList("MP1", "MP2"), SourceTable.getInstance().mountPointArray);
        assertNotNull(last(RtkMountPointUpdatedEvent.class));
    }

    @Test
    public void batteryPowerOffAndCorrectionFrames() throws Exception {
        RTK rtk = use(RtkEnum.RTK_DEVECENT);
        rtk.sendQueryBatteryCmd();
        rtk.sendPowerOffCmd();
        idle();
        // The battery query goes out together with a heartbeat line in a single write.
        assertEquals(Arrays.asList("GET,POWER.BATTERYLEVEL\r\nSET,HEART,80\r\n", "SET,POWEROFF\r\n"), sentStrings);
        feed("GET,POWER.BATTERYLEVEL,72%\r\n");
        // The trailing % is dropped when the level 72 is read.
        assertEquals(72, Gnss.getInstance().getDevice().getPowerLevel());

        // Corrections go out through the running loop rather than directly. The test therefore
        // polls up to 100 times, 10 ms apart, until a frame appears.
        rtk.rtkRunnableStart();
        rtk.addSendDiffBytes(hex("D3 00 02 4A 3F"));
        for (int i = 0; i < 100 && sentBytes.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        int cs = 0;
        // The checksum is the XOR of the hex text alone. The expected line is SET,DIFFDATA, the
        // uppercase hex without spaces, then * and two hex digits.
        for (char c : "D300024A3F".toCharArray()) cs ^= c;
        assertArrayEquals(String.format("SET,DIFFDATA,D300024A3F*%02X\r\n", cs).getBytes(StandardCharsets.US_ASCII), sentBytes.get(0));
    }
}
