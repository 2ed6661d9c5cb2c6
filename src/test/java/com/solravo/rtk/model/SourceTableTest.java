/*
 * Tests SourceTable's pull of an NTRIP source table against a live str2str caster process on
 * loopback, a hand-written socket server that refuses, and a closed port. It also tests parsing
 * lines fed straight to processString. startCaster() writes a temporary RTCM file, launches
 * str2str on a free port and polls until the port accepts. The @After method kills the process and
 * deletes the saved source_table.dat, so one test never sees another's table. Asynchronous results
 * are awaited by polling with idle() between tries, then checked through mountPointArray,
 * getState(), the posted RtkMountPointUpdatedEvent and the latest toast.
 */
package com.solravo.rtk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solravo.path.PathManager;
import com.solravo.rtk.Host;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The source table pulled over the phone's network from a real NTRIP caster (rtklib's str2str) on loopback. */
public class SourceTableTest extends Host {
    /**
     * A fixed RTCM frame that fills the caster's input file; RTCMParserTest checks its 1005 frame
     * builder against the same bytes.
     */
    private static final byte[] RTCM_1005 = hex("D3 00 13 3E D7 D3 03 B9 5D 44 7E 2E 0A D3 9D C7 2E 07 A8 FE 4C 34 77 16 A1");

    private Process caster;

    @After
    public void stopCaster() throws Exception {
        if (caster != null) {
            // Kills str2str and waits for it to exit, so its port is closed before the next test.
            caster.destroyForcibly();
            caster.waitFor();
        }
        PathManager.subFileOfAppFolder("source_table.dat").delete();
    }

    /**
     * Binding port 0 lets the system choose a free port; the socket is closed again so that only
     * the number is handed on.
     */
    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Starts str2str serving a small RTCM file as mount point MNT, and waits until its port accepts. */
    private int startCaster() throws Exception {
        File rtcm = File.createTempFile("base", ".rtcm3");
        rtcm.deleteOnExit();
        // Fills the file with 40 back-to-back copies of the frame.
        byte[] data = new byte[RTCM_1005.length * 40];
        for (int i = 0; i < 40; i++) System.arraycopy(RTCM_1005, 0, data, i * RTCM_1005.length, RTCM_1005.length);
        Files.write(rtcm.toPath(), data);
        int port = freePort();
        // str2str reads the file and serves it as an NTRIP caster on the chosen port, with user
        // and pass as credentials and MNT as the mount point in RTCM3 format.
        caster = new ProcessBuilder("str2str", "-in", "file://" + rtcm.getPath(),
                "-out", "ntripc://user:pass@:" + port + "/MNT:RTCM3")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // A plain TCP connect that succeeds means str2str is listening; before that it throws and
        // the poll continues.
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        return port;
    }

    /**
     * Up to 100 checks 50 ms apart, about 5 s, with idle() after each sleep; the final assertTrue
     * evaluates the condition again, so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pullsSavesAndRestoresTheCastersMountPoints() throws Exception {
        int port = startCaster();

        SourceTable.getInstance().pullMountPointByPhoneNetwork("127.0.0.1", port, "user", "pass");
        // The pull runs asynchronously, and the posted RtkMountPointUpdatedEvent marks its end.
        waitFor(() -> last(RtkMountPointUpdatedEvent.class) != null);

        SourceTable table = SourceTable.getInstance();
        assertEquals(Arrays.asList("MNT"), table.mountPointArray);
        assertEquals("MNT", table.streamArray.get(0).getMountpoint());
        assertEquals(SourceTable.SOURCE_TABLE_GET_END, table.getState());

        // A fresh instance (the app restarted) replays the saved table from disk.
        staticField(SourceTable.class, "sourceTableInstance").set(null, null);
        // After the static instance is cleared, getInstance() rebuilds the table from the
        // source_table.dat saved by the pull.
        SourceTable restored = SourceTable.getInstance();
        assertEquals(Arrays.asList("MNT"), restored.mountPointArray);
        assertEquals(SourceTable.SOURCE_TABLE_GET_END, restored.getState());
    }

    @Test
    public void refusedOrAbsentCasterSavesNothingAndTellsTheUser() throws Exception {
        // str2str's caster sends the table to anyone and asks the password only for a mount point; a
        // caster that refuses answers with str2str's 401 line (kept open here): reading stops.
        try (ServerSocket refusing = new ServerSocket(0)) {
            // Accepts one connection, sends only the 401 status line, then reads until the client
            // closes, so the thread ends only once SourceTable drops the socket.
            Thread server = new Thread(() -> {
                try (Socket s = refusing.accept()) {
                    InputStream in = s.getInputStream();
                    OutputStream out = s.getOutputStream();
                    out.write("HTTP/1.0 401 Unauthorized\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    while (in.read() >= 0) ;
                } catch (Exception ignored) {
                }
            });
            server.start();
            SourceTable.getInstance().pullMountPointByPhoneNetwork("127.0.0.1", refusing.getLocalPort(), "user", "wrong");
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // Joining with a timeout and then checking isAlive() proves that the client closed the
            // connection after the 401.
            server.join(5000);
            assertFalse(server.isAlive());
        }
        assertEquals("连接失败，请检查用户名、密码和IP端口", ShadowToast.getTextOfLatestToast());
        assertTrue(SourceTable.getInstance().mountPointArray.isEmpty());
        assertNull(last(RtkMountPointUpdatedEvent.class));
        assertFalse(PathManager.subFileOfAppFolder("source_table.dat").exists());

        // Nothing listening: the connect error is shown.
        ShadowToast.reset();
        // The port from freePort() has nothing listening, so the connect is refused.
        SourceTable.getInstance().pullMountPointByPhoneNetwork("127.0.0.1", freePort(), "user", "pass");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
        assertNull(last(RtkMountPointUpdatedEvent.class));
    }

    @Test
    public void anEntryWithoutItsNmeaFlagIsLeftOutAndTheRestIsRead() {
        SourceTable table = SourceTable.getInstance();
        // BAD leaves empty the twelfth STR field, which MP1 sets to 1; only MP1 must appear, and
        // the entry after the bad one must still be read.
        for (String line : new String[]{"SOURCETABLE 200 OK",
                "STR;BAD;x;RTCM 3.2;1004(1);2;GPS;NET;CHN;31.17;121.39;;0;sNTRIP;none;B;N;9600;",
                "STR;MP1;x;RTCM 3.2;1004(1);2;GPS;NET;CHN;31.17;121.39;1;0;sNTRIP;none;B;N;9600;",
                "ENDSOURCETABLE"}) {
            // Lines fed directly to processString, without a network; the ENDSOURCETABLE line
            // brings the state to SOURCE_TABLE_GET_END.
            table.processString(line);
        }
        assertEquals(Arrays.asList("MP1"), table.mountPointArray);
        assertEquals(SourceTable.SOURCE_TABLE_GET_END, table.getState());
    }
}
