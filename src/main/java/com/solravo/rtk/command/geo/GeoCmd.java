/*
 * Builds ordered queues of receiver commands from the current settings held by the Gnss singleton,
 * and by GnssPosition for the base position. Each public method turns those settings into
 * SendCommand entries, appends them to the inherited sendCmdQueue and returns that same queue.
 * Each entry pairs a command text looked up by key through RtkCmd with an expected answer head, an
 * interval, a timeout and a user-facing label. The label is built from Rstring resources plus the
 * value being set. Larger flows are composed: setBase calls setOption and setDataLink, setRover
 * calls setDataLink, and setDataLink dispatches to the UHF, network, external or Bluetooth
 * builders, each nested call passing false so it appends rather than clears. Because every method
 * shares one queue, the call order is the queue order, and any method that clears discards what an
 * earlier call left there.
 */
package com.solravo.rtk.command.geo;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import rtk.Rstring;

/**
 * Declares no fields of its own; every method writes into sendCmdQueue from RtkCommand, so two
 * builders run one after another on the same instance end up mixed in one queue unless the second
 * one clears it.
 */
public class GeoCmd extends RtkCommand {
    /**
     * Queues the connection start-up sequence of five or six steps: an optional QXWZ-only first
     * step, then output list, output, RTK-state read, device info and output-all. The queue is
     * cleared only when isClearQueue is true, so a caller can append this sequence after commands
     * already waiting.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // The tilt flag on the shared device model is switched off as soon as this method runs,
        // before anything is queued, so the flag changes even if the returned queue is never sent.
        Gnss.getInstance().getDevice().setTiltOpen(false);

        // The raw lastRtkType is first normalised through GnssUtil.getRealRtkType and then
        // compared. Only the SR1, SR3 and SE types get this extra leading step; for any other type
        // the queue starts with the output-list step.
        if (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_QXWZ_SR1
                || GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_QXWZ_SR3
                || GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_QXWZ_SE) {
            SendCommand sendCommand = new SendCommand();
            sendCommand.strCommand = RtkCmd.getCmd("rtk_cmd_geo_init_1");
            // Most answer heads in this class follow one pattern: the command text echoed between
            // "@GNSS," and ",OK". A command text X therefore expects "@GNSS,X,OK", so any change
            // to a command key's text also changes the reply it waits for.
            sendCommand.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand.strCommand);
            // Interval 3 with timeOut 15 is the pair most steps in this class use. This step also
            // sets timeOutPass, as do the output, RTK-state and output-all steps below.
            sendCommand.interval = 3;
            sendCommand.timeOut = 15;
            sendCommand.timeOutPass = true;
            sendCommand.function = StringUtils.getString(Rstring.set_debug_password());
            sendCmdQueue.offer(sendCommand);
        }

        // The output-list step is the only init step besides device info that leaves timeOutPass
        // unset.
        SendCommand sendCommand1 = new SendCommand();
        sendCommand1.strCommand = RtkCmd.getCmd("rtk_cmd_geo_init_2");
        sendCommand1.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand1.strCommand);
        sendCommand1.interval = 3;
        sendCommand1.timeOut = 15;
        sendCommand1.function = StringUtils.getString(Rstring.set_data_output_list());
        sendCmdQueue.offer(sendCommand1);

        // This step shortens timeOut to 3, equal to its interval, instead of the usual 15.
        SendCommand sendCommand2 = new SendCommand();
        sendCommand2.strCommand = RtkCmd.getCmd("rtk_cmd_geo_init_3");
        sendCommand2.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand2.strCommand);
        sendCommand2.interval = 3;
        sendCommand2.timeOut = 3;
        sendCommand2.timeOutPass = true;
        sendCommand2.function = StringUtils.getString(Rstring.set_data_output());
        sendCmdQueue.offer(sendCommand2);

        //  读差分状态
        SendCommand sendCommand3 = new SendCommand();
        // The RTK-state read uses the smallest interval and timeOut in the class, both 1, and is
        // flagged timeOutPass.
        sendCommand3.strCommand = RtkCmd.getCmd("rtk_cmd_geo_init_4");
        sendCommand3.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand3.strCommand);
        sendCommand3.interval = 1;
        sendCommand3.timeOut = 1;
        sendCommand3.timeOutPass = true;
        sendCommand3.function = StringUtils.getString(Rstring.read_rtk_state());
        sendCmdQueue.offer(sendCommand3);

        //  获取主机信息
        SendCommand sendCommand4 = new SendCommand();
        // Device-info requests do not use the echo pattern. Every builder that ends with one
        // expects the fixed head GET,DEVICE.INFO.SERIAL instead. This is the only entry in the
        // class that sets hideDialog.
        sendCommand4.strCommand = RtkCmd.getCmd("rtk_cmd_geo_init_5");
        sendCommand4.strAnswerHead = "GET,DEVICE.INFO.SERIAL";
        sendCommand4.interval = 3;
        sendCommand4.timeOut = 15;
        sendCommand4.hideDialog = true;
        sendCommand4.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(sendCommand4);

        // The output-all step closes the init sequence with a timeOut of 30, the longest of the
        // init steps, and timeOutPass set.
        SendCommand sendCommand5 = new SendCommand();
        sendCommand5.strCommand = RtkCmd.getCmd("rtk_cmd_geo_init_6");
        sendCommand5.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand5.strCommand);
        sendCommand5.interval = 3;
        sendCommand5.timeOut = 30;
        sendCommand5.timeOutPass = true;
        sendCommand5.function = StringUtils.getString(Rstring.output_of_all());
        sendCmdQueue.offer(sendCommand5);
        // The queue returned is the shared field itself, not a copy, so later builder calls on
        // this instance change what the caller holds.
        return sendCmdQueue;
    }

    /**
     * Queues static-survey setup. The method takes no flag and always clears the queue first.
     * Order: static mode, elevation mask, PDOP limit, point name, antenna height, antenna measure
     * mode, record interval, auto-record switch, an optional start-recording step, then device
     * info.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        sendCmdQueue.clear();

        SendCommand sendCommand8 = new SendCommand();
        sendCommand8.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_static_1");
        sendCommand8.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand8.strCommand);
        sendCommand8.interval = 3;
        sendCommand8.timeOut = 15;
        sendCommand8.function = StringUtils.getString(Rstring.set_static_mode());
        sendCmdQueue.offer(sendCommand8);

        //  设置截至角
        SendCommand sendCommand9 = new SendCommand();
        // Settings enums are sent by their getName() text, and the same text is appended in
        // brackets to the label, so the label shows exactly the value placed in the command.
        sendCommand9.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_static_2"),
                Gnss.getInstance().getGps().getEleMask().getName());
        sendCommand9.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand9.strCommand);
        sendCommand9.interval = 3;
        sendCommand9.timeOut = 15;
        sendCommand9.function = StringUtils.getString(Rstring.set_height_cutoff_Angle());
        sendCommand9.function += String.format(Locale.US, "[%s]",
                Gnss.getInstance().getGps().getEleMask().getName());
        sendCmdQueue.offer(sendCommand9);

        //   设置 PDOP
        SendCommand sendCommand10 = new SendCommand();
        // The PDOP limit is read from the base settings, so static and base setup send the same
        // threshold.
        sendCommand10.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_static_3"),
                Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
        sendCommand10.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand10.strCommand);
        sendCommand10.interval = 3;
        sendCommand10.timeOut = 15;
        sendCommand10.function = StringUtils.getString(Rstring.set_limits());
        sendCommand10.function += "PDOP";
        sendCommand10.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
        sendCmdQueue.offer(sendCommand10);

        //  设置点名
        SendCommand sendCommand11 = new SendCommand();
        // The point name is inserted with %s as stored, both into the command and the label; a
        // null name would become the text null.
        sendCommand11.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_static_4"),
                Gnss.getInstance().getDevice().getRecord().getPointName());
        sendCommand11.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand11.strCommand);
        sendCommand11.interval = 3;
        sendCommand11.timeOut = 15;
        sendCommand11.function = StringUtils.getString(Rstring.set_roll_call());
        sendCommand11.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getDevice().getRecord().getPointName());
        sendCmdQueue.offer(sendCommand11);

        //   天线高度（毫米）
        SendCommand sendCommand12 = new SendCommand();
        // Metres become whole millimetres here. BigDecimal.valueOf uses the double's decimal text,
        // movePointRight(3) scales it by 1000, and intValue drops any fraction. So 1.8 gives 1800
        // and 1.2345 gives 1234. The label keeps metres with three decimals, e.g. [1.800m].
        sendCommand12.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_static_5"),
                BigDecimal.valueOf(Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight())
                        .movePointRight(3).intValue());
        sendCommand12.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand12.strCommand);
        sendCommand12.interval = 3;
        sendCommand12.timeOut = 15;
        sendCommand12.function = StringUtils.getString(Rstring.set_antenna_measure_height());
        sendCommand12.function += String.format(Locale.US, "[%.3fm]", Gnss.getInstance().getDevice().getRecord()
                .getAntMeasureHeight());
        sendCmdQueue.offer(sendCommand12);

        //  天线测量类型
        SendCommand sendCommand13 = new SendCommand();
        // The antenna measure mode is sent as its integer value, and the label repeats that
        // integer with %d rather than a name.
        sendCommand13.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_static_6"),
                Gnss.getInstance().getDevice().getRecord().getAntMeasureMode().getIntValue());
        sendCommand13.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand13.strCommand);
        sendCommand13.interval = 3;
        sendCommand13.timeOut = 15;
        sendCommand13.function = StringUtils.getString(Rstring.set_antenna_measure_mode());
        sendCommand13.function += String.format(Locale.US, "[%d]",
                Gnss.getInstance().getDevice().getRecord().getAntMeasureMode().getIntValue());
        sendCmdQueue.offer(sendCommand13);

        //   设置记录间隔
        SendCommand sendCommand14 = new SendCommand();
        // The record interval is sent by its enum name, in the same way as the elevation mask and
        // PDOP.
        sendCommand14.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_static_7"),
                Gnss.getInstance().getDevice().getRecord().getInterval().getName());
        sendCommand14.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand14.strCommand);
        sendCommand14.interval = 3;
        sendCommand14.timeOut = 15;
        sendCommand14.function = StringUtils.getString(Rstring.set_recording_interval());
        sendCommand14.function += String.format(Locale.US, "[%s]",
                Gnss.getInstance().getDevice().getRecord().getInterval().getName());
        sendCmdQueue.offer(sendCommand14);

        SendCommand sendCommand15 = new SendCommand();
        // With auto-record on, only the YES switch is queued, under key set_static_8. With it off,
        // the NO switch uses a different key, set_static_9, and is followed by an explicit
        // start-recording command. The queue therefore holds one entry more in the off case.
        if (Gnss.getInstance().getDevice().getRecord().isAutoRec()) {
            //  设置自动记录开关YES
            sendCommand15.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_static_8"), "YES");
            sendCommand15.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand15.strCommand);
            sendCommand15.interval = 3;
            sendCommand15.timeOut = 15;
            sendCommand15.function = StringUtils.getString(Rstring.set_automatic_recording_mode());
            sendCommand15.function += String.format(Locale.US, "[%s]", "YES");
            sendCmdQueue.offer(sendCommand15);
        } else {
            // 设置自动记录开关NO
            sendCommand15.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_static_9"), "NO");
            sendCommand15.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand15.strCommand);
            sendCommand15.interval = 3;
            sendCommand15.timeOut = 15;
            sendCommand15.function = StringUtils.getString(Rstring.set_automatic_recording_mode());
            sendCommand15.function += String.format(Locale.US, "[%s]", "NO");
            sendCmdQueue.offer(sendCommand15);
            //  开始记录数据
            SendCommand sendCommand16 = new SendCommand();
            // The start-recording step is reached only when auto-record is off, so it sits right
            // before the final device-info step.
            sendCommand16.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_static_10");
            sendCommand16.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand16.strCommand);
            sendCommand16.interval = 3;
            sendCommand16.timeOut = 15;
            sendCommand16.function = StringUtils.getString(Rstring.start_recording_data());
            sendCmdQueue.offer(sendCommand16);
        }

        //  获取主机信息
        SendCommand sendCommand17 = new SendCommand();
        // The closing device-info request uses its own key, set_static_11, but keeps the fixed
        // GET,DEVICE.INFO.SERIAL head.
        sendCommand17.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_static_11");
        sendCommand17.strAnswerHead = "GET,DEVICE.INFO.SERIAL";
        sendCommand17.interval = 3;
        sendCommand17.timeOut = 15;
        sendCommand17.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(sendCommand17);
        return sendCmdQueue;
    }

    /**
     * Queues base-station setup. isClearQueue is not read: the queue is always cleared, then
     * setOption(false) appends the differential-type, raw-record and elevation-mask steps ahead of
     * the base steps. After the start-base step, setDataLink(false) appends the link
     * configuration, and device info is queued last.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        sendCmdQueue.clear();

        setOption(false);

        // The base-mode step comes right after the three option steps and before any position or
        // limit is set.
        SendCommand sendCommand18 = new SendCommand();
        sendCommand18.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_base_1");
        sendCommand18.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand18.strCommand);
        sendCommand18.interval = 3;
        sendCommand18.timeOut = 15;
        sendCommand18.function = StringUtils.getString(Rstring.set_base_station_mode());
        sendCmdQueue.offer(sendCommand18);

        SendCommand sendCommand19 = new SendCommand();
        // SINGLE sends a fixed command with no coordinates. Every other position type sends
        // explicit coordinates built below.
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.SINGLE) {
            sendCommand19.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_base_2");
            sendCommand19.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand19.strCommand);
            sendCommand19.interval = 3;
            sendCommand19.timeOut = 15;
            sendCommand19.function = StringUtils.getString(Rstring.set_single_point_setup_mode());
            sendCmdQueue.offer(sendCommand19);
        } else {
            //  手动输入基站位置
            double lat = Gnss.getInstance().getGps().getBase().getLat();
            double lon = Gnss.getInstance().getGps().getBase().getLon();
            double alt = Gnss.getInstance().getGps().getBase().getHeight();

            // A stored coordinate of exactly 0 is treated as unset and replaced by the matching
            // component of the current WGS84 fix, each component on its own. For example, stored
            // lat 0, lon 120.0 and height 0 with a fix of 30.0, 119.0, 40 give lat 30.0, lon 120.0
            // and height 40.
            if (lat == 0) {
                lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
            }
            if (lon == 0) {
                lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
            }
            if (alt == 0) {
                alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
            }
            // The offset from GnssUtil.getBaseL1L2Height is added after the fallback, so it
            // applies to a stored height and to a fix altitude alike. A height of 40 with an
            // offset of 1.5 is sent as 41.5.
            alt += GnssUtil.getBaseL1L2Height();

            // Arguments go in longitude, latitude, height order. Locale.US keeps a period as the
            // decimal separator for the numbers whatever the device language. The label shows 10
            // decimals for the two angles and 4 for the height.
            sendCommand19.strCommand = String.format(Locale.US,
                    RtkCmd.getCmd("rtk_cmd_geo_set_base_3"), lon, lat, alt);
            sendCommand19.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand19.strCommand);
            sendCommand19.interval = 3;
            sendCommand19.timeOut = 15;
            sendCommand19.function = StringUtils.getString(Rstring.set_single_point_setup_mode());
            sendCommand19.function += String.format(Locale.US, "[%.10f|%.10f|%.4f]", lon, lat, alt);
            sendCmdQueue.offer(sendCommand19);
        }

        //   设置PDOP阈值
        SendCommand sendCommand20 = new SendCommand();
        // The base PDOP threshold is sent by enum name, the same value setStatic uses.
        sendCommand20.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_base_4"),
                Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
        sendCommand20.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand20.strCommand);
        sendCommand20.interval = 3;
        sendCommand20.timeOut = 15;
        sendCommand20.function = StringUtils.getString(Rstring.set_limits());
        sendCommand20.function += "PDOP";
        sendCommand20.function += String.format(Locale.US, "[%s]",
                Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
        sendCmdQueue.offer(sendCommand20);

        SendCommand sendCommand21 = new SendCommand();
        // The start delay comes from the base settings and is sent by its enum name.
        sendCommand21.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_base_5"),
                Gnss.getInstance().getGps().getBase().getDelayStart().getName());
        sendCommand21.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand21.strCommand);
        sendCommand21.interval = 3;
        sendCommand21.timeOut = 15;
        sendCommand21.function = StringUtils.getString(Rstring.set_base_station_delay_time());
        sendCommand21.function += String.format(Locale.US, "[%s]",
                Gnss.getInstance().getGps().getBase().getDelayStart().getName());
        sendCmdQueue.offer(sendCommand21);

        //   设置基站ID
        SendCommand sendCommand22 = new SendCommand();
        // The site ID is inserted with %s, so it is sent in whatever text form getSiteId yields.
        sendCommand22.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_base_6"),
                Gnss.getInstance().getGps().getBase().getSiteId());
        sendCommand22.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand22.strCommand);
        sendCommand22.interval = 3;
        sendCommand22.timeOut = 15;
        sendCommand22.function = StringUtils.getString(Rstring.set_base_station_id());
        sendCommand22.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getBase().getSiteId());
        sendCmdQueue.offer(sendCommand22);

        String strTem;
        // The auto-start flag becomes the literal YES or NO in both command and label.
        if (Gnss.getInstance().getGps().getBase().isAutoBase()) {
            strTem = "YES";
        } else {
            strTem = "NO";
        }
        SendCommand sendCommand23 = new SendCommand();
        sendCommand23.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_base_7"), strTem);
        sendCommand23.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand23.strCommand);
        sendCommand23.interval = 3;
        sendCommand23.timeOut = 15;
        sendCommand23.function = StringUtils.getString(Rstring.set_automatic_startup_mode());
        sendCommand23.function += String.format(Locale.US, "[%s]", strTem);
        sendCmdQueue.offer(sendCommand23);

        //   基站启动
        SendCommand sendCommand24 = new SendCommand();
        // Start-base is queued after every base parameter, so all of them reach the receiver
        // before it is told to start.
        sendCommand24.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_base_8");
        sendCommand24.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand24.strCommand);
        sendCommand24.interval = 3;
        sendCommand24.timeOut = 15;
        sendCommand24.function = StringUtils.getString(Rstring.start_base_station());
        sendCmdQueue.offer(sendCommand24);

        // Link configuration is queued after the start-base step, so the UHF, network, external or
        // Bluetooth setup follows the start command in the queue.
        setDataLink(false);

        //  获取主机信息
        SendCommand sendCommand25 = new SendCommand();
        sendCommand25.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_base_9");
        sendCommand25.strAnswerHead = "GET,DEVICE.INFO.SERIAL";
        sendCommand25.interval = 3;
        sendCommand25.timeOut = 15;
        sendCommand25.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(sendCommand25);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Unlike setBase, this honours isClearQueue and does not queue the setOption steps. It
        // queues only rover mode, elevation mask, the link setup and device info.
        SendCommand sendCommand26 = new SendCommand();
        sendCommand26.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_rover_1");
        sendCommand26.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand26.strCommand);
        sendCommand26.interval = 3;
        sendCommand26.timeOut = 15;
        sendCommand26.function = StringUtils.getString(Rstring.set_mobile_station_mode());
        sendCmdQueue.offer(sendCommand26);

        //   设置截至角
        SendCommand sendCommand30 = new SendCommand();
        // The rover path queues its own elevation-mask step, because it does not go through
        // setOption, which carries that step for the base.
        sendCommand30.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_rover_2"),
                Gnss.getInstance().getGps().getEleMask().getName());
        sendCommand30.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand30.strCommand);
        sendCommand30.interval = 3;
        sendCommand30.timeOut = 15;
        sendCommand30.function = StringUtils.getString(Rstring.set_height_cutoff_Angle());
        sendCommand30.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getEleMask().getName());
        sendCmdQueue.offer(sendCommand30);

        // 数据链路选择
        setDataLink(false);

        //  获取主机信息
        SendCommand sendCommand27 = new SendCommand();
        // Device info is last, after whatever setDataLink appended.
        sendCommand27.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_rover_3");
        sendCommand27.strAnswerHead = "GET,DEVICE.INFO.SERIAL";
        sendCommand27.interval = 3;
        sendCommand27.timeOut = 15;
        sendCommand27.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(sendCommand27);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // RTCM32 is the starting value, so any differential type not listed in the switch is sent
        // as RTCM32. RTCM20 and RTCM23 both map to RTCM2. A null type throws NullPointerException
        // at the switch, as any enum switch does.
        String strTem = "RTCM32";
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case RTCM20:
            case RTCM23:
                strTem = "RTCM2";
                break;
            case RTCM30:
                strTem = "RTCM3";
                break;
            case CMR:
                strTem = "CMR";
                break;
            case S_CMR_X:
                strTem = "sCMRx";
                break;
            case RTCA:
                strTem = "RTCA";
                break;
            case DGPS:
                strTem = "DGPS";
                break;
            case NOVATELX:
                strTem = "NOVATELX";
                break;
            case RTCM32:
                strTem = "RTCM32";
                break;
        }
        //   设置差分数据
        SendCommand sendCommand28 = new SendCommand();
        // The mapped name, not the enum constant, goes into both the command and the label, e.g.
        // RTCM23 appears as [RTCM2].
        sendCommand28.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_option_1"), strTem);
        sendCommand28.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand28.strCommand);
        sendCommand28.interval = 3;
        sendCommand28.timeOut = 15;
        sendCommand28.function = StringUtils.getString(Rstring.setting_difference_type());
        sendCommand28.function += String.format(Locale.US, "[%s]", strTem);
        sendCmdQueue.offer(sendCommand28);

        //  设置原始数据记录
        if (Gnss.getInstance().getDevice().getRtk().isRecordRaw()) {
            strTem = "YES";
        } else {
            strTem = "NO";
        }
        SendCommand sendCommand29 = new SendCommand();
        sendCommand29.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_option_2"), strTem);
        sendCommand29.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand29.strCommand);
        sendCommand29.interval = 3;
        sendCommand29.timeOut = 15;
        sendCommand29.function = StringUtils.getString(Rstring.set_record_raw_format_mode());
        sendCommand29.function += String.format(Locale.US, "[%s]", strTem);
        sendCmdQueue.offer(sendCommand29);

        // Option setup ends with the elevation mask, which lets setBase get this step without
        // queuing it itself.
        SendCommand sendCommand30 = new SendCommand();
        sendCommand30.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_option_3"),
                Gnss.getInstance().getGps().getEleMask().getName());
        sendCommand30.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand30.strCommand);
        sendCommand30.interval = 3;
        sendCommand30.timeOut = 15;
        sendCommand30.function = StringUtils.getString(Rstring.set_height_cutoff_Angle());
        sendCommand30.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getEleMask().getName());
        sendCmdQueue.offer(sendCommand30);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // Dispatches on the current link. DUAL chains setDataLinkNetwork and then setDataLinkExt
        // rather than calling setDataLinkDual. PHONE and ONE_KEY_FIX both use Bluetooth, and any
        // other value queues nothing. Nested builders get false, so the network builder ends with
        // its short closing step.
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            case UHF:
                setDataLinkUHF(false);
                break;
            case NETWORK:
                setDataLinkNetwork(false);
                break;
            case DUAL:
                setDataLinkNetwork(false);
                setDataLinkExt(false);
                break;
            case EXTEND:
                setDataLinkExt(false);
                break;
            case PHONE:
            case ONE_KEY_FIX:
                setDataLinkBluetooth(false);
                break;
        }
        return sendCmdQueue;
    }

    /**
     * Queues five UHF steps in this order: link select, radio protocol, channel spacing, power,
     * channel. Each value comes from the radio settings in the Gnss singleton.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand sendCommand33 = new SendCommand();
        sendCommand33.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_uhf_1");
        sendCommand33.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand33.strCommand);
        sendCommand33.interval = 3;
        sendCommand33.timeOut = 15;
        sendCommand33.function = StringUtils.getString(Rstring.set_current_datalink_to()) + "UHF";
        sendCmdQueue.offer(sendCommand33);

        SendCommand sendCommand35 = new SendCommand();
        // The protocol goes out as its integer value, while the label shows its name in angle
        // brackets instead of the square brackets used elsewhere.
        sendCommand35.strCommand = String.format(Locale.US,
                RtkCmd.getCmd("rtk_cmd_geo_set_data_link_uhf_2"),
                Gnss.getInstance().getRadio().getProtocolMode().getIntValue()
        );
        sendCommand35.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand35.strCommand);
        sendCommand35.interval = 3;
        sendCommand35.timeOut = 15;
        sendCommand35.function = StringUtils.getString(Rstring.set_up_radio_protocol());
        sendCommand35.function += "<" + Gnss.getInstance().getRadio().getProtocolMode().getName() + ">";
        sendCmdQueue.offer(sendCommand35);

        SendCommand sendCommand36 = new SendCommand();
        sendCommand36.strCommand = String.format(Locale.US,
                RtkCmd.getCmd("rtk_cmd_geo_set_data_link_uhf_3"),
                Gnss.getInstance().getRadio().getChannelSpacing().getName());
        sendCommand36.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", sendCommand36.strCommand);
        sendCommand36.interval = 3;
        sendCommand36.timeOut = 15;
        sendCommand36.function = StringUtils.getString(Rstring.set_radio_transmission_interval());
        sendCommand36.function += String.format(Locale.US, "[%s]",
                Gnss.getInstance().getRadio().getChannelSpacing().getName());
        sendCmdQueue.offer(sendCommand36);

        //  电台功率：中功率也按高功率发送
        SendCommand sendCommand37 = new SendCommand();
        String typeValue;
        // The default branch also catches any power value beyond the three listed, so only HIGH
        // and LOW ever reach the command. A null power throws NullPointerException at the switch.
        switch (Gnss.getInstance().getRadio().getPower()) {
            case HIGH:
            case MEDIUM:
                typeValue = "HIGH";
                break;
            case LOW:
            default:
                typeValue = "LOW";
                break;
        }
        // The power command is built with Locale.US, but its answer head on the next line uses the
        // default locale; both only insert strings.
        sendCommand37.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_data_link_uhf_4"), typeValue);
        sendCommand37.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand37.strCommand);
        sendCommand37.interval = 3;
        sendCommand37.timeOut = 15;
        sendCommand37.function = StringUtils.getString(Rstring.set_radio_power_mode());
        String strValue;
        // The label reports the configured power, not the one sent: MEDIUM is sent as HIGH but
        // labelled [MEDIUM]. Any value other than HIGH or LOW is labelled MEDIUM.
        if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.HIGH) {
            strValue = "[HIGH]";
        } else if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.LOW) {
            strValue = "[LOW]";
        } else {
            strValue = "[MEDIUM]";
        }
        sendCommand37.function += strValue;

        sendCmdQueue.offer(sendCommand37);

        SendCommand sendCommand38 = new SendCommand();
        // The channel is inserted as a number and echoed in the label with %d under Locale.US.
        sendCommand38.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_data_link_uhf_5"),
                Gnss.getInstance().getRadio().getChannel());
        sendCommand38.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand38.strCommand);
        sendCommand38.interval = 3;
        sendCommand38.timeOut = 15;
        sendCommand38.function = StringUtils.getString(Rstring.set_channel_number_station());
        sendCommand38.function += String.format(Locale.US, "[%d]",
                Gnss.getInstance().getRadio().getChannel());
        sendCmdQueue.offer(sendCommand38);

        return sendCmdQueue;
    }

    /**
     * Queues the network link in this order: network select, disconnect, APN steps, protocol, then
     * for non-SDK modes address, port, mount point, credentials, GGA upload and auto-connect. A
     * closing step chosen by isClearQueue comes last.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand sendCommand42 = new SendCommand();
        sendCommand42.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_1");
        sendCommand42.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand42.strCommand);
        sendCommand42.interval = 3;
        sendCommand42.timeOut = 15;
        sendCommand42.function = StringUtils.getString(Rstring.set_current_datalink_to())
                + StringUtils.getString(Rstring.host_network_mode());
        sendCmdQueue.offer(sendCommand42);

        SendCommand sendCommand43 = new SendCommand();
        // A disconnect step is queued before any network parameter is changed.
        sendCommand43.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_2");
        sendCommand43.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand43.strCommand);
        sendCommand43.interval = 3;
        sendCommand43.timeOut = 15;
        sendCommand43.function = StringUtils.getString(Rstring.disconnect_network());
        sendCmdQueue.offer(sendCommand43);

        // The APN name, user and password steps are appended here, before the protocol step.
        setDataLinkNetworkApn(false);

        //   网络协议
        String strTem = "NTRIP";
        // Maps the network mode to the receiver's protocol name: TCP becomes PPP, GSM becomes CSD,
        // and the three SDK modes get their own names. Any mode not listed keeps the NTRIP
        // default. setDataLinkDual repeats this mapping, so both switches must change together.
        switch (Gnss.getInstance().getNetwork().getMode()) {
            case TCP:
                strTem = "PPP";
                break;
            case NTRIP:
                strTem = "NTRIP";
                break;
            case GSM:
                strTem = "CSD";
                break;
            case CMCC_SDK:
                strTem = "CMCC";
                break;
            case QXWZ_SDK:
                strTem = "QIANXUN";
                break;
            case SIXENTS_SDK:
                strTem = "SIXENTS";
                break;
            case BASE_SN:
                // For BASE_SN the name depends on the CORS provider: the five ZHD variants give
                // CUSTOM2, the three APIS variants give CUSTOM3, and any other provider gives
                // CUSTOM.
                switch (Gnss.getInstance().getNetwork().getBaseSnCorsProvider()) {
                    case ZHD:
                    case ZHD_GZ1:
                    case ZHD_GZ2:
                    case ZHD_CD:
                    case ZHD_HK:
                        strTem = "CUSTOM2";
                        break;
                    case APIS1:
                    case APIS2:
                    case APIS3:
                        strTem = "CUSTOM3";
                        break;
                    default:
                        strTem = "CUSTOM";
                        break;
                }
                break;
        }
        SendCommand sendCommand44 = new SendCommand();
        sendCommand44.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_3"), strTem);
        sendCommand44.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand44.strCommand);
        sendCommand44.interval = 3;
        sendCommand44.timeOut = 15;
        sendCommand44.function = StringUtils.getString(Rstring.set_network_mode());
        sendCommand44.function += String.format("[%s]", strTem);
        sendCmdQueue.offer(sendCommand44);

        // The three SDK modes skip all server details. Address, port, mount point, credentials,
        // GGA upload and auto-connect are not queued, and only the closing step follows.
        if (Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.CMCC_SDK
                && Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.QXWZ_SDK
                && Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.SIXENTS_SDK) {

            setDataLinkNetworkApn(false);

            SendCommand sendCommand45 = new SendCommand();
            sendCommand45.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_4"),
                    Gnss.getInstance().getNetwork().getAddr());
            sendCommand45.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand45.strCommand);
            sendCommand45.interval = 3;
            sendCommand45.timeOut = 15;
            sendCommand45.function = StringUtils.getString(Rstring.set_cors_address());
            sendCommand45.function += String.format("[%s]", Gnss.getInstance().getNetwork().getAddr());
            sendCmdQueue.offer(sendCommand45);

            SendCommand sendCommand46 = new SendCommand();
            // The port is an integer formatted under Locale.US both in the command and in its [%d]
            // label.
            sendCommand46.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_5"),
                    Gnss.getInstance().getNetwork().getPort());
            sendCommand46.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand46.strCommand);
            sendCommand46.interval = 3;
            sendCommand46.timeOut = 15;
            sendCommand46.function = StringUtils.getString(Rstring.set_cors_port());
            sendCommand46.function += String.format(Locale.US, "[%d]", Gnss.getInstance().getNetwork().getPort());
            sendCmdQueue.offer(sendCommand46);

            SendCommand sendCommand47 = new SendCommand();
            sendCommand47.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_6"),
                    Gnss.getInstance().getNetwork().getMountPoint());
            sendCommand47.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand47.strCommand);
            sendCommand47.interval = 3;
            sendCommand47.timeOut = 15;
            sendCommand47.function = StringUtils.getString(Rstring.set_cors_access_point());
            sendCommand47.function += String.format("[%s]",
                    Gnss.getInstance().getNetwork().getMountPoint());
            sendCmdQueue.offer(sendCommand47);

            // 用户名|密码
            SendCommand sendCommand48 = new SendCommand();
            // User and password are joined into one argument as user|pass; user a with password b
            // gives a|b. A null part is formatted as the text null. Only the user name goes into
            // the label.
            strTem = String.format("%s|%s", Gnss.getInstance().getNetwork().getMountPointUser(),
                    Gnss.getInstance().getNetwork().getMountPointUserPass());
            sendCommand48.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_7"), strTem);
            sendCommand48.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand48.strCommand);
            sendCommand48.interval = 3;
            sendCommand48.timeOut = 15;
            sendCommand48.function = StringUtils.getString(Rstring.set_cors_user_password());
            sendCommand48.function += String.format("[%s]", Gnss.getInstance().getNetwork().getMountPointUser());
            sendCmdQueue.offer(sendCommand48);

            SendCommand sendCommand52 = new SendCommand();
            // The GGA upload interval is sent by its enum name.
            sendCommand52.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_8"),
                    Gnss.getInstance().getNetwork().getUploadGga().getName());
            sendCommand52.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand52.strCommand);
            sendCommand52.interval = 3;
            sendCommand52.timeOut = 15;
            sendCommand52.function = StringUtils.getString(Rstring.set_upper_gga_interval());
            sendCommand52.function += String.format(Locale.US, "[%s]",
                    Gnss.getInstance().getNetwork().getUploadGga().getName());
            sendCmdQueue.offer(sendCommand52);

            SendCommand sendCommand53 = new SendCommand();
            // strTem is reused a third time here, now holding YES or NO for auto-connect.
            if (Gnss.getInstance().getNetwork().isAutoConnect()) {
                strTem = "YES";
            } else {
                strTem = "NO";
            }
            sendCommand53.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_9"), strTem);
            sendCommand53.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand53.strCommand);
            sendCommand53.interval = 3;
            sendCommand53.timeOut = 15;
            sendCommand53.function = StringUtils.getString(Rstring.set_automatic_connection_mode());
            sendCommand53.function += String.format("[%s]", strTem);
            sendCmdQueue.offer(sendCommand53);
        }

        SendCommand sendCommand54 = new SendCommand();
        // With isClearQueue true, this call ends with the connect command, given interval 30,
        // timeOut 60 and a label. When nested with false, a different command with interval 3,
        // timeOut 6 and an empty label is queued instead.
        if (isClearQueue) {
            sendCommand54.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_10");
            sendCommand54.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand54.strCommand);
            sendCommand54.interval = 30;
            sendCommand54.timeOut = 60;
            sendCommand54.function = StringUtils.getString(Rstring.start_connecting_network());
        } else {
            sendCommand54.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_11");
            sendCommand54.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand54.strCommand);
            sendCommand54.interval = 3;
            sendCommand54.timeOut = 6;
            sendCommand54.function = "";
        }
        sendCmdQueue.offer(sendCommand54);
        return sendCmdQueue;
    }

    /**
     * Queues three APN steps, for name, user and password, each value read from the stored network
     * settings and inserted with %s under the default locale.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand sendCommand56 = new SendCommand();
        sendCommand56.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_apn_1"),
                Gnss.getInstance().getNetwork().getApn());
        sendCommand56.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand56.strCommand);
        sendCommand56.interval = 3;
        sendCommand56.timeOut = 15;
        sendCommand56.function = StringUtils.getString(Rstring.set_apn_name());
        sendCommand56.function += String.format("[%s]", Gnss.getInstance().getNetwork().getApn());
        sendCmdQueue.offer(sendCommand56);

        SendCommand sendCommand57 = new SendCommand();
        // The APN user is sent as stored; a null user reaches the command as the text null.
        sendCommand57.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_apn_2"),
                Gnss.getInstance().getNetwork().getApnUser());
        sendCommand57.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand57.strCommand);
        sendCommand57.interval = 3;
        sendCommand57.timeOut = 15;
        sendCommand57.function = StringUtils.getString(Rstring.set_apn_user());
        String strValue;
        // The label shows [NULL] when the APN user is null or empty, otherwise the user in
        // brackets. The null check comes first, so isEmpty is never called on null.
        if ((Gnss.getInstance().getNetwork().getApnUser() == null) ||
                Gnss.getInstance().getNetwork().getApnUser().isEmpty() ||
                Gnss.getInstance().getNetwork().getApnUser().equalsIgnoreCase("")) {
            strValue = "[NULL]";
        } else {
            strValue = String.format("[%s]", Gnss.getInstance().getNetwork().getApnUser());
        }
        sendCommand57.function += strValue;
        sendCmdQueue.offer(sendCommand57);

        SendCommand sendCommand58 = new SendCommand();
        sendCommand58.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_network_apn_3"),
                Gnss.getInstance().getNetwork().getApnPass());
        sendCommand58.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand58.strCommand);
        sendCommand58.interval = 3;
        sendCommand58.timeOut = 15;
        // The password label holds only the resource text, with no bracketed value, unlike the
        // name and user steps.
        sendCommand58.function = StringUtils.getString(Rstring.set_apn_password());
        sendCmdQueue.offer(sendCommand58);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand sendCommand61 = new SendCommand();
        // Queues two external-link steps: link select, then the serial baud rate.
        sendCommand61.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_ext_1");
        sendCommand61.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand61.strCommand);
        sendCommand61.interval = 3;
        sendCommand61.timeOut = 15;
        sendCommand61.function = StringUtils.getString(Rstring.set_current_datalink_to()) +
                StringUtils.getString(Rstring.external_mode());
        sendCmdQueue.offer(sendCommand61);

        //   外部串口波特率
        SendCommand sendCommand62 = new SendCommand();
        // The baud rate is sent by its enum name and repeated in the label.
        sendCommand62.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_data_link_ext_2"),
                Gnss.getInstance().getExternal().getBaud().getName());
        sendCommand62.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand62.strCommand);
        sendCommand62.interval = 3;
        sendCommand62.timeOut = 15;
        sendCommand62.function = StringUtils.getString(Rstring.set_baud_rate_external_serial_port());
        sendCommand62.function += String.format(Locale.US, "[%s]",
                Gnss.getInstance().getExternal().getBaud().getName());
        sendCmdQueue.offer(sendCommand62);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand sendCommand63 = new SendCommand();
        // A single step selects the Bluetooth link; no further Bluetooth parameters are queued.
        sendCommand63.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_bluetooth_1");
        sendCommand63.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand63.strCommand);
        sendCommand63.interval = 3;
        sendCommand63.timeOut = 15;
        sendCommand63.function = StringUtils.getString(Rstring.set_current_datalink_to()) +
                StringUtils.getString(Rstring.bluetooth_mode());
        sendCmdQueue.offer(sendCommand63);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand sendCommand64 = new SendCommand();
        // Builds the same sequence as setDataLinkNetwork under dual-mode command keys, with a dual
        // link select first and the external baud-rate step appended after the closing step.
        // setDataLink's DUAL case does not call this method.
        sendCommand64.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_1");
        sendCommand64.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand64.strCommand);
        sendCommand64.interval = 3;
        sendCommand64.timeOut = 15;
        sendCommand64.function = StringUtils.getString(Rstring.set_current_datalink_to())
                + StringUtils.getString(Rstring.double_mode());
        sendCmdQueue.offer(sendCommand64);

        //  网络设置
        SendCommand sendCommand43 = new SendCommand();
        // The disconnect step precedes the APN steps and the protocol step here as well.
        sendCommand43.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_2");
        sendCommand43.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand43.strCommand);
        sendCommand43.interval = 3;
        sendCommand43.timeOut = 15;
        sendCommand43.function = StringUtils.getString(Rstring.disconnect_network());
        sendCmdQueue.offer(sendCommand43);

        setDataLinkNetworkApn(false);

        //   网络协议
        String strTem = "NTRIP";
        // Same mode-to-protocol mapping as in setDataLinkNetwork, including the BASE_SN provider
        // split; both copies must stay identical.
        switch (Gnss.getInstance().getNetwork().getMode()) {
            case TCP:
                strTem = "PPP";
                break;
            case NTRIP:
                strTem = "NTRIP";
                break;
            case GSM:
                strTem = "CSD";
                break;
            case CMCC_SDK:
                strTem = "CMCC";
                break;
            case QXWZ_SDK:
                strTem = "QIANXUN";
                break;
            case SIXENTS_SDK:
                strTem = "SIXENTS";
                break;
            case BASE_SN:
                switch (Gnss.getInstance().getNetwork().getBaseSnCorsProvider()) {
                    case ZHD:
                    case ZHD_GZ1:
                    case ZHD_GZ2:
                    case ZHD_CD:
                    case ZHD_HK:
                        strTem = "CUSTOM2";
                        break;
                    case APIS1:
                    case APIS2:
                    case APIS3:
                        strTem = "CUSTOM3";
                        break;
                    default:
                        strTem = "CUSTOM";
                        break;
                }
                break;
        }
        SendCommand sendCommand44 = new SendCommand();
        sendCommand44.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_3"), strTem);
        sendCommand44.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand44.strCommand);
        sendCommand44.interval = 3;
        sendCommand44.timeOut = 15;
        sendCommand44.function = StringUtils.getString(Rstring.set_network_mode());
        sendCommand44.function += String.format("[%s]", strTem);
        sendCmdQueue.offer(sendCommand44);

        // The SDK modes again skip every server-detail step and go straight to the closing step.
        if (Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.CMCC_SDK
                && Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.QXWZ_SDK
                && Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.SIXENTS_SDK) {

            setDataLinkNetworkApn(false);

            SendCommand sendCommand45 = new SendCommand();
            sendCommand45.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_4"),
                    Gnss.getInstance().getNetwork().getAddr());
            sendCommand45.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand45.strCommand);
            sendCommand45.interval = 3;
            sendCommand45.timeOut = 15;
            sendCommand45.function = StringUtils.getString(Rstring.set_cors_address());
            sendCommand45.function += String.format("[%s]", Gnss.getInstance().getNetwork().getAddr());
            sendCmdQueue.offer(sendCommand45);

            SendCommand sendCommand46 = new SendCommand();
            sendCommand46.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_5"),
                    Gnss.getInstance().getNetwork().getPort());
            sendCommand46.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand46.strCommand);
            sendCommand46.interval = 3;
            sendCommand46.timeOut = 15;
            sendCommand46.function = StringUtils.getString(Rstring.set_cors_port());
            sendCommand46.function += String.format(Locale.US, "[%d]", Gnss.getInstance().getNetwork().getPort());
            sendCmdQueue.offer(sendCommand46);

            SendCommand sendCommand47 = new SendCommand();
            sendCommand47.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_6"),
                    Gnss.getInstance().getNetwork().getMountPoint());
            sendCommand47.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand47.strCommand);
            sendCommand47.interval = 3;
            sendCommand47.timeOut = 15;
            sendCommand47.function = StringUtils.getString(Rstring.set_cors_access_point());
            sendCommand47.function += String.format("[%s]",
                    Gnss.getInstance().getNetwork().getMountPoint());
            sendCmdQueue.offer(sendCommand47);

            // 用户名|密码
            SendCommand sendCommand48 = new SendCommand();
            strTem = String.format("%s|%s", Gnss.getInstance().getNetwork().getMountPointUser(),
                    Gnss.getInstance().getNetwork().getMountPointUserPass());
            sendCommand48.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_7"), strTem);
            sendCommand48.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand48.strCommand);
            sendCommand48.interval = 3;
            sendCommand48.timeOut = 15;
            sendCommand48.function = StringUtils.getString(Rstring.set_cors_user_password());
            sendCommand48.function += String.format("[%s]", Gnss.getInstance().getNetwork().getMountPointUser());
            sendCmdQueue.offer(sendCommand48);

            SendCommand sendCommand52 = new SendCommand();
            sendCommand52.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_8"),
                    Gnss.getInstance().getNetwork().getUploadGga().getName());
            sendCommand52.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand52.strCommand);
            sendCommand52.interval = 3;
            sendCommand52.timeOut = 15;
            sendCommand52.function = StringUtils.getString(Rstring.set_upper_gga_interval());
            sendCommand52.function += String.format(Locale.US, "[%s]",
                    Gnss.getInstance().getNetwork().getUploadGga().getName());
            sendCmdQueue.offer(sendCommand52);

            SendCommand sendCommand53 = new SendCommand();
            if (Gnss.getInstance().getNetwork().isAutoConnect()) {
                strTem = "YES";
            } else {
                strTem = "NO";
            }
            sendCommand53.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_9"), strTem);
            sendCommand53.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand53.strCommand);
            sendCommand53.interval = 3;
            sendCommand53.timeOut = 15;
            sendCommand53.function = StringUtils.getString(Rstring.set_automatic_connection_mode());
            sendCommand53.function += String.format("[%s]", strTem);
            sendCmdQueue.offer(sendCommand53);
        }

        SendCommand sendCommand54 = new SendCommand();
        // The closing step follows the same isClearQueue rule as the network builder: connect with
        // 30/60 when true, short 3/6 with an empty label when false.
        if (isClearQueue) {
            sendCommand54.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_10");
            sendCommand54.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand54.strCommand);
            sendCommand54.interval = 30;
            sendCommand54.timeOut = 60;
            sendCommand54.function = StringUtils.getString(Rstring.start_connecting_network());
        } else {
            sendCommand54.strCommand = RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_11");
            sendCommand54.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand54.strCommand);
            sendCommand54.interval = 3;
            sendCommand54.timeOut = 6;
            sendCommand54.function = "";
        }
        sendCmdQueue.offer(sendCommand54);

        // 外部串口
        SendCommand sendCommand62 = new SendCommand();
        // The external baud rate is queued after the network closing step, so it is the last entry
        // this method adds.
        sendCommand62.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_set_data_link_dual_12"),
                Gnss.getInstance().getExternal().getBaud().getName());
        sendCommand62.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand62.strCommand);
        sendCommand62.interval = 3;
        sendCommand62.timeOut = 15;
        sendCommand62.function = StringUtils.getString(Rstring.set_baud_rate_external_serial_port());
        sendCommand62.function += String.format(Locale.US, "[%s]",
                Gnss.getInstance().getExternal().getBaud().getName());
        sendCmdQueue.offer(sendCommand62);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        // Applies only the optional clear. Nothing is queued, so the returned queue holds whatever
        // was already there.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Clears the queue every time. Address and port are the arguments; credentials are read from
     * the stored network settings. The protocol is always NTRIP here, whatever mode is configured.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        sendCmdQueue.clear();

        SendCommand sendCommand65 = new SendCommand();
        // Only the network-select step is queued before the protocol; the disconnect and APN steps
        // used by setDataLinkNetwork are not part of this sequence.
        sendCommand65.strCommand = RtkCmd.getCmd("rtk_cmd_geo_get_network_mount_point_1");
        sendCommand65.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand65.strCommand);
        sendCommand65.interval = 3;
        sendCommand65.timeOut = 15;
        sendCommand65.function = StringUtils.getString(Rstring.set_current_datalink_to())
                + StringUtils.getString(Rstring.host_network_mode());
        sendCmdQueue.offer(sendCommand65);

        //   网络协议 NTRIP
        SendCommand sendCommand66 = new SendCommand();
        sendCommand66.strCommand = RtkCmd.getCmd("rtk_cmd_geo_get_network_mount_point_2");
        sendCommand66.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand66.strCommand);
        sendCommand66.interval = 3;
        sendCommand66.timeOut = 15;
        sendCommand66.function = StringUtils.getString(Rstring.set_network_mode());
        sendCommand66.function += "[NTRIP]";
        sendCmdQueue.offer(sendCommand66);

        SendCommand sendCommand67 = new SendCommand();
        // The address argument is inserted as given with %s, without checks, into both the command
        // and the label.
        sendCommand67.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_get_network_mount_point_3"),
                ip);
        sendCommand67.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand67.strCommand);
        sendCommand67.interval = 3;
        sendCommand67.timeOut = 15;
        sendCommand67.function = StringUtils.getString(Rstring.set_cors_address());
        sendCommand67.function += String.format("[%s]", ip);
        sendCmdQueue.offer(sendCommand67);

        SendCommand sendCommand68 = new SendCommand();
        sendCommand68.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_geo_get_network_mount_point_4"),
                port);
        sendCommand68.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand68.strCommand);
        sendCommand68.interval = 3;
        sendCommand68.timeOut = 15;
        sendCommand68.function = StringUtils.getString(Rstring.set_cors_port());
        sendCommand68.function += String.format(Locale.US, "[%d]", port);
        sendCmdQueue.offer(sendCommand68);

        // 用户名|密码
        SendCommand sendCommand69 = new SendCommand();
        // Credentials are joined as user|pass from stored settings, just like the network builder,
        // and only the user appears in the label.
        String strTem = String.format("%s|%s", Gnss.getInstance().getNetwork().getMountPointUser(),
                Gnss.getInstance().getNetwork().getMountPointUserPass());
        sendCommand69.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_get_network_mount_point_5"), strTem);
        sendCommand69.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand69.strCommand);
        sendCommand69.interval = 3;
        sendCommand69.timeOut = 15;
        sendCommand69.function = StringUtils.getString(Rstring.set_cors_user_password());
        sendCommand69.function += String.format("[%s]", Gnss.getInstance().getNetwork().getMountPointUser());
        sendCmdQueue.offer(sendCommand69);

        SendCommand sendCommand70 = new SendCommand();
        sendCommand70.strCommand = RtkCmd.getCmd("rtk_cmd_geo_get_network_mount_point_6");
        sendCommand70.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand70.strCommand);
        // The mount-point request has the longest timeOut in the class, 150, with interval 30.
        sendCommand70.interval = 30;
        sendCommand70.timeOut = 150;
        sendCommand70.function = StringUtils.getString(Rstring.start_obtaining_access_point());
        sendCmdQueue.offer(sendCommand70);

        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        // Each constellation flag becomes the literal ENABLE or DISABLE for its command line.
        String gpsEnableStr = Gnss.getInstance().getGps().isGpsEnable() ? "ENABLE" : "DISABLE";
        String glonassEnableStr = Gnss.getInstance().getGps().isGlonassEnable() ? "ENABLE" : "DISABLE";
        String beidouEnableStr = Gnss.getInstance().getGps().isBeidouEnable() ? "ENABLE" : "DISABLE";
        String galileoEnableStr = Gnss.getInstance().getGps().isGalileoEnable() ? "ENABLE" : "DISABLE";
        String qzssEnableStr = Gnss.getInstance().getGps().isQzssEnable() ? "ENABLE" : "DISABLE";
        String sbasEnableStr = Gnss.getInstance().getGps().isSbasEnable() ? "ENABLE" : "DISABLE";
        SendCommand sendCommand = new SendCommand();
        // The six formatted lines are joined with CRLF into one strCommand, so they share one
        // entry, interval and timeOut. For example, GPS on with the rest off gives a first line
        // with ENABLE followed by five lines with DISABLE.
        sendCommand.strCommand =
                String.format(RtkCmd.getCmd("rtk_cmd_geo_set_satellite_system_1"), gpsEnableStr)
                        + "\r\n"//GPS
                        + String.format(RtkCmd.getCmd("rtk_cmd_geo_set_satellite_system_2"), glonassEnableStr)
                        + "\r\n"//GLO
                        + String.format(RtkCmd.getCmd("rtk_cmd_geo_set_satellite_system_3"), beidouEnableStr)
                        + "\r\n"//BEI
                        + String.format(RtkCmd.getCmd("rtk_cmd_geo_set_satellite_system_4"), galileoEnableStr)
                        + "\r\n"//GAL
                        + String.format(RtkCmd.getCmd("rtk_cmd_geo_set_satellite_system_5"), qzssEnableStr)
                        + "\r\n"//QZSS
                        + String.format(RtkCmd.getCmd("rtk_cmd_geo_set_satellite_system_6"), sbasEnableStr);//SBAS
        // A fixed answer head is used here instead of the echo pattern, since strCommand spans six
        // lines.
        sendCommand.strAnswerHead = "@GNSS,SET,GPS";
        sendCommand.interval = 3;
        sendCommand.timeOut = 15;
        sendCommand.function = StringUtils.getString(Rstring.set_satellite_system());
        sendCmdQueue.offer(sendCommand);

        //  获取主机信息
        SendCommand sendCommand2 = new SendCommand();
        // The device-info request reuses the init_5 key from init, rather than a key of its own.
        sendCommand2.strCommand = RtkCmd.getCmd("rtk_cmd_geo_init_5");
        sendCommand2.strAnswerHead = "GET,DEVICE.INFO.SERIAL";
        sendCommand2.interval = 3;
        sendCommand2.timeOut = 15;
        sendCommand2.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(sendCommand2);

        return sendCmdQueue;
    }

    /**
     * Always clears the queue, then queues three steps: send the registration code, read the
     * registration info back, and read device info. regCode is inserted with %s, so a null code
     * becomes the text null.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        sendCmdQueue.clear();

        SendCommand sendCommand78 = new SendCommand();
        sendCommand78.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_geo_register_1"), regCode);
        sendCommand78.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand78.strCommand);
        sendCommand78.interval = 3;
        sendCommand78.timeOut = 15;
        sendCommand78.function = StringUtils.getString(Rstring.instrument_registration());
        sendCmdQueue.offer(sendCommand78);

        SendCommand sendCommand79 = new SendCommand();
        // The registration-info read follows the code so the queue fetches the receiver's
        // registration state right after the new code.
        sendCommand79.strCommand = RtkCmd.getCmd("rtk_cmd_geo_register_2");
        sendCommand79.strAnswerHead = String.format("@GNSS,%s,OK", sendCommand79.strCommand);
        sendCommand79.interval = 3;
        sendCommand79.timeOut = 15;
        sendCommand79.function = StringUtils.getString(Rstring.get_registration_information());
        sendCmdQueue.offer(sendCommand79);
        //  获取主机信息
        SendCommand sendCommand119 = new SendCommand();
        // Device info ends this sequence under the register_3 key with the fixed serial head.
        sendCommand119.strCommand = RtkCmd.getCmd("rtk_cmd_geo_register_3");
        sendCommand119.strAnswerHead = "GET,DEVICE.INFO.SERIAL";
        sendCommand119.interval = 3;
        sendCommand119.timeOut = 15;
        sendCommand119.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(sendCommand119);
        return sendCmdQueue;
    }
}
