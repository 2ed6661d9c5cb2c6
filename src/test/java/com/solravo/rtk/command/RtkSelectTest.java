/*
 * Checks that selecting a receiver type through use installs the matching driver class as the RTK
 * instance and the matching command class as the RtkCommand instance. Repeated getInstance calls
 * must return the same objects, and selecting a type again must replace both. It also checks how
 * GnssUtil.autoMatchRtkType maps Bluetooth names, null included, to types, and that RTK_AUTO takes
 * its type from the scanned name.
 */
package com.solravo.rtk.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.solravo.rtk.Host;
import com.solravo.rtk.command.alpha.AlphaBleRTK;
import com.solravo.rtk.command.alpha.AlphaCmd;
import com.solravo.rtk.command.common.CommonRTK;
import com.solravo.rtk.command.comnav.ComNavCmd;
import com.solravo.rtk.command.comnav.ComNavRTK;
import com.solravo.rtk.command.geo.GeoCmd;
import com.solravo.rtk.command.geo.GeoRTK;
import com.solravo.rtk.command.sokkia.SokkiaCmd;
import com.solravo.rtk.command.sokkia.SokkiaRTK;
import com.solravo.rtk.command.taixuan.BCWjbQ5Cmd;
import com.solravo.rtk.command.taixuan.BCWjbQ5RTK;
import com.solravo.rtk.command.taixuan.TaiXuanCmd;
import com.solravo.rtk.command.taixuan.TaiXuanRTK;
import com.solravo.rtk.command.tersus.TersusCmd;
import com.solravo.rtk.command.tersus.TersusRTK;
import com.solravo.rtk.command.xinyue.XinYueCmd;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.util.GnssUtil;

import org.junit.Test;

/** The receiver type picks the driver and the command set. */
public class RtkSelectTest extends Host {

    /**
     * assertSame on Class objects needs the exact class, so an instance of a subclass fails; the
     * type name labels the failure.
     */
    private static void check(RtkEnum type, Class<?> driver, Class<?> commands) {
        assertSame(type.name(), driver, use(type).getClass());
        assertSame(type.name(), commands, RtkCommand.getInstance().getClass());
    }

    @Test
    public void eachTypeGivesItsDriverAndCommandSet() {
        check(RtkEnum.RTK_COMMON, CommonRTK.class, XinYueCmd.class);
        // Held so they can be compared after the later switch back to RTK_COMMON.
        RTK common = RTK.getInstance();
        RtkCommand commonCmd = RtkCommand.getInstance();
        // asking again keeps the same objects
        assertSame(common, RTK.getInstance());
        assertSame(commonCmd, RtkCommand.getInstance());

        check(RtkEnum.RTK_UFO, GeoRTK.class, GeoCmd.class);
        check(RtkEnum.RTK_ALPHA3_BLE, AlphaBleRTK.class, AlphaCmd.class);
        check(RtkEnum.RTK_COMNAV, ComNavRTK.class, ComNavCmd.class);
        check(RtkEnum.RTK_SOKKIA, SokkiaRTK.class, SokkiaCmd.class);
        check(RtkEnum.RTK_BC_WJB_Q5, BCWjbQ5RTK.class, BCWjbQ5Cmd.class);
        // BCWjbQ5RTK and BCWjbQ5Cmd extend TaiXuanRTK and TaiXuanCmd: both are replaced all the same
        check(RtkEnum.RTK_FANGYANGXIA, TaiXuanRTK.class, TaiXuanCmd.class);

        // Choosing the same type again after other types builds new objects rather than reusing
        // the first pair.
        check(RtkEnum.RTK_COMMON, CommonRTK.class, XinYueCmd.class);
        assertNotSame(common, RTK.getInstance());
        assertNotSame(commonCmd, RtkCommand.getInstance());
    }

    @Test
    public void bluetoothNameChoosesTheType() {
        assertEquals(RtkEnum.RTK_TERSUS, GnssUtil.autoMatchRtkType("TersusGNSS-0042"));
        // Names are matched on their text alone: A3AB1 and A3AB2 differ by one character yet give
        // the BLE and SPP types.
        assertEquals(RtkEnum.RTK_ALPHA3_BLE, GnssUtil.autoMatchRtkType("A3AB1CDEF"));
        assertEquals(RtkEnum.RTK_ALPHA3_SPP, GnssUtil.autoMatchRtkType("A3AB2CDEF"));
        assertEquals(RtkEnum.RTK_ZHD_NEW, GnssUtil.autoMatchRtkType("12345678"));
        assertEquals(RtkEnum.RTK_COMNAV, GnssUtil.autoMatchRtkType("03312345"));
        // A name that matches no rule and a null name both fall back to RTK_COMMON.
        assertEquals(RtkEnum.RTK_COMMON, GnssUtil.autoMatchRtkType("Headset"));
        assertEquals(RtkEnum.RTK_COMMON, GnssUtil.autoMatchRtkType(null));

        // RTK_AUTO: the host leaves the type to the scanned name
        Gnss.getInstance().getDevice().getBlue().setScanName("TersusGNSS-0042");
        // With RTK_AUTO the scan name set just before decides the driver, so that call must come
        // before this check.
        check(RtkEnum.RTK_AUTO, TersusRTK.class, TersusCmd.class);
    }
}
