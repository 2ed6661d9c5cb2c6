package com.solravo.rtk.sentence;

/**
 * A "$$" frame of a ZHD or Huace receiver. data runs from "$$" up to, but not including, the first
 * CRLF, where SentenceExtractor cut it.
 */
public class ZhdHuaceMessage extends Sentence {

    private byte[] data = new byte[0];

    public ZhdHuaceMessage() {
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * The data with the CRLF put back, as the receiver sent it.
     */
    public byte[] getDataWithEnd() {
        byte[] result = new byte[data.length + 2];
        System.arraycopy(data, 0, result, 0, data.length);
        result[data.length] = 0x0D;
        result[data.length + 1] = 0x0A;
        return result;
    }
}
