/*
 * Turns receiver bytes into parsed sentences for a device-specific subclass to handle, and runs a
 * paced command exchange with the receiver. The static getInstance picks one subclass from the
 * last selected receiver type and caches it. Outgoing data takes two routes. Bytes queued by
 * addSendDiffBytes are drained one item per period by a daemon timer. Command queues handed to
 * rtkSendCommand are advanced by a once-per-second main-looper runnable, which resends, counts
 * down timeouts and moves on when rtkCmdAnswer matches a reply. rtkRunnableStart must be running
 * before any queued command is actually sent, and stopAll halts both loops.
 */
package com.solravo.rtk.command;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import com.solravo.ICoordinatorSystemNotifier;
import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.rtk.R;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.RtkListener.IRtkCmdProgressListener;
import com.solravo.rtk.RtkListener.IRtkNormalPositionUpdateListener;
import com.solravo.rtk.RtkListener.IRtkPoleHeightChangeListener;
import com.solravo.rtk.RtkListener.IRtkPositionUpdateListener;
import com.solravo.rtk.RtkListener.IRtkSatelliteSkyViewRefreshListener;
import com.solravo.rtk.RtkListener.IRtkSerialNumberListener;
import com.solravo.rtk.RtkListener.IRtkStatusChangeListener;
import com.solravo.rtk.RtkListener.IRtkTiltDialogListener;
import com.solravo.rtk.RtkListener.IRtkTiltPoseListener;
import com.solravo.rtk.RtkListener.IRtkTiltPositionUpdateListener;
import com.solravo.rtk.RtkListener.IRtkTiltStateListener;
import com.solravo.rtk.RtkListener.ISend2RtkListener;
import com.solravo.rtk.command.alpha.AlphaBleRTK;
import com.solravo.rtk.command.alpha.AlphaRTK;
import com.solravo.rtk.command.alpha.AlphaSppRTK;
import com.solravo.rtk.command.alpha.BCWjbA3RTK;
import com.solravo.rtk.command.common.CmccFlptRTK;
import com.solravo.rtk.command.common.CommonRTK;
import com.solravo.rtk.command.common.QianXunBdxtRTK;
import com.solravo.rtk.command.comnav.ComNavRTK;
import com.solravo.rtk.command.daspatial.DasMiniRTK;
import com.solravo.rtk.command.devecent.DevecentRTK;
import com.solravo.rtk.command.fjd.FJDRTK;
import com.solravo.rtk.command.geo.GeoRTK;
import com.solravo.rtk.command.geomax.GeoMaxRTK;
import com.solravo.rtk.command.huace.HuaceRTK;
import com.solravo.rtk.command.icegps.IceGpsRTK;
import com.solravo.rtk.command.lianshi.LianshiRTK;
import com.solravo.rtk.command.quanfang.QuanFangRTK;
import com.solravo.rtk.command.qxlite.QxwzLiteRTK;
import com.solravo.rtk.command.qxwz.QxwzRTK;
import com.solravo.rtk.command.share.ShareRTK;
import com.solravo.rtk.command.sokkia.SokkiaRTK;
import com.solravo.rtk.command.south.SouthRTK;
import com.solravo.rtk.command.spectra.SpectraRTK;
import com.solravo.rtk.command.taixuan.BCWjbQ5RTK;
import com.solravo.rtk.command.taixuan.TaiXuanRTK;
import com.solravo.rtk.command.tersus.TersusRTK;
import com.solravo.rtk.command.xinyue.XinYueRTK;
import com.solravo.rtk.command.zhd_new.ZhdNewRTK;
import com.solravo.rtk.command.zhd_old.ZhdOldCmd;
import com.solravo.rtk.command.zhd_old.ZhdOldRTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.event.RtkReceiveBytesFromBtEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.sentence.FJDMessage;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.SentenceExtractor;
import com.solravo.rtk.sentence.ZhdHuaceMessage;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RTKConstant;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.BytesUtil;
import com.solravo.utils.ThreadPoolUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply processSentence and the send...Cmd methods. The queues, current command and
 * counters below belong to one instance, so they are lost whenever getInstance swaps in a
 * different subclass.
 */
@Keep
public abstract class RTK {
    /**
     * Only getInstance assigns this, and it does not call stopAll on the instance it replaces.
     */
    private static RTK rtkInstance = null;
    // 连接类型值
    private int connectTypeValue = 0;

    // rtk的输入缓存队列（解析后的语义对象）
    private final ConcurrentLinkedQueue<Sentence> sentenceQueue = new ConcurrentLinkedQueue<>();
    // 发送给rtk的队列
    protected final ConcurrentLinkedQueue<byte[]> send2DeviceQueue = new ConcurrentLinkedQueue<>();
    //--发送数据到实体设备的timer
    private Timer tmSend2Device;
    /**
     * Read only when startSend2DeviceTimer schedules the timer, so a subclass must change it
     * before that call for the new period to apply.
     */
    protected int send2DevicePeriod = 100;// 周期ms，默认是100

    // rtk通用类型的属性
    public boolean isSupportPowerOff = true;  // RTK可以关机
    public boolean positionHasHuaceBinary = false;
    public boolean positionHasNovatelBinary = false;
    public boolean satelliteHasHuaceBinary = false;
    public boolean satelliteHasNovatelBinary = false;
    // 设备是否支持 移动站设置
    public boolean isSupportRoverSetting = true;
    // 设备是否支持 基准站设置
    public boolean isSupportBaseSetting = true;
    // 设备是否支持 静态设置
    public boolean isSupportStaticSetting = true;

    // 是否正在升级中
    public boolean isUpdating = false;
    // 是否正在运行
    public boolean isRtkRunning = false;

    /* RTK命令 */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created by rtkRunnableStart and kept so stopAll can remove it from the handler; null until
     * the first start.
     */
    private Runnable runnable;
    // 发送指令列表
    private ConcurrentLinkedQueue<SendCommand> sendCommands = new ConcurrentLinkedQueue<>();
    // 当前执行的指令
    private SendCommand currentCmd = null;
    // 是否开始发送指令
    private boolean isStartSendCmd;
    // 指令发送的次数
    private int tryTime;
    // 查询信息循环次数
    private int queryCount = 46;

    /**
     * Returns the shared receiver handler for the last selected RTK type. A new instance is
     * created only when the current one is not an instance of the required class, and instanceof
     * also accepts subclasses, so a BCWjbQ5RTK is replaced by name when FANGYANGXIA is chosen. A
     * new instance starts with fresh queues, flags and counters.
     * Unlisted types fall back to CommonRTK.
     */
    public static RTK getInstance() {
        // The stored type is first resolved through GnssUtil.getRealRtkType, so the cases below
        // match the resolved value, not the raw one.
        switch (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType)) {
            // ---------------------------------- alpha系列接收机 ----------------------------------
            case RTK_UFO:
            case RTK_STONEX:
            case RTK_UNISTRONG:
            case RTK_PENTAX:
            case RTK_ALPHA6:
            case RTK_QXWZ_SR1:
            case RTK_QXWZ_SR3:
            case RTK_QXWZ_SE:
            case RTK_FOIF:
            case RTK_XINGRUIDA:
            case RTK_QIANTU:

                // An instance of the required class is reused as is, keeping whatever command it
                // is in the middle of sending.
                if (!(rtkInstance instanceof GeoRTK)) {
                    rtkInstance = new GeoRTK();
                }
                break;

            case RTK_ALPHA3_BLE:
            case RTK_DAYOU3_BLE:

                if (!(rtkInstance instanceof AlphaBleRTK)) {
                    rtkInstance = new AlphaBleRTK();
                }
                break;

            case RTK_ALPHA3_SPP:
            case RTK_DAYOU3_SPP:
            case RTK_ALPHA5W:
            case RTK_SURVEY_PAD_E60:

                if (!(rtkInstance instanceof AlphaSppRTK)) {
                    rtkInstance = new AlphaSppRTK();
                }
                break;

            case RTK_ALPHA5:
            case RTK_QXWZ_SR2:
            case RTK_COMNAV:
            case RTK_ZHUOLIN_P100:

                if (!(rtkInstance instanceof ComNavRTK)) {
                    rtkInstance = new ComNavRTK();
                }
                break;

            case RTK_GEOMAX:
            case RTK_MOXING:

                if (!(rtkInstance instanceof GeoMaxRTK)) {
                    rtkInstance = new GeoMaxRTK();
                }
                break;

            // ---------------------------------- tersus系列接收机 ----------------------------------
            case RTK_TERSUS:

                if (!(rtkInstance instanceof TersusRTK)) {
                    rtkInstance = new TersusRTK();
                }
                break;

            // ------------------------------------ qxwz系列 ------------------------------------
            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_V3:

                if (!(rtkInstance instanceof QxwzRTK)) {
                    rtkInstance = new QxwzRTK();
                }
                break;

            case RTK_QXWZ_LITE:

                if (!(rtkInstance instanceof QxwzLiteRTK)) {
                    rtkInstance = new QxwzLiteRTK();
                }
                break;

            // -------------------------------------- 早期华测 --------------------------------------
            case RTK_HUACE_OLD:

                // RTK_HUACE_OLD and the Huace X group both need HuaceRTK, so switching between
                // them keeps the same object and its state.
                if (!(rtkInstance instanceof HuaceRTK)) {
                    rtkInstance = new HuaceRTK();
                }
                break;

            // ------------------------------------ 华测 x系列 ------------------------------------
            case RTK_HUACE_X:
            case RTK_HUAYI:
            case RTK_SHUANGWEI:
            case RTK_ZHONGHUI:
            case RTK_HUACE_T:
            case RTK_BEIDOUZHONGYI:

                if (!(rtkInstance instanceof HuaceRTK)) {
                    rtkInstance = new HuaceRTK();
                }
                break;

            // ------------------------------------- 中海达系列 -------------------------------------
            case RTK_ZHD_NEW:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
            case RTK_HAIXINGDA:
            case RTK_HUAXING:

                if (!(rtkInstance instanceof ZhdNewRTK)) {
                    rtkInstance = new ZhdNewRTK();
                }
                break;

            case RTK_ZHD_OLD:

                if (!(rtkInstance instanceof ZhdOldRTK)) {
                    rtkInstance = new ZhdOldRTK();
                }
                break;


            // ----------------------------- 市面上其他GNSS设备的分类(南方/凯立达/瑞德/三鼎/天宇) ---------------------------------
            case RTK_SOUTH:
            case RTK_KOLIDA:
            case RTK_RUIDE:
            case RTK_SANDING:
            case RTK_TIANYU:

                if (!(rtkInstance instanceof SouthRTK)) {
                    rtkInstance = new SouthRTK();
                }
                break;

            case RTK_ICEGPS:

                if (!(rtkInstance instanceof IceGpsRTK)) {
                    rtkInstance = new IceGpsRTK();
                }
                break;

            case RTK_DEVECENT:

                if (!(rtkInstance instanceof DevecentRTK)) {
                    rtkInstance = new DevecentRTK();
                }
                break;
            case RTK_DASPATIAL_MINI:

                if (!(rtkInstance instanceof DasMiniRTK)) {
                    rtkInstance = new DasMiniRTK();
                }
                break;

            case RTK_LIANSHI:

                if (!(rtkInstance instanceof LianshiRTK)) {
                    rtkInstance = new LianshiRTK();
                }
                break;

            case RTK_SPECTRA:

                if (!(rtkInstance instanceof SpectraRTK)) {
                    rtkInstance = new SpectraRTK();
                }
                break;

            case RTK_SOKKIA:

                if (!(rtkInstance instanceof SokkiaRTK)) {
                    rtkInstance = new SokkiaRTK();
                }
                break;

            case RTK_QUANFANG:

                if (!(rtkInstance instanceof QuanFangRTK)) {
                    rtkInstance = new QuanFangRTK();
                }
                break;

            case RTK_XINYUE:

                if (!(rtkInstance instanceof XinYueRTK)) {
                    rtkInstance = new XinYueRTK();
                }
                break;

            case RTK_FJD:

                if (!(rtkInstance instanceof FJDRTK)) {
                    rtkInstance = new FJDRTK();
                }
                break;

            case RTK_SHARE:

                if (!(rtkInstance instanceof ShareRTK)) {
                    rtkInstance = new ShareRTK();
                }
                break;

            case RTK_FANGYANGXIA:

                if (!(rtkInstance instanceof TaiXuanRTK) || rtkInstance instanceof BCWjbQ5RTK) {
                    rtkInstance = new TaiXuanRTK();
                }
                break;

            case RTK_BC_WJB_Q5:

                // No extra test is needed this way round: a plain TaiXuanRTK fails instanceof
                // BCWjbQ5RTK and is replaced.
                if (!(rtkInstance instanceof BCWjbQ5RTK)) {
                    rtkInstance = new BCWjbQ5RTK();
                }
                break;

            case RTK_BC_WJB_A3:

                if (!(rtkInstance instanceof BCWjbA3RTK)) {
                    rtkInstance = new BCWjbA3RTK();
                }
                break;

            case RTK_CMCC_FLPT:

                if (!(rtkInstance instanceof CmccFlptRTK)) {
                    rtkInstance = new CmccFlptRTK();
                }
                break;

            case RTK_QIANXUN_BDXT:

                if (!(rtkInstance instanceof QianXunBdxtRTK)) {
                    rtkInstance = new QianXunBdxtRTK();
                }
                break;

            default:

                // Because this is an instanceof test, an existing object whose class extends
                // CommonRTK is also kept here.
                if (!(rtkInstance instanceof CommonRTK))
                    rtkInstance = new CommonRTK();
                break;
        }
        // Repeated calls with an unchanged type return the same object, so callers may compare
        // references.
        return rtkInstance;
    }

    /**
     * 处理RTK目前接收到的语义对象
     */
    public abstract void processSentence(Sentence sentence);

    /**
     * 发送查看电量命令
     */
    public abstract void sendQueryBatteryCmd();

    /**
     * 发送关机命令
     */
    public abstract void sendPowerOffCmd();

    /**
     * 发送开启倾斜命令
     */
    public abstract void sendOpenTiltCmd();

    /**
     * 发送关闭倾斜命令
     */
    public abstract void sendCloseTiltCmd();

    /**
     * 发送杆高设置命令
     */
    public abstract void sendSetPoleHeightCmd();

    /**
     * 发送设置可用的Radio频点命令
     */
    public abstract void sendSetAvailableRadioFreqCmd(List<Double> radioFreqs);

    /**
     * 发送设置复位命令
     */
    public abstract void sendResetCmd();

    /**
     * 发送开启IMU校准命令
     */
    public abstract void sendOpenImuCalibrateCmd();

    /**
     * 发送关闭IMU校准命令
     */
    public abstract void sendCloseImuCalibrateCmd();

    /**
     * 发送停止静态命令
     */
    public abstract void sendStopStaticCmd();

    /**
     * Cancels any earlier drain timer first, so each instance has at most one timer. The timer
     * thread is a daemon and does not keep the process alive.
     */
    protected void startSend2DeviceTimer() {
        if (tmSend2Device != null) {
            tmSend2Device.cancel();
            tmSend2Device = null;
        }

        tmSend2Device = new Timer("--The timing to send data to bluetooth！--", true);
        // Uses fixed-delay scheduling with at most one array sent per tick. At the default 100 ms,
        // five queued arrays take about half a second to leave.
        tmSend2Device.schedule(new TimerTask() {
            @Override
            public void run() {
                byte[] bytes;
                synchronized (send2DeviceQueue) {
                    bytes = send2DeviceQueue.poll();
                }
                // While isUpdating is true, sendBytes2Rtk returns early, so an array polled during
                // an update is discarded rather than put back.
                if (bytes != null) sendBytes2Rtk(bytes);
            }
        }, 0, send2DevicePeriod);
    }

    /**
     * 将新来的RTK字节流转换成Sentence，并逐条处理
     *
     * @param new_buffer 从GNSS模块读取到的新蓝牙数据流
     */
    public void offerBuffer(byte[] new_buffer) {
        // An empty array is ignored; a null array throws here on .length.
        if (new_buffer.length == 0) return;
        // 升级过程
        if (isUpdating) {
            // During a firmware update, raw bytes skip parsing and go straight to EventBus
            // subscribers, and nothing enters sentenceQueue.
            EventBus.getDefault().post(new RtkReceiveBytesFromBtEvent(new_buffer));
        }
        // 非升级过程
        else {
            // 解析产生的各种数据的流向
            SentenceExtractor.getInstance().extractRtkMessages(new_buffer, sentenceQueue);

            // rtk解析后的Sentence
            synchronized (sentenceQueue) {
                // The extractor fills the queue before this lock is taken. A drain may therefore
                // also take sentences added by a concurrent call, but poll hands each sentence to
                // only one caller.
                while (!sentenceQueue.isEmpty()) {
                    Sentence sentence = sentenceQueue.poll();
                    // Guards against poll returning null if the queue empties between the isEmpty
                    // check and the poll.
                    if (sentence == null) continue;

                    // RTK核心 处理
                    try {
                        // An exception from a subclass handler is printed and the loop continues,
                        // so one bad sentence does not block the rest of the buffer.
                        processSentence(sentence);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * No size limit is applied; queued bytes leave only while the drain timer runs, one array per
     * period.
     */
    public void addSendDiffBytes(byte[] bytes) {
        send2DeviceQueue.offer(bytes);
    }

    /**
     * Calls stopAll first, which drops pending commands and removes the previous loop, so calling
     * this twice does not run two loops.
     */
    public void rtkRunnableStart() {
        stopAll();// 停止之前的循环

        startSend2DeviceTimer();

        runnable = new Runnable() {
            @Override
            public void run() {
                // Shares its lock with rtkCmdAnswer, so matching a reply and counting down the
                // current command's timeout never interleave.
                synchronized (RTK.this) {
                if (isStartSendCmd && currentCmd != null) {
                    // The current command does not advance in this branch, so a hide-dialog
                    // command triggers dismiss and RtkCmdSendOverEvent on every tick while it
                    // stays current.
                    if (currentCmd.isHideDialog()) {
                        for (IRtkCmdProgressListener rtkCmdProgressListener : RtkListener.getInstance().rtkCmdProgressListeners) {
                            ThreadPoolUtil.executeInMain(rtkCmdProgressListener::dismiss);
                        }
                        EventBus.getDefault().post(new RtkCmdSendOverEvent());
                    }
                    // timeOut counts loop ticks of about one second. At zero, a timeOutPass
                    // command is treated as done and the next one is taken. Otherwise the whole
                    // remaining queue is dropped.
                    if (currentCmd.timeOut <= 0) {
                        if (currentCmd.isTimeOutPass()) rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, currentCmd.function + "...");
                        else
                            rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, currentCmd.function + "..." + Utils.getApp().getString(R.string.timeout_please_cancel_and_try_again));
                        if (currentCmd.isTimeOutPass()) {
                            rtkGetNextCmd();
                        } else {
                            rtkStopCmd();
                        }
                    } else {
                        // 重发间隔，默认每3次循环重发一次
                        int nInterval = currentCmd.interval;
                        // An interval of zero or less, or of 1000 or more, falls back to 3.
                        if (nInterval <= 0 || nInterval >= 1000) nInterval = 3;

                        // Example with timeOut 9 and interval 3: sends happen at 9, 6 and 3, and
                        // the timeout branch runs on the tenth tick. tryTime is raised before
                        // rtkSendCmd, so even the first send shows the label with a count of 1.
                        if (currentCmd.timeOut % nInterval == 0) {
                            tryTime++;
                            rtkSendCmd();
                        }
                        currentCmd.timeOut--;
                    }
                }
                }

                // queryCount starts at 46 and is never reset, and it rises on every tick whether
                // or not commands are pending. It reaches 60 on the 14th tick (about 13 s after
                // start), so the first battery query goes out then and every 60 ticks after. The
                // GeoMax measure request first fires on the 4th tick (count 50) and then every 5
                // ticks.
                queryCount++;
                if (queryCount % 60 == 0) {
                    sendQueryBatteryCmd();
                }
                if (queryCount % 5 == 0) {
                    // This calls getInstance rather than using this, so it checks the currently
                    // cached object, and the call may itself replace that object if the selected
                    // type has changed.
                    if (RTK.getInstance() instanceof GeoMaxRTK) {
                        ((GeoMaxRTK) RTK.getInstance()).requestMeasure();
                    }
                }
                // Reposts itself, so the loop only ends when stopAll removes the callback.
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(runnable, 10);
    }

    /**
     * Builds the command queue with init(true). Except for the listed families, it clears the
     * rover flag when the data link is PHONE or ONE_KEY_FIX. The queue is then only loaded here;
     * the 1 s loop does the actual sending.
     */
    public void rtkInit() {
        RtkCommand.getInstance().init(true);
        if (!(RTK.getInstance() instanceof ZhdOldRTK)
                && !(RTK.getInstance() instanceof FJDRTK)
                && !(RTK.getInstance() instanceof GeoRTK)
                && !(RTK.getInstance() instanceof AlphaRTK)
                && !(RTK.getInstance() instanceof SouthRTK)
                && !(RTK.getInstance() instanceof TaiXuanRTK)) {
            if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.PHONE
                    || Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.ONE_KEY_FIX)
                RtkCommand.getInstance().setRover(false);
        }
        rtkSendCommand(RtkCommand.getInstance().getSendCmdQueue());
    }

    /**
     * An empty queue just leaves sending off. Otherwise the first command is pulled, but it is not
     * sent until the next loop tick.
     */
    private void rtkStartSendCmd() {// 开始发送命令
        if (sendCommands.isEmpty()) {
            isStartSendCmd = false;
        } else {
            isStartSendCmd = true;
            rtkGetNextCmd();
        }
    }

    /**
     * Progress rises by 1 on every call, including the first pull and the final call that finds
     * the queue empty. With N commands that is N+1 increments.
     */
    private void rtkGetNextCmd() {// 继续发送下一条命令
        for (IRtkCmdProgressListener rtkCmdProgressListener : RtkListener.getInstance().rtkCmdProgressListeners) {
            ThreadPoolUtil.executeInMain(() -> rtkCmdProgressListener.incrementProgress(1));
        }
        tryTime = 0;
        currentCmd = null;
        // Clears currentCmd and the flag, then dismisses dialogs and posts RtkCmdSendOverEvent so
        // listeners learn the sequence has finished.
        if (sendCommands.isEmpty()) {// 指令执行完毕
            rtkStopCmd();
            for (IRtkCmdProgressListener rtkCmdProgressListener : RtkListener.getInstance().rtkCmdProgressListeners) {
                ThreadPoolUtil.executeInMain(rtkCmdProgressListener::dismiss);
            }
            EventBus.getDefault().post(new RtkCmdSendOverEvent());
        } else {
            currentCmd = sendCommands.poll();
        }
    }

    /**
     * A non-empty byteCommand wins over strCommand. A string command is sent with CRLF appended.
     */
    private void rtkSendCmd() {// 发送命令
        if (currentCmd != null) {
            if (currentCmd.byteCommand.length != 0) {
                sendBytes2Rtk(currentCmd.byteCommand);
            } else if (!StringUtils.isEmpty(currentCmd.strCommand)) {
                sendString2Rtk(currentCmd.strCommand + "\r\n");
            }

            // On the first send (tryTime 0) the label ends in "..."; on later sends the attempt
            // count follows it, for example "...2".
            if (!StringUtils.isEmpty(currentCmd.function)) {
                if (tryTime == 0)
                    rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, currentCmd.function + "...");
                else
                    rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, currentCmd.function + "..." + tryTime);
            }
        }
    }

    /**
     * clear() empties the queue object passed to rtkSendCommand, which is the same object a caller
     * handed in, such as the one from getSendCmdQueue.
     */
    private void rtkStopCmd() {// 清空命令队列,停止发送所有命令
        isStartSendCmd = false;
        currentCmd = null;
        sendCommands.clear();
    }

    /**
     * A non-empty byteAnswerHead takes precedence, and strAnswerHead is then ignored. The byte
     * head is searched in a ZhdHuaceMessage's data, an FJDMessage's command bytes, or the
     * sentence's original bytes. Any match counts as success.
     */
    protected void rtkCmdAnswer(Sentence sentence) {
        synchronized (this) {
        if (currentCmd != null) {
            if (currentCmd.byteAnswerHead.length != 0) {
                if ((sentence instanceof ZhdHuaceMessage
                        && BytesUtil.getByteIndexOf(((ZhdHuaceMessage) sentence).getData(), currentCmd.byteAnswerHead, 0) != -1)
                        || (sentence instanceof FJDMessage
                        && BytesUtil.getByteIndexOf(((FJDMessage) sentence).getCmd(), currentCmd.byteAnswerHead, 0) != -1)
                        || BytesUtil.getByteIndexOf(sentence.getOriginalBytes(), currentCmd.byteAnswerHead, 0) != -1) {
                    if (!currentCmd.function.isEmpty())
                        rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, currentCmd.function + "..." + Utils.getApp().getString(R.string.success));
                    rtkGetNextCmd();
                }
            } else if (!StringUtils.isEmpty(currentCmd.strAnswerHead)
                    && sentence.getOriginalString().contains(currentCmd.strAnswerHead)) {
                if (!StringUtils.isEmpty(currentCmd.function))
                    rtkCmdUiUpdate(RTKConstant.CMD_SET_DIALOG_CONTENT, currentCmd.function + "..." + Utils.getApp().getString(R.string.success));
                rtkGetNextCmd();
            }
        } else {
            // A sentence that arrives while sending is flagged on but no command is current resets
            // the flag and the queue, so the loop goes idle.
            if (isStartSendCmd) {
                rtkStopCmd();
            }
        }
        }
    }

    /**
     * Stores the queue by reference, not as a copy. An empty queue only swaps the reference: any
     * current command and the sending flag stay as they were.
     */
    public void rtkSendCommand(ConcurrentLinkedQueue<SendCommand> sendCommands) {
        for (IRtkCmdProgressListener rtkCmdProgressListener : RtkListener.getInstance().rtkCmdProgressListeners) {
            ThreadPoolUtil.executeInMain(rtkCmdProgressListener::dismiss);
        }
        this.sendCommands = sendCommands;
        if (!sendCommands.isEmpty()) {
            int progressMax = 0;
            // Counts commands up to the first hidden one. For example, [A, B, hidden C, D] gives
            // 2, and a hidden first command gives 0, in which case no progress dialog is shown.
            for (SendCommand sendCommand : sendCommands) {
                if (sendCommand.isHideDialog()) break;
                progressMax++;
            }

            if (progressMax > 0) {
                for (IRtkCmdProgressListener rtkCmdProgressListener : RtkListener.getInstance().rtkCmdProgressListeners) {
                    // The lambda needs an effectively final copy of the count.
                    int finalProgressMax = progressMax;
                    ThreadPoolUtil.executeInMain(() -> rtkCmdProgressListener.show(StringUtils.getString(R.string.connection_progress),
                            StringUtils.getString(R.string.please_wait), finalProgressMax));
                }
            }

            rtkStartSendCmd();
        }
    }

    protected void rtkCmdUiUpdate(int what, String content) {
        switch (what) {
            case RTKConstant.CMD_SET_DIALOG_CONTENT:// 更新下载界面 弹窗
                // Null content is dropped without any update.
                if (content != null) {
                    for (IRtkCmdProgressListener rtkCmdProgressListener : RtkListener.getInstance().rtkCmdProgressListeners) {
                        ThreadPoolUtil.executeInMain(() -> rtkCmdProgressListener.setContent(content));
                    }
                }
                break;
            // Posted to the main looper, so the reader thread may call this case. After 100 ms the
            // pending commands are dropped. Only when the command set is ZhdOldCmd is logging
            // enabled and the queue rebuilt and resent; otherwise sending just stops.
            case RTKConstant.CMD_ZHD_SEND_SECOND:// 中海达打开日志输出，并重新发送命令队列
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        rtkStopCmd();
                        if (RtkCommand.getInstance() instanceof ZhdOldCmd) {
                            ((ZhdOldCmd) RtkCommand.getInstance()).zhdLog(true);

                            if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.PHONE
                                    || Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.ONE_KEY_FIX)
                                RtkCommand.getInstance().setRover(false);
                            // Resending only loads the rebuilt queue; the running 1 s loop
                            // performs the sends.
                            rtkSendCommand(RtkCommand.getInstance().getSendCmdQueue());
                        }
                    }
                }, 100);
                break;

            default:
                break;
        }
    }

    /**
     * Stops commands, dismisses dialogs, removes the loop and cancels the drain timer.
     * send2DeviceQueue is not cleared, so queued bytes go out once the timer is restarted.
     */
    public void stopAll() {
        rtkStopCmd();
        for (IRtkCmdProgressListener rtkCmdProgressListener : RtkListener.getInstance().rtkCmdProgressListeners) {
            ThreadPoolUtil.executeInMain(rtkCmdProgressListener::dismiss);
        }
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        cancelAllTimer();
    }

    /**
     * 向RTK发送字符串类型的命令
     */
    public void sendString2Rtk(String content) {
        // 升级过程不需要进行命令发送
        if (isUpdating) return;

        // Logs the content including any CRLF added by rtkSendCmd.
        Log.d("sendString2Rtk", content);
        // With no registered listeners the string goes nowhere. Each listener receives it through
        // ThreadPoolUtil.executeInMain.
        for (ISend2RtkListener send2RtkListener : RtkListener.getInstance().send2RtkListeners) {
            ThreadPoolUtil.executeInMain(() -> send2RtkListener.sendString2Rtk(content));
        }
    }

    /**
     * 向RTK发送字节数组的命令
     */
    public void sendBytes2Rtk(byte[] bytes) {
        // 升级过程不需要进行命令发送
        if (isUpdating) return;

        // The same array reference is passed to every listener, and this method makes no copy.
        for (ISend2RtkListener send2RtkListener : RtkListener.getInstance().send2RtkListeners) {
            ThreadPoolUtil.executeInMain(() -> send2RtkListener.sendBytes2Rtk(bytes));
        }
    }

    /**
     * 向RTK发送字符串类型的升级命令，这个可以不考虑是否在升级过程中
     */
    public void sendUpdateString2Rtk(String content) {
        // Unlike sendString2Rtk, this skips the isUpdating check, so it works during firmware
        // updates.
        Log.d("sendUpdateString2Rtk", content);
        for (ISend2RtkListener send2RtkListener : RtkListener.getInstance().send2RtkListeners) {
            ThreadPoolUtil.executeInMain(() -> send2RtkListener.sendString2Rtk(content));
        }
    }

    /**
     * 向RTK发送字节数组类型的升级命令，这个可以不考虑是否在升级过程中
     */
    public void sendUpdateBytes2Rtk(byte[] bytes) {
        // The whole array is hex-logged before sending, and, like the string variant, this ignores
        // isUpdating.
        Log.d("sendUpdateBytes2Rtk", RtkUtil.bytesToHexString(bytes));
        for (ISend2RtkListener send2RtkListener : RtkListener.getInstance().send2RtkListeners) {
            ThreadPoolUtil.executeInMain(() -> send2RtkListener.sendBytes2Rtk(bytes));
        }
    }

    /**
     * Stops only the drain timer; the command loop keeps running until stopAll removes it.
     */
    public void cancelAllTimer() {
        if (tmSend2Device != null) {
            tmSend2Device.cancel();
            tmSend2Device = null;
        }
    }

    /**
     * 初始化坐标系通知
     */
    @MainThread
    public static void init(ICoordinatorSystemNotifier coordinatorNotifier) {
        // Static and independent of any instance, so it can be called before getInstance picks a
        // receiver class.
        GnssPosition.init(coordinatorNotifier);
    }

    /**
     * Only stored and returned here; it defaults to 0.
     */
    public void setConnectTypeValue(int connectTypeValue) {
        this.connectTypeValue = connectTypeValue;
    }

    public int getConnectTypeValue() {
        return connectTypeValue;
    }

    /**
     * The two-angle overload, without yaw, for listeners that handle roll and pitch only.
     */
    public void rtkTiltPoseUpdate(double roll, double pitch) {
        for (IRtkTiltPoseListener tiltPoseListener : RtkListener.getInstance().rtkTiltPoseListeners) {
            ThreadPoolUtil.executeInMain(() -> tiltPoseListener.onTiltPoseChanged(roll, pitch));
        }
    }

    /**
     * Passes yaw as well, through the three-argument listener callback.
     */
    public void rtkTiltPoseUpdate(double roll, double pitch, double yaw) {
        for (IRtkTiltPoseListener tiltPoseListener : RtkListener.getInstance().rtkTiltPoseListeners) {
            ThreadPoolUtil.executeInMain(() -> tiltPoseListener.onTiltPoseChanged(roll, pitch, yaw));
        }
    }

    /**
     * 普通状态下坐标更新函数
     */
    public void rtkNormalPositionUpdate() {
        // Publishes a position only when tilt is not in use, meaning support, device switch or
        // GnssPosition tilt flag is off. Normal-position listeners are notified either way.
        if (!Gnss.getInstance().getDevice().isSupportTilt() || !Gnss.getInstance().getDevice().isTiltOpen()
                || !GnssPosition.getInstance().isTiltEnable()) {
            rtkPositionUpdate();
        }
        for (IRtkNormalPositionUpdateListener rtkNormalPositionUpdateListener : RtkListener.getInstance().rtkNormalPositionUpdateListeners) {
            ThreadPoolUtil.executeInMain(rtkNormalPositionUpdateListener::normalPositionUpdate);
        }
    }

    /**
     * 倾斜状态下坐标更新函数
     */
    public void rtkTiltPositionUpdate() {
        // This condition is the exact complement of the one in rtkNormalPositionUpdate, so for any
        // tilt state only one of the two methods publishes.
        if (Gnss.getInstance().getDevice().isSupportTilt() && Gnss.getInstance().getDevice().isTiltOpen()
                && GnssPosition.getInstance().isTiltEnable()) {
            rtkPositionUpdate();
        }
        for (IRtkTiltPositionUpdateListener rtkTiltPositionUpdateListener : RtkListener.getInstance().rtkTiltPositionUpdateListeners) {
            ThreadPoolUtil.executeInMain(rtkTiltPositionUpdateListener::tiltPositionUpdate);
        }
    }

    /**
     * Reads all values once, before the fan-out, so every listener receives the same references
     * captured at this moment.
     */
    private void rtkPositionUpdate() {
        Blh blh = GnssPosition.getInstance().getWgs84Blh();
        Blh original = GnssPosition.getInstance().getOriginalBlh();
        Coordinate coordinate = GnssPosition.getInstance().getXyz();
        // A null coordinate sends an error to listeners and returns before any position or status
        // change is published.
        if (coordinate == null) {// 坐标异常
            for (IRtkPositionUpdateListener updateRtkPositionListener : RtkListener.getInstance().rtkPositionUpdateListeners) {
                ThreadPoolUtil.executeInMain(() -> updateRtkPositionListener.onRtkError(StringUtils.getString(R.string.coordinate_transform_exception)));
            }
            return;
        }

        double poleHeight = Gnss.getInstance().getDevice().getPoleHeight();
        double hdop = GnssPosition.getInstance().getHdop();
        double vdop = GnssPosition.getInstance().getVdop();
        double pdop = GnssPosition.getInstance().getPdop();

        for (IRtkPositionUpdateListener updatePositionListener : RtkListener.getInstance().rtkPositionUpdateListeners) {
            ThreadPoolUtil.executeInMain(() -> updatePositionListener.onRtkPositionReceived(poleHeight, blh, original, coordinate, hdop, vdop, pdop));
        }

        // The status-change notice follows only a successful position publish.
        rtkStatusChanged();
    }

    public void rtkStatusChanged() {
        for (IRtkStatusChangeListener rtkStatusChangedListener : RtkListener.getInstance().rtkStatusChangedListeners) {
            ThreadPoolUtil.executeInMain(rtkStatusChangedListener::onRtkStatusChanged);
        }
    }

    /**
     * Shows the dialog with keepStatic and isCalibrate both false.
     */
    public void rtkShowTiltDialog(String status) {
        rtkShowTiltDialog(status, false, false);
    }

    /**
     * Both flags are passed unchanged to every tilt-dialog listener.
     */
    public void rtkShowTiltDialog(String status, boolean keepStatic, boolean isCalibrate) {
        for (IRtkTiltDialogListener rtkTiltStatusListener : RtkListener.getInstance().rtkTiltStatusListeners) {
            ThreadPoolUtil.executeInMain(() -> rtkTiltStatusListener.onRtkShowTiltDialog(status, keepStatic, isCalibrate));
        }
    }

    public void rtkHideTiltDialog() {
        for (IRtkTiltDialogListener rtkTiltStatusListener : RtkListener.getInstance().rtkTiltStatusListeners) {
            ThreadPoolUtil.executeInMain(rtkTiltStatusListener::onRtkHideTiltDialog);
        }
    }

    /**
     * Fans the end of IMU calibration out to the same listener list as the tilt dialogs.
     */
    public void rtkImuCalibrateOver() {
        for (IRtkTiltDialogListener rtkTiltStatusListener : RtkListener.getInstance().rtkTiltStatusListeners) {
            ThreadPoolUtil.executeInMain(rtkTiltStatusListener::onRtkImuCalibrateOver);
        }
    }

    /**
     * isOnOff is handed on as is; this class keeps no tilt state of its own.
     */
    public void rtkTiltSwitched(boolean isOnOff) {
        for (IRtkTiltDialogListener rtkTiltStatusListener : RtkListener.getInstance().rtkTiltStatusListeners) {
            ThreadPoolUtil.executeInMain(() -> rtkTiltStatusListener.onRtkTiltSwitched(isOnOff));
        }
    }

    public void rtkTiltStateChange() {
        for (IRtkTiltStateListener rtkTiltStateListener : RtkListener.getInstance().rtkTiltStateListeners) {
            ThreadPoolUtil.executeInMain(rtkTiltStateListener::onRtkTiltStateChange);
        }
    }

    public void rtkSatelliteSkyViewRefresh() {
        for (IRtkSatelliteSkyViewRefreshListener rtkSatelliteSkyViewRefreshListener : RtkListener.getInstance().rtkSatelliteSkyViewRefreshListeners) {
            ThreadPoolUtil.executeInMain(rtkSatelliteSkyViewRefreshListener::onSatelliteSkyViewRefresh);
        }
    }

    /**
     * Sends no data; it only prompts the serial-number listeners to fetch the number.
     */
    public void rtkGetSerialNumber() {
        for (IRtkSerialNumberListener rtkGetSerialNumberListener : RtkListener.getInstance().rtkSerialNumberListeners) {
            ThreadPoolUtil.executeInMain(rtkGetSerialNumberListener::onRtkGetSerialNumber);
        }
    }

    /**
     * Passes the new number straight to listeners without comparing it with any earlier value.
     */
    public void rtkSerialNumberChanged(String newSerialNumber) {
        for (IRtkSerialNumberListener rtkGetSerialNumberListener : RtkListener.getInstance().rtkSerialNumberListeners) {
            ThreadPoolUtil.executeInMain(() -> rtkGetSerialNumberListener.onRtkSerialNumberChanged(newSerialNumber));
        }
    }

    /**
     * Carries no value; listeners must read the pole height themselves, for example from the
     * device as rtkPositionUpdate does.
     */
    public void rtkPoleHeightChanged() {
        for (IRtkPoleHeightChangeListener rtkPoleHeightChangeListener : RtkListener.getInstance().rtkPoleHeightChangeListeners) {
            ThreadPoolUtil.executeInMain(rtkPoleHeightChangeListener::onRtkPoleHeightChanged);
        }
    }
}
