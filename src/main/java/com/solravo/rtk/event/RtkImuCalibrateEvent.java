/*
 * Mutable event pairing an IMU calibration status string with a flag telling listeners whether the
 * device must be held still.
 */
package com.solravo.rtk.event;

public class RtkImuCalibrateEvent {
    /**
     * The status text is stored as given, with no null or value check.
     */
    private String status;
    private boolean keepStatic = false;     // 是否通知外面保持不动

    public RtkImuCalibrateEvent(String status, boolean keepStatic) {
        this.status = status;
        this.keepStatic = keepStatic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isKeepStatic() {
        return keepStatic;
    }

    public void setKeepStatic(boolean keepStatic) {
        this.keepStatic = keepStatic;
    }

}
