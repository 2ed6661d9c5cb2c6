/*
 * Checks the rover, base and static profile lists that GnssConfigManager keeps for the receiver
 * family picked by Gnss.getInstance().lastRtkType, stored as JSON files in app storage. Each test
 * sets the receiver type before calling GnssConfigManager.getInstance(). It calls reset() between
 * types or file edits so that the next getInstance() is a new object that reads the files again,
 * as an app restart would. The tests cover preset seeding, save and read-back, shared family
 * files, version and legacy-name migration, broken or empty files, and the unmounted-storage path
 * that shows a toast.
 */
package com.solravo.rtk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.solravo.rtk.Host;
import com.solravo.rtk.R;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/** Preset and saved configuration profiles per receiver family. */
public class GnssConfigManagerTest extends Host {

    /**
     * Runs before every test so getInstance() can create profile files;
     * withoutStorageListsStayEmptyAndHostIsTold overrides it with MEDIA_UNMOUNTED as its first
     * step.
     */
    @Before
    public void mountedStorage() {
        // Robolectric starts with external storage removed; a phone has it mounted
        // (each test has its own app folder, so no profile file is left from another)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Compares lists by profile name only, so a freshly built preset list can be matched against
     * one read from disk without relying on GnssConfig equality.
     */
    private static List<String> names(List<GnssConfig> configs) {
        return configs.stream().map(GnssConfig::getName).collect(Collectors.toList());
    }

    /**
     * Resolves a string resource through the Robolectric application, which is where the preset
     * names are expected to come from.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Overwrites a profile file with the given text as UTF-8, to plant content the manager never
     * wrote itself.
     */
    private static void write(String path, String json) throws Exception {
        Files.write(new File(path).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void presetListsForTheReceiverAndSavedListReadsBack() {
        // The receiver type must be set before getInstance(); RTK_ZHD_NEW selects the zhd family
        // file, as the path check below confirms.
        Gnss.getInstance().lastRtkType = RtkEnum.RTK_ZHD_NEW;
        GnssConfigManager manager = GnssConfigManager.getInstance();
        // The returned list is the manager's own: the entry added to it below is written by
        // saveRover() and read back after reset().
        List<GnssConfig> rover = manager.getRoverConfigList();

        assertEquals(text(R.string.preset_gnss_config_rover_phone), rover.get(0).getName());
        assertEquals(text(R.string.preset_gnss_config_rover_uhf_1), rover.get(1).getName());
        assertEquals(names(GnssConfigManager.getPresetBaseConfigList()), names(manager.getBaseConfigList()));
        assertEquals(names(GnssConfigManager.getPresetStaticConfigList()), names(manager.getStaticConfigList()));
        // Every rover preset carries the ROVER work mode and the preset flag; the next line
        // requires BASE for every base profile.
        assertTrue(rover.stream().allMatch(c -> c.getDevice().getWorkMode() == WorkModeEnum.ROVER && c.isPreset()));
        assertTrue(manager.getBaseConfigList().stream().allMatch(c -> c.getDevice().getWorkMode() == WorkModeEnum.BASE));
        assertEquals(WorkModeEnum.STATIC, manager.getStaticConfigList().get(0).getDevice().getWorkMode());
        assertTrue(GnssConfigManager.getRoverGnssConfigPath().endsWith("/zhd_rover_gnss_config_set.json"));
        // The static file already exists although nothing here saved it, so reading the lists
        // writes the presets out.
        assertTrue(new File(GnssConfigManager.getStaticGnssConfigPath()).isFile());

        // A user profile with a fixed id and pole height, so the read-back can be matched on both.
        GnssConfig mine = new GnssConfig(false, "my-id");
        mine.setName("My rover");
        mine.getDevice().setPoleHeight(2.5);
        rover.add(mine);
        manager.saveRover();
        String firstId = rover.get(0).getId();
        // reset() drops the singleton; assertNotSame below proves that the next getInstance()
        // really built a new object that read the saved file.
        GnssConfigManager.reset();

        GnssConfigManager again = GnssConfigManager.getInstance();
        assertNotSame(manager, again);
        List<GnssConfig> read = again.getRoverConfigList();
        assertEquals(names(rover), names(read));
        // The first preset's id survives the save and reload, so ids are kept and not regenerated
        // on each load.
        assertEquals(firstId, read.get(0).getId());
        assertEquals("my-id", read.get(read.size() - 1).getId());
        assertEquals(2.5, read.get(read.size() - 1).getDevice().getPoleHeight(), 0);
    }

    @Test
    public void filesOfOtherTypesVersionsAndShapes() throws Exception {
        // ALPHA3_BLE and ALPHA5W share one family file; FJD has no static presets of its own
        Gnss.getInstance().lastRtkType = RtkEnum.RTK_ALPHA3_BLE;
        // Renames the first base profile under ALPHA3_BLE; reading the same name back under
        // ALPHA5W proves that the two types use one file.
        GnssConfigManager.getInstance().getBaseConfigList().get(0).setName("Shared");
        GnssConfigManager.getInstance().saveBase();
        GnssConfigManager.reset();
        Gnss.getInstance().lastRtkType = RtkEnum.RTK_ALPHA5W;
        assertEquals("Shared", GnssConfigManager.getInstance().getBaseConfigList().get(0).getName());
        GnssConfigManager.reset();
        Gnss.getInstance().lastRtkType = RtkEnum.RTK_FJD;
        assertEquals(text(R.string.preset_gnss_config_static_1s), GnssConfigManager.getInstance().getStaticConfigList().get(0).getName());
        GnssConfigManager.reset();

        // an older list is replaced by the presets and an entry without id gets one, both kept on disk;
        // legacy measure-mode names map to the new constants; a broken file gives an empty list and is
        // kept aside, so that a later save does not overwrite it
        write(GnssConfigManager.getRoverGnssConfigPath(), "[{\"version\":" + (Gnss.VERSION - 1) + ",\"id\":\"x\",\"name\":\"Old\"}]");
        // The version equals Gnss.VERSION, so this entry is kept, and only its missing id and its
        // legacy mode name are filled in.
        write(GnssConfigManager.getBaseGnssConfigPath(), "[{\"version\":" + Gnss.VERSION + ",\"name\":\"No id\","
                + "\"device\":{\"record\":{\"antMeasureMode\":\"UPRIGHT\"}}}]");
        // Truncated JSON that cannot be parsed.
        write(GnssConfigManager.getStaticGnssConfigPath(), "[{\"name\":");
        GnssConfigManager manager = GnssConfigManager.getInstance();
        assertEquals(names(GnssConfigManager.getPresetRoverConfigList()), names(manager.getRoverConfigList()));
        GnssConfig noId = manager.getBaseConfigList().get(0);
        assertEquals(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER, noId.getDevice().getRecord().getAntMeasureMode());
        assertFalse(noId.getId().isEmpty());
        assertTrue(manager.getStaticConfigList().isEmpty());
        // Comparing ids across the reset() below checks that the generated id and the replacing
        // presets were written to disk during the first load, not only held in memory.
        String presetId = manager.getRoverConfigList().get(0).getId();
        GnssConfigManager.reset();
        assertEquals(noId.getId(), GnssConfigManager.getInstance().getBaseConfigList().get(0).getId());
        assertEquals(presetId, GnssConfigManager.getInstance().getRoverConfigList().get(0).getId());
        // Saving the empty static list must not destroy the broken text; it is found byte for byte
        // in the file named by the static path plus ".bak".
        GnssConfigManager.getInstance().saveStatic();
        assertEquals("[{\"name\":", new String(Files.readAllBytes(new File(GnssConfigManager.getStaticGnssConfigPath() + ".bak").toPath()), StandardCharsets.UTF_8));

        // an empty file, as an interrupted write leaves it, gives an empty list too
        GnssConfigManager.reset();
        // Written after reset() so the next getInstance() reads the empty file instead of the
        // cached list.
        write(GnssConfigManager.getRoverGnssConfigPath(), "");
        assertTrue(GnssConfigManager.getInstance().getRoverConfigList().isEmpty());
    }

    @Test
    public void withoutStorageListsStayEmptyAndHostIsTold() {
        // Unmounted before the first getInstance(); the manager then leaves every list empty,
        // creates no file and shows the not_found_storage toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        GnssConfigManager manager = GnssConfigManager.getInstance();
        assertTrue(manager.getRoverConfigList().isEmpty() && manager.getBaseConfigList().isEmpty());
        // The path getter still returns a path without storage; only the file itself is absent.
        assertFalse(new File(GnssConfigManager.getRoverGnssConfigPath()).exists());
        assertEquals(text(R.string.not_found_storage), ShadowToast.getTextOfLatestToast());
    }
}
