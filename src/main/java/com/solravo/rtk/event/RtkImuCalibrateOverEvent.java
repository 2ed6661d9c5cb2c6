/*
 * Field-less marker event; its arrival alone signals that IMU calibration ended.
 */
package com.solravo.rtk.event;

public class RtkImuCalibrateOverEvent {
    public RtkImuCalibrateOverEvent() {
    }
}
