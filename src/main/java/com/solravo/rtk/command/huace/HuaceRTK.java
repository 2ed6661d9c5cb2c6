/*
 * Connects the app to a GNSS receiver through the CHC SDK. It publishes the receiver's supported
 * options to the shared Gnss singleton and turns parsed receiver messages into app state and
 * listener calls. initialize() builds the native receiver handle, starts the sender thread and
 * queues the first connection command. After that, processSentence() feeds each binary chunk into
 * the SDK under the lock obj and drains every parsed message through freshMessageInfo().
 * freshMessageInfo() dispatches by message type and by bits in a changed-field mask to handlers
 * that update Gnss, GnssPosition, SatelliteData and SourceTable. Outgoing commands are built by
 * the SDK into a CHC_CMDRef, handed to the sender thread by addCmds(), and the ref's native side
 * is then freed with delete().
 */
package com.solravo.rtk.command.huace;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.proj4j.ProjCoordinate;
import com.solravo.coordlib.util.CoorConverter;
import com.solravo.coordlib.util.CoordUtil;
import com.solravo.path.PathManager;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.SateSystemEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SourceTable;
import com.solravo.rtk.parser.HuaceParser;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.parser.nmea0183.SatInfo;
import com.solravo.rtk.parser.nmea0183.SatelliteData;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.ZhdHuaceMessage;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.ThreadPoolUtil;
import com.chc.gnss.sdk.CHC_APNInfo;
import com.chc.gnss.sdk.CHC_AntennaInfo;
import com.chc.gnss.sdk.CHC_BASE_WARNING;
import com.chc.gnss.sdk.CHC_BaseParams;
import com.chc.gnss.sdk.CHC_Buffer;
import com.chc.gnss.sdk.CHC_CMDRef;
import com.chc.gnss.sdk.CHC_COMMUNICATION_TYPE;
import com.chc.gnss.sdk.CHC_CONNECTION_METHOD;
import com.chc.gnss.sdk.CHC_CORSInfo;
import com.chc.gnss.sdk.CHC_Course;
import com.chc.gnss.sdk.CHC_DATA_FREQUENCY;
import com.chc.gnss.sdk.CHC_DeviceInfo;
import com.chc.gnss.sdk.CHC_DopsInfo;
import com.chc.gnss.sdk.CHC_ExpireDate;
import com.chc.gnss.sdk.CHC_GNSS_IO_ID;
import com.chc.gnss.sdk.CHC_GroundCompensateInfo;
import com.chc.gnss.sdk.CHC_MessageInfo;
import com.chc.gnss.sdk.CHC_ModemDialParams;
import com.chc.gnss.sdk.CHC_NMEAData;
import com.chc.gnss.sdk.CHC_NMEA_TYPE;
import com.chc.gnss.sdk.CHC_NONE_MAGNETIC_MEASURE_TYPE;
import com.chc.gnss.sdk.CHC_NONE_MAGNETIC_SUPPORT_TYPE;
import com.chc.gnss.sdk.CHC_NetworkStatus;
import com.chc.gnss.sdk.CHC_NoneMagneticStatus;
import com.chc.gnss.sdk.CHC_OEM_TYPE;
import com.chc.gnss.sdk.CHC_Position;
import com.chc.gnss.sdk.CHC_Position3D;
import com.chc.gnss.sdk.CHC_Position3DEx;
import com.chc.gnss.sdk.CHC_RECEIVER_TYPE;
import com.chc.gnss.sdk.CHC_RadioChannelArray;
import com.chc.gnss.sdk.CHC_RadioInfo;
import com.chc.gnss.sdk.CHC_Receiver;
import com.chc.gnss.sdk.CHC_ReceiverInfo;
import com.chc.gnss.sdk.CHC_ReceiverRef;
import com.chc.gnss.sdk.CHC_RoverParams;
import com.chc.gnss.sdk.CHC_SATELLITE_CONSTELLAION;
import com.chc.gnss.sdk.CHC_STATION_MODE;
import com.chc.gnss.sdk.CHC_SatelliteInfo;
import com.chc.gnss.sdk.CHC_SatelliteInfoArray;
import com.chc.gnss.sdk.CHC_SatelliteNumber;
import com.chc.gnss.sdk.CHC_WorkModeParams;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rtk.Rstring;

/**
 * Driver for Huace receivers. Before initialize() runs, chcReceiverRef is null and every public
 * send method returns at once. Once a system message with bit 12 arrives, initReceiver() queues
 * the queries and output requests that keep the other handlers fed.
 */
public class HuaceRTK extends RTK {

    /**
     * True only after initialize() has built the handle and queued the connection command without
     * throwing. uninitSdk() clears it. Binary input, the tilt support query and the battery query
     * all do nothing while it is false.
     */
    private boolean bIsInitSdk = false;

    /**
     * Guards every SDK call that reads or frees chcReceiverRef across threads. Because the whole
     * parse loop in processSentence() runs inside it, each fresh* handler and initReceiver() also
     * run holding this lock. Java monitors are reentrant, so the nested lock taken in
     * isSupportedNoneMagnetic() does not block.
     */
    private final Object obj = new Object();
    /**
     * Chosen in initialize() from the last RTK type. Only the CHC_RECEIVER_TYPE_CHC value makes
     * sendAsk200Data() send anything.
     */
    private CHC_RECEIVER_TYPE mRcvType;
    /**
     * Last result of the tilt support query. Both isSupportedNoneMagnetic() and sendOpenTiltCmd()
     * overwrite it.
     */
    private CHC_NONE_MAGNETIC_SUPPORT_TYPE chc_none_magnetic_support_type;
    /**
     * Native SDK handle. It is null before initialize() and after uninitSdk(), which deletes the
     * old one before a re-initialization builds a new one.
     */
    private CHC_ReceiverRef chcReceiverRef;
    /**
     * Returns the current handle, or null. A caller should not keep it across initialize(),
     * because re-initialization deletes the old handle.
     */
    public CHC_ReceiverRef getChcReceiverRef() {
        return chcReceiverRef;
    }

    /**
     * Consumer of the outgoing command queue. It is null until startSend2HuaCeTimer() runs and
     * again after cancelAllTimer(). While it is missing or dead, addCmds() discards every command.
     */
    private ThreadSendMsgToRcver threadSend;

    /**
     * Only records which settings the UI may offer for this receiver family. No SDK object is
     * created until initialize().
     */
    public HuaceRTK()
    {
        isSupportStaticSetting = false;
        // Radio protocols offered for selection. freshDataLinkData() and covNewDeviceInfo() only
        // ever set the 19200 variants of the HUACE, HI_TARGET and SOUTH protocols, plus the
        // protocols that have no baud suffix.
        List<ProtocolModeEnum> availableRadioProtocol = Arrays.asList(ProtocolModeEnum.HUACE_19200,
                ProtocolModeEnum.HUACE_9600,
                ProtocolModeEnum.TRANSPARENT,
                ProtocolModeEnum.TRIMTALK_450S,
                ProtocolModeEnum.SATELLINE_3AS,
                ProtocolModeEnum.PCC_4FSK,
                ProtocolModeEnum.PCC_GMSK,
                ProtocolModeEnum.TRIMMARK_III,
                ProtocolModeEnum.SOUTH_19200,
                ProtocolModeEnum.SOUTH_9600,
                ProtocolModeEnum.HI_TARGET_19200,
                ProtocolModeEnum.HI_TARGET_9600
        );
        Gnss.getInstance().getRadio().setAvailableProtocolMode(availableRadioProtocol);

        List<PowerModeEnum> availablePowerMode = Arrays.asList(PowerModeEnum.HIGH,
                PowerModeEnum.MEDIUM,
                PowerModeEnum.LOW
        );
        Gnss.getInstance().getRadio().setAvailablePowerMode(availablePowerMode);

        // Rover and base links differ: a rover may relay corrections through the phone, while a
        // base may use an external link instead.
        List<DataLinkModeEnum> availableRoverDataLink = Arrays.asList(DataLinkModeEnum.PHONE,
                DataLinkModeEnum.UHF,
                DataLinkModeEnum.NETWORK
        );
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(availableRoverDataLink);

        List<DataLinkModeEnum> availableBaseDataLink = Arrays.asList(DataLinkModeEnum.NETWORK,
                DataLinkModeEnum.UHF,
                DataLinkModeEnum.EXTEND
        );
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(availableBaseDataLink);

        // A rover may also use plain TCP or the QXWZ SDK; a base is limited to BASE_SN and NTRIP.
        List<NetworkModeEnum> availableRoverNetworkMode = Arrays.asList(NetworkModeEnum.BASE_SN,
                NetworkModeEnum.NTRIP,
                NetworkModeEnum.TCP,
                NetworkModeEnum.QXWZ_SDK
        );
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(availableRoverNetworkMode);

        List<NetworkModeEnum> availableBaseNetworkMode = Arrays.asList(NetworkModeEnum.BASE_SN,
                NetworkModeEnum.NTRIP
        );
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(availableBaseNetworkMode);

        // Built from values(), so any NTRIP provider constant added to the enum is offered
        // automatically.
        List<NtripCorsProviderEnum> availableNtripCorsProvider = Arrays.asList(NtripCorsProviderEnum.values());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(availableNtripCorsProvider);

        List<BaseSnCorsProviderEnum> availableBaseSnCorsProvider = Arrays.asList(BaseSnCorsProviderEnum.APIS1,
                BaseSnCorsProviderEnum.APIS2,
                BaseSnCorsProviderEnum.APIS3);
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(availableBaseSnCorsProvider);

        List<BasePositionTypeEnum> availableBasePositionType = Arrays.asList(BasePositionTypeEnum.SINGLE,
                BasePositionTypeEnum.FIX);
        Gnss.getInstance().getGps().getBase().setAvailablePosition(availableBasePositionType);

        // Differential formats a base may be set to send.
        List<DiffModeEnum> availableBaseDiffType = Arrays.asList(DiffModeEnum.AUTO,
                DiffModeEnum.CMR,
                DiffModeEnum.CMRPLUS,
                DiffModeEnum.S_CMR_X,
                DiffModeEnum.RTCM,
                DiffModeEnum.RTCM30,
                DiffModeEnum.RTCM32,
                DiffModeEnum.RTCM33,
                DiffModeEnum.RTCA,
                DiffModeEnum.RTCM20,
                DiffModeEnum.RTD,
                DiffModeEnum.NOVATELX,
                DiffModeEnum.RTCM21
        );
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(availableBaseDiffType);
        // Tilt is advertised for every Huace receiver. Whether the connected unit really supports
        // it is checked at runtime by the CHC support query.
        Gnss.getInstance().getDevice().setSupportTilt(true);
    }

    /**
     * Order matters here. Tilt state is reset, any old handle is freed, and the sender thread is
     * started before the first addCmds() call. The receiver type is chosen before the handle is
     * created with it. Any exception is printed and leaves bIsInitSdk false, so binary input is
     * then ignored.
     */
    public void initialize() {
        try {
            Gnss.getInstance().getDevice().setTiltOpen(false);
            // On a reconnect the old native handle is deleted under the lock before the field is
            // replaced below.
            if (bIsInitSdk) {
                uninitSdk();
            }
            // Must come before addCmds() below, because addCmds() drops commands when the sender
            // thread is not alive.
            startSend2HuaCeTimer();
            // The old Huace type uses the CHC receiver type; every other type uses SMART_GNSS.
            // initReceiver() checks the same condition to choose NMEA output or binary output.
            if(GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_HUACE_OLD){
                mRcvType = CHC_RECEIVER_TYPE.CHC_RECEIVER_TYPE_CHC;
            }else{
                mRcvType = CHC_RECEIVER_TYPE.CHC_RECEIVER_TYPE_SMART_GNSS;
            }
            RtkUtil.copyAssetFileToSdCard("features.hcc", PathManager.appFolder().getAbsolutePath(), false);
            // The SDK is given the absolute path of the copy of features.hcc just made in the app
            // folder, and the OEM type is detected automatically.
            chcReceiverRef = new CHC_ReceiverRef(new File(PathManager.appFolder(), "features.hcc").getAbsolutePath(), mRcvType, CHC_OEM_TYPE.CHC_OEM_TYPE_AUTO);
            CHC_Receiver.CHCSetSoftWareDeviceCode(chcReceiverRef, 3);
            // Bluetooth connection and the indirect communication type are set before the
            // connection command is requested.
            CHC_Receiver.CHCUpdateConnectionMethod(chcReceiverRef, CHC_CONNECTION_METHOD.CHC_CONNECTION_METHOD_BT);
            CHC_CMDRef cmdRef = new CHC_CMDRef();
            CHC_Receiver.CHCGetCmdUpdateCommunicationType(chcReceiverRef, CHC_COMMUNICATION_TYPE.CHC_COMMUNICATION_TYPE_INDIRECT, cmdRef);
            // The same CHC_CMDRef is passed to both SDK calls. It is queued once, and only when
            // the init-connection call returns a non-negative result.
            if (CHC_Receiver.CHCGetCmdInitConnection(chcReceiverRef, cmdRef) >= 0) {
                addCmds(cmdRef);
            }
            // Frees the native side of the ref after addCmds() has passed its entries to the
            // sender thread.
            cmdRef.delete();
            // Reached only when nothing above threw.
            bIsInitSdk = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Correction bytes are wrapped by the SDK into a command and queued like any other command.
     * Before initialize() they are dropped.
     */
    @Override
    public void addSendDiffBytes(byte[] buff) {
        if (null == chcReceiverRef)
            return;
        sendDiff2OEM(buff);
    }

    /**
     * Binary ZhdHuaceMessage chunks go into the SDK parser. NMEA sentences go to NmeaParser. Other
     * sentence types are ignored. Everything is ignored while chcReceiverRef is null.
     */
    @Override
    public void processSentence(Sentence sentence) {
        if (null == chcReceiverRef)
            return;
        if (sentence instanceof ZhdHuaceMessage) {
            if (null != ((ZhdHuaceMessage) sentence).getData()) {
                // A binary chunk arriving between handle creation and the end of initialize() is
                // dropped here.
                if (!bIsInitSdk) {
                    return;
                }
                // Byte counter check; see the example at the mAsk200cnt field. The chunk that
                // triggers the request is not itself added to the count.
                if (mAsk200cnt > 8250) {
                    mAsk200cnt = 0;
                    sendAsk200Data();
                } else {
                    mAsk200cnt += ((ZhdHuaceMessage) sentence).getData().length;
                }
                try {
                    // The feed and the full drain run under one lock hold. This stops uninitSdk()
                    // from deleting the handle mid-parse and keeps the other locked queries from
                    // interleaving with it.
                    synchronized (obj) {
                        CHC_Receiver.CHCReceiveData(chcReceiverRef, ((ZhdHuaceMessage) sentence).getDataWithEnd());
                        // Each positive return means one parsed message is ready and
                        // freshMessageInfo() consumes it. The loop ends when the parser returns
                        // zero or a negative value. An exception from any handler abandons the
                        // rest of this chunk's messages.
                        while (CHC_Receiver.CHCParseData(chcReceiverRef) > 0) {
                            freshMessageInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }else if (sentence instanceof NmeaSentence) {
            // The NMEA path needs only a non-null handle. It does not check bIsInitSdk and does
            // not take the lock.
            Log.d("sentence", ((NmeaSentence) sentence).getOriginalString());
            NmeaParser.getInstance().process(sentence.getOriginalString());
        }
    }

    /**
     * Counts the binary bytes received since the last more-data request. Starting at 8250 makes
     * the first chunk only add to it, so the second chunk triggers a request. Example: after a
     * reset to 0, chunks of 500 bytes raise it to 8500 after 17 chunks, and the 18th chunk resets
     * it and calls sendAsk200Data().
     */
    private int mAsk200cnt = 8250;

    /**
     * Does nothing for receiver types other than CHC_RECEIVER_TYPE_CHC. For CHC it queues the
     * SDK's more-data command built with the argument 1.
     */
    public void sendAsk200Data() {
        if(mRcvType == CHC_RECEIVER_TYPE.CHC_RECEIVER_TYPE_CHC) {
            CHC_CMDRef cmd = new CHC_CMDRef();
            CHC_Receiver.CHCAskForMoreData(chcReceiverRef, (short) 1, cmd);
            addCmds(cmd);
            cmd.delete();
        }
    }

    /**
     * Returns false when the SDK is not initialized or the handle is null, and otherwise returns
     * true for any support type except NOT_SUPPORT. The answer is also cached in
     * chc_none_magnetic_support_type. initReceiver() calls it while already holding obj, which is
     * fine because the lock is reentrant.
     */
    public boolean isSupportedNoneMagnetic() {
        boolean isNoneMagneticSupport = false;
        if (bIsInitSdk) {
            synchronized (obj) {
                if (null != chcReceiverRef) {
                    CHC_NONE_MAGNETIC_SUPPORT_TYPE[] support_type = new CHC_NONE_MAGNETIC_SUPPORT_TYPE[1];
                    CHC_Receiver.CHCGetNoneMagneticSupportedEx(chcReceiverRef, support_type);
                    chc_none_magnetic_support_type = support_type[0];
                    if (chc_none_magnetic_support_type != CHC_NONE_MAGNETIC_SUPPORT_TYPE.CHC_NONE_MAGNETIC_SUPPORT_NOT_SUPPORT) {
                        isNoneMagneticSupport = true;
                    }
                }
            }
        }
        return isNoneMagneticSupport;
    }

    /**
     * After this, commands are silently discarded by addCmds() until initialize() starts a new
     * sender thread.
     */
    @Override
    public void cancelAllTimer() {
        if (threadSend != null) {
            threadSend.stopRun();
            // A stopped thread may still be alive for a moment; the next start builds a new one.
            threadSend = null;
        }
    }

    /**
     * Reuses a live thread and creates a new one only when none exists or the old one has ended.
     * It is a daemon thread, so it does not keep the JVM running on its own.
     */
    private void startSend2HuaCeTimer() {
        if (null == threadSend || !threadSend.isAlive()) {
            threadSend = new ThreadSendMsgToRcver("---The Thread Send message to Receiver---");
            threadSend.setDaemon(true);
            threadSend.start();
        }
    }
    //add cmds
    public void addCmds(CHC_CMDRef cmdRef){
        if(null != cmdRef){
            for(int i=0; i< cmdRef.getLength(); i++){
                if((null != cmdRef.getCmds()[i].getCmd()) && (cmdRef.getCmds()[i].getCmd().length > 1) &&
                        (null != threadSend) && threadSend.isAlive())
                    threadSend.addCmds(cmdRef.getCmds()[i]);
            }
        }
    }

    /**
     * Reads the header of the message the parser just produced. ulmsg is a mask of the fields that
     * changed, and each handler tests its own bits. A zero mask means nothing to fetch. The info
     * object is deleted whatever the type, and PDA messages reach a handler that does nothing.
     */
    private void freshMessageInfo() {
        CHC_MessageInfo messageInfo = new CHC_MessageInfo();
        CHC_Receiver.CHCGetMessageInfo(chcReceiverRef, messageInfo);
        long ulmsg = messageInfo.getUlmsg();
        Log.d("ulmsg", ulmsg + "   " + messageInfo.getMsgType());
        if (ulmsg != 0) {
            switch (messageInfo.getMsgType()) {
                case CHC_MESSAGE_TYPE_GNSS: // gnss
                    freshGnssData(ulmsg);
                    break;
                case CHC_MESSAGE_TYPE_SYSTEM: // system
                    freshSystemData(ulmsg);
                    break;
                case CHC_MESSAGE_TYPE_PDA: //pda
                    freshPdaData(ulmsg);
                    break;
                case CHC_MESSAGE_TYPE_DATALINK: //datalink
                    freshDataLinkData(ulmsg);
                    break;
                case CHC_MESSAGE_TYPE_GNSS_NEW: // gnss new
                    freshGnssNew(ulmsg);
                    break;
                case CHC_MESSAGE_TYPE_SYSTEM_NEW: //system new;
                    freshSystemNewData(ulmsg);
                    break;
                default:
                    break;
            }
        }
        messageInfo.delete();
    }

    /**
     * Runs when a system message sets bit 12. It queues, in order, the init command, a set of
     * status queries and 1 Hz position data. Then it optionally queues the tilt parameter query
     * and, on phone or one-key-fix links, an IO restriction and a rover start. It finishes with
     * receiver-info and base-parameter queries and the output requests. Each command is queued
     * only when its SDK builder returns a non-negative value, and each ref is deleted right after.
     */
    private void initReceiver() {
        CHC_CMDRef cmdRef = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdInitReceiver(chcReceiverRef, cmdRef) >= 0) {
            addCmds(cmdRef);
        }
        cmdRef.delete();
        CHC_CMDRef cmdRef2 = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryAntennaInfo(chcReceiverRef, cmdRef2) >= 0) {
            addCmds(cmdRef2);
        }
        cmdRef2.delete();
        CHC_CMDRef cmdRef3 = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryReceiverInfo(chcReceiverRef, cmdRef3) >= 0) {
            addCmds(cmdRef3);
        }
        cmdRef3.delete();
        CHC_CMDRef cmdRef4 = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryModemDialStatus(chcReceiverRef, cmdRef4) >= 0) {
            addCmds(cmdRef4);
        }
        cmdRef4.delete();
        CHC_CMDRef cmdRef5 = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryBatteryLife(chcReceiverRef, cmdRef5) >= 0) {
            addCmds(cmdRef5);
        }
        cmdRef5.delete();
        CHC_CMDRef cmdRef6 = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryPosDataFrequency(chcReceiverRef, cmdRef6) >= 0) {
            addCmds(cmdRef6);
        }
        cmdRef6.delete();
        CHC_CMDRef cmdRef7 = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryReceiverMode(chcReceiverRef, cmdRef7) >= 0) {
            addCmds(cmdRef7);
        }
        cmdRef7.delete();
        CHC_CMDRef cmdRef8 = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryDeviceInfo(chcReceiverRef, cmdRef8) >= 0) {
            addCmds(cmdRef8);
        }
        cmdRef8.delete();
        CHC_CMDRef cmdRef9 = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryGNSSElevMask(chcReceiverRef, cmdRef9) >= 0) {
            addCmds(cmdRef9);
        }
        cmdRef9.delete();
        CHC_CMDRef cmdRef10 = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryGNSSPDopMask(chcReceiverRef, cmdRef10) >= 0) {
            addCmds(cmdRef10);
        }
        cmdRef10.delete();
        CHC_CMDRef cmdRef11 = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdSetGnssDataPos(chcReceiverRef, CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_1HZ, cmdRef11) >= 0) {
            addCmds(cmdRef11);
        }
        cmdRef11.delete();
        // query none magnetic status
        if (isSupportedNoneMagnetic())
        {
            CHC_CMDRef cmdRef_none_magnetic = new CHC_CMDRef();
            if (CHC_Receiver.CHCGetCmdQueryNoneMagneticSetParams(chcReceiverRef, cmdRef_none_magnetic) >= 0) {
                addCmds(cmdRef_none_magnetic);
            }
            cmdRef_none_magnetic.delete();
        }
        // Only on the PHONE or ONE_KEY_FIX data links: all IOs except the current one are disabled
        // and rover mode is started.
        if ((Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.PHONE) ||
                (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.ONE_KEY_FIX)) {
            CHC_CMDRef cmdRef12 = new CHC_CMDRef();
            if (CHC_Receiver.CHCGetCmdDisableOtherIOs(chcReceiverRef, CHC_GNSS_IO_ID.CHC_GNSS_IO_ID_CURRENT.swigValue(), cmdRef12) >= 0) {
                addCmds(cmdRef12);
            }
            cmdRef12.delete();

            CHC_RoverParams para = new CHC_RoverParams();
            // The elevation mask comes from the name of the selected mask enum, which must be a
            // decimal string, for example "10" giving 10. Any other name throws
            // NumberFormatException, which reaches processSentence()'s catch and ends that parse
            // loop. The PDOP mask is fixed at 6.
            para.setElevMask(Long.parseLong(Gnss.getInstance().getGps().getEleMask().getName()));
            para.setPdopMask(6);

            CHC_CMDRef cmdRef13 = new CHC_CMDRef();
            if (CHC_Receiver.CHCGetCmdStartRover(chcReceiverRef, para, cmdRef13) >= 0) {
                addCmds(cmdRef13);
            }
            cmdRef13.delete();
        }
        CHC_CMDRef cmdRef_receiver = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryReceiverInfo(chcReceiverRef, cmdRef_receiver) >= 0) {
            addCmds(cmdRef_receiver);
        }
        cmdRef_receiver.delete();

        CHC_CMDRef cmdRef_basePara = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdQueryBaseParams(chcReceiverRef, cmdRef_basePara) >= 0) {
            addCmds(cmdRef_basePara);
        }
        cmdRef_basePara.delete();

        // The old type gets four NMEA sentences from startOutputAllNmea(). Other types get binary
        // position at 1 Hz, satellite and base-position data every 5 s, and then GSV and GSA NMEA.
        if(GnssUtil.getRealRtkType(Gnss.getInstance().lastRtkType) == RtkEnum.RTK_HUACE_OLD){
            startOutputAllNmea();
        }else{
            CHC_CMDRef cmdRef_positionData = new CHC_CMDRef();
            if (CHC_Receiver.CHCGetCmdOutputPosData(chcReceiverRef, CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_1HZ, cmdRef_positionData) >= 0) {
                addCmds(cmdRef_positionData);
            }
            cmdRef_positionData.delete();

            CHC_CMDRef cmdRef_satelliteData = new CHC_CMDRef();
            if (CHC_Receiver.CHCGetCmdOutputSatelliteData(chcReceiverRef, CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_5S, cmdRef_satelliteData) >= 0) {
                addCmds(cmdRef_satelliteData);
            }
            cmdRef_satelliteData.delete();

            CHC_CMDRef cmdRef_basePositionData = new CHC_CMDRef();
            if (CHC_Receiver.CHCGetCmdOutputBasePositionData(chcReceiverRef, CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_5S, cmdRef_basePositionData) >= 0) {
                addCmds(cmdRef_basePositionData);
            }
            cmdRef_basePositionData.delete();

            startOutputGSV();
        }
    }

    /**
     * Handles GNSS mask bits 11 (satellites), 6, 9 (position), 10 (DOPs), 12 (base position) and
     * 20 (base parameters). The bits are independent, so one message can trigger several of these
     * blocks, run in that order.
     */
    private void freshGnssData(long ulmsg) {
        if ((ulmsg & (0x0001L << 11)) != 0) { // satelite info
            getSatelliteData();
        }
        if ((ulmsg & (0x0001L << 6)) != 0) { // 差分告警
            // Only the BASE_MOVE warning is acted on: every base-info listener is called with true
            // on the main thread. Any other warning value is ignored.
            CHC_BASE_WARNING[] chcBaseWarnings = new CHC_BASE_WARNING[1];
            CHC_Receiver.CHCGetBaseWarning(chcReceiverRef, chcBaseWarnings);
            if (chcBaseWarnings[0] == CHC_BASE_WARNING.CHC_BASE_WARNING_BASE_MOVE) {
                for (RtkListener.IRtkBaseInfoReceivedListener listener : RtkListener.getInstance().rtkBaseInfoReceivedListeners) {
                    ThreadPoolUtil.executeInMain(() -> listener.onRtkBaseInfoReceived(true));
                }
            }
        }
        if ((ulmsg & (0x0001L << 9)) != 0) { // position
            CHC_Position cHC_Position = new CHC_Position();
            CHC_Course cHC_Course = new CHC_Course();
            float[] pdop = new float[1];
            // The course and PDOP outputs are filled by the SDK but not read. The flag inherited
            // from RTK is set before the position is handed to HuaceParser.
            CHC_Receiver.CHCGetOffsetPositionEx(chcReceiverRef, cHC_Position, cHC_Course, pdop);
            positionHasHuaceBinary = true;
            HuaceParser.getInstance().parsePosition(cHC_Position);
            cHC_Position.delete();
            cHC_Course.delete();
        }
        if ((ulmsg & (0x0001L << 10)) != 0) { // dops
            CHC_DopsInfo cHC_DopsInfo = new CHC_DopsInfo();
            CHC_Receiver.CHCGetGNSSDops(chcReceiverRef, cHC_DopsInfo);
            GnssPosition.getInstance().setHdop(cHC_DopsInfo.getHDop());
            GnssPosition.getInstance().setPdop(cHC_DopsInfo.getPDop());
            GnssPosition.getInstance().setVdop(cHC_DopsInfo.getVDop());
            cHC_DopsInfo.delete();
        }
        if ((ulmsg & (0x0001L << 12)) != 0) { // base position
            CHC_Position3D cHC_Position3D = new CHC_Position3D();
            CHC_Receiver.CHCGetBasePosition(chcReceiverRef, cHC_Position3D);
            Coordinate newXYZ = new Coordinate(cHC_Position3D.getX(), cHC_Position3D.getY(), cHC_Position3D.getZ());
            // The stored base is replaced only when the new one is more than 0.02 away in the
            // SDK's XYZ units. Example: a 0.01 jitter changes nothing and notifies nobody. A 0.03
            // shift stores the new XYZ, stores its WGS84 BLH conversion, and calls the listeners
            // with false.
            if (CoordUtil.getDistance3D(newXYZ, GnssPosition.getInstance().getBaseInfo().getXYZ()) > 0.02) {
                Blh blh = CoorConverter.W84XYZ_W84BLH(new ProjCoordinate(cHC_Position3D.getX(), cHC_Position3D.getY(), cHC_Position3D.getZ()));
                GnssPosition.getInstance().getBaseInfo().setXYZ(new Coordinate(cHC_Position3D.getX(), cHC_Position3D.getY(), cHC_Position3D.getZ()));
                GnssPosition.getInstance().getBaseInfo().setBlh(blh);
                for (RtkListener.IRtkBaseInfoReceivedListener listener : RtkListener.getInstance().rtkBaseInfoReceivedListeners) {
                    ThreadPoolUtil.executeInMain(() -> listener.onRtkBaseInfoReceived(false));
                }
            }
            cHC_Position3D.delete();
        }
        // This test shifts an int, but bit 20 is well below bit 31, so the mask equals the long
        // form used elsewhere. Only the station mode is read: a rover mode sets ROVER, auto or
        // manual base sets BASE, and any other value leaves the work mode unchanged.
        if ((ulmsg & (0x0001 << 20)) != 0) { // base params
            CHC_BaseParams baseParams = new CHC_BaseParams();
            CHC_STATION_MODE[] station_mode= new CHC_STATION_MODE[1];
            CHC_Receiver.CHCGetBaseParams(chcReceiverRef, station_mode, baseParams);
            switch (station_mode[0]) {
                case CHC_STATION_MODE_ROVER: // rover
                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                    break;
                case CHC_STATION_MODE_AUTO_BASE: //auto base
                case CHC_STATION_MODE_MANUAL_BASE: // manual base
                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                    break;
            }
            baseParams.delete();
        }
    }

    /**
     * Only bit 6 of the new GNSS mask is handled. It applies the same 0.02 change rule and
     * listener call as the base-position bit in freshGnssData(), using the extended base position.
     */
    private void freshGnssNew(long ulmsg) {
        if ((ulmsg & (1 << 6)) != 0) { // base position
            CHC_Position3DEx basePositionEx = new CHC_Position3DEx();
            CHC_Receiver.CHCGetBasePositionEx(chcReceiverRef, basePositionEx);
            Coordinate newXYZ = new Coordinate(basePositionEx.getBasePosition().getX(), basePositionEx.getBasePosition().getY(), basePositionEx.getBasePosition().getZ());
            if (CoordUtil.getDistance3D(newXYZ, GnssPosition.getInstance().getBaseInfo().getXYZ()) > 0.02) {
                Blh blh = CoorConverter.W84XYZ_W84BLH(new ProjCoordinate(basePositionEx.getBasePosition().getX(), basePositionEx.getBasePosition().getY(), basePositionEx.getBasePosition().getZ()));
                GnssPosition.getInstance().getBaseInfo().setXYZ(new Coordinate(basePositionEx.getBasePosition().getX(), basePositionEx.getBasePosition().getY(), basePositionEx.getBasePosition().getZ()));
                GnssPosition.getInstance().getBaseInfo().setBlh(blh);
                for (RtkListener.IRtkBaseInfoReceivedListener listener : RtkListener.getInstance().rtkBaseInfoReceivedListeners) {
                    ThreadPoolUtil.executeInMain(() -> listener.onRtkBaseInfoReceived(false));
                }
            }
            basePositionEx.delete();
        }
    }

    /**
     * Rebuilds the shared satellite list from scratch on each call, so satellites never accumulate
     * across updates. It first stores the tracked and used counts, then appends GPS, BDS, Galileo,
     * GLONASS and SBAS satellites in that order. Only after that does it mark the data valid and
     * refresh the sky view.
     */
    private void getSatelliteData() {
        Log.d("getSatelliteData", "getSatelliteData");
        SatelliteData.getInstance().getSatInfoArray().clear();
        CHC_SatelliteNumber chc_satelliteNumber = new CHC_SatelliteNumber();
        CHC_Receiver.CHCGetSatelliteUsedNums(chcReceiverRef, chc_satelliteNumber);
        GnssPosition.getInstance().setSatTrackNum((int) chc_satelliteNumber.getSatNum());
        GnssPosition.getInstance().setSatSolutionNum((int) chc_satelliteNumber.getSatUsedNum());
        chc_satelliteNumber.delete();

        CHC_SatelliteInfoArray gps = new CHC_SatelliteInfoArray();
        CHC_Receiver.CHCGetSatelliteInfo(chcReceiverRef, CHC_SATELLITE_CONSTELLAION.CHC_SATELLITE_CONSTELLAION_GPS, gps);
        CHC_SatelliteInfoArray bds = new CHC_SatelliteInfoArray();
        CHC_Receiver.CHCGetSatelliteInfo(chcReceiverRef, CHC_SATELLITE_CONSTELLAION.CHC_SATELLITE_CONSTELLAION_CAMPASE, bds);
        CHC_SatelliteInfoArray galileo = new CHC_SatelliteInfoArray();
        CHC_Receiver.CHCGetSatelliteInfo(chcReceiverRef, CHC_SATELLITE_CONSTELLAION.CHC_SATELLITE_CONSTELLAION_GALILEO, galileo);
        CHC_SatelliteInfoArray glonass = new CHC_SatelliteInfoArray();
        CHC_Receiver.CHCGetSatelliteInfo(chcReceiverRef, CHC_SATELLITE_CONSTELLAION.CHC_SATELLITE_CONSTELLAION_GLONASS, glonass);
        CHC_SatelliteInfoArray sbas = new CHC_SatelliteInfoArray();
        CHC_Receiver.CHCGetSatelliteInfo(chcReceiverRef, CHC_SATELLITE_CONSTELLAION.CHC_SATELLITE_CONSTELLAION_SBAS, sbas);


        // Each field is copied into a new SatInfo before the arrays are deleted at the end of the
        // method.
        CHC_SatelliteInfo[] gpsArray = gps.getItems();
        CHC_SatelliteInfo[] bdsArray = bds.getItems();
        CHC_SatelliteInfo[] galileoArray = galileo.getItems();
        CHC_SatelliteInfo[] glonassArray = glonass.getItems();
        CHC_SatelliteInfo[] sbasArray = sbas.getItems();

        for(CHC_SatelliteInfo chcSatelliteInfo : gpsArray){
            if(chcSatelliteInfo != null){
                SatInfo SatTem = new SatInfo();
                SatTem.azimuth = chcSatelliteInfo.getAzimuth();
                SatTem.elevation = chcSatelliteInfo.getElevation();
                SatTem.prn = chcSatelliteInfo.getPrn();
                // Any positive lock value counts as locked. The three SNR values are copied per
                // band, one field each.
                SatTem.locked = chcSatelliteInfo.getLocked() > 0;
                SatTem.sateSystem = SateSystemEnum.GPS;
                SatTem.snrL1B1 = chcSatelliteInfo.getL1();
                SatTem.snrL2B2 = chcSatelliteInfo.getL2();
                SatTem.snrL5B3 = chcSatelliteInfo.getL5();
                SatelliteData.getInstance().getSatInfoArray().add(SatTem);
            }
        }

        for(CHC_SatelliteInfo chcSatelliteInfo : bdsArray){
            if(chcSatelliteInfo != null){
                SatInfo SatTem = new SatInfo();
                SatTem.azimuth = chcSatelliteInfo.getAzimuth();
                SatTem.elevation = chcSatelliteInfo.getElevation();
                SatTem.prn = chcSatelliteInfo.getPrn();
                SatTem.locked = chcSatelliteInfo.getLocked() > 0;
                SatTem.sateSystem = SateSystemEnum.BDS;
                SatTem.snrL1B1 = chcSatelliteInfo.getL1();
                SatTem.snrL2B2 = chcSatelliteInfo.getL2();
                SatTem.snrL5B3 = chcSatelliteInfo.getL5();
                SatelliteData.getInstance().getSatInfoArray().add(SatTem);
            }
        }

        for(CHC_SatelliteInfo chcSatelliteInfo : galileoArray){
            if(chcSatelliteInfo != null){
                SatInfo SatTem = new SatInfo();
                SatTem.azimuth = chcSatelliteInfo.getAzimuth();
                SatTem.elevation = chcSatelliteInfo.getElevation();
                SatTem.prn = chcSatelliteInfo.getPrn();
                SatTem.locked = chcSatelliteInfo.getLocked() > 0;
                SatTem.sateSystem = SateSystemEnum.GALILEO;
                SatTem.snrL1B1 = chcSatelliteInfo.getL1();
                SatTem.snrL2B2 = chcSatelliteInfo.getL2();
                SatTem.snrL5B3 = chcSatelliteInfo.getL5();
                SatelliteData.getInstance().getSatInfoArray().add(SatTem);
            }
        }

        for(CHC_SatelliteInfo chcSatelliteInfo : glonassArray){
            if(chcSatelliteInfo != null){
                SatInfo SatTem = new SatInfo();
                SatTem.azimuth = chcSatelliteInfo.getAzimuth();
                SatTem.elevation = chcSatelliteInfo.getElevation();
                SatTem.prn = chcSatelliteInfo.getPrn();
                SatTem.locked = chcSatelliteInfo.getLocked() > 0;
                SatTem.sateSystem = SateSystemEnum.GLONASS;
                SatTem.snrL1B1 = chcSatelliteInfo.getL1();
                SatTem.snrL2B2 = chcSatelliteInfo.getL2();
                SatTem.snrL5B3 = chcSatelliteInfo.getL5();
                SatelliteData.getInstance().getSatInfoArray().add(SatTem);
            }
        }

        for(CHC_SatelliteInfo chcSatelliteInfo : sbasArray){
            if(chcSatelliteInfo != null){
                SatInfo SatTem = new SatInfo();
                SatTem.azimuth = chcSatelliteInfo.getAzimuth();
                SatTem.elevation = chcSatelliteInfo.getElevation();
                SatTem.prn = chcSatelliteInfo.getPrn();
                SatTem.locked = chcSatelliteInfo.getLocked() > 0;
                SatTem.sateSystem = SateSystemEnum.SBAS;
                SatTem.snrL1B1 = chcSatelliteInfo.getL1();
                SatTem.snrL2B2 = chcSatelliteInfo.getL2();
                SatTem.snrL5B3 = chcSatelliteInfo.getL5();
                SatelliteData.getInstance().getSatInfoArray().add(SatTem);
            }
        }
        gps.delete();
        bds.delete();
        galileo.delete();
        glonass.delete();
        sbas.delete();
        // Set only after every constellation has been appended, so the valid flag covers a
        // complete list.
        SatelliteData.getInstance().setValidate(true);
        rtkSatelliteSkyViewRefresh();
    }

    /**
     * PDA messages carry nothing this driver reads.
     */
    private void freshPdaData(long ulmsg) {
    }

    /**
     * Handles system mask bits 12 (init), 11 (receiver info), 9 (registration code), 10 (expiry),
     * 0 (battery), 23 (tilt status) and 26 (device info), in that order.
     */
    private void freshSystemData(long ulmsg) {
        if ((ulmsg & (0x0001L << 12)) != 0) { // initReceiver
            // initReceiver() runs inside the parse loop, so its commands are queued while the SDK
            // lock is still held.
            initReceiver();
        }
        if ((ulmsg & (0x0001L << 11)) != 0) { // receiver info
            getReceiverInfo();
        }
        if ((ulmsg & (0x0001L << 9)) != 0) {
            // 注册码
            CHC_Buffer cHC_Buffer = new CHC_Buffer();

            CHC_Receiver.CHCGetRegCode(chcReceiverRef, cHC_Buffer);
            // The registration code bytes are decoded as UTF-8.
            Gnss.getInstance().getDevice().getExpireDate().setRegCode(new String(cHC_Buffer.getData(),StandardCharsets.UTF_8));
            cHC_Buffer.delete();
        }
        if ((ulmsg & (0x0001L << 10)) != 0) {
            // 过期时间
            CHC_ExpireDate cHC_ExpireDate = new CHC_ExpireDate();

            CHC_Receiver.CHCGetExpireDate(chcReceiverRef, cHC_ExpireDate);
            // The Calendar starts at the current time and only year, month and day are replaced,
            // so the time of day is kept. The month is reduced by one because Calendar months
            // start at zero: an SDK month of 3 becomes Calendar.MARCH.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR,(int)cHC_ExpireDate.getYear());
            c.set(Calendar.MONTH,(int)cHC_ExpireDate.getMonth() - 1);
            c.set(Calendar.DAY_OF_MONTH,(int)cHC_ExpireDate.getDay());
            Gnss.getInstance().getDevice().getExpireDate().setDate(c.getTime());
            Gnss.getInstance().getDevice().getExpireDate().setExpired(cHC_ExpireDate.getExpire() > 0);
            cHC_ExpireDate.delete();
        }
        if ((ulmsg & (0x0001L << 0)) != 0) {
            // battery
            int[] battery = new int[1];
            CHC_Receiver.CHCGetBattteyLife(chcReceiverRef, battery);
            // The SDK value is multiplied by 10 before storing: 7 becomes 70.
            Gnss.getInstance().getDevice().setPowerLevel(battery[0] * 10);
        }
        if ((ulmsg & (0x0001L << 23)) != 0) {
            // none magnetic status
            CHC_NoneMagneticStatus none_magnetic_status = new CHC_NoneMagneticStatus();
            CHC_Receiver.CHCGetNoneMagneticStatus(chcReceiverRef, none_magnetic_status);
            // A control status of 0 closes tilt. The flag is cleared and listeners are told only
            // if it was open, and the dialog is always hidden. Any other value opens tilt in the
            // same way and then shows or hides the guidance dialog.
            int fixStatus = none_magnetic_status.getControlStatus();
            if(0 == fixStatus) {
                if (Gnss.getInstance().getDevice().isTiltOpen()) {
                    Gnss.getInstance().getDevice().setTiltOpen(false);
                    rtkTiltSwitched(false);
                }
                rtkHideTiltDialog();
                none_magnetic_status.delete();
            }else {

                if (!Gnss.getInstance().getDevice().isTiltOpen()) {
                    Gnss.getInstance().getDevice().setTiltOpen(true);
                    rtkTiltSwitched(true);
                }
                int tiltMeasureStatus = none_magnetic_status.getTiltMeasureStatus();
                // Tilt counts as usable only when the measure status is exactly 0. The change time
                // is recorded only when this value flips, which gives the 500 ms check below its
                // starting point.
                boolean tiltEnable = none_magnetic_status.getTiltMeasureStatus() == 0;
                if(GnssPosition.getInstance().isTiltEnable() != tiltEnable) {
                    GnssPosition.getInstance().setTiltEnable(tiltEnable);
                    GnssPosition.getInstance().setLastTiltStateChangeTime(System.currentTimeMillis());
                }
                if(Gnss.getInstance().getDevice().isTiltOpen()) {
                    // The dialog is hidden only after usable tilt has lasted more than 500 ms.
                    // Example: the status turns 0 at 1000 ms. A message at 1300 ms still shows the
                    // dialog with an empty tip, and one at 1600 ms hides it.
                    if(tiltEnable && System.currentTimeMillis() - GnssPosition.getInstance().getLastTiltStateChangeTime() > 500) {
                        rtkHideTiltDialog();
                    }else {
                        String tip = "";
                        // The status codes are grouped into four guidance texts. A code not listed
                        // leaves the tip empty, and the dialog is still shown with that empty
                        // text.
                        switch (tiltMeasureStatus) {
                            case 0:
                                tip = "";//无需提示
                                break;
                            case 1:
                            case 2:
                            case 128:
                            case 256:
                            case 16384:
                                tip = StringUtils.getString(Rstring.users_need_to_keep_receiver_static_vertically());
                                break;
                            case 4:
                            case 8:
                            case 16:
                            case 32:
                            case 64:
                            case 512:
                            case 1024:
                            case 32768:
                                tip = StringUtils.getString(Rstring.users_need_to_rock_the_receiver_back_and_forth_slightly());
                                break;
                            case 2048:
                            case 8192:
                                tip = StringUtils.getString(Rstring.users_need_to_rock_receivers_by_a_wide_margin());
                                break;
                            case 4096:
                                tip = StringUtils.getString(Rstring.users_need_to_rotate_the_rod_90_degrees());
                                break;
                        }
                        rtkShowTiltDialog(tip);
                    }
                }else rtkHideTiltDialog();
                none_magnetic_status.delete();
                positionHasHuaceBinary = true;
                // While tilt is open, the ground-point compensation is computed with the current
                // L1/L2 pole height and handed to HuaceParser.
                CHC_GroundCompensateInfo groundCompensateInfo = new CHC_GroundCompensateInfo();
                CHC_Receiver.CHCGetNoneMagneticGroundPointInfo(chcReceiverRef, GnssUtil.getL1L2PoleHeight(), groundCompensateInfo);
                HuaceParser.getInstance().setGroundCompensateInfo(groundCompensateInfo);
                groundCompensateInfo.delete();
            }
        }
        // Bit 26 carries a full device snapshot, which covNewDeviceInfo() spreads across the
        // network, radio, base and device settings.
        if ((ulmsg & (0x0001L << 26)) != 0) { // device info
            CHC_DeviceInfo cHC_DeviceInfo = new CHC_DeviceInfo();
            CHC_Receiver.CHCGetDeviceInfo(chcReceiverRef, cHC_DeviceInfo);
            covNewDeviceInfo(cHC_DeviceInfo);
            cHC_DeviceInfo.delete();
        }
    }

    /**
     * Only bit 2 is handled. An antenna with an empty name is ignored, and both HL1 and HL2 take
     * the same phase-center height.
     */
    private void freshSystemNewData(long ulmsg) {
        if ((ulmsg & (1 << 2)) != 0) { // antenna info
            CHC_AntennaInfo info = new CHC_AntennaInfo();
            CHC_Receiver.CHCGetAntennaInfo(chcReceiverRef, info);
            if (!"".equals(info.getAntennaName())) {
                Gnss.getInstance().getAntenna().setType(info.getAntennaName());
                Gnss.getInstance().getAntenna().setR(info.getAntennaRadius());
                Gnss.getInstance().getAntenna().setH(info.getHighFromBottom());
                Gnss.getInstance().getAntenna().setHL1(info.getHightFromPhaseCenter());
                Gnss.getInstance().getAntenna().setHL2(info.getHightFromPhaseCenter());
                Log.d("CHCGetAntennaInfo", info.getAntennaName() + "," +
                        info.getAntennaRadius() + "," +
                        info.getHighFromBottom() + "," +
                        info.getHightFromPhaseCenter());
            }
            info.delete();
        }
    }

    /**
     * Handles data-link mask bits 18, 22, 12, 19, 13, 25 and 27, in that order.
     */
    public void freshDataLinkData(long ulmsg) {
        if ((ulmsg & (0x0001L << 18)) != 0) {
            // get radio channel list
            CHC_RadioChannelArray chc_channelList = new CHC_RadioChannelArray();
            CHC_Receiver.CHCGetRadioChannelList(chcReceiverRef, chc_channelList);
            // An empty channel list returns from the whole method, so the later bits in the same
            // mask are not handled for this message.
            if(chc_channelList.getLength() == 0) {
                chc_channelList.delete();
                return;
            }
            List<Double> list = new ArrayList<>();
            for(int i=0; i < chc_channelList.getLength(); i++){
                list.add(chc_channelList.getItems()[i].getChannelFrq());
            }
            Gnss.getInstance().getRadio().setAvailableFreqList(list);
            chc_channelList.delete();
        }
        if ((ulmsg & (0x0001L << 22)) != 0) {
            // radio info
            CHC_RadioInfo RadioInfo = new CHC_RadioInfo();
            CHC_Receiver.CHCGetRadioInfo(chcReceiverRef, RadioInfo);
            // Exactly 9600 maps to the 9600 enum. Any other value, including 0, maps to 19200.
            Gnss.getInstance().getRadio().setAirBaudRate(RadioInfo.getBaudrate() == 9600 ?
                    AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600 : AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
            Gnss.getInstance().getRadio().setFrequency(RadioInfo.getFrequency());
            Gnss.getInstance().getRadio().setFrequencyUpperLimit(RadioInfo.getMaxFreq());
            Gnss.getInstance().getRadio().setFrequencyLowerLimit(RadioInfo.getMinFreq());
            // CHC maps to HUACE_19200, ZHD to HI_TARGET_19200 and SOUTH to SOUTH_19200. Any
            // unlisted protocol falls back to HUACE_19200.
            switch (RadioInfo.getProtocol()) {
                case CHC_RADIO_PROTOCOL_CHC:
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HUACE_19200);
                    break;
                case CHC_RADIO_PROTOCOL_TRANSPARENT:
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRANSPARENT);
                    break;
                case CHC_RADIO_PROTOCOL_PCC_4FSK:
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.PCC_4FSK);
                    break;
                case CHC_RADIO_PROTOCOL_PCC_GMSK:
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.PCC_GMSK);
                    break;
                case CHC_RADIO_PROTOCOL_SATEL_3AS:
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATELLINE_3AS);
                    break;
                case CHC_RADIO_PROTOCOL_TT450:
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                    break;
                case CHC_RADIO_PROTOCOL_TRIMMARK3:
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
                    break;
                case CHC_RADIO_PROTOCOL_ZHD:
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET_19200);
                    break;
                case CHC_RADIO_PROTOCOL_SOUTH:
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SOUTH_19200);
                    break;
                default:
                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HUACE_19200);
                    break;
            }
            RadioInfo.delete();
        }
        if ((ulmsg & (0x0001L << 12)) != 0) {
            // get GPRS Status
            CHC_NetworkStatus cHC_NetworkStatus = new CHC_NetworkStatus();
            CHC_Receiver.CHCGetGPRSStatus(chcReceiverRef, cHC_NetworkStatus);
            // Status values not listed leave the previous network status text in place.
            switch (cHC_NetworkStatus.getStatus()) {
                case CHC_NETWORK_STATUS_CONNECTING:
                    Gnss.getInstance().getNetwork().setStatus(StringUtils.getString(Rstring.connecting()));
                    break;
                case CHC_NETWORK_STATUS_LOG_ON:
                    Gnss.getInstance().getNetwork().setStatus(StringUtils.getString(Rstring.log_on()));
                    break;
                case CHC_NETWORK_STATUS_LOGGING:
                    Gnss.getInstance().getNetwork().setStatus(StringUtils.getString(Rstring.logging()));
                    break;
                case CHC_NETWORK_STATUS_UNCONNECTED:
                    Gnss.getInstance().getNetwork().setStatus(StringUtils.getString(Rstring.unconnected()));
                    break;

            }
            cHC_NetworkStatus.delete();
        }
        if ((ulmsg & (0x0001L << 19)) != 0) {
            // CORS info
            CHC_CORSInfo cHC_CORSInfo = new CHC_CORSInfo();
            CHC_Receiver.CHCGetCORSInfo(chcReceiverRef, cHC_CORSInfo);
            Gnss.getInstance().getNetwork().setMountPoint(cHC_CORSInfo.getSource());
            Gnss.getInstance().getNetwork().setMountPointUser(cHC_CORSInfo.getUserName());
            Gnss.getInstance().getNetwork().setMountPointUserPass(cHC_CORSInfo.getPassword());
            cHC_CORSInfo.delete();
        }
        // Reads the table in two passes: a zero-size buffer returns the needed length, then a
        // buffer of that length receives the text. Nothing changes when the length is zero or
        // negative.
        if ((ulmsg & (0x0001L << 13)) != 0) {
            // source table
            CHC_Buffer cHC_Buffer = new CHC_Buffer(0);
            //获取源节点列表
            int len = CHC_Receiver.CHCGetSourceTable_s(chcReceiverRef, cHC_Buffer);
            cHC_Buffer.delete();
            if(len > 0){
                CHC_Buffer sourceBuffer = new CHC_Buffer(len);
                CHC_Receiver.CHCGetSourceTable_s(chcReceiverRef, sourceBuffer);
                SourceTable.getInstance().clear();
                // Decoded with the platform default charset, unlike the UTF-8 registration code.
                String strSourceTable = new String(sourceBuffer.getData());
                SourceTable.getInstance().streamArray.clear();
                SourceTable.getInstance().casterArray.clear();
                SourceTable.getInstance().networkArray.clear();
                SourceTable.getInstance().mountPointArray.clear();
                // Lines may end with CRLF, LF or CR. Each line containing ';' adds the text after
                // its first ';' as a mount-point entry, so "a;b;c" adds "b;c". Lines without ';'
                // are skipped. The table is then saved and a RtkMountPointUpdatedEvent is posted.
                for (String str: strSourceTable.split("\r\n|\n|\r")) {
                    int index = str.indexOf(";");
                    if (index>=0 && index<str.length()) {
                        SourceTable.getInstance().mountPointArray.add(str.substring(index+1));
                    }
                }
                SourceTable.getInstance().save();
                EventBus.getDefault().post(new RtkMountPointUpdatedEvent());
                sourceBuffer.delete();
            }
        }
        // A test with > 0 behaves like != 0 for bits 25 and 27, since a long mask with only a low
        // bit set is positive.
        if ((ulmsg & (0x0001L << 25)) > 0) {
            // work mode
            CHC_WorkModeParams workModeParams = new CHC_WorkModeParams();
            CHC_Receiver.CHCGetWorkModeParams(chcReceiverRef, workModeParams);
            switch (workModeParams.getMode()){
                case CHC_STATION_MODE_ROVER: // rover
                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                    break;
                case CHC_STATION_MODE_AUTO_BASE: //auto base
                case CHC_STATION_MODE_MANUAL_BASE: // manual base
                    Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                    break;
            }
            workModeParams.delete();
        }
        if ((ulmsg & (0x0001L << 27)) > 0) {
            //apn
            CHC_APNInfo cHC_APNInfo = new CHC_APNInfo();
            CHC_Receiver.CHCGetAPNInfo(chcReceiverRef, cHC_APNInfo);
            Gnss.getInstance().getNetwork().setApn(cHC_APNInfo.getApn());
            Gnss.getInstance().getNetwork().setApnUser(cHC_APNInfo.getUser());
            Gnss.getInstance().getNetwork().setApnPass(cHC_APNInfo.getPassword());
            cHC_APNInfo.delete();
        }
    }

    /**
     * Queues a battery query only when the SDK is initialized, the receiver type is set and the
     * handle exists. The reading itself is stored by freshSystemData() when bit 0 is set.
     * Exceptions are printed and swallowed.
     */
    @Override
    public void sendQueryBatteryCmd() {
        try {
            if (bIsInitSdk) {
                if(null != mRcvType){
                    if(null != chcReceiverRef){
                        synchronized (obj) {
                            getBatteryLife();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike other commands, this bypasses the sender queue. Only the first built command is
     * written directly through sendBytes2Rtk(), and the SDK return value is not checked.
     */
    @Override
    public void sendPowerOffCmd() {
        if (null == chcReceiverRef)
            return;

        CHC_CMDRef cmdRef = new CHC_CMDRef();
        CHC_Receiver.CHCGetCmdPowerOffReceiver(chcReceiverRef, cmdRef);
        if (cmdRef.getCmds().length > 0)
            sendBytes2Rtk(cmdRef.getCmds()[0].getCmd());
        cmdRef.delete();
    }

    /**
     * A receiver with the WALK support type gets the walk measure type, and any other supported
     * type gets the shake type. Tilt starts at 5 Hz with the current L1/L2 pole height. Listeners
     * and the toast are notified even when the SDK builder fails and nothing is queued.
     */
    @Override
    public void sendOpenTiltCmd() {
        if (null == chcReceiverRef)
            return;
        // The open flag is set only after the support check. An unsupported receiver returns
        // early without the toast.
        CHC_NONE_MAGNETIC_SUPPORT_TYPE[] support_type = new CHC_NONE_MAGNETIC_SUPPORT_TYPE[1];
        // The support query takes the SDK lock; the command build below does not.
        synchronized (obj) {
            CHC_Receiver.CHCGetNoneMagneticSupportedEx(chcReceiverRef, support_type);
        }
        chc_none_magnetic_support_type = support_type[0];
        if (chc_none_magnetic_support_type == CHC_NONE_MAGNETIC_SUPPORT_TYPE.CHC_NONE_MAGNETIC_SUPPORT_NOT_SUPPORT)
            return;
        Gnss.getInstance().getDevice().setTiltOpen(true);
        CHC_NONE_MAGNETIC_MEASURE_TYPE measure_type;
        switch (chc_none_magnetic_support_type) {
            case CHC_NONE_MAGNETIC_SUPPORT_WALK:
                measure_type = CHC_NONE_MAGNETIC_MEASURE_TYPE.CHC_NONE_MAGNETIC_MEASURE_WALK;
                break;
            default:
                measure_type = CHC_NONE_MAGNETIC_MEASURE_TYPE.CHC_NONE_MAGNETIC_MEASURE_SHAKE;
                break;
        }
        CHC_CMDRef cmdRef = new CHC_CMDRef();
        Log.d("L1Height", GnssUtil.getL1L2PoleHeight() + "");
        if (CHC_Receiver.CHCGetCmdStartNoneMagneticTiltEx(chcReceiverRef,
                GnssUtil.getL1L2PoleHeight(),
                CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_5HZ,
                measure_type,
                cmdRef) >= 0)
        {
            addCmds(cmdRef);
        }
        cmdRef.delete();
        rtkTiltSwitched(true);
        ToastUtils.showShort(Rstring.tilt_survey_on());
    }

    /**
     * Clears the open flag first, then queues the stop command if the SDK builds it. Listeners and
     * the toast are notified whether or not a command was queued.
     */
    @Override
    public void sendCloseTiltCmd() {
        if (null == chcReceiverRef)
            return;
        Gnss.getInstance().getDevice().setTiltOpen(false);
        CHC_CMDRef cmdRef = new CHC_CMDRef();
        if (CHC_Receiver.CHCGetCmdStopNoneMagneticTilt(chcReceiverRef, cmdRef) >= 0) {
            addCmds(cmdRef);
        }

        cmdRef.delete();
        rtkTiltSwitched(false);
        ToastUtils.showShort(Rstring.tilt_survey_off());
    }

    /**
     * Only checks the handle and sends nothing; the pole height reaches the receiver through the
     * tilt start and compensation calls instead.
     */
    @Override
    public void sendSetPoleHeightCmd() {
        if (null == chcReceiverRef)
            return;
    }

    /**
     * Requests GGA and GST at 1 Hz and GSA and GSV every 5 s in one SDK command. Unlike most
     * builders here, its return value is not checked, so an empty or failed ref simply queues
     * nothing through addCmds().
     */
    private void startOutputAllNmea() {
        CHC_CMDRef CHC_CMDRef = new CHC_CMDRef();
        CHC_NMEAData chc_nmeaGGA = new CHC_NMEAData();
        chc_nmeaGGA.setData(CHC_NMEA_TYPE.CHC_NMEA_TYPE_GPGGA);
        chc_nmeaGGA.setFreq(CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_1HZ);

        CHC_NMEAData chc_nmeaGSA = new CHC_NMEAData();
        chc_nmeaGSA.setData(CHC_NMEA_TYPE.CHC_NMEA_TYPE_GPGSA);
        chc_nmeaGSA.setFreq(CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_5S);

        CHC_NMEAData chc_nmeaGSV = new CHC_NMEAData();
        chc_nmeaGSV.setData(CHC_NMEA_TYPE.CHC_NMEA_TYPE_GPGSV);
        chc_nmeaGSV.setFreq(CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_5S);

        CHC_NMEAData chc_nmeaGST = new CHC_NMEAData();
        chc_nmeaGST.setData(CHC_NMEA_TYPE.CHC_NMEA_TYPE_GPGST);
        chc_nmeaGST.setFreq(CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_1HZ);

        CHC_NMEAData[] nmeaArray = {chc_nmeaGGA, chc_nmeaGSA, chc_nmeaGSV, chc_nmeaGST};
        CHC_Receiver.CHCGetCmdOutputNMEA(chcReceiverRef, nmeaArray, 8, (short) 1, CHC_CMDRef);
        addCmds(CHC_CMDRef);
        CHC_CMDRef.delete();
    }

    /**
     * Checks the handle and builds no command; the frequency list is not used.
     */
    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {
        if (null == chcReceiverRef)
            return;
    }

    /**
     * Checks the handle and builds no command.
     */
    @Override
    public void sendResetCmd() {
        if (null == chcReceiverRef)
            return;
    }

    /**
     * Checks the handle and builds no command.
     */
    @Override
    public void sendOpenImuCalibrateCmd() {
        if (null == chcReceiverRef)
            return;
    }

    /**
     * Checks the handle and builds no command.
     */
    @Override
    public void sendCloseImuCalibrateCmd() {
        if (null == chcReceiverRef)
            return;
    }

    /**
     * Checks the handle and builds no command.
     */
    @Override
    public void sendStopStaticCmd() {
        if (null == chcReceiverRef)
            return;
    }

    /**
     * Requests GSV and GSA, both every 5 s.
     */
    public void startOutputGSV()
    {
        // Uses the same SDK builder and extra arguments as startOutputAllNmea(), but with only two
        // sentences.
        CHC_CMDRef CHC_CMDRef = new CHC_CMDRef();
        CHC_NMEAData chc_nmeaGSV = new CHC_NMEAData();
        chc_nmeaGSV.setData(CHC_NMEA_TYPE.CHC_NMEA_TYPE_GPGSV);
        chc_nmeaGSV.setFreq(CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_5S);

        CHC_NMEAData chc_nmeaGSA = new CHC_NMEAData();
        chc_nmeaGSA.setData(CHC_NMEA_TYPE.CHC_NMEA_TYPE_GPGSA);
        chc_nmeaGSA.setFreq(CHC_DATA_FREQUENCY.CHC_DATA_FREQUENCY_5S);

        CHC_NMEAData[] nmeaArray = {chc_nmeaGSV, chc_nmeaGSA};
        CHC_Receiver.CHCGetCmdOutputNMEA(chcReceiverRef, nmeaArray, 8, (short) 1, CHC_CMDRef);
        addCmds(CHC_CMDRef);
        CHC_CMDRef.delete();
    }

    /**
     * The flag is cleared before the handle is deleted, so processSentence() starts ignoring
     * binary data. The delete happens under the lock, so it cannot run in the middle of a parse.
     * Any Throwable, including native errors, is printed and swallowed.
     */
    private void uninitSdk(){
        try{
            if(bIsInitSdk){
                bIsInitSdk = false;
                synchronized (obj) {
                    if(chcReceiverRef != null){
                        chcReceiverRef.delete();
                        chcReceiverRef = null;
                    }
                }
                Log.d("HuaceRTK", "uninit SDK");
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * Queues the battery query without checking the builder's result. Callers reach it through
     * sendQueryBatteryCmd(), which already holds the SDK lock.
     */
    private void getBatteryLife() {
        if (null == chcReceiverRef)
            return;
        CHC_CMDRef cHC_CMDRef = new CHC_CMDRef();
        CHC_Receiver.CHCGetCmdQueryBatteryLife(chcReceiverRef, cHC_CMDRef);
        addCmds(cHC_CMDRef);
        cHC_CMDRef.delete();
    }

    /**
     * The raw correction bytes are wrapped by the SDK and queued. Like any command, an entry of
     * one byte or less is discarded by addCmds().
     */
    public void sendDiff2OEM(byte[] buff) {
        if (null == chcReceiverRef)
            return;
        CHC_CMDRef cHC_CMDRef = new CHC_CMDRef();
        CHC_Receiver.CHCGetCmdSendDiffDataToOEM(chcReceiverRef, buff, cHC_CMDRef);
        addCmds(cHC_CMDRef);
        cHC_CMDRef.delete();
    }

    /**
     * Copies expiry, registration code, firmware version, PN and serial from one receiver-info
     * snapshot into the device settings, then calls rtkGetSerialNumber() every time.
     */
    public void getReceiverInfo() {
        CHC_ReceiverInfo  chc_info = new CHC_ReceiverInfo();
        CHC_Receiver.CHCGetReceiverInfo(chcReceiverRef, chc_info);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, (int)chc_info.getExpireDate().getYear());
        c.set(Calendar.MONTH, (int)chc_info.getExpireDate().getMonth() - 1);
        c.set(Calendar.DAY_OF_MONTH, (int)chc_info.getExpireDate().getDay());
        Gnss.getInstance().getDevice().getExpireDate().setDate(c.getTime());
        Gnss.getInstance().getDevice().getExpireDate().setExpired(chc_info.getExpireDate().getExpire() > 0);
        Gnss.getInstance().getDevice().getExpireDate().setRegCode(chc_info.getRegCode());
        Gnss.getInstance().getDevice().getInfo().setFirmwareVer(chc_info.getFirmwareVersion());
        Gnss.getInstance().getDevice().getInfo().setPn(chc_info.getPn());
        // The comparison runs before setSerial(), so a listener still sees the old stored serial.
        // Example: stored "A" and received "B" calls the change callback with "B", and then "B" is
        // stored.
        if(!chc_info.getSn().equals(Gnss.getInstance().getDevice().getInfo().getSerial())) {
            rtkSerialNumberChanged(chc_info.getSn());
        }
        Gnss.getInstance().getDevice().getInfo().setSerial(chc_info.getSn());
        rtkGetSerialNumber();
        chc_info.delete();
    }

    /**
     * Copies APN, CORS login, differential type, radio settings, pole height and work mode from
     * one device-info snapshot. It overwrites values that freshDataLinkData() may also set from
     * its separate bits.
     */
    public void covNewDeviceInfo(CHC_DeviceInfo info) {
        CHC_ModemDialParams modemDialParams = info.getDialInfo();
        Gnss.getInstance().getNetwork().setApn(modemDialParams.getApn());
        Gnss.getInstance().getNetwork().setApnUser(modemDialParams.getAccount());
        Gnss.getInstance().getNetwork().setApnPass(modemDialParams.getPassword());

        CHC_CORSInfo corsInfo = info.getCorsInfo();
        Gnss.getInstance().getNetwork().setMountPoint(corsInfo.getSource());
        Gnss.getInstance().getNetwork().setMountPointUser(corsInfo.getUserName());
        Gnss.getInstance().getNetwork().setMountPointUserPass(corsInfo.getPassword());

        // The UHF field supplies the base differential type. RTCMV2 maps to RTCM20, RTCMV3 to
        // RTCM30 and SCMR to S_CMR_X. A type not listed leaves the current setting unchanged.
        switch (info.getUHF()) {
            case CHC_GNSS_DIFF_TYPE_AUTO:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.AUTO);
                break;
            case CHC_GNSS_DIFF_TYPE_CMR:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.CMR);
                break;
            case CHC_GNSS_DIFF_TYPE_CMR_PLUS:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.CMRPLUS);
                break;
            case CHC_GNSS_DIFF_TYPE_NOVATELX:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.NOVATELX);
                break;
            case CHC_GNSS_DIFF_TYPE_RTCA:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCA);
                break;
            case CHC_GNSS_DIFF_TYPE_RTCM:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM);
                break;
            case CHC_GNSS_DIFF_TYPE_RTCMV2:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM20);
                break;
            case CHC_GNSS_DIFF_TYPE_RTCM21:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM21);
                break;
            case CHC_GNSS_DIFF_TYPE_RTCMV3:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM30);
                break;
            case CHC_GNSS_DIFF_TYPE_RTCMV3X:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM3X);
                break;
            case CHC_GNSS_DIFF_TYPE_RTCMV32:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM32);
                break;
            case CHC_GNSS_DIFF_TYPE_RTCMV33:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM33);
                break;
            case CHC_GNSS_DIFF_TYPE_RTD:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTD);
                break;
            case CHC_GNSS_DIFF_TYPE_SCMR:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.S_CMR_X);
                break;
            case CHC_GNSS_DIFF_TYPE_OFF:
                Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.OFF);
                break;
        }

        // The baud and protocol mapping is identical to the radio-info branch of
        // freshDataLinkData().
        CHC_RadioInfo radioInfo = info.getRadioInfo();
        Gnss.getInstance().getRadio().setAirBaudRate(radioInfo.getBaudrate() == 9600 ?
                AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600 : AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
        Gnss.getInstance().getRadio().setFrequency(radioInfo.getFrequency());
        Gnss.getInstance().getRadio().setFrequencyUpperLimit(radioInfo.getMaxFreq());
        Gnss.getInstance().getRadio().setFrequencyLowerLimit(radioInfo.getMinFreq());
        switch (radioInfo.getProtocol()) {
            case CHC_RADIO_PROTOCOL_CHC:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HUACE_19200);
                break;
            case CHC_RADIO_PROTOCOL_TRANSPARENT:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRANSPARENT);
                break;
            case CHC_RADIO_PROTOCOL_PCC_4FSK:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.PCC_4FSK);
                break;
            case CHC_RADIO_PROTOCOL_PCC_GMSK:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.PCC_GMSK);
                break;
            case CHC_RADIO_PROTOCOL_SATEL_3AS:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SATELLINE_3AS);
                break;
            case CHC_RADIO_PROTOCOL_TT450:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                break;
            case CHC_RADIO_PROTOCOL_TRIMMARK3:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
                break;
            case CHC_RADIO_PROTOCOL_ZHD:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HI_TARGET_19200);
                break;
            case CHC_RADIO_PROTOCOL_SOUTH:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.SOUTH_19200);
                break;
            default:
                Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.HUACE_19200);
                break;
        }

        CHC_WorkModeParams workModeParams = info.getWorkMode();
        // The pole height is taken from the work-mode block. Station modes other than rover or
        // base leave the work mode unchanged.
        Gnss.getInstance().getDevice().setPoleHeight(workModeParams.getAntennaHeight());
        switch (workModeParams.getMode()){
            case CHC_STATION_MODE_ROVER: // rover
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                break;
            case CHC_STATION_MODE_AUTO_BASE: //auto base
            case CHC_STATION_MODE_MANUAL_BASE: // manual base
                Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                break;
        }
    }
}
