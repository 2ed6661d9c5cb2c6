/*
 * Supports a receiver that gets corrections only through the phone. The constructor narrows the
 * shared Gnss option lists to that case and turns off power-off, base, static and tilt support.
 * processSentence splits each NMEA sentence on double quotes, copies satellite count, accuracy and
 * power level from fixed fields, then hands the leading piece to NmeaParser. addSendDiffBytes
 * turns correction bytes into hex text and cuts it into fixed 204-byte "$D," frames for the base
 * class to send.
 */
package com.solravo.rtk.command.qxlite;

import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.parser.NmeaParser;
import com.solravo.rtk.sentence.NmeaSentence;
import com.solravo.rtk.sentence.Sentence;
import com.solravo.rtk.util.RtkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QxwzLiteRTK extends RTK {

    public QxwzLiteRTK() {
        isSupportPowerOff = false;
        isSupportBaseSetting = false;
        isSupportStaticSetting = false;
        Gnss.getInstance().getDevice().setRoverAvailableDataLink(Arrays.asList(
                DataLinkModeEnum.PHONE
        ));
        Gnss.getInstance().getDevice().setBaseAvailableDataLink(new ArrayList<>());
        Gnss.getInstance().getNetwork().setRoverAvailableNetworkMode(
                Arrays.asList(NetworkModeEnum.NTRIP, NetworkModeEnum.QXWZ_SDK)
        );
        Gnss.getInstance().getNetwork().setBaseAvailableNetworkMode(new ArrayList<>());

        Gnss.getInstance().getNetwork().setAvailableNtripCorsProvider(
                Arrays.asList(NtripCorsProviderEnum.values())
        );
        Gnss.getInstance().getNetwork().setAvailableBaseSnCorsProvider(new ArrayList<>());
        //基站选项
        Gnss.getInstance().getGps().getBase().setAvailablePosition(new ArrayList<>());
        //差分信号
        Gnss.getInstance().getGps().getBase().setAvailableDiffType(new ArrayList<>());

        Gnss.getInstance().getDevice().setSupportTilt(false);

        send2DevicePeriod = 80;
        setConnectTypeValue(1);
    }

    @Override
    public void processSentence(Sentence sentenceKernel) {
        if (sentenceKernel instanceof NmeaSentence) {
            String sentence = null;
            try {
                sentence = sentenceKernel.getOriginalString();
                // The negative limit keeps trailing empty pieces, so field positions stay fixed.
                // The length check requires at least 13 pieces, so that index 12 exists.
                String[] tempStr = sentence.split("\"", -2);
                if (tempStr.length > 12) {
                    //LOC
                    String LOCStr = tempStr[4];
                    // LOC needs at least three comma fields. The first is stored as both the
                    // solution and the tracked satellite count. The next two are divided by 1000,
                    // so "1500" becomes an hrms of 1.5.
                    String[] tempStr2 = LOCStr.split(",", -2);
                    if (tempStr2.length > 2) {
                        GnssPosition.getInstance().setSatSolutionNum(Integer.parseInt(tempStr2[0]));
                        GnssPosition.getInstance().setSatTrackNum(Integer.parseInt(tempStr2[0]));
                        GnssPosition.getInstance().setHrms(Double.parseDouble(tempStr2[1]) / 1000.0);
                        GnssPosition.getInstance().setVrms(Double.parseDouble(tempStr2[2]) / 1000.0);
                    }

                    //STA
                    String STAStr = tempStr[12];
                    String[] tempStr3 = STAStr.split(",", -2);
                    // Only the first comma field of STA is used. split always returns at least one
                    // element, so index 0 is always present.
                    Gnss.getInstance().getDevice().setPowerLevel(Integer.parseInt(tempStr3[0]));

                    // A NumberFormatException in any earlier parse skips everything after it,
                    // including this hand-off, but values already set are kept. Other exception
                    // types are not caught here.
                    NmeaParser.getInstance().process(tempStr[0]);
                }
            } catch (NumberFormatException e) {
                //忽略格式不正确的语句
            }
        }
    }

    @Override
    public void addSendDiffBytes(byte[] mDiffBytes) {
        // While earlier frames are still waiting, new correction bytes are dropped, not queued
        // behind them. An empty input sends nothing.
        if (send2DeviceQueue.isEmpty()) { //每次保证队列均为空，增加数据
            byte[] mData = RtkUtil.bytesToHexStringWithOutSpace(mDiffBytes).getBytes();
            int groupCount = mData.length;

            int off = 0;
            while (off < groupCount) {
                // Each frame holds at most 200 hex characters after the three-byte "$D," header
                // and ends with a newline at index 203. A short final chunk leaves zero bytes
                // between its data and that newline. For example, 450 characters give chunks of
                // 200, 200 and 50, and the third frame holds its data at 3..52 with zeros at
                // 53..202.
                int length = Math.min(mData.length - off, 200);
                byte[] data = new byte[204];

                data[0] = '$';
                data[1] = 'D';
                data[2] = ',';
                data[data.length - 1] = '\n';
                System.arraycopy(mData, off, data, 3, length);
                off += length;

                super.addSendDiffBytes(data);
            }
        }
    }

    /**
     * This and every command override below have empty bodies and send nothing.
     */
    @Override
    public void sendQueryBatteryCmd() {

    }

    @Override
    public void sendPowerOffCmd() {

    }

    @Override
    public void sendOpenTiltCmd() {

    }

    @Override
    public void sendCloseTiltCmd() {

    }

    @Override
    public void sendSetPoleHeightCmd() {

    }

    @Override
    public void sendSetAvailableRadioFreqCmd(List<Double> frequency) {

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

    @Override
    public void sendStopStaticCmd() {

    }
}
