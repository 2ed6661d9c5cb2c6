// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had (its native
// decoder, its binary protocol and its features file are not available).
// - Each command builder adds to the CHC_CMDRef one command whose bytes spell the builder's name and its
//   arguments, separated by spaces (e.g. "CHCGetCmdUpdateRadioFrequency 463.125"): a struct argument as the
//   fields set on it, an array as its items, correction bytes as they are. Builders return 0.
// - CHCReceiveData keeps the bytes in the CHC_ReceiverRef; CHCParseData recognises no vendor frame in
//   them, drops them and returns 0, so the getters leave their out-objects at the defaults (the tilt
//   support query answers NOT_SUPPORT, the first value of its enum: the stand-in offers no tilt survey).
package com.chc.gnss.sdk;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class CHC_Receiver {

    private static int build(CHC_CMDRef c, String name, Object... args) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        out.write(text, 0, text.length);
        for (Object arg : args) {
            out.write(' ');
            byte[] bytes = arg instanceof byte[] ? (byte[]) arg : (arg instanceof Object[]
                    ? Arrays.toString((Object[]) arg) : String.valueOf(arg)).getBytes(StandardCharsets.UTF_8);
            out.write(bytes, 0, bytes.length);
        }
        c.add(new CHC_CMD(out.toByteArray()));
        return 0;
    }

    public static void CHCReceiveData(CHC_ReceiverRef r, byte[] data) {
        r.received.write(data, 0, data.length);
    }

    public static int CHCParseData(CHC_ReceiverRef r) {
        r.received.reset();
        return 0;
    }

    public static int CHCSetSoftWareDeviceCode(CHC_ReceiverRef r, int code) {
        r.put("deviceCode", code);
        return 0;
    }

    public static int CHCUpdateConnectionMethod(CHC_ReceiverRef r, CHC_CONNECTION_METHOD method) {
        r.put("connectionMethod", method);
        return 0;
    }

    public static int CHCGetNoneMagneticSupportedEx(CHC_ReceiverRef r, CHC_NONE_MAGNETIC_SUPPORT_TYPE[] type) {
        type[0] = CHC_NONE_MAGNETIC_SUPPORT_TYPE.CHC_NONE_MAGNETIC_SUPPORT_NOT_SUPPORT;
        return 0;
    }

    public static int CHCGetCmdInitConnection(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdInitConnection");
    }
    public static int CHCGetCmdInitReceiver(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdInitReceiver");
    }
    public static int CHCGetCmdQueryAntennaInfo(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryAntennaInfo");
    }
    public static int CHCGetCmdQueryReceiverInfo(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryReceiverInfo");
    }
    public static int CHCGetCmdQueryModemDialStatus(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryModemDialStatus");
    }
    public static int CHCGetCmdQueryBatteryLife(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryBatteryLife");
    }
    public static int CHCGetCmdQueryPosDataFrequency(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryPosDataFrequency");
    }
    public static int CHCGetCmdQueryReceiverMode(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryReceiverMode");
    }
    public static int CHCGetCmdQueryDeviceInfo(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryDeviceInfo");
    }
    public static int CHCGetCmdQueryGNSSElevMask(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryGNSSElevMask");
    }
    public static int CHCGetCmdQueryGNSSPDopMask(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryGNSSPDopMask");
    }
    public static int CHCGetCmdQueryNoneMagneticSetParams(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryNoneMagneticSetParams");
    }
    public static int CHCGetCmdQueryBaseParams(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdQueryBaseParams");
    }
    public static int CHCGetCmdLoginGPRS(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdLoginGPRS");
    }
    public static int CHCGetCmdPowerOffReceiver(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdPowerOffReceiver");
    }
    public static int CHCGetCmdStopNoneMagneticTilt(CHC_ReceiverRef r, CHC_CMDRef c) {
        return build(c, "CHCGetCmdStopNoneMagneticTilt");
    }
    public static int CHCGetCmdSetGnssDataPos(CHC_ReceiverRef r, CHC_DATA_FREQUENCY freq, CHC_CMDRef c) {
        return build(c, "CHCGetCmdSetGnssDataPos", freq);
    }
    public static int CHCGetCmdOutputPosData(CHC_ReceiverRef r, CHC_DATA_FREQUENCY freq, CHC_CMDRef c) {
        return build(c, "CHCGetCmdOutputPosData", freq);
    }
    public static int CHCGetCmdOutputSatelliteData(CHC_ReceiverRef r, CHC_DATA_FREQUENCY freq, CHC_CMDRef c) {
        return build(c, "CHCGetCmdOutputSatelliteData", freq);
    }
    public static int CHCGetCmdOutputBasePositionData(CHC_ReceiverRef r, CHC_DATA_FREQUENCY freq, CHC_CMDRef c) {
        return build(c, "CHCGetCmdOutputBasePositionData", freq);
    }
    public static int CHCGetCmdUpdateCommunicationType(CHC_ReceiverRef r, CHC_COMMUNICATION_TYPE type, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateCommunicationType", type);
    }
    public static int CHCGetCmdDisableOtherIOs(CHC_ReceiverRef r, int ioId, CHC_CMDRef c) {
        return build(c, "CHCGetCmdDisableOtherIOs", ioId);
    }
    public static int CHCGetCmdStartRover(CHC_ReceiverRef r, CHC_RoverParams params, CHC_CMDRef c) {
        return build(c, "CHCGetCmdStartRover", params);
    }
    public static int CHCGetCmdStartBase(CHC_ReceiverRef r, CHC_BaseParams params, CHC_CMDRef c) {
        return build(c, "CHCGetCmdStartBase", params);
    }
    public static int CHCGetCmdUpdateGPRSInfo(CHC_ReceiverRef r, CHC_GPRSInfo info, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateGPRSInfo", info);
    }
    public static int CHCGetCmdUpdateCORSInfo(CHC_ReceiverRef r, CHC_CORSInfo info, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateCORSInfo", info);
    }
    public static int CHCGetCmdDialModem(CHC_ReceiverRef r, short dial, CHC_CMDRef c) {
        return build(c, "CHCGetCmdDialModem", dial);
    }
    public static int CHCGetCmdUpdateModemAutoPowerOn(CHC_ReceiverRef r, short on, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateModemAutoPowerOn", on);
    }
    public static int CHCGetCmdUpdateModemAutoDial(CHC_ReceiverRef r, short on, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateModemAutoDial", on);
    }
    public static int CHCGetCmdUpdateModemCommunicationMode(CHC_ReceiverRef r, CHC_MODEM_COMMUNICATION_MODE mode,
            CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateModemCommunicationMode", mode);
    }
    public static int CHCGetCmdUpdateModemBandMode(CHC_ReceiverRef r, CHC_MODEM_BAND_MODE mode, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateModemBandMode", mode);
    }
    public static int CHCGetCmdUpdateRadioPowerOn(CHC_ReceiverRef r, short on, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateRadioPowerOn", on);
    }
    public static int CHCGetCmdUpdateRadioProtocol(CHC_ReceiverRef r, CHC_RADIO_PROTOCOL protocol, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateRadioProtocol", protocol);
    }
    public static int CHCGetCmdUpdateRadioFrequency(CHC_ReceiverRef r, float mhz, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateRadioFrequency", mhz);
    }
    public static int CHCGetCmdUpdateRadioAirBaudrate(CHC_ReceiverRef r, long baud, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateRadioAirBaudrate", baud);
    }
    public static int CHCGetCmdUpdateRadioPower(CHC_ReceiverRef r, long watts, CHC_CMDRef c) {
        return build(c, "CHCGetCmdUpdateRadioPower", watts);
    }
    public static int CHCGetCmdOutputNMEA(CHC_ReceiverRef r, CHC_NMEAData[] nmea, int count, short on, CHC_CMDRef c) {
        return build(c, "CHCGetCmdOutputNMEA", nmea, count, on);
    }
    public static int CHCGetCmdStartNoneMagneticTiltEx(CHC_ReceiverRef r, double poleHeight, CHC_DATA_FREQUENCY freq,
            CHC_NONE_MAGNETIC_MEASURE_TYPE type, CHC_CMDRef c) {
        return build(c, "CHCGetCmdStartNoneMagneticTiltEx", poleHeight, freq, type);
    }
    public static int CHCGetCmdSendDiffDataToOEM(CHC_ReceiverRef r, byte[] data, CHC_CMDRef c) {
        return build(c, "CHCGetCmdSendDiffDataToOEM", data);
    }
    public static int CHCAskForMoreData(CHC_ReceiverRef r, short count, CHC_CMDRef c) {
        return build(c, "CHCAskForMoreData", count);
    }

    // Getters: nothing is ever decoded, so the out-objects keep their defaults.
    public static int CHCGetMessageInfo(CHC_ReceiverRef r, CHC_MessageInfo info) { return 0; }
    public static int CHCGetOffsetPositionEx(CHC_ReceiverRef r, CHC_Position pos, CHC_Course course, float[] pdop) {
        return 0;
    }
    public static int CHCGetGNSSDops(CHC_ReceiverRef r, CHC_DopsInfo dops) { return 0; }
    public static int CHCGetBasePosition(CHC_ReceiverRef r, CHC_Position3D pos) { return 0; }
    public static int CHCGetBasePositionEx(CHC_ReceiverRef r, CHC_Position3DEx pos) { return 0; }
    public static int CHCGetBaseWarning(CHC_ReceiverRef r, CHC_BASE_WARNING[] warning) { return 0; }
    public static int CHCGetBaseParams(CHC_ReceiverRef r, CHC_STATION_MODE[] mode, CHC_BaseParams params) {
        return 0;
    }
    public static int CHCGetSatelliteUsedNums(CHC_ReceiverRef r, CHC_SatelliteNumber num) { return 0; }
    public static int CHCGetSatelliteInfo(CHC_ReceiverRef r, CHC_SATELLITE_CONSTELLAION system,
            CHC_SatelliteInfoArray sats) {
        return 0;
    }
    public static int CHCGetRegCode(CHC_ReceiverRef r, CHC_Buffer code) { return 0; }
    public static int CHCGetExpireDate(CHC_ReceiverRef r, CHC_ExpireDate date) { return 0; }
    public static int CHCGetBattteyLife(CHC_ReceiverRef r, int[] life) { return 0; }
    public static int CHCGetNoneMagneticStatus(CHC_ReceiverRef r, CHC_NoneMagneticStatus status) { return 0; }
    public static int CHCGetNoneMagneticGroundPointInfo(CHC_ReceiverRef r, double poleHeight,
            CHC_GroundCompensateInfo info) {
        return 0;
    }
    public static int CHCGetDeviceInfo(CHC_ReceiverRef r, CHC_DeviceInfo info) { return 0; }
    public static int CHCGetAntennaInfo(CHC_ReceiverRef r, CHC_AntennaInfo info) { return 0; }
    public static int CHCGetRadioChannelList(CHC_ReceiverRef r, CHC_RadioChannelArray channels) { return 0; }
    public static int CHCGetRadioInfo(CHC_ReceiverRef r, CHC_RadioInfo info) { return 0; }
    public static int CHCGetGPRSStatus(CHC_ReceiverRef r, CHC_NetworkStatus status) { return 0; }
    public static int CHCGetCORSInfo(CHC_ReceiverRef r, CHC_CORSInfo info) { return 0; }
    public static int CHCGetWorkModeParams(CHC_ReceiverRef r, CHC_WorkModeParams params) { return 0; }
    public static int CHCGetAPNInfo(CHC_ReceiverRef r, CHC_APNInfo info) { return 0; }
    public static int CHCGetReceiverInfo(CHC_ReceiverRef r, CHC_ReceiverInfo info) { return 0; }
    public static int CHCGetSourceTable_s(CHC_ReceiverRef r, CHC_Buffer table) { return 0; }
}
