/*
 * Builds the binary command sequences that set up and query a GNSS receiver, each wrapped as an
 * FJDMessage frame with a two-byte command id and queued as a SendCommand on the sendCmdQueue
 * inherited from RtkCommand. Each override reads the current settings from the Gnss and
 * GnssPosition singletons and packs them into a fixed-size payload at fixed byte offsets. It then
 * offers the commands in the order they are to be sent. Every method returns that same shared
 * queue, so a method that clears it throws away whatever earlier calls left there. setBase and
 * setRover end with a device-status read, and several overrides only clear or return the queue.
 */
package com.solravo.rtk.command.fjd;

import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SendCommand;
import com.solravo.rtk.sentence.FJDMessage;
import com.solravo.rtk.util.GnssUtil;
import com.solravo.rtk.util.RtkUtil;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Every method writes into the inherited sendCmdQueue rather than a local queue. Commands are
 * offered in send order, and nothing in this class removes entries except clear().
 */
public class FJDCmd extends RtkCommand {

    /**
     * Queues five commands that use no user settings: two fixed ones and three reads. Each sets
     * timeOutPass, and each answer head is just its two-byte command id, unlike the four-byte
     * heads used by the set commands below.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> init(boolean isClearQueue) {
        // The queue is cleared only on request. With false, the five commands are appended after
        // whatever is already queued.
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        // Tilt is marked closed on the device model while the queue is being built, not after any
        // reply, so this flag changes even if no command later succeeds.
        Gnss.getInstance().getDevice().setTiltOpen(false);

        SendCommand initCmd0 = new SendCommand();
        // This is the only init command with a payload, a single zero byte. The other four pass
        // null as data.
        initCmd0.byteCommand = (new FJDMessage(new byte[]{0x01, 0x26}, new byte[]{0x00}).getAllBytes());
        // The first two commands use interval and timeout 1. The three reads that follow use 3 and
        // 9.
        initCmd0.interval = 1;
        initCmd0.timeOut = 1;
        initCmd0.timeOutPass = true;
        initCmd0.byteAnswerHead = new byte[]{0x01, 0x26};
        initCmd0.function = "初始化1";
        sendCmdQueue.offer(initCmd0);

        SendCommand initCmd1 = new SendCommand();
        initCmd1.byteCommand = (new FJDMessage(new byte[]{0x02, 0x51}, null).getAllBytes());
        initCmd1.interval = 1;
        initCmd1.timeOut = 1;
        initCmd1.timeOutPass = true;
        initCmd1.byteAnswerHead = new byte[]{0x02, 0x51};
        initCmd1.function = "初始化2";
        sendCmdQueue.offer(initCmd1);

        SendCommand initCmd2 = new SendCommand();
        initCmd2.byteCommand = (new FJDMessage(new byte[]{0x02, 0x52}, null).getAllBytes());
        initCmd2.interval = 3;
        initCmd2.timeOut = 9;
        initCmd2.timeOutPass = true;
        initCmd2.byteAnswerHead = new byte[]{0x02, 0x52};
        initCmd2.function = "读取设备状态";
        sendCmdQueue.offer(initCmd2);

        SendCommand initCmd3 = new SendCommand();
        initCmd3.byteCommand = (new FJDMessage(new byte[]{0x02, 0x50}, null).getAllBytes());
        initCmd3.interval = 3;
        initCmd3.timeOut = 9;
        initCmd3.timeOutPass = true;
        initCmd3.byteAnswerHead = new byte[]{0x02, 0x50};
        initCmd3.function = "读取设备信息";
        sendCmdQueue.offer(initCmd3);

        SendCommand initCmd4 = new SendCommand();
        initCmd4.byteCommand = (new FJDMessage(new byte[]{0x02, 0x5A}, null).getAllBytes());
        initCmd4.interval = 3;
        initCmd4.timeOut = 9;
        initCmd4.timeOutPass = true;
        initCmd4.byteAnswerHead = new byte[]{0x02, 0x5A};
        initCmd4.function = "获取基站信息";
        sendCmdQueue.offer(initCmd4);
        return sendCmdQueue;
    }

    /**
     * Builds one 49-byte start-static-recording payload from the current record settings. The
     * queue is always cleared first, since this method takes no flag.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setStatic() {
        sendCmdQueue.clear();
        // The current time in epoch milliseconds goes into the 8-byte date field at offset 2,
        // after the RtkUtil.getBytes output has been passed through RtkUtil.reverse.
        byte[] utcTime = RtkUtil.reverse(RtkUtil.getBytes(System.currentTimeMillis()));

        // 点名
        String fileName = Gnss.getInstance().getDevice().getRecord().getPointName();
        // The point name is encoded with the platform default charset and fitted to 15 bytes.
        // Truncation counts bytes, not characters, and shorter names are zero-filled: "P1" gives
        // 'P', '1', then 13 zeros.
        byte[] oldFileNameByte = fileName.getBytes();
        byte[] fileNameByte = new byte[15];
        for (int i = 0; i < fileNameByte.length; i++) {
            if (i < oldFileNameByte.length) {
                fileNameByte[i] = oldFileNameByte[i];
            } else {
                fileNameByte[i] = 0x00;
            }
        }
        // 采样间隔
        byte interval = (byte) (int) Gnss.getInstance().getDevice().getRecord().getInterval().getValue();
        if (interval < 1 || interval > 50) {
            interval = 1;
        }
        // 自动分文件间隔
        byte[] fileInterval = RtkUtil.getBytes((char) Gnss.getInstance().getDevice().getRecord().getFileInterval());
        // 截止角
        byte cutAngle = (byte) (Integer.parseInt(Gnss.getInstance().getDevice().getRecord().getCutAngle().getName()) / 5);
        if (cutAngle <= 0 || cutAngle > 9) {
            cutAngle = 0x01;
        }

        // The antenna height is scaled by 10^3 with movePointRight and truncated to int for the
        // millimetre field, so 1.5 becomes 1500.
        byte[] antHeightBytes = RtkUtil.getBytes(BigDecimal.valueOf(GnssUtil.getStaticL1L2Height()).movePointRight(3).intValue());
        // The layout runs antenna type, receiver type, date at 2–9, file name at 10–24, the same
        // name again as remark at 25–39, interval at 40, file interval at 41–42, cut angle at 43,
        // height at 44–47 and static type at 48. All 49 bytes are filled with no gaps.
        byte[] data = new byte[49];

        System.arraycopy(new byte[]{0x01}, 0, data, 0, 1);  // a	天线类型	N/A	UInt8
        System.arraycopy(new byte[]{0x02}, 0, data, 1, 1);  // b	接收机类型	N/A	UInt8

        System.arraycopy(utcTime, 0, data, 2, 8);  // c	日期	-	DateTime

        System.arraycopy(fileNameByte, 0, data, 10, 15);  // 文件名
        System.arraycopy(fileNameByte, 0, data, 25, 15);  // d	备注1	-	String
        System.arraycopy(new byte[]{interval}, 0, data, 40, 1);  // e 采集间隔 N/A 1 Byte UInt8
        System.arraycopy(RtkUtil.reverse(fileInterval), 0, data, 41, 2);  // 自动分文件间隔
        System.arraycopy(new byte[]{cutAngle}, 0, data, 43, 1);  // g 截止角 N/A 1 Byte UInt8
        System.arraycopy(RtkUtil.reverse(antHeightBytes), 0, data, 44, 4);  // 天线高 mm
        System.arraycopy(new byte[]{0x00}, 0, data, 48, 1);  // p	静态类型	N/A	UInt8

        SendCommand cmd = new SendCommand();
        cmd.byteCommand = (new FJDMessage(new byte[]{0x01, 0x28}, data).getAllBytes());
        cmd.interval = 3;
        cmd.timeOut = 9;
        // Set commands use an answer head of their command id followed by 0x01 0x01. timeOutPass
        // is not touched here, unlike in init.
        cmd.byteAnswerHead = new byte[]{0x01, 0x28, 0x01, 0x01};
        cmd.function = "开始静态采集";
        sendCmdQueue.offer(cmd);
        return sendCmdQueue;
    }

    /**
     * Always clears the queue and ignores isClearQueue. It then queues one base command chosen by
     * the current data link: UHF with internal radio fields, or EXTEND without them. It always
     * ends with a device-status read, and with any other data link only that read is queued.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setBase(boolean isClearQueue) {
        sendCmdQueue.clear();
        SendCommand cmd;
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
            // The elevation mask code is degrees divided by 5, from 1 for 5° to 8 for 40°. An enum
            // value not listed keeps the default 2.
            byte eleMask = 2;
            switch (Gnss.getInstance().getGps().getEleMask()) {
                case ELE_MASK_5 -> eleMask = 1;  //截止高5
                case ELE_MASK_10 -> eleMask = 2;  //截止高10
                case ELE_MASK_15 -> eleMask = 3;  //截止高15
                case ELE_MASK_20 -> eleMask = 4;  //截止高20
                case ELE_MASK_25 -> eleMask = 5;  //截止高25
                case ELE_MASK_30 -> eleMask = 6;  //截止高30
                case ELE_MASK_35 -> eleMask = 7;  //截止高35
                case ELE_MASK_40 -> eleMask = 8;  //截止高40
            }
            // Differential formats map to codes 1 to 4. Any unlisted type is sent as 1, the same
            // code as RTCM32.
            byte diffType = (byte) 0x01;
            switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
                case RTCM32 -> diffType = (byte) 0x01;
                case RTCM30 -> diffType = (byte) 0x02;
                case RTCM23 -> diffType = (byte) 0x03;
                case CMR -> diffType = (byte) 0x04;
            }
            // Protocol mode and baud code are set together. Only TRIMMARK_III uses baud code 3;
            // the others use 2, which is also the default for unlisted modes, with protocol 1.
            byte protocolMode = (byte) 0x01;
            byte baud = (byte) 0x02;
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case TRIMTALK_4800 -> {
                    protocolMode = (byte) 0x01;
                    baud = (byte) 0x02;
                }
                case TRIMMARK_III -> {
                    protocolMode = (byte) 0x02;
                    baud = (byte) 0x03;
                }
                case TRIMTALK_450S -> {
                    protocolMode = (byte) 0x03;
                    baud = (byte) 0x02;
                }
                case TRANSEOT -> {
                    protocolMode = (byte) 0x04;
                    baud = (byte) 0x02;
                }
            }
            // Unlisted power levels fall back to 4, the same code as MEDIUM.
            byte power = (byte) 0x04;
            switch (Gnss.getInstance().getRadio().getPower()) {
                case LOW -> power = (byte) 0x02;
                case MEDIUM -> power = (byte) 0x04;
                case HIGH -> power = (byte) 0x05;
            }
            // Channel and frequency come from the radio settings only when the channel is 1..25.
            // Otherwise channel 1 and the fixed default frequency are sent, and the configured
            // frequency is ignored, so channel 30 is sent as 1.
            byte channelByte = 0x01;
            byte[] frequencyBytes = RtkUtil.reverse(RtkUtil.getBytes(430375));
            if (Gnss.getInstance().getRadio().getChannel() >= 1 && Gnss.getInstance().getRadio().getChannel() <= 25) {
                channelByte = (byte) Gnss.getInstance().getRadio().getChannel();
                // The frequency in MHz is scaled by 1000 and truncated to int, so 433.5 becomes
                // 433500.
                int frequency = (int) (Gnss.getInstance().getRadio().getFrequency() * 1000);
                frequencyBytes = RtkUtil.reverse(RtkUtil.getBytes(frequency));
            }
            // Unless the base position type is FIX, the position type stays 0 and latitude,
            // longitude, height and the 20-byte ID are all sent as zero bytes.
            byte positionType = (byte) 0x00;
            byte[] latBytes = new byte[8];
            byte[] lonBytes = new byte[8];
            byte[] altBytes = new byte[4];
            byte[] baseIdBytes = new byte[20];
            switch (Gnss.getInstance().getGps().getBase().getPositionType()) {
                case FIX -> {
                    positionType = (byte) 0x01;
                    double lat = Gnss.getInstance().getGps().getBase().getLat();
                    double lon = Gnss.getInstance().getGps().getBase().getLon();
                    double alt = Gnss.getInstance().getGps().getBase().getHeight();
                    // Any coordinate equal to 0 is replaced by the current WGS84 fix. Latitude,
                    // longitude and height are checked one by one, so only the zero ones are taken
                    // from the fix.
                    if (lat == 0) {
                        lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
                    }
                    if (lon == 0) {
                        lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
                    }
                    if (alt == 0) {
                        alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
                    }
                    // Degrees are scaled by 10^9 into a long, truncating toward zero. 30.5 becomes
                    // 30500000000, which is beyond int range and so needs the long.
                    long latLong = (long) (lat * 1000000000);
                    long lonLong = (long) (lon * 1000000000);
                    // The height sent is the base height plus GnssUtil's base antenna height minus
                    // the undulation, times 1000. For example, 50.0 + 1.5 - 10.0 = 41.5 gives
                    // 41500.
                    int altInt = (int) ((alt + GnssUtil.getBaseL1L2Height() -
                            GnssPosition.getInstance().getUndulation()) * 1000);
                    latBytes = RtkUtil.reverse(RtkUtil.getBytes(latLong));
                    lonBytes = RtkUtil.reverse(RtkUtil.getBytes(lonLong));
                    altBytes = RtkUtil.reverse(RtkUtil.getBytes(altInt));
                    // The site ID is UTF-8 encoded and copied into the 20-byte field, cut at 20
                    // bytes or left zero-padded when shorter.
                    byte[] siteIdBytes = Gnss.getInstance().getGps().getBase().getSiteId().getBytes(StandardCharsets.UTF_8);
                    System.arraycopy(siteIdBytes, 0, baseIdBytes, 0,
                            Math.min(siteIdBytes.length, baseIdBytes.length));
                }
            }
            // The 4-byte run time field is always sent as zeros.
            byte[] runTimeBytes = new byte[4];
            // The UHF layout is settings bytes 0–5, frequency 6–9, position type 10, latitude
            // 11–18, longitude 19–26, height 27–30, run time 31–34 and ID 35–54, filling all 55
            // bytes.
            byte[] data = new byte[55];
            System.arraycopy(new byte[]{eleMask}, 0, data, 0, 1); // a	截止高角	N/A	UInt8
            System.arraycopy(new byte[]{diffType}, 0, data, 1, 1); // b	差分类型	N/A	UInt8
            System.arraycopy(new byte[]{protocolMode}, 0, data, 2, 1); // c	协议模式	N/A	UInt8
            System.arraycopy(new byte[]{baud}, 0, data, 3, 1); // d	波特率	N/A	UInt8
            System.arraycopy(new byte[]{power}, 0, data, 4, 1); // e 功率 N/A UInt8
            System.arraycopy(new byte[]{channelByte}, 0, data, 5, 1); // f	信道	N/A	UInt8
            System.arraycopy(frequencyBytes, 0, data, 6, 4); // g	接收频率	MHz * 1000
            System.arraycopy(new byte[]{positionType}, 0, data, 10, 1); //	h	基站定位类型	N/A	UInt8
            System.arraycopy(latBytes, 0, data, 11, 8); // i	纬度 * 10^9
            System.arraycopy(lonBytes, 0, data, 19, 8); // j	经度 * 10^9
            System.arraycopy(altBytes, 0, data, 27, 4); // k	大地高	mm
            System.arraycopy(runTimeBytes, 0, data, 31, 4); //	l	运行期
            System.arraycopy(baseIdBytes, 0, data, 35, 20); // m	基站号/ID	N/A	String
            cmd = new SendCommand();
            cmd.byteCommand = (new FJDMessage(new byte[]{0x01, 0x75}, data).getAllBytes());
            cmd.interval = 3;
            cmd.timeOut = 9;
            cmd.byteAnswerHead = new byte[]{0x01, 0x75, 0x01, 0x01};
            cmd.function = "设置内置电台基站";
            sendCmdQueue.offer(cmd);
        } else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.EXTEND) {
            // The elevation mask, differential type and position encoding are the same as in the
            // UHF branch, without protocol, baud, power, channel or frequency.
            byte eleMask = 2;
            switch (Gnss.getInstance().getGps().getEleMask()) {
                case ELE_MASK_5 -> eleMask = 1;  //截止高5
                case ELE_MASK_10 -> eleMask = 2;  //截止高10
                case ELE_MASK_15 -> eleMask = 3;  //截止高15
                case ELE_MASK_20 -> eleMask = 4;  //截止高20
                case ELE_MASK_25 -> eleMask = 5;  //截止高25
                case ELE_MASK_30 -> eleMask = 6;  //截止高30
                case ELE_MASK_35 -> eleMask = 7;  //截止高35
                case ELE_MASK_40 -> eleMask = 8;  //截止高40
            }
            byte diffType = (byte) 0x01;
            switch (Gnss.getInstance().getGps().getBase().getDiffType()) {
                case RTCM32 -> diffType = (byte) 0x01;
                case RTCM30 -> diffType = (byte) 0x02;
                case RTCM23 -> diffType = (byte) 0x03;
                case CMR -> diffType = (byte) 0x04;
            }
            byte positionType = (byte) 0x00;
            byte[] latBytes = new byte[8];
            byte[] lonBytes = new byte[8];
            byte[] altBytes = new byte[4];
            byte[] baseIdBytes = new byte[20];
            switch (Gnss.getInstance().getGps().getBase().getPositionType()) {
                case FIX -> {
                    positionType = (byte) 0x01;
                    double lat = Gnss.getInstance().getGps().getBase().getLat();
                    double lon = Gnss.getInstance().getGps().getBase().getLon();
                    double alt = Gnss.getInstance().getGps().getBase().getHeight();
                    if (lat == 0) {
                        lat = GnssPosition.getInstance().getWgs84Blh().getLatitude();
                    }
                    if (lon == 0) {
                        lon = GnssPosition.getInstance().getWgs84Blh().getLongitude();
                    }
                    if (alt == 0) {
                        alt = GnssPosition.getInstance().getWgs84Blh().getAltitude();
                    }
                    long latLong = (long) (lat * 1000000000);
                    long lonLong = (long) (lon * 1000000000);
                    int altInt = (int) ((alt + GnssUtil.getBaseL1L2Height() -
                            GnssPosition.getInstance().getUndulation()) * 1000);
                    latBytes = RtkUtil.reverse(RtkUtil.getBytes(latLong));
                    lonBytes = RtkUtil.reverse(RtkUtil.getBytes(lonLong));
                    altBytes = RtkUtil.reverse(RtkUtil.getBytes(altInt));
                    byte[] siteIdBytes = Gnss.getInstance().getGps().getBase().getSiteId().getBytes(StandardCharsets.UTF_8);
                    System.arraycopy(siteIdBytes, 0, baseIdBytes, 0,
                            Math.min(siteIdBytes.length, baseIdBytes.length));
                }
            }
            byte[] runTimeBytes = new byte[4];
            // Without the radio bytes, the fields end at offset 46, so the last 8 bytes of the
            // 55-byte payload stay zero.
            byte[] data = new byte[55];
            System.arraycopy(new byte[]{eleMask}, 0, data, 0, 1); // a	截止高角	N/A	UInt8
            System.arraycopy(new byte[]{diffType}, 0, data, 1, 1); // b	差分类型	N/A	UInt8
            System.arraycopy(new byte[]{positionType}, 0, data, 2, 1); //	h	基站定位类型	N/A	UInt8
            System.arraycopy(latBytes, 0, data, 3, 8); // i	纬度 * 10^9
            System.arraycopy(lonBytes, 0, data, 11, 8); // j	经度 * 10^9
            System.arraycopy(altBytes, 0, data, 19, 4); // k	大地高	mm
            System.arraycopy(runTimeBytes, 0, data, 23, 4); //	l	运行期
            System.arraycopy(baseIdBytes, 0, data, 27, 20); // m	基站号/ID	N/A	String
            cmd = new SendCommand();
            cmd.byteCommand = (new FJDMessage(new byte[]{0x01, 0x78}, data).getAllBytes());
            cmd.interval = 3;
            cmd.timeOut = 9;
            cmd.byteAnswerHead = new byte[]{0x01, 0x78, 0x01, 0x01};
            cmd.function = "设置外置电台基站";
            sendCmdQueue.offer(cmd);
        }
        // This read is queued after either branch, and also when no base command was built, so the
        // returned queue always ends with it.
        cmd = new SendCommand();
        cmd.byteCommand = (new FJDMessage(new byte[]{0x02, 0x52}, null).getAllBytes());
        cmd.interval = 3;
        cmd.timeOut = 9;
        cmd.byteAnswerHead = new byte[]{0x02, 0x52};
        cmd.function = "读取设备状态";
        sendCmdQueue.offer(cmd);
        return sendCmdQueue;
    }

    /**
     * Unlike setBase, clearing here follows isClearQueue. It queues the internal-radio rover setup
     * for UHF, a payload-less network rover command for PHONE or ONE_KEY_FIX, and nothing for
     * other links, then a device-status read.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setRover(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }

        SendCommand cmd;
        if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.UHF) {
            // Protocol, baud, channel and frequency use the same mappings and the same 1..25
            // channel gate as setBase.
            byte protocolMode = (byte) 0x01;
            byte baud = (byte) 0x02;
            switch (Gnss.getInstance().getRadio().getProtocolMode()) {
                case TRIMTALK_4800 -> {
                    protocolMode = (byte) 0x01;
                    baud = (byte) 0x02;
                }
                case TRIMMARK_III -> {
                    protocolMode = (byte) 0x02;
                    baud = (byte) 0x03;
                }
                case TRIMTALK_450S -> {
                    protocolMode = (byte) 0x03;
                    baud = (byte) 0x02;
                }
                case TRANSEOT -> {
                    protocolMode = (byte) 0x04;
                    baud = (byte) 0x02;
                }
            }
            byte channelByte = 0x01;
            byte[] frequencyBytes = RtkUtil.reverse(RtkUtil.getBytes(430375));
            if (Gnss.getInstance().getRadio().getChannel() >= 1 && Gnss.getInstance().getRadio().getChannel() <= 25) {
                channelByte = (byte) Gnss.getInstance().getRadio().getChannel();
                int frequency = (int) (Gnss.getInstance().getRadio().getFrequency() * 1000);
                frequencyBytes = RtkUtil.reverse(RtkUtil.getBytes(frequency));
            }
            // The 8-byte frequency code field is always sent as zeros.
            byte[] frequencyCode = new byte[8];
            // The field order differs from setBase, with channel before baud: protocol 0, channel
            // 1, baud 2, frequency 3–6 and code 7–14, filling all 15 bytes.
            byte[] data = new byte[15];
            System.arraycopy(new byte[]{protocolMode}, 0, data, 0, 1); // a	协议模式	N/A	UInt8
            System.arraycopy(new byte[]{channelByte}, 0, data, 1, 1); // b	信道	N/A	UInt8
            System.arraycopy(new byte[]{baud}, 0, data, 2, 1); // c	波特率	N/A	UInt8
            System.arraycopy(frequencyBytes, 0, data, 3, 4); // e	频率	MHz * 1000
            System.arraycopy(frequencyCode, 0, data, 7, 8); // f	频率码	N/A	String
            cmd = new SendCommand();
            cmd.byteCommand = (new FJDMessage(new byte[]{0x01, 0x76}, data).getAllBytes());
            cmd.interval = 3;
            cmd.timeOut = 9;
            cmd.byteAnswerHead = new byte[]{0x01, 0x76, 0x01, 0x01};
            cmd.function = "设置内置电台移动站";
            sendCmdQueue.offer(cmd);
        } else if (Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.PHONE ||
                Gnss.getInstance().getDevice().getCurDataLink() == DataLinkModeEnum.ONE_KEY_FIX) {
            cmd = new SendCommand();
            // The network rover command carries no payload, so data is null.
            cmd.byteCommand = (new FJDMessage(new byte[]{0x01, 0x77}, null).getAllBytes());
            cmd.interval = 3;
            cmd.timeOut = 9;
            cmd.byteAnswerHead = new byte[]{0x01, 0x77, 0x01, 0x01};
            cmd.function = "设置手薄网络移动站";
            sendCmdQueue.offer(cmd);
        }
        cmd = new SendCommand();
        cmd.byteCommand = (new FJDMessage(new byte[]{0x02, 0x52}, null).getAllBytes());
        cmd.interval = 3;
        cmd.timeOut = 9;
        cmd.byteAnswerHead = new byte[]{0x02, 0x52};
        cmd.function = "读取设备状态";
        sendCmdQueue.offer(cmd);
        return sendCmdQueue;
    }

    /**
     * setOption and the setDataLink variants below build no commands. They only clear the queue
     * when asked and return it as it is.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setOption(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * With false, earlier entries stay queued and are returned unchanged.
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

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkNetworkApn(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkExt(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkBluetooth(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkDual(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;
    }

    /**
     * Like the other data link variants, this adds nothing to the queue.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setDataLinkPPP(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        return sendCmdQueue;

    }

    /**
     * Ignores ip and port and never clears, returning the shared queue with whatever it already
     * holds.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> getNetworkMountPoint(String ip, int port) {
        return sendCmdQueue;
    }

    /**
     * Sends five one-byte flags, 1 for enabled and 0 for disabled, in the order GPS, GLONASS,
     * BeiDou, Galileo, QZSS. The payload has no field tags, so position alone identifies each
     * system.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> setSatelliteSystem(boolean isClearQueue) {
        if (isClearQueue) {
            sendCmdQueue.clear();
        }
        byte gpsEnable = (byte) (Gnss.getInstance().getGps().isGpsEnable() ? 0x01 : 0x00);
        byte glonassEnable = (byte) (Gnss.getInstance().getGps().isGlonassEnable() ? 0x01 : 0x00);
        byte beidouEnable = (byte) (Gnss.getInstance().getGps().isBeidouEnable() ? 0x01 : 0x00);
        byte galileoEnable = (byte) (Gnss.getInstance().getGps().isGalileoEnable() ? 0x01 : 0x00);
        byte qzssEnable = (byte) (Gnss.getInstance().getGps().isQzssEnable() ? 0x01 : 0x00);
        SendCommand cmd = new SendCommand();
        cmd.byteCommand = (new FJDMessage(new byte[]{0x01, 0x29}, new byte[]{
                gpsEnable, glonassEnable, beidouEnable, galileoEnable, qzssEnable,
        }).getAllBytes());
        cmd.interval = 3;
        cmd.timeOut = 9;
        cmd.byteAnswerHead = new byte[]{0x01, 0x29, 0x01, 0x01};
        cmd.function = "读取设备状态";
        sendCmdQueue.offer(cmd);
        return sendCmdQueue;
    }

    /**
     * Ignores regCode and queues nothing. The queue is returned unchanged and not cleared.
     */
    @Override
    public ConcurrentLinkedQueue<SendCommand> register(String regCode) {
        return sendCmdQueue;
    }
}
