package com.solravo.rtk.sentence.das;

import com.solravo.rtk.sentence.Sentence;

/**
 * A DAS binary frame: the 7-byte header, the payload and the 2-byte Fletcher checksum. Id 0x1
 * carries NMEA text, id 0x2 system information.
 */
public class DasBinaryMessage extends Sentence {

    private final DasBinaryHeader header = new DasBinaryHeader();

    private byte[] data = new byte[0];

    private byte[] crc = new byte[2];

    public DasBinaryMessage() {
    }

    public DasBinaryHeader getHeader() {
        return header;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getCrc() {
        return crc;
    }

    public void setCrc(byte[] crc) {
        this.crc = crc;
    }
}
