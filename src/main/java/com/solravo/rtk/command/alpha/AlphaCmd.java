/*
 * Builds ordered queues of SendCommand entries that configure a GNSS receiver through text
 * commands. Each public method fills the inherited sendCmdQueue with steps: command text taken
 * from RtkCmd templates and formatted with settings read from the Gnss and GnssPosition
 * singletons, an expected answer head, an interval, a time-out and a localized label. The same
 * queue object is returned. Composite builders such as setBase and setRover call setOption and
 * setDataLink with false, so those steps are appended in place instead of wiping what is already
 * queued. Apart from the setTiltOpen call in init, the methods only read settings and offer steps,
 * and the order of offers is the order of the queue.
 */
package com.solravo.rtk.command.alpha;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.utils.Util;

import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import rtk.Rstring;

public class AlphaCmd extends RtkCommand {
    /**
     * Overridable hook for the data-output-list command. Both init and the non-PPP branch of
     * setRover take their output command from here, so a subclass changes both by overriding this
     * one method; setBase uses its own fixed key and is not affected.
     */
    protected String getOutPutCmd() {
        return RtkCmd.getCmd("rtk_cmd_alpha_init_2");
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        // With false, the four init steps are appended after whatever is already queued, so a
        // caller can chain init with another builder before sending.
        if (isClearQueue)
            sendCmdQueue.clear();
        //关闭电子气泡倾斜仪
        Gnss.getInstance().getDevice().setTiltOpen(false);
        //初始化配置
        SendCommand cmd1 = new SendCommand();
        // The tilt switch-off above takes effect as soon as init is called, not as a queued step;
        // the queued work starts with this initialisation command.
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_init_1");
        // The answer head wraps the exact command text between "@GNSS," and ",OK", so it must be
        // built after strCommand is final. Any formatted argument therefore also appears in the
        // head. The same pattern recurs throughout the class.
        cmd1.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.output_initialize());
        sendCmdQueue.offer(cmd1);
        //设置数据输出列表
        SendCommand cmd2 = new SendCommand();
        cmd2.strCommand = getOutPutCmd();
        cmd2.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        // The output-list step sets both timeOutPass and hideDialog, as the output-list steps in
        // setBase and setRover also do; the initialisation step before it sets neither.
        cmd2.timeOutPass = true;
        cmd2.hideDialog = true;
        cmd2.function = StringUtils.getString(Rstring.set_data_output_list());
        sendCmdQueue.offer(cmd2);
        //读取仪器信息
        SendCommand cmd3 = new SendCommand();
        cmd3.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_init_3");
        // The serial query's answer head is a fixed string, not an echo of the command, and its
        // time-out is 3 rather than the 15 used by the steps before it.
        cmd3.strAnswerHead = "GET,DEVICE.INFO.SERIAL";
        cmd3.interval = 3;
        cmd3.timeOut = 3;
        cmd3.timeOutPass = true;
        cmd3.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(cmd3);
        //查询电池电量
        SendCommand cmd4 = new SendCommand();
        cmd4.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_init_4");
        cmd4.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd4.strCommand);
        // The battery query has the shortest wait in init: interval 1, time-out 1, plus
        // timeOutPass.
        cmd4.interval = 1;
        cmd4.timeOut = 1;
        cmd4.timeOutPass = true;
        cmd4.function = StringUtils.getString(Rstring.query_battery_level());
        sendCmdQueue.offer(cmd4);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        // setStatic takes no flag and always clears, so anything queued before it is discarded.
        sendCmdQueue.clear();
        //设置静态记录模式
        SendCommand cmd1 = new SendCommand();
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_static_1");
        cmd1.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.set_static_mode());
        sendCmdQueue.offer(cmd1);
        //设置静态记录点名
        SendCommand cmd2 = new SendCommand();
        // The point name from the record settings fills the template. The same name is appended to
        // the label in brackets, so point name "P01" gives the suffix "[P01]".
        cmd2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_static_2"), Gnss.getInstance().getDevice().getRecord().getPointName());
        cmd2.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        cmd2.function = StringUtils.getString(Rstring.set_roll_call());
        cmd2.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getDevice().getRecord().getPointName());
        sendCmdQueue.offer(cmd2);
        //高度截止角
        SendCommand cmd3 = new SendCommand();
        // The elevation-mask setting's name is inserted as-is into both the command and the label.
        // setRover and setOption build the same value from their own template keys.
        cmd3.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_static_3"), Gnss.getInstance().getGps().getEleMask().getName());
        cmd3.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd3.strCommand);
        cmd3.interval = 3;
        cmd3.timeOut = 15;
        cmd3.function = StringUtils.getString(Rstring.set_height_cutoff_Angle());
        cmd3.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getEleMask().getName());
        sendCmdQueue.offer(cmd3);
        //存储间隔
        SendCommand cmd4 = new SendCommand();
        // The recording interval's value, not its name, fills the template. The step has a
        // 3-second time-out and timeOutPass, as the file-interval step does.
        cmd4.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_static_4"), Gnss.getInstance().getDevice().getRecord().getInterval().getValue());
        cmd4.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd4.strCommand);
        cmd4.interval = 3;
        cmd4.timeOut = 3;
        cmd4.timeOutPass = true;
        cmd4.function = StringUtils.getString(Rstring.set_recording_interval());
        cmd4.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getDevice().getRecord().getInterval().getValue());
        sendCmdQueue.offer(cmd4);
        //分段间隔
        SendCommand cmd5 = new SendCommand();
        cmd5.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_static_5"), Gnss.getInstance().getDevice().getRecord().getFileInterval());
        cmd5.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd5.strCommand);
        cmd5.interval = 3;
        cmd5.timeOut = 3;
        cmd5.timeOutPass = true;
        cmd5.function = StringUtils.getString(Rstring.set_file_interval());
        cmd5.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getDevice().getRecord().getFileInterval());
        sendCmdQueue.offer(cmd5);
        //自动记录模式
        SendCommand cmd6 = new SendCommand();
        // The auto-record boolean becomes "YES" or "NO", and that one string feeds both the
        // command and the label, so they cannot disagree.
        String strTem = (Gnss.getInstance().getDevice().getRecord().isAutoRec() ? "YES" : "NO");
        cmd6.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_static_6"), strTem);
        cmd6.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd6.strCommand);
        cmd6.interval = 3;
        cmd6.timeOut = 15;
        cmd6.function = StringUtils.getString(Rstring.set_automatic_recording_mode());
        cmd6.function += String.format(Locale.US, "[%s]", strTem);
        sendCmdQueue.offer(cmd6);
        //天线测量高度
        SendCommand cmd9 = new SendCommand();
        // The antenna height is formatted to 4 decimals by the same Util.formatDouble2String call
        // for the command and for the label, so both show the same digits.
        cmd9.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_static_9"), Util.formatDouble2String(Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight(), 4));
        cmd9.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd9.strCommand);
        cmd9.interval = 3;
        cmd9.timeOut = 3;
        cmd9.timeOutPass = true;
        cmd9.function = StringUtils.getString(Rstring.set_antenna_measure_height());
        cmd9.function += String.format(Locale.US, "[%s]", Util.formatDouble2String(Gnss.getInstance().getDevice().getRecord().getAntMeasureHeight(), 4));
        sendCmdQueue.offer(cmd9);
        //天线测量模式
        SendCommand cmd10 = new SendCommand();
        // The antenna mode is sent as its integer value. Unlike the neighbouring steps, the label
        // gets no bracketed value appended.
        cmd10.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_static_10"), Gnss.getInstance().getDevice().getRecord().getAntMeasureMode().getIntValue());
        cmd10.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd10.strCommand);
        cmd10.interval = 3;
        cmd10.timeOut = 3;
        cmd10.timeOutPass = true;
        cmd10.function = StringUtils.getString(Rstring.set_antenna_measure_mode());
        sendCmdQueue.offer(cmd10);
        //开始静态记录
        SendCommand cmd7 = new SendCommand();
        // The start command is offered after every parameter step, including the two antenna steps
        // despite their higher variable numbers, so all settings are queued before recording
        // starts.
        cmd7.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_static_7");
        cmd7.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd7.strCommand);
        cmd7.interval = 3;
        cmd7.timeOut = 15;
        cmd7.function = StringUtils.getString(Rstring.start_static_record());
        sendCmdQueue.offer(cmd7);
        //获取序列号
        SendCommand cmd8 = new SendCommand();
        // The serial read after start waits up to 15 and has no timeOutPass, unlike the 3-second,
        // pass-on-timeout serial query in init.
        cmd8.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_static_8");
        cmd8.strAnswerHead = "GET,DEVICE.INFO.SERIAL";
        cmd8.interval = 3;
        cmd8.timeOut = 15;
        cmd8.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(cmd8);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        // With false, the whole base sequence is appended after existing entries. Sub-builders
        // called inside always get false, so this flag alone decides whether the queue is cleared.
        if (isClearQueue)
            sendCmdQueue.clear();
        //关闭数据输出
        SendCommand cmd9 = new SendCommand();
        // Output is switched off first, so the configuration steps that follow run before the
        // output list is set again near the end.
        cmd9.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_base_10");
        cmd9.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd9.strCommand);
        cmd9.interval = 3;
        cmd9.timeOut = 15;
        cmd9.function = StringUtils.getString(Rstring.output_initialize());
        sendCmdQueue.offer(cmd9);
        //设置差分格式、原始数据记录和高度截止角
        setOption(false);
        //设置基站模式
        SendCommand cmd1 = new SendCommand();
        // The setOption(false) call above has just appended the differential-format, raw-record
        // and elevation-mask steps. Passing true there would have cleared the output-off step
        // queued before it.
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_base_1");
        cmd1.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.set_base_station_mode());
        sendCmdQueue.offer(cmd1);
        // One SendCommand is created before the branch and each branch offers it, so exactly one
        // setup step is queued: single-point or fixed-coordinate.
        SendCommand cmd2 = new SendCommand();
        //当前使用单点定位
        if (Gnss.getInstance().getGps().getBase().getPositionType() == BasePositionTypeEnum.SINGLE) {
            //自启动基站模式：单点SETUP模式
            cmd2.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_base_2");
            // The SINGLE position type sends a setup command with no coordinates. Every other
            // position type takes the fixed-coordinate branch.
            cmd2.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd2.strCommand);
            cmd2.interval = 3;
            cmd2.timeOut = 15;
            cmd2.function = StringUtils.getString(Rstring.set_single_point_setup_mode());
            sendCmdQueue.offer(cmd2);
        } else {
            //当前使用固定坐标
            double lat, lon, alt;
            //有人工输入的坐标
            lat = Gnss.getInstance().getGps().getBase().getLat();
            lon = Gnss.getInstance().getGps().getBase().getLon();
            alt = Gnss.getInstance().getGps().getBase().getHeight();
            //使用当前位置作为基站坐标
            if (lat == 0) {
                //当前位置的WGS84 Lat
                lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
            }
            // Each coordinate is checked on its own. A manual entry with only the height left at 0
            // keeps the typed latitude and longitude and takes the height from the current WGS84
            // position.
            if (lon == 0) {
                //当前位置的WGS84 Lon
                lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
            }
            if (alt == 0) {
                //当前位置的WGS84 H
                alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
            }
            //自启动基站模式：固定点SETUP模式
            cmd2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_base_3"),
                    lon,//经度(=0：表示使用当前位置作为基站坐标)
                    lat,//纬度(=0：表示使用当前位置作为基站坐标)
                    alt - GnssPosition.getInstance().getUndulation() + GnssUtil.getBaseL1L2Height());
            // 高程 - 分离差 + 基准站至L1相位中心的高度
            cmd2.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd2.strCommand);
            // The sent height subtracts the geoid undulation and adds the base's L1 phase-centre
            // height, whether alt was typed or taken from the current position. Locale.US keeps a
            // dot as the decimal separator in the formatted doubles.
            cmd2.interval = 3;
            cmd2.timeOut = 15;
            cmd2.function = StringUtils.getString(Rstring.set_fix_point_setup_mode());
            // The label repeats the same expression. With alt 50.0, undulation 10.0 and
            // getBaseL1L2Height 1.8, the value is 50.0 − 10.0 + 1.8 = 41.8, shown as "41.8000".
            // Longitude precedes latitude in both command and label, each printed with 10 decimals
            // in the label.
            cmd2.function += String.format(Locale.US, "[%.10f|%.10f|%.4f]", lon, lat, alt - GnssPosition.getInstance().getUndulation() + GnssUtil.getBaseL1L2Height());
            sendCmdQueue.offer(cmd2);
        }
        //设置限差
        SendCommand cmd3 = new SendCommand();
        // The PDOP threshold's name fills the template. The label is the localized limits text,
        // then "PDOP", then the threshold name in brackets.
        cmd3.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_base_4"), Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
        cmd3.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd3.strCommand);
        cmd3.interval = 3;
        cmd3.timeOut = 15;
        cmd3.function = StringUtils.getString(Rstring.set_limits()) + "PDOP";
        cmd3.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getBase().getPdopThreshold().getName());
        sendCmdQueue.offer(cmd3);
        //延迟启动
        SendCommand cmd4 = new SendCommand();
        // The delay-start setting's name is used as the argument, and it appears unchanged in the
        // label.
        cmd4.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_base_5"),
                Gnss.getInstance().getGps().getBase().getDelayStart().getName());
        cmd4.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd4.strCommand);
        cmd4.interval = 3;
        cmd4.timeOut = 15;
        cmd4.function = StringUtils.getString(Rstring.set_base_station_delay_time());
        cmd4.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getBase().getDelayStart().getName());
        sendCmdQueue.offer(cmd4);
        //站ID
        SendCommand cmd5 = new SendCommand();
        // The site id is formatted with %s, so it is sent as its string form whatever its type.
        cmd5.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_base_6"), Gnss.getInstance().getGps().getBase().getSiteId());
        cmd5.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd5.strCommand);
        cmd5.interval = 3;
        cmd5.timeOut = 15;
        cmd5.function = StringUtils.getString(Rstring.set_base_station_id());
        cmd5.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getBase().getSiteId());
        sendCmdQueue.offer(cmd5);
        // 自动基站模式
        String strTem = (Gnss.getInstance().getGps().getBase().isAutoBase() ? "YES" : "NO");
        SendCommand cmd6 = new SendCommand();
        cmd6.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_base_7"), strTem);
        cmd6.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd6.strCommand);
        cmd6.interval = 3;
        cmd6.timeOut = 15;
        cmd6.function = StringUtils.getString(Rstring.set_automatic_startup_mode());
        cmd6.function += String.format(Locale.US, "[%s]", strTem);
        sendCmdQueue.offer(cmd6);
        //开始基站运行
        SendCommand cmd7 = new SendCommand();
        // The base is started before setDataLink appends its steps, so the radio or network
        // configuration is queued after the start command and before the output list.
        cmd7.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_base_8");
        cmd7.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd7.strCommand);
        cmd7.interval = 3;
        cmd7.timeOut = 15;
        cmd7.function = StringUtils.getString(Rstring.start_base_station());
        sendCmdQueue.offer(cmd7);
        //设置数据链
        setDataLink(false);
        //设置数据输出列表
        SendCommand cmd10 = new SendCommand();
        // The output list here uses the fixed base_11 key rather than getOutPutCmd, so overriding
        // that hook does not change the base sequence.
        cmd10.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_base_11");
        cmd10.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd10.strCommand);
        cmd10.interval = 3;
        cmd10.timeOut = 15;
        cmd10.timeOutPass = true;
        cmd10.hideDialog = true;
        cmd10.function = StringUtils.getString(Rstring.set_data_output_list());
        sendCmdQueue.offer(cmd10);
        //检查设备状态
        SendCommand cmd8 = new SendCommand();
        // The final status check expects the fixed head "GET,DEVICE.SYS_MODE,OK", not an echo.
        // With timeOutPass, a missing reply is flagged to pass rather than fail the step.
        cmd8.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_base_9");
        cmd8.strAnswerHead = "GET,DEVICE.SYS_MODE,OK";
        cmd8.interval = 3;
        cmd8.timeOut = 15;
        cmd8.timeOutPass = true;
        cmd8.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(cmd8);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        // With false, the rover steps are appended. The nested setDataLink call always appends,
        // whatever this flag is.
        if (isClearQueue)
            sendCmdQueue.clear();
        //关闭数据输出
        SendCommand cmd3 = new SendCommand();
        // The output-off step takes its command from the bluetooth_3 key, with a 5-second interval
        // instead of the 3 used by the rover-mode step after it.
        cmd3.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_bluetooth_3");
        cmd3.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd3.strCommand);
        cmd3.interval = 5;
        cmd3.timeOut = 15;
        cmd3.function = StringUtils.getString(Rstring.output_initialize());
        sendCmdQueue.offer(cmd3);
        //设置移动站模式
        SendCommand cmd1 = new SendCommand();
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_rover_1");
        cmd1.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.set_mobile_station_mode());
        sendCmdQueue.offer(cmd1);
        //设置最小高度角
        SendCommand cmd2 = new SendCommand();
        // The elevation mask is sent right after rover mode and before the data-link steps.
        cmd2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_rover_2"), Gnss.getInstance().getGps().getEleMask().getName());
        cmd2.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        cmd2.function = StringUtils.getString(Rstring.set_height_cutoff_Angle());
        cmd2.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getEleMask().getName());
        sendCmdQueue.offer(cmd2);
        //设置数据链
        setDataLink(false);
        //设置数据输出列表
        SendCommand cmd4 = new SendCommand();
        // The current data link is read again here. PPP selects the ppp_4 output list, and every
        // other mode uses getOutPutCmd. The same PPP mode also made setDataLink above queue the
        // PPP link steps.
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.PPP)
            cmd4.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_ppp_4");
        else
            cmd4.strCommand = getOutPutCmd();
        cmd4.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd4.strCommand);
        cmd4.interval = 3;
        cmd4.timeOut = 15;
        cmd4.timeOutPass = true;
        cmd4.hideDialog = true;
        cmd4.function = StringUtils.getString(Rstring.set_data_output_list());
        sendCmdQueue.offer(cmd4);
        //检查设备状态
        SendCommand cmd5 = new SendCommand();
        // This status check mirrors the last step of setBase: fixed head, 15-second time-out,
        // timeOutPass.
        cmd5.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_rover_3");
        cmd5.strAnswerHead = "GET,DEVICE.SYS_MODE,OK";
        cmd5.interval = 3;
        cmd5.timeOut = 15;
        cmd5.timeOutPass = true;
        cmd5.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(cmd5);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        // setBase calls this with false, so its three steps land between the output-off and
        // base-mode steps of that sequence.
        if (isClearQueue)
            sendCmdQueue.clear();
        //差分格式
        String strTem = "RTCM32";
        // strTem starts as "RTCM32", so any differential type not named in the switch is sent as
        // RTCM32. RTCM20 and RTCM23 both collapse to "RTCM2".
        switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
            case RTCM20:
            case RTCM23:
                strTem = "RTCM2";
                break;
            case RTCM30:
                strTem = "RTCM3";
                break;
            case RTCM32:
                strTem = "RTCM32";
                break;
            case RTCM33:
                // RTCM33 is sent as such only when the active RTK instance is a BCWjbA3RTK. Any
                // other instance gets "RTCM32" for the same setting.
                if (RTK.getInstance() instanceof BCWjbA3RTK)
                    strTem = "RTCM33";
                else
                    strTem = "RTCM32";
                break;
            case CMR:
                strTem = "CMR";
                break;
            case NOVATELX:
                strTem = "NOVATELX";
                break;
            case RTCA:
                strTem = "RTCA";
                break;
            case DGPS:
                strTem = "DGPS";
                break;
            case S_CMR_X:
                strTem = "sCMRx";
                break;
        }
        SendCommand cmd1 = new SendCommand();
        cmd1.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_option_1"), strTem);
        cmd1.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.setting_difference_type());
        cmd1.function += String.format(Locale.US, "[%s]", strTem);
        sendCmdQueue.offer(cmd1);
        //存储差分原始数据
        strTem = (Gnss.getInstance().getDevice().getRtk().isRecordRaw() ? "YES" : "NO");
        SendCommand cmd2 = new SendCommand();
        cmd2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_option_2"), strTem);
        cmd2.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        cmd2.function = StringUtils.getString(Rstring.set_record_raw_format_mode());
        cmd2.function += String.format(Locale.US, "[%s]", strTem);
        sendCmdQueue.offer(cmd2);
        //高度截止角
        SendCommand cmd3 = new SendCommand();
        // This is the same elevation-mask value that setRover and setStatic send, taken here from
        // the option_3 template.
        cmd3.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_option_3"), Gnss.getInstance().getGps().getEleMask().getName());
        cmd3.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd3.strCommand);
        cmd3.interval = 3;
        cmd3.timeOut = 15;
        cmd3.function = StringUtils.getString(Rstring.set_height_cutoff_Angle());
        cmd3.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getGps().getEleMask().getName());
        sendCmdQueue.offer(cmd3);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        // The sub-builders below all get false, so only this flag clears. Reached this way,
        // setDataLinkNetwork always takes its short closing step, because its own flag is false.
        if (isClearQueue)
            sendCmdQueue.clear();
        //根据当前数据链设置
        switch (Gnss.getInstance().getDevice().getCurDataLink()) {
            // ONE_KEY_FIX and PHONE share the Bluetooth builder, and EXTEND_BLUE and EXTEND_USB
            // share the external-port builder. Any link mode not listed adds nothing, and the
            // queue is returned unchanged.
            case UHF:
                setDataLinkUHF(false);
                break;
            case NETWORK:
                setDataLinkNetwork(false);
                break;
            case ONE_KEY_FIX:
            case PHONE:
                setDataLinkBluetooth(false);
                break;
            case EXTEND_BLUE:
            case EXTEND_USB:
                setDataLinkExt(false);
                break;
            case PPP:
                setDataLinkPPP(false);
                break;
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        //使用板载电台
        SendCommand cmd1 = new SendCommand();
        // Every UHF step uses a 5-second interval, longer than the 3 used by most other builders.
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_uhf_0");
        cmd1.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 5;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.set_current_datalink_to()) + "UHF";
        sendCmdQueue.offer(cmd1);
        //协议方式
        int iTem = 2;
        // The protocol code starts at 2, the same as TRIMMARK_III, so an unlisted protocol mode
        // also sends 2. The codes are passed to the template as given.
        switch (Gnss.getInstance().getRadio().getProtocolMode()) {
            case TRIMMARK_III:
                iTem = 2;
                break;
            case TRIMTALK_450S:
                iTem = 4;
                break;
            case TRANSEOT:
                iTem = 5;
                break;
            case SOUTH_19200:
                iTem = 9;
                break;
            case HUACE_19200:
                iTem = 10;
                break;
            case SATEL:
                iTem = 13;
                break;
        }
        SendCommand cmd2 = new SendCommand();
        // The integer code goes into the command, while the label shows the protocol's name in
        // angle brackets rather than the square brackets used elsewhere.
        cmd2.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_uhf_1"), iTem);
        cmd2.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 5;
        cmd2.timeOut = 15;
        cmd2.timeOutPass = true;
        cmd2.function = StringUtils.getString(Rstring.set_up_radio_protocol());
        cmd2.function += "<" + Gnss.getInstance().getRadio().getProtocolMode().getName() + ">";
        sendCmdQueue.offer(cmd2);
        //信道间隔
        SendCommand cmd3 = new SendCommand();
        // The channel-spacing setting's name fills both the command and the bracketed label.
        cmd3.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_uhf_2"), Gnss.getInstance().getRadio().getChannelSpacing().getName());
        cmd3.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd3.strCommand);
        cmd3.interval = 5;
        cmd3.timeOut = 15;
        cmd3.function = StringUtils.getString(Rstring.set_radio_transmission_interval());
        cmd3.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getRadio().getChannelSpacing().getName());
        sendCmdQueue.offer(cmd3);
        //功率
        SendCommand cmd4 = new SendCommand();
        // HIGH and MEDIUM both select the uhf_3 command, and every other power value selects
        // uhf_4. The label is chosen separately below.
        if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.HIGH || Gnss.getInstance().getRadio().getPower() == PowerModeEnum.MEDIUM) {
            cmd4.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_uhf_3");
        } else {
            cmd4.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_uhf_4");
        }
        cmd4.strAnswerHead = String.format("@GNSS,%s,OK", cmd4.strCommand);
        cmd4.interval = 5;
        cmd4.timeOut = 15;
        cmd4.function = StringUtils.getString(Rstring.set_radio_power_mode());
        // The label defaults to "[MEDIUM]" and is replaced only for HIGH or LOW, so the label text
        // does not follow the same split as the two command keys.
        String strTem = "[MEDIUM]";
        if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.HIGH)
            strTem = "[HIGH]";
        else if (Gnss.getInstance().getRadio().getPower() == PowerModeEnum.LOW)
            strTem = "[LOW]";
        cmd4.function += strTem;
        sendCmdQueue.offer(cmd4);
        // A device serial starting with "A5W" gets two frequency steps (keys 5_1 and 5_2) carrying
        // the same frequency. Any other serial gets the single key-5 step.
        if (Gnss.getInstance().getDevice().getInfo().getSerial().startsWith("A5W")) {
            //频率
            SendCommand cmd5 = new SendCommand();
            // The frequency is formatted under Locale.US, so the decimal point stays a dot. A
            // frequency of 463.125 gives the label suffix "[463.125]" with three decimals.
            cmd5.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_uhf_5_1"), Gnss.getInstance().getRadio().getFrequency());
            cmd5.strAnswerHead = String.format("@GNSS,%s,OK", cmd5.strCommand);
            cmd5.interval = 5;
            cmd5.timeOut = 15;
            cmd5.function = StringUtils.getString(Rstring.set_built_in_radio_channel_frequency());
            cmd5.function += String.format(Locale.US, "[%.3f]", Gnss.getInstance().getRadio().getFrequency());
            sendCmdQueue.offer(cmd5);
            //频率
            SendCommand cmd5b = new SendCommand();
            cmd5b.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_uhf_5_2"), Gnss.getInstance().getRadio().getFrequency());
            cmd5b.strAnswerHead = String.format("@GNSS,%s,OK", cmd5b.strCommand);
            cmd5b.interval = 5;
            cmd5b.timeOut = 15;
            cmd5b.function = StringUtils.getString(Rstring.set_built_in_radio_channel_frequency());
            cmd5b.function += String.format(Locale.US, "[%.3f]", Gnss.getInstance().getRadio().getFrequency());
            sendCmdQueue.offer(cmd5b);
        } else {
            //频率
            SendCommand cmd5 = new SendCommand();
            cmd5.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_uhf_5"), Gnss.getInstance().getRadio().getFrequency());
            cmd5.strAnswerHead = String.format("@GNSS,%s,OK", cmd5.strCommand);
            cmd5.interval = 5;
            cmd5.timeOut = 15;
            cmd5.function = StringUtils.getString(Rstring.set_built_in_radio_channel_frequency());
            cmd5.function += String.format(Locale.US, "[%.3f]", Gnss.getInstance().getRadio().getFrequency());
            sendCmdQueue.offer(cmd5);
        }
        //信道号
        SendCommand cmd6 = new SendCommand();
        // The channel number is shown in the label with %d, so it must be an integer type for that
        // format to succeed.
        cmd6.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_uhf_6"), Gnss.getInstance().getRadio().getChannel());
        cmd6.strAnswerHead = String.format("@GNSS,%s,OK", cmd6.strCommand);
        cmd6.interval = 5;
        cmd6.timeOut = 15;
        cmd6.function = StringUtils.getString(Rstring.set_channel_number_station());
        cmd6.function += String.format(Locale.US, "[%d]", Gnss.getInstance().getRadio().getChannel());
        sendCmdQueue.offer(cmd6);
        SendCommand cmd7 = new SendCommand();
        // The closing UHF step has no argument and reuses the channel-number label, without a
        // bracketed value.
        cmd7.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_uhf_7");
        cmd7.strAnswerHead = String.format("@GNSS,%s,OK", cmd7.strCommand);
        cmd7.interval = 5;
        cmd7.timeOut = 15;
        cmd7.function = StringUtils.getString(Rstring.set_channel_number_station());
        sendCmdQueue.offer(cmd7);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        // When reached through setDataLink this flag is false, which also selects the short login
        // step at the end.
        if (isClearQueue)
            sendCmdQueue.clear();
        //设置当前数据链为网络模式
        SendCommand cmd1 = new SendCommand();
        // The network link is selected and then the connection is dropped, so the parameters that
        // follow are applied before any new login.
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_1");
        cmd1.strAnswerHead = String.format("@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.set_current_datalink_to()) + StringUtils.getString(Rstring.host_network_mode());
        sendCmdQueue.offer(cmd1);
        //中断网络
        SendCommand cmd2 = new SendCommand();
        cmd2.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_2");
        cmd2.strAnswerHead = String.format("@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        cmd2.function = StringUtils.getString(Rstring.disconnect_network());
        sendCmdQueue.offer(cmd2);
        //网络数据链模式
        String strTem = "NTRIP";
        // strTem defaults to "NTRIP" for unlisted modes. TCP is sent as "PPP" and GSM as "CSD",
        // and the SDK modes each map to their own keyword.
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
            case BASE_SN:
                // For BASE_SN the keyword depends on the CORS provider: the three APIS providers
                // give "CUSTOM3", the ZHD group gives "CUSTOM2", and any other provider gives
                // "CUSTOM".
                switch (Gnss.getInstance().getNetwork().getBaseSnCorsProvider()){
                    case APIS1:
                    case APIS2:
                    case APIS3:
                        strTem="CUSTOM3";
                        break;
                    case ZHD:
                    case ZHD_GZ1:
                    case ZHD_GZ2:
                    case ZHD_CD:
                    case ZHD_HK:
                        strTem="CUSTOM2";
                        break;
                    default:
                        strTem="CUSTOM";
                        break;
                }
                break;
            case QXWZ_SDK:
                strTem="QIANXUN";
                break;
            case CMCC_SDK:
                strTem="CMCC";
                break;
            case SIXENTS_SDK:
                strTem="SIXENTS";
                break;
        }
        SendCommand cmd3 = new SendCommand();
        cmd3.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_3"), strTem);
        cmd3.strAnswerHead = String.format("@GNSS,%s,OK", cmd3.strCommand);
        cmd3.interval = 3;
        cmd3.timeOut = 15;
        cmd3.function = StringUtils.getString(Rstring.set_network_mode());
        cmd3.function += String.format("[%s]", strTem);
        sendCmdQueue.offer(cmd3);
        //非SDK网络模式
        if (Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.CMCC_SDK
                && Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.QXWZ_SDK
                && Gnss.getInstance().getNetwork().getMode() != NetworkModeEnum.SIXENTS_SDK) {
            //接入点名称
            setDataLinkNetworkApn(false);
            //公共网络地址
            SendCommand cmd4 = new SendCommand();
            // The three SDK modes skip every step from APN to auto-connect and go straight to
            // login. The APN call above queues nothing, because setDataLinkNetworkApn with false
            // only returns the queue.
            cmd4.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_4"), Gnss.getInstance().getNetwork().getAddr());
            cmd4.strAnswerHead = String.format("@GNSS,%s,OK", cmd4.strCommand);
            cmd4.interval = 3;
            cmd4.timeOut = 15;
            cmd4.function = StringUtils.getString(Rstring.set_cors_address());
            cmd4.function += String.format("[%s]", Gnss.getInstance().getNetwork().getAddr());
            sendCmdQueue.offer(cmd4);
            //网络端口
            SendCommand cmd5 = new SendCommand();
            // The port is formatted with %d under Locale.US in both the command and the label, so
            // no locale-specific digit grouping applies.
            cmd5.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_5"), Gnss.getInstance().getNetwork().getPort());
            cmd5.strAnswerHead = String.format("@GNSS,%s,OK", cmd5.strCommand);
            cmd5.interval = 3;
            cmd5.timeOut = 15;
            cmd5.function = StringUtils.getString(Rstring.set_cors_port());
            cmd5.function += String.format(Locale.US, "[%d]", Gnss.getInstance().getNetwork().getPort());
            sendCmdQueue.offer(cmd5);
            //挂载点
            SendCommand cmd6 = new SendCommand();
            cmd6.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_6"), Gnss.getInstance().getNetwork().getMountPoint());
            cmd6.strAnswerHead = String.format("@GNSS,%s,OK", cmd6.strCommand);
            cmd6.interval = 3;
            cmd6.timeOut = 15;
            cmd6.function = StringUtils.getString(Rstring.set_cors_access_point());
            cmd6.function += String.format("[%s]", Gnss.getInstance().getNetwork().getMountPoint());
            sendCmdQueue.offer(cmd6);
            //网络用户名和密码
            SendCommand cmd7 = new SendCommand();
            // User and password are joined with "|": user "u1" and password "p1" give "u1|p1". The
            // label carries only the user name, so the password never appears in function.
            strTem = String.format("%s|%s", Gnss.getInstance().getNetwork().getMountPointUser(), Gnss.getInstance().getNetwork().getMountPointUserPass());
            cmd7.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_7"), strTem);
            cmd7.strAnswerHead = String.format("@GNSS,%s,OK", cmd7.strCommand);
            cmd7.interval = 3;
            cmd7.timeOut = 15;
            cmd7.function = StringUtils.getString(Rstring.set_cors_user_password());
            cmd7.function += String.format("[%s]", Gnss.getInstance().getNetwork().getMountPointUser());
            sendCmdQueue.offer(cmd7);

            //上传GGA间隔
            SendCommand cmd8 = new SendCommand();
            // The GGA upload interval is sent by its name, as the other enum-like settings in this
            // builder are.
            cmd8.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_8"), Gnss.getInstance().getNetwork().getUploadGga().getName());
            cmd8.strAnswerHead = String.format("@GNSS,%s,OK", cmd8.strCommand);
            cmd8.interval = 3;
            cmd8.timeOut = 15;
            cmd8.function = StringUtils.getString(Rstring.set_upper_gga_interval());
            cmd8.function += String.format(Locale.US, "[%s]", Gnss.getInstance().getNetwork().getUploadGga().getName());
            sendCmdQueue.offer(cmd8);
            //自动连接模式
            if (Gnss.getInstance().getNetwork().isAutoConnect())
                strTem = "YES";
            else
                strTem = "NO";
            // strTem is reused once more, now as the "YES" or "NO" auto-connect flag.
            SendCommand cmd9 = new SendCommand();
            cmd9.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_9"), strTem);
            cmd9.strAnswerHead = String.format("@GNSS,%s,OK", cmd9.strCommand);
            cmd9.interval = 3;
            cmd9.timeOut = 15;
            cmd9.function = StringUtils.getString(Rstring.set_automatic_connection_mode());
            cmd9.function += String.format("[%s]", strTem);
            sendCmdQueue.offer(cmd9);
        }
        //启动网络登录
        SendCommand cmd10 = new SendCommand();
        // Called directly with true, login uses key network_10 with interval 30 and time-out 60
        // and a visible label. Chained with false, it uses network_11 with 3 and 6 and an empty
        // function string.
        if (isClearQueue) {
            cmd10.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_10");
            cmd10.strAnswerHead = String.format("@GNSS,%s,OK", cmd10.strCommand);
            cmd10.interval = 30;
            cmd10.timeOut = 60;
            cmd10.function = StringUtils.getString(Rstring.start_connecting_network());
        } else {
            cmd10.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_network_11");
            cmd10.strAnswerHead = String.format("@GNSS,%s,OK", cmd10.strCommand);
            cmd10.interval = 3;
            cmd10.timeOut = 6;
            cmd10.function = "";
        }
        sendCmdQueue.offer(cmd10);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        // This builder only clears when asked and queues nothing, so calls with false leave the
        // queue as it was.
        if (isClearQueue)
            sendCmdQueue.clear();
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        //设置当前数据链为外部串口
        SendCommand cmd1 = new SendCommand();
        // The external-port link is a single step with a 5-second interval, used for both
        // EXTEND_BLUE and EXTEND_USB.
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_ext_1");
        cmd1.strAnswerHead = String.format("@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 5;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.set_current_datalink_to()) + StringUtils.getString(Rstring.data_link_extend_serial());
        sendCmdQueue.offer(cmd1);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        //设置当前数据链为蓝牙
        SendCommand cmd1 = new SendCommand();
        // The Bluetooth link takes two steps that share the same label; both have interval 5 and
        // time-out 15.
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_bluetooth_1");
        cmd1.strAnswerHead = String.format("@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 5;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.set_current_datalink_to()) + StringUtils.getString(Rstring.bluetooth_mode());
        sendCmdQueue.offer(cmd1);
        //选择输出蓝牙类型
        SendCommand cmd2 = new SendCommand();
        cmd2.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_bluetooth_2");
        cmd2.strAnswerHead = String.format("@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 5;
        cmd2.timeOut = 15;
        cmd2.function = StringUtils.getString(Rstring.set_current_datalink_to()) + StringUtils.getString(Rstring.bluetooth_mode());
        sendCmdQueue.offer(cmd2);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        // Like the APN builder, this builder only optionally clears and returns the queue, adding
        // no steps.
        if (isClearQueue)
            sendCmdQueue.clear();
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue)
            sendCmdQueue.clear();
        //设置当前数据链为PPP
        SendCommand cmd1 = new SendCommand();
        // Both PPP steps carry the same label. setRover additionally queues the ppp_4 output list
        // when the link mode is PPP.
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_ppp_1");
        cmd1.strAnswerHead = String.format("@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.set_current_datalink_to()) + StringUtils.getString(Rstring.data_link_ppp());
        sendCmdQueue.offer(cmd1);
        SendCommand cmd2 = new SendCommand();
        cmd2.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_data_link_ppp_2");
        cmd2.strAnswerHead = String.format("@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        cmd2.function = StringUtils.getString(Rstring.set_current_datalink_to()) + StringUtils.getString(Rstring.data_link_ppp());
        sendCmdQueue.offer(cmd2);
        return sendCmdQueue;
    }

    /**
     * Always clears the queue first. Sets NTRIP mode with the given address and port and the
     * stored credentials, then requests the mount point list. That last step waits longest in
     * this class: interval 30, time-out 150.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        sendCmdQueue.clear();
        //设置当前数据链为网络
        SendCommand cmd1 = new SendCommand();
        cmd1.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_get_network_mount_point_1");
        cmd1.strAnswerHead = String.format("@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.set_current_datalink_to()) + StringUtils.getString(Rstring.host_network_mode());
        sendCmdQueue.offer(cmd1);
        //网络数据链模式
        SendCommand cmd2 = new SendCommand();
        // The network mode is fixed to NTRIP regardless of the stored setting, and unlike
        // setDataLinkNetwork there is no disconnect step before the parameters.
        cmd2.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_get_network_mount_point_2");
        cmd2.strAnswerHead = String.format("@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        cmd2.function = StringUtils.getString(Rstring.set_network_mode());
        cmd2.function += "[NTRIP]";
        sendCmdQueue.offer(cmd2);
        //公共网络地址
        SendCommand cmd3 = new SendCommand();
        // The ip argument, not the stored network address, goes into both the address command and
        // its label.
        cmd3.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_get_network_mount_point_3"), ip);
        cmd3.strAnswerHead = String.format("@GNSS,%s,OK", cmd3.strCommand);
        cmd3.interval = 3;
        cmd3.timeOut = 15;
        cmd3.function = StringUtils.getString(Rstring.set_cors_address());
        cmd3.function += String.format("[%s]", ip);
        sendCmdQueue.offer(cmd3);
        //网络端口
        SendCommand cmd4 = new SendCommand();
        // The port argument likewise overrides the stored port, formatted with %d under Locale.US.
        cmd4.strCommand = String.format(Locale.US, RtkCmd.getCmd("rtk_cmd_alpha_get_network_mount_point_4"), port);
        cmd4.strAnswerHead = String.format("@GNSS,%s,OK", cmd4.strCommand);
        cmd4.interval = 3;
        cmd4.timeOut = 15;
        cmd4.function = StringUtils.getString(Rstring.set_cors_port());
        cmd4.function += String.format(Locale.US, "[%d]", port);
        sendCmdQueue.offer(cmd4);
        //网络用户名和密码
        SendCommand cmd5 = new SendCommand();
        // Credentials still come from the stored network settings, in the same "user|password"
        // form, and the label again shows only the user.
        String strTem = String.format("%s|%s", Gnss.getInstance().getNetwork().getMountPointUser(), Gnss.getInstance().getNetwork().getMountPointUserPass());
        cmd5.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_get_network_mount_point_5"), strTem);
        cmd5.strAnswerHead = String.format("@GNSS,%s,OK", cmd5.strCommand);
        cmd5.interval = 3;
        cmd5.timeOut = 15;
        cmd5.function = StringUtils.getString(Rstring.set_cors_user_password());
        cmd5.function += String.format("[%s]", Gnss.getInstance().getNetwork().getMountPointUser());
        sendCmdQueue.offer(cmd5);
        //开始获取接入点
        SendCommand cmd6 = new SendCommand();
        cmd6.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_get_network_mount_point_6");
        cmd6.strAnswerHead = String.format("@GNSS,%s,OK", cmd6.strCommand);
        cmd6.interval = 30;
        cmd6.timeOut = 150;
        cmd6.function = StringUtils.getString(Rstring.start_obtaining_access_point());
        sendCmdQueue.offer(cmd6);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        // With false, the seven satellite steps are appended to the existing queue.
        if (isClearQueue)
            sendCmdQueue.clear();
        //GPS的使用模式：
        String strGps = Gnss.getInstance().getGps().isGpsEnable() ? "ENABLE" : "DISABLE";
        //GLONASS的使用模式
        String strGlonass = Gnss.getInstance().getGps().isGlonassEnable() ? "ENABLE" : "DISABLE";
        //BEIDOU的使用模式
        String strBeidou = Gnss.getInstance().getGps().isBeidouEnable() ? "ENABLE" : "DISABLE";
        //GALILEO的使用模式
        String strGalileo = Gnss.getInstance().getGps().isGalileoEnable() ? "ENABLE" : "DISABLE";
        //QZSS的使用模式
        String strQzss = Gnss.getInstance().getGps().isQzssEnable() ? "ENABLE" : "DISABLE";
        //SBAS的使用模式
        String strSbas = Gnss.getInstance().getGps().isSbasEnable() ? "ENABLE" : "DISABLE";

        // Each constellation flag became "ENABLE" or "DISABLE" above, and one step per system is
        // queued in the fixed order GPS, GLONASS, BeiDou, Galileo, QZSS, SBAS. None of the labels
        // includes the chosen value.
        SendCommand cmd1 = new SendCommand();
        cmd1.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_satellite_system_1"), strGps);
        cmd1.strAnswerHead = String.format("@GNSS,%s,OK", cmd1.strCommand);
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.set_gps_usage_mode());
        sendCmdQueue.offer(cmd1);
        //GLONASS的使用模式：
        SendCommand cmd2 = new SendCommand();
        cmd2.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_satellite_system_2"), strGlonass);
        cmd2.strAnswerHead = String.format("@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        cmd2.function = StringUtils.getString(Rstring.set_glonass_usage_mode());
        sendCmdQueue.offer(cmd2);
        //北斗的使用模式：
        SendCommand cmd3 = new SendCommand();
        cmd3.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_satellite_system_3"), strBeidou);
        cmd3.strAnswerHead = String.format("@GNSS,%s,OK", cmd3.strCommand);
        cmd3.interval = 3;
        cmd3.timeOut = 15;
        cmd3.function = StringUtils.getString(Rstring.set_beidou_mode());
        sendCmdQueue.offer(cmd3);
        //GALILEO的使用模式：
        SendCommand cmd4 = new SendCommand();
        cmd4.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_satellite_system_4"), strGalileo);
        cmd4.strAnswerHead = String.format("@GNSS,%s,OK", cmd4.strCommand);
        cmd4.interval = 3;
        cmd4.timeOut = 15;
        cmd4.function = StringUtils.getString(Rstring.set_galileo_usage_mode());
        sendCmdQueue.offer(cmd4);
        //QZSS的使用模式
        SendCommand cmd5 = new SendCommand();
        cmd5.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_satellite_system_5"), strQzss);
        cmd5.strAnswerHead = String.format("@GNSS,%s,OK", cmd5.strCommand);
        cmd5.interval = 3;
        cmd5.timeOut = 15;
        cmd5.function = StringUtils.getString(Rstring.set_qzss_usage_mode());
        sendCmdQueue.offer(cmd5);
        //SBAS的使用模式：
        SendCommand cmd6 = new SendCommand();
        cmd6.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_set_satellite_system_6"), strSbas);
        cmd6.strAnswerHead = String.format("@GNSS,%s,OK", cmd6.strCommand);
        // The SBAS step has the shortest wait here, 1 and 1 with timeOutPass, while the other
        // constellations wait up to 15.
        cmd6.interval = 1;
        cmd6.timeOut = 1;
        cmd6.timeOutPass = true;
        cmd6.function = StringUtils.getString(Rstring.set_sbas_usage_mode());
        sendCmdQueue.offer(cmd6);
        //检查设备状态
        SendCommand cmd7 = new SendCommand();
        cmd7.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_set_satellite_system_7");
        // The closing serial read uses a fixed answer head, a 3-second time-out, timeOutPass and
        // hideDialog.
        cmd7.strAnswerHead = "GET,DEVICE.INFO.SERIAL";
        cmd7.interval = 3;
        cmd7.timeOut = 3;
        cmd7.timeOutPass = true;
        cmd7.hideDialog = true;
        cmd7.function = StringUtils.getString(Rstring.read_instrument_information());
        sendCmdQueue.offer(cmd7);
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        // register always clears, so the three registration steps are the only ones queued.
        sendCmdQueue.clear();
        //注册
        SendCommand cmd1 = new SendCommand();
        cmd1.strCommand = String.format(RtkCmd.getCmd("rtk_cmd_alpha_register_1"), regCode);
        // The registration code is inserted with %s. The answer head stops at the comma after the
        // command, without the "OK" that the other echoed heads carry.
        cmd1.strAnswerHead = String.format(Locale.US, "@GNSS,%s,", cmd1.strCommand);
        cmd1.interval = 3;
        cmd1.timeOut = 15;
        cmd1.function = StringUtils.getString(Rstring.send_register_code());
        sendCmdQueue.offer(cmd1);
        SendCommand cmd2 = new SendCommand();
        // The two follow-up steps take no argument and reuse the registration label, each
        // expecting the usual "@GNSS,<command>,OK" head.
        cmd2.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_register_2");
        cmd2.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd2.strCommand);
        cmd2.interval = 3;
        cmd2.timeOut = 15;
        cmd2.function = StringUtils.getString(Rstring.send_register_code());
        sendCmdQueue.offer(cmd2);
        SendCommand cmd3 = new SendCommand();
        cmd3.strCommand = RtkCmd.getCmd("rtk_cmd_alpha_register_3");
        cmd3.strAnswerHead = String.format(Locale.US, "@GNSS,%s,OK", cmd3.strCommand);
        cmd3.interval = 3;
        cmd3.timeOut = 15;
        cmd3.function = StringUtils.getString(Rstring.send_register_code());
        sendCmdQueue.offer(cmd3);
        return sendCmdQueue;
    }
}
