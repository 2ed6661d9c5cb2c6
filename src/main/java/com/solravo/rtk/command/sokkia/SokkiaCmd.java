/*
 * Builds per-receiver command scripts: each method fills the shared sendCmdQueue with SendCommand
 * entries and returns that same queue object, so a caller can chain several methods into one
 * script or clear it first. Each entry pairs a command string, fetched from RtkCmd.getCmd by key,
 * with the answer header expected back, a human-readable function label, and fixed interval and
 * timeOut values of 5 and 20. Only init and setDataLinkBluetooth add commands. Every other
 * override either clears the queue or returns it as it stands, so the caller gets back whatever
 * earlier calls left there.
 */
package com.solravo.rtk.command.sokkia;

import com.solravo.rtk.RtkCmd;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Overrides every hook of RtkCommand, but only two of them produce commands. The queue lives in
 * the parent class, so one instance holds one script at a time, and every method call on it
 * mutates that single queue.
 */
public class SokkiaCmd extends RtkCommand {

    /**
     * Queues the startup script in a fixed order: keys rtk_cmd_sokkia_init_1 through init_30, each
     * with its own answer header. That makes 28 entries for most devices and 30 when the model
     * check below passes. With isClearQueue false, the entries are appended after whatever is
     * already pending, so init can follow another script in the same run.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        // Clearing first discards any earlier, unsent script. Without it, a second init call with
        // true would not replace the first, and a call with false would send the whole startup
        // list twice.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // The numbering starts at CmdTem2, and each local is used only to build one entry before
        // it is offered. The variable numbers are one higher than the key suffixes, for example
        // CmdTem2 uses init_1.
        SendCommand CmdTem2 = new SendCommand();
        CmdTem2.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_1");
        // strAnswerHead is the reply marker the sender waits for before moving on. Most headers in
        // this method are a name wrapped in percent signs, and each matches the query it follows.
        CmdTem2.strAnswerHead = "%SET_BTSP_A_CMD%";
        // Every entry in this file uses the same interval of 5 and timeOut of 20. A retuned value
        // must be changed in each block, because there is no shared constant.
        CmdTem2.interval = 5;
        CmdTem2.timeOut = 20;
        CmdTem2.function = "初始化";
        sendCmdQueue.offer(CmdTem2);
        SendCommand CmdTem3 = new SendCommand();
        CmdTem3.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_2");
        // The next four entries, with headers LOG_GGA, LOG_GSV, LOG_GSA and LOG_GST, ask for the
        // standard NMEA position, satellite-in-view, DOP and error-statistics sentences. Their
        // function labels are display text only and are not used for matching.
        CmdTem3.strAnswerHead = "%LOG_GGA%";
        CmdTem3.interval = 5;
        CmdTem3.timeOut = 20;
        CmdTem3.function = "输出位置信息";
        sendCmdQueue.offer(CmdTem3);
        SendCommand CmdTem4 = new SendCommand();
        CmdTem4.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_3");
        CmdTem4.strAnswerHead = "%LOG_GSV%";
        CmdTem4.interval = 5;
        CmdTem4.timeOut = 20;
        CmdTem4.function = "输出卫星数据";
        sendCmdQueue.offer(CmdTem4);
        SendCommand CmdTem5 = new SendCommand();
        CmdTem5.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_4");
        CmdTem5.strAnswerHead = "%LOG_GSA%";
        CmdTem5.interval = 5;
        CmdTem5.timeOut = 20;
        CmdTem5.function = "输出卫星数据";
        sendCmdQueue.offer(CmdTem5);
        SendCommand CmdTem6 = new SendCommand();
        CmdTem6.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_5");
        CmdTem6.strAnswerHead = "%LOG_GST%";
        CmdTem6.interval = 5;
        CmdTem6.timeOut = 20;
        CmdTem6.function = "输出精度数据";
        sendCmdQueue.offer(CmdTem6);
        SendCommand CmdTem7 = new SendCommand();
        CmdTem7.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_6");
        // From here the script runs a series of read-only queries. The first group covers receiver
        // firmware versions, serial numbers, model and power level; later ones cover position
        // mode, base settings, Bluetooth client details and navigation systems.
        CmdTem7.strAnswerHead = "%rcv_ver_main%";
        CmdTem7.interval = 5;
        CmdTem7.timeOut = 20;
        CmdTem7.function = "初始化";
        sendCmdQueue.offer(CmdTem7);
        SendCommand CmdTem8 = new SendCommand();
        CmdTem8.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_7");
        CmdTem8.strAnswerHead = "%rcv_ver_boot%";
        CmdTem8.interval = 5;
        CmdTem8.timeOut = 20;
        CmdTem8.function = "初始化";
        sendCmdQueue.offer(CmdTem8);
        SendCommand CmdTem9 = new SendCommand();
        CmdTem9.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_8");
        CmdTem9.strAnswerHead = "%rcv_ver_hardware%";
        CmdTem9.interval = 5;
        CmdTem9.timeOut = 20;
        // The function labels do not always match the query. This one is labelled as position
        // output even though it asks for the hardware version, so route logic on strAnswerHead,
        // not on the label.
        CmdTem9.function = "输出位置信息";
        sendCmdQueue.offer(CmdTem9);
        SendCommand CmdTem10 = new SendCommand();
        CmdTem10.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_9");
        CmdTem10.strAnswerHead = "%device_sn%";
        CmdTem10.interval = 5;
        CmdTem10.timeOut = 20;
        CmdTem10.function = "输出数据链信息";
        sendCmdQueue.offer(CmdTem10);
        SendCommand CmdTem11 = new SendCommand();
        CmdTem11.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_10");
        CmdTem11.strAnswerHead = "%gnss_sn%";
        CmdTem11.interval = 5;
        CmdTem11.timeOut = 20;
        CmdTem11.function = "输出卫星数据";
        sendCmdQueue.offer(CmdTem11);
        SendCommand CmdTem12 = new SendCommand();
        CmdTem12.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_11");
        CmdTem12.strAnswerHead = "%gnss_ver%";
        CmdTem12.interval = 5;
        CmdTem12.timeOut = 20;
        CmdTem12.function = "输出机身状态";
        sendCmdQueue.offer(CmdTem12);
        SendCommand CmdTem13 = new SendCommand();
        CmdTem13.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_12");
        CmdTem13.strAnswerHead = "%device_model%";
        CmdTem13.interval = 5;
        CmdTem13.timeOut = 20;
        CmdTem13.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem13);
        SendCommand CmdTem14 = new SendCommand();
        CmdTem14.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_13");
        CmdTem14.strAnswerHead = "%power_level%";
        CmdTem14.interval = 5;
        CmdTem14.timeOut = 20;
        CmdTem14.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem14);
        SendCommand CmdTem15 = new SendCommand();
        CmdTem15.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_14");
        CmdTem15.strAnswerHead = "%get_position_mode%";
        CmdTem15.interval = 5;
        CmdTem15.timeOut = 20;
        CmdTem15.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem15);
        SendCommand CmdTem16 = new SendCommand();
        CmdTem16.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_15");
        CmdTem16.strAnswerHead = "%get_base_mode%";
        CmdTem16.interval = 5;
        CmdTem16.timeOut = 20;
        CmdTem16.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem16);
        SendCommand CmdTem17 = new SendCommand();
        CmdTem17.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_16");
        CmdTem17.strAnswerHead = "%get_rtcm3_base_stid%";
        CmdTem17.interval = 5;
        CmdTem17.timeOut = 20;
        CmdTem17.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem17);
        SendCommand CmdTem18 = new SendCommand();
        CmdTem18.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_17");
        CmdTem18.strAnswerHead = "%get_ref_pos_geo%";
        CmdTem18.interval = 5;
        CmdTem18.timeOut = 20;
        CmdTem18.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem18);
        SendCommand CmdTem19 = new SendCommand();
        CmdTem19.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_18");
        CmdTem19.strAnswerHead = "%get_pos_elm%";
        CmdTem19.interval = 5;
        CmdTem19.timeOut = 20;
        CmdTem19.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem19);
        SendCommand CmdTem20 = new SendCommand();
        CmdTem20.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_19");
        CmdTem20.strAnswerHead = "%get_bt_clint_addr%";
        CmdTem20.interval = 5;
        CmdTem20.timeOut = 20;
        CmdTem20.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem20);
        SendCommand CmdTem21 = new SendCommand();
        CmdTem21.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_20");
        CmdTem21.strAnswerHead = "%get_bt_clint_pin%";
        CmdTem21.interval = 5;
        CmdTem21.timeOut = 20;
        CmdTem21.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem21);
        SendCommand CmdTem22 = new SendCommand();
        CmdTem22.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_21");
        // The navigation-system queries in this part run for every model. They cover GPS, GLONASS
        // and SBAS; the later BeiDou and Galileo queries are added only for one model.
        CmdTem22.strAnswerHead = "%get_pos_navsys_gps%";
        CmdTem22.interval = 5;
        CmdTem22.timeOut = 20;
        CmdTem22.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem22);
        SendCommand CmdTem23 = new SendCommand();
        CmdTem23.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_22");
        CmdTem23.strAnswerHead = "%get_pos_navsys_gln%";
        CmdTem23.interval = 5;
        CmdTem23.timeOut = 20;
        CmdTem23.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem23);
        SendCommand CmdTem24 = new SendCommand();
        CmdTem24.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_23");
        CmdTem24.strAnswerHead = "%get_pos_navsys_sbas%";
        CmdTem24.interval = 5;
        CmdTem24.timeOut = 20;
        CmdTem24.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem24);
        // The two extra navigation-system queries are added only when the connected device's model
        // equals this literal, ignoring case. Because the literal is the receiver of
        // equalsIgnoreCase, a null model gives false and skips them instead of throwing. For that
        // model the script ends up with 30 entries: 28 common ones plus these 2. The chain of
        // getters must already be populated when init runs.
        if ("GCX2".equalsIgnoreCase(Gnss.getInstance().getDevice().getInfo().getModel())) {
            SendCommand CmdTem25 = new SendCommand();
            CmdTem25.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_24");
            CmdTem25.strAnswerHead = "%get_pos_navsys_beidou%";
            CmdTem25.interval = 5;
            CmdTem25.timeOut = 20;
            CmdTem25.function = "输出基站信息";
            sendCmdQueue.offer(CmdTem25);
            SendCommand CmdTem26 = new SendCommand();
            CmdTem26.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_25");
            CmdTem26.strAnswerHead = "%get_pos_navsys_galileo%";
            CmdTem26.interval = 5;
            CmdTem26.timeOut = 20;
            CmdTem26.function = "输出基站信息";
            sendCmdQueue.offer(CmdTem26);
        }
        // These trailing queries run after the conditional block whatever the model, so their key
        // numbers (init_26 to init_30) stay fixed even when init_24 and init_25 are never queued.
        SendCommand CmdTem27 = new SendCommand();
        CmdTem27.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_26");
        CmdTem27.strAnswerHead = "%get_bt_client_enable%";
        CmdTem27.interval = 5;
        CmdTem27.timeOut = 20;
        CmdTem27.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem27);
        SendCommand CmdTem28 = new SendCommand();
        CmdTem28.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_27");
        CmdTem28.strAnswerHead = "%get_uhf_mode%";
        CmdTem28.interval = 5;
        CmdTem28.timeOut = 20;
        CmdTem28.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem28);
        SendCommand CmdTem29 = new SendCommand();
        CmdTem29.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_28");
        CmdTem29.strAnswerHead = "%get_network_state%";
        CmdTem29.interval = 5;
        CmdTem29.timeOut = 20;
        CmdTem29.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem29);
        SendCommand CmdTem30 = new SendCommand();
        CmdTem30.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_29");
        CmdTem30.strAnswerHead = "%get_network_mode%";
        CmdTem30.interval = 5;
        CmdTem30.timeOut = 20;
        CmdTem30.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem30);
        SendCommand CmdTem31 = new SendCommand();
        CmdTem31.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_init_30");
        CmdTem31.strAnswerHead = "%get_ntrip_imode%";
        CmdTem31.interval = 5;
        CmdTem31.timeOut = 20;
        CmdTem31.function = "输出基站信息";
        sendCmdQueue.offer(CmdTem31);
        // The same queue instance is returned, not a copy, so whatever the caller drains is
        // removed from this object too.
        return sendCmdQueue;
    }

    /**
     * Always empties the queue, whatever it held, and adds nothing. A caller ends up with an empty
     * script.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        sendCmdQueue.clear();
        return sendCmdQueue;
    }
    /**
     * Clears the queue only when asked and adds no commands. With false, the pending contents are
     * returned unchanged.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Ignores isClearQueue and returns the queue exactly as the previous calls left it.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        return sendCmdQueue;
    }

    /**
     * setDataLink, setDataLinkUHF, setDataLinkNetwork and setDataLinkExt all behave the same way:
     * an optional clear and no new entries.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }
    /**
     * Ignores the flag and neither clears nor adds anything.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * 设置数传为蓝牙
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        // Builds a 12-entry script: keys rtk_cmd_sokkia_set_data_link_bluetooth_1 through _12,
        // appended in that order. The order matters because ConcurrentLinkedQueue hands entries
        // out first-in, first-out, so the device receives them exactly as offered here.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // By their labels, the first four entries switch off the other links (UHF, then NTRIP) and
        // reset the NTRIP input. The Bluetooth client is then turned off, put into a mode, turned
        // off again and finally enabled, so each change is made while the client is down.
        SendCommand CmdTem1 = new SendCommand();
        CmdTem1.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_1");
        CmdTem1.strAnswerHead = "%set_uhf_off%";
        CmdTem1.interval = 5;
        CmdTem1.timeOut = 20;
        CmdTem1.function = "set uhf off";
        sendCmdQueue.offer(CmdTem1);
        SendCommand CmdTem2 = new SendCommand();
        CmdTem2.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_2");
        CmdTem2.strAnswerHead = "%set_ntrip_off%";
        CmdTem2.interval = 5;
        CmdTem2.timeOut = 20;
        CmdTem2.function = "断开内置网络通信";
        sendCmdQueue.offer(CmdTem2);
        SendCommand CmdTem3 = new SendCommand();
        CmdTem3.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_3");
        // This entry and three later ones expect the header made of just two percent signs, with
        // no name between them. That differs from the named headers used elsewhere, so how the
        // sender matches it decides when these steps count as answered.
        CmdTem3.strAnswerHead = "%%";
        CmdTem3.interval = 5;
        CmdTem3.timeOut = 20;
        CmdTem3.function = "断开内置网络通信";
        sendCmdQueue.offer(CmdTem3);
        SendCommand CmdTem4 = new SendCommand();
        CmdTem4.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_4");
        CmdTem4.strAnswerHead = "%set_ntrip_imode%";
        CmdTem4.interval = 5;
        CmdTem4.timeOut = 20;
        CmdTem4.function = "清除ntrip差分串口";
        sendCmdQueue.offer(CmdTem4);
        SendCommand CmdTem5 = new SendCommand();
        CmdTem5.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_5");
        CmdTem5.strAnswerHead = "%CTrSERRVR0%";
        CmdTem5.interval = 5;
        CmdTem5.timeOut = 20;
        CmdTem5.function = "clear bt server a";
        sendCmdQueue.offer(CmdTem5);
        SendCommand CmdTem6 = new SendCommand();
        CmdTem6.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_6");
        CmdTem6.strAnswerHead = "%set_client_off%";
        CmdTem6.interval = 5;
        CmdTem6.timeOut = 20;
        CmdTem6.function = "set bt client off";
        sendCmdQueue.offer(CmdTem6);
        SendCommand CmdTem7 = new SendCommand();
        CmdTem7.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_7");
        CmdTem7.strAnswerHead = "%%";
        CmdTem7.interval = 5;
        CmdTem7.timeOut = 20;
        CmdTem7.function = "set bt client mode svc";
        sendCmdQueue.offer(CmdTem7);
        SendCommand CmdTem8 = new SendCommand();
        CmdTem8.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_8");
        CmdTem8.strAnswerHead = "%set_client_off%";
        CmdTem8.interval = 5;
        CmdTem8.timeOut = 20;
        CmdTem8.function = "set bt client off";
        sendCmdQueue.offer(CmdTem8);
        // The numbering jumps from CmdTem8 to CmdTem11, but the key suffix continues from _8 to
        // _9. The key, not the variable name, selects the command.
        SendCommand CmdTem11 = new SendCommand();
        CmdTem11.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_9");
        // Unlike most headers, this one and the next have no percent signs around the name. If
        // headers are checked by exact text, the device reply must carry them in this bare form.
        CmdTem11.strAnswerHead = "set_bt_client";
        CmdTem11.interval = 5;
        CmdTem11.timeOut = 20;
        CmdTem11.function = "Setting bt client enable...";
        sendCmdQueue.offer(CmdTem11);
        SendCommand CmdTem12 = new SendCommand();
        CmdTem12.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_10");
        CmdTem12.strAnswerHead = "set_btc_input_rtcm3x";
        CmdTem12.interval = 5;
        CmdTem12.timeOut = 20;
        CmdTem12.function = "Setting diff format...";
        sendCmdQueue.offer(CmdTem12);
        SendCommand CmdTem13 = new SendCommand();
        CmdTem13.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_11");
        CmdTem13.strAnswerHead = "%%";
        CmdTem13.interval = 5;
        CmdTem13.timeOut = 20;
        // The last two entries are labelled as turning line wrapping off and echo to null. They
        // run only after the data link is configured, which ends the script.
        CmdTem13.function = "Setting ewrap off...";
        sendCmdQueue.offer(CmdTem13);
        SendCommand CmdTem14 = new SendCommand();
        CmdTem14.strCommand = RtkCmd.getCmd("rtk_cmd_sokkia_set_data_link_bluetooth_12");
        CmdTem14.strAnswerHead = "%%";
        CmdTem14.interval = 5;
        CmdTem14.timeOut = 20;
        CmdTem14.function = "Setting echo null...";
        sendCmdQueue.offer(CmdTem14);
        return sendCmdQueue;

    }

    /**
     * Like setOption, this ignores the flag and returns the queue as it stands.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        return sendCmdQueue;
    }

    /**
     * Optional clear, no entries. The caller receives an empty queue when true and the prior
     * contents when false.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Clears unconditionally and does not use ip or port, so the result is always an empty queue.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        sendCmdQueue.clear();
        return sendCmdQueue;
    }

    /**
     * Only the optional clear runs, and the returned queue holds no satellite-system commands from
     * this method.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        return sendCmdQueue;

    }

    /**
     * regCode is not used. The queue is returned without clearing or adding anything.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        return sendCmdQueue;
    }
}
