/*
 * Checks that Gnss state written by save() as JSON comes back when the singleton is dropped and
 * rebuilt from the file. The private static fields rtkGnssInfoJsonPath and gnssInstance are
 * reached through staticField. reload() clears the instance so that the next getInstance() parses
 * the file, and loadFrom() plants hand-written JSON first. The tests cover the round trip, how
 * old, broken and unversioned files are treated, and legacy measure-mode names.
 */
package com.solravo.rtk.gnss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Gnss state saved as JSON and loaded back by a fresh singleton. */
public class GnssStateTest extends Host {

    /**
     * The path is private to Gnss; reading it by reflection makes the test write exactly where the
     * singleton reads.
     */
    private static File jsonFile() throws Exception {
        return new File((String) staticField(Gnss.class, "rtkGnssInfoJsonPath").get(null));
    }

    /** Drops the singleton, as a restart of the app does, and loads it from the file. */
    private static Gnss reload() throws Exception {
        // The first null is the ignored receiver of a static field; the second clears the cached
        // instance.
        staticField(Gnss.class, "gnssInstance").set(null, null);
        return Gnss.getInstance();
    }

    private static Gnss loadFrom(String json) throws Exception {
        // Replaces the whole file before reload(), so getInstance() parses exactly this text.
        Files.write(jsonFile().toPath(), json.getBytes(StandardCharsets.UTF_8));
        return reload();
    }

    @Test
    public void changedStateSurvivesSaveAndReload() throws Exception {
        Gnss gnss = Gnss.getInstance();
        gnss.lastRtkType = RtkEnum.RTK_ALPHA5;
        gnss.getDevice().setWorkMode(WorkModeEnum.BASE);
        gnss.getGps().getBase().setMeasureMode(AntMeasureModeEnum.POLE);
        gnss.getGps().getBase().setAntennaHeight(1.234);
        gnss.getAntenna().setHL1(0.065);
        gnss.getDevice().setPowerLevel(80);
        gnss.save();
        // save() writes on a pool thread: wait for the whole file before dropping the singleton
        long until = System.currentTimeMillis() + 5000;
        // Polls in 20 ms steps for up to 5 s until the file exists and its trimmed text ends with
        // a closing brace, which marks a finished top-level object. On timeout the loop simply
        // ends and the assertions below fail on stale data.
        while (!(jsonFile().exists() && new String(Files.readAllBytes(jsonFile().toPath()), StandardCharsets.UTF_8).trim().endsWith("}"))
                && System.currentTimeMillis() < until) {
            Thread.sleep(20);
        }

        Gnss loaded = reload();
        assertTrue(loaded != gnss);
        assertEquals(RtkEnum.RTK_ALPHA5, loaded.lastRtkType);
        assertEquals(WorkModeEnum.BASE, loaded.getDevice().getWorkMode());
        assertEquals(AntMeasureModeEnum.POLE, loaded.getGps().getBase().getMeasureMode());
        assertEquals(1.234, loaded.getGps().getBase().getAntennaHeight(), 0);
        assertEquals(0.065, loaded.getAntenna().getHL1(), 0);
        // A reloaded state reports the current Gnss.VERSION.
        assertEquals(Gnss.VERSION, loaded.getVersion());
        // power levels are not restored
        assertEquals(-1, loaded.getDevice().getPowerLevel());
    }

    @Test
    public void olderBrokenOrUnversionedFilesLoadAsExpected() throws Exception {
        // A file one version behind is not applied: lastRtkType stays at RTK_AUTO although the
        // file names RTK_FJD. The next line shows that truncated JSON at the current version gives
        // the same default.
        assertEquals(RtkEnum.RTK_AUTO, loadFrom("{\"version\":" + (Gnss.VERSION - 1) + ",\"lastRtkType\":\"RTK_FJD\"}").lastRtkType);
        assertEquals(RtkEnum.RTK_AUTO, loadFrom("{\"version\":" + Gnss.VERSION + ",\"lastRtkType\":").lastRtkType);
        // a file without a version key counts as current
        assertEquals(RtkEnum.RTK_FJD, loadFrom("{\"lastRtkType\":\"RTK_FJD\"}").lastRtkType);
    }

    @Test
    public void legacyMeasureModeNamesLoadAsNewConstants() throws Exception {
        Gnss loaded = loadFrom("{\"version\":" + Gnss.VERSION + ",\"gps\":{\"base\":{\"measureMode\":\"UPRIGHT\"}},"
                + "\"device\":{\"record\":{\"antMeasureMode\":\"SLANTING\"}},\"antenna\":{\"type\":\"UPRIGHT_TO_EDGE\"}}");
        assertEquals(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER, loaded.getGps().getBase().getMeasureMode());
        assertEquals(AntMeasureModeEnum.SLANTING_TO_EDGE, loaded.getDevice().getRecord().getAntMeasureMode());
        // The antenna type is compared as plain text, and the legacy-looking name stays exactly as
        // written; only the enum-typed fields above are mapped to new constants.
        assertEquals("UPRIGHT_TO_EDGE", loaded.getAntenna().getType());
    }
}
