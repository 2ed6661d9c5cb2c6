/*
 * Holds the four-byte header of a binary frame: a start byte, a second byte that is not stored, a
 * third byte and a one-byte payload length. ParseHeader fills these fields from raw bytes.
 */
package com.solravo.rtk.sentence.trimble;

public class TrimbleGsofFHeader {

    /**
     * Sync bytes 1
     */
    private byte prompt1 = 0x02;

    /**
     * Sync bytes 3
     */
    private byte prompt3 = 0x40;

    /**
     * Message length
     */
    private int dataLength;

    public TrimbleGsofFHeader() {

    }

    public void ParseHeader(byte[] res) {
        // An input under four bytes leaves all fields unchanged. The length byte is masked with
        // 0xff, so it reads as unsigned in the range 0 to 255, with 0xC8 giving 200.
        if (res.length >= 4 ) {
            prompt1 = res[0];
            prompt3 = res[2];
            dataLength = res[3]&0xff;
        }

    }

    public byte getPrompt1() {
        return prompt1;
    }

    public void setPrompt1(byte prompt1) {
        this.prompt1 = prompt1;
    }

    public byte getPrompt3() {
        return prompt3;
    }

    public void setPrompt3(byte prompt3) {
        this.prompt3 = prompt3;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }
}
