/*
 * Keeps one shared command set per process, chosen from the last selected receiver type, and
 * declares the builders each receiver family implements to fill its send queue. getInstance maps
 * the type through GnssUtil.getRealRtkType and picks the family class from a fixed table. It keeps
 * the current object when its class already matches, so that object's queue survives repeated
 * calls. When the family changes, a new object with a new, empty queue replaces the old one, and
 * commands still waiting in the old queue can no longer be reached through getInstance.
 */
package com.solravo.rtk.command;

import com.solravo.rtk.command.alpha.AlphaCmd;
import com.solravo.rtk.command.comnav.ComNavCmd;
import com.solravo.rtk.command.daspatial.DasMiniCmd;
import com.solravo.rtk.command.devecent.DevecentCmd;
import com.solravo.rtk.command.fjd.FJDCmd;
import com.solravo.rtk.command.geo.GeoCmd;
import com.solravo.rtk.command.geomax.GeoMaxCmd;
import com.solravo.rtk.command.huace.HuaceCmd;
import com.solravo.rtk.command.icegps.IceGpsCmd;
import com.solravo.rtk.command.qxlite.QxwzLiteCmd;
import com.solravo.rtk.command.qxwz.QxwzCmd;
import com.solravo.rtk.command.share.ShareCmd;
import com.solravo.rtk.command.sokkia.SokkiaCmd;
import com.solravo.rtk.command.south.SouthCmd;
import com.solravo.rtk.command.taixuan.BCWjbQ5Cmd;
import com.solravo.rtk.command.taixuan.TaiXuanCmd;
import com.solravo.rtk.command.tersus.TersusCmd;
import com.solravo.rtk.command.xinyue.XinYueCmd;
import com.solravo.rtk.command.zhd_new.ZhdNewCmd;
import com.solravo.rtk.command.zhd_old.ZhdOldCmd;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.util.GnssUtil;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Command set of a receiver family. Every builder fills the shared sendCmdQueue and returns it, and
 * RTK.rtkSendCommand drains that same object.
 */
public abstract class RtkCommand {
    /**
     * Null until the first getInstance call; after that it is only replaced, never reset to null.
     */
    private static RtkCommand cmdInstance = null;

    // 发送指令队列
    protected final ConcurrentLinkedQueue<SendCommand> sendCmdQueue = new ConcurrentLinkedQueue<>();

    /**
     * Returns the shared command set for the last selected RTK type, chosen as in RTK.getInstance().
     * A new instance is created only when the current one is not exactly the required class
     * (BCWjbQ5Cmd extends TaiXuanCmd). Types whose driver has no command set of its own get
     * XinYueCmd, which queues nothing.
     */
    public static RtkCommand getInstance() {
        // A switch on an enum throws NullPointerException on a null value, so getRealRtkType must
        // return a type here.
        switch (GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType)) {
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
                // Example: selecting RTK_PENTAX while a GeoCmd from RTK_UFO is current leaves
                // isNot false, so the same GeoCmd and any commands in its queue are kept.
                if (isNot(GeoCmd.class)) cmdInstance = new GeoCmd();
                break;

            case RTK_ALPHA3_BLE:
            case RTK_DAYOU3_BLE:
            case RTK_ALPHA3_SPP:
            case RTK_DAYOU3_SPP:
            case RTK_ALPHA5W:
            case RTK_SURVEY_PAD_E60:
            case RTK_BC_WJB_A3:
                if (isNot(AlphaCmd.class)) cmdInstance = new AlphaCmd();
                break;

            case RTK_ALPHA5:
            case RTK_QXWZ_SR2:
            case RTK_COMNAV:
            case RTK_ZHUOLIN_P100:
                if (isNot(ComNavCmd.class)) cmdInstance = new ComNavCmd();
                break;

            case RTK_GEOMAX:
            case RTK_MOXING:
                if (isNot(GeoMaxCmd.class)) cmdInstance = new GeoMaxCmd();
                break;

            case RTK_TERSUS:
                if (isNot(TersusCmd.class)) cmdInstance = new TersusCmd();
                break;

            case RTK_QXWZ_SRMINI:
            case RTK_QXWZ_SR6_PLUS:
            case RTK_QXWZ_X_MINI:
            case RTK_QXWZ_V3:
                if (isNot(QxwzCmd.class)) cmdInstance = new QxwzCmd();
                break;

            case RTK_QXWZ_LITE:
                if (isNot(QxwzLiteCmd.class)) cmdInstance = new QxwzLiteCmd();
                break;

            case RTK_HUACE_OLD:
            case RTK_HUACE_X:
            case RTK_HUAYI:
            case RTK_SHUANGWEI:
            case RTK_ZHONGHUI:
            case RTK_HUACE_T:
            case RTK_BEIDOUZHONGYI:
                if (isNot(HuaceCmd.class)) cmdInstance = new HuaceCmd();
                break;

            case RTK_ZHD_NEW:
            case RTK_BEIDOUHAIDA:
            case RTK_SURVEY_SPACE:
            case RTK_HAIXINGDA:
            case RTK_HUAXING:
                if (isNot(ZhdNewCmd.class)) cmdInstance = new ZhdNewCmd();
                break;

            case RTK_ZHD_OLD:
                if (isNot(ZhdOldCmd.class)) cmdInstance = new ZhdOldCmd();
                break;

            case RTK_SOUTH:
            case RTK_KOLIDA:
            case RTK_RUIDE:
            case RTK_SANDING:
            case RTK_TIANYU:
                if (isNot(SouthCmd.class)) cmdInstance = new SouthCmd();
                break;

            case RTK_ICEGPS:
                if (isNot(IceGpsCmd.class)) cmdInstance = new IceGpsCmd();
                break;

            case RTK_DEVECENT:
                if (isNot(DevecentCmd.class)) cmdInstance = new DevecentCmd();
                break;

            case RTK_DASPATIAL_MINI:
                if (isNot(DasMiniCmd.class)) cmdInstance = new DasMiniCmd();
                break;

            case RTK_SOKKIA:
                if (isNot(SokkiaCmd.class)) cmdInstance = new SokkiaCmd();
                break;

            case RTK_FJD:
                if (isNot(FJDCmd.class)) cmdInstance = new FJDCmd();
                break;

            case RTK_SHARE:
                if (isNot(ShareCmd.class)) cmdInstance = new ShareCmd();
                break;

            case RTK_FANGYANGXIA:
                // Example: after RTK_BC_WJB_Q5 the current object is a BCWjbQ5Cmd, whose
                // getClass() differs from TaiXuanCmd.class, so a plain TaiXuanCmd replaces it; an
                // instanceof test would have kept the subclass.
                if (isNot(TaiXuanCmd.class)) cmdInstance = new TaiXuanCmd();
                break;

            case RTK_BC_WJB_Q5:
                if (isNot(BCWjbQ5Cmd.class)) cmdInstance = new BCWjbQ5Cmd();
                break;

            // RTK_XINYUE reaches the same branch as every type not listed above, so it and those
            // types share one XinYueCmd.
            case RTK_XINYUE:
            // COMMON, CMCC_FLPT, QIANXUN_BDXT, LIANSHI, QUANFANG, SPECTRA and the rest: their
            // drivers have no command set of their own
            default:
                if (isNot(XinYueCmd.class)) cmdInstance = new XinYueCmd();
                break;
        }
        // Every branch creates an instance when cmdInstance is null, so a normal return is never
        // null.
        return cmdInstance;
    }

    // getClass() rather than instanceof, since instanceof also accepts subclasses
    private static boolean isNot(Class<? extends RtkCommand> cmdClass) {
        // The null test comes first so that the first call does not dereference a missing
        // instance.
        return cmdInstance == null || cmdInstance.getClass() != cmdClass;
    }

    /**
     * Returns the live queue, the same object the builders return, so items removed through either
     * reference are gone from both.
     */
    public ConcurrentLinkedQueue<SendCommand> getSendCmdQueue() {
        return sendCmdQueue;
    }

    /**
     * Each builder is implemented per family, and the isClearQueue flag is handed to that
     * implementation, which decides what it means for commands already queued.
     */
    public abstract ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue);

    /**
     * setStatic, getNetworkMountPoint and register take no isClearQueue flag, so each family's
     * implementation fixes how they treat commands already in the queue.
     */
    public abstract ConcurrentLinkedQueue<SendCommand> setStatic();

    public abstract ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue);

    public abstract ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue);

    public abstract ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue);

    public abstract ConcurrentLinkedQueue<SendCommand> setDataLink(boolean isClearQueue);

    public abstract ConcurrentLinkedQueue<SendCommand> setDataLinkUHF(boolean isClearQueue);

    public abstract ConcurrentLinkedQueue<SendCommand> setDataLinkNetwork(boolean isClearQueue);

    public abstract ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue);

    public abstract ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue);

    public abstract ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue);

    public abstract ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue);

    public abstract ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue);

    /**
     * ip and port give the server whose mount points are to be listed.
     */
    public abstract ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port);

    public abstract ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue);

    /**
     * regCode is passed as given; any checking of it is left to the family's implementation.
     */
    public abstract ConcurrentLinkedQueue<SendCommand> register(String regCode);
}
