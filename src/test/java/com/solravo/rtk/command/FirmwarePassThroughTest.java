/*
 * Sets isUpdating on a Geo driver and checks that a fed GGA sentence comes back unchanged as a
 * receive-bytes event without setting a fix, and that only the two update send methods reach the
 * listeners. Clearing the flag makes the same sentence decode to a fixed position again.
 */
package com.solravo.rtk.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solravo.rtk.Host;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.event.RtkReceiveBytesFromBtEvent;
import com.solravo.rtk.model.GnssPosition;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** While a firmware update runs the receiver's bytes pass through untouched. */
public class FirmwarePassThroughTest extends Host {
    private static final String GGA = "$GNGGA,023634.00,3110.4693000,N,12123.2621000,E,4,28,0.6,12.345,M,9.876,M,1.0,0000*5A\r\n";

    @Test
    public void updatePassesBytesThroughAndOnlyUpdateSendsLeave() {
        coordinateSystem();
        RTK rtk = use(RtkEnum.RTK_UFO);
        rtk.isUpdating = true;

        feed(GGA);
        // ISO-8859-1 maps each char to one byte, so the event's bytes equal the fed text exactly.
        assertArrayEquals(GGA.getBytes(StandardCharsets.ISO_8859_1), last(RtkReceiveBytesFromBtEvent.class).getBytes());
        assertEquals(GnssPosition.POS_TYPE_NONE, GnssPosition.getInstance().getPosType());

        // The ordinary sends are made while updating and must not appear in sentStrings or
        // sentBytes.
        rtk.sendString2Rtk("LOG GPGGA\r\n");
        rtk.sendBytes2Rtk(new byte[]{1, 2});
        rtk.sendUpdateString2Rtk("UPDATE\r\n");
        rtk.sendUpdateBytes2Rtk(new byte[]{3, 4});
        idle();
        assertEquals(Arrays.asList("UPDATE\r\n"), sentStrings);
        assertEquals(1, sentBytes.size());
        assertArrayEquals(new byte[]{3, 4}, sentBytes.get(0));

        // Once the update is over the same bytes are decoded again.
        rtk.isUpdating = false;
        // Cleared so the check below sees only what the second feed posts.
        events.clear();
        feed(GGA);
        assertTrue(events.stream().noneMatch(e -> e instanceof RtkReceiveBytesFromBtEvent));
        assertEquals(GnssPosition.POS_TYPE_FIXED, GnssPosition.getInstance().getPosType());
    }
}
