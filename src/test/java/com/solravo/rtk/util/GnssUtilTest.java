/*
 * Checks GnssUtil's antenna height rules for the rover pole, the base and the static record, and
 * the option-name lists it builds. The heights come from the antenna parts set at the start of the
 * first test: H 0.1, the mean of HL1 and HL2, (0.06 + 0.08) / 2 = 0.07, and R 0.09.
 */
package com.solravo.rtk.util;

import static org.junit.Assert.assertEquals;

import com.solravo.rtk.Host;
import com.solravo.rtk.enums.AntMeasureModeEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.gnss.Antenna;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.gps.Base;

import org.junit.Test;

import java.util.Arrays;

/** Antenna heights for each measure mode, and the option name lists. */
public class GnssUtilTest extends Host {

    @Test
    public void antennaHeightsForEachMeasureMode() {
        Antenna antenna = Gnss.getInstance().getAntenna();
        antenna.setH(0.1);
        antenna.setHL1(0.06);
        antenna.setHL2(0.08);
        antenna.setR(0.09);
        Gnss.getInstance().getDevice().setPoleHeight(1.8);
        // 1.8 + 0.1 + 0.07.
        assertEquals(1.97, GnssUtil.getL1L2PoleHeight(), 1e-12);
        // The same without the pole: 0.1 + 0.07.
        assertEquals(0.17, GnssUtil.getL1L2BottomHeight(), 1e-12);

        Base base = Gnss.getInstance().getGps().getBase();
        base.setAntennaHeight(1.5);
        base.setMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_ANTENNA_CENTER);
        // Upright to the antenna centre: 1.5 + 0.07, without H.
        assertEquals(1.57, GnssUtil.getBaseL1L2Height(), 1e-12);
        base.setMeasureMode(AntMeasureModeEnum.SLANTING_TO_EDGE);
        // Slanting to the edge: the vertical leg sqrt(1.5² − 0.09²) ≈ 1.4973, plus 0.07, without
        // H.
        assertEquals(Math.sqrt(1.5 * 1.5 - 0.09 * 0.09) + 0.07, GnssUtil.getBaseL1L2Height(), 1e-12);
        base.setMeasureMode(AntMeasureModeEnum.POLE);
        // Pole: 1.5 + 0.1 + 0.07, the same rule as the rover pole.
        assertEquals(1.67, GnssUtil.getBaseL1L2Height(), 1e-12);
        // a slant shorter than the antenna radius gives 0, not NaN
        base.setMeasureMode(AntMeasureModeEnum.SLANTING_TO_EDGE);
        base.setAntennaHeight(0.05);
        // Here 0.05 < 0.09, so the argument of the square root would be negative.
        assertEquals(0, GnssUtil.getBaseL1L2Height(), 0);

        // the static record follows the same rules with its own height and mode
        Gnss.getInstance().getDevice().getRecord().setAntMeasureHeight(2.0);
        Gnss.getInstance().getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.UPRIGHT_TO_EDGE);
        // Upright to the edge: 2.0 + H 0.1 + 0.07.
        assertEquals(2.17, GnssUtil.getStaticL1L2Height(), 1e-12);
        Gnss.getInstance().getDevice().getRecord().setAntMeasureMode(AntMeasureModeEnum.SLANTING_TO_EDGE);
        // 4 − 0.0081 is 2.0² − 0.09².
        assertEquals(Math.sqrt(4 - 0.0081) + 0.07, GnssUtil.getStaticL1L2Height(), 1e-12);
    }

    @Test
    public void nameListsFollowTheirOptions() {
        assertEquals(Arrays.asList("Upright To Antenna Center", "Slanting To Edge", "Upright To Edge", "Card", "Pole"),
                GnssUtil.getRecordAntMeasureModeNames());
        assertEquals(Arrays.asList("CGCS2000", "WGS84", "ITRF2008", "CGCS2000DF"), GnssUtil.getCoordinateFrameNames());
        // Channels are numbered from 1, one per available radio frequency.
        assertEquals(Arrays.asList(1, 2, 3), (Object) GnssUtil.getAvailableChannelList().subList(0, 3));
        assertEquals(Gnss.getInstance().getRadio().getAvailableFreqList().size(), GnssUtil.getAvailableChannelList().size());

        BaseSnCorsProviderEnum alpha = BaseSnCorsProviderEnum.ALPHA;
        // Each provider shows its name, a newline, then ip:port.
        assertEquals(Arrays.asList(alpha.getName() + "\n" + alpha.getIp() + ":" + alpha.getPort()), GnssUtil.getBaseSnCorsProviderNames());
        Gnss.getInstance().lastRtkType = RtkEnum.RTK_SURVEY_SPACE;
        // With this last receiver type, only the name is shown.
        assertEquals(Arrays.asList(alpha.getName()), GnssUtil.getBaseSnCorsProviderNames());
    }
}
