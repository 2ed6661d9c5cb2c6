/*
 * Checks when GnssUtil.checkNeedBaseCorrect reports a change for a rover: a base that moved beyond
 * a small threshold, or a changed network correction source. Each test starts as a rover with one
 * GGA fix and feeds base positions through base(). Each check returns null or a message, and a
 * reported change becomes the new reference, so a second call with nothing new returns null. The
 * first test also reloads the saved settings to confirm that the new base and its undulation were
 * persisted.
 */
package com.solravo.rtk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solravo.rtk.Host;
import com.solravo.rtk.enums.CoordinateFrameEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.gnss.setting.BaseInfo;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.Locale;

/** A rover notices a base that moved, or a changed correction source. */
public class BaseMoveTest extends Host {
    /**
     * The GGA position in degrees, to the eight places base() prints the longitude with.
     */
    private static final double LAT = 31.17448833, LON = 121.38770167;
    /** About one metre of latitude, in degrees. */
    private static final double METRE = 1 / 111_000.0;

    @Before
    public void rover() {
        coordinateSystem();
        use(RtkEnum.RTK_UFO);
        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.ROVER);
        // This fix's undulation of 9.876 is what the saved base records are expected to carry.
        feed("$GNGGA,023634.00,3110.4693000,N,12123.2621000,E,4,28,0.6,12.345,M,9.876,M,1.0,0000*5A\r\n");
    }

    /** The Geo receiver reports its base station's position. */
    private static void base(double lat) {
        // The latitude is printed with nine decimals so a 1 cm step, about 9e-8 degrees, survives
        // the formatting.
        String body = String.format(Locale.US, "GEREF,%.9f,%.8f,12.345,0001", lat, LON);
        int x = 0;
        // The checksum is the XOR of every character between '@' and '*', printed as two
        // upper-case hex digits.
        for (char c : body.toCharArray()) x ^= c;
        feed(String.format("@%s*%02X\r\n", body, x));
    }

    @Test
    public void reportsABaseThatMovedMoreThanTwoCentimetres() throws Exception {
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.UHF);
        base(LAT);
        assertNull(GnssUtil.checkNeedBaseCorrect(false));   // first base: recorded
        base(LAT + METRE / 100);
        assertNull(GnssUtil.checkNeedBaseCorrect(false));   // 1 cm
        base(LAT + METRE);
        // The report format is old lat,lon->new lat,lon, each with eight decimals.
        assertEquals(String.format(Locale.US, "%.8f,%.8f->%.8f,%.8f", LAT, LON, LAT + METRE, LON),
                GnssUtil.checkNeedBaseCorrect(false));
        assertNull(GnssUtil.checkNeedBaseCorrect(false));   // already taken

        // Both records, saved (on a pool thread) and read back after a restart, hold the new base and
        // its undulation.
        File json = new File((String) staticField(Gnss.class, "rtkGnssInfoJsonPath").get(null));
        String moved = String.valueOf(LAT + METRE);
        // Waits up to 100 × 20 ms until the moved latitude appears at least twice in the file,
        // once per record; split with limit -1 gives n + 1 parts for n matches.
        for (int i = 0; i < 100 && RtkUtil.readString(json, "UTF-8").split(moved, -1).length < 3; i++) Thread.sleep(20);
        // An extra pause lets a write still in progress finish before the reload.
        Thread.sleep(100);
        // Clearing the singleton makes the next getInstance read the settings back from the file.
        staticField(Gnss.class, "gnssInstance").set(null, null);
        for (BaseInfo saved : new BaseInfo[]{Gnss.getInstance().getSetting().getBaseInfo(),
                Gnss.getInstance().getSetting().getRadioBaseInfo()}) {
            assertEquals(LAT + METRE, saved.getBaseBlh().getLatitude(), 1e-9);
            assertEquals(9.876, saved.getUndulation(), 1e-9);
        }
    }

    @Test
    public void reportsAChangedCorrectionSourceAndKeepsQuietOtherwise() {
        Gnss gnss = Gnss.getInstance();
        // Over the phone link, a moved base is recorded but reported only when forced.
        gnss.getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        base(LAT);
        GnssUtil.checkNeedBaseCorrect(false);
        base(LAT + METRE);
        assertNull(GnssUtil.checkNeedBaseCorrect(false));   // the phone's link hides a moved base...
        base(LAT + 2 * METRE);
        // The unforced 1 m move was still taken as the reference, since the forced report starts
        // from LAT + METRE.
        assertEquals(String.format(Locale.US, "%.8f,%.8f->%.8f,%.8f", LAT + METRE, LON, LAT + 2 * METRE, LON),
                GnssUtil.checkNeedBaseCorrect(true));       // ...unless forced

        gnss.getDevice().setCurDataLink(DataLinkModeEnum.NETWORK);
        gnss.getNetwork().setNtripCorsProvider(NtripCorsProviderEnum.SIXENTS);
        // Each network setting change is reported once, and the next call sees the following
        // change or null.
        assertEquals("Cors service provider changed", GnssUtil.checkNeedBaseCorrect(false));
        gnss.getNetwork().setCoordinateFrame(CoordinateFrameEnum.WGS84);
        assertEquals("Cors coordinate frame changed", GnssUtil.checkNeedBaseCorrect(false));
        assertNull(GnssUtil.checkNeedBaseCorrect(false));
        gnss.getNetwork().setMode(NetworkModeEnum.TCP);
        assertEquals("Network mode changed", GnssUtil.checkNeedBaseCorrect(false));
        assertNull(GnssUtil.checkNeedBaseCorrect(false));

        gnss.getDevice().setWorkMode(WorkModeEnum.BASE);
        gnss.getNetwork().setMode(NetworkModeEnum.GSM);
        // In base work mode nothing is reported, even with the network mode changed and forcing
        // on.
        assertNull(GnssUtil.checkNeedBaseCorrect(true));    // not a rover
    }
}
