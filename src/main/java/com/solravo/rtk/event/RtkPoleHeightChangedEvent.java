/*
 * Field-less marker event; its arrival alone signals a pole-height change.
 */
package com.solravo.rtk.event;

public class RtkPoleHeightChangedEvent {
    public RtkPoleHeightChangedEvent() {
    }
}
