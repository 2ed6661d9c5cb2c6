package com.solravo.coordlib.util;

/**
 * Stand-in for the maker's coordinate library (not available): pole tilt from the receiver's
 * attitude (radians). The pole runs along the body's down axis; with the yaw-pitch-roll rotation
 * its bottom points along (N, E, D) = (cr sp ch + sr sh, cr sp sh - sr ch, cr cp).
 */
public final class TiltCalculator {

    private TiltCalculator() {
    }

    /**
     * Angle between the pole and the vertical.
     */
    public static double calculatePoleTiltAngle(double roll, double pitch, double heading) {
        return Math.acos(Math.max(-1, Math.min(1, Math.cos(roll) * Math.cos(pitch))));
    }

    /**
     * Azimuth of the pole bottom seen from its top, clockwise from north.
     */
    public static double calculatePoleBottomAzimuthRadian(double roll, double pitch, double heading) {
        double n = Math.cos(roll) * Math.sin(pitch) * Math.cos(heading) + Math.sin(roll) * Math.sin(heading);
        double e = Math.cos(roll) * Math.sin(pitch) * Math.sin(heading) - Math.sin(roll) * Math.cos(heading);
        return Math.atan2(e, n);
    }
}
