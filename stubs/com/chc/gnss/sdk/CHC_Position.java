// Stand-in for the Huace (CHC) receiver SDK, a native vendor library that cannot be had: a result struct. No
// vendor frame is ever decoded, so its getters give zeroed defaults (an enum's first constant).
package com.chc.gnss.sdk;

public class CHC_Position extends CHC_Struct {
    public Time getTime() { return new Time(); }
    public Precision getPrecision() { return new Precision(); }
    public Pos getPos() { return new Pos(); }
    public double getDiffAge() { return 0; }

    public static class Time {
        public int getYear() { return 0; }
        public int getMonth() { return 0; }
        public int getDay() { return 0; }
        public int getHour() { return 0; }
        public int getMin() { return 0; }
        public double getSec() { return 0; }
    }

    public static class Precision {
        public double getHpre() { return 0; }
        public double getVpre() { return 0; }
    }

    public static class Pos {
        public SolveStatus getSolveStatus() { return SolveStatus.CHC_SOLVE_STATUS_SINGLE; }
        public CHC_Position3D getPos() { return new CHC_Position3D(); }
    }

    public enum SolveStatus {
        CHC_SOLVE_STATUS_SINGLE, CHC_SOLVE_STATUS_RTD, CHC_SOLVE_STATUS_COS, CHC_SOLVE_STATUS_STAR_OUTAREA,
        CHC_SOLVE_STATUS_DIFF, CHC_SOLVE_STATUS_WAAS, CHC_SOLVE_STATUS_FLOAT, CHC_SOLVE_STATUS_WIDE,
        CHC_SOLVE_STATUS_FIX, CHC_SOLVE_STATUS_BASE_RIGHT, CHC_SOLVE_STATUS_BASE_WRONG;

        public int swigValue() { return ordinal(); }
    }
}
