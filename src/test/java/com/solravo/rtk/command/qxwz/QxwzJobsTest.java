/*
 * Checks that the QX receiver families hand each command to the host's QX SDK as RtkQxwzCmdEvent
 * bundles instead of writing to the serial link. The tests compare each bundle's "type" and fields
 * with the Gnss settings for rover over network, NTRIP and UHF, base over UHF, satellite systems
 * and device actions, and confirm that the string and byte captures stay empty. bundles waits on
 * the captured events and qx filters them out of the event list. The last test checks QR decoding
 * in QxwzUtil.
 */
package com.solravo.rtk.command.qxwz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.AirBaudRateEnum;
import com.solravo.rtk.enums.CoordinateFrameEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.event.RtkQxwzCmdEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.util.QxwzUtil;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * QX receivers: every command goes to the host's QX SDK as one RtkQxwzCmdEvent bundle.
 */
public class QxwzJobsTest extends Host {

    /** Waits for the count of QX bundles posted (some are posted from a pool thread) and returns them. */
    private List<Bundle> bundles(int count) throws InterruptedException {
        // Waits for at most 100 rounds of 20 ms until the count is reached, then 50 ms more, so a
        // bundle posted late is still counted and callers can assert an exact size.
        for (int i = 0; i < 100 && qx().size() < count; i++) Thread.sleep(20);
        Thread.sleep(50);
        return qx();
    }

    private List<Bundle> qx() {
        List<Bundle> out = new ArrayList<>();
        // Other event types are skipped, and the bundles keep their posting order.
        for (Object e : events) if (e instanceof RtkQxwzCmdEvent) out.add(((RtkQxwzCmdEvent) e).getBundle());
        return out;
    }

    private Bundle rover() throws InterruptedException {
        // Clearing first means the single bundle checked is this rover's own.
        events.clear();
        RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setRover(true));
        List<Bundle> b = bundles(1);
        assertEquals(1, b.size());
        return b.get(0);
    }

    @Test
    public void roverBundlesCarryLinkSettingsFromGnss() throws Exception {
        use(RtkEnum.RTK_QXWZ_SRMINI);
        Gnss g = Gnss.getInstance();
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
        g.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        g.getNetwork().setMode(NetworkModeEnum.QXWZ_INTERNAL);
        g.getNetwork().setCoordinateFrame(CoordinateFrameEnum.ITRF2008);
        Bundle b = rover();
        assertEquals("gnss_server_qx_set_rover_internal", b.getString("type"));
        // The mask is sent as the string "15" and must be read with getString, while the port and
        // channel below are ints.
        assertEquals("15", b.getString("eleMask"));
        // The coordinate frame is sent by its enum name.
        assertEquals("ITRF2008", b.getString("coordinateFrame"));

        g.getNetwork().setMode(NetworkModeEnum.NTRIP);
        g.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.CUSTOM);
        g.getNetwork().setAddr("127.0.0.1");
        g.getNetwork().setPort(2101);
        g.getNetwork().setMountPoint("RTCM32");
        g.getNetwork().setMountPointUser("user");
        g.getNetwork().setMountPointUserPass("pass");
        b = rover();
        assertEquals("gnss_server_qx_set_rover_ntrip", b.getString("type"));
        // The provider is sent by its enum name, CUSTOM here.
        assertEquals("CUSTOM", b.getString("ntripName"));
        assertEquals("127.0.0.1", b.getString("ntripHost"));
        assertEquals(2101, b.getInt("ntripPort"));
        assertEquals("RTCM32", b.getString("ntripMount"));
        assertEquals("user", b.getString("ntripAccount"));
        assertEquals("pass", b.getString("ntripPwd"));

        g.getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        g.getRadio().setChannel(8);
        g.getRadio().setFrequency(461.05);
        g.getRadio().setAirBaudRate(AirBaudRateEnum.AIR_BAUD_RATE_ENUM_9600);
        b = rover();
        assertEquals("gnss_server_qx_set_rover_uhf", b.getString("type"));
        assertEquals(8, b.getInt("radioChannel"));
        assertEquals(461.05, b.getDouble("radioFrequency"), 0);
        assertEquals(9600, b.getInt("airBaudRate"));

        // a link the QX SDK has no command for posts nothing
        events.clear();
        g.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        // setRover is called without rtkSendCommand, and bundles(1) then returns an empty list
        // after waiting its full time of about two seconds.
        RtkCommand.getInstance().setRover(true);
        assertTrue(bundles(1).isEmpty());
    }

    @Test
    public void baseAndSatelliteSystemBundles() throws Exception {
        use(RtkEnum.RTK_QXWZ_V3);
        Gnss g = Gnss.getInstance();
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
        g.getRadio().setChannel(3);
        g.getRadio().setFrequency(458.05);
        g.getRadio().setPower(PowerModeEnum.HIGH);
        RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setBase(true));
        Bundle b = bundles(1).get(0);
        assertEquals("gnss_server_qx_set_base_uhf", b.getString("type"));
        assertEquals("10", b.getString("eleMask"));
        assertEquals(3, b.getInt("radioChannel"));
        assertEquals(458.05, b.getDouble("radioFrequency"), 0);
        // No air baud rate is set in this test, so 19200 comes from the Radio state already held
        // in Gnss.
        assertEquals(19200, b.getInt("airBaudRate"));
        // Power is sent as the enum's getName value.
        assertEquals(PowerModeEnum.HIGH.getName(), b.getString("power"));

        events.clear();
        g.getGps().setGpsEnable(true);
        g.getGps().setBeidouEnable(true);
        g.getGps().setGlonassEnable(false);
        g.getGps().setGalileoEnable(true);
        g.getGps().setQzssEnable(false);
        g.getGps().setSbasEnable(false);
        // Each enable flag set above becomes a boolean field of one single bundle.
        RTK.getInstance().rtkSendCommand(RtkCommand.getInstance().setSatelliteSystem(true));
        List<Bundle> sys = bundles(1);
        assertEquals(1, sys.size());
        b = sys.get(0);
        assertEquals("gnss_server_qx_set_gnss_system", b.getString("type"));
        assertTrue(b.getBoolean("supportGps"));
        assertTrue(b.getBoolean("supportBeiDou"));
        assertFalse(b.getBoolean("supportGlonass"));
        assertTrue(b.getBoolean("supportGalileo"));
        assertFalse(b.getBoolean("supportQzss"));
        assertFalse(b.getBoolean("supportSbas"));
        // Neither the base command nor the satellite command writes anything to the serial
        // captures.
        assertTrue(sentStrings.isEmpty() && sentBytes.isEmpty());
    }

    @Test
    public void deviceActionsPostOneBundleEach() throws Exception {
        RTK rtk = use(RtkEnum.RTK_QXWZ_X_MINI);
        List<Boolean> switched = new ArrayList<>();
        // The listener records each tilt switch value so that their order can be checked.
        RtkListener.getInstance().rtkTiltStatusListeners.add(new RtkListener.IRtkTiltDialogListener() {
            public void onRtkShowTiltDialog(String status, boolean keepStatic, boolean isCalibrate) { }
            public void onRtkHideTiltDialog() { }
            public void onRtkImuCalibrateOver() { }
            public void onRtkTiltSwitched(boolean on) { switched.add(on); }
        });
        rtk.sendQueryBatteryCmd();
        // A battery query posts two bundles: battery first, then base info.
        List<Bundle> b = bundles(2);
        assertEquals("gnss_server_qx_get_battery", b.get(0).getString("type"));
        assertEquals("gnss_server_qx_get_base_info", b.get(1).getString("type"));

        rtk.sendPowerOffCmd();
        rtk.sendOpenTiltCmd();
        // The tilt flag changes as soon as the open or close call returns, before any bundle is
        // read.
        assertTrue(Gnss.getInstance().getDevice().isTiltOpen());
        rtk.sendCloseTiltCmd();
        assertFalse(Gnss.getInstance().getDevice().isTiltOpen());
        Gnss.getInstance().getDevice().setPoleHeight(1.75);
        rtk.sendSetPoleHeightCmd();
        idle();
        // These four bundles are read with qx() after idle() rather than by waiting.
        b = qx();
        // The 2 earlier bundles plus 4 actions give 6, and the last four keep call order.
        assertEquals(6, b.size());
        assertEquals(Arrays.asList("gnss_server_qx_power_off", "gnss_server_qx_set_tilt_on", "gnss_server_qx_set_tilt_off",
                "gnss_server_qx_set_pole_height"), b.subList(2, 6).stream().map(x -> x.getString("type")).toList());
        // The sixth bundle carries the pole height 1.75 as a double.
        assertEquals(1.75, b.get(5).getDouble("poleHeight"), 0);
        // The listener heard true for the open and false for the close.
        assertEquals(Arrays.asList(true, false), switched);

        // receiver bytes and corrections are the SDK's business
        feed("$GPGGA,101112.00,2230.0,N,11400.0,E,1,09,1.2,30.0,M,-2.0,M,,*7A\r\n");
        rtk.addSendDiffBytes(new byte[]{(byte) 0xD3, 0, 0});
        assertTrue(sentStrings.isEmpty() && sentBytes.isEmpty());
    }

    @Test
    public void decodeQrReadsGzippedJsonAndRejectsOthers() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream, so its trailer is written before toByteArray
        // reads the bytes.
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write("{\"appKey\":\"A123\",\"deviceId\":\"SRM-9\",\"expire\":1893456000}".getBytes(StandardCharsets.UTF_8));
        }
        String code = "qxwzsdkauthor://" + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        JSONObject json = QxwzUtil.decodeQr(code);
        assertEquals("A123", json.getString("appKey"));
        assertEquals("SRM-9", json.getString("deviceId"));
        assertEquals(1893456000L, json.getLongValue("expire"));

        // Any other scheme gives null.
        assertNull(QxwzUtil.decodeQr(code.replace("qxwzsdkauthor", "http")));
        // The right scheme with Base64 of plain, non-gzip JSON also gives null.
        assertNull(QxwzUtil.decodeQr("qxwzsdkauthor://" + Base64.encodeToString("{\"a\":1}".getBytes(), Base64.NO_WRAP)));
    }
}
