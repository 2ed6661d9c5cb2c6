/*
 * Static helpers built around the shared Gnss and GnssPosition singletons. config2Gnss pushes a
 * saved GnssConfig into the live Gnss state. The height methods, option lists and work-mode labels
 * then read that live state on every call, so their results change with it. checkNeedBaseCorrect
 * compares the live base position and correction settings with the values stored in the Gnss
 * settings, records and saves any difference, and reports the last one it found. getRealRtkType
 * resolves an automatic receiver type through autoMatchRtkType, which classifies a Bluetooth name
 * by prefix and length.
 */
package com.solravo.rtk.util;

import android.content.Context;

import com.solravo.AppChannel;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.util.CoordUtil;
import com.solravo.rtk.config.GnssConfig;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.ApnOperatorEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.CoordinateFrameEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DelayStartupEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.GsmBandEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PdopThresholdEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.enums.RecordIntervalEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.utils.StringUtil;
import com.solravo.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rtk.Rstring;

/**
 * Has only static methods and no fields of its own; every result comes from, or is written to, the
 * Gnss and GnssPosition singletons as they stand at call time.
 */
public class GnssUtil {

    //region config中的数据迁移到Gnss中
    public static void config2Gnss(GnssConfig config) {
        // Copies each listed setting from the config into the live singleton, group by group; any
        // field not named here keeps whatever value the singleton already had. The device serial
        // must already be set in the singleton before this runs, because the base-SN mount-point
        // fallback below reads it from the singleton, not from the config.
        Gnss gnss = Gnss.getInstance();
        //Device
        gnss.getDevice().setWorkMode(config.getDevice().getWorkMode());
        gnss.getDevice().setCurDataLink(config.getDevice().getCurDataLink());

        //Device.Rtk
        gnss.getDevice().getRtk().setRecordRaw(config.getDevice().getRtk().isRecordRaw());

        //Device.Record
        gnss.getDevice().getRecord().setPointName(config.getDevice().getRecord().getPointName());
        gnss.getDevice().getRecord().setCutAngle(config.getDevice().getRecord().getCutAngle());
        gnss.getDevice().getRecord().setPdopThreshold(config.getDevice().getRecord().getPdopThreshold());
        gnss.getDevice().getRecord().setInterval(config.getDevice().getRecord().getInterval());
        gnss.getDevice().getRecord().setAutoRec(config.getDevice().getRecord().isAutoRec());
        gnss.getDevice().getRecord().setAntMeasureHeight(config.getDevice().getRecord().getAntMeasureHeight());
        gnss.getDevice().getRecord().setAntMeasureMode(config.getDevice().getRecord().getAntMeasureMode());
        gnss.getDevice().getRecord().setFileInterval(config.getDevice().getRecord().getFileInterval());

        //Network
        gnss.getNetwork().setMode(config.getNetwork().getMode());
        gnss.getNetwork().setUploadGga(config.getNetwork().getUploadGga());
        gnss.getNetwork().setGsmBand(config.getNetwork().getGsmBand());
        gnss.getNetwork().setNtripCorsProvider(config.getNetwork().getNtripCorsProvider());
        gnss.getNetwork().setApnOperator(config.getNetwork().getApnOperator());
        gnss.getNetwork().setApnAuto(config.getNetwork().isApnAuto());
        gnss.getNetwork().setApn(config.getNetwork().getApn());
        gnss.getNetwork().setApnUser(config.getNetwork().getApnUser());
        gnss.getNetwork().setApnPass(config.getNetwork().getApnPass());
        gnss.getNetwork().setApnType(config.getNetwork().getApnType());
        gnss.getNetwork().setAutoConnect(config.getNetwork().isAutoConnect());
        gnss.getNetwork().setLocalIp(config.getNetwork().getLocalIp());
        gnss.getNetwork().setPort(config.getNetwork().getPort());
        gnss.getNetwork().setAddr(config.getNetwork().getAddr());
        // In BASE_SN mode an empty configured mount point is replaced by
        // CoordUtil.getLastNumberOfString applied to the device serial. A non-empty one, or any
        // other network mode, is copied unchanged, even when it is empty.
        if (config.getNetwork().getMode() == NetworkModeEnum.BASE_SN) {
            if (CoordUtil.isEmpty(config.getNetwork().getMountPoint())) {
                gnss.getNetwork().setMountPoint(CoordUtil.getLastNumberOfString(gnss.getDevice().getInfo().getSerial()));
            } else {
                gnss.getNetwork().setMountPoint(config.getNetwork().getMountPoint());
            }
        } else {
            gnss.getNetwork().setMountPoint(config.getNetwork().getMountPoint());
        }
        gnss.getNetwork().setMountPointUser(config.getNetwork().getMountPointUser());
        gnss.getNetwork().setMountPointUserPass(config.getNetwork().getMountPointUserPass());
        gnss.getNetwork().setMountPointBase(config.getNetwork().getMountPointBase());
        gnss.getNetwork().setCoordinateFrame(config.getNetwork().getCoordinateFrame());
        gnss.getNetwork().setSdkKey(config.getNetwork().getSdkKey());
        gnss.getNetwork().setSdkSecret(config.getNetwork().getSdkSecret());
        gnss.getNetwork().setUse102X(config.getNetwork().isUse102X());

        //Radio
        gnss.getRadio().setChannel(config.getRadio().getChannel());
        gnss.getRadio().setAirBaudRate(config.getRadio().getAirBaudRate());
        gnss.getRadio().setFrequency(config.getRadio().getFrequency());
        gnss.getRadio().setFactory(config.getRadio().getFactory());
        gnss.getRadio().setProtocolMode(config.getRadio().getProtocolMode());
        gnss.getRadio().setChannelSpacing(config.getRadio().getChannelSpacing());
        gnss.getRadio().setPower(config.getRadio().getPower());
        gnss.getRadio().setFec(config.getRadio().isFec());
        gnss.getRadio().setBand(config.getRadio().getBand());
        gnss.getRadio().setLinkSpeed(config.getRadio().getLinkSpeed());
        gnss.getRadio().setScamble(config.getRadio().getScamble());
        gnss.getRadio().setStatus(config.getRadio().getStatus());
        gnss.getRadio().setHopLinkSpeed(config.getRadio().getHopLinkSpeed());
        gnss.getRadio().setInfo(config.getRadio().getInfo());

        //External
        gnss.getExternal().setBaud(config.getExternal().getBaud());

        //Gps
        gnss.getGps().setEleMask(config.getGps().getEleMask());
        gnss.getGps().setGpsEnable(config.getGps().isGpsEnable());
        gnss.getGps().setBeidouEnable(config.getGps().isBeidouEnable());
        gnss.getGps().setGlonassEnable(config.getGps().isGlonassEnable());
        gnss.getGps().setGalileoEnable(config.getGps().isGalileoEnable());
        gnss.getGps().setQzssEnable(config.getGps().isQzssEnable());
        gnss.getGps().setSbasEnable(config.getGps().isSbasEnable());
        gnss.getGps().setIrnssEnable(config.getGps().isIrnssEnable());

        //Gps.Base
        gnss.getGps().getBase().setPdopThreshold(config.getGps().getBase().getPdopThreshold());
        gnss.getGps().getBase().setDelayStart(config.getGps().getBase().getDelayStart());
        gnss.getGps().getBase().setSiteId(config.getGps().getBase().getSiteId());
        gnss.getGps().getBase().setPositionType(config.getGps().getBase().getPositionType());
        gnss.getGps().getBase().setDiffType(config.getGps().getBase().getDiffType());
        gnss.getGps().getBase().setLat(config.getGps().getBase().getLat());
        gnss.getGps().getBase().setLon(config.getGps().getBase().getLon());
        gnss.getGps().getBase().setHeight(config.getGps().getBase().getHeight());
        gnss.getGps().getBase().setX(config.getGps().getBase().getX());
        gnss.getGps().getBase().setY(config.getGps().getBase().getY());
        gnss.getGps().getBase().setZ(config.getGps().getBase().getZ());
        gnss.getGps().getBase().setMeasureMode(config.getGps().getBase().getMeasureMode());
        gnss.getGps().getBase().setAntennaHeight(config.getGps().getBase().getAntennaHeight());
        gnss.getGps().getBase().setAutoBase(config.getGps().getBase().isAutoBase());
    }
    //endregion

    public static String getSysModeString(Context context) {
        // Modes without a case here return the rover label. The overload below reads the config
        // instead of the live state.
        switch (Gnss.getInstance().getDevice().getWorkMode()) {
            // The switch reads the live work mode, so before config2Gnss has run the label can
            // differ from the one the config would give. A null work mode throws
            // NullPointerException at the switch rather than reaching the fallback.
            case ROVER:
                return context.getString(Rstring.rtk_rover_station_simple());
            case BASE:
                return context.getString(Rstring.rtk_base_station_simple());
            case PHONE:
                return context.getString(Rstring.rtk_phone_station_simple());
            case EMULATOR:
                return context.getString(Rstring.rtk_emulator_station_simple());
            case STATIC:
                return context.getString(Rstring.rtk_static_station_simple());
        }
        return context.getString(Rstring.rtk_rover_station_simple());
    }

    /**
     * Lets a caller label a config before config2Gnss has copied it. Unlisted modes fall back to
     * the rover label here too, and a null mode throws NullPointerException at the switch.
     */
    public static String getSysModeString(Context context, GnssConfig gnssConfig) {
        switch (gnssConfig.getDevice().getWorkMode()) {
            case ROVER:
                return context.getString(Rstring.rtk_rover_station_simple());
            case BASE:
                return context.getString(Rstring.rtk_base_station_simple());
            case PHONE:
                return context.getString(Rstring.rtk_phone_station_simple());
            case EMULATOR:
                return context.getString(Rstring.rtk_emulator_station_simple());
            case STATIC:
                return context.getString(Rstring.rtk_static_station_simple());
        }
        return context.getString(Rstring.rtk_rover_station_simple());
    }

    /**
     * Sums the device pole height, the antenna's getH() value and the mean of getHL1() and
     * getHL2(). For example, pole 2.0, H 0.1, HL1 0.05 and HL2 0.07 give 2.0 + 0.1 + 0.06 = 2.16.
     * Every term is read from the singleton on each call, so pole or antenna changes show up at
     * once.
     */
    public static double getL1L2PoleHeight() {
        return Gnss.getInstance().getDevice().getPoleHeight() + Gnss.getInstance().getAntenna().getH() + (Gnss.getInstance().getAntenna().getHL1() + Gnss.getInstance().getAntenna().getHL2()) / 2.0;
    }

    /**
     * The same sum as getL1L2PoleHeight without the pole term, so the two differ by exactly
     * getPoleHeight(), apart from floating-point rounding. With H 0.1 and HL1/HL2 of 0.05/0.07
     * this gives 0.16.
     */
    public static double getL1L2BottomHeight() {
        return Gnss.getInstance().getAntenna().getH() + (Gnss.getInstance().getAntenna().getHL1() + Gnss.getInstance().getAntenna().getHL2()) / 2.0;
    }

    /**
     * Turns the base station's measured antenna height into an L1/L2 height according to the base
     * measure mode. The initial 0 is overwritten in every branch.
     */
    public static double getBaseL1L2Height() {
        double height = 0;
        switch (Gnss.getInstance().getGps().getBase().getMeasureMode()) {
            // Upright-to-center adds only the HL1/HL2 mean and leaves out getH(). For example, 1.5
            // + (0.05 + 0.07) / 2 = 1.56.
            case UPRIGHT_TO_ANTENNA_CENTER:
                height = Gnss.getInstance().getGps().getBase().getAntennaHeight() + (Gnss.getInstance().getAntenna().getHL1() + Gnss.getInstance().getAntenna().getHL2()) / 2.0;
                break;
            case SLANTING_TO_EDGE:
                // A slant reading shorter than getR() would put a negative number under the square
                // root and give NaN, so the height is forced to 0 instead. A reading exactly equal
                // to getR() passes and yields just the HL1/HL2 mean.
                if (Gnss.getInstance().getGps().getBase().getAntennaHeight() < Gnss.getInstance().getAntenna().getR()) {
                    height = 0;
                } else {
                    // The slant reading is treated as the hypotenuse and getR() as one leg, so
                    // Pythagoras gives the vertical leg. Slant 1.3 with R 0.5 gives sqrt(1.69 -
                    // 0.25) = 1.2, and the HL1/HL2 mean is then added.
                    height = Math.sqrt(Math.pow(Gnss.getInstance().getGps().getBase().getAntennaHeight(), 2) - Math.pow(Gnss.getInstance().getAntenna().getR(), 2)) + (Gnss.getInstance().getAntenna().getHL1() + Gnss.getInstance().getAntenna().getHL2()) / 2.0;
                }
                break;
            // Any mode not matched above takes this path, which adds both getH() and the HL1/HL2
            // mean to the measured height.
            default:
                height = Gnss.getInstance().getGps().getBase().getAntennaHeight() +
                        Gnss.getInstance().getAntenna().getH() +
                        (Gnss.getInstance().getAntenna().getHL1() + Gnss.getInstance().getAntenna().getHL2()) / 2.0;
                break;
        }
        return height;
    }

    /**
     * Applies the same three-way rule as getBaseL1L2Height, but uses the record section's measure
     * mode and height, which config2Gnss copies from the config's record settings. The two
     * formulas are written out separately, so a change to one does not carry over to the other.
     */
    public static double getStaticL1L2Height() {
        double height = 0;
        switch (Gnss.getInstance().getDevice().getRecord().getAntMeasureMode()) {
            case UPRIGHT_TO_ANTENNA_CENTER:
                height = Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight() + (Gnss.getInstance().getAntenna().getHL1() + Gnss.getInstance().getAntenna().getHL2()) / 2.0;
                break;
            case SLANTING_TO_EDGE:
                // As in the base version, a reading below getR() returns 0 instead of NaN from a
                // negative root.
                if (Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight() < Gnss.getInstance().getAntenna().getR()) {
                    height = 0;
                } else {
                    height = Math.sqrt(Math.pow(Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight(), 2) - Math.pow(Gnss.getInstance().getAntenna().getR(), 2)) + (Gnss.getInstance().getAntenna().getHL1() + Gnss.getInstance().getAntenna().getHL2()) / 2.0;
                }
                break;
            default:
                // For example, height 1.5, H 0.1 and HL1/HL2 of 0.05/0.07 give 1.5 + 0.1 + 0.06 =
                // 1.66.
                height = Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight() +
                        Gnss.getInstance().getAntenna().getH() +
                        (Gnss.getInstance().getAntenna().getHL1() + Gnss.getInstance().getAntenna().getHL2()) / 2.0;
                break;
        }
        return height;
    }

    //region Statics Lists
    public static List<String> getAvailableProtocolModeNames() {
        // Names come out in the same order as getAvailableProtocolMode(), so an index picked from
        // this list points at the same entry there. The source list is fetched from the singleton
        // again on each pass of the loop.
        List<String> ProtocolModeNames = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getRadio().getAvailableProtocolMode().size(); i++) {
            ProtocolModeNames.add(Gnss.getInstance().getRadio().getAvailableProtocolMode().get(i).getName());
        }
        return ProtocolModeNames;
    }

    public static List<Integer> getAvailableChannelList() {
        // Returns 1-based channel numbers, one per available frequency: three frequencies give [1,
        // 2, 3], and an empty frequency list gives an empty list. Only the size of the frequency
        // list is used, not its contents.
        List<Integer> integerList = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getRadio().getAvailableFreqList().size(); i++) {
            integerList.add(i + 1);
        }
        return integerList;
    }

    public static List<String> getRadioPowerNames() {
        // Power names follow getAvailablePowerMode() order index for index, so a chosen index maps
        // back to that list.
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getRadio().getAvailablePowerMode().size(); i++) {
            nameList.add(Gnss.getInstance().getRadio().getAvailablePowerMode().get(i).getName());
        }
        return nameList;
    }

    public static List<ChannelSpacingEnum> getChannelSpacingEnums() {
        // Arrays.asList returns a fixed-size list backed by the values() array, so callers cannot
        // add or remove entries. Its order matches getChannelSpacingNames index for index.
        return Arrays.asList(ChannelSpacingEnum.values());
    }

    public static List<String> getChannelSpacingNames() {
        // Walks the constants in declaration order, the same order getChannelSpacingEnums uses, so
        // a picker index maps straight back to an enum constant.
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < ChannelSpacingEnum.values().length; i++) {
            nameList.add(ChannelSpacingEnum.values()[i].getName());
        }
        return nameList;
    }

    public static List<ExtRadioBaudEnum> getExtRadioBaudEnums() {
        // A fixed-size list in declaration order, aligned index for index with
        // getExtRadioBaudNames below.
        return Arrays.asList(ExtRadioBaudEnum.values());
    }

    public static List<String> getExtRadioBaudNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < ExtRadioBaudEnum.values().length; i++) {
            nameList.add(ExtRadioBaudEnum.values()[i].getName());
        }
        return nameList;
    }

    public static List<String> getRoverAvailableDataLinkNames() {
        // Rover and base data links come from two separate device lists, so the rover and base
        // pickers can offer different links, each in its own list's order.
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getDevice().getRoverAvailableDataLink().size(); i++) {
            nameList.add(Gnss.getInstance().getDevice().getRoverAvailableDataLink().get(i).getName());
        }
        return nameList;
    }

    public static List<String> getBaseAvailableDataLinkNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getDevice().getBaseAvailableDataLink().size(); i++) {
            nameList.add(Gnss.getInstance().getDevice().getBaseAvailableDataLink().get(i).getName());
        }
        return nameList;
    }

    public static List<String> getRoverAvailableNetworkModeNames() {
        // Rover and base network modes are likewise read from separate lists on the network
        // section; the names keep each list's order.
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getNetwork().getRoverAvailableNetworkMode().size(); i++) {
            nameList.add(Gnss.getInstance().getNetwork().getRoverAvailableNetworkMode().get(i).getName());
        }
        return nameList;
    }

    public static List<String> getBaseAvailableNetworkModeNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getNetwork().getBaseAvailableNetworkMode().size(); i++) {
            nameList.add(Gnss.getInstance().getNetwork().getBaseAvailableNetworkMode().get(i).getName());
        }
        return nameList;
    }

    public static List<UploadGGAIntervalEnum> getUploadGGAIntervalEnums() {
        // Declaration order, matching getUploadGGAIntervalNames index for index.
        return Arrays.asList(UploadGGAIntervalEnum.values());
    }

    public static List<String> getUploadGGAIntervalNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < UploadGGAIntervalEnum.values().length; i++) {
            nameList.add(UploadGGAIntervalEnum.values()[i].getName());
        }
        return nameList;
    }

    public static List<GsmBandEnum> getGsmBandEnums() {
        // Declaration order, matching getGsmBandNames index for index.
        return Arrays.asList(GsmBandEnum.values());
    }

    public static List<String> getGsmBandNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < GsmBandEnum.values().length; i++) {
            nameList.add(GsmBandEnum.values()[i].getName());
        }
        return nameList;
    }

    public static List<String> getBaseAvailablePositionNames() {
        List<String> nameList = new ArrayList<>();
        // Position and diff-type names are read from the base section's available lists, so they
        // follow whatever those lists currently hold, in their order.
        for (int i = 0; i < Gnss.getInstance().getGps().getBase().getAvailablePosition().size(); i++) {
            nameList.add(Gnss.getInstance().getGps().getBase().getAvailablePosition().get(i).getName());
        }
        return nameList;
    }

    public static List<String> getBaseAvailableDiffNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getGps().getBase().getAvailableDiffType().size(); i++) {
            nameList.add(Gnss.getInstance().getGps().getBase().getAvailableDiffType().get(i).getName());
        }
        return nameList;
    }

    public static List<DelayStartupEnum> getDelayStartupEnums() {
        // The delay, elevation-mask and PDOP lists each pair an enum list with a name list built
        // from the same values() order, so indexes line up.
        return Arrays.asList(DelayStartupEnum.values());
    }

    public static List<String> getDelayStartupNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < DelayStartupEnum.values().length; i++) {
            nameList.add(DelayStartupEnum.values()[i].getName());
        }
        return nameList;
    }

    public static List<EleMaskEnum> getEleMaskEnums() {
        return Arrays.asList(EleMaskEnum.values());
    }

    public static List<String> getEleMaskNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < EleMaskEnum.values().length; i++) {
            nameList.add(EleMaskEnum.values()[i].getName());
        }
        return nameList;
    }

    public static List<PdopThresholdEnum> getPdopThresholdEnums() {
        return Arrays.asList(PdopThresholdEnum.values());
    }

    public static List<String> getPdopThresholdNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < PdopThresholdEnum.values().length; i++) {
            nameList.add(PdopThresholdEnum.values()[i].getName());
        }
        return nameList;
    }

    public static List<RecordIntervalEnum> getRecordIntervalEnums() {
        // Unlike most enum lists here, this returns the record section's available-interval list
        // rather than every constant, so the choices depend on device state.
        // getRecordIntervalNames reads the same list, which keeps the indexes aligned.
        return Gnss.getInstance().getDevice().getRecord().getAvailableRecordInterval();
    }

    public static List<String> getRecordIntervalNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < Gnss.getInstance().getDevice().getRecord().getAvailableRecordInterval().size(); i++) {
            nameList.add(Gnss.getInstance().getDevice().getRecord().getAvailableRecordInterval().get(i).getName());
        }
        return nameList;
    }

    public static List<AntMeasureModeEnum> getRecordAntMeasureModeEnums() {
        return Arrays.asList(AntMeasureModeEnum.values());
    }

    public static List<String> getRecordAntMeasureModeNames() {
        List<String> nameList = new ArrayList<>();
        // Iterates values() in declaration order, the same order getRecordAntMeasureModeEnums
        // returns.
        for (AntMeasureModeEnum antMeasureModeEnum : AntMeasureModeEnum.values()) {
            nameList.add(antMeasureModeEnum.getName());
        }
        return nameList;
    }

    public static List<String> getNtripCorsProviderNames() {
        List<String> nameList = new ArrayList<>();
        // Names only the providers in the network section's available list, in that list's order.
        for (NtripCorsProviderEnum ntripCorsProviderEnum : Gnss.getInstance().getNetwork().getAvailableNtripCorsProvider()) {
            nameList.add(ntripCorsProviderEnum.getName());
        }
        return nameList;
    }

    public static List<String> getBaseSnCorsProviderNames() {
        List<String> nameList = new ArrayList<>();
        for (BaseSnCorsProviderEnum ntripCorsProviderEnum : Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider()) {
            // The real type is resolved from lastRtkType for each provider. When it is
            // RTK_SURVEY_SPACE the label is the bare name; otherwise the label is the name, a
            // newline, then the provider's ip and port joined by a colon. An automatic type is
            // resolved from the Bluetooth scan name through getRealRtkType.
            if (getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_SURVEY_SPACE) {
                nameList.add(ntripCorsProviderEnum.getName());
            } else {
                nameList.add(ntripCorsProviderEnum.getName() + "\n" + ntripCorsProviderEnum.getIp() + ":" + ntripCorsProviderEnum.getPort());
            }
        }
        return nameList;
    }

    public static List<CoordinateFrameEnum> getCoordinateFrameEnums() {
        // Offers exactly these four frames in this fixed order. getCoordinateFrameNames builds its
        // labels from this list, so the two stay aligned.
        return Arrays.asList(CoordinateFrameEnum.CGCS2000, CoordinateFrameEnum.WGS84, CoordinateFrameEnum.ITRF2008, CoordinateFrameEnum.CGCS2000DF);
    }

    public static List<String> getCoordinateFrameNames() {
        List<CoordinateFrameEnum> coordinateFrameEnums = getCoordinateFrameEnums();
        List<String> coordinateFrameNames = new ArrayList<>();
        for (CoordinateFrameEnum coordinateFrameEnum : coordinateFrameEnums) {
            // These labels use name(), the constant identifier, rather than getName() as most
            // other name lists here do.
            coordinateFrameNames.add(coordinateFrameEnum.name());
        }
        return coordinateFrameNames;
    }

    public static List<ApnOperatorEnum> getApnOperatorEnums() {
        // Four operators in a fixed order. getApnOperatorNames repeats the same order by hand, so
        // both lists must be edited together to keep indexes aligned.
        return Arrays.asList(ApnOperatorEnum.CMCC, ApnOperatorEnum.UNICOM, ApnOperatorEnum.TELCOM, ApnOperatorEnum.CUSTOM);
    }

    public static List<String> getApnOperatorNames() {
        return Arrays.asList(ApnOperatorEnum.CMCC.getName(), ApnOperatorEnum.UNICOM.getName(), ApnOperatorEnum.TELCOM.getName(), ApnOperatorEnum.CUSTOM.getName());
    }

    public static List<String> getRadioFactoryNames() {
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < RadioFrequencyEnum.values().length; i++) {
            // Labels are RadioFrequencyEnum constant identifiers from name(), in declaration
            // order.
            nameList.add(RadioFrequencyEnum.values()[i].name());
        }
        return nameList;
    }

    //endregion

    //region Statics Functions
    public static boolean isBlhZero(Blh blh) {
        // A position counts as unset when its latitude or longitude is within 1e-8 of zero, or its
        // latitude is within 1e-8 of 90. Any one condition is enough, so latitude 0 with longitude
        // 120 still counts as zero. A null blh throws NullPointerException.
        return Math.abs(blh.getLatitude()) < 0.00000001 || Math.abs(blh.getLongitude()) < 0.00000001 || Math.abs(blh.getLatitude() - 90) < 0.00000001;
    }

    /**
     * Does nothing and returns null outside ROVER work mode. Otherwise it compares the live base
     * position and network settings with those stored in the setting's base info, stores and
     * save()s each difference, and returns a description of the last change found, or null. Later
     * checks overwrite ret, so when several things change at once only the last message survives.
     */
    public static String checkNeedBaseCorrect(boolean forceCheck) {
        String ret = null;
        if (Gnss.getInstance().getDevice().getWorkMode() != WorkModeEnum.ROVER) {
            return ret;
        }

        //如果有基站信息
        if (!isBlhZero(GnssPosition.getInstance().getBaseInfo().getBlh())) {
            //首次使用，记录基站Blh
            if (isBlhZero(Gnss.getInstance().getSetting().getBaseInfo().getBaseBlh())) {
                // This whole block is skipped while the live base position counts as zero, so
                // nothing is recorded before one arrives. On first use it stores a new Blh built
                // from the live latitude, longitude and altitude, together with the current
                // undulation, then saves; this first record produces no return message.
                Gnss.getInstance().getSetting().getBaseInfo().setBaseBlh(new Blh(GnssPosition.getInstance().getBaseInfo().getBlh().getLatitude(), GnssPosition.getInstance().getBaseInfo().getBlh().getLongitude(), GnssPosition.getInstance().getBaseInfo().getBlh().getAltitude()));
                Gnss.getInstance().getSetting().getBaseInfo().setUndulation(GnssPosition.getInstance().getUndulation());
                Gnss.getInstance().save();
            } else {
                //Blh已有数据，看最近一次的Blh距离，如果大于2cm，自动修正一次
                double distance = CoordUtil.distance84(Gnss.getInstance().getSetting().getBaseInfo().getBaseBlh(), GnssPosition.getInstance().getBaseInfo().getBlh());
                // Differences of 0.02 or less, and of 1E06 or more, are ignored. In between, the
                // old and new latitude and longitude are formatted with 8 decimals into
                // "oldLat,oldLon->newLat,newLon" as the return message, and only then is the
                // stored position replaced.
                if (distance > 0.02 && distance < 1E06) {
                    ret = Util.formatDouble2String(Gnss.getInstance().getSetting().getBaseInfo().getBaseBlh().getLatitude(), 8) +
                            "," +
                            Util.formatDouble2String(Gnss.getInstance().getSetting().getBaseInfo().getBaseBlh().getLongitude(), 8) +
                            "->" +
                            Util.formatDouble2String(GnssPosition.getInstance().getBaseInfo().getBlh().getLatitude(), 8) +
                            "," +
                            Util.formatDouble2String(GnssPosition.getInstance().getBaseInfo().getBlh().getLongitude(), 8);

                    Gnss.getInstance().getSetting().getBaseInfo().setBaseBlh(new Blh(GnssPosition.getInstance().getBaseInfo().getBlh().getLatitude(), GnssPosition.getInstance().getBaseInfo().getBlh().getLongitude(), GnssPosition.getInstance().getBaseInfo().getBlh().getAltitude()));
                    Gnss.getInstance().getSetting().getBaseInfo().setUndulation(GnssPosition.getInstance().getUndulation());
                    Gnss.getInstance().save();
                }
            }

            //检测UHF里的基站坐标是否需要更新
            if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
                //首次使用，记录基站Blh
                if (isBlhZero(Gnss.getInstance().getSetting().getRadioBaseInfo().getBaseBlh())) {
                    // The radio copy of the base position is tracked only while the data link is
                    // UHF. It follows the same first-record and threshold rules as above but never
                    // sets the return message.
                    Gnss.getInstance().getSetting().getRadioBaseInfo().setBaseBlh(new Blh(GnssPosition.getInstance().getBaseInfo().getBlh().getLatitude(), GnssPosition.getInstance().getBaseInfo().getBlh().getLongitude(), GnssPosition.getInstance().getBaseInfo().getBlh().getAltitude()));
                    Gnss.getInstance().getSetting().getRadioBaseInfo().setUndulation(GnssPosition.getInstance().getUndulation());
                    Gnss.getInstance().save();
                } else {
                    //Blh已有数据，看最近一次的Blh距离，如果大于2cm，自动修正一次
                    double distance = CoordUtil.distance84(Gnss.getInstance().getSetting().getRadioBaseInfo().getBaseBlh(), GnssPosition.getInstance().getBaseInfo().getBlh());
                    if (distance > 0.02 && distance < 1E06) {
                        Gnss.getInstance().getSetting().getRadioBaseInfo().setBaseBlh(new Blh(GnssPosition.getInstance().getBaseInfo().getBlh().getLatitude(), GnssPosition.getInstance().getBaseInfo().getBlh().getLongitude(), GnssPosition.getInstance().getBaseInfo().getBlh().getAltitude()));
                        Gnss.getInstance().getSetting().getRadioBaseInfo().setUndulation(GnssPosition.getInstance().getUndulation());
                        Gnss.getInstance().save();
                    }
                }
            }
        }

        // Without forceCheck, a one-key-fix or phone link drops the position message built above.
        // The settings checks below can still set a new one.
        if (!forceCheck) {
            if ((Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.ONE_KEY_FIX
                    || Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.PHONE)) {
                ret = null;
            }
        }
        // Settings checks run only for network, one-key-fix and phone links; any other link
        // returns whatever the position step left in ret.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case NETWORK:
            case ONE_KEY_FIX:
            case PHONE: {
                switch (Gnss.getInstance().getNetwork().getMode()) {
                    case NTRIP: {
                        // Provider, frame and custom address are checked in this order, and each
                        // writes its own message. If the provider and frame both changed, the
                        // caller sees only "Cors coordinate frame changed".
                        if (Gnss.getInstance().getNetwork().getNtripCorsProvider() != Gnss.getInstance().getSetting().getBaseInfo().getCorsProvider()) {
                            Gnss.getInstance().getSetting().getBaseInfo().setCorsProvider(Gnss.getInstance().getNetwork().getNtripCorsProvider());
                            Gnss.getInstance().save();
                            ret = "Cors service provider changed";
                        }

                        if (Gnss.getInstance().getNetwork().getCoordinateFrame() != Gnss.getInstance().getSetting().getBaseInfo().getCoordinateFrame()) {
                            Gnss.getInstance().getSetting().getBaseInfo().setCoordinateFrame(Gnss.getInstance().getNetwork().getCoordinateFrame());
                            Gnss.getInstance().save();
                            ret = "Cors coordinate frame changed";
                        }

                        if (Gnss.getInstance().getNetwork().getNtripCorsProvider() == NtripCorsProviderEnum.CUSTOM) {
                            // Only a custom provider has its address compared. A null current
                            // address skips the check; a differing one is stored and saved.
                            if (Gnss.getInstance().getNetwork().getAddr() != null && !Gnss.getInstance().getNetwork().getAddr()
                                    .equals(Gnss.getInstance().getSetting().getBaseInfo().getNtripAddr())) {
                                Gnss.getInstance().getSetting().getBaseInfo().setNtripAddr(Gnss.getInstance().getNetwork().getAddr());
                                Gnss.getInstance().save();
                                ret = "Cors ntrip address changed";
                            }
                        }
                        break;
                    }
                    // The SDK modes compare only the coordinate frame.
                    case SIXENTS_SDK:
                    case CMCC_SDK:
                    case LUOWANG_SDK: {
                        if (Gnss.getInstance().getNetwork().getCoordinateFrame() != Gnss.getInstance().getSetting().getBaseInfo().getCoordinateFrame()) {
                            Gnss.getInstance().getSetting().getBaseInfo().setCoordinateFrame(Gnss.getInstance().getNetwork().getCoordinateFrame());
                            Gnss.getInstance().save();
                            ret = "Cors coordinate frame changed";
                        }
                        break;
                    }
                    // Any other network mode only compares, records and reports the network mode
                    // itself.
                    default: {
                        if (Gnss.getInstance().getNetwork().getMode() != Gnss.getInstance().getSetting().getBaseInfo().getNetworkMode()) {
                            Gnss.getInstance().getSetting().getBaseInfo().setNetworkMode(Gnss.getInstance().getNetwork().getMode());
                            Gnss.getInstance().save();
                            ret = "Network mode changed";
                        }
                        break;
                    }
                }

                break;
            }
        }
        return ret;
    }
    //endregion

    //region RtkEnum
    public static RtkEnum getRealRtkType(RtkEnum rtkType) {
        // Passing null makes the two-argument version fall back to the device's Bluetooth scan
        // name.
        return getRealRtkType(rtkType, null);
    }

    public static RtkEnum getRealRtkType(RtkEnum rtkType, String name) {
        // A null or empty name is replaced by the scan name. Only RTK_AUTO is resolved by name;
        // any other type, including null, is returned unchanged.
        if (StringUtil.isEmpty(name)) {
            name = Gnss.getInstance().getDevice().getBlue().getScanName();
        }
        if (rtkType == RtkEnum.RTK_AUTO) {
            return autoMatchRtkType(name);
        } else {
            return rtkType;
        }
    }

    // Match the receiver type from the Bluetooth name's prefix and length
    public static RtkEnum autoMatchRtkType(String bluetoothName) {
        // A null name yields RTK_COMMON, the same result as any name that matches no rule.
        if (bluetoothName == null) {
            return RtkEnum.RTK_COMMON;
        }

        // These prefix tests run first, whatever the name's length, and in this order, so the
        // first matching prefix wins. For example, a 12-character name beginning "SP_" never
        // reaches the 12-character branch.
        if (bluetoothName.startsWith("GNSS-")) {
            return RtkEnum.RTK_HUACE_X;
        } else if (bluetoothName.startsWith("BH SPP")) {
            return RtkEnum.RTK_ICEGPS;
        } else if (bluetoothName.startsWith("XRTK-")) {
            return RtkEnum.RTK_QUANFANG;
        } else if (bluetoothName.startsWith("TersusGNSS-")) {
            return RtkEnum.RTK_TERSUS;
        } else if (bluetoothName.startsWith("SP_")) {
            return RtkEnum.RTK_SPECTRA;
        } else if (bluetoothName.startsWith("WHand")) {
            return RtkEnum.RTK_QXWZ_LITE;
        } else if (bluetoothName.startsWith("FJD")) {
            return RtkEnum.RTK_FJD;
        } else if (bluetoothName.startsWith("QX")) {
            return RtkEnum.RTK_QXWZ_X_MINI;
        } else {
            // Remaining names are classified by exact length and then by prefix. A length with no
            // branch, or a branch whose prefixes all miss, falls through to RTK_COMMON at the end.
            if (bluetoothName.length() == 7) {
                if (bluetoothName.startsWith("31") ||
                        bluetoothName.startsWith("33") ||
                        bluetoothName.startsWith("34")
                ) {
                    return RtkEnum.RTK_COMNAV;
                }
            } else if (bluetoothName.length() == 8) {
                // For 8-character names this numeric rule is tried before the "031"/"033"/"034"
                // prefixes. It needs the name to start with "1" and
                // CoordUtil.getLastNumberOfString to return 8 characters.
                if (CoordUtil.getLastNumberOfString(bluetoothName).length() == 8 && bluetoothName.startsWith("1")) {
                    return RtkEnum.RTK_ZHD_NEW;
                }
                else if (bluetoothName.startsWith("031") ||
                        bluetoothName.startsWith("033") ||
                        bluetoothName.startsWith("034")
                ) {
                    return RtkEnum.RTK_COMNAV;
                } else if (bluetoothName.startsWith("P")) {
                    return RtkEnum.RTK_PENTAX;
                }
            } else if (bluetoothName.length() == 9) {
                if (bluetoothName.startsWith("A3") || bluetoothName.startsWith("A4")) {
                    // The fifth character (index 4) chooses between the BLE and SPP constants: '1'
                    // gives BLE, anything else gives SPP. A length of 9 guarantees index 4 exists.
                    if (bluetoothName.charAt(4) == '1') {
                        return RtkEnum.RTK_ALPHA3_BLE;
                    } else {
                        return RtkEnum.RTK_ALPHA3_SPP;
                    }
                } else if (bluetoothName.startsWith("D3")) {
                    if (bluetoothName.charAt(4) == '1') {
                        return RtkEnum.RTK_DAYOU3_BLE;
                    } else {
                        return RtkEnum.RTK_DAYOU3_SPP;
                    }
                } else if (bluetoothName.startsWith("E6")) {
                    //E60
                    return RtkEnum.RTK_SURVEY_PAD_E60;
                } else if (bluetoothName.startsWith("A5")) {
                    // "A5W" is tested before the channel check, so such names keep their own
                    // constant whatever AppChannel.customChannel holds. Other "A5" names depend on
                    // that channel value.
                    if (bluetoothName.startsWith("A5W")) {
                        return RtkEnum.RTK_ALPHA5W;
                    }
                    if(AppChannel.customChannel == 10003){
                        return RtkEnum.RTK_ZHUOLIN_P100;
                    }
                    return RtkEnum.RTK_ALPHA5;
                } else if (bluetoothName.startsWith("N31") ||
                        bluetoothName.startsWith("T31") ||
                        bluetoothName.startsWith("N51") ||
                        bluetoothName.startsWith("N61")
                ) {
                    return RtkEnum.RTK_COMNAV;
                }
            } else if (bluetoothName.length() == 12) {
                // Prefixes are compared only within this length, so a 13-character name starting
                // "S92" is handled by the 13-character branch instead.
                if (bluetoothName.startsWith("S9C") ||
                        bluetoothName.startsWith("S6C") ||
                        bluetoothName.startsWith("S3C")) {
                    return RtkEnum.RTK_STONEX;
                } else if (bluetoothName.startsWith("A30") ||
                        bluetoothName.startsWith("A60") ||
                        bluetoothName.startsWith("A70") ||
                        bluetoothName.startsWith("A90") ||
                        bluetoothName.startsWith("F30") ||
                        bluetoothName.startsWith("F90") ||
                        bluetoothName.startsWith("N90")
                ) {
                    return RtkEnum.RTK_FOIF;
                } else if (bluetoothName.startsWith("ZT15_")) {
                    return RtkEnum.RTK_GEOMAX;
                }
            } else if (bluetoothName.length() == 13) {
                if (bluetoothName.startsWith("U5") ||
                        bluetoothName.startsWith("U3")) {
                    return RtkEnum.RTK_UFO;
                } else if (bluetoothName.startsWith("ALA6") || bluetoothName.startsWith("AL6S")) {
                    return RtkEnum.RTK_ALPHA6;
                } else if (bluetoothName.startsWith("G97") ||
                        bluetoothName.startsWith("G95") ||
                        bluetoothName.startsWith("G99")) {
                    return RtkEnum.RTK_UNISTRONG;
                } else if (bluetoothName.startsWith("MG20I_")) {
                    return RtkEnum.RTK_MOXING;
                } else if (bluetoothName.startsWith("S92") ||
                        bluetoothName.startsWith("S62")) {
                    return RtkEnum.RTK_STONEX;
                }
            } else if (bluetoothName.length() == 14) {
                // The "G97"/"G95"/"G99" test repeats the one in the 13-character branch, so both
                // lengths map to the same constant.
                if (bluetoothName.startsWith("G97") ||
                        bluetoothName.startsWith("G95") ||
                        bluetoothName.startsWith("G99")) {
                    return RtkEnum.RTK_UNISTRONG;
                } else if (bluetoothName.startsWith("S3A") ||
                        bluetoothName.startsWith("S32") ||
                        bluetoothName.startsWith("S10") ||
                        bluetoothName.startsWith("S11")) {
                    return RtkEnum.RTK_STONEX;
                } else if (bluetoothName.startsWith("08")) {
                    //SR2
                    if (bluetoothName.startsWith("082051")) {
                        // Among 14-character names starting "08", only those starting "082051" get
                        // this constant; every other one gets the constant returned just below.
                        return RtkEnum.RTK_QXWZ_SR2;
                    }
                    //SR3
                    return RtkEnum.RTK_QXWZ_SR3;
                } else if (bluetoothName.startsWith("Z15PRO_")) {
                    return RtkEnum.RTK_GEOMAX;
                } else if (bluetoothName.startsWith("Q200")) {
                    return RtkEnum.RTK_QIANTU;
                } else if (bluetoothName.startsWith("TG20")) {
                    return RtkEnum.RTK_XINGRUIDA;
                }
            } else if (bluetoothName.length() == 15) {
                // Every 15-character name that missed the prefix tests maps to this constant
                // without any further check.
                return RtkEnum.RTK_SOUTH;
            }
        }

        return RtkEnum.RTK_COMMON;
    }
    //end region
}
