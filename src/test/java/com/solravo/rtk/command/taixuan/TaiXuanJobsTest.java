/*
 * Checks the text jobs of the RTK_FANGYANGXIA and RTK_BC_WJB_Q5 receivers: which commands init,
 * rover, pole-height, tilt and battery write, and what GET lines leave in Gnss. talk starts the
 * tick loop, runs the job and answers each new write through receiver until three quiet ticks
 * pass. Some GET lines are fed directly afterwards to check single-line parsing, such as the
 * data-link, mode, battery and antenna-height lines.
 */
package com.solravo.rtk.command.taixuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.gnss.Gnss;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * TaiXuan (RTK_FANGYANGXIA) and BC Q5 receivers: text commands answered with ",OK" and "GET," replies.
 */
public class TaiXuanJobsTest extends Host {
    /**
     * Records the serial listener calls in order: the serial on a change, and "got" when the
     * serial is reported as got.
     */
    private final List<String> serials = new ArrayList<>();

    /** Answers as the receiver: GET,ALL with its GET lines, #CAR with an @CAR reply, the rest echoed with OK. */
    private static String receiver(String cmd) {
        // GET,ALL is answered with every status line at once, and init parses each one into Gnss.
        if (cmd.equals("GET,ALL")) {
            return String.join("\r\n", "GET,SERIAL,TX2024001", "GET,POWER.BATTERYLEVEL,85%",
                    "GET,ANTENNA,TX-ANT,70,60,20,30", "GET,INS.ANTHEIGHT,1.8", "GET,MODE,BASE",
                    "GET,DATALINK,RADIO", "GET,DISKINFO,8G,2G");
        }
        // Every #CAR command gets this fixed framed reply, whatever its body.
        if (cmd.startsWith("#CAR")) return "@CAR,,SET,GNSS.NMEA.RMC,OFF,OK*3B";
        // Other GETs get no reply, and talk then feeds nothing for them.
        if (cmd.startsWith("GET,")) return null;
        // Everything else is echoed with ",OK", e.g. "SET,MODE,ROVER,OK".
        return cmd + ",OK";
    }

    /** Runs a queue with the tick loop, answering every command, until nothing is sent for 3 s. */
    private List<String> talk(Runnable start) {
        // The tick loop starts first; from marks where this job's writes begin, and answered walks
        // them so each write is answered exactly once.
        RTK.getInstance().rtkRunnableStart();
        int from = sentStrings.size(), answered = from;
        start.run();
        for (int quiet = 0, t = 0; quiet < 3 && t < 60; t++) {
            int before = sentStrings.size();
            tick(1);
            // A tick with no write adds one to quiet and any write resets it; three quiet ticks in
            // a row, or 60 ticks in all, end the loop.
            quiet = sentStrings.size() == before ? quiet + 1 : 0;
            while (answered < sentStrings.size()) {
                String reply = receiver(sentStrings.get(answered++).trim());
                if (reply != null) feed(reply + "\r\n");
            }
        }
        return sentStrings.subList(from, sentStrings.size()).stream().map(String::trim).toList();
    }

    @Test
    public void initAsksEverythingAndGetRepliesLandInGnss() {
        RTK rtk = use(RtkEnum.RTK_FANGYANGXIA);
        RtkListener.getInstance().rtkSerialNumberListeners.add(new RtkListener.IRtkSerialNumberListener() {
            public void onRtkGetSerialNumber() { serials.add("got"); }
            public void onRtkSerialNumberChanged(String serial) { serials.add(serial); }
        });
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        List<String> sent = talk(rtk::rtkInit);

        // The writes in order: one GET, then the LOG and UNLOG setup, with the #CAR command
        // between the two UNLOGs.
        assertEquals(Arrays.asList("GET,ALL", "LOG,GGA,ONTIME,0.2", "LOG,INS.NAVI,ONTIME,0.2", "LOG,GST,ONTIME,1",
                "LOG,GSA,ONTIME,5", "LOG,GSV,ONTIME,5", "UNLOG,ZDA", "#CAR,,SET,GNSS.NMEA.RMC,OFF", "UNLOG,VTG"), sent);
        assertNotNull(last(RtkCmdSendOverEvent.class));
        Gnss g = Gnss.getInstance();
        assertEquals("TX2024001", g.getDevice().getInfo().getSerial());
        // The change callback with the serial comes before the got callback.
        assertEquals(Arrays.asList("TX2024001", "got"), serials);
        assertEquals(85, g.getDevice().getPowerLevel());
        assertEquals("TX-ANT", g.getAntenna().getType());
        // The 70 and 60 of the ANTENNA line are expected as R 0.07 and H 0.06.
        assertEquals(0.07, g.getAntenna().getR(), 1e-9);
        assertEquals(0.06, g.getAntenna().getH(), 1e-9);
        // INS.ANTHEIGHT 1.8 is expected as 1.8 - 0.06 - 0.025 + 0.0005 = 1.7155.
        assertEquals(1.8 - 0.06 - 0.025 + 0.0005, g.getDevice().getPoleHeight(), 1e-9);
        assertEquals(WorkModeEnum.BASE, g.getDevice().getWorkMode());
        // A RADIO data link is stored as UHF.
        assertEquals(DataLinkModeEnum.UHF, g.getDevice().getCurDataLink());

        // a Bluetooth report keeps one-key-fix, the battery query's reply lands in Gnss
        g.getDevice().setCurDataLink(DataLinkModeEnum.ONE_KEY_FIX);
        feed("GET,DATALINK,BLUETOOTH\r\nGET,MODE,STATIC\r\n");
        assertEquals(DataLinkModeEnum.ONE_KEY_FIX, g.getDevice().getCurDataLink());
        assertEquals(WorkModeEnum.STATIC, g.getDevice().getWorkMode());
        rtk.sendQueryBatteryCmd();
        idle();
        // The battery query is the last write; its reply is fed by hand because receiver gives
        // GETs none.
        assertEquals("GET,POWER.BATTERYLEVEL", sentStrings.get(sentStrings.size() - 1).trim());
        feed("GET,POWER.BATTERYLEVEL,40%\r\n");
        assertEquals(40, g.getDevice().getPowerLevel());
    }

    @Test
    public void bcQ5InitOpensTiltAndUnlogsSatelliteSentences() {
        RTK rtk = use(RtkEnum.RTK_BC_WJB_Q5);
        assertTrue(rtk instanceof BCWjbQ5RTK);
        List<String> sent = talk(rtk::rtkInit);
        // Unlike RTK_FANGYANGXIA, the Q5 logs INS.NAVI2, unlogs INS.NAVI, and unlogs GSA and GSV
        // instead of logging them.
        assertEquals(Arrays.asList("GET,ALL", "LOG,GGA,ONTIME,0.2", "LOG,INS.NAVI2,ONTIME,0.2", "UNLOG,INS.NAVI",
                "LOG,GST,ONTIME,1", "UNLOG,GSA", "UNLOG,GSV", "UNLOG,ZDA", "#CAR,,SET,GNSS.NMEA.RMC,OFF", "UNLOG,VTG"), sent);
        assertTrue(Gnss.getInstance().getDevice().isTiltOpen());
        assertEquals("TX2024001", Gnss.getInstance().getDevice().getInfo().getSerial());
        // the INS.NAVI2 step ends the progress dialog while the rest still goes out
        assertNotNull(last(RtkCmdSendOverEvent.class));
    }

    @Test
    public void roverSetsModeThenBluetoothLinkOnlyForPhone() {
        use(RtkEnum.RTK_FANGYANGXIA);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        assertEquals(Arrays.asList("SET,MODE,ROVER", "SET,DATALINK,BLUETOOTH"),
                talk(() -> RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setRover(true))));
        assertNotNull(last(RtkCmdSendOverEvent.class));

        use(RtkEnum.RTK_BC_WJB_Q5);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // With a UHF link the Q5 rover job sets only the mode, and its base job is an empty queue.
        assertEquals(List.of("SET,MODE,ROVER"),
                talk(() -> RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setRover(true))));
        assertTrue(RtkCommand.getInstance().setBase(true).isEmpty());
    }

    @Test
    public void poleHeightIsSentWithPhaseCentreAndTiltOnlyFlips() {
        RTK rtk = use(RtkEnum.RTK_BC_WJB_Q5);
        Gnss g = Gnss.getInstance();
        g.getAntenna().setH(0.06);
        g.getAntenna().setHL1(0.02);
        g.getAntenna().setHL2(0.03);
        g.getDevice().setPoleHeight(1.8);
        List<String> sent = talk(rtk::sendSetPoleHeightCmd);
        // 1.8 + H 0.06 + 0.025 = 1.885, sent with five decimals; 0.025 equals the mean of HL1 0.02
        // and HL2 0.03.
        assertEquals(List.of("SET,INS.ANTHEIGHT,1.88500"), sent);
        assertNotNull(last(RtkCmdSendOverEvent.class));
        feed("GET,INS.ANTHEIGHT,2.085\r\n");
        // A reply maps back the other way: 2.085 - 0.06 - 0.025 + 0.0005 = 2.0005.
        assertEquals(2.0005, g.getDevice().getPoleHeight(), 1e-9);

        List<Boolean> switched = new ArrayList<>();
        RtkListener.getInstance().rtkTiltStatusListeners.add(new RtkListener.IRtkTiltDialogListener() {
            public void onRtkShowTiltDialog(String status, boolean keepStatic, boolean isCalibrate) { }
            public void onRtkHideTiltDialog() { }
            public void onRtkImuCalibrateOver() { }
            public void onRtkTiltSwitched(boolean on) { switched.add(on); }
        });
        // Write count before the tilt calls, so the last check shows that tilt switches without
        // writing any command.
        int before = sentStrings.size();
        rtk.sendCloseTiltCmd();
        idle();
        assertFalse(g.getDevice().isTiltOpen());
        rtk.sendOpenTiltCmd();
        idle();
        assertTrue(g.getDevice().isTiltOpen());
        assertEquals(Arrays.asList(false, true), switched);
        assertEquals(before, sentStrings.size());
    }
}
