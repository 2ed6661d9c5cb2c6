/*
 * Checks the RTK_HUACE_X and RTK_HUACE_OLD drivers by running their command queues with the tick
 * loop started, then reading what reached sentBytes as text, one entry per command in the form
 * name then arguments. Sending happens on a separate thread, so sentUntil polls with idle and
 * sleeps until a named command appears, then waits a little longer so the commands queued after it
 * land too. connect follows a host's order, starting the tick loop before rtkInit, and the
 * reconnect test checks that repeating this order keeps commands flowing. The Gnss settings made
 * before each send decide which radio, network and base arguments appear.
 */
package com.solravo.rtk.command.huace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Function;

/**
 * Huace receivers: commands built by the CHC SDK (its stand-in spells each as its name and
 * arguments) go out through ThreadSendMsgToRcver to the send listeners.
 */
public class HuaceJobsTest extends Host {

    private List<String> sentFrom(int from) {
        // Decodes each byte array from the given index on as UTF-8, so commands sent before that
        // index are ignored.
        return sentBytes.subList(from, sentBytes.size()).stream().map(b -> new String(b, StandardCharsets.UTF_8)).toList();
    }

    /** What reached the send listeners from the given index on, once the command with this name is among them. */
    private List<String> sentUntil(int from, String name) throws InterruptedException {
        // Up to 150 rounds of 20 ms, roughly three seconds, before the test fails.
        for (int i = 0; i < 150; i++) {
            idle();
            // Matches by prefix, so a name is found whatever arguments follow it.
            if (sentFrom(from).stream().anyMatch(s -> s.startsWith(name))) {
                Thread.sleep(100); // the send thread pauses 25 ms after each command
                idle();
                return sentFrom(from);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("never sent: " + name);
    }

    private static List<String> names(List<String> sent) {
        // Keeps only the text before the first space, which is the command name.
        return sent.stream().map(s -> s.split(" ")[0]).toList();
    }

    /** Hands a built queue to the driver with the tick loop running, as a host does. */
    private List<String> send(Function<RtkCommand, ConcurrentLinkedQueue<SendCommand>> build, String last)
            throws InterruptedException {
        // Index taken before queuing, so the result starts at this sequence's first command.
        int from = sentBytes.size();
        RTK.getInstance().rtkSendCommand(build.apply(RtkCommand.getInstance()));
        return sentUntil(from, last);
    }

    /** Connects as a host does: the tick loop first, then rtkInit. */
    private RTK connect(RtkEnum type) throws InterruptedException {
        RTK rtk = use(type);
        rtk.rtkRunnableStart();
        rtk.rtkInit();
        sentUntil(0, "CHCGetCmdInitConnection");
        return rtk;
    }

    @Test
    public void initConnectsAndStartsRoverOverPhoneLink() throws Exception {
        RTK rtk = use(RtkEnum.RTK_HUACE_X);
        // PHONE link: init starts the rover after DisableOtherIOs 3, while the UHF and network
        // rovers below use 0 and 1.
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        // Set to true first so the assert shows that init clears it.
        Gnss.getInstance().getDevice().setTiltOpen(true);
        Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
        rtk.rtkRunnableStart();
        rtk.rtkInit();
        // NMEA output is the last step of init, so waiting for it collects the whole sequence.
        List<String> sent = sentUntil(0, "CHCGetCmdOutputNMEA");
        assertEquals(Arrays.asList("CHCGetCmdUpdateCommunicationType", "CHCGetCmdInitConnection", "CHCGetCmdDisableOtherIOs",
                "CHCGetCmdStartRover", "CHCGetCmdQueryBaseParams", "CHCGetCmdOutputPosData", "CHCGetCmdOutputSatelliteData",
                "CHCGetCmdOutputBasePositionData", "CHCGetCmdOutputNMEA"), names(sent));
        assertEquals("CHCGetCmdDisableOtherIOs 3", sent.get(2));
        assertEquals("CHCGetCmdStartRover CHC_RoverParams{elevMask=15}", sent.get(3));
        assertFalse(Gnss.getInstance().getDevice().isTiltOpen());
        tick(2); // the step marker passes on time-out
        assertNotNull(last(RtkCmdSendOverEvent.class));
        // All output went to sentBytes; sentStrings stays empty for this family.
        assertTrue(sentStrings.isEmpty());
    }

    @Test
    public void roverWithUhfAndNetworkLinksCarriesGnssSettings() throws Exception {
        connect(RtkEnum.RTK_HUACE_X);
        Gnss g = Gnss.getInstance();
        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
        g.getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
        g.getRadio().setFrequency(RadioFrequencyEnum.HuaCe.getFreqList().get(9)); // channel 10 of the HuaCe table
        g.getRadio().setPower(PowerModeEnum.HIGH);
        // Only the first seven entries are compared; the commands after StartRover are not checked
        // here.
        List<String> sent = send(c -> c.setRover(true), "CHCGetCmdOutputNMEA");
        // TRIMTALK_450S maps to TT450 with air baud 19200, and HIGH power to 20; the base test's
        // HUACE_9600 and LOW give CHC, 9600 and 5.
        assertEquals(Arrays.asList("CHCGetCmdDisableOtherIOs 0", "CHCGetCmdUpdateRadioPowerOn 1",
                "CHCGetCmdUpdateRadioProtocol CHC_RADIO_PROTOCOL_TT450", "CHCGetCmdUpdateRadioFrequency 455.05",
                "CHCGetCmdUpdateRadioAirBaudrate 19200", "CHCGetCmdUpdateRadioPower 20",
                "CHCGetCmdStartRover CHC_RoverParams{elevMask=10}"), sent.subList(0, 7));

        g.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        g.getNetwork().setMode(NetworkModeEnum.NTRIP);
        g.getNetwork().setAddr("127.0.0.1");
        g.getNetwork().setPort(2101);
        g.getNetwork().setMountPoint("RTCM32");
        g.getNetwork().setMountPointUser("user");
        g.getNetwork().setMountPointUserPass("pass");
        sent = send(c -> c.setRover(true), "CHCGetCmdOutputNMEA");
        assertEquals(Arrays.asList("CHCGetCmdDialModem 0", "CHCGetCmdDisableOtherIOs 1",
                "CHCGetCmdUpdateGPRSInfo CHC_GPRSInfo{protocol=CHC_NETWORK_PROTOCOL_NTRIP_ROVER, baseId=RTCM32, "
                        + "addressPort=CHC_AddressPort{port=2101, address=127.0.0.1, useDoMain=0}}",
                "CHCGetCmdUpdateCORSInfo CHC_CORSInfo{userName=user, password=pass, source=RTCM32}",
                "CHCGetCmdUpdateModemCommunicationMode CHC_MODEM_COMMUNICATION_MODE_GPRS", "CHCGetCmdUpdateModemAutoPowerOn 1",
                "CHCGetCmdUpdateModemAutoDial 1", "CHCGetCmdUpdateModemBandMode CHC_MODEM_BAND_MODE_2G_3G_4G_AUTO",
                "CHCGetCmdDialModem 1", "CHCGetCmdLoginGPRS", "CHCGetCmdStartRover CHC_RoverParams{elevMask=10}"),
                sent.subList(0, 11));
    }

    @Test
    public void baseStartsWithFixedPositionOverUhfOrBaseSnNetwork() throws Exception {
        connect(RtkEnum.RTK_HUACE_X);
        Gnss g = Gnss.getInstance();
        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        g.getRadio().setProtocolMode(ProtocolModeEnum.HUACE_9600);
        g.getRadio().setFrequency(450.5);
        g.getRadio().setPower(PowerModeEnum.LOW);
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
        g.getGps().getBase().setDiffType(DiffModeEnum.RTCM32);
        g.getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
        g.getGps().getBase().setLat(30.5);
        g.getGps().getBase().setLon(121.25);
        g.getGps().getBase().setHeight(50);
        g.getGps().getBase().setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        g.getGps().getBase().setAntennaHeight(1.5);
        // The base sequence ends with the base-parameter query, so that name is the wait target.
        List<String> sent = send(c -> c.setBase(true), "CHCGetCmdQueryBaseParams");
        // The height is 50 + 1.5 antenna height = 51.5; pdopMask 3 and autoStart 1 are not set in
        // this test.
        assertEquals(Arrays.asList("CHCGetCmdDisableOtherIOs 0", "CHCGetCmdUpdateRadioPowerOn 1",
                "CHCGetCmdUpdateRadioProtocol CHC_RADIO_PROTOCOL_CHC", "CHCGetCmdUpdateRadioFrequency 450.5",
                "CHCGetCmdUpdateRadioAirBaudrate 9600", "CHCGetCmdUpdateRadioPower 5",
                "CHCGetCmdStartBase CHC_BaseParams{diffType=CHC_GNSS_DIFF_TYPE_RTCMV32, elevMask=10, lat=30.5, lon=121.25, "
                        + "height=51.5, pdopMask=3, autoStart=1, port=0}", "CHCGetCmdQueryBaseParams"), sent);

        g.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        g.getNetwork().setMode(NetworkModeEnum.BASE_SN);
        g.getNetwork().setAddr("caster.example");
        g.getNetwork().setPort(9901);
        // The baseId comes out as 0042, the serial's final group.
        g.getDevice().getInfo().setSerial("X6-2417-0042");
        // SINGLE drops lat, lon and height from BaseParams, and port becomes 1 with the network
        // link.
        g.getGps().getBase().setPositionType(BasePositionTypeEnum.SINGLE);
        sent = send(c -> c.setBase(true), "CHCGetCmdQueryBaseParams");
        assertEquals("CHCGetCmdDisableOtherIOs 1", sent.get(0));
        assertEquals("CHCGetCmdUpdateGPRSInfo CHC_GPRSInfo{protocol=CHC_NETWORK_PROTOCOL_APIS_BASE, baseId=0042, "
                + "addressPort=CHC_AddressPort{port=9901, address=caster.example, useDoMain=1}}", sent.get(1));
        // Second to last, because the base-parameter query still closes the sequence.
        assertEquals("CHCGetCmdStartBase CHC_BaseParams{diffType=CHC_GNSS_DIFF_TYPE_RTCMV32, elevMask=10, pdopMask=3, "
                + "autoStart=1, port=1}", sent.get(sent.size() - 2));
    }

    @Test
    public void oldHuaceNmeaGivesPositionOnceInitialised() throws Exception {
        RTK rtk = use(RtkEnum.RTK_HUACE_OLD);
        coordinateSystem();
        List<Blh> fixes = new ArrayList<>();
        RtkListener.getInstance().rtkPositionUpdateListeners.add(new RtkListener.IRtkPositionUpdateListener() {
            public void onRtkPositionReceived(double pole, Blh wgs84, Blh original, Coordinate xyz, double h, double v, double p) {
                fixes.add(wgs84);
            }
            public void onRtkError(String error) { }
        });
        String gga = "GPGGA,080910.00,3112.0000,N,12118.0000,E,4,14,0.9,5.000,M,9.000,M,2,0012";
        int sum = 0;
        // Checksummed as in the other tests' NMEA, by XOR of the body characters.
        for (char ch : gga.toCharArray()) sum ^= ch;
        String line = String.format("$%s*%02X\r\n", gga, sum);
        feed(line); // not connected yet: dropped
        assertTrue(fixes.isEmpty());

        rtk.rtkRunnableStart();
        rtk.rtkInit();
        sentUntil(0, "CHCGetCmdInitConnection");
        // After init the same line gives one fix: ddmm 3112.0000 is 31°12' = 31.2° and 12118.0000
        // is 121°18' = 121.3°.
        feed(line);
        assertEquals(1, fixes.size());
        assertEquals(31.2, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(121.3, fixes.get(0).getLongitude(), 1e-9);
    }

    @Test
    public void reconnectingStartsTheSendThreadAgain() throws Exception {
        RTK rtk = connect(RtkEnum.RTK_HUACE_X);
        // the same receiver initialised again while the send thread still runs
        int from = sentBytes.size();
        rtk.rtkInit();
        sentUntil(from, "CHCGetCmdInitConnection");
        // a new connection: the tick loop restarted, then rtkInit
        rtk.rtkRunnableStart();
        from = sentBytes.size();
        rtk.rtkInit();
        sentUntil(from, "CHCGetCmdInitConnection");
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // A fresh rover sequence's first command arriving shows that commands still go out after
        // the restart.
        assertEquals("CHCGetCmdDisableOtherIOs 0", send(c -> c.setRover(true), "CHCGetCmdOutputNMEA").get(0));
    }
}
