/*
 * Mutable event asking listeners to show the tilt popup with a status string and two flags: one
 * for holding still and one for calibration mode.
 */
package com.solravo.rtk.event;

public class RtkShowTiltEvent {
    private String status;
    private boolean keepStatic = false;     // 是否通知外面保持不动
    /**
     * False unless the three-argument constructor or the setter sets it.
     */
    private boolean isCalibrate = false;

    /**
     * Both flags keep their false defaults with this constructor.
     */
    public RtkShowTiltEvent(String status) {
        this.status = status;
    }

    /**
     * The calibration flag stays false here; only the three-argument form sets it.
     */
    public RtkShowTiltEvent(String status, boolean keepStatic) {
        this.status = status;
        this.keepStatic = keepStatic;
    }

    public RtkShowTiltEvent(String status, boolean keepStatic, boolean isCalibrate) {
        this.status = status;
        this.keepStatic = keepStatic;
        this.isCalibrate = isCalibrate;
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

    public boolean isCalibrate() {
        return isCalibrate;
    }

    public void setCalibrate(boolean calibrate) {
        isCalibrate = calibrate;
    }
}
