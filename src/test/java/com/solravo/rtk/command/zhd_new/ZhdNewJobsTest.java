/*
 * Drives the new ZHD text protocol against a scripted receiver method. Command queues go out
 * through Host.drive or run, each command is answered by receiver(), and the results are checked
 * as changes to the shared Gnss singleton, as listener callbacks and as posted events. The
 * receiver keeps the last mode and data link it was set to in instance fields, so the HLOG MODE
 * and HLOG DLK queries that end each setup echo back what was just sent. Commands are compared
 * trimmed and without the periodic HLOG PWR query, except in the device-action test, which checks
 * the raw strings with their CR LF endings.
 */
package com.solravo.rtk.command.zhd_new;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravo.path.PathManager;
import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Device;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.Network;
import com.solravo.rtk.gnss.gps.Base;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.model.SourceTable;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * ZHD new protocol (RTK_ZHD_NEW): init, status, rover, base, static, registration, device actions,
 * tilt, mount points and corrections against a stand-in receiver.
 */
public class ZhdNewJobsTest extends Host {
    /**
     * This is the receiver's state. HSET MODE and HSET DLK overwrite mode and dlk, and expiry is
     * the licence date put into every DEV reply. A test that sets expiry to a past date therefore
     * gets a false licence report.
     */
    private String mode = "ROVER";
    private String dlk = "HPC";
    private String expiry = "2099/12/31";

    /**
     * Deletes the saved source table after every test, so a mount-point table written by one test
     * is not there when the next one starts.
     */
    @After
    public void dropSavedTable() {
        PathManager.subFileOfAppFolder("source_table.dat").delete();
    }

    /** The receiver: "SET OK#" / "LOG OK#" replies, remembering the mode and data link it was set to. */
    private String receiver(String cmd) {
        // For "HSET MODE BASE 0.54..." the third space-separated token is "BASE". For "HSET MODE
        // STC ON ..." it is "STC", so a later HLOG MODE is answered with "MODE STC#".
        if (cmd.startsWith("HSET MODE ")) mode = cmd.split(" ")[2];
        // Index 9 skips "HSET DLK " and keeps the whole link description, e.g. "UHF 7 3 MID OFF",
        // which HLOG DLK then echoes.
        if (cmd.startsWith("HSET DLK ")) dlk = cmd.substring(9);
        // Recording has to happen above this line, because every HSET command returns its
        // acknowledgement here.
        if (cmd.startsWith("HSET")) return "SET OK#";
        if (cmd.equals("HLOG DEV ALL") || cmd.equals("HLOG DEV HTB"))
            return "DEV HTB V90 SN5501 HV2.0 " + expiry + "#\r\nLOG OK#";
        if (cmd.equals("HLOG MODE")) return "MODE " + mode + "#\r\nLOG OK#";
        if (cmd.equals("HLOG DLK")) return "DLK " + dlk + "#\r\nLOG OK#";
        // The source table has two STR lines, and their second fields, MP1 and MP2, become the
        // mount-point list checked in the mount-point test.
        if (cmd.startsWith("HLOG MTP ")) return "MTP SOURCETABLE 200 OK#\r\n"
                + "STR;MP1;Shanghai;RTCM 3.2;1004(1);2;GPS+BDS;NET;CHN;31.17;121.39;1;0;sNTRIP;none;B;N;9600;\r\n"
                + "STR;MP2;Shanghai;RTCM 3.2;1004(1);2;GPS+BDS;NET;CHN;31.17;121.39;1;0;sNTRIP;none;B;N;9600;\r\n"
                + "ENDSOURCETABLE\r\nLOG OK#";
        // Any other command gets no reply at all.
        return null;
    }

    /** Commands sent, without the battery query the tick loop adds on its own. */
    private List<String> commands() {
        // Trimming removes the CR LF each command is sent with. Every "HLOG PWR" is dropped
        // wherever it falls, so the expected lists hold only the commands under test.
        return sentStrings.stream().map(String::trim).filter(s -> !s.equals("HLOG PWR")).collect(Collectors.toList());
    }

    private void send(Supplier<ConcurrentLinkedQueue<SendCommand>> queue) {
        // The supplier is called inside the start runnable, so the queue is built when drive
        // starts, not when send is called.
        drive(() -> RTK.getInstance().rtkSendCommand(queue.get()));
    }

    private void fresh() {
        // Called between the cases of one test, so each comparison sees only that case's commands
        // and events.
        sentStrings.clear();
        events.clear();
    }

    /** Host.drive with this receiver. */
    private void drive(Runnable start) {
        drive(start, this::receiver);
    }

    private static String gga() {
        // A fix-quality-4 sentence at 3112.0000000 N and 12118.0000000 E, which is 31.2 and 121.3
        // degrees, with 12 m altitude and 8 m geoid separation. The base test uses it as the live
        // fix.
        String body = "GNGGA,023634.00,3112.0000000,N,12118.0000000,E,4,24,0.8,12.000,M,8.000,M,1.0,0001";
        int cs = 0;
        // Same NMEA checksum: the XOR of the characters between "$" and "*".
        for (char c : body.toCharArray()) cs ^= c;
        return String.format("$%s*%02X\r\n", body, cs);
    }

    @Test
    public void initReadsTheDeviceAndSetsThePhoneLink() {
        RTK rtk = use(RtkEnum.RTK_ZHD_NEW);
        Device device = Gnss.getInstance().getDevice();
        device.setCurDataLink(DataLinkModeEnum.PHONE);
        List<Boolean> licence = new ArrayList<>();
        RtkListener.getInstance().rtkRegCodeListeners.add(licence::add);

        drive(rtk::rtkInit);

        assertTrue(done());
        // With the phone link, the data-link command is "HSET DLK HPC". The setup ends with the
        // mode and data-link queries, whose replies set the work mode and link checked below.
        assertEquals(Arrays.asList("HLOG DEV ALL", "HSET MODE ROVER", "HSET DLK HPC", "HSET ELM 10", "HLOG MODE", "HLOG DLK"), commands());
        assertEquals("V90", device.getInfo().getModel());
        assertEquals("SN5501", device.getInfo().getSerial());
        assertEquals("HV2.0", device.getInfo().getHardwareVer());
        assertNotNull(device.getExpireDate().getDate());
        // The DEV reply carries expiry 2099/12/31, so the single licence report is true.
        assertEquals(Arrays.asList(true), licence);
        assertEquals(WorkModeEnum.ROVER, device.getWorkMode());
        assertEquals(DataLinkModeEnum.PHONE, device.getCurDataLink());
    }

    @Test
    public void roverCarriesEachDataLinksSettings() {
        use(RtkEnum.RTK_ZHD_NEW);
        Network net = Gnss.getInstance().getNetwork();
        net.setAddr("cors.example.net");
        net.setPort(8002);
        net.setMountPoint("RTCM32");
        net.setMountPointUser("u1");
        net.setMountPointUserPass("p1");
        Gnss.getInstance().getRadio().setChannel(5);
        // Each row holds the link before the setup, the network mode, the expected DLK command and
        // the link expected afterwards. NTRIP and BASE_SN carry address, port, mount point, user
        // and password in that order. CMCC_SDK carries none of them, UHF carries channel 5, and
        // ONE_KEY_FIX sends the same HPC line as the phone link.
        Object[][] cases = {
                {DataLinkModeEnum.NETWORK, NetworkModeEnum.NTRIP, "HSET DLK SVRS NTRIP cors.example.net 8002 RTCM32 u1 p1", DataLinkModeEnum.NETWORK},
                {DataLinkModeEnum.NETWORK, NetworkModeEnum.BASE_SN, "HSET DLK SVRS ZHD cors.example.net 8002 RTCM32 u1 p1", DataLinkModeEnum.NETWORK},
                {DataLinkModeEnum.NETWORK, NetworkModeEnum.CMCC_SDK, "HSET DLK SVRS CMCC", DataLinkModeEnum.NETWORK},
                {DataLinkModeEnum.UHF, NetworkModeEnum.NTRIP, "HSET DLK UHF 5 3 OFF", DataLinkModeEnum.UHF},
                {DataLinkModeEnum.ONE_KEY_FIX, NetworkModeEnum.NTRIP, "HSET DLK HPC", DataLinkModeEnum.ONE_KEY_FIX},
        };
        for (Object[] c : cases) {
            fresh();
            Gnss.getInstance().getDevice().setCurDataLink((DataLinkModeEnum) c[0]);
            net.setMode((NetworkModeEnum) c[1]);

            send(() -> RtkCommand.getInstance().setRover(true));

            // Only the second command differs between rows; the mode line and the three commands
            // after the link line are the same in every case.
            assertEquals(Arrays.asList("HSET MODE ROVER", c[2], "HSET ELM 10", "HLOG MODE", "HLOG DLK"), commands());
            assertEquals(c[3], Gnss.getInstance().getDevice().getCurDataLink());
        }
        // the CMCC reply switches the network mode as well; the UHF reply sets the channel
        assertEquals(5, Gnss.getInstance().getRadio().getChannel());
    }

    @Test
    public void baseSendsAFixedOrTheLivePositionInRadians() {
        use(RtkEnum.RTK_ZHD_NEW);
        coordinateSystem();
        Base base = Gnss.getInstance().getGps().getBase();
        base.setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        base.setAntennaHeight(1.5);
        Gnss.getInstance().getRadio().setChannel(7);
        Gnss.getInstance().getRadio().setPower(PowerModeEnum.MEDIUM);

        // fixed position, internal radio
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // The fixed position 31.5 and 121.4 degrees goes out in radians as 0.5497787144 and
        // 2.1188297119. The height goes out as 20 plus the 1.5 antenna height, 21.5000, and the
        // link line carries channel 7 and MID for medium power.
        base.setLat(31.5);
        base.setLon(121.4);
        base.setHeight(20.0);
        send(() -> RtkCommand.getInstance().setBase(true));
        assertEquals(Arrays.asList("HSET MODE BASE 0.5497787144 2.1188297119 21.5000 RTCM3.2", "HSET DLK UHF 7 3 MID OFF",
                "HSET ELM 10", "HLOG MODE", "HLOG DLK"), commands());
        assertEquals(WorkModeEnum.BASE, Gnss.getInstance().getDevice().getWorkMode());

        // single: no stored position, so the live fix goes out; network link to a base-station server
        fresh();
        feed(gga());
        // The stored position is zeroed, so the expected values come from the GGA fed above. 31.2
        // degrees is 0.5445427266 rad, 121.3 degrees is 2.1170843827 rad, and 21.5000 is 12 m
        // altitude plus 8 m separation plus the 1.5 m antenna height.
        base.setLat(0);
        base.setLon(0);
        base.setHeight(0);
        // The diff type becomes the last field of the mode command, CMR here instead of RTCM3.2.
        base.setDiffType(DiffModeEnum.CMR);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        Gnss.getInstance().getNetwork().setMode(NetworkModeEnum.BASE_SN);
        Gnss.getInstance().getNetwork().setAddr("10.0.0.2");
        Gnss.getInstance().getNetwork().setPort(9000);
        Gnss.getInstance().getNetwork().setMountPoint("B01");
        send(() -> RtkCommand.getInstance().setBase(true));
        assertEquals(Arrays.asList("HSET MODE BASE 0.5445427266 2.1170843827 21.5000 CMR", "HSET DLK SVRS ZHD 10.0.0.2 9000 B01 B01",
                "HSET ELM 10", "HLOG MODE", "HLOG DLK"), commands());
        assertEquals(DataLinkModeEnum.NETWORK, Gnss.getInstance().getDevice().getCurDataLink());
    }

    @Test
    public void staticStartsWithTheRecordSettingsAndStops() {
        RTK rtk = use(RtkEnum.RTK_ZHD_NEW);
        Gnss.getInstance().getDevice().getRecord().setAntMeasureHeight(1.234);
        Gnss.getInstance().getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.POLE);

        // The static queue goes through run with the receiver. The stop command is a direct send
        // and is expected after the queue's commands.
        run(RtkCommand.getInstance().setStatic(), this::receiver);
        rtk.sendStopStaticCmd();
        idle();

        // The record's 1.234 height and POLE mode appear as "1.234 Pole". The receiver then
        // answers HLOG MODE with "MODE STC#", and the device ends in STATIC.
        assertEquals(Arrays.asList("HSET MODE STC ON 5.00 60 1.234 Pole", "HLOG MODE", "HLOG DLK", "HSET MODE STC OFF"), commands());
        assertEquals(WorkModeEnum.STATIC, Gnss.getInstance().getDevice().getWorkMode());
    }

    @Test
    public void registrationReportsAnExpiredLicence() {
        use(RtkEnum.RTK_ZHD_NEW);
        // A past expiry in the DEV HTB reply that follows registration must give a single false
        // licence report.
        expiry = "2001/01/01";
        List<Boolean> licence = new ArrayList<>();
        RtkListener.getInstance().rtkRegCodeListeners.add(licence::add);

        run(RtkCommand.getInstance().register("8F3A-11C2"), this::receiver);

        // The registration code goes out as given, followed by the device query whose reply
        // carries the expiry.
        assertEquals(Arrays.asList("HSET REG 8F3A-11C2", "HLOG DEV HTB"), commands());
        assertEquals(Arrays.asList(false), licence);
    }

    @Test
    public void mountPointsComeFromTheReceiversModem() {
        use(RtkEnum.RTK_ZHD_NEW);

        run(RtkCommand.getInstance().getNetworkMountPoint("127.0.0.1", 2101), this::receiver);

        // The address and port are placed into the HLOG MTP command unchanged.
        assertEquals(Arrays.asList("HLOG MTP 127.0.0.1 2101"), commands());
        assertEquals(Arrays.asList("MP1", "MP2"), SourceTable.getInstance().mountPointArray);
        assertNotNull(last(RtkMountPointUpdatedEvent.class));
    }

    @Test
    public void statusRepliesLandInGnss() {
        use(RtkEnum.RTK_ZHD_NEW);
        List<String> heights = new ArrayList<>();
        RtkListener.getInstance().rtkPoleHeightChangeListeners.add(() -> heights.add("changed"));

        // The percentage in the PWR reply becomes power level 85.
        feed("PWR MAIN 85%#\r\n");
        // The three "|"-separated protocol names give three available protocol modes. The last two
        // numbers become the frequency limits, 465.0 and 467.0.
        feed("DEV RDO G3 V1D04C08 HI-TARGET9600|TRIMTALK450S|SATEL-3AS(25k) 2 22 100 465.0000 467.0000#\r\n");
        // Tilt state and pole height arrive in one feed. The pole-height line fires the change
        // listener exactly once.
        feed("CFG TILT ON#\r\nPARAMETER POLEHEIGHT 1.850#\r\n");

        assertEquals(85, Gnss.getInstance().getDevice().getPowerLevel());
        assertEquals("G3", Gnss.getInstance().getRadio().getInfo().getModel());
        assertEquals(3, Gnss.getInstance().getRadio().getAvailableProtocolMode().size());
        assertEquals(465.0, Gnss.getInstance().getRadio().getFrequencyLowerLimit(), 1e-9);
        assertEquals(467.0, Gnss.getInstance().getRadio().getFrequencyUpperLimit(), 1e-9);
        assertTrue(Gnss.getInstance().getDevice().isTiltOpen());
        assertEquals(1.85, Gnss.getInstance().getDevice().getPoleHeight(), 1e-9);
        assertEquals(1, heights.size());

        // The receiver writes the tracking states in lower case.
        feed("TRACK GPS on|BDS off#\r\n");
        assertTrue(Gnss.getInstance().getGps().isGpsEnable());
        assertFalse(Gnss.getInstance().getGps().isBeidouEnable());
    }

    @Test
    public void deviceActionsAndCorrectionsGoOut() throws Exception {
        RTK rtk = use(RtkEnum.RTK_ZHD_NEW);
        List<Boolean> tilt = new ArrayList<>();
        RtkListener.getInstance().rtkTiltStatusListeners.add(new RtkListener.IRtkTiltDialogListener() {
            public void onRtkShowTiltDialog(String status, boolean keepStatic, boolean isCalibrate) {
            }

            public void onRtkHideTiltDialog() {
            }

            public void onRtkImuCalibrateOver() {
            }

            public void onRtkTiltSwitched(boolean isOnOff) {
                tilt.add(isOnOff);
            }
        });
        Gnss.getInstance().getDevice().setPoleHeight(1.8);

        rtk.sendQueryBatteryCmd();
        rtk.sendPowerOffCmd();
        rtk.sendOpenTiltCmd();
        rtk.sendSetPoleHeightCmd();
        rtk.sendCloseTiltCmd();
        idle();

        // sentStrings is compared untrimmed here, so each command's CR LF is part of what is
        // expected. HLOG PWR stays in the list because it is a direct send. The pole height is
        // written with three decimals, 1.800, in both the tilt-on and the pole-height commands.
        assertEquals(Arrays.asList("HLOG PWR\r\n", "HSET DEV HTB OFF\r\n", "HSET CFG TILT ON 1.800\r\n",
                "HSET PARAMETER POLEHEIGHT 1.800\r\n", "HSET CFG TILT OFF\r\n"), sentStrings);
        // Opening and closing tilt each report to the tilt listener, giving true and then false.
        assertEquals(Arrays.asList(true, false), tilt);

        // corrections are relayed as they are
        byte[] rtcm = hex("D3 00 13 3E D7 D3 03 B9 5D 44 7E 2E 0A D3 9D C7 2E 07 A8 FE 4C 34 77 16 A1");
        // The tick loop is started so that the queued correction bytes are written out.
        rtk.rtkRunnableStart();
        rtk.addSendDiffBytes(rtcm);
        // Polls up to 100 times at 10 ms for the write, then expects exactly one byte array equal
        // to the input.
        for (int i = 0; i < 100 && sentBytes.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(1, sentBytes.size());
        assertArrayEquals(rtcm, sentBytes.get(0));
    }
}
