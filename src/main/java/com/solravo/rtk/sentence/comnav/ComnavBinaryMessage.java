package com.solravo.rtk.sentence.comnav;

import com.solravo.rtk.sentence.Sentence;

/**
 * A ComNav "$$" frame: the 6-byte header and the payload. SentenceExtractor checks the XOR
 * checksum that follows the payload.
 */
public class ComnavBinaryMessage extends Sentence {

    private final ComnavBinaryHeader header = new ComnavBinaryHeader();

    private byte[] data = new byte[0];

    public ComnavBinaryMessage() {
    }

    public ComnavBinaryHeader getHeader() {
        return header;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
