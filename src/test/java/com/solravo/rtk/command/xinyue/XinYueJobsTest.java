/*
 * Checks the XinYue receiver in both directions. A GGA sentence fed in must reach the position
 * listener with the decoded latitude and longitude. Every command builder must return an empty
 * queue, and the device actions and the tick loop must put nothing on the string or byte output.
 */
package com.solravo.rtk.command.xinyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.gnss.Gnss;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * XinYue receiver: NMEA in, nothing out.
 */
public class XinYueJobsTest extends Host {

    @Test
    public void nmeaGivesPosition() {
        use(RtkEnum.RTK_XINYUE);
        coordinateSystem();
        List<Blh> fixes = new ArrayList<>();
        List<Coordinate> grid = new ArrayList<>();
        RtkListener.getInstance().rtkPositionUpdateListeners.add(new RtkListener.IRtkPositionUpdateListener() {
            public void onRtkPositionReceived(double pole, Blh wgs84, Blh original, Coordinate xyz, double h, double v, double p) {
                fixes.add(wgs84);
                grid.add(xyz);
            }
            public void onRtkError(String error) { }
        });
        // After the talker come the position fields: 2230.0000000 N is 22 degrees 30 minutes, so
        // 22.5, and 11400.0000000 E is 114.0, which are the values asserted below.
        String gga = "GPGGA,101112.00,2230.0000000,N,11400.0000000,E,1,09,1.2,30.000,M,-2.000,M,,";
        int sum = 0;
        // NMEA checksum: the XOR of every character between "$" and "*", written below as two
        // upper-case hex digits by %02X.
        for (char ch : gga.toCharArray()) sum ^= ch;
        feed(String.format("$%s*%02X\r\n", gga, sum));

        assertEquals(1, fixes.size());
        assertEquals(22.5, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(114.0, fixes.get(0).getLongitude(), 1e-9);
        assertNotNull(grid.get(0));
    }

    @Test
    public void buildersQueueNothingAndActionsSendNothing() {
        RTK rtk = use(RtkEnum.RTK_XINYUE);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        RtkCommand cmd = RtkCommand.getInstance();
        assertTrue(cmd instanceof XinYueCmd);
        assertTrue(cmd.init(true).isEmpty());
        assertTrue(cmd.setRover(true).isEmpty());
        assertTrue(cmd.setBase(true).isEmpty());
        assertTrue(cmd.setStatic().isEmpty());
        assertTrue(cmd.setSatelliteSystem(true).isEmpty());
        assertTrue(cmd.register("1234").isEmpty());

        // The tick loop is started here so that tick(61) runs it. Neither the direct action calls
        // nor that loop may leave anything in the two output lists.
        rtk.rtkRunnableStart();
        rtk.rtkInit();
        rtk.sendQueryBatteryCmd();
        rtk.sendPowerOffCmd();
        rtk.sendOpenTiltCmd();
        rtk.sendSetPoleHeightCmd();
        rtk.sendStopStaticCmd();
        tick(61); // includes the tick loop's battery query
        assertTrue(sentStrings.isEmpty());
        assertTrue(sentBytes.isEmpty());
    }
}
