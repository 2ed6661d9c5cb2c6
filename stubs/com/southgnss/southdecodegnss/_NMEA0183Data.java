// Stand-in for the South GNSS decoder SDK, a native vendor library that cannot be had: a decoded
// sentence. The decoder decodes none, so every getter gives its default.
package com.southgnss.southdecodegnss;

import java.util.Collections;
import java.util.List;

public class _NMEA0183Data {
    public int getNDataType() { return 0; }
    public GSV getM_GSV() { return new GSV(); }
    public PST getM_PST() { return new PST(); }
    public BSI getM_BSI() { return new BSI(); }
    public TCM getM_TCM() { return new TCM(); }
    public void delete() {
    }

    public static class GSV {
        public List<Sat> getM_SatInfoArray() { return Collections.emptyList(); }
        public int getNViewSatNum() { return 0; }
        public int getNLockSatNum() { return 0; }
    }

    public static class Sat {
        public int getNPRN() { return 0; }
        public int getNAzimuth() { return 0; }
        public int getNElev() { return 0; }
        public int getNStatus() { return 0; }
        public double[] getDSNR() { return new double[5]; }
    }

    public static class PST {
        public int getNSolution() { return 0; }
        public double getDLat() { return 0; }
        public double getDLon() { return 0; }
        public double getDAlt() { return 0; }
        public double getDUndulation() { return 0; }
        public double getDAge() { return 0; }
        public double getDHRms() { return 0; }
        public double getDVRms() { return 0; }
        public Date getUTCDate() { return new Date(); }
        public Time getUTCTime() { return new Time(); }
    }

    public static class Date {
        public int getNYear() { return 0; }
        public int getNMonth() { return 0; }
        public int getNDay() { return 0; }
    }

    public static class Time {
        public int getNHour() { return 0; }
        public int getNMinute() { return 0; }
        public double getDSecond() { return 0; }
    }

    public static class BSI {
        public double getDLat() { return 0; }
        public double getDLon() { return 0; }
        public double getDAlt() { return 0; }
        public String getStrBaseID() { return ""; }
    }

    public static class TCM {
        public double getDLat() { return 0; }
        public double getDLon() { return 0; }
        public double getDAlt() { return 0; }
        public double getDAntennaHeight() { return 0; }
        public short getCTiltMeasureFlag() { return 0; }
        public short getCACALIProgress() { return 0; }
        public short getCAttitudeInitFlag() { return 0; }
    }
}
