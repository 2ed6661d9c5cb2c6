package com.solravo.rtk.command;

import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.model.SendCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;

/**
 * Host for the receivers that speak "@GNSS" text (Geo, Alpha, Share): a receiver that answers
 * "SET,K,V" with "@GNSS,SET,K,V,OK*hh" (and keeps V), "GET,K" with "@GNSS,GET,K,OK,V*hh" and
 * "GET,ALL" with every value it keeps.
 */
public abstract class AtGnssHost extends Host {
    /** What the receiver holds, by key, e.g. "DEVICE.INFO.SERIAL". */
    protected final Map<String, String> receiver = new HashMap<>();
    /** Command lines the receiver refuses with ",FAIL". */
    protected final Set<String> refused = new HashSet<>();

    protected static String reply(String body) {
        int sum = 0;
        for (char c : body.toCharArray()) sum ^= c;
        return String.format("@%s*%02X", body, sum);
    }

    protected String answer(String command) {
        List<String> out = new ArrayList<>();
        for (String line : command.trim().split("\r\n")) {
            String[] f = line.split(",", 3);
            if (refused.contains(line)) {
                out.add(reply("GNSS," + line + ",FAIL"));
            } else if (line.equals("GET,ALL")) {
                out.add(reply("GNSS,GET,ALL,OK"));
                receiver.forEach((k, v) -> out.add(reply("GNSS,GET," + k + ",OK," + v)));
            } else if (f[0].equals("GET")) {
                out.add(reply("GNSS," + line + ",OK," + receiver.getOrDefault(f[1], "")));
            } else {
                if (f.length == 3 && f[0].equals("SET")) receiver.put(f[1], f[2]);
                out.add(reply("GNSS," + line + ",OK"));
            }
        }
        return String.join("\r\n", out);
    }

    /**
     * Builds a queue and sends it with the tick loop as a host does, the receiver answering each
     * command, until its last step is over (also past steps that hide the dialog). Returns the
     * commands sent, without the periodic battery query of the tick loop.
     */
    protected List<String> send(Supplier<ConcurrentLinkedQueue<SendCommand>> build) {
        return exchange(() -> RTK.getInstance().rtkSendCommand(build.get()));
    }

    /** rtkInit as a host calls it, with the receiver answering. */
    protected List<String> init() {
        return exchange(() -> RTK.getInstance().rtkInit());
    }

    private List<String> exchange(Runnable start) {
        ConcurrentLinkedQueue<SendCommand> queue = RtkCommand.getInstance().getSendCmdQueue();
        sentStrings.clear();
        events.clear();
        RTK.getInstance().rtkRunnableStart();
        start.run();
        for (int t = 0, answered = 0; t < 100; t++) {
            boolean last = queue.isEmpty();
            long over = overs();
            tick(1);
            while (answered < sentStrings.size()) feed(answer(sentStrings.get(answered++)) + "\r\n");
            if (last && overs() > over) break;
        }
        List<String> sent = new ArrayList<>();
        for (String s : sentNow()) if (!s.equals("GET,DEVICE.POWER_LEVEL")) sent.add(s);
        return sent;
    }

    /** The texts the progress dialog is given from now on. */
    protected static List<String> progress() {
        List<String> texts = new ArrayList<>();
        RtkListener.getInstance().rtkCmdProgressListeners.add(new RtkListener.IRtkCmdProgressListener() {
            public void show(String title, String msg, int max) { }
            public void setContent(String content) { texts.add(content); }
            public void incrementProgress(int diff) { }
            public void dismiss() { }
        });
        return texts;
    }

    protected long overs() {
        return events.stream().filter(e -> e instanceof RtkCmdSendOverEvent).count();
    }

    /** What the driver sent outside a queue (device actions), each command trimmed. */
    protected List<String> sentNow() {
        idle();
        List<String> sent = new ArrayList<>();
        for (String s : sentStrings) sent.add(s.trim());
        sentStrings.clear();
        return sent;
    }
}
