/*
 * Checks the RTK_SHARE family against AtGnssHost's simulated receiver, comparing the command
 * bodies written with expected SET, GET and LOG lines. GET replies take their values from the
 * receiver map. The tests follow how those values, and replies fed without a preceding command,
 * land in Gnss, SourceTable, posted events and listener calls. Device actions are checked by what
 * each call wrote and by the tilt flag and tilt listener calls they leave behind.
 */
package com.solravo.rtk.command.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.AtGnssHost;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.event.RtkStaticLoggingStatusEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.Network;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.model.SourceTable;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rtk.Rstring;

/**
 * RTK_SHARE: init and rover sequences answered "@GNSS,<command>,OK", and the replies this family
 * reads without a builder of its own (static status, licence, mount points).
 */
public class ShareJobsTest extends AtGnssHost {

    @Test
    public void initWithPhoneLinkAddsTheRoverAndRepliesFillGnss() {
        use(RtkEnum.RTK_SHARE);
        // Every listener call goes into one list, so the order across different listeners is
        // checked too.
        List<String> heard = new ArrayList<>();
        RtkListener.getInstance().rtkSerialNumberListeners.add(new RtkListener.IRtkSerialNumberListener() {
            public void onRtkGetSerialNumber() { heard.add("serial"); }
            public void onRtkSerialNumberChanged(String serial) { heard.add("changed " + serial); }
        });
        RtkListener.getInstance().rtkStatusChangedListeners.add(() -> heard.add("status"));
        Gnss g = Gnss.getInstance();
        g.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        // Starting in BASE with tilt open shows that init resets both.
        g.getDevice().setWorkMode(WorkModeEnum.BASE);
        g.getDevice().setTiltOpen(true);
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_15);
        // These map entries are the values the receiver returns for GETs of those keys.
        receiver.put("DEVICE.INFO.SERIAL", "SH0001");
        receiver.put("DEVICE.POWER_LEVEL", "55|90");

        // The PHONE link is sent as BLUE, the log list goes out twice, and the sequence ends by
        // reading the mode back.
        assertEquals(List.of("SET,DEVICE.LOGLIST,BESTNAVB|SATSVISB|STADOPB|BASEINFOB", "SET,IMU.SLANTAPB,OFF",
                "GET,DEVICE.INFO.SERIAL", "SET,DEVICE.SYS_MODE,ROVER", "SET,GPS.ELE_MASK,15", "SET,DEVICE.CUR_DATALINK,BLUE",
                "SET,DEVICE.LOGLIST,BESTNAVB|SATSVISB|STADOPB|BASEINFOB", "LOG,GGA,ONTIME,1", "GET,DEVICE.SYS_MODE"), init());
        assertTrue(done());
        // Tilt is off because init sent IMU.SLANTAPB,OFF.
        assertFalse(g.getDevice().isTiltOpen());
        assertEquals("SH0001", g.getDevice().getInfo().getSerial());
        // "55|90" is split at '|' into the first and second power levels.
        assertEquals(55, g.getDevice().getPowerLevel());
        assertEquals(90, g.getDevice().getPowerLevel2());
        assertEquals(WorkModeEnum.ROVER, g.getDevice().getWorkMode());
        // The serial change is heard before the serial itself, and the status change comes last.
        assertEquals(List.of("changed SH0001", "serial", "status"), heard);
    }

    @Test
    public void roverOverTheNetworkAndTheModeReadBack() {
        use(RtkEnum.RTK_SHARE);
        Gnss g = Gnss.getInstance();
        g.getGps().setEleMask(EleMaskEnum.ELE_MASK_10);
        g.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        Network n = g.getNetwork();
        n.setMode(NetworkModeEnum.NTRIP);
        n.setAddr("caster.example");
        n.setPort(2101);
        n.setMountPoint("RTCM32");
        n.setMountPointUser("u1");
        n.setMountPointUserPass("p1");
        n.setUploadGga(UploadGGAIntervalEnum.UPLOAD_GGA_INTERVAL_10);
        n.setAutoConnect(true);
        // The list returned here is checked after the run for the reconnect-failure text.
        List<String> progress = progress();
        // The link is disconnected before the caster fields change and reconnected after them, and
        // user and password go out as the single value "u1|p1".
        assertEquals(List.of("SET,DEVICE.SYS_MODE,ROVER", "SET,GPS.ELE_MASK,10", "SET,DEVICE.CUR_DATALINK,NETWORK",
                "SET,NETWORK.DISCONNECT", "SET,NETWORK.MODE,NTRIP", "SET,NETWORK.ADDR,caster.example", "SET,NETWORK.PORT,2101",
                "SET,NETWORK.MOUNTPOINT,RTCM32", "SET,NETWORK.MOUNTPOINTUSERPASS,u1|p1", "SET,NETWORK.UPLOADGGA,10",
                "SET,NETWORK.AUTO_CONNECT,YES", "SET,NETWORK.RECONNECT", "GET,DEVICE.SYS_MODE"),
                send(() -> RtkCommand.getInstance().setRover(true)));
        assertTrue(done());
        // the reconnect's "OK" right before the checksum is no failure
        assertFalse(progress.contains(StringUtils.getString(Rstring.caster_reconnect_failed())));

        // The QX SDK mode sends no caster settings, and the mode it sets reads back as the same mode.
        n.setMode(NetworkModeEnum.QXWZ_SDK);
        // The QX SDK mode is sent as QIANXUN.
        assertEquals(List.of("SET,DEVICE.SYS_MODE,ROVER", "SET,GPS.ELE_MASK,10", "SET,DEVICE.CUR_DATALINK,NETWORK",
                "SET,NETWORK.DISCONNECT", "SET,NETWORK.MODE,QIANXUN", "SET,NETWORK.RECONNECT", "GET,DEVICE.SYS_MODE"),
                send(() -> RtkCommand.getInstance().setRover(true)));
        // Setting NTRIP locally first shows that the mode in Gnss after the feed comes from the
        // reply to the mode read-back.
        n.setMode(NetworkModeEnum.NTRIP);
        feed(answer("GET,NETWORK.MODE") + "\r\n");
        assertEquals(NetworkModeEnum.QXWZ_SDK, n.getMode());
    }

    @Test
    public void staticStopLicenceAndMountPointRepliesReachGnss() throws Exception {
        RTK rtk = use(RtkEnum.RTK_SHARE);
        List<Boolean> valid = new ArrayList<>();
        List<Date> expiry = new ArrayList<>();
        RtkListener.getInstance().rtkRegCodeListeners.add(valid::add);
        RtkListener.getInstance().rtkExpireDateListeners.add(new RtkListener.IRtkExpireDateListener() {
            public void onRtkGetExpireDate(Date date) { expiry.add(date); }
            public void onRtkGetIntlExpireDate(Date date) { }
        });
        Gnss g = Gnss.getInstance();
        // Logging is marked on so the status reply below can be seen turning it off.
        g.getDevice().getRecord().setLogging(true);
        rtk.sendStopStaticCmd();
        // Stopping a static record writes a single command.
        assertEquals(List.of("SET,DEVICE.RECORD.STOPRECORD"), sentNow());
        receiver.put("DEVICE.STATIC.LOGSTATUS", "0");
        // A log status of "0" clears the logging flag and posts the static logging event.
        feed(answer("GET,DEVICE.STATIC.LOGSTATUS") + "\r\n");
        assertFalse(g.getDevice().getRecord().isLogging());
        assertNotNull(last(RtkStaticLoggingStatusEvent.class));

        // The simulated receiver refuses this command, so its reply is a failure.
        refused.add("SET,DEVICE.LICENSE,BAD");
        // Two replies in one feed, each ending in CRLF, are handled in order: the accepted licence
        // reports true and the refused one reports false.
        feed(answer("SET,DEVICE.LICENSE,SHARE-REG-1") + "\r\n" + answer("SET,DEVICE.LICENSE,BAD") + "\r\n");
        // The six-digit value is read as yyMMdd with the century 20, so it equals the eight-digit
        // parse below, and the listener and Gnss both get that date.
        receiver.put("DEVICE.LIC.DATE", "991231");
        feed(answer("GET,DEVICE.LIC.DATE") + "\r\n");
        assertEquals(List.of(true, false), valid);
        Date date = new SimpleDateFormat("yyyyMMdd").parse("20991231");
        assertEquals(List.of(date), expiry);
        assertEquals(date, g.getDevice().getExpireDate().getDate());

        // The '|'-separated list becomes the mount point array in the same order, and a mount
        // point event is posted.
        receiver.put("NETWORK.MOUNTPOINTLIST", "RTCM32|CMR");
        feed(answer("GET,NETWORK.MOUNTPOINTLIST") + "\r\n");
        assertEquals(List.of("RTCM32", "CMR"), SourceTable.getInstance().mountPointArray);
        assertNotNull(last(RtkMountPointUpdatedEvent.class));
    }

    @Test
    public void deviceActionsSendTheValuesInGnss() {
        RTK rtk = use(RtkEnum.RTK_SHARE);
        List<String> tilt = new ArrayList<>();
        RtkListener.getInstance().rtkTiltStatusListeners.add(new RtkListener.IRtkTiltDialogListener() {
            public void onRtkShowTiltDialog(String status, boolean keepStatic, boolean isCalibrate) { tilt.add("show"); }
            public void onRtkHideTiltDialog() { }
            public void onRtkImuCalibrateOver() { }
            public void onRtkTiltSwitched(boolean on) { tilt.add("switched " + on); }
        });
        // The pole height 2.05 goes out with four decimals, as 2.0500.
        Gnss.getInstance().getDevice().setPoleHeight(2.05);
        rtk.sendQueryBatteryCmd();
        rtk.sendPowerOffCmd();
        rtk.sendSetPoleHeightCmd();
        rtk.sendOpenTiltCmd();
        // Opening tilt here sends SLANTMEAS with the pole height.
        assertEquals(List.of("GET,DEVICE.POWER_LEVEL", "SET,DEVICE.POWEROFF", "SET,DEVICE.POLE_HEIGHT,2.0500",
                "SET,DEVICE.SLANTMEAS,2.0500"), sentNow());
        assertTrue(Gnss.getInstance().getDevice().isTiltOpen());

        // With the tilt status set to 0xF, opening tilt sends IMU.SLANTAPB,ON instead of
        // SLANTMEAS.
        GnssPosition.getInstance().setTiltStatus(0xF);
        rtk.sendOpenTiltCmd();
        rtk.sendCloseTiltCmd();
        // Starting IMU calibration after the close leaves tilt open again, and the calibration
        // command carries the pole height.
        rtk.sendOpenImuCalibrateCmd();
        assertTrue(Gnss.getInstance().getDevice().isTiltOpen());
        rtk.sendCloseImuCalibrateCmd();
        assertEquals(List.of("SET,IMU.SLANTAPB,ON", "SET,IMU.SLANTAPB,OFF", "SET,IMU.CALIBRATE,2.0500",
                "SET,IMU.SLANTAPB,OFF"), sentNow());
        assertFalse(Gnss.getInstance().getDevice().isTiltOpen());
        // Each open shows the dialog and reports true, the close and the calibration close each
        // report false, and starting calibration adds no call.
        assertEquals(List.of("show", "switched true", "show", "switched true", "switched false", "switched false"), tilt);
    }
}
