/*
 * Holds a receiver's network link configuration and state as a mutable bean: four nested objects
 * from the network package, connection status fields, NTRIP, APN and TCP/UDP parameters, provider
 * choices with their allowed lists, and cellular options. Every accessor reads or writes one field
 * directly with no validation, so the chosen mode and providers are never checked here against
 * their available lists. Most values are strings that start empty rather than null, while the enum
 * fields start on fixed constants such as NTRIP mode and the CGCS2000 frame.
 */
package com.solravo.rtk.gnss;

import com.solravo.rtk.enums.ApnOperatorEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.CoordinateFrameEnum;
import com.solravo.rtk.enums.GsmBandEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.gnss.network.DynamicDns;
import com.solravo.rtk.gnss.network.Esim;
import com.solravo.rtk.gnss.network.Info;
import com.solravo.rtk.gnss.network.Qianxun;

import java.util.Arrays;
import java.util.List;

/**
 *
 * 网络配置
 *
 */
public class Network {


    /**
     * The four nested objects are built eagerly, so their getters return non-null on a new
     * instance unless a setter later stores null.
     */
    private Info info = new Info();
    private Qianxun qianxun = new Qianxun();
    private Esim esim = new Esim();

    /**
     * 动态域名
     */
    private DynamicDns dynamicDns = new DynamicDns();

    /**
     * 网络状态
     */
    private String status = "";
    /**
     * 错误信息
     */
    private String errorCode = "";
    /**
     * 通讯波特率
     */
    private String baud = "";
    /**
     * 信号强度
     */
    private String signalLevel = "";
    /**
     * 本地服务端口
     */
    private String localSp = "";
    /**
     * 基站编号
     */
    private String baseNumber = "";

    /**
     * 本地ip
     */
    private String localIp = "";

    //流动站网络形式支持范围
    private List<NetworkModeEnum> roverAvailableNetworkMode = Arrays.asList(NetworkModeEnum.NTRIP);
    //基准站网络形式支持范围
    private List<NetworkModeEnum> baseAvailableNetworkMode = Arrays.asList(NetworkModeEnum.NTRIP);
    /**
     * 网络模式
     */
    private NetworkModeEnum mode = NetworkModeEnum.NTRIP;
    /**
     * NTRIP CORS服务商
     */
    private NtripCorsProviderEnum ntripCorsProvider = NtripCorsProviderEnum.CMCC;

    /**
     * 作为基准站时，SN服务商
     */
    private BaseSnCorsProviderEnum baseSnCorsProvider = BaseSnCorsProviderEnum.ALPHA;
    /**
     * 可用的NTRIP-CORS服务商
     */
    private List<NtripCorsProviderEnum> availableNtripCorsProvider = Arrays.asList(NtripCorsProviderEnum.CMCC);
    /**
     * 作为基准站时，可用的SN服务商
     */
    private List<BaseSnCorsProviderEnum> availableBaseSnCorsProvider = Arrays.asList(BaseSnCorsProviderEnum.ALPHA);
    /**
     * 坐标框架
     */
    private CoordinateFrameEnum coordinateFrame = CoordinateFrameEnum.CGCS2000;
    /**
     * APN运营商
     */
    private ApnOperatorEnum apnOperator = ApnOperatorEnum.CMCC;
    /**
     * Tcp&Udp-ip地址
     */
    private String addr = "";
    /**
     * Tcp&Udp-端口
     */
    private int port = 0;
    /**
     * Tcp&Udp-连接方式
     */
    private String apnType = "";
    /**
     * Ntrip-APN
     */
    private String apn = "AUTO";
    /**
     * Ntrip-APN-用户
     */
    private String apnUser = "";
    /**
     * Ntrip-APN-密码
     */
    private String apnPass = "";
    /**
     * Ntrip-FTP-挂载点
     */
    private String mountPointBase = "";
    /**
     * Ntrip-FTP-挂载
     */
    private String mountPoint = "";
    /**
     * Ntrip-FTP-密码
     */
    private String mountPointUserPass = "";
    /**
     * Ntrip-FTP-用户
     */
    private String mountPointUser = "";

    /**
     * 下发cors账号密码与APPKEY
     * 固定基站账号
     */
    private String sdkKey = "";
    /**
     * 固定基站密码
     */
    private String sdkSecret = "";

    /**
     * 上传GGA
     */
    private UploadGGAIntervalEnum uploadGga = UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_15;
    /**
     * 自动联网
     */
    private boolean autoConnect = false;
    /**
     * 允许漫游
     */
    private String allowRoaming = "";
    /**
     * 联网-重试
     */
    private String retry = "";
    /**
     * 联网-允许漫游
     */
    private String isRoaming = "";
    /**
     * gsm-类型
     */
    private String type = "";
    /**
     * gsm-频段
     */
    private GsmBandEnum gsmBand = GsmBandEnum.GSM_BAND_AUTO;
    /**
     *特殊模式
     */
    private String specialMode = "";
    /**
     *远程post链路
     */
    private String relay = "";
    /**
     * 自动获取APN
     */
    private boolean apnAuto = true;
    /**
     * 热点共享网络状态
     */
    private String shareNet = "";
    /**
     * 4/3/2G网络模式
     */
    private String gprsNetType = "";
    /**
     * ping功能
     */
    private String ping = "";
    /**
     * ping超时
     */
    private String pingTimeOut = "";
    /**
     * 设备id
     */
    private String deviceId = "";
    /**
     * sim卡类型
     */
    private String simType = "";
    /**
     * 数据回传
     */
    private String dbSim = "";

    /**
     * 102X
     */
    private boolean use102X = false;


    /**
     * Returns the held Info itself, so edits made through it change this configuration directly.
     */
    public Info getInfo() {
        return info;
    }

    /**
     * Stores the reference as given, without copying it or checking for null.
     */
    public void setInfo(Info info) {
        this.info = info;
    }

    public Qianxun getQianxun() {
        return qianxun;
    }

    public void setQianxun(Qianxun qianxun) {
        this.qianxun = qianxun;
    }

    public Esim getEsim() {
        return esim;
    }

    public void setEsim(Esim esim) {
        this.esim = esim;
    }

    public DynamicDns getDynamicDns() {
        return dynamicDns;
    }

    public void setDynamicDns(DynamicDns dynamicDns) {
        this.dynamicDns = dynamicDns;
    }

    /**
     * status and errorCode start empty; they are plain strings, and no fixed set of values is
     * enforced here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getBaud() {
        return baud;
    }

    public void setBaud(String baud) {
        this.baud = baud;
    }

    public String getSignalLevel() {
        return signalLevel;
    }

    public void setSignalLevel(String signalLevel) {
        this.signalLevel = signalLevel;
    }

    public String getLocalSp() {
        return localSp;
    }

    public void setLocalSp(String localSp) {
        this.localSp = localSp;
    }

    public String getBaseNumber() {
        return baseNumber;
    }

    public void setBaseNumber(String baseNumber) {
        this.baseNumber = baseNumber;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    /**
     * Defaults to a fixed-size list from Arrays.asList holding only NTRIP; set works on it but add
     * or remove throws UnsupportedOperationException, so to widen the range, replace the whole
     * list through the setter.
     */
    public List<NetworkModeEnum> getRoverAvailableNetworkMode() {
        return roverAvailableNetworkMode;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show through
     * the getter.
     */
    public void setRoverAvailableNetworkMode(List<NetworkModeEnum> roverAvailableNetworkMode) {
        this.roverAvailableNetworkMode = roverAvailableNetworkMode;
    }

    /**
     * Has the same single-NTRIP fixed-size default as the rover list, but it is a separate list
     * object, so changing an element in one does not change the other.
     */
    public List<NetworkModeEnum> getBaseAvailableNetworkMode() {
        return baseAvailableNetworkMode;
    }

    public void setBaseAvailableNetworkMode(List<NetworkModeEnum> baseAvailableNetworkMode) {
        this.baseAvailableNetworkMode = baseAvailableNetworkMode;
    }

    /**
     * Starts as NTRIP; the setter accepts any constant or null and does not consult either
     * available-mode list.
     */
    public NetworkModeEnum getMode() {
        return mode;
    }

    public void setMode(NetworkModeEnum mode) {
        this.mode = mode;
    }

    /**
     * The chosen provider and the available list start on the same constant, so by default the
     * choice is the single entry of the list; setting one never updates the other.
     */
    public NtripCorsProviderEnum getNtripCorsProvider() {
        return ntripCorsProvider;
    }

    public void setNtripCorsProvider(NtripCorsProviderEnum ntripCorsProvider) {
        this.ntripCorsProvider = ntripCorsProvider;
    }

    /**
     * Follows the same pattern as the NTRIP provider: it defaults to ALPHA, matching the
     * one-element default list, and is stored without being checked against that list.
     */
    public BaseSnCorsProviderEnum getBaseSnCorsProvider() {
        return baseSnCorsProvider;
    }

    public void setBaseSnCorsProvider(BaseSnCorsProviderEnum baseSnCorsProvider) {
        this.baseSnCorsProvider = baseSnCorsProvider;
    }

    /**
     * The default is a one-element fixed-size list, so to offer more providers, replace it rather
     * than adding to it.
     */
    public List<NtripCorsProviderEnum> getAvailableNtripCorsProvider() {
        return availableNtripCorsProvider;
    }

    public void setAvailableNtripCorsProvider(List<NtripCorsProviderEnum> availableNtripCorsProvider) {
        this.availableNtripCorsProvider = availableNtripCorsProvider;
    }

    public List<BaseSnCorsProviderEnum> getAvailableBaseSnCorsProvider() {
        return availableBaseSnCorsProvider;
    }

    public void setAvailableBaseSnCorsProvider(List<BaseSnCorsProviderEnum> availableBaseSnCorsProvider) {
        this.availableBaseSnCorsProvider = availableBaseSnCorsProvider;
    }

    /**
     * Starts on the constant set at field initialization and is stored unchecked; nothing here
     * ties it to the apn string.
     */
    public ApnOperatorEnum getApnOperator() {
        return apnOperator;
    }

    public void setApnOperator(ApnOperatorEnum apnOperator) {
        this.apnOperator = apnOperator;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * port is a primitive int starting at 0, so an unset port reads as 0 rather than null; no
     * range is enforced on it.
     */
    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getApnType() {
        return apnType;
    }

    public void setApnType(String apnType) {
        this.apnType = apnType;
    }

    /**
     * apn starts as "AUTO" while apnAuto starts true, so both show automatic APN on a new
     * instance; they are stored independently, and setting one leaves the other unchanged.
     */
    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getApnUser() {
        return apnUser;
    }

    public void setApnUser(String apnUser) {
        this.apnUser = apnUser;
    }

    public String getApnPass() {
        return apnPass;
    }

    public void setApnPass(String apnPass) {
        this.apnPass = apnPass;
    }

    /**
     * The four mount-point fields all start empty and are read and written independently; nothing
     * here requires them to be set together.
     */
    public String getMountPointBase() {
        return mountPointBase;
    }

    public void setMountPointBase(String mountPointBase) {
        this.mountPointBase = mountPointBase;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public String getMountPointUserPass() {
        return mountPointUserPass;
    }

    public void setMountPointUserPass(String mountPointUserPass) {
        this.mountPointUserPass = mountPointUserPass;
    }

    public String getMountPointUser() {
        return mountPointUser;
    }

    public void setMountPointUser(String mountPointUser) {
        this.mountPointUser = mountPointUser;
    }

    /**
     * sdkKey and sdkSecret both start empty, and each getter returns whatever was last set,
     * including null.
     */
    public String getSdkKey() {
        return sdkKey;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getSdkSecret() {
        return sdkSecret;
    }

    public void setSdkSecret(String sdkSecret) {
        this.sdkSecret = sdkSecret;
    }

    /**
     * Starts at UPLOAD_GGA_INTERVAL_15; any interval value comes from the enum constant and is not
     * computed here.
     */
    public UploadGGAIntervalEnum getUploadGga() {
        return uploadGga;
    }

    public void setUploadGga(UploadGGAIntervalEnum uploadGga) {
        this.uploadGga = uploadGga;
    }

    /**
     * false on a new instance, so automatic connection is off until a setter turns it on.
     */
    public boolean isAutoConnect() {
        return autoConnect;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    /**
     * allowRoaming and isRoaming are two separate string fields with their own accessors; writing
     * one never changes the other.
     */
    public String getAllowRoaming() {
        return allowRoaming;
    }

    public void setAllowRoaming(String allowRoaming) {
        this.allowRoaming = allowRoaming;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    /**
     * Because this getter keeps the "is" prefix on a String property, bean introspection derives
     * the property name isRoaming from it.
     */
    public String getIsRoaming() {
        return isRoaming;
    }

    public void setIsRoaming(String isRoaming) {
        this.isRoaming = isRoaming;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Starts at GSM_BAND_AUTO and is replaced as given by the setter.
     */
    public GsmBandEnum getGsmBand() {
        return gsmBand;
    }

    public void setGsmBand(GsmBandEnum gsmBand) {
        this.gsmBand = gsmBand;
    }

    public String getSpecialMode() {
        return specialMode;
    }

    public void setSpecialMode(String specialMode) {
        this.specialMode = specialMode;
    }

    public String getRelay() {
        return relay;
    }

    public void setRelay(String relay) {
        this.relay = relay;
    }

    /**
     * This boolean is independent of the apn string; turning it off does not clear "AUTO", and
     * setting apn does not change this flag.
     */
    public boolean isApnAuto() {
        return apnAuto;
    }

    public void setApnAuto(boolean apnAuto) {
        this.apnAuto = apnAuto;
    }

    public String getShareNet() {
        return shareNet;
    }

    public void setShareNet(String shareNet) {
        this.shareNet = shareNet;
    }

    public String getGprsNetType() {
        return gprsNetType;
    }

    public void setGprsNetType(String gprsNetType) {
        this.gprsNetType = gprsNetType;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public String getPingTimeOut() {
        return pingTimeOut;
    }

    public void setPingTimeOut(String pingTimeOut) {
        this.pingTimeOut = pingTimeOut;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSimType() {
        return simType;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public String getDbSim() {
        return dbSim;
    }

    public void setDbSim(String dbSim) {
        this.dbSim = dbSim;
    }

    /**
     * Starts as CGCS2000; the setter stores any constant or null without checks.
     */
    public CoordinateFrameEnum getCoordinateFrame() {
        return coordinateFrame;
    }

    public void setCoordinateFrame(CoordinateFrameEnum coordinateFrame) {
        this.coordinateFrame = coordinateFrame;
    }

    /**
     * false on a new instance; only this pair of accessors reads or writes it.
     */
    public boolean isUse102X() {
        return use102X;
    }

    public void setUse102X(boolean use102X) {
        this.use102X = use102X;
    }
}
