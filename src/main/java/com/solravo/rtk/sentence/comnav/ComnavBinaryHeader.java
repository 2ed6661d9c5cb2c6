/*
 * Holds the six-byte header of a binary frame: two sync bytes, two command-code bytes, a direction
 * byte and a one-byte payload length. ParseHeader fills these fields from raw bytes. Until parsing
 * or a setter replaces them, the fields keep their defaults, with both sync bytes set to '$' and
 * the rest zero.
 */
package com.solravo.rtk.sentence.comnav;

public class ComnavBinaryHeader {

    /**
     * Sync bytes 1
     */
    private byte prompt1 = 0x24; // $

    /**
     * Sync bytes 2
     */
    private byte prompt2 = 0x24; // $

    /**
     * Command code first byte
     */
    private byte commandCode1;


    /**
     * Command code second byte
     */
    private byte commandCode2;

    /**
     * Direction byte
     */
    private byte direct;


    /**
     * Message length
     */
    private int dataLength;

    public ComnavBinaryHeader() {

    }

    /**
     * Only offsets 0 to 5 are read, and extra bytes are ignored. An array shorter than six bytes
     * leaves every field as it was, so a short input cannot be told apart from earlier values by
     * looking at the fields alone.
     */
    public void ParseHeader(byte[] res) {
        if (res.length >= 6 ) {
            prompt1 = res[0];
            prompt2 = res[1];
            commandCode1 = res[2];
            commandCode2 = res[3];
            direct = res[4];
            // Masking with 0xff reads the length as unsigned, so 0xC8 gives 200 rather than -56,
            // for a range of 0 to 255.
            dataLength = res[5]&0xff;
        }

    }


    public byte getPrompt1() {
        return prompt1;
    }

    public void setPrompt1(byte prompt1) {
        this.prompt1 = prompt1;
    }

    public byte getPrompt2() {
        return prompt2;
    }

    public void setPrompt2(byte prompt2) {
        this.prompt2 = prompt2;
    }

    public byte getCommandCode1() {
        return commandCode1;
    }

    public void setCommandCode1(byte commandCode1) {
        this.commandCode1 = commandCode1;
    }

    public byte getCommandCode2() {
        return commandCode2;
    }

    public void setCommandCode2(byte commandCode2) {
        this.commandCode2 = commandCode2;
    }

    public byte getDirect() {
        return direct;
    }

    public void setDirect(byte direct) {
        this.direct = direct;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }
}
