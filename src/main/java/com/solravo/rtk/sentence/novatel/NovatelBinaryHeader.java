/*
 * Decodes the fixed 28-byte binary header of a receiver log into typed fields: sync bytes, header
 * length, message id, type and port, payload length, sequence, idle time, time status, GPS week
 * and milliseconds, receiver status, a reserved word and the software version. ParseHeader fills
 * all of the fields from one byte array, and the setters let a caller build or adjust a header by
 * hand. Multi-byte fields are converted by RtkUtil.getShort and RtkUtil.getInt, so their byte
 * order is whatever those helpers apply.
 */
package com.solravo.rtk.sentence.novatel;

import com.solravo.rtk.util.RtkUtil;

public class NovatelBinaryHeader {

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
    private byte sync2 = 0x12;

    /**
     * Header length
     */
    private char headerLength;

    /**
     * Message id
     */
    private short messageId;

    /**
     *Message type, 0 = binary, 1 = ascii, 2 = abbreviated ascii
     */
    private byte messageType;

    /**
     * Port address
     */
    private byte portAddress;


    /**
     * Message length
     */
    private short messageLength;

    /**
     * Sequence #, 16-bit count
     */
    private short sequence;

    /**
     * Idle time
     */
    private byte idleTime;


    /**
     * Time sheet information for present reference time
     */
    private byte timeStatus;

    /**
     * Present week, the number of weeks since 1980.1.6
     */
    private short week;

    /**
     * Present week, milliseconds from 00:00:00
     */
    private int gpsMs;


    /**
     * Receiver status word
     * BITS 0- 2 Error Flag
     * BITS 3- 6 Temperature Flag
     * BITS 7-10 Voltage Flag
     * BITS 11-15 Antenna Flag
     * BITS 16-19 CPU Overload Flags
     * BITS 20-22 COM1, COM2 and COM3 Buffer Overruns
     */
    private int receiverStatus;

    /**
     * Reserved
     */
    private short reserved;

    /**
     * Software version #
     */
    private short receiverSwVersion;


    public NovatelBinaryHeader() {

    }

    /**
     * The byte offsets are: 0-2 sync, 3 header length, 4-5 id, 6 type, 7 port, 8-9 length, 10-11
     * sequence, 12 idle, 13 time status, 14-15 week, 16-19 milliseconds, 20-23 status, 24-25
     * reserved and 26-27 version. Input under 28 bytes leaves all fields as they were, and bytes
     * past offset 27 are ignored.
     */
    public void ParseHeader(byte[] res) {
        if (res.length >= 28 ) {
            sync0 = res[0];
            sync1 = res[1];
            sync2 = res[2];
            // Casting a byte to char extends its sign. A byte of 0x1C yields 28, but a byte of
            // 0x80 or above yields a value from 0xFF80 upward rather than 128 to 255.
            headerLength = (char)res[3];
            // Each two- or four-byte group is passed to RtkUtil in the order it appears in the
            // input, with no swap, unlike the DAS header's length.
            messageId = RtkUtil.getShort(new byte[] {res[4], res[5]});
            messageType = res[6];
            portAddress = res[7];
            // This and the other short fields are signed, so a 16-bit value above 32767 reads back
            // negative. Mask it with 0xffff to get the unsigned count.
            messageLength = RtkUtil.getShort(new byte[] {res[8], res[9]});
            sequence = RtkUtil.getShort(new byte[] {res[10], res[11]});
            idleTime = res[12];
            timeStatus = res[13];
            week = RtkUtil.getShort(new byte[] {res[14], res[15]});
            // gpsMs is a signed int. Milliseconds within one week stay below 604,800,000, which
            // fits well under the int limit of 2,147,483,647.
            gpsMs = RtkUtil.getInt(new byte[] {res[16], res[17], res[18], res[19]});
            receiverStatus = RtkUtil.getInt(new byte[] {res[20], res[21], res[22], res[23]});
            reserved = RtkUtil.getShort(new byte[] {res[24], res[25]});
            receiverSwVersion = RtkUtil.getShort(new byte[] {res[26], res[27]});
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

    public char getHeaderLength() {
        return headerLength;
    }

    public void setHeaderLength(char headerLength) {
        this.headerLength = headerLength;
    }

    public short getMessageId() {
        return messageId;
    }

    public void setMessageId(short messageId) {
        this.messageId = messageId;
    }

    public byte getMessageType() {
        return messageType;
    }

    public void setMessageType(byte messageType) {
        this.messageType = messageType;
    }

    public byte getPortAddress() {
        return portAddress;
    }

    public void setPortAddress(byte portAddress) {
        this.portAddress = portAddress;
    }

    public short getMessageLength() {
        return messageLength;
    }

    public void setMessageLength(short messageLength) {
        this.messageLength = messageLength;
    }

    public short getSequence() {
        return sequence;
    }

    public void setSequence(short sequence) {
        this.sequence = sequence;
    }

    public byte getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(byte idleTime) {
        this.idleTime = idleTime;
    }

    public byte getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(byte timeStatus) {
        this.timeStatus = timeStatus;
    }

    public short getWeek() {
        return week;
    }

    public void setWeek(short week) {
        this.week = week;
    }

    public int getGpsMs() {
        return gpsMs;
    }

    public void setGpsMs(int gpsMs) {
        this.gpsMs = gpsMs;
    }

    public int getReceiverStatus() {
        return receiverStatus;
    }

    public void setReceiverStatus(int receiverStatus) {
        this.receiverStatus = receiverStatus;
    }

    public short getReserved() {
        return reserved;
    }

    public void setReserved(short reserved) {
        this.reserved = reserved;
    }

    public short getReceiverSwVersion() {
        return receiverSwVersion;
    }

    public void setReceiverSwVersion(short receiverSwVersion) {
        this.receiverSwVersion = receiverSwVersion;
    }
}
