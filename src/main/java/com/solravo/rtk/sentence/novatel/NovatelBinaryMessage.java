package com.solravo.rtk.sentence.novatel;

import com.solravo.rtk.sentence.Sentence;

/**
 * A NovAtel binary log: the 28-byte header, the payload and the CRC-32 that follows it. SentenceExtractor
 * frames and checks it; the header object exists from construction so it can be parsed into.
 */
public class NovatelBinaryMessage extends Sentence {

    private final NovatelBinaryHeader header = new NovatelBinaryHeader();

    private byte[] data = new byte[0];

    private int crc;

    public NovatelBinaryMessage() {
    }

    public NovatelBinaryHeader getHeader() {
        return header;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }
}
