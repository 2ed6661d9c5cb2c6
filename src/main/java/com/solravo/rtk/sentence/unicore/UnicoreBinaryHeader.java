/*
 * Decodes the fixed 24-byte binary header of a receiver log into typed fields: sync bytes, CPU
 * idle, message id and length, time reference and status, week number, milliseconds of week, a
 * status word, version, leap seconds and output delay. ParseHeader fills all of the fields from
 * one byte array, and the setters let a caller build or edit a header by hand. The two- and
 * four-byte fields are decoded by RtkUtil.getShort and RtkUtil.getInt, so their byte order is
 * whatever those helpers apply.
 */
package com.solravo.rtk.sentence.unicore;

import com.solravo.rtk.util.RtkUtil;

public class UnicoreBinaryHeader {

    /**
     * Sync bytes 1
     */
    private byte sync0 = (byte)0xaa;

    /**
     * Sync bytes 2
     */
    private byte sync1 = 0x44;

    /**
     * Sync bytes 3
     */
    private byte sync2 = (byte)0xb5;

    /**
     * CPU idle
     */
    private byte cpuIdle;

    /**
     * Message id
     */
    private short messageId;


    /**
     * Message length
     */
    private short messageLength;

    /**
     * Time Reference:
     * 0: Strong reference time
     * 160: Weak reference time
     */
    private byte timeRef;


    /**
     * Present time refers to the situation
     * 20: UNKNOWN
     * 60: APPROXIMATE
     * 80: COARSEADJUSTING
     * 100: COARSE
     * 120: COARSESTEERING
     * 130: FREEWHEELING
     * 140: FINEADJUSTING
     * 160: FINE
     * 180: FINEBACKUPSTEERING
     * 200: FINESTEERING
     * 220: SATTIME
     * 240: EXTHARDWARE
     */
    private byte timeStatus;


    /**
     * Current week, the number of weeks since 1980.1.6
     */
    private short wn ;

    /**
     * Present week, milliseconds from 00:00:00
     */
    private int ms ;


    /**
     * The command selection between bit0 and bit1
     * Bit0 -0 antenna disconnection
     * Bit0-1antenna connection
     * Bit1-0non -low noise amplifier overcurrent
     * Bit1-1low noise amplifier overcurrent
     */
    private int reserved ;

    /**
     * Software version #
     */
    private byte version ;

    /**
     * Leap second
     */
    private byte leapSec ;


    /**
     * Output the delay time
     */
    private short delayMs ;

    public UnicoreBinaryHeader() {

    }

    /**
     * The byte offsets are: 0-2 sync, 3 CPU idle, 4-5 id, 6-7 length, 8 time reference, 9 time
     * status, 10-11 week, 12-15 milliseconds, 16-19 status word, 20 version, 21 leap second and
     * 22-23 delay. Input under 24 bytes leaves every field unchanged, and bytes past offset 23 are
     * ignored.
     */
    public void ParseHeader(byte[] res) {
        if (res.length >= 24 ) {
            sync0 = res[0];
            sync1 = res[1];
            sync2 = res[2];
            cpuIdle = res[3];
            messageId = RtkUtil.getShort(new byte[] {res[4], res[5]});
            messageLength = RtkUtil.getShort(new byte[] {res[6], res[7]});
            // timeRef and timeStatus are signed bytes, so the listed codes above 127 read back
            // negative: weak reference 160 reads as -96 and FINESTEERING 200 as -56. Compare
            // (value & 0xff) against the listed numbers instead.
            timeRef = res[8];
            timeStatus = res[9];
            // The week is a signed short, so it holds week counts only up to 32767.
            wn = RtkUtil.getShort(new byte[] {res[10], res[11]});
            // Each group goes to RtkUtil in input order, without swapping.
            ms = RtkUtil.getInt(new byte[] {res[12], res[13], res[14], res[15]});
            // The status word is kept whole. The bits described in the field comment can be tested
            // with reserved & 1 and reserved & 2.
            reserved = RtkUtil.getInt(new byte[] {res[16], res[17], res[18], res[19]});
            // version and leapSec are single signed bytes, so values from 0 to 127 read as they
            // are and anything above 127 reads negative.
            version = res[20];
            leapSec = res[21];
            // delayMs is signed, so a delay above 32767 ms reads back negative unless it is masked
            // with 0xffff.
            delayMs = RtkUtil.getShort(new byte[] {res[22], res[23]});
        }

    }

    public byte getSync0() {
        return sync0;
    }

    public void setSync0(byte sync0) {
        this.sync0 = sync0;
    }

    public byte getSync1() {
        return sync1;
    }

    public void setSync1(byte sync1) {
        this.sync1 = sync1;
    }

    public byte getSync2() {
        return sync2;
    }

    public void setSync2(byte sync2) {
        this.sync2 = sync2;
    }

    public byte getCpuIdle() {
        return cpuIdle;
    }

    public void setCpuIdle(byte cpuIdle) {
        this.cpuIdle = cpuIdle;
    }

    public short getMessageId() {
        return messageId;
    }

    public void setMessageId(short messageId) {
        this.messageId = messageId;
    }

    public short getMessageLength() {
        return messageLength;
    }

    public void setMessageLength(short messageLength) {
        this.messageLength = messageLength;
    }


    public byte getTimeRef() {
        return timeRef;
    }

    public void setTimeRef(byte timeRef) {
        this.timeRef = timeRef;
    }

    public byte getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(byte timeStatus) {
        this.timeStatus = timeStatus;
    }

    public short getWn() {
        return wn;
    }

    public void setWn(short wn) {
        this.wn = wn;
    }

    public int getMs() {
        return ms;
    }

    public void setMs(int ms) {
        this.ms = ms;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte version) {
        this.version = version;
    }

    public byte getLeapSec() {
        return leapSec;
    }

    public void setLeapSec(byte leapSec) {
        this.leapSec = leapSec;
    }

    public short getDelayMs() {
        return delayMs;
    }

    public void setDelayMs(short delayMs) {
        this.delayMs = delayMs;
    }
}
