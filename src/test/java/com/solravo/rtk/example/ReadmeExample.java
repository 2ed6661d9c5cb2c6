package com.solravo.rtk.example;

import com.solravo.coordlib.model.Blh;
import com.solravo.coordlib.model.Coordinate;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.rtk.Host;
import com.solravo.rtk.RtkListener;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.enums.RtkEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.parser.nmea0183.SatInfo;
import com.solravo.rtk.parser.nmea0183.SatelliteData;
import com.solravo.rtk.util.RtkUtil;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Locale;

/**
 * The host app in a few lines: picks a receiver type, hands in a coordinate system, listens,
 * starts the driver, runs rtkInit and feeds a receiver's output from a file, a second's worth of
 * Bluetooth reads at a time.
 * <pre>mvn -B -q test -Dtest=ReadmeExample -Dexample.file=stubs/samples/bestposb.bin -Dexample.type=RTK_TERSUS</pre>
 */
public class ReadmeExample extends Host {

    @Test
    public void run() throws Exception {
        String file = System.getProperty("example.file", "stubs/samples/nmea.txt");
        RtkEnum type = RtkEnum.valueOf(System.getProperty("example.type", "RTK_COMMON"));
        System.out.println("receiver " + type + ", file " + file);

        // 1. the receiver type picks the driver and its command set
        Gnss.getInstance().lastRtkType = type;

        // 2. the app's coordinate system: transverse Mercator on 121 E
        CoordinateSystem cs = new CoordinateSystem();
        cs.setCentralMeridian(121);
        RTK.init(listener -> listener.onCurrentCoordinateSystemChanged(cs));

        // 3. listeners: what goes to the receiver, positions, satellites
        RtkListener listeners = RtkListener.getInstance();
        listeners.send2RtkListeners.add(new RtkListener.ISend2RtkListener() {
            public void sendString2Rtk(String content) {
                System.out.println("to receiver: " + content.replace("\r\n", "\\r\\n"));
            }

            public void sendBytes2Rtk(byte[] bytes) {
                System.out.println("to receiver: " + RtkUtil.bytesToHexString(bytes));
            }
        });
        listeners.rtkPositionUpdateListeners.add(new RtkListener.IRtkPositionUpdateListener() {
            public void onRtkPositionReceived(double poleHeight, Blh wgs84, Blh original, Coordinate xyz,
                                              double hdop, double vdop, double pdop) {
                GnssPosition p = GnssPosition.getInstance();
                System.out.printf(Locale.US, "position %s: lat %.9f lon %.9f h %.3f | x %.3f y %.3f h %.3f"
                                + " | hdop %.1f vdop %.1f pdop %.1f | satellites %d/%d%n",
                        GnssPosition.posTypeString(p.getPosType()), wgs84.getLatitude(), wgs84.getLongitude(),
                        wgs84.getAltitude(), xyz.getX(), xyz.getY(), xyz.getZ(), hdop, vdop, pdop,
                        p.getSatSolutionNum(), p.getSatTrackNum());
            }

            public void onRtkError(String error) {
                System.out.println("position error: " + error);
            }
        });
        listeners.rtkSatelliteSkyViewRefreshListeners.add(() -> {
            StringBuilder line = new StringBuilder("satellites:");
            for (SatInfo s : SatelliteData.getInstance().getSatInfoArray())
                line.append(String.format(Locale.US, " %s-%d %d/%d %.0fdB", s.getSateSystem(), s.getPrn(),
                        s.getElevation(), s.getAzimuth(), s.getSnrL1B1()));
            System.out.println(line);
        });

        // 4. start the driver (send timer and 1 s tick) and send the receiver's init commands
        RTK.getInstance().rtkRunnableStart();
        RTK.getInstance().rtkInit();

        // 5. the receiver's output, 256 bytes a second, as Bluetooth would hand it over
        byte[] data = Files.readAllBytes(Paths.get(file));
        for (int i = 0; i < data.length; i += 256) {
            tick(1);
            feed(Arrays.copyOfRange(data, i, Math.min(data.length, i + 256)));
        }
        RTK.getInstance().stopAll();
    }
}
