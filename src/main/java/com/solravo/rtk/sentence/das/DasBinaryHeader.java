/*
 * Holds the seven-byte header of a binary frame: four sync bytes, a one-byte message id and a
 * two-byte length, which ParseHeader fills from raw bytes. getBytesWithoutLength rebuilds the
 * first five bytes from the fields, so a caller can get the header prefix without the length.
 */
package com.solravo.rtk.sentence.das;

import com.solravo.rtk.util.RtkUtil;

public class DasBinaryHeader {

    /**
     * Sync bytes 1 byte 标头 //4字节的头标志分别为4 3 2 1
     */
    private byte sync0 = 0x04;

    /**
     * Sync bytes 2 byte 标头
     */
    private byte sync1 = 0x03;

    /**
     * Sync bytes 3 byte 标头
     */
    private byte sync2 = 0x02;

    /**
     * Sync bytes 4 byte 标头
     */
    private byte sync3 = 0x01;

    /**
     * Message id first byte short
     */
    private short messageId;

    /**
     * Message length
     */
    private short messageLength;

    public DasBinaryHeader() {

    }

    public void ParseHeader(byte[] message){
        // An input shorter than seven bytes leaves every field unchanged.
        if(message.length>=7) {
            sync0 = message[0];
            sync1 = message[1];
            sync2 = message[2];
            sync3 = message[3];
            // The id byte is widened with its sign, so 0x90 becomes -112. Ids above 127 need
            // masking with 0xff before they are compared.
            messageId = (short) message[4];

            // Bytes 5 and 6 are swapped before RtkUtil.getShort reads them, so byte 6 comes first
            // in the array it receives.
            byte[] scadDataBytes = new byte[2];
            scadDataBytes[0] = message[6];
            scadDataBytes[1] = message[5];

            messageLength = RtkUtil.getShort(scadDataBytes);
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

    public byte getSync3() {
        return sync3;
    }

    public void setSync3(byte sync3) {
        this.sync3 = sync3;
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

    /**
     * 减去长度字节，获取标头数组
     */
    public byte[] getBytesWithoutLength() {
        // The id is cast back to one byte, so only its low eight bits come out. An id above 255
        // set through setMessageId loses its upper bits here.
        return new byte[] {sync0, sync1, sync2, sync3, (byte) messageId};
    }
}
