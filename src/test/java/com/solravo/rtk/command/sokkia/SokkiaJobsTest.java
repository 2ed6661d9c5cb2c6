/*
 * Checks the Sokkia family, whose commands are a "%tag%" prefix followed by the receiver command.
 * The local reply function answers each command with a frame carrying the same tag. Init is run
 * for two models, and after each tick every newly written line is answered. The other tests check
 * the Bluetooth link sequence and how a fed GGA sentence fills the position.
 */
package com.solravo.rtk.command.sokkia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.command.RtkCommand;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Sokkia receivers: "%tag%" commands, each answered with a reply line carrying the same tag.
 */
public class SokkiaJobsTest extends Host {

    /** The receiver's reply: "RE", the length in hex, then the tag of the command and its value. */
    private static String receiver(String sent) {
        // The tag runs from the opening '%' to the next one, inclusive. For "%LOG_GGA%em,..." the
        // body is "%LOG_GGA%1", which is 10 characters long, giving "RE00A%LOG_GGA%1"; for
        // "%%set,..." the reply is "RE003%%1".
        String tag = sent.substring(0, sent.indexOf('%', 1) + 1);
        String body = tag + "1";
        return String.format("RE%03X%s", body.length(), body);
    }

    private List<String> tags(int from) {
        List<String> tags = new ArrayList<>();
        // The same tag cut is applied to every line written from index from onward.
        for (String s : sentStrings.subList(from, sentStrings.size())) tags.add(s.substring(0, s.indexOf('%', 1) + 1));
        return tags;
    }

    @Test
    public void initAsksForNmeaAndStatusAndTheGcx2ModelAlsoForBeidouAndGalileo() {
        RTK rtk = use(RtkEnum.RTK_SOKKIA);
        Gnss.getInstance().getDevice().setCurDataLink(DataLinkModeEnum.PHONE);
        rtk.rtkRunnableStart();
        // The count of answered lines carries across both models, so no line is answered twice.
        int answered = 0;
        for (String model : new String[]{"GRX3", "GCX2"}) {
            events.clear();
            int from = sentStrings.size();
            Gnss.getInstance().getDevice().getInfo().setModel(model);
            rtk.rtkInit();
            for (int t = 0; t < 120 && !done(); t++) {
                tick(1);
                while (answered < sentStrings.size()) feed(receiver(sentStrings.get(answered++)) + "\r\n");
            }
            assertTrue(done());
            List<String> tags = tags(from);
            assertEquals(model.equals("GCX2") ? 30 : 28, tags.size());
            assertEquals("%SET_BTSP_A_CMD%", tags.get(0));
            // The second line is compared in full, including its CRLF.
            assertEquals("%LOG_GGA%em,/cur/term,nmea/GGA:1\r\n", sentStrings.get(from + 1));
            assertEquals(model.equals("GCX2"), tags.contains("%get_pos_navsys_beidou%") && tags.contains("%get_pos_navsys_galileo%"));
            assertEquals("%get_ntrip_imode%", tags.get(tags.size() - 1));
        }
    }

    @Test
    public void roverOverTheBluetoothLink() {
        use(RtkEnum.RTK_SOKKIA);
        // setRover queues nothing; the phone link is set up by setDataLinkBluetooth
        assertTrue(RtkCommand.getInstance().setRover(true).isEmpty());
        run(RtkCommand.getInstance().setDataLinkBluetooth(true), SokkiaJobsTest::receiver);
        assertTrue(done());
        // Twelve lines are written, with the empty-tag echo line last.
        assertEquals(12, sentStrings.size());
        assertEquals("%set_uhf_off%set,/par/uhf/mode,off\r\n", sentStrings.get(0));
        assertEquals("%set_bt_client%set,/par/bt/client/enable,on\r\n", sentStrings.get(8));
        // An empty tag "%%" is still answered, because the tag cut stops at index 1.
        assertEquals("%%set,/par/bt/client/echo,null\r\n", sentStrings.get(11));
    }

    @Test
    public void nmeaFromTheReceiverGivesThePosition() {
        use(RtkEnum.RTK_SOKKIA);
        coordinateSystem();
        String gga = "GPGGA,023000.00,3115.0000000,N,12130.0000000,E,4,12,0.8,10.000,M,0.000,M,1.0,0000";
        int x = 0;
        // x is the NMEA checksum: the XOR of every character between '$' and '*'.
        for (char c : gga.toCharArray()) x ^= c;
        feed(String.format("$%s*%02X\r\n", gga, x));
        GnssPosition p = GnssPosition.getInstance();
        // 3115.0 is 31 + 15/60 = 31.25, and 12130.0 is 121 + 30/60 = 121.5.
        assertEquals(31.25, p.getNormalOriginalBlh().getLatitude(), 1e-9);
        assertEquals(121.5, p.getNormalOriginalBlh().getLongitude(), 1e-9);
        // The GGA fix quality 4 is read as the position type.
        assertEquals(4, p.getPosType());
        assertEquals(12, p.getSatSolutionNum());
    }
}
