/*
 * Checks the two in-memory loggers: SimpleLogger2 keeps the raw receiver traffic of the
 * RTK_ALPHA3_SPP driver, and SimpleLogger keeps timestamped host messages. Both record only after
 * startLog() and write a .txt file under the Logs folder on exportLogs(). logFile() polls for that
 * file, reads it and deletes it, so each later lookup again finds a single file. After each test
 * both singletons are cleared, so the next test starts with new loggers.
 */
package com.solravo.rtk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravo.path.PathManager;
import com.solravo.rtk.Host;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.gnss.Gnss;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** The diagnostic logs end up as files under the app folder. */
public class LoggerTest extends Host {
    /** A Unicore BESTNAVB frame. */
    private static final byte[] BESTNAVB = hex("AA 44 B5 00 46 08 48 00 00 B4 02 09 A0 F9 B5 05 00 00 00 00 00 12 00 00"
            + "00 00 00 00 32 00 00 00 C0 C4 73 44 AB 2C 3F 40 A9 17 A7 1A D0 58 5E 40 71 3D 0A D7"
            + "A3 B0 28 40 19 04 1E 41 3D 00 00 00 0A D7 23 3C A6 9B 44 3C 0A D7 A3 3C 30 30 30 30"
            + "00 00 80 3F 00 00 00 00 1C 18 18 14 00 00 00 00 64 6F 35 B2");
    /**
     * No line end here; the tests add CR LF when feeding, and the exported log holds the sentence
     * without it.
     */
    private static final String GGA = "$GNGGA,023634.00,3110.4693000,N,12123.2621000,E,4,28,0.6,12.345,M,9.876,M,1.0,0000*5A";

    /**
     * Where both loggers are expected to write; logFile() looks nowhere else.
     */
    private final File logs = new File(PathManager.appFolder(), "Logs");

    @After
    public void freshLoggers() throws Exception {
        // Reflection clears the singletons, so getInstance builds new ones.
        staticField(SimpleLogger.class, "instance").set(null, null);
        staticField(SimpleLogger2.class, "instance").set(null, null);
    }

    /** Waits for the one log file named with prefix, returns its bytes and deletes it. */
    private byte[] logFile(String prefix) throws Exception {
        // Waits up to 100 × 20 ms for exactly one non-empty file with the prefix; a second
        // matching file fails the count below.
        File[] files = null;
        for (int i = 0; i < 100; i++) {
            files = logs.listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(".txt"));
            if (files != null && files.length == 1 && files[0].length() > 0) break;
            Thread.sleep(20);
        }
        assertEquals(1, files.length);
        // A non-empty file may still be growing, so the read waits a little longer.
        Thread.sleep(50);
        byte[] content = Files.readAllBytes(files[0].toPath());
        // Deleting the file lets a later call in the same test find only the newer one.
        files[0].delete();
        return content;
    }

    @Test
    public void alphaReceiverTrafficIsExportedToTheLogsFolder() throws Exception {
        // The serial becomes part of the file name, as logFile("um_logs_A3001_") expects.
        Gnss.getInstance().getDevice().getInfo().setSerial("A3001");
        use(RtkEnum.RTK_ALPHA3_SPP);
        // Fed before startLog(), so it must not appear in the export.
        feed(GGA + "\r\n");   // not logging yet
        SimpleLogger2.getInstance().startLog();
        feed(BESTNAVB);
        feed(GGA + "\r\n");
        SimpleLogger2.getInstance().exportLogs();

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(BESTNAVB);
        expected.write(GGA.getBytes(StandardCharsets.US_ASCII));
        // The frame's bytes as received, followed by the sentence text without its line end.
        assertArrayEquals(expected.toByteArray(), logFile("um_logs_A3001_"));
        feed(GGA + "\r\n");   // stopped by the export
        // The export stops logging and empties memory, so the last GGA leaves nothing behind.
        assertEquals("", SimpleLogger2.getInstance().getLogs());
    }

    @Test
    public void hostLogIsWrittenOnExportAndWhenItOutgrowsMemory() throws Exception {
        SimpleLogger log = SimpleLogger.getInstance();
        // Logged before startLog(), so it is dropped.
        log.d("RTK", "dropped");
        log.startLog();
        log.i("RTK", "fixed");
        log.exportLogs();
        String text = new String(logFile("wjb_logs_"), StandardCharsets.UTF_8);
        // One line each: date, time with milliseconds, level letter, tag and message, ending in a
        // newline.
        assertTrue(text, text.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} I/RTK: fixed\n"));

        // Past about ten million characters the memory log goes to a file and starts over.
        log.startLog();
        // 10 240 000 characters, enough to pass the limit this test relies on.
        char[] big = new char[10_240_000];
        Arrays.fill(big, 'x');
        log.w("big", new String(big));
        log.w("RTK", "next");
        // The file ends with the oversized entry, written out before the next message.
        assertTrue(new String(logFile("wjb_logs_"), StandardCharsets.UTF_8).endsWith(" W/big: " + new String(big) + "\n"));
        assertTrue(log.getLogs().endsWith(" W/RTK: next\n"));
        // Memory now holds only the line logged after the flush.
        assertEquals(1, log.getLogs().split("\n").length);
    }
}
