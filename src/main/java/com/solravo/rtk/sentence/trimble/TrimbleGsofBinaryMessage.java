package com.solravo.rtk.sentence.trimble;

import com.solravo.rtk.sentence.Sentence;

/**
 * A Trimble GSOF packet (02 status 40 length): the 4-byte header and the payload. SentenceExtractor
 * checks the checksum and ETX that follow it.
 */
public class TrimbleGsofBinaryMessage extends Sentence {

    private final TrimbleGsofFHeader header = new TrimbleGsofFHeader();

    private byte[] data = new byte[0];

    public TrimbleGsofBinaryMessage() {
    }

    public TrimbleGsofFHeader getHeader() {
        return header;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
