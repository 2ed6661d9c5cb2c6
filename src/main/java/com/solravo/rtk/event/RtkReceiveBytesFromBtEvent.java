package com.solravo.rtk.event;

/**
 * Raw bytes from the receiver, passed on unparsed while a firmware update runs.
 */
public class RtkReceiveBytesFromBtEvent {
    private final byte[] bytes;

    public RtkReceiveBytesFromBtEvent(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
