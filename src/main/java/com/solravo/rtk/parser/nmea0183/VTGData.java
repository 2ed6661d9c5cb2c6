/*
 * Course and ground speed record holding true and magnetic track, speed in knots and in km/h, plus
 * the timeout/received bookkeeping. Fields are public floats with matching getters and setters.
 */
package com.solravo.rtk.parser.nmea0183;

//vtg Azimuth/heading information
public class VTGData {
    public float tracktrue;//track course
    public float trackmag;//magnetic course
    /**
     * Both speed fields are stored separately as given, and nothing here derives one from the
     * other, so they can disagree if a caller sets only one.
     */
    public float speedkn;//ground speed knots
    public float speedkm;//ground speed km-h
    public int timeoutCount;
    public boolean isReceived;

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public float getTracktrue() {
        return tracktrue;
    }

    public void setTracktrue(float dTracktrue) {
        tracktrue = dTracktrue;
    }

    public float getTrackmag() {
        return trackmag;
    }

    public void setTrackmag(float dTrackmag) {
        trackmag = dTrackmag;
    }

    public float getSpeedkn() {
        return speedkn;
    }

    public void setSpeedkn(float dSpeedkn) {
        speedkn = dSpeedkn;
    }

    public float getSpeedkm() {
        return speedkm;
    }

    public void setSpeedkm(float dSpeedkm) {
        speedkm = dSpeedkm;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

}
