/*
 * Holds one received message as its raw text, its raw bytes and a timestamp in epoch milliseconds.
 * Every constructor stamps the timestamp at the moment of construction, and setReceiveTime can
 * overwrite it later.
 */
package com.solravo.rtk.sentence;

/**
 * Sentence represents a general abstract sentence. Any sentences should extend
 * this class.
 */
public class Sentence {

    /**
     * Original string of sentence
     */
    private String originalString = "";

    /**
     * Original bytes of sentence
     */
    private byte[] originalBytes = new byte[] {};

    /**
     * Timestamp of the receiving time
     */
    private long receiveTime;

    public Sentence() {
        this.receiveTime = System.currentTimeMillis();
    }

    public Sentence(String originalString) {
        this.receiveTime = System.currentTimeMillis();
        this.originalString = originalString;
        // String.getBytes uses the platform default charset, so the stored bytes for non-ASCII
        // text can differ between machines. A null string throws here.
        this.originalBytes = originalString.getBytes();
    }

    public Sentence(String originalString, byte[] originalBytes) {
        this.receiveTime = System.currentTimeMillis();
        this.originalString = originalString;
        // The string and the bytes are stored as given, with no check that one encodes the other.
        this.originalBytes = originalBytes;
    }

    public String getOriginalString() {
        return originalString;
    }

    public void setOriginalString(String originalString) {
        this.originalString = originalString;
    }

    public byte[] getOriginalBytes() {
        return originalBytes;
    }

    public void setOriginalBytes(byte[] originalBytes) {
        this.originalBytes = originalBytes;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }


}
