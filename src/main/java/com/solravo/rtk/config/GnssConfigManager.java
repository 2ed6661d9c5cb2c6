/*
 * Keeps three persisted lists of receiver configuration presets, for rover, base and static work
 * modes, and picks their JSON file and factory contents from the receiver family that
 * GnssUtil.getRealRtkType reports for Gnss.getInstance().lastRtkType. getInstance builds the
 * shared instance once. For each list it reads and parses the family's file, or falls back to the
 * matching private preset builder and writes that result out at once. The getters hand out the
 * live lists, and callers that edit them must call saveRover, saveBase or saveStatic to write them
 * back. reset drops the shared instance so the next getInstance reloads, for example after the
 * receiver type changes.
 */
package com.solravo.rtk.config;

import com.alibaba.fastjson.JSON;

import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.util.CoordUtil;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.CoordinateFrameEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.IdUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rtk.Rstring;

/**
 * 功    能：自定义GNSS接收机配置管理类
 */
public class GnssConfigManager {
    /**
     * Rover-mode entries, shared by reference with callers through getRoverConfigList. saveRover
     * serializes whatever list is held here, so both in-place edits and replacements made through
     * setRoverConfigList are written by the next save. getInstance fills it from the family's
     * rover file or from getPresetRoverConfigList.
     */
    private List<GnssConfig> roverConfigList;
    /**
     * Base-mode entries, loaded and saved the same way as the rover list but through the family's
     * base file and getPresetBaseConfigList. Some base presets carry the receiver serial as it
     * stood when the preset was built.
     */
    private List<GnssConfig> baseConfigList;
    /**
     * Static-mode entries, loaded and saved like the other two lists through the static file and
     * getPresetStaticConfigList. Every family's static preset list holds exactly one recording
     * entry.
     */
    private List<GnssConfig> staticConfigList;

    /**
     * Chooses the rover file for the current receiver family. It runs again on every load and
     * save, so the file follows whatever lastRtkType holds at that moment. Types in one case group
     * share one file; for example RTK_ALPHA3_BLE, RTK_ALPHA3_SPP and RTK_ALPHA5W all use the
     * alpha3 rover file. The groups match those in getPresetRoverConfigList, so a file and the
     * presets first written to it come from the same family.
     */
    public static String getRoverGnssConfigPath() {
        switch (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType)) {
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                // Six types, RTK_ZHD_OLD through RTK_SURVEY_SPACE, share this file and get
                // zhdRoverConfig presets when it is first created.
                return PathUtils.getExternalAppDocumentsPath() + "/zhd_rover_gnss_config_set.json";
            case RTK_DAYOU3_BLE:
                // RTK_DAYOU3_BLE is the only type that uses the dayou3 rover file.
                return PathUtils.getExternalAppDocumentsPath() + "/dayou3_rover_gnss_config_set.json";
            case RTK_ALPHA3_BLE:
            case RTK_ALPHA3_SPP:
            case RTK_ALPHA5W:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha3_rover_gnss_config_set.json";
            case RTK_ALPHA5:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha5_rover_gnss_config_set.json";
            // RTK_ZHUOLIN_P100 has its own rover file here, although in the static mapping it
            // shares the alpha5 file.
            case RTK_ZHUOLIN_P100:
                return PathUtils.getExternalAppDocumentsPath() + "/zhuolin_rover_gnss_config_set.json";
            case RTK_ALPHA6:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha6_rover_gnss_config_set.json";
            case RTK_FJD:
                return PathUtils.getExternalAppDocumentsPath() + "/fjd_rover_gnss_config_set.json";
            // All four RTK_QXWZ_* types share one rover file, paired with qxwzRoverConfig.
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_V3:
                return PathUtils.getExternalAppDocumentsPath() + "/qxwz_rover_gnss_config_set.json";
            default:
                // Any type without a case above uses the default rover file, which pairs with
                // defaultRoverConfig.
                return PathUtils.getExternalAppDocumentsPath() + "/default_rover_gnss_config_set.json";
        }
    }

    /**
     * Uses the same family grouping as getRoverGnssConfigPath with _base_ in the file name. Rover
     * and base lists of one family therefore sit side by side and never overwrite each other, and
     * the default file pairs with defaultBaseConfig.
     */
    public static String getBaseGnssConfigPath() {
        switch (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType)) {
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                return PathUtils.getExternalAppDocumentsPath() + "/zhd_base_gnss_config_set.json";
            case RTK_DAYOU3_BLE:
                return PathUtils.getExternalAppDocumentsPath() + "/dayou3_base_gnss_config_set.json";
            case RTK_ALPHA3_BLE:
            case RTK_ALPHA3_SPP:
            case RTK_ALPHA5W:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha3_base_gnss_config_set.json";
            case RTK_ALPHA5:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha5_base_gnss_config_set.json";
            case RTK_ZHUOLIN_P100:
                return PathUtils.getExternalAppDocumentsPath() + "/zhuolin_base_gnss_config_set.json";
            case RTK_ALPHA6:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha6_base_gnss_config_set.json";
            case RTK_FJD:
                return PathUtils.getExternalAppDocumentsPath() + "/fjd_base_gnss_config_set.json";
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_V3:
                return PathUtils.getExternalAppDocumentsPath() + "/qxwz_base_gnss_config_set.json";
            default:
                return PathUtils.getExternalAppDocumentsPath() + "/default_base_gnss_config_set.json";
        }
    }

    /**
     * The static mapping differs from the rover and base ones. RTK_ZHUOLIN_P100 is grouped with
     * RTK_ALPHA5, and RTK_FJD and the four RTK_QXWZ_* types have no case, so they read and write
     * the default static file. These groups mirror getPresetStaticConfigList exactly.
     */
    public static String getStaticGnssConfigPath() {
        switch (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType)) {
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                return PathUtils.getExternalAppDocumentsPath() + "/zhd_static_gnss_config_set.json";
            case RTK_DAYOU3_BLE:
                return PathUtils.getExternalAppDocumentsPath() + "/dayou3_static_gnss_config_set.json";
            case RTK_ALPHA3_BLE:
            case RTK_ALPHA3_SPP:
            case RTK_ALPHA5W:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha3_static_gnss_config_set.json";
            case RTK_ALPHA5:
            case RTK_ZHUOLIN_P100:
                // RTK_ALPHA5 and RTK_ZHUOLIN_P100 read and write one shared static file, so static
                // edits saved while one type is active are what the other type loads.
                return PathUtils.getExternalAppDocumentsPath() + "/alpha5_static_gnss_config_set.json";
            case RTK_ALPHA6:
                return PathUtils.getExternalAppDocumentsPath() + "/alpha6_static_gnss_config_set.json";
            // Besides unlisted types, RTK_FJD and every RTK_QXWZ_* type end up here, so they share
            // the default static file with each other.
            default:
                return PathUtils.getExternalAppDocumentsPath() + "/default_static_gnss_config_set.json";
        }
    }

    /**
     * 获取出厂预置的流动站配置组
     */
    public static List<GnssConfig> getPresetRoverConfigList() {
        // Builds a fresh factory rover list for the current family. Each call creates new
        // GnssConfig objects with new UUIDs, so two calls never share objects or ids. getInstance
        // calls it when no rover file exists or when the stored list is out of date, and saves the
        // result at once so the generated ids persist.
        List<GnssConfig> configs;
        switch (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType)) {
            case RTK_ALPHA3_BLE:
            case RTK_ALPHA3_SPP:
            case RTK_ALPHA5W:
                configs = alpha3RoverConfig();
                break;
            case RTK_DAYOU3_BLE:
                configs = dayou3RoverConfig();
                break;
            case RTK_ALPHA5:
                configs = alpha5RoverConfig();
                break;
            case RTK_ZHUOLIN_P100:
                configs = zhuolinRoverConfig();
                break;
            case RTK_ALPHA6:
                configs = alpha6RoverConfig();
                break;
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                // Six types share zhdRoverConfig, matching their shared zhd rover file.
                configs = zhdRoverConfig();
                break;
            case RTK_FJD:
                configs = fjdRoverConfig();
                break;
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_V3:
                configs = qxwzRoverConfig();
                break;
            // Any type without a case gets defaultRoverConfig, which pairs with the default rover
            // file.
            default: {
                configs = defaultRoverConfig();
                break;
            }
        }
        return configs;
    }

    /**
     * 获取出厂预置的基准站配置组
     */
    public static List<GnssConfig> getPresetBaseConfigList() {
        // Same dispatch as getPresetRoverConfigList, using the base builders. alpha5BaseConfig,
        // alpha6BaseConfig and zhdBaseConfig read the receiver serial from Gnss.getInstance()
        // while building, so the mount point they store is the serial known at the moment this
        // runs.
        List<GnssConfig> configs;
        switch (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType)) {
            case RTK_ALPHA3_BLE:
            case RTK_ALPHA3_SPP:
            case RTK_ALPHA5W:
                configs = alpha3BaseConfig();
                break;
            case RTK_DAYOU3_BLE:
                configs = dayou3BaseConfig();
                break;
            case RTK_ALPHA5:
                configs = alpha5BaseConfig();
                break;
            case RTK_ZHUOLIN_P100:
                configs = zhuolinBaseConfig();
                break;
            case RTK_ALPHA6:
                configs = alpha6BaseConfig();
                break;
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                configs = zhdBaseConfig();
                break;
            case RTK_FJD:
                configs = fjdBaseConfig();
                break;
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_V3:
                configs = qxwzBaseConfig();
                break;
            default: {
                configs = defaultBaseConfig();
                break;
            }
        }
        return configs;
    }

    /**
     * 获取出厂预置的静态站配置组
     */
    public static List<GnssConfig> getPresetStaticConfigList() {
        // Picks the one-entry static preset list for the current family. The types handled by the
        // default branch here are exactly those that use the default static file, so presets and
        // file stay in step.
        List<GnssConfig> configs;
        switch (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType)) {
            case RTK_ALPHA3_BLE:
            case RTK_ALPHA3_SPP:
            case RTK_ALPHA5W:
                configs = alpha3StaticConfig();
                break;
            case RTK_DAYOU3_BLE:
                configs = dayou3StaticConfig();
                break;
            // RTK_ZHUOLIN_P100 has no static builder of its own and reuses alpha5StaticConfig,
            // consistent with its shared alpha5 static file.
            case RTK_ALPHA5:
            case RTK_ZHUOLIN_P100:
                //卓林也支持
                configs = alpha5StaticConfig();
                break;
            case RTK_ALPHA6:
                configs = alpha6StaticConfig();
                break;
            case RTK_ZHD_OLD:
            case RTK_ZHD_NEW:
            case RTK_HUAXING:
            case RTK_HAIXINGDA:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
                configs = zhdStaticConfig();
                break;
            // RTK_FJD and the RTK_QXWZ_* types have no static builder and land in this branch,
            // receiving defaultStaticConfig.
            default: {
                configs = defaultStaticConfig();
                break;
            }
        }
        return configs;
    }

    /**
     * Shared instance, built lazily by getInstance and cleared by reset. The save methods read
     * their list from this field rather than from the object they are called on, so they rely on
     * it being set. getInstance assigns it before its first save call.
     */
    private static GnssConfigManager gnssConfigManagerInstance = null;

    /**
     * Clears the cached instance only; files on storage are untouched. The next getInstance reruns
     * the whole load with the path and preset family for whatever lastRtkType then holds, which is
     * how the lists get reloaded for a different receiver type.
     */
    public static void reset() {
        gnssConfigManagerInstance = null;
    }

    /**
     * Returns the cached instance. On the first call it creates the instance and loads the rover,
     * base and static lists in that fixed order, each from its file or from factory presets. The
     * three sections are independent, so a failed base read does not affect the rover or static
     * lists. A later change to lastRtkType has no effect on the loaded lists until reset is
     * called.
     */
    public static GnssConfigManager getInstance() {
        if (gnssConfigManagerInstance == null) {
            // Assigned to the static field before any loading, because saveRover, saveBase and
            // saveStatic read their list through gnssConfigManagerInstance. A save made before
            // this assignment would hit a null reference.
            gnssConfigManagerInstance = new GnssConfigManager();
            // Files are read or written only when external storage reports MEDIA_MOUNTED.
            // Otherwise the else branch leaves all three lists empty and shows a toast. Those
            // empty lists stay cached until reset, so getInstance alone does not notice storage
            // that is mounted later.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Shared by the three sections; each section resets it before its own id loop.
                boolean isAutoSave;
                //初始化流动站配置组
                File roverGnssConfigListFile = new File(getRoverGnssConfigPath());
                // Requires a regular file. A directory at this path counts as no file, so the
                // preset branch runs instead.
                if (roverGnssConfigListFile.exists() && !roverGnssConfigListFile.isDirectory()) {
                    try {
                        // Reads the whole file as UTF-8 text, the same charset the save methods
                        // write with. Any exception here or in the parse below jumps to the catch
                        // that renames the file.
                        String roverConfigListStr = RtkUtil.readString(roverGnssConfigListFile, "UTF-8");
                        // These two replaceAll calls rewrite the quoted names UPRIGHT and SLANTING
                        // before parsing, so that text is parsed as the longer constant names. The
                        // quotes tie each match to a whole JSON string: "UPRIGHT" becomes
                        // "UPRIGHT_TO_ANTENNA_CENTER", while an existing
                        // "UPRIGHT_TO_ANTENNA_CENTER" is left alone because no quote follows
                        // UPRIGHT inside it. The patterns hold no regex metacharacters, so
                        // replaceAll matches them literally.
                        roverConfigListStr = roverConfigListStr.replaceAll("\"UPRIGHT\"", "\"UPRIGHT_TO_ANTENNA_CENTER\"");
                        roverConfigListStr = roverConfigListStr.replaceAll("\"SLANTING\"", "\"SLANTING_TO_EDGE\"");
                        // If reading or parsing throws, the list keeps the empty ArrayList set by
                        // the constructor. In that case the version check and id loop below do
                        // nothing, no presets are substituted, and the file is moved aside to
                        // ".bak" so that a later save cannot overwrite what it holds.
                        List<GnssConfig> roverParsed = JSON.parseArray(roverConfigListStr, GnssConfig.class);
                        gnssConfigManagerInstance.roverConfigList = roverParsed != null ? roverParsed : new ArrayList<>();
                    } catch (Exception e) {
                        //读取已有自定义配置组信息失败
                        roverGnssConfigListFile.renameTo(new File(roverGnssConfigListFile.getPath() + ".bak"));
                    }
                    // Only the first entry's version is compared. If it is older than
                    // Gnss.VERSION, the whole list, including user-added entries, is replaced with
                    // this family's presets. An empty list skips the check. The replacement is
                    // written back here at once, so its ids stay the same across restarts.
                    if (!gnssConfigManagerInstance.roverConfigList.isEmpty() && gnssConfigManagerInstance.roverConfigList.get(0).getVersion() < Gnss.VERSION) {
                        gnssConfigManagerInstance.roverConfigList = getPresetRoverConfigList();
                        gnssConfigManagerInstance.saveRover();
                    }
                    // Reset before the loop so that this section saves only when ids are missing
                    // from its own list. The base and static sections reuse the same variable and
                    // need the same reset.
                    isAutoSave = false;
                    // Gives each entry whose id is null or empty a new UUID; StringUtils.isEmpty
                    // covers both cases. Example: with three entries where only the second has an
                    // empty id, one UUID is assigned, the flag turns true, and the list is written
                    // once after the loop rather than once per entry.
                    for (int i = 0; i < gnssConfigManagerInstance.roverConfigList.size(); i++) {
                        if (StringUtils.isEmpty(gnssConfigManagerInstance.roverConfigList.get(i).getId())) {
                            gnssConfigManagerInstance.roverConfigList.get(i).setId(IdUtils.getUUID());
                            isAutoSave = true;
                        }
                    }
                    // Writes only when an id was added, so an unchanged file is not rewritten on
                    // every start.
                    if (isAutoSave) {
                        gnssConfigManagerInstance.saveRover();
                    }
                } else {
                    // No rover file yet: the family's presets are used and saved at once, so the
                    // UUIDs generated now are the ones every later launch reads back.
                    gnssConfigManagerInstance.roverConfigList = getPresetRoverConfigList();
                    gnssConfigManagerInstance.saveRover();
                }
                //初始化基准站配置组
                File baseGnssConfigListFile = new File(getBaseGnssConfigPath());
                // The base section repeats the rover steps with the base path, base presets and
                // saveBase; only the file location and the preset builder differ.
                if (baseGnssConfigListFile.exists() && !baseGnssConfigListFile.isDirectory()) {
                    try {
                        String baseConfigListStr = RtkUtil.readString(baseGnssConfigListFile, "UTF-8");
                        // Applies the same UPRIGHT and SLANTING rewrite as for the rover text, so
                        // base entries parse to the same constants.
                        baseConfigListStr = baseConfigListStr.replaceAll("\"UPRIGHT\"", "\"UPRIGHT_TO_ANTENNA_CENTER\"");
                        baseConfigListStr = baseConfigListStr.replaceAll("\"SLANTING\"", "\"SLANTING_TO_EDGE\"");
                        List<GnssConfig> baseParsed = JSON.parseArray(baseConfigListStr, GnssConfig.class);
                        // A null parse result becomes an empty list. On an exception this line is
                        // skipped, so the list keeps the constructor's empty ArrayList while the
                        // catch renames the file to .bak.
                        gnssConfigManagerInstance.baseConfigList = baseParsed != null ? baseParsed : new ArrayList<>();
                    } catch (Exception e) {
                        //读取已有自定义配置组信息失败
                        baseGnssConfigListFile.renameTo(new File(baseGnssConfigListFile.getPath() + ".bak"));
                    }
                    // Same rule as for the rover list: only the first base entry's version is
                    // compared with Gnss.VERSION. If it is older, the whole base list, user
                    // entries included, is replaced with presets that are saved at once.
                    if (!gnssConfigManagerInstance.baseConfigList.isEmpty() && gnssConfigManagerInstance.baseConfigList.get(0).getVersion() < Gnss.VERSION) {
                        gnssConfigManagerInstance.baseConfigList = getPresetBaseConfigList();
                        gnssConfigManagerInstance.saveBase();
                    }
                    // Must be reset here, because the rover section may have left it true. That
                    // would otherwise force a base save even when every base id is present.
                    isAutoSave = false;
                    for (int i = 0; i < gnssConfigManagerInstance.baseConfigList.size(); i++) {
                        if (StringUtils.isEmpty(gnssConfigManagerInstance.baseConfigList.get(i).getId())) {
                            gnssConfigManagerInstance.baseConfigList.get(i).setId(IdUtils.getUUID());
                            isAutoSave = true;
                        }
                    }
                    if (isAutoSave) {
                        gnssConfigManagerInstance.saveBase();
                    }
                } else {
                    // First time this family's base file is needed: presets are built, which for
                    // some families reads the receiver serial, and saved so that their ids are
                    // kept.
                    gnssConfigManagerInstance.baseConfigList = getPresetBaseConfigList();
                    gnssConfigManagerInstance.saveBase();
                }
                //初始化静态站配置组
                File staticGnssConfigListFile = new File(getStaticGnssConfigPath());
                // The static section runs the same sequence with the static path,
                // getPresetStaticConfigList and saveStatic. Several types share the default or
                // alpha5 static file, so the list loaded here may hold entries saved while another
                // type was active.
                if (staticGnssConfigListFile.exists() && !staticGnssConfigListFile.isDirectory()) {
                    try {
                        String staticConfigListStr = RtkUtil.readString(staticGnssConfigListFile, "UTF-8");
                        // The same rewrite is repeated for the static text before parsing.
                        staticConfigListStr = staticConfigListStr.replaceAll("\"UPRIGHT\"", "\"UPRIGHT_TO_ANTENNA_CENTER\"");
                        staticConfigListStr = staticConfigListStr.replaceAll("\"SLANTING\"", "\"SLANTING_TO_EDGE\"");
                        List<GnssConfig> staticParsed = JSON.parseArray(staticConfigListStr, GnssConfig.class);
                        gnssConfigManagerInstance.staticConfigList = staticParsed != null ? staticParsed : new ArrayList<>();
                    } catch (Exception e) {
                        //读取已有自定义配置组信息失败
                        staticGnssConfigListFile.renameTo(new File(staticGnssConfigListFile.getPath() + ".bak"));
                    }
                    // Version check for the first static entry. When it is older than
                    // Gnss.VERSION, the single factory static entry replaces all stored static
                    // entries.
                    if (!gnssConfigManagerInstance.staticConfigList.isEmpty() && gnssConfigManagerInstance.staticConfigList.get(0).getVersion() < Gnss.VERSION) {
                        gnssConfigManagerInstance.staticConfigList = getPresetStaticConfigList();
                        gnssConfigManagerInstance.saveStatic();
                    }
                    // Reset again, because the base section may have set it.
                    isAutoSave = false;
                    for (int i = 0; i < gnssConfigManagerInstance.staticConfigList.size(); i++) {
                        if (StringUtils.isEmpty(gnssConfigManagerInstance.staticConfigList.get(i).getId())) {
                            gnssConfigManagerInstance.staticConfigList.get(i).setId(IdUtils.getUUID());
                            isAutoSave = true;
                        }
                    }
                    if (isAutoSave) {
                        gnssConfigManagerInstance.saveStatic();
                    }
                } else {
                    // No static file: the family's one-entry preset list becomes the file's first
                    // content.
                    gnssConfigManagerInstance.staticConfigList = getPresetStaticConfigList();
                    gnssConfigManagerInstance.saveStatic();
                }
            } else {
                // Storage is not mounted: the user sees the localized not_found_storage message,
                // and nothing is read, written or renamed.
                ToastUtils.showShort(StringUtils.getString(Rstring.not_found_storage()));
                // Fresh empty lists replace the constructor's ones, so the getters return non-null
                // empty lists until reset and a new getInstance.
                gnssConfigManagerInstance.roverConfigList = new ArrayList<>();
                gnssConfigManagerInstance.baseConfigList = new ArrayList<>();
                gnssConfigManagerInstance.staticConfigList = new ArrayList<>();
            }
        }
        // On return from the first call, every path above has left all three lists non-null:
        // parsed, preset or empty.
        return gnssConfigManagerInstance;
    }

    /**
     * Starts with three empty lists, so a failed read in getInstance still leaves usable lists.
     * The constructor is public and does no loading, and the save methods never write from an
     * instance made with it directly.
     */
    public GnssConfigManager() {
        roverConfigList = new ArrayList<>();
        baseConfigList = new ArrayList<>();
        staticConfigList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy. Changes made through it are what saveRover writes.
     */
    public List<GnssConfig> getRoverConfigList() {
        return roverConfigList;
    }

    /**
     * Replaces the list reference without saving; the new list reaches storage only when saveRover
     * runs.
     */
    public void setRoverConfigList(List<GnssConfig> roverConfigList) {
        this.roverConfigList = roverConfigList;
    }

    public List<GnssConfig> getBaseConfigList() {
        return baseConfigList;
    }

    public void setBaseConfigList(List<GnssConfig> baseConfigList) {
        this.baseConfigList = baseConfigList;
    }

    public List<GnssConfig> getStaticConfigList() {
        return staticConfigList;
    }

    public void setStaticConfigList(List<GnssConfig> staticConfigList) {
        this.staticConfigList = staticConfigList;
    }

    /**
     * Serializes the shared instance's rover list with fastjson and writes it as UTF-8 to the path
     * computed now from lastRtkType, replacing the file's content. Because the path is recomputed,
     * a save made after lastRtkType changes writes to the new family's file.
     */
    public void saveRover() {
        //保存至外部存储
        RtkUtil.writeString(JSON.toJSONString(gnssConfigManagerInstance.roverConfigList), new File(getRoverGnssConfigPath()), "UTF-8");
    }

    /**
     * Base counterpart of saveRover: the shared base list goes to the current family's base file.
     */
    public void saveBase() {
        //保存至外部存储
        RtkUtil.writeString(JSON.toJSONString(gnssConfigManagerInstance.baseConfigList), new File(getBaseGnssConfigPath()), "UTF-8");
    }

    /**
     * Static counterpart of saveRover. For types that share a static file, this write replaces
     * whatever any of them last saved.
     */
    public void saveStatic() {
        //保存至外部存储
        RtkUtil.writeString(JSON.toJSONString(gnssConfigManagerInstance.staticConfigList), new File(getStaticGnssConfigPath()), "UTF-8");
    }

    /**
     * Factory rover entries for types with no family of their own: a UHF radio entry, then three
     * NTRIP entries over the PHONE link, in that order. The UHF entry comes first, so its version
     * is the one getInstance compares.
     */
    private static List<GnssConfig> defaultRoverConfig() {
        List<GnssConfig> roverConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为Trimmark-III，频道号为1
        GnssConfig roverUhf1 = new GnssConfig(true, IdUtils.getUUID());
        // Names come from localized Rstring resources resolved at build time. The saved name text
        // is in the language active when the presets were built and does not follow later language
        // changes.
        roverUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_uhf_1()));
        roverUhf1.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // Radio settings go with the UHF data link. Protocol TRIMMARK_III on channel 1 is also
        // used by the alpha3, dayou3, alpha6 and fjd UHF presets.
        roverUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        roverUhf1.getRadio().setChannel(1);
        roverConfigs.add(roverUhf1);
        //--2.使用中国移动ntrip服务
        GnssConfig roverCellularCmccNtrip = new GnssConfig(true, IdUtils.getUUID());
        // NTRIP entries use the PHONE data link with NTRIP mode. The host comes from the provider
        // enum, while port and mount point are fixed here: CMCC on port 8001, and QIANXUN and
        // SIXENTS on port 8003.
        roverCellularCmccNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_cmcc()));
        roverCellularCmccNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularCmccNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularCmccNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularCmccNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CMCC);
        roverCellularCmccNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularCmccNtrip.getNetwork().setAddr(NtripCorsProviderEnum.CMCC.getIp());
        roverCellularCmccNtrip.getNetwork().setPort(8001);
        roverCellularCmccNtrip.getNetwork().setMountPoint("RTCM33_GRCEJ");
        // User name and password are stored as empty strings rather than left unset.
        roverCellularCmccNtrip.getNetwork().setMountPointUser("");
        roverCellularCmccNtrip.getNetwork().setMountPointUserPass("");
        // setApnAuto(true) is set on every NTRIP and BASE_SN preset in this file, and on the
        // alpha6 CMCC_SDK entry.
        roverCellularCmccNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularCmccNtrip);
        //--3.使用千寻ntrip服务，自动匹配最近的基准站源节点
        GnssConfig roverCellularQxwzNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularQxwzNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_qxwz()));
        roverCellularQxwzNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularQxwzNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularQxwzNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularQxwzNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.QIANXUN);
        roverCellularQxwzNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularQxwzNtrip.getNetwork().setAddr(NtripCorsProviderEnum.QIANXUN.getIp());
        roverCellularQxwzNtrip.getNetwork().setPort(8003);
        // QIANXUN entries use the mount point string AUTO, unlike the fixed mount point names of
        // the CMCC and SIXENTS entries.
        roverCellularQxwzNtrip.getNetwork().setMountPoint("AUTO");
        roverCellularQxwzNtrip.getNetwork().setMountPointUser("");
        roverCellularQxwzNtrip.getNetwork().setMountPointUserPass("");
        roverCellularQxwzNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularQxwzNtrip);
        //--4.使用六分科技ntrip服务
        GnssConfig roverCellularSixentsNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularSixentsNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_sixents()));
        roverCellularSixentsNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularSixentsNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularSixentsNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularSixentsNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.SIXENTS);
        roverCellularSixentsNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularSixentsNtrip.getNetwork().setAddr(NtripCorsProviderEnum.SIXENTS.getIp());
        roverCellularSixentsNtrip.getNetwork().setPort(8003);
        roverCellularSixentsNtrip.getNetwork().setMountPoint("RTCM32_GRECJ2");
        roverCellularSixentsNtrip.getNetwork().setMountPointUser("");
        roverCellularSixentsNtrip.getNetwork().setMountPointUserPass("");
        roverCellularSixentsNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularSixentsNtrip);

        return roverConfigs;
    }

    /**
     * Factory base entries for unlisted types: a UHF radio entry and an external radio on the
     * EXTEND link at ExtRadioBaudEnum.EXT_RADIO_BAUD_38400. alpha6BaseConfig begins with the same
     * two entries.
     */
    private static List<GnssConfig> defaultBaseConfig() {
        List<GnssConfig> baseConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为Trimmark-III，频道号为1
        GnssConfig baseUhf1 = new GnssConfig(true, IdUtils.getUUID());
        baseUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_base_uhf_1()));
        baseUhf1.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        baseUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        baseUhf1.getRadio().setChannel(1);
        baseConfigs.add(baseUhf1);
        //--2.使用传统电台(38400波特率)
        GnssConfig baseExt38400 = new GnssConfig(true, IdUtils.getUUID());
        baseExt38400.setName(StringUtils.getString(Rstring.preset_gnss_config_base_extend_38400()));
        baseExt38400.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseExt38400.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        // Baud applies to the EXTEND external radio link; UHF entries set protocol and channel
        // instead.
        baseExt38400.getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_38400);
        // The external radio entry also sets the base site id to the string "1"; the UHF entry
        // keeps GnssConfig's default.
        baseExt38400.getGps().getBase().setSiteId("1");
        baseConfigs.add(baseExt38400);

        return baseConfigs;
    }

    /**
     * One static recording entry. The alpha3, dayou3, alpha5, alpha6 and zhd static builders
     * produce entries with the same settings, differing only in the UUID.
     */
    private static List<GnssConfig> defaultStaticConfig() {
        List<GnssConfig> staticConfigs = new ArrayList<>();
        //--1.静态文件保存间隔5秒
        GnssConfig static1s = new GnssConfig(true, IdUtils.getUUID());
        static1s.setName(StringUtils.getString(Rstring.preset_gnss_config_static_1s()));
        static1s.getDevice().setWorkMode(WorkModeEnum.STATIC);
        //点名
        static1s.getDevice().getRecord().setPointName("1234");
        //PDOP阈值
        static1s.getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
        //截止高度角
        static1s.getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_5);
        //保存间隔
        static1s.getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5S);
        //文件储存间隔
        static1s.getDevice().getRecord().setFileInterval(60);
        //是否自动静态
        static1s.getDevice().getRecord().setAutoRec(false);
        staticConfigs.add(static1s);

        return staticConfigs;
    }

    /**
     * Rover presets for the alpha3 group: six entries, starting with a BASE_SN login rather than
     * the UHF entry. That first entry is the one whose version getInstance checks.
     */
    private static List<GnssConfig> alpha3RoverConfig() {
        List<GnssConfig> roverConfigs = new ArrayList<>();
        //--1.使用基准站序列号登陆阿尔法网络CORS服务
        GnssConfig roverCellularAlpha = new GnssConfig(true, IdUtils.getUUID());
        roverCellularAlpha.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_alpha()));
        roverCellularAlpha.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularAlpha.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        // BASE_SN mode takes provider, host and port all from BaseSnCorsProviderEnum.ALPHA,
        // whereas the NTRIP entries fix their port in code.
        roverCellularAlpha.getNetwork().setMode(NetworkModeEnum.BASE_SN);
        roverCellularAlpha.getNetwork().setBaseSnCorsProvider(BaseSnCorsProviderEnum.ALPHA);
        roverCellularAlpha.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularAlpha.getNetwork().setAddr(BaseSnCorsProviderEnum.ALPHA.getIp());
        roverCellularAlpha.getNetwork().setPort(BaseSnCorsProviderEnum.ALPHA.getPort());
        // The mount point field gets the localized text of Rstring.swipe_left_edit() resolved at
        // build time, so the stored value is that text in the language current then.
        roverCellularAlpha.getNetwork().setMountPoint(StringUtils.getString(Rstring.swipe_left_edit()));
        roverCellularAlpha.getNetwork().setMountPointUser("test");
        roverCellularAlpha.getNetwork().setMountPointUserPass("test");
        roverCellularAlpha.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularAlpha);
        //--2.使用UHF模块，协议为Trimmark-III，频道号为1
        GnssConfig roverUhf1 = new GnssConfig(true, IdUtils.getUUID());
        roverUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_uhf_1()));
        roverUhf1.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        roverUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        roverUhf1.getRadio().setChannel(1);
        roverConfigs.add(roverUhf1);
        //--3.使用中国移动网络SDK服务
        GnssConfig roverPhoneCmccSdk = new GnssConfig(true, IdUtils.getUUID());
        roverPhoneCmccSdk.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_cmcc_sdk()));
        roverPhoneCmccSdk.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverPhoneCmccSdk.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        // CMCC_SDK entries set only the mode and the coordinate frame. No host, port, mount point
        // or credentials are stored for them.
        roverPhoneCmccSdk.getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
        roverPhoneCmccSdk.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverConfigs.add(roverPhoneCmccSdk);
        //--4.使用中国移动ntrip服务
        GnssConfig roverCellularCmccNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularCmccNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_cmcc()));
        roverCellularCmccNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularCmccNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularCmccNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularCmccNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CMCC);
        roverCellularCmccNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularCmccNtrip.getNetwork().setAddr(NtripCorsProviderEnum.CMCC.getIp());
        roverCellularCmccNtrip.getNetwork().setPort(8001);
        roverCellularCmccNtrip.getNetwork().setMountPoint("RTCM33_GRCEJ");
        roverCellularCmccNtrip.getNetwork().setMountPointUser("");
        roverCellularCmccNtrip.getNetwork().setMountPointUserPass("");
        roverCellularCmccNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularCmccNtrip);
        //--5.使用千寻ntrip服务，自动匹配最近的基准站源节点
        GnssConfig roverCellularQxwzNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularQxwzNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_qxwz()));
        roverCellularQxwzNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularQxwzNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularQxwzNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularQxwzNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.QIANXUN);
        roverCellularQxwzNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularQxwzNtrip.getNetwork().setAddr(NtripCorsProviderEnum.QIANXUN.getIp());
        roverCellularQxwzNtrip.getNetwork().setPort(8003);
        roverCellularQxwzNtrip.getNetwork().setMountPoint("AUTO");
        roverCellularQxwzNtrip.getNetwork().setMountPointUser("");
        roverCellularQxwzNtrip.getNetwork().setMountPointUserPass("");
        roverCellularQxwzNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularQxwzNtrip);
        //--6.使用六分科技ntrip服务
        GnssConfig roverCellularSixentsNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularSixentsNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_sixents()));
        roverCellularSixentsNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularSixentsNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularSixentsNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularSixentsNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.SIXENTS);
        roverCellularSixentsNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularSixentsNtrip.getNetwork().setAddr(NtripCorsProviderEnum.SIXENTS.getIp());
        roverCellularSixentsNtrip.getNetwork().setPort(8003);
        roverCellularSixentsNtrip.getNetwork().setMountPoint("RTCM32_GRECJ2");
        roverCellularSixentsNtrip.getNetwork().setMountPointUser("");
        roverCellularSixentsNtrip.getNetwork().setMountPointUserPass("");
        roverCellularSixentsNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularSixentsNtrip);

        return roverConfigs;
    }

    /**
     * Alpha3 base presets: a UHF entry, then an external radio on EXTEND_USB with site id "1".
     * Unlike the EXTEND entries of the default, alpha6 and fjd builders, no baud is set, which
     * leaves GnssConfig's default.
     */
    private static List<GnssConfig> alpha3BaseConfig() {
        List<GnssConfig> baseConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为Trimmark-III，频道号为1
        GnssConfig baseUhf1 = new GnssConfig(true, IdUtils.getUUID());
        baseUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_base_uhf_1()));
        baseUhf1.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        baseUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        baseUhf1.getRadio().setChannel(1);
        baseConfigs.add(baseUhf1);

        //--2.使用传统电台
        GnssConfig baseExt = new GnssConfig(true, IdUtils.getUUID());
        baseExt.setName(StringUtils.getString(Rstring.preset_gnss_config_base_extend_usb()));
        baseExt.getDevice().setWorkMode(WorkModeEnum.BASE);
        // EXTEND_USB is a different data link value from EXTEND, which the default, alpha6 and fjd
        // base builders use together with a baud.
        baseExt.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND_USB);
        //基站id
        baseExt.getGps().getBase().setSiteId("1");
        baseConfigs.add(baseExt);

        return baseConfigs;
    }

    /**
     * Same single static entry as defaultStaticConfig, built separately so that each call gets its
     * own object and UUID.
     */
    private static List<GnssConfig> alpha3StaticConfig() {
        List<GnssConfig> staticConfigs = new ArrayList<>();
        //--1.静态文件保存间隔5秒
        GnssConfig static1s = new GnssConfig(true, IdUtils.getUUID());
        static1s.setName(StringUtils.getString(Rstring.preset_gnss_config_static_1s()));
        static1s.getDevice().setWorkMode(WorkModeEnum.STATIC);
        //点名
        static1s.getDevice().getRecord().setPointName("1234");
        //PDOP阈值
        static1s.getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
        //截止高度角
        static1s.getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_5);
        //保存间隔
        static1s.getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5S);
        //文件储存间隔
        static1s.getDevice().getRecord().setFileInterval(60);
        //是否自动静态
        static1s.getDevice().getRecord().setAutoRec(false);
        staticConfigs.add(static1s);

        return staticConfigs;
    }

    /**
     * Dayou3 rover presets: the alpha3 list without its leading BASE_SN entry, so the UHF entry
     * comes first here.
     */
    private static List<GnssConfig> dayou3RoverConfig() {
        List<GnssConfig> roverConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为Trimmark-III，频道号为1
        GnssConfig roverUhf1 = new GnssConfig(true, IdUtils.getUUID());
        roverUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_uhf_1()));
        roverUhf1.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        roverUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        roverUhf1.getRadio().setChannel(1);
        roverConfigs.add(roverUhf1);
        //--2.使用中国移动网络SDK服务
        GnssConfig roverPhoneCmccSdk = new GnssConfig(true, IdUtils.getUUID());
        roverPhoneCmccSdk.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_cmcc_sdk()));
        roverPhoneCmccSdk.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverPhoneCmccSdk.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverPhoneCmccSdk.getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
        roverPhoneCmccSdk.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverConfigs.add(roverPhoneCmccSdk);
        //--3.使用中国移动ntrip服务
        GnssConfig roverCellularCmccNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularCmccNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_cmcc()));
        roverCellularCmccNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularCmccNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularCmccNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularCmccNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CMCC);
        roverCellularCmccNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularCmccNtrip.getNetwork().setAddr(NtripCorsProviderEnum.CMCC.getIp());
        roverCellularCmccNtrip.getNetwork().setPort(8001);
        roverCellularCmccNtrip.getNetwork().setMountPoint("RTCM33_GRCEJ");
        roverCellularCmccNtrip.getNetwork().setMountPointUser("");
        roverCellularCmccNtrip.getNetwork().setMountPointUserPass("");
        roverCellularCmccNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularCmccNtrip);
        //--4.使用千寻ntrip服务，自动匹配最近的基准站源节点
        GnssConfig roverCellularQxwzNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularQxwzNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_qxwz()));
        roverCellularQxwzNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularQxwzNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularQxwzNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularQxwzNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.QIANXUN);
        roverCellularQxwzNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularQxwzNtrip.getNetwork().setAddr(NtripCorsProviderEnum.QIANXUN.getIp());
        roverCellularQxwzNtrip.getNetwork().setPort(8003);
        roverCellularQxwzNtrip.getNetwork().setMountPoint("AUTO");
        roverCellularQxwzNtrip.getNetwork().setMountPointUser("");
        roverCellularQxwzNtrip.getNetwork().setMountPointUserPass("");
        roverCellularQxwzNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularQxwzNtrip);
        //--5.使用六分科技ntrip服务
        GnssConfig roverCellularSixentsNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularSixentsNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_sixents()));
        roverCellularSixentsNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularSixentsNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularSixentsNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularSixentsNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.SIXENTS);
        roverCellularSixentsNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularSixentsNtrip.getNetwork().setAddr(NtripCorsProviderEnum.SIXENTS.getIp());
        roverCellularSixentsNtrip.getNetwork().setPort(8003);
        roverCellularSixentsNtrip.getNetwork().setMountPoint("RTCM32_GRECJ2");
        roverCellularSixentsNtrip.getNetwork().setMountPointUser("");
        roverCellularSixentsNtrip.getNetwork().setMountPointUserPass("");
        roverCellularSixentsNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularSixentsNtrip);

        return roverConfigs;
    }

    /**
     * Dayou3 base presets, matching alpha3BaseConfig entry for entry: UHF on channel 1 with
     * TRIMMARK_III, and an EXTEND_USB radio with site id "1".
     */
    private static List<GnssConfig> dayou3BaseConfig() {
        List<GnssConfig> baseConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为Trimmark-III，频道号为1
        GnssConfig baseUhf1 = new GnssConfig(true, IdUtils.getUUID());
        baseUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_base_uhf_1()));
        baseUhf1.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        baseUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        //频道号为1
        baseUhf1.getRadio().setChannel(1);
        baseConfigs.add(baseUhf1);

        //--2.使用传统电台
        GnssConfig baseExt = new GnssConfig(true, IdUtils.getUUID());
        baseExt.setName(StringUtils.getString(Rstring.preset_gnss_config_base_extend_usb()));
        baseExt.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseExt.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND_USB);
        //基站id
        baseExt.getGps().getBase().setSiteId("1");
        baseConfigs.add(baseExt);

        return baseConfigs;
    }

    /**
     * Single static entry with the same settings as the other static builders.
     */
    private static List<GnssConfig> dayou3StaticConfig() {
        List<GnssConfig> staticConfigs = new ArrayList<>();
        //--1.静态文件保存间隔5秒
        GnssConfig static1s = new GnssConfig(true, IdUtils.getUUID());
        static1s.setName(StringUtils.getString(Rstring.preset_gnss_config_static_1s()));
        static1s.getDevice().setWorkMode(WorkModeEnum.STATIC);
        //点名
        static1s.getDevice().getRecord().setPointName("1234");
        //PDOP阈值
        static1s.getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
        //截止高度角
        static1s.getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_5);
        //保存间隔
        static1s.getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5S);
        //文件储存间隔
        static1s.getDevice().getRecord().setFileInterval(60);
        //是否自动静态
        static1s.getDevice().getRecord().setAutoRec(false);
        staticConfigs.add(static1s);

        return staticConfigs;
    }

    /**
     * Alpha5 rover presets: like alpha3's six entries, except that the UHF entry uses
     * ProtocolModeEnum.ALPHA instead of TRIMMARK_III.
     */
    private static List<GnssConfig> alpha5RoverConfig() {
        List<GnssConfig> roverConfigs = new ArrayList<>();
        //--1.使用基准站序列号登陆阿尔法网络CORS服务
        GnssConfig roverCellularAlpha = new GnssConfig(true, IdUtils.getUUID());
        roverCellularAlpha.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_alpha()));
        roverCellularAlpha.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularAlpha.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularAlpha.getNetwork().setMode(NetworkModeEnum.BASE_SN);
        roverCellularAlpha.getNetwork().setBaseSnCorsProvider(BaseSnCorsProviderEnum.ALPHA);
        roverCellularAlpha.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularAlpha.getNetwork().setAddr(BaseSnCorsProviderEnum.ALPHA.getIp());
        roverCellularAlpha.getNetwork().setPort(BaseSnCorsProviderEnum.ALPHA.getPort());
        roverCellularAlpha.getNetwork().setMountPoint(StringUtils.getString(Rstring.swipe_left_edit()));
        roverCellularAlpha.getNetwork().setMountPointUser("test");
        roverCellularAlpha.getNetwork().setMountPointUserPass("test");
        roverCellularAlpha.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularAlpha);
        //--2.使用UHF模块，协议为alpha，频道号为1
        GnssConfig roverUhf1 = new GnssConfig(true, IdUtils.getUUID());
        roverUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_uhf_1()));
        roverUhf1.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // The ALPHA radio protocol matches alpha5BaseConfig's UHF entry, so this family's rover
        // and base UHF presets share protocol and channel.
        roverUhf1.getRadio().setProtocolMode(ProtocolModeEnum.ALPHA);
        roverUhf1.getRadio().setChannel(1);
        roverConfigs.add(roverUhf1);
        //--3.使用中国移动网络SDK服务
        GnssConfig roverPhoneCmccSdk = new GnssConfig(true, IdUtils.getUUID());
        roverPhoneCmccSdk.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_cmcc_sdk()));
        roverPhoneCmccSdk.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverPhoneCmccSdk.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverPhoneCmccSdk.getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
        roverPhoneCmccSdk.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverConfigs.add(roverPhoneCmccSdk);
        //--4.使用中国移动ntrip服务
        GnssConfig roverCellularCmccNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularCmccNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_cmcc()));
        roverCellularCmccNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularCmccNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularCmccNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularCmccNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CMCC);
        roverCellularCmccNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularCmccNtrip.getNetwork().setAddr(NtripCorsProviderEnum.CMCC.getIp());
        roverCellularCmccNtrip.getNetwork().setPort(8001);
        roverCellularCmccNtrip.getNetwork().setMountPoint("RTCM33_GRCEJ");
        roverCellularCmccNtrip.getNetwork().setMountPointUser("");
        roverCellularCmccNtrip.getNetwork().setMountPointUserPass("");
        roverCellularCmccNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularCmccNtrip);
        //--5.使用千寻ntrip服务，自动匹配最近的基准站源节点
        GnssConfig roverCellularQxwzNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularQxwzNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_qxwz()));
        roverCellularQxwzNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularQxwzNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularQxwzNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularQxwzNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.QIANXUN);
        roverCellularQxwzNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularQxwzNtrip.getNetwork().setAddr(NtripCorsProviderEnum.QIANXUN.getIp());
        roverCellularQxwzNtrip.getNetwork().setPort(8003);
        roverCellularQxwzNtrip.getNetwork().setMountPoint("AUTO");
        roverCellularQxwzNtrip.getNetwork().setMountPointUser("");
        roverCellularQxwzNtrip.getNetwork().setMountPointUserPass("");
        roverCellularQxwzNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularQxwzNtrip);
        //--6.使用六分科技ntrip服务
        GnssConfig roverCellularSixentsNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularSixentsNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_sixents()));
        roverCellularSixentsNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularSixentsNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularSixentsNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularSixentsNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.SIXENTS);
        roverCellularSixentsNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularSixentsNtrip.getNetwork().setAddr(NtripCorsProviderEnum.SIXENTS.getIp());
        roverCellularSixentsNtrip.getNetwork().setPort(8003);
        roverCellularSixentsNtrip.getNetwork().setMountPoint("RTCM32_GRECJ2");
        roverCellularSixentsNtrip.getNetwork().setMountPointUser("");
        roverCellularSixentsNtrip.getNetwork().setMountPointUserPass("");
        roverCellularSixentsNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularSixentsNtrip);

        return roverConfigs;
    }

    /**
     * Alpha5 base presets: an ALPHA-protocol UHF entry and a BASE_SN login on the NETWORK data
     * link, whereas this family's rover network presets use PHONE. No coordinate frame is set on
     * the base login.
     */
    private static List<GnssConfig> alpha5BaseConfig() {
        List<GnssConfig> baseConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为alpha，频道号为1
        GnssConfig baseUhf1 = new GnssConfig(true, IdUtils.getUUID());
        baseUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_base_uhf_1()));
        baseUhf1.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        baseUhf1.getRadio().setProtocolMode(ProtocolModeEnum.ALPHA);
        baseUhf1.getRadio().setChannel(1);
        baseConfigs.add(baseUhf1);
        //--2.使用设备序列号登陆阿尔法CORS服务
        GnssConfig baseCellularAlpha = new GnssConfig(true, IdUtils.getUUID());
        baseCellularAlpha.setName(StringUtils.getString(Rstring.preset_gnss_config_base_network_alpha()));
        baseCellularAlpha.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseCellularAlpha.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        baseCellularAlpha.getNetwork().setMode(NetworkModeEnum.BASE_SN);
        baseCellularAlpha.getNetwork().setBaseSnCorsProvider(BaseSnCorsProviderEnum.ALPHA);
        baseCellularAlpha.getNetwork().setAddr(BaseSnCorsProviderEnum.ALPHA.getIp());
        baseCellularAlpha.getNetwork().setPort(BaseSnCorsProviderEnum.ALPHA.getPort());
        // The mount point is the receiver serial read from Gnss.getInstance() at build time.
        // Whatever getSerial returns then is what gets saved, and it is not refreshed unless the
        // presets are rebuilt.
        baseCellularAlpha.getNetwork().setMountPoint(Gnss.getInstance().getDevice().getInfo().getSerial());
        baseCellularAlpha.getNetwork().setMountPointUser("test");
        baseCellularAlpha.getNetwork().setMountPointUserPass("test");
        baseCellularAlpha.getNetwork().setApnAuto(true);
        baseConfigs.add(baseCellularAlpha);

        return baseConfigs;
    }

    /**
     * Static preset used for both RTK_ALPHA5 and RTK_ZHUOLIN_P100.
     */
    private static List<GnssConfig> alpha5StaticConfig() {
        List<GnssConfig> staticConfigs = new ArrayList<>();
        //--1.静态文件保存间隔5秒
        GnssConfig static1s = new GnssConfig(true, IdUtils.getUUID());
        static1s.setName(StringUtils.getString(Rstring.preset_gnss_config_static_1s()));
        static1s.getDevice().setWorkMode(WorkModeEnum.STATIC);
        //点名
        static1s.getDevice().getRecord().setPointName("1234");
        //PDOP阈值
        static1s.getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
        //截止高度角
        static1s.getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_5);
        //保存间隔
        static1s.getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5S);
        //文件储存间隔
        static1s.getDevice().getRecord().setFileInterval(60);
        //是否自动静态
        static1s.getDevice().getRecord().setAutoRec(false);
        staticConfigs.add(static1s);

        return staticConfigs;
    }

    /**
     * Zhuolin rover presets: a UHF entry with TRANSPARENT protocol first, then CMCC_SDK and three
     * NTRIP entries. There is no BASE_SN entry.
     */
    private static List<GnssConfig> zhuolinRoverConfig() {
        List<GnssConfig> roverConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为透传，频道号为1
        GnssConfig roverUhf1 = new GnssConfig(true, IdUtils.getUUID());
        roverUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_uhf_1()));
        roverUhf1.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        roverUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRANSPARENT);
        roverUhf1.getRadio().setChannel(1);
        roverConfigs.add(roverUhf1);
        //--2.使用中国移动网络SDK服务
        GnssConfig roverPhoneCmccSdk = new GnssConfig(true, IdUtils.getUUID());
        roverPhoneCmccSdk.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_cmcc_sdk()));
        roverPhoneCmccSdk.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverPhoneCmccSdk.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverPhoneCmccSdk.getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
        roverPhoneCmccSdk.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverConfigs.add(roverPhoneCmccSdk);
        //--3.使用中国移动ntrip服务
        GnssConfig roverCellularCmccNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularCmccNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_cmcc()));
        roverCellularCmccNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularCmccNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularCmccNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularCmccNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CMCC);
        roverCellularCmccNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularCmccNtrip.getNetwork().setAddr(NtripCorsProviderEnum.CMCC.getIp());
        roverCellularCmccNtrip.getNetwork().setPort(8001);
        roverCellularCmccNtrip.getNetwork().setMountPoint("RTCM33_GRCEJ");
        roverCellularCmccNtrip.getNetwork().setMountPointUser("");
        roverCellularCmccNtrip.getNetwork().setMountPointUserPass("");
        roverCellularCmccNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularCmccNtrip);
        //--4.使用千寻ntrip服务，自动匹配最近的基准站源节点
        GnssConfig roverCellularQxwzNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularQxwzNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_qxwz()));
        roverCellularQxwzNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularQxwzNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularQxwzNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularQxwzNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.QIANXUN);
        roverCellularQxwzNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularQxwzNtrip.getNetwork().setAddr(NtripCorsProviderEnum.QIANXUN.getIp());
        roverCellularQxwzNtrip.getNetwork().setPort(8003);
        roverCellularQxwzNtrip.getNetwork().setMountPoint("AUTO");
        roverCellularQxwzNtrip.getNetwork().setMountPointUser("");
        roverCellularQxwzNtrip.getNetwork().setMountPointUserPass("");
        roverCellularQxwzNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularQxwzNtrip);
        //--5.使用六分科技ntrip服务
        GnssConfig roverCellularSixentsNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularSixentsNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_sixents()));
        roverCellularSixentsNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularSixentsNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularSixentsNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularSixentsNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.SIXENTS);
        roverCellularSixentsNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularSixentsNtrip.getNetwork().setAddr(NtripCorsProviderEnum.SIXENTS.getIp());
        roverCellularSixentsNtrip.getNetwork().setPort(8003);
        roverCellularSixentsNtrip.getNetwork().setMountPoint("RTCM32_GRECJ2");
        roverCellularSixentsNtrip.getNetwork().setMountPointUser("");
        roverCellularSixentsNtrip.getNetwork().setMountPointUserPass("");
        roverCellularSixentsNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularSixentsNtrip);

        return roverConfigs;
    }

    /**
     * Single base preset, the TRANSPARENT UHF entry on channel 1, matching zhuolinRoverConfig's
     * radio settings.
     */
    private static List<GnssConfig> zhuolinBaseConfig() {
        List<GnssConfig> baseConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为透传，频道号为1
        GnssConfig baseUhf1 = new GnssConfig(true, IdUtils.getUUID());
        baseUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_base_uhf_1()));
        baseUhf1.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        baseUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRANSPARENT);
        baseUhf1.getRadio().setChannel(1);
        baseConfigs.add(baseUhf1);

        return baseConfigs;
    }

    /**
     * Alpha6 rover presets, six entries. The first is a CMCC_SDK entry that, unlike the CMCC_SDK
     * entries of other families, sets APN auto and no coordinate frame.
     */
    private static List<GnssConfig> alpha6RoverConfig() {
        List<GnssConfig> roverConfigs = new ArrayList<>();
        //--1.使用中国移动一键固定服务
        GnssConfig roverCmccOneKeyFix = new GnssConfig(true, IdUtils.getUUID());
        roverCmccOneKeyFix.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_cmcc_one_key_fix()));
        roverCmccOneKeyFix.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCmccOneKeyFix.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        // Only mode and APN auto are set for this entry; the host, port and coordinate frame stay
        // at GnssConfig's defaults.
        roverCmccOneKeyFix.getNetwork().setMode(NetworkModeEnum.CMCC_SDK);
        roverCmccOneKeyFix.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCmccOneKeyFix);
        //--2.使用UHF模块，协议为Trimmark-III，频道号为1
        GnssConfig roverUhf1 = new GnssConfig(true, IdUtils.getUUID());
        roverUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_uhf_1()));
        roverUhf1.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        roverUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        roverUhf1.getRadio().setChannel(1);
        roverConfigs.add(roverUhf1);
        //--3.使用基准站序列号登陆阿尔法网络CORS服务
        GnssConfig roverCellularAlpha2 = new GnssConfig(true, IdUtils.getUUID());
        // Same BASE_SN login settings as alpha3's first entry, but named from
        // preset_gnss_config_rover_network_alpha and placed third in the list.
        roverCellularAlpha2.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_network_alpha()));
        roverCellularAlpha2.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularAlpha2.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularAlpha2.getNetwork().setMode(NetworkModeEnum.BASE_SN);
        roverCellularAlpha2.getNetwork().setBaseSnCorsProvider(BaseSnCorsProviderEnum.ALPHA);
        roverCellularAlpha2.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularAlpha2.getNetwork().setAddr(BaseSnCorsProviderEnum.ALPHA.getIp());
        roverCellularAlpha2.getNetwork().setPort(BaseSnCorsProviderEnum.ALPHA.getPort());
        roverCellularAlpha2.getNetwork().setMountPoint(StringUtils.getString(Rstring.swipe_left_edit()));
        roverCellularAlpha2.getNetwork().setMountPointUser("test");
        roverCellularAlpha2.getNetwork().setMountPointUserPass("test");
        roverCellularAlpha2.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularAlpha2);
        //--4.使用中国移动ntrip服务
        GnssConfig roverCellularCmccNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularCmccNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_cmcc()));
        roverCellularCmccNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularCmccNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularCmccNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularCmccNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CMCC);
        roverCellularCmccNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularCmccNtrip.getNetwork().setAddr(NtripCorsProviderEnum.CMCC.getIp());
        roverCellularCmccNtrip.getNetwork().setPort(8001);
        roverCellularCmccNtrip.getNetwork().setMountPoint("RTCM33_GRCEJ");
        roverCellularCmccNtrip.getNetwork().setMountPointUser("");
        roverCellularCmccNtrip.getNetwork().setMountPointUserPass("");
        roverCellularCmccNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularCmccNtrip);
        //--5.使用千寻ntrip服务，自动匹配最近的基准站源节点
        GnssConfig roverCellularQxwzNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularQxwzNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_qxwz()));
        roverCellularQxwzNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularQxwzNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularQxwzNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularQxwzNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.QIANXUN);
        roverCellularQxwzNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularQxwzNtrip.getNetwork().setAddr(NtripCorsProviderEnum.QIANXUN.getIp());
        roverCellularQxwzNtrip.getNetwork().setPort(8003);
        roverCellularQxwzNtrip.getNetwork().setMountPoint("AUTO");
        roverCellularQxwzNtrip.getNetwork().setMountPointUser("");
        roverCellularQxwzNtrip.getNetwork().setMountPointUserPass("");
        roverCellularQxwzNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularQxwzNtrip);
        //--6.使用六分科技ntrip服务
        GnssConfig roverCellularSixentsNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularSixentsNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_sixents()));
        roverCellularSixentsNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularSixentsNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCellularSixentsNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularSixentsNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.SIXENTS);
        roverCellularSixentsNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularSixentsNtrip.getNetwork().setAddr(NtripCorsProviderEnum.SIXENTS.getIp());
        roverCellularSixentsNtrip.getNetwork().setPort(8003);
        roverCellularSixentsNtrip.getNetwork().setMountPoint("RTCM32_GRECJ2");
        roverCellularSixentsNtrip.getNetwork().setMountPointUser("");
        roverCellularSixentsNtrip.getNetwork().setMountPointUserPass("");
        roverCellularSixentsNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularSixentsNtrip);

        return roverConfigs;
    }

    /**
     * Alpha6 base presets, three entries: the default family's UHF entry and 38400-baud EXTEND
     * entry, followed by a serial-based BASE_SN login like alpha5's.
     */
    private static List<GnssConfig> alpha6BaseConfig() {
        List<GnssConfig> baseConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为Trimmark-III，频道号为1
        GnssConfig baseUhf86 = new GnssConfig(true, IdUtils.getUUID());
        baseUhf86.setName(StringUtils.getString(Rstring.preset_gnss_config_base_uhf_1()));
        baseUhf86.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseUhf86.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        baseUhf86.getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        baseUhf86.getRadio().setChannel(1);
        baseConfigs.add(baseUhf86);
        //--2.使用传统电台(38400波特率)
        GnssConfig baseExt38400 = new GnssConfig(true, IdUtils.getUUID());
        baseExt38400.setName(StringUtils.getString(Rstring.preset_gnss_config_base_extend_38400()));
        baseExt38400.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseExt38400.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        baseExt38400.getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_38400);
        baseExt38400.getGps().getBase().setSiteId("1");
        baseConfigs.add(baseExt38400);
        //--3.使用设备序列号登陆阿尔法CORS服务
        GnssConfig baseCellularAlphaBaseSn = new GnssConfig(true, IdUtils.getUUID());
        baseCellularAlphaBaseSn.setName(StringUtils.getString(Rstring.preset_gnss_config_base_network_alpha()));
        baseCellularAlphaBaseSn.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseCellularAlphaBaseSn.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        baseCellularAlphaBaseSn.getNetwork().setMode(NetworkModeEnum.BASE_SN);
        baseCellularAlphaBaseSn.getNetwork().setBaseSnCorsProvider(BaseSnCorsProviderEnum.ALPHA);
        baseCellularAlphaBaseSn.getNetwork().setAddr(BaseSnCorsProviderEnum.ALPHA.getIp());
        baseCellularAlphaBaseSn.getNetwork().setPort(BaseSnCorsProviderEnum.ALPHA.getPort());
        // The serial is read when this builder runs, so a rebuild after device info changes stores
        // the newer value.
        baseCellularAlphaBaseSn.getNetwork().setMountPoint(Gnss.getInstance().getDevice().getInfo().getSerial());
        baseCellularAlphaBaseSn.getNetwork().setMountPointUser("test");
        baseCellularAlphaBaseSn.getNetwork().setMountPointUserPass("test");
        baseCellularAlphaBaseSn.getNetwork().setApnAuto(true);
        baseConfigs.add(baseCellularAlphaBaseSn);

        return baseConfigs;
    }

    /**
     * Single static entry with the same settings as the other families' static entries.
     */
    private static List<GnssConfig> alpha6StaticConfig() {
        List<GnssConfig> staticConfigs = new ArrayList<>();
        //--1.静态文件保存间隔5秒
        GnssConfig static1s = new GnssConfig(true, IdUtils.getUUID());
        static1s.setName(StringUtils.getString(Rstring.preset_gnss_config_static_1s()));
        static1s.getDevice().setWorkMode(WorkModeEnum.STATIC);
        //点名
        static1s.getDevice().getRecord().setPointName("1234");
        //PDOP阈值
        static1s.getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
        //截止高度角
        static1s.getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_5);
        //保存间隔
        static1s.getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5S);
        //文件储存间隔
        static1s.getDevice().getRecord().setFileInterval(60);
        //是否自动静态
        static1s.getDevice().getRecord().setAutoRec(false);
        staticConfigs.add(static1s);

        return staticConfigs;
    }

    /**
     * ZHD-group rover presets: a BASE_SN entry with BaseSnCorsProviderEnum.ZHD first, a
     * TRIMTALK_450S UHF entry, then three NTRIP entries. No CMCC_SDK entry is included.
     */
    private static List<GnssConfig> zhdRoverConfig() {
        List<GnssConfig> roverConfigs = new ArrayList<>();
        //--1.使用中海达基准站序列号网络服务
        GnssConfig roverPhoneZhdBaseSn = new GnssConfig(true, IdUtils.getUUID());
        roverPhoneZhdBaseSn.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone()));
        roverPhoneZhdBaseSn.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverPhoneZhdBaseSn.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverPhoneZhdBaseSn.getNetwork().setMode(NetworkModeEnum.BASE_SN);
        // Provider, host and port come from BaseSnCorsProviderEnum.ZHD, so any change to that
        // enum's values reaches only presets built afterwards.
        roverPhoneZhdBaseSn.getNetwork().setBaseSnCorsProvider(BaseSnCorsProviderEnum.ZHD);
        roverPhoneZhdBaseSn.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverPhoneZhdBaseSn.getNetwork().setAddr(BaseSnCorsProviderEnum.ZHD.getIp());
        roverPhoneZhdBaseSn.getNetwork().setPort(BaseSnCorsProviderEnum.ZHD.getPort());
        roverPhoneZhdBaseSn.getNetwork().setMountPoint(StringUtils.getString(Rstring.swipe_left_edit()));
        roverPhoneZhdBaseSn.getNetwork().setMountPointUser("test");
        roverPhoneZhdBaseSn.getNetwork().setMountPointUserPass("test");
        roverPhoneZhdBaseSn.getNetwork().setApnAuto(true);
        roverConfigs.add(roverPhoneZhdBaseSn);
        //--2.使用UHF模块，协议为中海达450S，频道号为1
        GnssConfig roverUhf1 = new GnssConfig(true, IdUtils.getUUID());
        roverUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_uhf_1()));
        roverUhf1.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        // TRIMTALK_450S matches zhdBaseConfig's UHF entry.
        roverUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
        roverUhf1.getRadio().setChannel(1);
        roverConfigs.add(roverUhf1);
        //--3.使用中国移动ntrip服务
        GnssConfig roverPhoneCmccNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverPhoneCmccNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_cmcc()));
        roverPhoneCmccNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverPhoneCmccNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverPhoneCmccNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverPhoneCmccNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CMCC);
        roverPhoneCmccNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverPhoneCmccNtrip.getNetwork().setAddr(NtripCorsProviderEnum.CMCC.getIp());
        roverPhoneCmccNtrip.getNetwork().setPort(8001);
        roverPhoneCmccNtrip.getNetwork().setMountPoint("RTCM33_GRCEJ");
        roverPhoneCmccNtrip.getNetwork().setMountPointUser("");
        roverPhoneCmccNtrip.getNetwork().setMountPointUserPass("");
        roverPhoneCmccNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverPhoneCmccNtrip);
        //--4.使用千寻ntrip服务，自动匹配最近的基准站源节点
        GnssConfig roverPhoneQxwzNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverPhoneQxwzNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_qxwz()));
        roverPhoneQxwzNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverPhoneQxwzNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverPhoneQxwzNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverPhoneQxwzNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.QIANXUN);
        roverPhoneQxwzNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverPhoneQxwzNtrip.getNetwork().setAddr(NtripCorsProviderEnum.QIANXUN.getIp());
        roverPhoneQxwzNtrip.getNetwork().setPort(8003);
        roverPhoneQxwzNtrip.getNetwork().setMountPoint("AUTO");
        roverPhoneQxwzNtrip.getNetwork().setMountPointUser("");
        roverPhoneQxwzNtrip.getNetwork().setMountPointUserPass("");
        roverPhoneQxwzNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverPhoneQxwzNtrip);
        //--5.使用六分科技ntrip服务
        GnssConfig roverPhoneSixentsNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverPhoneSixentsNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_sixents()));
        roverPhoneSixentsNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverPhoneSixentsNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverPhoneSixentsNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverPhoneSixentsNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.SIXENTS);
        roverPhoneSixentsNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverPhoneSixentsNtrip.getNetwork().setAddr(NtripCorsProviderEnum.SIXENTS.getIp());
        roverPhoneSixentsNtrip.getNetwork().setPort(8003);
        roverPhoneSixentsNtrip.getNetwork().setMountPoint("RTCM32_GRECJ2");
        roverPhoneSixentsNtrip.getNetwork().setMountPointUser("");
        roverPhoneSixentsNtrip.getNetwork().setMountPointUserPass("");
        roverPhoneSixentsNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverPhoneSixentsNtrip);

        return roverConfigs;
    }

    /**
     * ZHD-group base presets: a TRIMTALK_450S UHF entry and a BASE_SN login on NETWORK whose mount
     * point is derived from the serial.
     */
    private static List<GnssConfig> zhdBaseConfig() {
        List<GnssConfig> baseConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为中海达450S，频道号为1
        GnssConfig baseUhf1 = new GnssConfig(true, IdUtils.getUUID());
        baseUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_base_uhf_1()));
        baseUhf1.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        baseUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
        baseUhf1.getRadio().setChannel(1);
        baseConfigs.add(baseUhf1);
        //--2.使用中海达sn登陆中海达账号
        GnssConfig baseCellularZhdBaseSn = new GnssConfig(true, IdUtils.getUUID());
        baseCellularZhdBaseSn.setName(StringUtils.getString(Rstring.preset_gnss_config_base_network()));
        baseCellularZhdBaseSn.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseCellularZhdBaseSn.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        baseCellularZhdBaseSn.getNetwork().setMode(NetworkModeEnum.BASE_SN);
        baseCellularZhdBaseSn.getNetwork().setBaseSnCorsProvider(BaseSnCorsProviderEnum.ZHD);
        baseCellularZhdBaseSn.getNetwork().setAddr(BaseSnCorsProviderEnum.ZHD.getIp());
        baseCellularZhdBaseSn.getNetwork().setPort(BaseSnCorsProviderEnum.ZHD.getPort());
        // Unlike the alpha families, the serial is passed through CoordUtil.getLastNumberOfString
        // first. The stored mount point is that method's result, computed once at build time.
        baseCellularZhdBaseSn.getNetwork().setMountPoint(CoordUtil.getLastNumberOfString(Gnss.getInstance().getDevice().getInfo().getSerial()));
        baseCellularZhdBaseSn.getNetwork().setMountPointUser("test");
        baseCellularZhdBaseSn.getNetwork().setMountPointUserPass("test");
        baseCellularZhdBaseSn.getNetwork().setApnAuto(true);
        baseConfigs.add(baseCellularZhdBaseSn);

        return baseConfigs;
    }

    /**
     * Single static entry, shared by the six ZHD-group types through the zhd static file.
     */
    private static List<GnssConfig> zhdStaticConfig() {
        List<GnssConfig> staticConfigs = new ArrayList<>();
        //--1.静态文件保存间隔5秒
        GnssConfig static1s = new GnssConfig(true, IdUtils.getUUID());
        static1s.setName(StringUtils.getString(Rstring.preset_gnss_config_static_1s()));
        static1s.getDevice().setWorkMode(WorkModeEnum.STATIC);
        //点名
        static1s.getDevice().getRecord().setPointName("1234");
        //PDOP阈值
        static1s.getDevice().getRecord().setPdopThreshold(PdopThresholdEnum.PDOP_THRESHOLD_35);
        //截止高度角
        static1s.getDevice().getRecord().setCutAngle(EleMaskEnum.ELE_MASK_5);
        //保存间隔
        static1s.getDevice().getRecord().setInterval(RecordIntervalEnum.RECORD_INTERVAL_5S);
        //文件储存间隔
        static1s.getDevice().getRecord().setFileInterval(60);
        //是否自动静态
        static1s.getDevice().getRecord().setAutoRec(false);
        staticConfigs.add(static1s);

        return staticConfigs;
    }

    /**
     * FJD rover presets: a TRIMMARK_III UHF entry first, then three NTRIP entries. There is no
     * BASE_SN or CMCC_SDK entry.
     */
    private static List<GnssConfig> fjdRoverConfig() {
        List<GnssConfig> roverConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为Trimmark-III，频道号为1
        GnssConfig roverUhf1 = new GnssConfig(true, IdUtils.getUUID());
        roverUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_uhf_1()));
        roverUhf1.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        roverUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        roverUhf1.getRadio().setChannel(1);
        roverConfigs.add(roverUhf1);

        //--2.使用中国移动网络NTRIP
        GnssConfig roverCmccNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCmccNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_cmcc()));
        roverCmccNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCmccNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverCmccNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        //NTRIP服务商
        roverCmccNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CMCC);
        roverCmccNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCmccNtrip.getNetwork().setAddr(NtripCorsProviderEnum.CMCC.getIp());
        roverCmccNtrip.getNetwork().setPort(8001);
        //源节点
        roverCmccNtrip.getNetwork().setMountPoint("RTCM33_GRCEJ");
        roverCmccNtrip.getNetwork().setMountPointUser("");
        roverCmccNtrip.getNetwork().setMountPointUserPass("");
        roverCmccNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCmccNtrip);
        //--3.使用千寻NTRIP
        GnssConfig roverQxwzNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverQxwzNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_qxwz()));
        roverQxwzNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverQxwzNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverQxwzNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        //NTRIP服务商
        roverQxwzNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.QIANXUN);
        roverQxwzNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverQxwzNtrip.getNetwork().setAddr(NtripCorsProviderEnum.QIANXUN.getIp());
        roverQxwzNtrip.getNetwork().setPort(8003);
        //源节点
        roverQxwzNtrip.getNetwork().setMountPoint("AUTO");
        roverQxwzNtrip.getNetwork().setMountPointUser("");
        roverQxwzNtrip.getNetwork().setMountPointUserPass("");
        roverQxwzNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverQxwzNtrip);
        //--4.使用六分科技NTRIP
        GnssConfig roverSixentsNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverSixentsNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_phone_ntrip_sixents()));
        roverSixentsNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverSixentsNtrip.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        roverSixentsNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        //NTRIP服务商
        roverSixentsNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.SIXENTS);
        roverSixentsNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverSixentsNtrip.getNetwork().setAddr(NtripCorsProviderEnum.SIXENTS.getIp());
        roverSixentsNtrip.getNetwork().setPort(8003);
        //源节点
        roverSixentsNtrip.getNetwork().setMountPoint("RTCM32_GRECJ2");
        roverSixentsNtrip.getNetwork().setMountPointUser("");
        roverSixentsNtrip.getNetwork().setMountPointUserPass("");
        roverSixentsNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverSixentsNtrip);

        return roverConfigs;
    }

    /**
     * FJD base presets: a TRIMMARK_III UHF entry and an EXTEND external radio at
     * EXT_RADIO_BAUD_115200. No site id is set on the external entry, unlike the 38400-baud
     * entries elsewhere.
     */
    private static List<GnssConfig> fjdBaseConfig() {
        List<GnssConfig> baseConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为Trimmark-III，频道号为1
        GnssConfig baseUhf1 = new GnssConfig(true, IdUtils.getUUID());
        baseUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_base_uhf_1()));
        baseUhf1.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        baseUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
        baseUhf1.getRadio().setChannel(1);
        baseConfigs.add(baseUhf1);

        //--2.使用传统电台
        GnssConfig baseExtend = new GnssConfig(true, IdUtils.getUUID());
        baseExtend.setName(StringUtils.getString(Rstring.preset_gnss_config_base_extend()));
        baseExtend.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseExtend.getDevice().setCurDataLink(DataLinkModeEnum.EXTEND);
        //传统电台波特率
        baseExtend.getExternal().setBaud(ExtRadioBaudEnum.EXT_RADIO_BAUD_115200);
        baseConfigs.add(baseExtend);

        return baseConfigs;
    }

    /**
     * QXWZ-group rover presets: a QXWZ_INTERNAL entry first, then a TRANSPARENT UHF entry and
     * three NTRIP entries. The network entries here use the NETWORK data link instead of PHONE,
     * and their names come from the rover_network_* resources to match.
     */
    private static List<GnssConfig> qxwzRoverConfig() {
        List<GnssConfig> roverConfigs = new ArrayList<>();
        //--1.使用qwxz模块网络内置
        GnssConfig roverQxwzInternal = new GnssConfig(true, IdUtils.getUUID());
        roverQxwzInternal.setName(StringUtils.getString(Rstring.network_mode_qxwz_internal()));
        roverQxwzInternal.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverQxwzInternal.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        // QXWZ_INTERNAL stores only the mode and coordinate frame; no host or port is set.
        roverQxwzInternal.getNetwork().setMode(NetworkModeEnum.QXWZ_INTERNAL);
        roverQxwzInternal.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverConfigs.add(roverQxwzInternal);
        //--2.使用UHF模块，协议为透传，频道号为1
        GnssConfig roverUhf1 = new GnssConfig(true, IdUtils.getUUID());
        roverUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_uhf_1()));
        roverUhf1.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        roverUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRANSPARENT);
        roverUhf1.getRadio().setChannel(1);
        roverConfigs.add(roverUhf1);
        //--3.使用中国移动ntrip服务
        GnssConfig roverCellularCmccNtrip = new GnssConfig(true, IdUtils.getUUID());
        // Same CMCC NTRIP host, port and mount point as the PHONE entries of other families; only
        // the data link and the name resource differ.
        roverCellularCmccNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_network_ntrip_cmcc()));
        roverCellularCmccNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularCmccNtrip.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        roverCellularCmccNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularCmccNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CMCC);
        roverCellularCmccNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularCmccNtrip.getNetwork().setAddr(NtripCorsProviderEnum.CMCC.getIp());
        roverCellularCmccNtrip.getNetwork().setPort(8001);
        roverCellularCmccNtrip.getNetwork().setMountPoint("RTCM33_GRCEJ");
        roverCellularCmccNtrip.getNetwork().setMountPointUser("");
        roverCellularCmccNtrip.getNetwork().setMountPointUserPass("");
        roverCellularCmccNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularCmccNtrip);
        //--4.使用千寻ntrip服务，自动匹配最近的基准站源节点
        GnssConfig roverCellularQxwzNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularQxwzNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_network_ntrip_qxwz()));
        roverCellularQxwzNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularQxwzNtrip.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        roverCellularQxwzNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularQxwzNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.QIANXUN);
        roverCellularQxwzNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularQxwzNtrip.getNetwork().setAddr(NtripCorsProviderEnum.QIANXUN.getIp());
        roverCellularQxwzNtrip.getNetwork().setPort(8003);
        roverCellularQxwzNtrip.getNetwork().setMountPoint("AUTO");
        roverCellularQxwzNtrip.getNetwork().setMountPointUser("");
        roverCellularQxwzNtrip.getNetwork().setMountPointUserPass("");
        roverCellularQxwzNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularQxwzNtrip);
        //--5.使用六分科技ntrip服务
        GnssConfig roverCellularSixentsNtrip = new GnssConfig(true, IdUtils.getUUID());
        roverCellularSixentsNtrip.setName(StringUtils.getString(Rstring.preset_gnss_config_rover_network_ntrip_sixents()));
        roverCellularSixentsNtrip.getDevice().setWorkMode(WorkModeEnum.ROVER);
        roverCellularSixentsNtrip.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        roverCellularSixentsNtrip.getNetwork().setMode(NetworkModeEnum.NTRIP);
        roverCellularSixentsNtrip.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.SIXENTS);
        roverCellularSixentsNtrip.getNetwork().setCoordinateFrame(CoordinateFrameEnum.CGCS2000);
        roverCellularSixentsNtrip.getNetwork().setAddr(NtripCorsProviderEnum.SIXENTS.getIp());
        roverCellularSixentsNtrip.getNetwork().setPort(8003);
        roverCellularSixentsNtrip.getNetwork().setMountPoint("RTCM32_GRECJ2");
        roverCellularSixentsNtrip.getNetwork().setMountPointUser("");
        roverCellularSixentsNtrip.getNetwork().setMountPointUserPass("");
        roverCellularSixentsNtrip.getNetwork().setApnAuto(true);
        roverConfigs.add(roverCellularSixentsNtrip);
        return roverConfigs;
    }

    /**
     * Single TRANSPARENT UHF base preset, like zhuolinBaseConfig. These types have no static
     * builder and use defaultStaticConfig.
     */
    private static List<GnssConfig> qxwzBaseConfig() {
        List<GnssConfig> baseConfigs = new ArrayList<>();
        //--1.使用UHF模块，协议为透传，频道号为1
        GnssConfig baseUhf1 = new GnssConfig(true, IdUtils.getUUID());
        baseUhf1.setName(StringUtils.getString(Rstring.preset_gnss_config_base_uhf_1()));
        baseUhf1.getDevice().setWorkMode(WorkModeEnum.BASE);
        baseUhf1.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        baseUhf1.getRadio().setProtocolMode(ProtocolModeEnum.TRANSPARENT);
        baseUhf1.getRadio().setChannel(1);
        baseConfigs.add(baseUhf1);
        return baseConfigs;
    }


}
