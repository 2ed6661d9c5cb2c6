/*
 * Drives one receiver model over a framed binary protocol. The constructor publishes what the
 * device supports into the shared Gnss singleton. The send methods wrap a two-byte command code
 * and an optional payload in an FJDMessage frame and pass it to sendBytes2Rtk. processSentence
 * decodes replies back into Gnss and GnssPosition state, while NMEA text skips this decoding and
 * goes straight to NmeaParser. Some sends are paired with replies handled here: the battery query
 * is followed by a base-info query answered under "025a", and opening tilt is followed by a query
 * answered under "0258", which runs the tilt-status logic together with the isTiltOpen flag and
 * lastTiltStatus.
 */
package com.solravo.rtk.command.fjd;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.proj4j.ProjCoordinate;
import com.solravo.coordlib.proj4j.datum.Ellipsoid;
import com.solravo.coordlib.util.CoorConverter;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.BasePositionTypeEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.DiffModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.RadioFrequencyEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.sentence.FJDMessage;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RtkUtil;
import com.solravo.utils.DateUtils;
import com.solravo.utils.ThreadPoolUtil;
import com.solravo.utils.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rtk.Rstring;

/**
 * fjd rtk command parse
 */
public class FJDRTK extends RTK {

    /**
     * Tilt state seen in the previous "0304" or "0258" reply. A dialog asking the user to shake
     * the pole is shown only on a change from true to false, so this must survive between
     * messages.
     */
    private boolean lastTiltStatus;

    /**
     * Fills the capability lists that the rest of the app reads from the Gnss singleton. Base
     * network modes and base SN CORS providers are set to empty lists rather than left unset, so
     * callers see "none available". setSupportTilt(true) is only a starting value, because the
     * host-info reply rewrites it from the part number.
     */
    public FJDRTK() {
        //-------------------设备支持的各种配置-----------------------//
        List<DataLinkModeEnum> roverAvailableDataLinkModeEnums = Arrays.asList(DataLinkModeEnum.UHF, DataLinkModeEnum.PHONE);
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(roverAvailableDataLinkModeEnums);
        List<DataLinkModeEnum> baseAvailableDataLinkModeEnums = Arrays.asList(DataLinkModeEnum.UHF, DataLinkModeEnum.EXTEND);
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(baseAvailableDataLinkModeEnums);

        List<NetworkModeEnum> availableNetworkTypes = Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK,
                NetworkModeEnum.CMCC_SDK, NetworkModeEnum.SIXENTS_SDK);
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(availableNetworkTypes);
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<>());

        // Every NtripCorsProviderEnum constant is offered; adding a constant to the enum makes it
        // available here with no change to this class.
        List<NtripCorsProviderEnum> availableCorsProviders = Arrays.asList(NtripCorsProviderEnum.values());
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(availableCorsProviders);
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());

        List<BasePositionTypeEnum> basePositionTypeEnums = Arrays.asList(BasePositionTypeEnum.SINGLE, BasePositionTypeEnum.FIX);
        Gnss.getInstance().getGps().getBase().setAvailablePosition(basePositionTypeEnums);
        List<DiffModeEnum> diffModeEnums = Arrays.asList(DiffModeEnum.RTCM32, DiffModeEnum.RTCM30, DiffModeEnum.RTCM23);
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(diffModeEnums);

        List<ProtocolModeEnum> protocolModeEnums = Arrays.asList(ProtocolModeEnum.TRIMTALK_4800, ProtocolModeEnum.TRIMMARK_III, ProtocolModeEnum.TRIMTALK_450S, ProtocolModeEnum.TRANSEOT);

        Gnss.getInstance().getRadio().setAvailableProtocolMode(protocolModeEnums);
        // The frequency list comes from the enum entry for this device family, so channel choices
        // follow RadioFrequencyEnum and are not built locally.
        Gnss.getInstance().getRadio().setAvailableFreqList(RadioFrequencyEnum.FJD.getFreqList());

        List<ExtRadioBaudEnum> extRadioBaudEnums = Arrays.asList(ExtRadioBaudEnum.EXT_RADIO_BAUD_115200);
        Gnss.getInstance().getExternal().setAvailableExtRadioBaud(extRadioBaudEnums);
        Gnss.getInstance().getDevice().setSupportTilt(true);

        //--------------------发送的频率-------------------//
        send2DevicePeriod = 200;
    }

    /**
     * Dispatches on sentence type. For FJDMessage the command bytes become a hex string with
     * spaces removed, then select a handler. The "025a" label matches only if the hex conversion
     * yields lowercase letters. Unknown codes fall through the switch silently, but rtkCmdAnswer
     * still runs for every FJDMessage, so any waiter on a command reply is notified even when
     * nothing was parsed.
     */
    @Override
    public void processSentence(Sentence sentence) {
        if (sentence instanceof NmeaSentence) {
            NmeaParser.getInstance().process(sentence.getOriginalString());
            Log.d("nmea", sentence.getOriginalString());
        } else if (sentence instanceof FJDMessage) {
            Log.d("FJDMessage", "cmd:" + RtkUtil.bytesToHexString(((FJDMessage) sentence).getCmd()) + ",length=" + ((FJDMessage) sentence).getData().length + ",data:" + RtkUtil.bytesToHexString(((FJDMessage) sentence).getData()));
            String cmd = RtkUtil.bytesToHexString(((FJDMessage) sentence).getCmd()).replaceAll(" ", "");
            byte[] data = ((FJDMessage) sentence).getData();
            switch (cmd) {
                case "0250"://1)主机信息
                    // The serial occupies bytes 0 to 31, padded at the end with zero bytes. The
                    // scan goes backward to the last non-zero byte, so "AB12" followed by 28 zeros
                    // gives end = 3 and a four-character serial. If all 32 bytes are zero, end
                    // keeps its start value of 31 and the whole block is used.
                    int end = 31;
                    for (int i = 31; i >= 0; i--) {
                        if (data[i] != 0) {
                            end = i;
                            break;
                        }
                    }
                    String sn = new String(RtkUtil.subBytes(data, 0, end + 1));
                    Log.d("sn", sn);
                    // The comparison runs before setSerial, so it checks against the previous
                    // serial and fires the change callback only when the device reports a
                    // different one; rtkGetSerialNumber fires on every reply.
                    if (!sn.equals(Gnss.getInstance().getDevice().getInfo().getSerial())) {
                        rtkSerialNumberChanged(sn);
                    }
                    Gnss.getInstance().getDevice().getInfo().setSerial(sn);
                    rtkGetSerialNumber();
                    // For these serial prefixes the antenna geometry is set here, before
                    // maxPoleHeight is derived below, because that derivation subtracts getH and
                    // getHL1.
                    if (sn.startsWith("FJJS01") || sn.startsWith("FJJS02")) {
                        Gnss.getInstance().getDevice().getInfo().setModel(sn.startsWith("FJJS02") ? "V1t" : "V1");
                        Gnss.getInstance().getAntenna().setH(0.0444);
                        Gnss.getInstance().getAntenna().setHL1(0.024399999999999998);
                        Gnss.getInstance().getAntenna().setHL2(0.0253);
                        Gnss.getInstance().getAntenna().setR(0.08094);
                    }

                    // Two bytes at offset 32 are passed through RtkUtil.reverse before getShort,
                    // like every multi-byte field this class decodes.
                    short gnssVer = RtkUtil.getShort(RtkUtil.reverse(RtkUtil.subBytes(data, 32, 2)));
                    Gnss.getInstance().getDevice().getInfo().setGnssVerCode(gnssVer);

                    String osVer = data[34] + "." + data[35] + "." + data[36] + "." + data[37];
                    Log.d("fjdversion", osVer);
                    Gnss.getInstance().getDevice().getInfo().setOsVer(osVer);

                    // The device sends seconds since the Unix epoch, and Date needs milliseconds,
                    // hence the factor of 1000; a raw value of 2 becomes 2000.
                    long second_1970 = RtkUtil.getLong(RtkUtil.reverse(RtkUtil.subBytes(data, 38, 8)));
                    //long -》date
                    long expire_date_millis = second_1970 * 1000;
                    Log.d("expireTime", expire_date_millis + "," + DateUtils.toFull(new Date(expire_date_millis)));
                    Gnss.getInstance().getDevice().getExpireDate().setDate(new Date(expire_date_millis));

                    // The part number is the 10 bytes at offset 46, taken without trimming. Tilt
                    // support is switched off only when the resulting string ends in 'Z', which
                    // overrides the constructor's default.
                    String pn = new String(RtkUtil.subBytes(data, 46, 10));
                    Gnss.getInstance().getDevice().getInfo().setPn(pn);
                    if (pn.endsWith("Z")) {
                        Gnss.getInstance().getDevice().setSupportTilt(false);
                    } else {
                        Gnss.getInstance().getDevice().setSupportTilt(true);
                    }
                    Log.d("pn", pn);

                    // The raw short is scaled by 0.001, so 2000 gives 2.0. The stored pole height
                    // subtracts the antenna H and HL1 values: with the values set above, 2.0 −
                    // 0.0444 − 0.0244 = 1.9312.
                    double maxPoleHeight = RtkUtil.getShort(RtkUtil.reverse(RtkUtil.subBytes(data, 64, 2))) * 0.001;//最大杆高
                    Log.d("poleHeight", maxPoleHeight + "");
                    Gnss.getInstance().getDevice().setPoleHeight(maxPoleHeight - Gnss.getInstance().getAntenna().getH() - Gnss.getInstance().getAntenna().getHL1());
                    break;
                case "0251"://电池电量
                    // The first payload byte is stored as a signed byte, so a level of 0 to 100
                    // passes through unchanged.
                    Gnss.getInstance().getDevice().setPowerLevel(data[0]);
                    break;
                case "0252"://工作模式信息
                    // data[0] selects the layout of the rest of the payload: 0x75 is the base
                    // layout, 0x76 the rover radio layout, and 0x77 carries no further fields. Any
                    // other value leaves work mode and all radio settings unchanged.
                    switch (data[0]) {
                        case 0x75://基站
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.BASE);
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);//电台同时对应基站

                            // Codes 1 to 8 map to masks of 5 to 40 degrees in steps of 5, so code
                            // 3 gives 15 degrees. Any other code falls back to 10 degrees instead
                            // of keeping the old mask.
                            switch (data[1]) {
                                case 1://5度
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_5);
                                    break;
                                case 2://10度
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
                                    break;
                                case 3://15度
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
                                    break;
                                case 4://20度
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_20);
                                    break;
                                case 5://25度
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_25);
                                    break;
                                case 6://30度
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_30);
                                    break;
                                case 7://35度
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_35);
                                    break;
                                case 8://40度
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_40);
                                    break;
                                default://默认10度
                                    Gnss.getInstance().getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
                                    break;
                            }
                            // Unlike the mask, an unknown differential code has no default branch,
                            // so the previous diff type stays in place; the same holds for
                            // protocol and position type below.
                            switch (data[2]) {
                                case 1:
                                    Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM32);
                                    break;
                                case 2:
                                    Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM30);
                                    break;
                                case 3:
                                    Gnss.getInstance().getGps().getBase().setDiffType(DiffModeEnum.RTCM23);
                                    break;
                            }
                            switch (data[3]) {
                                case 1:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_4800);
                                    break;
                                case 2:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
                                    break;
                                case 3:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                                    break;
                                case 4:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRANSEOT);
                                    break;
                            }
                            // Only code 2 selects 9600; code 3 and every other value select 19200.
                            switch (data[4]) {
                                case 2:
                                    Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600);
                                    break;
                                case 3:
                                    Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                                    break;
                                default:
                                    Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                                    break;
                            }
                            // Five device power steps fold into three levels: 1 and 2 become LOW,
                            // 3 and 4 MEDIUM, 5 HIGH, and anything else MEDIUM.
                            switch (data[5]) {
                                case 1:
                                case 2:
                                    Gnss.getInstance().getRadio().setPower(PowerModeEnum.LOW);
                                    break;
                                case 3:
                                case 4:
                                    Gnss.getInstance().getRadio().setPower(PowerModeEnum.MEDIUM);
                                    break;
                                case 5:
                                    Gnss.getInstance().getRadio().setPower(PowerModeEnum.HIGH);
                                    break;
                                default:
                                    Gnss.getInstance().getRadio().setPower(PowerModeEnum.MEDIUM);
                                    break;
                            }
                            Gnss.getInstance().getRadio().setChannel(data[6]);

                            // Frequency is a 4-byte integer in thousandths, so a raw 438125
                            // becomes 438.125.
                            double frequency = RtkUtil.getInt(RtkUtil.reverse(RtkUtil.subBytes(data, 7, 4))) * 0.001;
                            Gnss.getInstance().getRadio().setFrequency(frequency);

                            switch (data[11]) {
                                case 0://单点
                                    Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.SINGLE);
                                    break;
                                case 1://固定位置
                                    Gnss.getInstance().getGps().getBase().setPositionType(BasePositionTypeEnum.FIX);
                                    break;
                            }
                            // Latitude and longitude are 8-byte integers scaled by 1E-9, as setBase
                            // sends them. Height is a 4-byte int scaled by 0.001.
                            Gnss.getInstance().getGps().getBase().setLat(RtkUtil.getLong(RtkUtil.reverse(RtkUtil.subBytes(data, 12, 8))) * 1E-9);
                            Gnss.getInstance().getGps().getBase().setLon(RtkUtil.getLong(RtkUtil.reverse(RtkUtil.subBytes(data, 20, 8))) * 1E-9);
                            Gnss.getInstance().getGps().getBase().setHeight(RtkUtil.getInt(RtkUtil.reverse(RtkUtil.subBytes(data, 28, 4))) * 0.001);
                            break;
                        case 0x76://移动站电台
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                            Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);//电台同时对应流动站
                            // The rover layout differs from the base one: protocol is at data[1],
                            // channel at data[2], baud at data[3] and frequency at bytes 4 to 7.
                            // Code changes must keep the two offset sets apart.
                            switch (data[1]) {
                                case 0x01:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_4800);
                                    break;
                                case 0x02:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMMARK_III);
                                    break;
                                case 0x03:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRIMTALK_450S);
                                    break;
                                case 0x04:
                                    Gnss.getInstance().getRadio().setProtocolMode(ProtocolModeEnum.TRANSEOT);
                                    break;
                            }
                            Gnss.getInstance().getRadio().setChannel(data[2]);
                            switch (data[3]) {
                                case 2:
                                    Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600);
                                    break;
                                case 3:
                                    Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                                    break;
                                default:
                                    Gnss.getInstance().getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_19200);
                                    break;
                            }

                            // The same thousandths scaling as the base frequency, read four bytes
                            // earlier in the payload.
                            double frequency2 = RtkUtil.getInt(RtkUtil.reverse(RtkUtil.subBytes(data, 4, 4))) * 0.001;
                            Gnss.getInstance().getRadio().setFrequency(frequency2);
                            break;
                        case 0x77:
                            Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
                            // PHONE and ONE_KEY_FIX are both kept as they are, and any other
                            // current link, for example UHF left from radio mode, is replaced by
                            // PHONE.
                            if (Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.PHONE && Gnss.getInstance().getDevice().getCurDataLink() != DataLinkModeEnum.ONE_KEY_FIX) {
                                Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
                            }
                            break;
                    }
                    break;
                case "0257"://卫星系统
                    // Each of the five flags is enabled only when its byte is exactly 1; 0, 2 or
                    // any other value disables it.
                    Gnss.getInstance().getGps().setGpsEnable(data[0] == 1);
                    Gnss.getInstance().getGps().setGlonassEnable(data[1] == 1);
                    Gnss.getInstance().getGps().setBeidouEnable(data[2] == 1);
                    Gnss.getInstance().getGps().setGalileoEnable(data[3] == 1);
                    Gnss.getInstance().getGps().setQzssEnable(data[4] == 1);
                    break;
                // No break follows, so after lastTiltStatus is forced to true, control falls into
                // the "0304" handler with the same payload. A "0258" reply saying "not tilted"
                // therefore always counts as a change from tilted and brings up the shake prompt.
                // For example, with lastTiltStatus false and data[0] = 0, it becomes true here,
                // the dialog is shown below, and it ends false.
                case "0258":
                    //之前取消了倾斜开关，再开的时候保持之前的倾斜状态提示
                    lastTiltStatus = true;
                case "0304"://倾斜状态信息
                    // The comparison uses a signed byte, so 1 to 127 mean tilted, while 0 and raw
                    // values 0x80 to 0xFF, which read as negative, mean not tilted.
                    boolean tiltStatus = data[0] >= 1;
                    // The flag is set locally by sendOpenTiltCmd and sendCloseTiltCmd and by the
                    // "0259" reply. When it is off, any tilt report is overridden to disabled and
                    // the dialog is hidden.
                    if (Gnss.getInstance().getDevice().isTiltOpen()) {
                        GnssPosition.getInstance().setTiltEnable(tiltStatus);
                        if (!tiltStatus) {//设备未倾斜
                            if (lastTiltStatus) {
                                //发送一个指令，来让设备立即返回倾斜消息
                                sendBytes2Rtk(new FJDMessage(new byte[]{0x01, 0x25}, null).getAllBytes());
                                //提示静止晃动，以初始化倾斜矩阵
                                rtkShowTiltDialog(StringUtils.getString(Rstring.tilt_status_need_to_shake_the_pole()));
                            }
                        } else {
                            // Once the device reports tilt as working, the shake prompt is no
                            // longer needed.
                            rtkHideTiltDialog();
                        }
                    } else {
                        GnssPosition.getInstance().setTiltEnable(false);
                        rtkHideTiltDialog();
                    }
                    // Updated on every path, including the switch-off path, so the next message
                    // compares against this one.
                    lastTiltStatus = tiltStatus;
                    break;
                case "0259"://倾斜开关
                    // A payload of any other length is ignored; when the length is 2, only the
                    // second byte is read, and only the value 1 means open.
                    if (data.length == 2) {
                        Gnss.getInstance().getDevice().setTiltOpen(data[1] == 1);
                    }
                    break;
                case "025a"://查询基准站信息
                    // Three 8-byte integers in thousandths give earth-centred X, Y and Z, so a raw
                    // 4000000000 gives 4000000.0. baseH and baseId follow as 4-byte integers at
                    // offsets 24 and 28.
                    double x = RtkUtil.getLong(RtkUtil.reverse(RtkUtil.subBytes(data, 0, 8))) * 0.001;
                    double y = RtkUtil.getLong(RtkUtil.reverse(RtkUtil.subBytes(data, 8, 8))) * 0.001;
                    double z = RtkUtil.getLong(RtkUtil.reverse(RtkUtil.subBytes(data, 16, 8))) * 0.001;
                    double baseH = RtkUtil.getInt(RtkUtil.reverse(RtkUtil.subBytes(data, 24, 4))) * 0.001;
                    int baseId = RtkUtil.getInt(RtkUtil.reverse(RtkUtil.subBytes(data, 28, 4)));

                    Blh blh = new Blh();
                    // XYZ_BLH on the WGS84 ellipsoid returns latitude in Y and longitude in X as
                    // radians, hence the toDegrees calls, and the ellipsoidal height in Z.
                    ProjCoordinate coor = CoorConverter.XYZ_BLH(Ellipsoid.WGS84(), new ProjCoordinate(x, y, z));
                    blh.setLatitude(Math.toDegrees(coor.getY()));
                    blh.setLongitude(Math.toDegrees(coor.getX()));
                    blh.setAltitude(coor.getZ());

                    // Both the raw XYZ and the converted BLH are stored, and the received flag is
                    // set before the listeners are notified, so they read complete data.
                    GnssPosition.getInstance().getBaseInfo().setXYZ(new Coordinate(x, y, z));
                    GnssPosition.getInstance().getBaseInfo().setBlh(blh);
                    GnssPosition.getInstance().getBaseInfo().setBaseID(String.valueOf(baseId));
                    GnssPosition.getInstance().getBaseInfo().setReceivedBase(true);
                    // Each listener is called on the main thread with false. baseH is decoded
                    // above but is used only in the log line below.
                    for (RtkListener.IRtkBaseInfoReceivedListener iRtkBaseInfoReceivedListener : RtkListener.getInstance().rtkBaseInfoReceivedListeners) {
                        ThreadPoolUtil.executeInMain(() -> iRtkBaseInfoReceivedListener.onRtkBaseInfoReceived(false));
                    }
                    Log.d("baseInfo", "lat=" + blh.getLatitude() + ",lng=" + blh.getLongitude() + ",alt=" + blh.getAltitude() + ",baseH=" + baseH + ",baseId=" + baseId);
                    break;
            }

            // Runs after the switch for every FJDMessage, known or unknown.
            rtkCmdAnswer(sentence);
        }
    }

    /**
     * Splits correction data into payloads of at most 5000 bytes, each in its own 0x0305 frame,
     * and queues them in order through the base class. For example, 12000 bytes become frames of
     * 5000, 5000 and 2000 bytes. An empty array produces no frame, because the loop never runs.
     */
    @Override
    public void addSendDiffBytes(byte[] param) {
        int maxLen = 5000;
        int index = 0;
        for (; index < param.length; ) {
            int total = param.length - index;
            int len = Math.min(total, maxLen);
            byte[] tmp = RtkUtil.subBytes(param, index, len);
            index += len;
            super.addSendDiffBytes(new FJDMessage(new byte[]{0x03, 0x05}, tmp).getAllBytes());
        }
    }

    /**
     * Sends 0x0251, whose reply is decoded under "0251" as the power level, then queues 0x025a on
     * the thread pool with a 500L argument. The base-info reply is then parsed under "025a", so
     * each battery poll also refreshes the base position.
     */
    @Override
    public void sendQueryBatteryCmd() {
        sendBytes2Rtk(new FJDMessage(new byte[]{0x02, 0x51}, null).getAllBytes());
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                sendBytes2Rtk(new FJDMessage(new byte[]{0x02, 0x5a}, null).getAllBytes());

            }
        },500L);
    }

    /**
     * A single 0x012C frame with no payload; no reply is parsed for it here.
     */
    @Override
    public void sendPowerOffCmd() {
        sendBytes2Rtk(new FJDMessage(new byte[]{0x01, 0x2C}, null).getAllBytes());
    }

    /**
     * The local tilt flag is set before anything is sent, because the "0304" and "0258" handlers
     * check isTiltOpen and would otherwise treat tilt as off. The follow-up 0x0258 query is
     * answered under "0258", which forces lastTiltStatus so that a still-level pole triggers the
     * shake prompt.
     */
    @Override
    public void sendOpenTiltCmd() {
        Log.d("cmd", "openTilt-0126-0258");
        Gnss.getInstance().getDevice().setTiltOpen(true);
        sendBytes2Rtk(new FJDMessage(new byte[]{0x01, 0x26}, new byte[]{0x01}).getAllBytes());
        rtkTiltSwitched(true);
        //查询开关状态
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                sendBytes2Rtk(new FJDMessage(new byte[]{0x02, 0x58}, null).getAllBytes());

            }
        },500L);
        ToastUtils.showShort(Rstring.tilt_survey_on());
    }

    /**
     * The flag is cleared first, so any later "0304" report disables tilt in GnssPosition and
     * hides the dialog, whatever the device sends.
     */
    @Override
    public void sendCloseTiltCmd() {
        Log.d("cmd", "closeTilt-0126");
        Gnss.getInstance().getDevice().setTiltOpen(false);
        sendBytes2Rtk(new FJDMessage(new byte[]{0x01, 0x26}, new byte[]{0x00}).getAllBytes());
        rtkTiltSwitched(false);
        ToastUtils.showShort(Rstring.tilt_survey_off());
    }

    /**
     * The L1/L2 pole height is rounded to 3 decimals, multiplied by 1000 and rounded to an int, so
     * 1.8 gives 1800. It is sent as a four-byte value through RtkUtil.reverse in a 0x012a frame.
     */
    @Override
    public void sendSetPoleHeightCmd() {
        Log.d("cmd", "setPoleHeight-0126-" + (int) Math.round(Util.formatDouble2Double(GnssUtil.getL1L2PoleHeight(), 3) * 1000));
        sendBytes2Rtk(new FJDMessage(new byte[]{0x01, 0x2a}, RtkUtil.reverse(RtkUtil.getBytes((int) Math.round(Util.formatDouble2Double(GnssUtil.getL1L2PoleHeight(), 3) * 1000)))).getAllBytes());
    }

    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> param) {
    }

    @Override
    public void sendResetCmd() {

    }

    @Override
    public void sendOpenImuCalibrateCmd() {

    }

    @Override
    public void sendCloseImuCalibrateCmd() {

    }

    /**
     * Builds a fixed 49-byte payload for command 0x0128. Offsets 0 and 1 hold the bytes 0 and 2, 2
     * to 9 the current time in milliseconds, 10 to 24 and 25 to 39 the same 15-byte name, 40 the
     * rate, 41 and 42 the file interval, 43 the mask, 44 to 47 the antenna height, and 48 a zero.
     * Every multi-byte field passes through RtkUtil.reverse, as in the decoders above.
     */
    @Override
    public void sendStopStaticCmd() {
        byte[] time = RtkUtil.reverse(RtkUtil.getBytes(System.currentTimeMillis()));

        String fileName = Gnss.getInstance().getDevice().getRecord().getPointName();
        // getBytes uses the platform default charset; names longer than 15 bytes are cut off and
        // shorter ones are padded with zero bytes.
        byte[] oldFilenamebyte = fileName.getBytes();
        // file name padded with zeros to 15 bytes
        byte[] filename = new byte[15];
        for (int i = 0; i < filename.length; i++) {
            if (i < oldFilenamebyte.length) {
                filename[i] = oldFilenamebyte[i];
            } else {
                filename[i] = 0;
            }
        }
        // The interval value is cast to int and then to a signed byte, so anything outside 1 to
        // 50, including values that wrap negative, is sent as 1.
        byte rate = (byte) (int) Gnss.getInstance().getDevice().getRecord().getInterval().getValue();
        if (rate < 1 || rate > 50) {
            rate = 1;
        }
        // The file interval is cast to char so that getBytes produces a 2-byte field, which fills
        // offsets 41 and 42.
        byte[] collectInterval = RtkUtil.getBytes((char) Gnss.getInstance().getDevice().getRecord().getFileInterval());
        // The cut angle name is parsed as an integer and divided by 5, so "15" gives 3. A
        // non-numeric name throws NumberFormatException; results outside 1 to 9 are sent as 1.
        byte mask = (byte) (Integer.parseInt(Gnss.getInstance().getDevice().getRecord().getCutAngle().getName()) / 5);
        if (mask <= 0 || mask > 9) {
            mask = 1;
        }
        // movePointRight(3).intValue truncates rather than rounds, so 1.2345 becomes 1234.
        // sendSetPoleHeightCmd rounds instead.
        byte[] antennaH = RtkUtil.getBytes(BigDecimal.valueOf(GnssUtil.getStaticL1L2Height()).movePointRight(3).intValue());

        byte[] send = new byte[49];
        System.arraycopy(new byte[]{0}, 0, send, 0, 1);
        System.arraycopy(new byte[]{2}, 0, send, 1, 1);

        System.arraycopy(time, 0, send, 2, 8);
        // The same padded name is written to both 15-byte slots; reversing it also moves the zero
        // padding to the front of each slot.
        System.arraycopy(RtkUtil.reverse(filename), 0, send, 10, 15);
        System.arraycopy(RtkUtil.reverse(filename), 0, send, 25, 15);
        System.arraycopy(new byte[]{rate}, 0, send, 40, 1);
        System.arraycopy(RtkUtil.reverse(collectInterval), 0, send, 41, 2);
        System.arraycopy(new byte[]{mask}, 0, send, 43, 1);
        System.arraycopy(RtkUtil.reverse(antennaH), 0, send, 44, 4);
        System.arraycopy(new byte[]{0}, 0, send, 48, 1);

        sendBytes2Rtk(new FJDMessage(new byte[]{0x01, 0x28}, send).getAllBytes());
    }
}
