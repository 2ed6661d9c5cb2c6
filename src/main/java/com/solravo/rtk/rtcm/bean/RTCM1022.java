package com.solravo.rtk.rtcm.bean;

/**
 * One RTCM 1022 (Molodensky-Badekas) message: the 1021 fields plus the raw 35-bit rotation point.
 */
public class RTCM1022 extends RTCM1021 {
    //MB的旋转点的X坐标
    private long px;
    //MB的旋转点的Y坐标
    private long py;
    //MB的旋转点的Z坐标
    private long pz;

    public long getPx() {
        return px;
    }

    public void setPx(long px) {
        this.px = px;
    }

    public long getPy() {
        return py;
    }

    public void setPy(long py) {
        this.py = py;
    }

    public long getPz() {
        return pz;
    }

    public void setPz(long pz) {
        this.pz = pz;
    }
}
