/*
 * Field-less marker event; its arrival alone signals a serial number was received.
 */
package com.solravo.rtk.event;

public class RtkReceivedSerialNumberEvent {
    public RtkReceivedSerialNumberEvent() {
    }
}
