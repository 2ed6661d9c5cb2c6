package com.solravo.rtk.sentence.unicore;

import com.solravo.rtk.sentence.Sentence;

/**
 * A Unicore binary log: the 24-byte header, the payload and the CRC-32 that follows it. SentenceExtractor
 * frames and checks it; the header object exists from construction so it can be parsed into.
 */
public class UnicoreBinaryMessage extends Sentence {

    private final UnicoreBinaryHeader header = new UnicoreBinaryHeader();

    private byte[] data = new byte[0];

    private int crc;

    public UnicoreBinaryMessage() {
    }

    public UnicoreBinaryHeader getHeader() {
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
