package com.solravo.rtk.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.gnss.Gnss;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** The tick loop, rtkInit of TaiXuan (RTK_FANGYANGXIA), progress, time-out and stopAll. */
public class CommandRunTest extends Host {
    private static final List<String> INIT = Arrays.asList("GET,ALL", "LOG,GGA,ONTIME,0.2",
            "LOG,INS.NAVI,ONTIME,0.2", "LOG,GST,ONTIME,1", "LOG,GSA,ONTIME,5", "LOG,GSV,ONTIME,5",
            "UNLOG,ZDA", "#CAR,,SET,GNSS.NMEA.RMC,OFF", "UNLOG,VTG");
    private static final String BATTERY = "GET,POWER.BATTERYLEVEL";

    /** The receiver: answers as TaiXuan does, except the commands listed in silent. */
    private static Function<String, String> receiver(String... silent) {
        return cmd -> {
            if (Arrays.asList(silent).contains(cmd)) return null;
            if (cmd.equals("GET,ALL")) return "GET,DISKINFO,1024,512";
            if (cmd.equals(BATTERY)) return BATTERY + ",85%";
            if (cmd.startsWith("#")) return "@" + cmd.substring(1) + ",OK*00";
            return cmd + ",OK";
        };
    }

    private final List<String> progress = new ArrayList<>();

    /** rtkRunnableStart then rtkInit, answering for up to the given seconds. */
    private List<String> init(Function<String, String> receiver, int seconds) {
        use(RtkEnum.RTK_FANGYANGXIA);
        RtkListener.getInstance().rtkCmdProgressListeners.add(new RtkListener.IRtkCmdProgressListener() {
            public void show(String title, String msg, int max) { progress.add("show " + max); }
            public void setContent(String content) { progress.add(content); }
            public void incrementProgress(int diff) { progress.add("+" + diff); }
            public void dismiss() { progress.add("dismiss"); }
        });
        RTK rtk = RTK.getInstance();
        rtk.rtkRunnableStart();
        rtk.rtkInit();
        int answered = 0;
        for (int t = 0; t < seconds && !done(); t++) {
            tick(1);
            while (answered < sentStrings.size()) {
                String reply = receiver.apply(sentStrings.get(answered++).trim());
                if (reply != null) feed(reply + "\r\n");
            }
        }
        List<String> commands = new ArrayList<>();
        for (String s : sentStrings) {
            assertTrue(s.endsWith("\r\n"));
            if (!s.trim().equals(BATTERY)) commands.add(s.trim());
        }
        return commands;
    }

    @Test
    public void initSendsEachCommandInTurnAndClosesTheProgress() {
        List<String> second = new ArrayList<>();
        RtkListener.getInstance().send2RtkListeners.add(new RtkListener.ISend2RtkListener() {
            public void sendString2Rtk(String content) { second.add(content); }
            public void sendBytes2Rtk(byte[] bytes) { }
        });
        assertEquals(INIT, init(receiver(), 60));
        assertEquals(sentStrings, second);

        assertTrue(done());
        assertEquals(1, events.stream().filter(e -> e instanceof RtkCmdSendOverEvent).count());
        // rtkRunnableStart and rtkSendCommand each dismiss first; a send shows its attempt number
        assertEquals(Arrays.asList("dismiss", "dismiss", "show 9", "+1", "获取设备信息...1", "获取设备信息...Success", "+1"),
                progress.subList(0, 7));
        // one step on when the first command is taken, then one per answer; the last closes it
        assertEquals(10, progress.stream().filter("+1"::equals).count());
        assertTrue(progress.contains("RMC output...Success"));
        assertEquals("dismiss", progress.get(progress.size() - 1));
        assertEquals(List.of("dismiss", "dismiss", "show 9", "dismiss"),
                progress.stream().filter(p -> p.startsWith("dismiss") || p.startsWith("show")).toList());
    }

    @Test
    public void unansweredCommandTimesOutAndClearsTheRest() {
        List<String> commands = init(receiver("LOG,GGA,ONTIME,0.2"), 40);
        // sent when it becomes current (timeOut 15) and again every 3 ticks: 15, 12, 9, 6, 3
        assertEquals(List.of("GET,ALL", "LOG,GGA,ONTIME,0.2", "LOG,GGA,ONTIME,0.2", "LOG,GGA,ONTIME,0.2",
                "LOG,GGA,ONTIME,0.2", "LOG,GGA,ONTIME,0.2"), commands);
        assertFalse(done());
        assertEquals("GGA output...Timeout please cancel and try again", progress.get(progress.size() - 1));
        assertTrue(RtkCommand.getInstance().getSendCmdQueue().isEmpty());
        // the cleared commands never go out, and a late answer changes nothing
        feed("LOG,GGA,ONTIME,0.2,OK\r\n");
        tick(20);
        assertEquals(6, sentStrings.stream().filter(s -> !s.startsWith(BATTERY)).count());
        assertFalse(done());
    }

    @Test
    public void tickQueriesBatteryAndSendTimerRelaysUntilStopAll() throws Exception {
        init(receiver("GET,ALL"), 14);
        // the 14th tick queries the battery; the answer reaches Gnss
        assertTrue(sentStrings.contains(BATTERY + "\r\n"));
        assertEquals(85, Gnss.getInstance().getDevice().getPowerLevel());
        // corrections go out through the send timer
        byte[] diff = {(byte) 0xD3, 0, 1, 2};
        RTK.getInstance().addSendDiffBytes(diff);
        for (int i = 0; i < 100 && sentBytes.isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, sentBytes.size());
        assertTrue(Arrays.equals(diff, sentBytes.get(0)));

        int sent = sentStrings.size();
        RTK.getInstance().stopAll();
        assertEquals("dismiss", progress.get(progress.size() - 1));
        RTK.getInstance().addSendDiffBytes(diff);
        tick(130);
        Thread.sleep(300);
        idle();
        // no resend of GET,ALL, no battery query, nothing relayed
        assertEquals(sent, sentStrings.size());
        assertEquals(1, sentBytes.size());
        assertNull(last(RtkCmdSendOverEvent.class));
    }
}
