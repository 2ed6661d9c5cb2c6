/*
 * Drives the DasMini receiver: it frames outgoing bytes, splits correction data into several
 * frames and turns incoming binary messages into NMEA input or device status. The constructor
 * writes this model's capabilities and antenna constants into the shared Gnss singleton, replacing
 * the lists held there before. getBytes is the one framing routine. It is used here for correction
 * chunks, the system-info query and power-off, and by DasMiniCmd for its init queue. Incoming
 * DasBinaryMessage payloads reach processSentence, which routes id 0x1 to NmeaParser and id 0x2 to
 * processSystemInfo.
 */
package com.solravo.rtk.command.daspatial;

import android.util.Log;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.sentence.das.DasBinaryMessage;
import com.solravo.rtk.util.CheckSumUtil;
import com.solravo.rtk.util.RtkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DasMiniRTK extends RTK {


    /**
     * Limits the rover to the PHONE data link and NTRIP, allows every NTRIP provider, and empties
     * each base list so that base options show none.
     */
    public DasMiniRTK(){
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(DataLinkModeEnum.PHONE));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(new ArrayList<>());
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(Arrays.asList(NetworkModeEnum.NTRIP));
        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(Arrays.asList(NtripCorsProviderEnum.values()));
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<>());
        Gnss.getInstance().getGps().getBase().setAvailablePosition(new ArrayList<>());
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(new ArrayList<>());

        Gnss.getInstance().getAntenna().setH(0.0);
        Gnss.getInstance().getAntenna().setHL1(0.0823);
        Gnss.getInstance().getAntenna().setHL2(0.0823);
        Gnss.getInstance().getDevice().setSupportTilt(false);
        send2DevicePeriod = 150;
        setConnectTypeValue(1);
    }

    /**
     * Splits the corrections into chunks of at most 238 bytes, frames each with id 0x4 and hands
     * them to the base class in order. For 500 bytes: chunks of 238, 238 and 24, framed as 247,
     * 247 and 33 bytes. An empty array sends nothing.
     */
    @Override
    public void addSendDiffBytes(byte[] bytes) {
        int offset = 0;
        while (offset < bytes.length) {
            int length = Math.min(238, bytes.length - offset);
            byte[] byteTmp = RtkUtil.subBytes(bytes, offset, length);
            offset += length;
            byteTmp = getBytes((byte) 0x4, byteTmp);
            super.addSendDiffBytes(byteTmp);
        }
    }

    /**
     * Frame layout: 4 fixed header bytes, the command id, a 2-byte length, the data, then a 2-byte
     * checksum, making data.length + 9 bytes in all. With data {0x01}, 10 bytes.
     */
    public static byte[] getBytes(byte iCmdId, byte[] data) {
        byte[] bytesTem = null;
        byte[] header = {0x4, 0x3, 0x2, 0x1};
        bytesTem = new byte[header.length + 1 + 2 + data.length + 2];
        System.arraycopy(header, 0, bytesTem, 0, header.length);
        System.arraycopy(new byte[]{iCmdId}, 0, bytesTem, header.length, 1);
        // The length is cast to short and its byte order reversed, so only lengths up to 32767 fit
        // the field.
        System.arraycopy(RtkUtil.reverse(RtkUtil.getBytes((short) data.length)), 0, bytesTem, header.length + 1, 2);
        System.arraycopy(data, 0, bytesTem, header.length + 1 + 2, data.length);
        // The checksum covers every byte before it, header included, and fills the last two bytes.
        byte[] bytesTemh = CheckSumUtil.Ublox_CheckSum(RtkUtil.subBytes(bytesTem, 0, header.length + 1 + 2 + data.length));
        System.arraycopy(bytesTemh, 0, bytesTem, header.length + 1 + 2 + data.length, 2);
        return bytesTem;
    }

    @Override
    public void processSentence(Sentence sentence) {
        if (sentence instanceof DasBinaryMessage) {
            if (((DasBinaryMessage) sentence).getHeader().getMessageId() == 0x1) {
                // The payload is decoded with the platform default charset before NMEA parsing.
                String nmeaStr = new String(((DasBinaryMessage) sentence).getData());
                Log.d("nmea",nmeaStr);
                NmeaParser.getInstance().process(nmeaStr);
            }else if (((DasBinaryMessage) sentence).getHeader().getMessageId() == 0x2){
                Log.d("systemInfo",RtkUtil.bytesToHexString(((DasBinaryMessage) sentence).getData()));
                processSystemInfo(((DasBinaryMessage) sentence).getData());
            }
        }
    }

    /**
     * Needs at least 9 bytes; a shorter payload changes nothing, though only bytes 0 to 5 are
     * read.
     */
    private void processSystemInfo(byte[] data) {
        if(data.length > 8) {
            //电池
            int battery = data[0];
            // Codes 1 to 4 map to quarters, so 3 gives 75; any other value, including a negative
            // signed byte, gives 0.
            switch (battery) {
                case 1:
                    Gnss.getInstance().getDevice().setPowerLevel(25);
                    break;
                case 2:
                    Gnss.getInstance().getDevice().setPowerLevel(50);
                    break;
                case 3:
                    Gnss.getInstance().getDevice().setPowerLevel(75);
                    break;
                case 4:
                    Gnss.getInstance().getDevice().setPowerLevel(100);
                    break;
                default:
                    Gnss.getInstance().getDevice().setPowerLevel(0);
                    break;
            }

            // Bytes 1 to 4 are taken as the OS version text.
            Gnss.getInstance().getDevice().getInfo().setOsVer(new String(RtkUtil.subBytes(data,1,4)));

            // Unknown board codes leave the stored board as it was, unlike battery, which falls
            // back to 0.
            switch (data[5]){
                case 1:
                    Gnss.getInstance().getDevice().getInfo().setGpsBoard("F9P");
                    break;
                case 2:
                    Gnss.getInstance().getDevice().getInfo().setGpsBoard("P20E");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void sendOpenImuCalibrateCmd() {

    }

    @Override
    public void sendCloseImuCalibrateCmd() {

    }

    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {

    }

    @Override
    public void sendSetPoleHeightCmd() {


    }

    @Override
    public void sendOpenTiltCmd() {

    }

    @Override
    public void sendCloseTiltCmd() {

    }

    @Override
    public void sendStopStaticCmd() {
    }

    @Override
    public void sendQueryBatteryCmd() {
        // Sent directly rather than queued, using the same frame that DasMiniCmd.init queues.
        sendBytes2Rtk(getBytes((byte) 0x2, new byte[]{0x01}));
    }

    @Override
    public void sendResetCmd() {

    }

    @Override
    public void sendPowerOffCmd() {
        // Command id 0x3 with one data byte, sent directly through sendBytes2Rtk.
        sendBytes2Rtk(getBytes((byte) 0x3, new byte[]{0x01}));
    }
}
